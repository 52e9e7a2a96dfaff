/*
 * Wraps one private SharedPreferences file behind a process-wide instance that init builds and get
 * hands out; get throws until init has run. Booleans are stored as they are. A Parcelable is
 * written into a Parcel, and its marshalled bytes are stored as a Base64 string. Reading reverses
 * this: decode the string, unmarshall the bytes and call the class's public static CREATOR.
 */
package com.calvilia.common.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

/**
 * The app's key/value store, kept in SharedPreferences so that values survive a restart.
 * Parcelables are stored as their parcel bytes. init(context) must run first (the Application).
 */
public class CacheHelper {
    private static CacheHelper instance;
    private final SharedPreferences prefs;

    private CacheHelper(Context context) {
        prefs = context.getSharedPreferences("cache_helper", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context keeps the instance from holding on to an activity; calling init
        // again replaces the instance.
        instance = new CacheHelper(context.getApplicationContext());
    }

    public static CacheHelper get() {
        if (instance == null) throw new IllegalStateException("CacheHelper.init(context) has not run");
        return instance;
    }

    public boolean getBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void setBool(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following read sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public <T extends Parcelable> T getParcelable(String key, Class<T> clazz) {
        return getParcelable(key, clazz, null);
    }

    /**
     * The value stored under key, read back through the class's CREATOR, or defaultValue.
     */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T getParcelable(String key, Class<T> clazz, T defaultValue) {
        String stored = prefs.getString(key, null);
        if (stored == null) return defaultValue;
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end; without rewinding, createFromParcel
            // would start reading past the data.
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) clazz.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            return defaultValue;
        } finally {
            parcel.recycle();
        }
    }

    public void setParcelable(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // NO_WRAP keeps the encoding on one line and matches the flag getParcelable decodes
            // with.
            prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).apply();
        } finally {
            parcel.recycle();
        }
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
