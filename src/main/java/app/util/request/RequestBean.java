/*
 * A mutable request holder whose fields read null, null and false until set.
 */
package app.util.request;

import org.json.JSONObject;

public class RequestBean {
    public String url;
    public JSONObject body;
    public boolean encrypt;
}
