package com.mivenia.android.lib_base_data.auth

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

/*************************************************************************************************
 * This base class enables property delegation for SharedPreferences interface.
 * Currently the following types are supported:
 *   String
 *   Int
 *   Float
 *   Boolean False Default
 *   Boolean True Default
 *   Long
 *   Set of String
 *
 * Your concrete class will extend this class and you can use the provided property
 * delegation as in the following example:
 *
 * class MySharedPref(
 *  context: Context,
 *  name: String? = null
 * ) : SharedPrefsBase(context, name = name) {
 *
 *     var testString: String? by stringPref(key = "TEST_STRING")
 *     var testInt: Int by intPref()
 *     var testFloat: Float by floatPref()
 *     var testBooleanDefaultFalse: Boolean by booleanDefaultFalsePref()
 *     var testBooleanDefaultTrue: Boolean by booleanDefaultTruePref()
 *     var testLong: Long by longPref()
 *     var testStringSet: Set<String> by stringSetPref()
 *
 * }
 *
 * @param context Application context used to instantiate SharedPrefs.
 * @param name Optional. If not name not provide, default name will be the name of the class.
 *            Subclasses shall not provide the default name, prefs instance name is stored in
 *            base class, not the concrete class implementing this functionality.
 ************************************************************************************************/
abstract class SharedPrefsBase (private var context: Context, private val name: String? = null) {

    /**
     * Property delegate exposing the shared preference instance for use by concrete implementations.
     * Uses a lazy instantiation.
     */
    protected val prefs: SharedPreferences by lazy {
        // The file is opened lazily on first access. With no name, javaClass is the runtime
        // subclass, so its simple name becomes the file name; two subclasses with the same simple
        // name in different packages share one file.
        context.getSharedPreferences(name ?: javaClass.simpleName, Context.MODE_PRIVATE)
    }

    /**
     * Picks the SharedPreferences getter and putter. It must match the stored value's type;
     * reading a key stored as another type throws ClassCastException.
     */
    enum class StorableType {
        String,
        Int,
        Float,
        BooleanDefaultFalse,
        BooleanDefaultTrue,
        Long,
        StringSet
    }

    // Listener will be notified on changes.
    interface SharedPrefsListener {
        /**
         * Receives the delegated property, not the storage key; with a prefKey override,
         * property.name differs from the key actually written.
         */
        fun onSharedPrefChanged(property: KProperty<*>)
    }

    // List of listeners to be notified about changes
    private val listeners: MutableList<SharedPrefsListener> = ArrayList()

    // Notify listener of shared pref change
    private fun onPrefChanged(property: KProperty<*>) {
        // Runs synchronously on the writing thread, in registration order. A listener that adds or
        // removes listeners from inside this callback would modify the list while it is being
        // iterated.
        listeners.forEach {
            it.onSharedPrefChanged(property)
        }
    }

    /**
     * Add a listener to be notified of changes.
     */
    fun addListener(sharedPrefsListener: SharedPrefsListener) : Boolean {
        // Duplicates are allowed; a listener added twice is notified twice per write.
        return listeners.add(sharedPrefsListener)
    }

    /**
     * Remove a listener. Listener will no longer be notified of changes.
     */
    fun removeListener(sharedPrefsListener: SharedPrefsListener) : Boolean {
        // Removes only the first matching occurrence.
        return listeners.remove(sharedPrefsListener)
    }

    /**
     * Remove all listeners.
     */
    fun clearListeners() {
        listeners.clear()
    }

    /**
     * Clears all properties of the underlying SharedPreferences
     */
    fun clear() {
        // Removes every key in this file, including ones not declared as delegates. Listeners are
        // not notified, and later reads return each delegate's default.
        prefs.edit().clear().apply()
    }

