/*
 * Converts between objects and JSON with one shared Gson instance and pulls single fields with
 * org.json. Parse failures are printed and turned into null, or 0 for ints, instead of being
 * thrown, so callers must check results.
 */
package com.briteto.roamtool;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * json解析工具类
 */
public class JsonUtils {

    /**
     * Shared by all calls; Gson instances are thread-safe, so no locking is needed.
     */
    private static Gson gson = new Gson();

    private JsonUtils() {}


    /**
     * 将对象转成json格式
     * 
     * @param object
     * @return String
     */
    public static String toJson(Object object) {
        // A null object serializes to the JSON literal "null" instead of a Java null.
        if (object == null) {
            return gson.toJson(JsonNull.INSTANCE);
        }
        String gsonString = null;
        try {
            gsonString = gson.toJson(object);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return gsonString;
    }


    /**
     * 将json格式转成对象
     * 
     * @param gsonString
     * @param cls
     * @return Object
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        T t = null;
        try {
            // The cast to Type picks the Type overload. Malformed JSON yields null.
            t = gson.fromJson(gsonString, (Type) cls);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }


    /**
     * 将json格式解析成对象<br>
     * 
     * @param gsonString
     *            字符串<br>
     * @return Object<br>
     */
    public static Object fromJson(String gsonString, Type type) {
        Object t = null;
        try {
            t = gson.fromJson(gsonString, type);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return t;
    }


    /**
     * 将json格式解析成给定类型的对象(如 TypeToken 的 List 类型)
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJsonByType(String gsonString, Type type) {
        // The cast is unchecked, so a T that does not match the parsed value fails with
        // ClassCastException where the caller uses it.
        return (T) fromJson(gsonString, type);
    }


    /**
     * 根据key值取value
     * 
     * @param gsonString
     *            原json值
     * @param key
     *            需要取值的key
     * @return String
     */
    public static String getValue(String gsonString, String key) {
        String string = null;
        try {
            // A missing key or bad JSON throws inside the try and gives null.
            return new JSONObject(gsonString).getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }


    public static String getListValue(String gsonString) {
        String string = null;
        try {
            JSONObject json = new JSONObject(gsonString);
            // Reads only the fixed "list" field and returns null when it is missing.
            return json.getString("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return string;
    }


    /**
     * 根据key值取double值
     * 
     * @param original
     *            原json值
     * @param key
     *            需要取值的key
     * @return double
     */
    public static Double getDoubleValue(String original, String key) {
        Double d = null;
        try {
            JSONObject json = new JSONObject(original);
            // Returns null, not zero, when the key is missing or the text is not JSON.
            d = json.getDouble(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return d;
    }


    /**
     * 根据key值取int值<br>
     * 
     * @param original
     *            原json值<br>
     * @param key
     *            需要取值的key<br>
     * @return int<br>
     */
    public static int getIntValue(String original, String key) {
        // 0 is returned both for a stored zero and for a missing key or a parse failure, so
        // callers cannot tell them apart.
        int i = 0;
        try {
            JSONObject json = new JSONObject(original);
            i = json.getInt(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return i;
    }
}
