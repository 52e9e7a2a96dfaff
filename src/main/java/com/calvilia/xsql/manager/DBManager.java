/*
 * Keeps one SQLiteOpenHelper per database name in a static map and creates it on first request
 * from a DBConfig.
 */
package com.calvilia.xsql.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvilia.xsql.config.DBConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The manager of one database: one instance for each database name.
 */
public class DBManager extends SQLiteOpenHelper {
    private static final Map<String, DBManager> MANAGERS = new HashMap<>();

    private DBManager(Context context, DBConfig config) {
        // The application context keeps cached managers from holding an activity.
        super(context.getApplicationContext(), config.getDbName(), null, config.getVersion());
    }

    /**
     * The manager of the database the config names; a null config names DBConfig.DEFAULT_DB_NAME.
     */
    public static synchronized DBManager getInstance(Context context, DBConfig config) {
        if (config == null) {
            config = new DBConfig(DBConfig.DEFAULT_DB_NAME, 1);
        }
        // The name alone is the key. A later call with the same name and another version gets the
        // first manager, and the first version stands.
        DBManager manager = MANAGERS.get(config.getDbName());
        if (manager == null) {
            manager = new DBManager(context, config);
            MANAGERS.put(config.getDbName(), manager);
        }
        return manager;
    }

    /**
     * Creates no tables, so a new database file starts empty.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
