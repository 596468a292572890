package com.renvolia.framework.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvolia.framework.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A named store of key/value settings. {@link #load(Context, String)} reads the store into memory;
 * set, delete and the getters work on that copy, and {@link #save()} or {@link #saveAsync()} write it
 * back. Values keep their type (boolean, int, long, float or String).
 */
public class Settings {

    private final HashMap<String, Object> values = new HashMap<>();
    private SharedPreferences preferences;

    /**
     * Loads the store called name. With a null name the app's own store (named after app_name) is
     * used; reading that name throws Resources.NotFoundException when the string is missing.
     */
    public synchronized void load(Context context, String name) {
        if (name == null) name = context.getString(R.string.app_name);
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        values.clear();
        values.putAll(preferences.getAll());
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }

    /**
     * Stores value under key in memory. A null value removes the key. Nothing is written until
     * save() or saveAsync().
     */
    public synchronized void set(String key, Object value) {
        if (value == null) values.remove(key);
        else values.put(key, value);
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    public synchronized void delete(String key) {
        values.remove(key);
    }

    /**
     * @return the value as a String, or null when the key is missing
     */
    public synchronized String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * @return the value as an int, or -1 when the key is missing or not a number
     */
    public synchronized int getInt(String key) {
        Object value = values.get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            return value == null ? -1 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * @return the value as a long, or -1 when the key is missing or not a number
     */
    public synchronized long getLong(String key) {
        Object value = values.get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return value == null ? -1 : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * @return the value as a boolean; false when the key is missing
     */
    public synchronized boolean getBoolean(String key) {
        Object value = values.get(key);
        if (value instanceof Boolean) return (Boolean) value;
        return value != null && Boolean.parseBoolean(value.toString());
    }

    /**
     * Writes the store now, on the calling thread. Does nothing for a store that was never loaded.
     */
    public synchronized void save() {
        SharedPreferences.Editor editor = edit();
        if (editor != null) editor.commit();
    }

    /**
     * Writes the store in the background.
     */
    public synchronized void saveAsync() {
        SharedPreferences.Editor editor = edit();
        if (editor != null) editor.apply();
    }

    private SharedPreferences.Editor edit() {
        if (preferences == null) return null;
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
            else editor.putString(entry.getKey(), value.toString());
        }
        return editor;
    }
}
