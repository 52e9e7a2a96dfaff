/* Stand-in for OkGo's response cache (see stubs/java/com/lzy/okgo/OkGo.java): one SQLite table. */
package com.lzy.okgo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lzy.okgo.OkGo;

public class CacheManager extends SQLiteOpenHelper {
    private static CacheManager instance;
    private final Context context;

    private CacheManager(Context context) {
        super(context, "okgo.db", null, 1);
        this.context = context;
    }

    public static synchronized CacheManager getInstance() {
        Context context = OkGo.getInstance().getContext();
        if (context == null) throw new IllegalStateException("please call OkGo.getInstance().init() first");
        if (instance == null || instance.context != context) {
            if (instance != null) instance.close();
            instance = new CacheManager(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cache (key TEXT PRIMARY KEY, time INTEGER, data BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The data kept under key, or null when there is none or it is older than cacheTime ms (-1: never old). */
    public byte[] get(String key, long cacheTime) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT time, data FROM cache WHERE key = ?", new String[]{key})) {
            if (!c.moveToFirst()) return null;
            if (cacheTime != -1 && System.currentTimeMillis() - c.getLong(0) > cacheTime) return null;
            return c.getBlob(1);
        }
    }

    /**
     * Only the body bytes from toCache are kept here; OkGo caches an entry that also holds the
     * response headers.
     */
    public void put(String key, byte[] data) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("time", System.currentTimeMillis());
        values.put("data", data);
        getWritableDatabase().replace("cache", null, values);
    }

    public boolean clear() {
        return getWritableDatabase().delete("cache", null, null) >= 0;
    }
}
