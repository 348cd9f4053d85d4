package com.garteto.wm_common.old.pref;

import java.util.Map;
import java.util.Set;

/**
 * <pre>
 *     desc  : SharedPreferences相关工具类
 * </pre>
 */
public class SPStaticUtils {
    
    /**
     * Null until setDefaultSPUtils is called. While it is null, every overload without an SPUtils
     * argument uses SPUtils.getInstance() instead. It is a plain static field with no
     * synchronization, so a value set on one thread is not guaranteed to be visible to another.
     */
    private static SPUtils sDefaultSPUtils;
    
    /********************** put **********************/
    
    /**
     * Put the string value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     */
    public static void put(String key, String value) {
        // Java picks the overload from the static type of value, so put(key, null) does not
        // compile: null fits both the String and the Set<String> versions. Cast it, e.g. put(key,
        // (String) null).
        put(key, value, getDefaultSPUtils());
    }
    
    /**
     * Put the string value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public static void put(String key, String value, SPUtils instance) {
        // The instance is used without a null check, so a null instance throws
        // NullPointerException. Without isCommit, SPUtils decides whether to commit or apply.
        instance.put(key, value);
    }
    
    /**
     * Put the string value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, String value, boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }
    
    /**
     * Put the string value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, String value, boolean isCommit, SPUtils instance) {
        instance.put(key, value, isCommit);
    }
    
    /**
     * Put the string set value in sp.
     *
     * @param key   The key of sp.
     * @param value The value of sp.
     */
    public static void put(String key, Set<String> value) {
        put(key, value, getDefaultSPUtils());
    }
    
    /**
     * Put the string set value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     */
    public static void put(String key, Set<String> value, SPUtils instance) {
        instance.put(key, value);
    }
    
    /**
     * Put the string set value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, Set<String> value, boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }
    
    /**
     * Put the string set value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, Set<String> value, boolean isCommit, SPUtils instance) {
        instance.put(key, value, isCommit);
    }
    
    /**
     * Put the int value in sp.
     *
     * @param value The value of sp.
     */
    public static void put(String key, int value) {
        // An int argument selects this overload, so put(key, 5) reaches SPUtils as an int and
        // put(key, 5L) reaches it as a long. Read the value back with the getter of the same type.
        put(key, value, getDefaultSPUtils());
    }
    
    /**
     * Put the int value in sp.
     *
     * @param value The value of sp.
     */
    public static void put(String key, int value, SPUtils instance) {
        instance.put(key, value);
    }
    
    /**
     * Put the int value in sp.
     *
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, int value, boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }
    
    /**
     * Put the int value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, int value, boolean isCommit, SPUtils instance) {
        instance.put(key, value, isCommit);
    }
    
    /**
     * Put the long value in sp.
     *
     * @param value The value of sp.
     */
    public static void put(String key, long value) {
        put(key, value, getDefaultSPUtils());
    }
    
    /**
     * Put the long value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     */
    public static void put(String key, long value, SPUtils instance) {
        instance.put(key, value);
    }
    
    /**
     * Put the long value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, long value, boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }
    
    /**
     * Put the long value in sp.
     *
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, long value, boolean isCommit, SPUtils instance) {
        instance.put(key, value, isCommit);
    }
    
    /**
     * Put the float value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     */
    public static void put(String key, float value) {
        // There is no double overload, and double does not narrow to float, so put(key, 1.5) fails
        // to compile. Write 1.5f.
        put(key, value, getDefaultSPUtils());
    }
    
    /**
     * Put the float value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     */
    public static void put(String key, float value, SPUtils instance) {
        instance.put(key, value);
    }
    
    /**
     * Put the float value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, float value, boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }
    
    /**
     * Put the float value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, float value, boolean isCommit, SPUtils instance) {
        instance.put(key,value,isCommit);
    }
    
    /**
     * Put the boolean value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     */
    public static void put(String key, boolean value) {
        put(key, value, getDefaultSPUtils());
    }
    
    /**
     * Put the boolean value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     */
    public static void put(String key, boolean value, SPUtils instance) {
        instance.put(key, value);
    }
    
    /**
     * Put the boolean value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, boolean value, boolean isCommit) {
        put(key, value, isCommit, getDefaultSPUtils());
    }
    
    /**
     * Put the boolean value in sp.
     *
     * @param key      The key of sp.
     * @param value    The value of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void put(String key, boolean value, boolean isCommit, SPUtils instance) {
        instance.put(key, value, isCommit);
    }
    
    /********************** getString **********************/
    
