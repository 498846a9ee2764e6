/*
 * Holds one shared Gson that writes JSON indented across lines; the public field and getInstance
 * give the same object.
 */
package com.quavozo.verbaltrick.db.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The pretty-printing Gson that the JsonHelper formatJson methods render with.
 */
public class JsonConvertor {
    public static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    public static Gson getInstance() {
        return gson;
    }
}
