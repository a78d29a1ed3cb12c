/*
 * Converts between JSON text, org.json objects, Gson output and maps. The map readers flatten one
 * level of an object into strings or raw values, and the writers use a new Gson per call, or
 * org.json for a HashMap. Several entry points are synchronized on the class even though they
 * share no state.
 */
package app.common;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    public static synchronized HashMap<String, String> parseJsonToMap(String json) {
        return parseToMap(json, null);
    }
    public static synchronized HashMap<String, String> jsonToMap(JSONObject jsonObject) {
        return parseToMap(null, jsonObject);
    }
    /**
     * Exactly one source is used: the given JSONObject, or json parsed when that is null. Each
     * value becomes its String.valueOf form, so 5 becomes "5" and a nested object becomes its JSON
     * text. Invalid JSON is logged, and the result holds only the entries read before the error,
     * usually none.
     */
    public static HashMap<String, String> parseToMap(String json, JSONObject jsonObject) {
        HashMap<String, String> resultHashMap = new HashMap<>();
        try {
            if (jsonObject == null) {
                jsonObject = new JSONObject(json);
            }
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String jsonKey = iterator.next();
                String jsonValue = String.valueOf(jsonObject.get(jsonKey));
                resultHashMap.put(jsonKey, jsonValue);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultHashMap;
    }
    public static synchronized String toJson(Object object) {
        return toJsonOrNull(null, object);
    }

    /**
     * object wins when both are given; the list is serialized only when object is null, and with
     * both null the result is null.
     */
    public static <T> String toJsonOrNull(List<T> list, Object object) {
        String result = null;
        Gson gson = new Gson();
        if (object == null) {
            if (list != null) {
                result = gson.toJson(list);
            }
        } else {
            result = gson.toJson(object);
        }
        return result;
    }

    /**
     * Keys whose value org.json rejects, such as a NaN double, are logged and left out instead of
     * failing the whole map.
     */
    public static synchronized String mapToJsonString(HashMap<String, Object> map) {
        Iterator<String> it = map.keySet().iterator();
        JSONObject order = new JSONObject();
        while (it.hasNext()) {
            String key = it.next();
            Object value = map.get(key);
            try {
                order.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return order.toString();

    }
    /**
     * Gson normally refuses NaN and Infinity; this builder writes them out as those bare words
     * instead.
     */
    public static synchronized String toJsonWithSpecialFloats(Object order) {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeSpecialFloatingPointValues();
        Gson gson = builder.create();
        return gson.toJson(order);
    }

    /** The object's members as a map of their JSON values (strings, numbers, nested objects ...). */
    public static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, jsonObject.opt(key));
        }
        return map;
    }
}