    /**
     * Return the string value in sp.
     *
     * @param key The key of sp.
     * @return the string value in sp
     */
    public static String getString(String key) {
        // This class adds no default of its own. The result for a missing key is whatever
        // SPUtils.getString(String) returns.
        return getString(key, getDefaultSPUtils());
    }
    
    /**
     * Return the string value in sp.
     *
     * @param key The key of sp.
     * @return the string value in sp
     */
    public static String getString(String key, SPUtils instance) {
        return instance.getString(key);
    }
    
    /**
     * Return the string value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the string value if sp exists or {@code defaultValue} otherwise
     */
    public static String getString(String key, String defaultValue) {
        // getString(key, null) does not compile, because null fits both the String default and the
        // SPUtils instance parameter. Cast it, e.g. (String) null.
        return getString(key, defaultValue, getDefaultSPUtils());
    }
    
    /**
     * Return the string value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the string value if sp exists or {@code defaultValue} otherwise
     */
    public static String getString(String key, String defaultValue, SPUtils instance) {
        return instance.getString(key, defaultValue);
    }
    
    /********************** getStringSet **********************/
    
    /**
     * Return the string set value in sp.
     *
     * @param key      The key of sp.
     * @return the string set value in sp
     */
    public static Set<String> getStringSet(String key, SPUtils instance) {
        return instance.getStringSet(key);
    }
    
    /**
     * Return the string set value in sp.
     *
     * @param key The key of sp.
     * @return the string set value in sp
     */
    public static Set<String> getStringSet(String key) {
        return getStringSet(key, getDefaultSPUtils());
    }
    
    /**
     * Return the string set value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the string set value if sp exists or {@code defaultValue} otherwise
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        // getStringSet(key, null) is ambiguous between the Set<String> default and the SPUtils
        // overload. Cast null to Set<String> to pick this one.
        return getStringSet(key, defaultValue, getDefaultSPUtils());
    }
    
    /**
     * Return the string set value in sp.
     *
     * @param defaultValue The default value if sp doesn't exist.
     * @return the string set value if sp exists or {@code defaultValue} otherwise
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValue, SPUtils instance) {
        return instance.getStringSet(key, defaultValue);
    }
    
    /********************** getInt **********************/
    
    /**
     * Return the int value in sp.
     *
     * @param key The key of sp.
     * @return the int value in sp
     */
    public static int getInt(String key) {
        // The missing-key result comes from SPUtils.getInt(String). Use the defaultValue overload
        // or contains when a stored value must be told apart from an absent one.
        return getInt(key, getDefaultSPUtils());
    }
    
    /**
     * Return the int value in sp.
     *
     * @param key The key of sp.
     * @return the int value in sp
     */
    public static int getInt(String key, SPUtils instance) {
        return instance.getInt(key);
    }
    
    /**
     * Return the int value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the int value if sp exists or {@code defaultValue} otherwise
     */
    public static int getInt(String key, int defaultValue) {
        return getInt(key, defaultValue, getDefaultSPUtils());
    }
    
    /**
     * Return the int value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the int value if sp exists or {@code defaultValue} otherwise
     */
    public static int getInt(String key, int defaultValue, SPUtils instance) {
        return instance.getInt(key, defaultValue);
    }
    
    /********************** getLong **********************/
    
    /**
     * Return the long value in sp.
     *
     * @param key The key of sp.
     * @return the long value in sp
     */
    public static long getLong(String key) {
        return getLong(key, getDefaultSPUtils());
    }
    
    /**
     * Return the long value in sp.
     *
     * @param key The key of sp.
     * @return the long value in sp
     */
    public static long getLong(String key, SPUtils instance) {
        return instance.getLong(key);
    }
    
    /**
     * Return the long value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the long value if sp exists or {@code defaultValue} otherwise
     */
    public static long getLong(String key, long defaultValue) {
        return getLong(key, defaultValue, getDefaultSPUtils());
    }
    
    /**
     * Return the long value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the long value if sp exists or {@code defaultValue} otherwise
     */
    public static long getLong(String key, long defaultValue, SPUtils instance) {
        return instance.getLong(key, defaultValue);
    }
    
    /********************** getFloat **********************/
    
    /**
     * Return the float value in sp.
     *
     * @param key The key of sp.
     * @return the float value in sp
     */
    public static float getFloat(String key) {
        return getFloat(key, getDefaultSPUtils());
    }
    
    /**
     * Return the float value in sp.
     *
     * @param key The key of sp.
     * @return the float value in sp
     */
    public static float getFloat(String key, SPUtils instance) {
        return instance.getFloat(key);
    }
    
    /**
     * Return the float value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the float value if sp exists or {@code defaultValue} otherwise
     */
    public static float getFloat(String key, float defaultValue) {
        return getFloat(key, defaultValue, getDefaultSPUtils());
    }
    
