/*
 * Exposes one static Gson, built with default settings when the class loads.
 */
package app.json;

import com.google.gson.Gson;

public class GsonProvider {

    public static Gson gson = new Gson();

}
