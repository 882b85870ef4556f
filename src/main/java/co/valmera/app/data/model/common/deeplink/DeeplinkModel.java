package co.valmera.app.data.model.common.deeplink;

import com.google.gson.JsonObject;

/**
 * Where a link in the app leads: a screen and its parameters, as the server sends them.
 */
public class DeeplinkModel {
    /**
     * Every field is public, and each is null when the server leaves it out.
     */
    public String screen;
    public String paramOne;
    public String paramTwo;
    public String paramThree;
    public String paramTracking;
    public String paramSource;
    public String clickSource;
    /** A GRAPH link's query variables. */
    public JsonObject variables;
}
