package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Shared put/get of the preference wrappers. Each wrapper has its own preference file and a
 * nested `Key` enum; a value is stored under the key's name. A missing key gives the default.
 *
 * All state lives in the preference file, so a wrapper object holds nothing of its own and
 * `getInstance()` may hand out a fresh one on every call.
 */
abstract class BasePreferences<K : Enum<K>>(context: Context, fileName: String) {

    protected val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun put(key: K, value: String?) {
        prefs.edit().putString(key.name, value).apply()
    }

    fun put(key: K, value: Boolean) {
        prefs.edit().putBoolean(key.name, value).apply()
    }

    fun put(key: K, value: Long) {
        prefs.edit().putLong(key.name, value).apply()
    }

    fun getString(key: K, default: String? = null): String? = prefs.getString(key.name, default)

    fun getBoolean(key: K, default: Boolean = false): Boolean = prefs.getBoolean(key.name, default)

    fun getLong(key: K, default: Long = 0L): Long = prefs.getLong(key.name, default)

    /** Drops every value of this wrapper's file. */
    fun clear() {
        prefs.edit().clear().apply()
    }
}
