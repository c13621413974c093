// Stand-in for DataMap of Play services wearable, not the library: a map of typed values.
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;

/**
 * Getters return the stored value when it has the asked type, otherwise false, 0 or null.
 */
public class DataMap {
    private final Map<String, Object> values = new HashMap<>();

    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putAsset(String key, Asset value) { values.put(key, value); }

    public boolean getBoolean(String key) { return get(key, Boolean.class, false); }
    public int getInt(String key) { return get(key, Integer.class, 0); }
    public long getLong(String key) { return get(key, Long.class, 0L); }
    public String getString(String key) { return get(key, String.class, null); }
    public Asset getAsset(String key) { return get(key, Asset.class, null); }

    private <T> T get(String key, Class<T> type, T missing) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : missing;
    }
}
