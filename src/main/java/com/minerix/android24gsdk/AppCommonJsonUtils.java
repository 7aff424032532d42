/*
 * Converts beans to and from JSON through one shared Gson instance, so every call here uses the
 * same settings.
 */
package com.minerix.android24gsdk;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * JSON of the beans kept in preferences.
 */
public class AppCommonJsonUtils {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The Type argument keeps generic parameters, such as the element type of a List, that
     * objectToJson can only take from the runtime class.
     */
    public static String toJson(Object object, Type type) {
        return GSON.toJson(object, type);
    }

    public static <T> T getJsonElementFromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
