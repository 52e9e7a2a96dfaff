/*
 * Two-level map from a first key to a HashMap of second keys to values, used here for caches keyed
 * by activity and type. The outer ConcurrentHashMap handles the first key; each inner HashMap has
 * no locking of its own.
 */
package com.elremex.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MultiKeyMap<Key1, Key2, Value> {

    private final ConcurrentHashMap<Key1, HashMap<Key2, Value>> mKeyMap = new ConcurrentHashMap<>();

    public void put(Key1 key1, Key2 key2, Value value) {
        HashMap<Key2, Value> valueMap;
        // A missing first key gets a new inner map; otherwise the existing inner map is updated in
        // place and stored back under the same key.
        if (mKeyMap.containsKey(key1)) {
            valueMap = mKeyMap.get(key1);
            if (valueMap == null) {
                valueMap = new HashMap<>();
            }
        } else {
            valueMap = new HashMap<>();
        }
        valueMap.put(key2, value);
        mKeyMap.put(key1, valueMap);
    }

    /**
     * Returns the stored inner map itself, so changes made through it, as remove(key1, key2) does,
     * show up in later lookups.
     */
    public HashMap<Key2, Value> get(Key1 key1) {
        return mKeyMap.get(key1);
    }

    public void remove(Key1 key1) {
        mKeyMap.remove(key1);
    }

    public void remove(Key1 key1, Key2 key2) {
        HashMap<Key2, Value> valueMap = get(key1);
        if (valueMap != null) {
            valueMap.remove(key2);
        }
    }

    public List<Value> getValues(Key1 key) {
        List<Value> results = new ArrayList<>();
        HashMap<Key2, Value> values = get(key);
        for (Map.Entry<Key2, Value> entry: values.entrySet()) {
            results.add(entry.getValue());
        }
        return results;
    }

    public Value getValue(Key1 key1, Key2 key2) {
        Value value = null;
        if (isEmpty()) {
            return null;
        }
        HashMap<Key2, Value> valueMap = get(key1);
        if (valueMap != null) {
            value = valueMap.get(key2);
        }
        return value;
    }




    public boolean isEmpty() {
        return mKeyMap.isEmpty();
    }


    /**
     * True when the whole map is empty, when the first key is absent, or when its inner map has no
     * entries.
     */
    public boolean isValueMapEmpty(Key1 key1) {
        if (mKeyMap.isEmpty()) {
            return true;
        }
        HashMap<Key2, Value> valueMap = get(key1);
        if (valueMap != null) {
            return valueMap.isEmpty();
        }
        return true;
    }
}
