/*
 * Builds the Room database named etools once, on first use, and hands the same AppDatabase to
 * every caller of getDatabase. Kotlin's lazy defaults to synchronized mode, so concurrent first
 * calls still run DatabaseInitializer.invoke only once.
 */
package app.history;

import androidx.annotation.NonNull;
import androidx.room.Room;

import app.base.BaseApplication;

import com.pelnerix.etool.base.data.sql.AppDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * @Description 数据库连接者
 */
public final class DatabaseHolder {

    public static final Lazy databaseLazy = LazyKt.lazy(DatabaseInitializer.instance);
    public static final class DatabaseInitializer extends Lambda implements Function0{
        public static final DatabaseInitializer instance = new DatabaseInitializer();

        public DatabaseInitializer() {
            super(0);
        }

        @NonNull
        @Override
        public AppDatabase invoke() {

            // The migrations chain versions 1 through 4; Room refuses to open the file without a
            // path from the stored version to the one AppDatabase declares.
            return Room.databaseBuilder(BaseApplication.getInstance(), AppDatabase.class, "etools")
                    .addMigrations(new Migration1To2(),new Migration2To3(),new Migration3To4())
                    .build();
        }

    }
    @NonNull
    public static AppDatabase getDatabase(){
        return (AppDatabase)databaseLazy.getValue();
    }

}
