/*
 * Wraps one shared Gson instance for converting between objects and JSON text, plus helpers that
 * re-serialize JSON through JsonConvertor and build parameterized types at runtime. Every fromJson
 * and toJson overload delegates to the instance returned by create, while parseObjToJson builds
 * its own Gson on each call. Both formatJson variants parse to a JsonElement first, so only
 * well-formed JSON reaches JsonConvertor.
 */
package com.quavozo.verbaltrick.db.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.quavozo.verbaltrick.db.json.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class JsonHelper {
    public static Gson create() {
        return GsonHolder.gson;
    }

    /**
     * The nested class is loaded on the first access to gson, so the shared instance is built once
     * at that moment.
     */
    public static class GsonHolder {
        public static Gson gson = new Gson();
    }

    /**
     * On any parse or conversion failure the exception is dropped and the input string is returned
     * unchanged.
     */
    public static String formatJson(String content)   {
        try {
            JsonElement je = new JsonParser().parse(content);
            content=JsonConvertor.getInstance().toJson(je);
        } catch (Exception e) {
        }
        return content;
    }


    public static <T> T fromJson(String json, Class<T> cls) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return create().fromJson(json, type);
    }

    public static <T> T fromJson(Reader json, Class<T> cls) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(json, cls);
    }

    public static <T> T fromJson(Reader json, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, type);
    }

    public static <T> T fromJson(JsonReader json, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json, type);
    }

    public static String toJson(Object src) {
        return create().toJson(src);
    }

    public static String toJson(Object src, Type type) {
        return create().toJson(src, type);
    }
    /**
     * Unlike the String variant, a failure here returns the exception message in place of JSON.
     */
    public static String formatJson(Object o) {
        try {
            JsonElement je = new JsonParser().parse(JsonHelper.toJson(o));
            return JsonConvertor.getInstance().toJson(je);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
    /**
     * Returns an empty string for null input, or after printing the stack trace when serialization
     * throws.
     */
    public static  String parseObjToJson(Object obj) {
        if (null != obj) {
            try {
                Gson gson = new Gson();
                return gson.toJson(obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }
    /**
     * Builds a generic type for Gson without a TypeToken subclass, e.g. type(List.class,
     * Long.class) describes List<Long>; the owner type is null, as for a top-level class.
     */
    public static Type type(final Class<?> raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }

            public Type[] getActualTypeArguments() {
                return args;
            }

            public Type getOwnerType() {
                return null;
            }
        };
    }
}
