/*
 * Static entry to DBManager.getInstance; the one-argument form passes a null config and leaves its
 * handling to DBManager.
 */
package com.calvilia.xsql;

import android.content.Context;

import com.calvilia.xsql.config.DBConfig;
import com.calvilia.xsql.manager.DBManager;

public class XSql {
    public static DBManager getDBManager(Context context, DBConfig config) {
        return DBManager.getInstance(context, config);
    }

    public static DBManager getDBManager(Context context) {
        return DBManager.getInstance(context, null);
    }
}
