/*
 * Stand-in backend area (see StubServer): marketing posters and video templates by category, paged,
 * and the videos made from the templates (create, list, rename, delete). A call with a blank title
 * is answered with a "failure" status, as the app's checks expect.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MarketingRoutes {

    static void register(StubServer server) {
        JsonObject seed = StubServer.seed("marketing").getAsJsonObject();
        JsonArray posters = seed.getAsJsonArray("posters");
        JsonArray templates = seed.getAsJsonArray("templates");
        JsonArray videos = seed.getAsJsonArray("myVideos");
        int[] lastVideoId = {videos.size()};

        server.route("GET", "/v3/posterTemplateCategories", call -> {
            call.user();
            return with(new JsonObject(), "marketingFilterTags", seed.get("posterCategories"));
        });
        server.route("GET", "/v3/marketingCollateral", call -> {
            call.user();
            return with(new JsonObject(), "data", call.page(ofCategory(posters, call.query("categoryId")).asList()));
        });
        server.route("POST", "/v3/marketingCollateral/delete", call -> {
            call.user();
            posters.remove(StubServer.byId(posters, call.body().get("posterId").getAsInt()));
            return status("success");
        });
        server.route("GET", "/v3/marketingVideoCollateral/templateCategories", call -> {
            call.user();
            return with(new JsonObject(), "videoFilters", with(new JsonObject(), "templateCategories", seed.get("templateCategories")));
        });
        server.route("GET", "/v3/marketingVideoCollateral/templates", call -> {
            call.user();
            return with(status("success"), "videoTemplates", call.page(ofCategory(templates, call.query("type")).asList()));
        });
        server.route("GET", "/v3/marketingVideoCollateral/video/list", call -> {
            call.user();
            return with(new JsonObject(), "list", with(new JsonObject(), "myVideosList", call.page(videos.asList())));
        });
        server.route("POST", "/v3/marketingVideoCollateral/video/create", call -> {
            call.user();
            JsonObject body = call.body();
            JsonObject template = StubServer.byId(templates, body.get("templateId").getAsInt());
            if (blank(body.get("title"))) return status("failure");
            JsonObject video = new JsonObject();
            video.addProperty("id", ++lastVideoId[0]);
            video.add("title", body.get("title"));
            video.add("thumbnailUrl", body.get("thumbnailUrl"));
            video.add("templateId", template.get("id"));
            video.add("templateVariables", body.get("templateVariables"));
            videos.add(video);
            return with(status("success"), "data", video);
        });
        server.route("PUT", "/v3/marketingVideoCollateral/video/{videoId}", call -> {
            call.user();
            JsonObject video = StubServer.byId(videos, Integer.parseInt(call.path("videoId")));
            String title = call.query("title");
            if (title == null || title.isBlank()) return status("failure");
            video.addProperty("title", title);
            if (call.query("thumbnailUrl") != null) video.addProperty("thumbnailUrl", call.query("thumbnailUrl"));
            return status("success");
        });
        server.route("DELETE", "/v3/marketingVideoCollateral/video/delete/{videoId}", call -> {
            call.user();
            videos.remove(StubServer.byId(videos, Integer.parseInt(call.path("videoId"))));
            return status("success");
        });
    }

    private static JsonArray ofCategory(JsonArray items, String categoryId) {
        JsonArray found = new JsonArray();
        for (JsonElement item : items)
            if (item.getAsJsonObject().get("categoryId").getAsString().equals(categoryId)) found.add(item);
        return found;
    }

    private static boolean blank(JsonElement value) {
        return value == null || value.isJsonNull() || value.getAsString().isBlank();
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static JsonObject with(JsonObject object, String name, JsonElement value) {
        object.add(name, value);
        return object;
    }
}
