/*
 * Converts between JSON text, org.json objects, Gson-mapped classes and flat string maps. Most
 * public methods are static and synchronized, so they share the class lock and calls from
 * different threads run one at a time. Each call builds its own Gson instance. Map parsing goes
 * through getJson, and list or object serialization goes through createJson.
 */
package com.briteto.gamestore.Tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
	public synchronized static HashMap<String, String> parseJson(String json){
		return getJson(json,null);
	}

	public synchronized static HashMap<String, String> parseJson(JSONObject json) {
		return getJson(null,json);
	}

	/**
	 * Only one argument is expected to be non-null: a given jsonObject is used as is, otherwise
	 * json is parsed. Each value is turned into a string, so {"a":1,"b":{"c":2}} gives a="1" and
	 * b="{\"c\":2}". On a JSONException the trace is printed and the map built so far, usually
	 * empty, is returned.
	 */
	private static HashMap<String, String> getJson(String json, JSONObject jsonObject) {
		HashMap<String, String> param = new HashMap<>();
		try {
			if (jsonObject == null){
				jsonObject = new JSONObject(json);
			}
			Iterator<String> keys = jsonObject.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				param.put(key, String.valueOf(jsonObject.get(key)));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return param;
	}

	public synchronized static <T> T parseJson(String json,Class<T> clazz) {
		if (clazz==null){
			return null;
		}
		Gson gson = new Gson();
		return gson.fromJson(json, clazz);
	}
	public synchronized static <T> ArrayList<T> parseJsonArray (String json, Class<T> clazz) {
		if (clazz==null){
			return null;
		}
		Gson gson = new Gson();
		// Gson yields null for a null or empty string, and the check below turns that into a null
		// result.
		JsonArray array = gson.fromJson(json, JsonArray.class);
		if (array == null){
			return null;
		}
		ArrayList<T> list = new ArrayList<>();
		for (final JsonElement element : array) {
			list.add(gson.fromJson(element, clazz));
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public synchronized static <T> List<T> parseObjectArray (Object source,Class<T> clazz) {
		if (clazz==null){
			return null;
		}
		Gson gson = new Gson();
		Type type = new TypeToken<ArrayList<T>>() {}.getType();
		// getAsJsonArray throws IllegalStateException when source does not serialize to a JSON
		// array.
		JsonArray jsonArray = gson.toJsonTree(source,type).getAsJsonArray();
		List<T> items = new ArrayList<>();
		for (final JsonElement element : jsonArray) {
			T item = gson.fromJson(element, clazz);
			items.add(item);
		}
		return items;
	}

	public synchronized static<T> T parseObject(Object source, Class<T> clazz) {
		if (clazz==null){
			return null;
		}

		Gson gson = new Gson();
		// Round-trips through JSON text, so fields are matched by name between the type of source
		// and clazz.
		return gson.fromJson(gson.toJson(source),clazz);
	}

	public static<T> List<T> parseNodeArray(String nodeListJson, Class<T> clazz) {
		if (clazz==null){
			return null;
		}

		Gson gson = new Gson();
		List<T> items = new ArrayList<>();
		JsonParser jsonParser = new JsonParser();
		// Throws if nodeListJson does not parse to a JSON array.
		JsonArray jsonArray = jsonParser.parse(nodeListJson).getAsJsonArray();
		for (final JsonElement element : jsonArray) {
			T item = gson.fromJson(element, clazz);
			items.add(item);
		}
		return items;
	}

	public synchronized static <T> String toJson(List<T> list) {
		return createJson(list, null);
	}

	public synchronized static String toJson(Object object) {
		return createJson(null, object);
	}

	public synchronized static String toJsonByGsonBuilder(Object object) {
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Allows NaN and infinities to be written out, which a default Gson rejects with an
		// IllegalArgumentException.
		gsonBuilder.serializeSpecialFloatingPointValues();
		Gson gson = gsonBuilder.create();
		return gson.toJson(object);
	}

	private static <T> String createJson(List<T> list, Object object) {
		Gson gson = new Gson();
		// object takes precedence over list. With both null the result is null rather than the
		// text "null".
		if (object == null) {
			if (list == null)
				return null;
			return gson.toJson(list);
		}
		return gson.toJson(object);
	}

	public synchronized static String toJson(HashMap<String, Object> map) {
		Iterator<String> iterator = map.keySet().iterator();
		JSONObject jsonObject = new JSONObject();
		while (iterator.hasNext()){
			String key = iterator.next();
			Object value = map.get(key);
			try {
				// A value that org.json rejects is logged and its key left out, so the rest of the
				// map is still written.
				jsonObject.put(key,value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jsonObject.toString();
	}
}
