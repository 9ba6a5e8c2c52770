/*
 * Moves the schema from version 1 to 2 by creating scheme_history, keyed by the scheme text with a
 * required create_time; if not exists makes a rerun harmless.
 */
package app.history;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import org.jetbrains.annotations.NotNull;

public final class Migration1To2 extends Migration {
public Migration1To2(){
    super(1,2);
}
    @Override
    public void migrate(@NotNull SupportSQLiteDatabase writableDb) {
        writableDb.execSQL("create table if not exists scheme_history (scheme TEXT NOT NULL, create_time INTEGER NOT NULL, PRIMARY KEY(scheme))");
    }

}
