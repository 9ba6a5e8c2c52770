/*
 * Moves the schema from version 3 to 4 by adding tool_history, one row per tool_id; the use_count
 * default of 0 applies only to inserts that leave that column out.
 */
package app.history;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration3To4 extends Migration {

    public Migration3To4(){
        super(3,4);
    }


    @Override
    public void migrate(@NotNull SupportSQLiteDatabase writableDb) {
        writableDb.execSQL("create table if not exists tool_history (tool_id INTEGER NOT NULL,use_count INTEGER NOT NULL DEFAULT 0, create_time INTEGER NOT NULL, PRIMARY KEY(tool_id))");
    }
}
