/* Stand-in backend area (see StubServer): the signed-in user's details and their organisation's. */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class UserRoutes {
    static JsonArray users;
    static JsonObject org;

    static void register(StubServer server) {
        JsonObject seed = StubServer.seed("users").getAsJsonObject();
        users = seed.getAsJsonArray("users");
        org = seed.getAsJsonObject("org");
        server.route("GET", "/v2/users/details", call -> call.user().get("details"));
        server.route("GET", "/v2/org/details", call -> {
            call.user();
            JsonObject data = new JsonObject();
            data.add("organizationDetails", org);
            JsonObject response = new JsonObject();
            response.add("orgDetailsData", data);
            return response;
        });
    }
}