    /**
     * Return the float value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the float value if sp exists or {@code defaultValue} otherwise
     */
    public static float getFloat(String key, float defaultValue, SPUtils instance) {
        return instance.getFloat(key, defaultValue);
    }
    
    /********************** getBoolean **********************/
    
    /**
     * Return the boolean value in sp.
     *
     * @param key The key of sp.
     * @return the boolean value in sp
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, getDefaultSPUtils());
    }
    
    /**
     * Return the boolean value in sp.
     *
     * @param key The key of sp.
     * @return the boolean value in sp
     */
    public static boolean getBoolean(String key, SPUtils instance) {
        return instance.getBoolean(key);
    }
    
    /**
     * Return the boolean value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the boolean value if sp exists or {@code defaultValue} otherwise
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue, getDefaultSPUtils());
    }
    
    /**
     * Return the boolean value in sp.
     *
     * @param key          The key of sp.
     * @param defaultValue The default value if sp doesn't exist.
     * @return the boolean value if sp exists or {@code defaultValue} otherwise
     */
    public static boolean getBoolean(String key, boolean defaultValue, SPUtils instance) {
        return instance.getBoolean(key, defaultValue);
    }
    
    /********************** contains **********************/
    
    /**
     * Return whether the sp contains preferences mapping.
     *
     * @param key The key of sp.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean contains(String key) {
        // contains(key, null) resolves to the SPUtils overload and throws NullPointerException,
        // since that is the only two-argument form.
        return contains(key, getDefaultSPUtils());
    }
    
    /**
     * Return whether the sp contains preferences mapping.
     *
     * @param key The key of sp.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean contains(String key, SPUtils instance) {
        return instance.contains(key);
    }
    
    /********************** getAll **********************/
    
    /**
     * Return all values in sp.
     *
     * @return all values in sp
     */
    public static Map<String, ?> getAll() {
        // The map is returned as SPUtils gives it. Nothing is copied or filtered here.
        return getAll(getDefaultSPUtils());
    }
    
    /**
     * Return all values in sp.
     *
     * @return all values in sp
     */
    public static Map<String, ?> getAll(SPUtils instance) {
        return instance.getAll();
    }
    
    /********************** remove **********************/
    
    /**
     * Remove the preference mapping in sp.
     *
     * @param key The key of sp.
     */
    public static void remove(String key) {
        remove(key, getDefaultSPUtils());
    }
    
    /**
     * Remove the preference mapping in sp.
     *
     * @param key The key of sp.
     */
    public static void remove(String key, SPUtils instance) {
        // null cannot be a boolean, so remove(key, null) resolves here and throws
        // NullPointerException instead of choosing the isCommit form.
        instance.remove(key);
    }
    
    /**
     * Remove the preference mapping in sp.
     *
     * @param key      The key of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void remove(String key, boolean isCommit) {
        remove(key, isCommit, getDefaultSPUtils());
    }
    
    /**
     * Remove the preference mapping in sp.
     *
     * @param key      The key of sp.
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void remove(String key, boolean isCommit, SPUtils instance) {
        instance.remove(key, isCommit);
    }
    
    /********************** clear **********************/
    
    /**
     * Remove all preferences in sp.
     */
    public static void clear() {
        // Acts only on the instance returned by getDefaultSPUtils(). The other SPUtils instances
        // passed to the overloads are not touched.
        clear(getDefaultSPUtils());
    }
    
    /**
     * Remove all preferences in sp.
     */
    public static void clear(SPUtils instance) {
        instance.clear();
    }
    
    /**
     * Remove all preferences in sp.
     *
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void clear(boolean isCommit) {
        clear(isCommit, getDefaultSPUtils());
    }
    
    /**
     * Remove all preferences in sp.
     *
     * @param isCommit True to use {@link SharedPreferences.Editor#commit()},
     *                 false to use {@link SharedPreferences.Editor#apply()}
     */
    public static void clear(boolean isCommit, SPUtils instance) {
        instance.clear(isCommit);
    }
    
    private static SPUtils getDefaultSPUtils() {
        // Resolved on every call rather than cached, so setDefaultSPUtils takes effect on the next
        // call. Passing null to it restores the SPUtils.getInstance() fallback.
        return sDefaultSPUtils == null ? SPUtils.getInstance() : sDefaultSPUtils;
    }
    
    public static void setDefaultSPUtils(SPUtils spUtils) {
        // Replaces, process-wide, the target of every overload that takes no SPUtils argument. A
        // call that has already resolved its instance keeps that instance.
        sDefaultSPUtils = spUtils;
    }
}
