/*
 * Converts between JSON text and the app's bean classes with one shared Gson.
 */
package com.dralero.shuimu.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Gson reading and writing of the app's beans. */
public class JsonUtils {
    static final Gson GSON = new Gson();

    public static <T> T parseByGson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        return parseByGson(json, clazz);
    }

    /** Reads a JSON array of T. */
    public static <T> ArrayList<T> parseToArrayList(String json, Class<T> clazz) {
        // getParameterized builds the type ArrayList<clazz> at run time. With a plain
        // ArrayList.class, Gson would give maps instead of T objects.
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    public static String toJsonByGson(Object object) {
        return GSON.toJson(object);
    }
}
