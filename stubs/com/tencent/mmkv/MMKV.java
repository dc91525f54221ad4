// Stand-in for MMKV (its native code cannot load on the JVM): a file-backed key-value store, one Properties file per instance id under the root.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * A handle names its store by id; the store itself is looked up under the current root on each
 * call and written through to its file on every change, so values persist across instances and
 * restarts. initialize drops what was read, as a new process would, and later calls read the files
 * again. As MMKV, it is also the SharedPreferences and Editor of its store; edits apply at once.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static final String DEFAULT_ID = "mmkv.default";
    private static String rootDir;
    private static final Map<String, Properties> loaded = new HashMap<>();
    private static final Map<String, java.util.concurrent.locks.ReentrantLock> locks = new HashMap<>();

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    public static synchronized String initialize(Context context, String rootDir, MMKVLogLevel logLevel) {
        new File(rootDir).mkdirs();
        MMKV.rootDir = rootDir;
        loaded.clear();
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV(mmapID);
    }

    private static File fileOf(String dir, String id) {
        return new File(dir, id);
    }

    /** The store of this id under the current root, read from its file on first use. */
    private Properties store() {
        String key = new File(rootDir, mmapID).getAbsolutePath();
        Properties props = loaded.get(key);
        if (props == null) {
            props = new Properties();
            File file = fileOf(rootDir, mmapID);
            if (file.isFile()) {
                try (InputStream in = new FileInputStream(file)) {
                    props.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + file, e);
                }
            }
            loaded.put(key, props);
        }
        return props;
    }

    private void save(Properties props) {
        File file = fileOf(rootDir, mmapID);
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            props.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        if (!tmp.renameTo(file)) {
            throw new IllegalStateException("cannot replace " + file);
        }
    }

    private boolean put(String key, String value) {
        synchronized (MMKV.class) {
            Properties props = store();
            if (value == null) {
                props.remove(key);
            } else {
                props.setProperty(key, value);
            }
            save(props);
            return true;
        }
    }

    /** The store's lock (MMKV's inter-process lock); here one per store id in this process. */
    public void lock() {
        lockOf().lock();
    }

    public void unlock() {
        lockOf().unlock();
    }

    private java.util.concurrent.locks.ReentrantLock lockOf() {
        synchronized (MMKV.class) {
            return locks.computeIfAbsent(mmapID, id -> new java.util.concurrent.locks.ReentrantLock());
        }
    }

    private String get(String key) {
        synchronized (MMKV.class) {
            return store().getProperty(key);
        }
    }

    public boolean encode(String key, String value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean encode(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public String decodeString(String key) {
        return get(key);
    }

    public String decodeString(String key, String defaultValue) {
        String value = get(key);
        return value != null ? value : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String value = get(key);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        String value = get(key);
        try {
            return value != null ? Integer.parseInt(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        String value = get(key);
        try {
            return value != null ? Long.parseLong(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean containsKey(String key) {
        return get(key) != null;
    }

    /** The keys in no fixed order, or null when the store is empty, as MMKV gives them. */
    public String[] allKeys() {
        synchronized (MMKV.class) {
            Properties props = store();
            return props.isEmpty() ? null : props.stringPropertyNames().toArray(new String[0]);
        }
    }

    public void removeValueForKey(String key) {
        put(key, null);
    }

    public MMKV remove(String key) {
        put(key, null);
        return this;
    }

    public void clearAll() {
        synchronized (MMKV.class) {
            Properties props = store();
            props.clear();
            save(props);
        }
    }

    // SharedPreferences and its Editor, over the same store.

    @Override
    public Map<String, ?> getAll() {
        throw new UnsupportedOperationException("use allKeys() instead");
    }

    @Override
    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValues) {
        String value = get(key);
        if (value == null) {
            return defValues;
        }
        try {
            JSONArray array = new JSONArray(value);
            Set<String> set = new HashSet<>();
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
            return set;
        } catch (JSONException e) {
            return defValues;
        }
    }

    @Override
    public int getInt(String key, int defValue) {
        return decodeInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return decodeLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        String value = get(key);
        try {
            return value != null ? Float.parseFloat(value) : defValue;
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return decodeBool(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return containsKey(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public Editor putString(String key, String value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> values) {
        put(key, values == null ? null : new JSONArray(values).toString());
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        put(key, String.valueOf(value));
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    @Override
    public Editor clear() {
        clearAll();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }

    /** Copies every store file under the root into dstDir and returns how many were copied. */
    public static synchronized long backupAllToDirectory(String dstDir) {
        return copyStores(new File(rootDir), new File(dstDir));
    }

    /** Copies every store file in srcDir under the root and returns how many were restored. */
    public static synchronized long restoreAllFromDirectory(String srcDir) {
        long count = copyStores(new File(srcDir), new File(rootDir));
        loaded.clear();
        return count;
    }

    private static long copyStores(File from, File to) {
        File[] files = from.listFiles();
        if (files == null) {
            return 0L;
        }
        to.mkdirs();
        long count = 0L;
        for (File file : files) {
            if (!file.isFile() || file.getName().endsWith(".tmp")) {
                continue;
            }
            try {
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                count++;
            } catch (IOException e) {
                return count;
            }
        }
        return count;
    }
}
