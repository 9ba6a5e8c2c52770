/*
 * Moves the schema from version 2 to 3 with the same scheme_history statement; because of if not
 * exists, it changes nothing when the table is already there.
 */
package app.history;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration2To3 extends Migration {
    public Migration2To3(){
        super(2,3);
    }

    @Override
    public void migrate(@NotNull SupportSQLiteDatabase writableDb) {
        writableDb.execSQL("create table if not exists scheme_history (scheme TEXT NOT NULL, create_time INTEGER NOT NULL, PRIMARY KEY(scheme))");
    }
}
