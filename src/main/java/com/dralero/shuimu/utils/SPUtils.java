/*
 * Stores settings and three comma-separated search histories in Android SharedPreferences. The
 * instance methods use the static sp and mContext that getInstance sets, so getInstance must run
 * before any of them. The static saveSafe, isSafe, get(Context) and save(Context, ...) open their
 * own file on each call and touch no static state. Each history is one string under "history" in
 * its own file. save, save2 or save3 appends to it, the list methods read it back capped at 50
 * entries, and the clean methods wipe it.
 */
package com.dralero.shuimu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SharesPreferences存储工具类
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "sp_shuimu";

    /**
     * The instance holds no fields of its own; every instance method works on the static sp and
     * mContext.
     */
    private static SPUtils instance = new SPUtils();

    private static SharedPreferences sp;

    /**
     * Replaced with the application context on every getInstance call. The search-history methods
     * read it, so before getInstance has run they throw NullPointerException.
     */
    public static Context mContext;

    private SPUtils() {
    }

    public static SPUtils getInstance(Context context) {
        mContext = context.getApplicationContext();
        // sp is opened only on the first call. Taking the application context keeps the static
        // fields from holding an Activity.
        if (sp == null) {
            //初始化
            sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return instance;
    }

    /**
     * null and any type other than the five listed are dropped without a write. Each branch opens
     * its own editor, and apply writes in the background.
     */
    public void put(String key, Object value) {
        if (value instanceof Integer) {
            sp.edit().putInt(key, (Integer) value).apply();
        } else if (value instanceof String) {
            sp.edit().putString(key, (String) value).apply();
        } else if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (Boolean) value).apply();
        } else if (value instanceof Float) {
            sp.edit().putFloat(key, (Float) value).apply();
        } else if (value instanceof Long) {
            sp.edit().putLong(key, (Long) value).apply();
        }
    }

    public static void saveSafe(Context context, boolean isSafe) {
        save(context, "safe", isSafe);
    }

    /**
     * Reads "safe" from the same "dralero_sm" file that saveSafe writes, and returns false until a
     * value is stored.
     */
    public static boolean isSafe(Context context) {
        return get(context).getBoolean("safe", false);
    }


    /**
     * Opens "dralero_sm", not FILE_NAME, so keys stored here and keys stored through the instance
     * put do not see each other.
     */
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("dralero_sm", Context.MODE_PRIVATE);
    }

    /**
     * commit writes synchronously on the calling thread. For null or an unhandled type the empty
     * edit is still committed, so nothing changes.
     */
    public static <T> void save(Context context, String name, T t) {
        SharedPreferences.Editor edit = get(context).edit();
        if (t instanceof String) {
            edit.putString(name, (String) t);
        } else if (t instanceof Float) {
            edit.putFloat(name, (Float) t);
        } else if (t instanceof Boolean) {
            edit.putBoolean(name, (Boolean) t);
        } else if (t instanceof Long) {
            edit.putLong(name, (Long) t);
        } else if (t instanceof Integer) {
            edit.putInt(name, (Integer) t);
        }
        edit.commit();
    }

    /**
     * Relies on getInstance having set sp; before that, this throws NullPointerException.
     */
    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * 得到SharedPreferences的值
     * 调用方式 get(key,defaultObject)
     *
     * @param key          键值
     * @param defaultValue 默认值
     * @return Object
     */
    public <T> T get(String key, T defaultValue) {
        // A null default is read as a String. If the stored
        // value has another type than the default, SharedPreferences throws ClassCastException.
        if (defaultValue instanceof String || defaultValue == null) {
            return (T) sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(sp.getFloat(key, (Float) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(sp.getLong(key, (Long) defaultValue));
        }
        // Reached for default types that have no branch, such as a Double, which return null
        // without reading sp.
        return null;
    }


    /**
     * History is kept as one string with a comma after each entry, newest last. With "a,b,"
     * stored, saving "b" writes nothing because ",a,b," contains ",b,", while saving "c" stores
     * "a,b,c,". Content that holds a comma is stored as is and is later read back as several
     * entries.
     */
    public void save(String content) {
        SharedPreferences sp = mContext.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String oldHistory = sp.getString("history", "");
        StringBuilder sb = new StringBuilder(oldHistory).append((content + ","));
        // The write happens only when the stored text does not already hold content as a whole
        // entry.
        if (!("," + oldHistory).contains("," + content + ",")) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("history", sb.toString());
            edit.commit();
        }
    }

    /**
     * 取出搜索历史列表
     */
    public List<String> getHistoryList() {
        SharedPreferences sp = mContext.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        String history = sp.getString("history", "");
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<String>();
        }
        // split drops trailing empty strings, so "a,b," yields [a, b] with no empty last entry.
        String[] strings = history.split(",");
        // Keeps the first 50 entries, which are the oldest because save appends; with 60 stored,
        // entries 0 to 49 are returned. The stored string itself keeps every entry.
        if (strings.length > 50) {
            String[] newStringArry = new String[50];
            System.arraycopy(strings, 0, newStringArry, 0, 50);
            strings = newStringArry;
        }
        List<String> strings1 = Arrays.asList(strings);
        // Arrays.asList is fixed-size, so it is copied into an ArrayList that the caller can add
        // to or remove from.
        return new ArrayList<>(strings1);
    }

    /**
     * 清除缓存的历史
     */
    public void cleanHistory() {
        SharedPreferences sp = mContext.getSharedPreferences("search_history", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // clear removes every key in the "search_history" file, not only "history".
        edit.clear();
        edit.commit();
    }

    /**
     * Same duplicate check and append as save, but on the "search_goods1" file; save3 does the
     * same on "search_goods2".
     */
    public void save2(String content) {
        SharedPreferences sp = mContext.getSharedPreferences("search_goods1", Context.MODE_PRIVATE);
        String oldHistory = sp.getString("history", "");
        StringBuilder sb = new StringBuilder(oldHistory).append((content + ","));
        if (!("," + oldHistory).contains("," + content + ",")) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("history", sb.toString());
            edit.commit();
        }
    }
    /**
     * Reads "search_goods1" the same way as getHistoryList, capped at 50 entries.
     */
    public List<String> getGoodsHistoryList1() {
        SharedPreferences sp = mContext.getSharedPreferences("search_goods1", Context.MODE_PRIVATE);
        String history = sp.getString("history", "");
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<String>();
        }
        String[] strings = history.split(",");
        if (strings.length > 50) {
            String[] newStringArry = new String[50];
            System.arraycopy(strings, 0, newStringArry, 0, 50);
            strings = newStringArry;
        }
        List<String> strings1 = Arrays.asList(strings);
        return new ArrayList<>(strings1);
    }
    public void cleanGoodsHistory() {
        SharedPreferences sp = mContext.getSharedPreferences("search_goods1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }

    public void save3(String content) {
        SharedPreferences sp = mContext.getSharedPreferences("search_goods2", Context.MODE_PRIVATE);
        String oldHistory = sp.getString("history", "");
        StringBuilder sb = new StringBuilder(oldHistory).append((content + ","));
        if (!("," + oldHistory).contains("," + content + ",")) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("history", sb.toString());
            edit.commit();
        }
    }
    public List<String> getGoodsHistoryList2() {
        SharedPreferences sp = mContext.getSharedPreferences("search_goods2", Context.MODE_PRIVATE);
        String history = sp.getString("history", "");
        if (TextUtils.isEmpty(history)) {
            return new ArrayList<String>();
        }
        String[] strings = history.split(",");
        if (strings.length > 50) {
            String[] newStringArry = new String[50];
            System.arraycopy(strings, 0, newStringArry, 0, 50);
            strings = newStringArry;
        }
        List<String> strings1 = Arrays.asList(strings);
        return new ArrayList<>(strings1);
    }
    public void cleanGoodsHistory2() {
        SharedPreferences sp = mContext.getSharedPreferences("search_goods2", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }
}
