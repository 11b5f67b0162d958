// Stand-in for libGDX's Preferences, kept in <prefs.dir>/<name>.properties (prefs.dir defaults to ~/.prefs).
package com.badlogic.gdx;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.function.Function;

public class Preferences {
    private final Properties values = new Properties();
    private final File file;

    public Preferences(String name) {
        File dir = new File(System.getProperty("prefs.dir", System.getProperty("user.home") + "/.prefs"));
        file = new File(dir, name + ".properties");
        if (!file.exists()) return;
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            values.load(in);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    private Preferences put(String key, Object value) {
        values.setProperty(key, String.valueOf(value));
        return this;
    }

    private <T> T get(String key, T defValue, Function<String, T> parse) {
        String value = values.getProperty(key);
        if (value == null) return defValue;
        try {
            return parse.apply(value);
        } catch (NumberFormatException ex) {
            return defValue;
        }
    }

    public Preferences putInteger(String key, int value) {
        return put(key, value);
    }

    public Preferences putFloat(String key, float value) {
        return put(key, value);
    }

    public Preferences putBoolean(String key, boolean value) {
        return put(key, value);
    }

    public Preferences putString(String key, String value) {
        return put(key, value);
    }

    public Preferences putLong(String key, long value) {
        return put(key, value);
    }

    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    public int getInteger(String key, int defValue) {
        return get(key, defValue, Integer::parseInt);
    }

    public float getFloat(String key) {
        return getFloat(key, 0);
    }

    public float getFloat(String key, float defValue) {
        return get(key, defValue, Float::parseFloat);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue, Boolean::parseBoolean);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return values.getProperty(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defValue) {
        return get(key, defValue, Long::parseLong);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public void clear() {
        values.clear();
    }

    public void flush() {
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            values.store(out, null);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
