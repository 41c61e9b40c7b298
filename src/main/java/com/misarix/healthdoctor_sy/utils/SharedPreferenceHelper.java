/*
 * Wraps the app's default SharedPreferences with typed getters that return "", 0, 0L or false for
 * absent keys, and setters that write with commit. Account and lists are stored as Gson JSON
 * strings. The single shared instance registers itself as a preference-change listener when it is
 * constructed, but its callback has an empty body.
 */
package com.misarix.healthdoctor_sy.utils;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.misarix.healthdoctor_sy.HDApplication;
import com.misarix.healthdoctor_sy.bean.Account;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SharedPreferenceHelper implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Volatile for double-checked locking in getInstance, as in ImageUtils.
     */
    static volatile SharedPreferenceHelper instance = null;

    public static SharedPreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (SharedPreferenceHelper.class) {
                if (instance == null) {
                    instance = new SharedPreferenceHelper();
                }
            }
        }
        return instance;
    }

    private SharedPreferenceHelper() {
        // The static instance field keeps this listener referenced, so it stays registered for the
        // life of the process.
        getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    private static SharedPreferences getSharedPreferences() {

        // Requires HDApplication.getInstance() to be available. Android caches the default
        // preferences object, so fetching it on every call is cheap.
        return PreferenceManager.getDefaultSharedPreferences(HDApplication.getInstance());
    }

    public String getString(String key) {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        SharedPreferences preferences = getSharedPreferences();
        Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes to disk synchronously on the calling thread; its boolean result is
        // ignored.
        editor.commit();
    }

    public int getInt(String key) {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        SharedPreferences preferences = getSharedPreferences();
        Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public long getLong(String key) {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getLong(key, 0);
    }

    public void setLong(String key, long value) {
        SharedPreferences preferences = getSharedPreferences();
        Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public boolean getBoolean(String key) {
        SharedPreferences preferences = getSharedPreferences();
        return preferences.getBoolean(key, false);
    }

    public void setboolean(String key, boolean value) {
        SharedPreferences preferences = getSharedPreferences();
        Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setAccount(Account account) {
        Editor editor = getSharedPreferences().edit();
        editor.putString("account", new Gson().toJson(account));
        editor.commit();
    }

    public Account getAccount() {
        String json = getSharedPreferences().getString("account", "");
        // If no account is stored, the json is "", and Gson returns null for empty input, so
        // callers must handle a null Account.
        return new Gson().fromJson(json, Account.class);
    }

    /*设置*/
    public <T> void setList(String key, List<T> list) {
        Editor editor = getSharedPreferences().edit();
        // A null list serializes to the JSON text "null".
        editor.putString(key, new Gson().toJson(list));
        editor.commit();
    }


    /**
     * T is erased at runtime, so the element class is passed in for Gson to build the elements as.
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        SharedPreferences preferences = getSharedPreferences();
        List<T> list = new ArrayList<>();
        // A null default separates a key that was never written from one that was written.
        String json = preferences.getString(key, null);
        if (json == null) {
            return list;
        } else {
            // getParameterized builds List<clazz>, so with clazz Account the elements become
            // Account objects rather than generic maps.
            list = new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            // Reached when the stored text is "null", which is what setList writes for a null
            // list.
            if (list == null) return new ArrayList<T>(); //列表为空
        }
        return list;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {


    }
}
