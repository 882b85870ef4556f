/*
 * Stand-in backend area (see StubServer): the home screen. Its feed of cards is answered by the
 * graph-api queries that fetchCards and each card's loader send (the token comes in the body's
 * variables); the home session's calls read the signed-in user's organisation (force update, home
 * tabs, customer feedback, survey prompts) and record what the user did (surveys seen, watch
 * activity, which the continue-learning card lists).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

final class HomeRoutes {
    static JsonObject home;

    static void register(StubServer server) {
        home = StubServer.seed("home").getAsJsonObject();
        server.route("POST", "/cams/graph-api", call -> {
            String query = call.body().get("query").getAsString();
            JsonObject cardData = home.getAsJsonObject("cardData");
            if (!cardData.has(query) && !query.equals("homeCards") && !query.equals("continueLearning")
                    && !query.equals("safetyNetConfig")) return StubServer.NEXT;
            JsonObject user = graphUser(call);
            if (query.equals("homeCards")) return wrap("data", wrap("withAuth", wrap("cards", home.get("cards"))));
            if (query.equals("safetyNetConfig")) {
                JsonObject config = home.getAsJsonObject("safetyNet").deepCopy();
                config.addProperty("nonce", UUID.randomUUID().toString()); // a new one each call
                return wrap("data", config);
            }
            if (cardData.has(query)) return wrap("data", cardData.get(query));
            if (activity(user).size() == 0) throw new StubServer.Failure(404, "You have not started any lesson yet");
            JsonArray titles = new JsonArray();
            for (JsonElement id : activity(user)) titles.add(home.getAsJsonObject("contents").get(id.getAsString()));
            JsonObject card = new JsonObject();
            card.addProperty("title", "Continue learning");
            card.add("items", titles);
            return wrap("data", card);
        });
        server.route("GET", "/orgs/{orgCode}/forceUpdate", call -> {
            call.user();
            String minVersion = org(call.path("orgCode")).get("minVersion").getAsString();
            boolean forced = compareVersions(call.query("versionName"), minVersion) < 0;
            JsonObject update = new JsonObject();
            update.addProperty("status", forced ? 1 : 0);
            update.addProperty("version", minVersion);
            if (forced) update.addProperty("message", "Version " + minVersion + " is out, please update to continue");
            return wrap("forceUpdate", update);
        });
        server.route("GET", "/v2/org/home/tabs", call -> {
            call.user();
            return wrap("tabs", org(UserRoutes.org.get("orgCode").getAsString()).get("tabs"));
        });
        server.route("GET", "/v3/customerFeedback/question/{childQuestionId}", call -> {
            call.user();
            JsonElement feedback = home.getAsJsonObject("orgs").get(call.path("childQuestionId"));
            if (feedback == null) throw new StubServer.Failure(404, "No such question");
            return wrap("customerFeedbackModel", feedback.getAsJsonObject().get("feedback"));
        });
        server.route("GET", "/v2/org/monkey", call -> {
            JsonObject user = call.user();
            for (JsonElement each : org(call.query("orgCode")).getAsJsonArray("surveys")) {
                JsonObject survey = each.getAsJsonObject().deepCopy();
                if (seenSurveys(userId(user)).contains(survey.get("deeplinkHash"))) continue;
                // the link is the user's own: it names them, since a deeplink's request carries no token
                if (survey.has("deeplink")) {
                    JsonObject link = survey.getAsJsonObject("deeplink");
                    link.addProperty("paramTwo", link.get("paramTwo").getAsString() + "?userId=" + userId(user));
                }
                return wrap("data", survey);
            }
            return new JsonObject();
        });
        server.route("POST", "/v2/org/monkey/{hash}/seen", call -> {
            seenSurveys(call.query("userId")).add(call.path("hash"));
            return StubServer.ok("Thanks, your answer is saved");
        });
        server.route("PATCH", "/v2/batches/student/changeStatus", call -> {
            JsonObject body = call.body();
            JsonObject statuses = home.getAsJsonObject("batchStatus").getAsJsonObject(userId(call.user()));
            if (!body.has("batchId") || body.get("batchId").isJsonNull()) throw new StubServer.Failure(400, "Choose a batch first");
            String batchId = body.get("batchId").getAsString();
            if (statuses == null || !statuses.has(batchId)) throw new StubServer.Failure(404, "You are not in this batch");
            String before = statuses.get(batchId).getAsString();
            statuses.add(batchId, body.get("status"));
            return StubServer.ok("Your status changed from " + before + " to " + body.get("status").getAsString());
        });
        server.route("POST", "/v2/course/content/updateSubscriberActivity", call -> {
            JsonArray activity = activity(call.user());
            JsonElement contentId = call.body().get("contentId");
            if (!home.getAsJsonObject("contents").has(contentId.getAsString()))
                throw new StubServer.Failure(404, "No such content");
            activity.remove(contentId);
            activity.add(contentId);
            return StubServer.ok("Activity saved");
        });
    }

    /** The seeded user whose token came in the body's variables; 401 otherwise. */
    private static JsonObject graphUser(StubServer.Call call) {
        JsonObject variables = call.body().getAsJsonObject("variables");
        JsonElement token = variables == null ? null : variables.get("token");
        JsonObject user = token == null || token.isJsonNull() ? null : StubServer.userWithToken(token.getAsString());
        if (user == null) throw new StubServer.Failure(401, "Your session has expired, please log in again");
        return user;
    }

    private static String userId(JsonObject user) {
        return user.getAsJsonObject("details").getAsJsonObject("user").get("id").getAsString();
    }

    /** The user's watched contents, latest last. */
    private static JsonArray activity(JsonObject user) {
        JsonObject all = home.getAsJsonObject("activity");
        if (!all.has(userId(user))) all.add(userId(user), new JsonArray());
        return all.getAsJsonArray(userId(user));
    }

    private static JsonArray seenSurveys(String userId) {
        JsonObject all = home.getAsJsonObject("seenSurveys");
        if (!all.has(userId)) all.add(userId, new JsonArray());
        return all.getAsJsonArray(userId);
    }

    private static JsonObject org(String orgCode) {
        JsonElement org = home.getAsJsonObject("orgs").get(orgCode);
        if (org == null) throw new StubServer.Failure(404, "No such organisation");
        return org.getAsJsonObject();
    }

    /** Negative when version a is older than b ("1.10" is newer than "1.9"). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }
}
