/*
 * Declares the Room database's three DAO accessors; Room supplies the concrete subclass, whose
 * getters each hand out one cached DAO instance.
 */
package com.pelnerix.etool.base.data.sql;

import androidx.room.RoomDatabase;

import app.history.FavouriteDao;
import app.history.SchemeHistoryDao;
import app.history.ToolHistoryDao;

/**
 * 数据库 "etools"，版本 4: favourite、tool_history、scheme_history
 */
public abstract class AppDatabase extends RoomDatabase {

    public abstract FavouriteDao favouriteDao();

    public abstract ToolHistoryDao toolHistoryDao();

    public abstract SchemeHistoryDao schemeHistoryDao();
}
