/*
 * Holds a database file name and the schema version that DBManager passes to SQLiteOpenHelper.
 */
package com.calvilia.xsql.config;

/**
 * Names a database and its schema version.
 */
public class DBConfig {
    /**
     * DBManager.getInstance uses this name, with version 1, when it is given no config.
     */
    public static final String DEFAULT_DB_NAME = "xsql.db";

    private final String dbName;
    private final int version;

    public DBConfig(String dbName, int version) {
        this.dbName = dbName;
        this.version = version;
    }

    public String getDbName() {
        return dbName;
    }

    public int getVersion() {
        return version;
    }
}