    /**
     * Returns a string PrefDelegate for the underlying SharedPreferences.
     *
     * @param key By default, our delegate would use this key to return from SharedPreferences, provide a key here
     *            only if it must differ from your property name (likely with backward compatibility in mind)
     * @param defaultValue By default, Null, if we do not find your property for the provided key with this pref,
     *                     provide a default value
     */
    fun stringPref(key: String? = null, defaultValue: String? = null) =
        GenericPrefDelegate(key, defaultValue, StorableType.String)

    /**
     * Returns an integer PrefDelegate for the underlying SharedPreferences.
     *
     * @param key By default, our delegate would use this key to return from SharedPreferences, provide a key here
     *            only if it must differ from your property name (likely with backward compatibility in mind)
     * @param defaultValue By default, 0, if we do not find your property for the provided key with this pref,
     *                     provide a default value
     */
    fun intPref(key: String? = null, defaultValue: Int = 0) =
        GenericPrefDelegate(key, defaultValue, StorableType.Int)

    /**
     * Returns an float PrefDelegate for the underlying SharedPreferences.
     *
     * @param key By default, our delegate would use this key to return from SharedPreferences, provide a key here
     *            only if it must differ from your property name (likely with backward compatibility in mind)
     * @param defaultValue By default, 0.0f, if we do not find your property for the provided key with this pref,
     *                     provide a default value
     */
    fun floatPref(key: String? = null, defaultValue: Float = 0f) =
        GenericPrefDelegate(key, defaultValue, StorableType.Float)

    /**
     * Returns an booleanDefaultFalse PrefDelegate for the underlying SharedPreferences.
     *
     * @param key By default, our delegate would use this key to return from SharedPreferences, provide a key here
     *            only if it must differ from your property name (likely with backward compatibility in mind)
     * @param defaultValue By default, false, if we do not find your property for the provided key with this pref,
     *                     provide a default value
     */
    fun booleanDefaultFalsePref(key: String? = null, defaultValue: Boolean = false) =
        GenericPrefDelegate(key, defaultValue, StorableType.BooleanDefaultFalse)

    /**
     * Returns an booleanDefaultTrue PrefDelegate for the underlying SharedPreferences.
     *
     * @param key By default, our delegate would use this key to return from SharedPreferences, provide a key here
     *            only if it must differ from your property name (likely with backward compatibility in mind)
     * @param defaultValue By default, true, if we do not find your property for the provided key with this pref,
     *                     provide a default value
     */
    fun booleanDefaultTruePref(key: String? = null, defaultValue: Boolean = true) =
        GenericPrefDelegate(key, defaultValue, StorableType.BooleanDefaultTrue)

    /**
     * Returns an long PrefDelegate for the underlying SharedPreferences.
     *
     * @param key By default, our delegate would use this key to return from SharedPreferences, provide a key here
     *            only if it must differ from your property name (likely with backward compatibility in mind)
     * @param defaultValue By default, 0, if we do not find your property for the provided key with this pref,
     *                     provide a default value
     */
    fun longPref(key: String? = null, defaultValue: Long = 0) =
        GenericPrefDelegate(key, defaultValue, StorableType.Long)

    /**
     * Returns an stringSet PrefDelegate for the underlying SharedPreferences.
     *
     * @param key By default, our delegate would use this key to return from SharedPreferences, provide a key here
     *            only if it must differ from your property name (likely with backward compatibility in mind)
     * @param defaultValue By default, an empty Set, if we do not find your property for the provided key with this pref,
     *                     provide a default value
     */
    fun stringSetPref(key: String? = null, defaultValue: Set<String> = HashSet()) =
        GenericPrefDelegate(key, defaultValue, StorableType.StringSet)

    /**
     * A defining trait of a PrefDelegate, used to delegate the getting and setting of a property
     * to the read and write of a value in Shared Pref.
     *
     * @property prefKey
     */
    abstract class PrefDelegate<T>(val prefKey: String?) {
        /**
         * Accesses an existing property from the underlying SharedPreferences
         *
         * @param thisRef - should be null if invoked from top-level extension
         * @param property
         */
        abstract operator fun getValue(thisRef: Any?, property: KProperty<*>): T?

