/*
 * Exposes a mutable static Gson field that stays null until some caller assigns it.
 */
package app.json;

import com.google.gson.Gson;

public class GsonHolder {

    public static Gson gson;

}
