/*
 * A Kotlin property delegate that stores one value under a fixed key in a SharedPreferences file
 * opened through SpUtils. On read, the type of the default value picks the typed getter. On write,
 * the runtime type of the assigned value picks the typed putter. Only String, Int, Float, Long and
 * Boolean are handled, and both directions throw IllegalArgumentException for anything else.
 */
package com.android.common.uikit.kotlin

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import utils.SpUtils

class Preference <T>(
    private val fileName: String?,
    private val key: String,
    private val defaultValue: T) : ReadWriteProperty<Any?, T> {
    /**
     * Opened lazily, so the file is only touched on the first get or set through the delegate.
     */
    private val preferences: SharedPreferences by lazy {
        SpUtils.open(fileName).sharedPreferences()
    }

    override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return read(key, defaultValue)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        write(value)
    }

    /**
     * The branch is chosen from defaultValue, not from what is stored. A null default matches no
     * branch and throws.
     */
    private fun read(key: String, defaultValue: T): T {
        @Suppress("UNCHECKED_CAST")
        return when (defaultValue) {
            is String -> {
                preferences.getString(key, defaultValue) as T
            }
            is Int -> {
                preferences.getInt(key, defaultValue) as T
            }
            is Float -> {
                preferences.getFloat(key, defaultValue) as T
            }
            is Long -> {
                preferences.getLong(key, defaultValue) as T
            }
            is Boolean -> {
                preferences.getBoolean(key, defaultValue) as T
            }
            else -> {
                throw IllegalArgumentException("This type can be saved into Preferences")
            }
        }
    }

    private fun write(value: T) {
        with (preferences.edit()) {
            // The when yields the Editor returned by the chosen put call, and apply() is called on
            // it. A null value matches no branch and throws before anything is applied.
            when (value) {
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else ->
                    throw IllegalArgumentException("This type can be saved into Preferences")
            }.apply()
        }
    }
}