        /**
         * Overwrites an existing property in the underlying SharedPreferences
         *
         * @param thisRef - should be null if invoked from top-level extension
         * @param property
         * @param value
         */
        abstract operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?)
    }

    /**
     * Our a default PrefDelegate implementation. Supports String, Int, Float, Boolean, Long, and Set<String>.
     *
     * @property prefKey
     * @param defaultValue
     * @property type
     */
    inner class GenericPrefDelegate<T>(
        prefKey: String? = null,
        private val defaultValue: T?,
        val type: StorableType
    ) : PrefDelegate<T>(prefKey) {

        /**
         * Every branch except String needs a non-null defaultValue; a null would fail the cast to
         * the primitive type.
         */
        override operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {

            return when (type) {
                StorableType.String -> {
                    // Without prefKey the property name is the key, so renaming the property
                    // leaves previously stored data under the old key.
                    val key = prefKey ?: property.name
                    // Returns null when the key is absent and no default was given.
                    prefs.getString(key, defaultValue as String?)
                }
                StorableType.Int -> {
                    val key = prefKey ?: property.name
                    prefs.getInt(key, defaultValue as Int)
                }
                StorableType.Float -> {
                    val key = prefKey ?: property.name
                    prefs.getFloat(key, defaultValue as Float)
                }
                StorableType.BooleanDefaultFalse -> {
                    val key = prefKey ?: property.name
                    prefs.getBoolean(key, defaultValue as Boolean)
                }
                StorableType.BooleanDefaultTrue -> {
                    // Reads exactly like BooleanDefaultFalse; only the factory's default argument
                    // distinguishes the two types.
                    val key = prefKey ?: property.name
                    prefs.getBoolean(key, defaultValue as Boolean)
                }
                StorableType.Long -> {
                    val key = prefKey ?: property.name
                    prefs.getLong(key, defaultValue as Long)
                }
                StorableType.StringSet -> {
                    val key = prefKey ?: property.name
                    // The returned set is the instance held by SharedPreferences and must not be
                    // modified; copy it before changing it and write it back through the setter.
                    prefs.getStringSet(key, defaultValue as Set<String>)
                }
            } as T?
        }

        /**
         * Only writes through this setter notify listeners; clear() and direct edits of prefs do
         * not.
         */
        override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            when (type) {
                StorableType.String -> {
                    // putString with a null value removes the key, so the next read returns
                    // defaultValue. apply() updates the in-memory map immediately and writes to
                    // disk asynchronously, so listeners called below already read the new value.
                    prefs.edit().putString(prefKey ?: property.name, value as String?).apply().also {
                        onPrefChanged(property)
                    }
                }
                StorableType.Int -> {
                    // A null value fails the cast for every non-String type; assigning null cannot
                    // remove these keys.
                    prefs.edit().putInt(prefKey ?: property.name, value as Int).apply().also {
                        onPrefChanged(property)
                    }
                }
                StorableType.Float -> {
                    prefs.edit().putFloat(prefKey ?: property.name, value as Float).apply().also {
                        onPrefChanged(property)
                    }
                }
                StorableType.BooleanDefaultFalse -> {
                    prefs.edit().putBoolean(prefKey ?: property.name, value as Boolean).apply().also {
                        onPrefChanged(property)
                    }
                }
                StorableType.BooleanDefaultTrue -> {
                    prefs.edit().putBoolean(prefKey ?: property.name, value as Boolean).apply().also {
                        onPrefChanged(property)
                    }
                }
                StorableType.Long -> {
                    prefs.edit().putLong(prefKey ?: property.name, value as Long).apply().also {
                        onPrefChanged(property)
                    }
                }
                StorableType.StringSet -> {
                    // SharedPreferences keeps a reference to this set, so the caller must not
                    // mutate it after assignment.
                    prefs.edit().putStringSet(prefKey ?: property.name, value as Set<String>).apply().also {
                        onPrefChanged(property)
                    }
                }
            }
        }
    }
}
