/*
 * Stand-in backend area (see StubServer): chat conversations with their messages, and the storage
 * that chat attachments are uploaded to through urls signed for one upload each.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class ChatRoutes {
    private static JsonArray conversations;
    /** Upload urls not used yet: their key and the content type they were signed for. */
    private static final Map<String, String> slots = new HashMap<>();
    private static int uploads;

    static void register(StubServer server) {
        conversations = StubServer.seed("chat").getAsJsonObject().getAsJsonArray("conversations");
        server.route("GET", "/v2/chats/conversations/get", ChatRoutes::conversation);
        server.route("POST", "/v2/users/getS3SignedUrl", ChatRoutes::signUploads);
        server.route("PUT", "/uploads/{key}", ChatRoutes::upload);
    }

    /** The conversation and its messages, for one of its members. */
    private static Object conversation(StubServer.Call call) {
        String userId = call.user().getAsJsonObject("details").getAsJsonObject("user").get("id").getAsString();
        for (JsonElement element : conversations) {
            JsonObject conversation = element.getAsJsonObject();
            if (!conversation.get("id").getAsString().equals(call.query("_conversationId"))) continue;
            boolean member = false;
            for (JsonElement participant : conversation.getAsJsonArray("participants"))
                member |= participant.getAsJsonObject().get("userId").getAsString().equals(userId);
            if (!member) throw new StubServer.Failure(403, "You are not a member of this conversation");
            JsonObject data = new JsonObject();
            JsonObject summary = conversation.deepCopy();
            data.add("messages", summary.remove("messages"));
            data.add("conversation", summary);
            JsonObject response = new JsonObject();
            response.add("data", data);
            return response;
        }
        throw new StubServer.Failure(404, "This conversation does not exist");
    }

    /** "count" urls on this server, each signed for one upload of "contentType". */
    private static Object signUploads(StubServer.Call call) {
        call.user();
        JsonObject request = call.body();
        JsonArray data = new JsonArray();
        for (int i = 0; i < request.get("count").getAsInt(); i++) {
            String key = "upload-" + (++uploads);
            slots.put(key, request.get("contentType").getAsString());
            JsonObject slot = new JsonObject();
            slot.addProperty("key", key);
            slot.addProperty("uploadSignedUrl", "http://" + call.header("Host") + "/uploads/" + key);
            data.add(slot);
        }
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    private static Object upload(StubServer.Call call) {
        String contentType = slots.remove(call.path("key"));
        if (contentType == null || !contentType.equals(call.header("Content-Type")))
            throw new StubServer.Failure(403, "The url is not signed for this upload");
        if (call.text().isEmpty()) throw new StubServer.Failure(400, "The file is empty");
        return new JsonObject();
    }
}
