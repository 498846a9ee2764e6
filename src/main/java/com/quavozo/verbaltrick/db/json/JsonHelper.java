/*
 * Thin static wrappers around Gson for parsing and serialising JSON. Most methods share the single
 * Gson in GsonHolder through create(). parseObjToJson builds its own Gson instead. The two
 * formatJson methods parse text into a JsonElement tree and hand it to JsonConvertor's instance
 * for output, but they fail differently: one returns its input, the other returns the exception
 * message.
 */
package com.quavozo.verbaltrick.db.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class JsonHelper {
    /**
     * Any failure is caught and the input string is returned unchanged.
     */
    public static String formatJson(String jsonStr) {
        String strFormat = jsonStr;
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(jsonStr);
            strFormat = JsonConvertor.getInstance().toJson(el);
            return strFormat;
        } catch (Exception ex) {
            return strFormat;
        }
    }

    public static Gson create() {
        return GsonHolder.gson;
    }

    public static <T> T fromJson(String json, Class<T> type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    /**
     * Returns an empty string both for a null object and after a serialisation exception, which is
     * printed first; a new Gson is made on each call rather than using the shared one.
     */
    public static String parseObjToJson(Object object) {
        if (object == null) {
            return "";
        }
        Gson gson = new Gson();
        try {
            return gson.toJson(object);
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    public static <T> T fromJson(Reader json, Class<T> type) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, type);
    }

    public static <T> T fromJson(Reader json, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, type);
    }

    public static <T> T fromJson(JsonReader json, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, type);
    }

    /**
     * Serialises obj with the shared Gson, parses that text back into a tree, then formats the
     * tree; on failure the exception's message is returned in place of JSON.
     */
    public static String formatJson(Object obj) {
        try {
            JsonParser parser = new JsonParser();
            String str = JsonHelper.toJson(obj);
            JsonElement el = parser.parse(str);
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception ex) {
            return ex.getMessage();
        }
    }

    public static String toJson(Object obj) {
        return create().toJson(obj);
    }

    public static String toJson(Object object, Type type) {
        return create().toJson(object, type);
    }

    /**
     * Builds a ParameterizedType for the generic fromJson calls, e.g. type(List.class,
     * String.class) describes List<String>; the args array is returned as given and the owner type
     * is null.
     */
    public static Type type(final Class<?> raw, final Type... args) {
        return new ParameterizedType() {
            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return args;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }

    public static class GsonHolder {
        public static Gson gson = new Gson();
    }
}
