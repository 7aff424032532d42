/*
 * Gson helpers for parsing text into a tree, reading or checking one top-level field, and
 * serialising. Parse errors are logged with the whole input and then rethrown. Each call builds a
 * fresh Gson with HTML escaping off, so characters such as < and > are written literally.
 */
package app.tire.util;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class JsonUtils {
    public static JsonElement parseJson(String json) {
        JsonParser parser = new JsonParser();
        try {
            return parser.parse(json);
        } catch (JsonSyntaxException e) {
            // Logs the full input before rethrowing, so the caller still sees the
            // JsonSyntaxException.
            LogUtils.e("bad json:" + json);
            throw e;
        }
    }

    /**
     * The text must be a JSON object, or IllegalStateException is thrown. When the field is
     * absent, the field element is null and Gson returns null.
     */
    public static <T> T fromJsonField(String json, String fieldName, Class<T> classOfT) {
        JsonElement jsonElement = parseJson(json);
        if (!jsonElement.isJsonObject()) {
            throw new IllegalStateException("Not a JSON Object: " + json);
        }

        JsonObject object = jsonElement.getAsJsonObject();
        JsonElement field = object.get(fieldName);
        return new GsonBuilder().disableHtmlEscaping().create().fromJson(field, classOfT);
    }

    /**
     * Returns true even when the field is present with a JSON null value, because only key
     * presence is checked.
     */
    public static boolean hasJsonField(String json, String fieldName) {
        JsonElement jsonElement = parseJson(json);
        if (!jsonElement.isJsonObject()) {
            throw new IllegalStateException("Not a JSON Object: " + json);
        }

        JsonObject object = jsonElement.getAsJsonObject();
        return object.has(fieldName);
    }

    /**
     * 使用disableHtmlEscaping后，发送出去的json不再包含小于号\u003c与大于号\u003e等字符。
     * 默认情况下，Gson会把json串中的html特殊字符给转码成ASCII码，以免json被嵌入html时出现语法错误。
     */
    public static String toJson(Object body) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(body);
    }

    /**
     * Like toJson(Object), but serialises body as the given type.
     */
    public static String toJson(Object body, Type typeOfBody) {
        // Pass the type when body is a generic collection, so Gson keeps the element type instead
        // of using the runtime class.
        return new GsonBuilder().disableHtmlEscaping().create().toJson(body, typeOfBody);
    }
}
