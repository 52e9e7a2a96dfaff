/*
 * A two-level map in which an outer key selects an inner HashMap that is keyed by a sub key. The
 * outer level is a ConcurrentHashMap, while the inner maps are plain HashMaps that get hands out
 * directly, so changes made through a returned map show up here. Every other lookup and removal
 * goes through get.
 */
package com.dorrilor.adcore.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 双key 存储
 */
public class MultiKeyMap<Key1, Key2, Value> {

    private final ConcurrentHashMap<Key1, HashMap<Key2, Value>> mKeyMap = new ConcurrentHashMap<>();

    /**
     * Puts the value into the existing inner map when one is present, or otherwise into a new one,
     * then stores that map under key.
     */
    public void put(Key1 key, Key2 subKey, Value value) {
        HashMap<Key2, Value> mapCache;
        if (mKeyMap.containsKey(key)) {
            mapCache = mKeyMap.get(key);
            // The entry can disappear between containsKey and get if another thread removes it, so
            // a fresh map is used in that case.
            if (mapCache == null) {
                mapCache = new HashMap<>();
            }
        } else {
            mapCache = new HashMap<>();
        }

        mapCache.put(subKey, value);
        mKeyMap.put(key, mapCache);
    }

    public HashMap<Key2, Value> get(Key1 key) {
        return mKeyMap.get(key);
    }

    public void remove(Key1 key) {
        mKeyMap.remove(key);
    }

    /**
     * Removing the last sub key leaves an empty inner map under key, so isEmpty stays false while
     * isValueMapEmpty reports true.
     */
    public void remove(Key1 key, Key2 subKey) {
        HashMap<Key2, Value> valueMap = get(key);
        if (valueMap != null) {
            valueMap.remove(subKey);
        }
    }

    /**
     * Returns a new list of the inner values in HashMap iteration order, or an empty list for an
     * unknown key.
     */
    public List<Value> getValues(Key1 key) {
        List<Value> values = new ArrayList<>();

        HashMap<Key2, Value> valueMap = get(key);
        if (valueMap == null) {
            return values;
        }
        Set<Map.Entry<Key2, Value>> entrySet = valueMap.entrySet();
        for (Map.Entry<Key2, Value> entry : entrySet) {
            values.add(entry.getValue());
        }

        return values;
    }

    public Value getValue(Key1 key, Key2 subKey) {
        if (isEmpty()) {
            return null;
        }

        HashMap<Key2, Value> valueMap = get(key);
        if (valueMap != null) {
            return valueMap.get(subKey);
        }
        return null;
    }

    public boolean isEmpty() {
        return mKeyMap.isEmpty();
    }

    /**
     * True when the outer map is empty, the key is unknown, or its inner map has no entries.
     */
    public boolean isValueMapEmpty(Key1 key) {
        if (mKeyMap.isEmpty()) {
            return true;
        }

        HashMap<Key2, Value> valueMap = get(key);
        if (valueMap != null) {
            return valueMap.isEmpty();
        }

        return true;
    }
}
