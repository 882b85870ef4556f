/*
 * Stand-in backend area (see StubServer): course content with its view events and recorded purchases;
 * study-material folders, tags, attachments and a batch's study-material link; the attachment files.
 * Seeded from stubs/data/content.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ContentRoutes {
    public static JsonArray contents, folders, attachments, tags, batches;
    public static final JsonArray events = new JsonArray(), purchases = new JsonArray();

    static void register(StubServer server) {
        JsonObject seed = StubServer.seed("content").getAsJsonObject();
        JsonArray contentFolders = seed.getAsJsonArray("contentFolders");
        JsonObject stored = seed.getAsJsonObject("files");
        contents = seed.getAsJsonArray("contents");
        folders = seed.getAsJsonArray("folders");
        attachments = seed.getAsJsonArray("attachments");
        tags = seed.getAsJsonArray("tags");
        batches = seed.getAsJsonArray("batches");

        server.route("GET", "/v2/course/content/get", call -> {
            call.user();
            String folderId = call.query("folderId"), courseId = call.query("courseId"), search = call.query("search");
            if (folderId != null && !has(contentFolders, "id", folderId))
                throw new StubServer.Failure(406, "This folder is not part of the course");
            List<JsonElement> found = new ArrayList<>();
            for (JsonElement e : contents) {
                JsonObject c = e.getAsJsonObject();
                if ((folderId == null || c.get("folderId").getAsString().equals(folderId))
                        && (courseId == null || c.get("courseId").getAsString().equals(courseId))
                        && (!"1".equals(call.query("freeContent")) || c.has("isFree") && c.get("isFree").getAsInt() == 1)
                        && (search == null || c.get("name").getAsString().toLowerCase().contains(search.toLowerCase())))
                    found.add(c);
            }
            JsonObject model = new JsonObject();
            model.add("contentList", call.page(found));
            JsonObject response = new JsonObject();
            response.add("batchContentModel", model);
            return response;
        });
        server.route("POST", "/v2/event/{courseId}", call -> {
            JsonObject event = call.body();
            StubServer.byId(contents, event.get("contentId").getAsInt());
            event.addProperty("courseId", Integer.parseInt(call.path("courseId")));
            event.add("userId", call.user().getAsJsonObject("details").getAsJsonObject("user").get("id"));
            events.add(event);
            return StubServer.ok("Event recorded");
        });
        server.route("POST", "/v2/course/cart/subscribe", call -> {
            JsonElement userId = call.user().getAsJsonObject("details").getAsJsonObject("user").get("id");
            JsonObject purchase = call.body();
            if (purchase.get("paymentTransactionId").getAsString().isEmpty())
                throw new StubServer.Failure(400, "There is no payment to record");
            JsonObject order = PaymentRoutes.order(purchase.get("orderId").getAsString());
            if (order == null || !order.get("userId").equals(userId) || !order.has("paid"))
                throw new StubServer.Failure(402, "This order is not paid");
            if (has(purchases, "orderId", purchase.get("orderId").getAsString()))
                throw new StubServer.Failure(409, "This order is already recorded");
            purchases.add(purchase);
            return StubServer.ok("Your purchase is recorded");
        });
        server.route("GET", "/files/{name}", call -> {
            JsonElement file = stored.get(call.path("name"));
            if (file == null) throw new StubServer.Failure(404, "No such file");
            return file.getAsString().getBytes(StandardCharsets.UTF_8);
        });

        server.route("GET", "/v2/tags", call -> {
            call.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : tags)
                if (!e.getAsJsonObject().has("batchCode")
                        || e.getAsJsonObject().get("batchCode").getAsString().equals(call.query("batchCode")))
                    list.add(e);
            JsonObject tagsList = new JsonObject();
            tagsList.add("list", list);
            JsonObject response = new JsonObject();
            response.add("tagsList", tagsList);
            return response;
        });
        StubServer.Handler addFolder = call -> {
            call.user();
            JsonObject body = call.body();
            int parentId = body.has("parentFolderId") ? body.get("parentFolderId").getAsInt() : 0;
            for (JsonElement e : folders)
                if (e.getAsJsonObject().get("parentId").getAsInt() == parentId
                        && e.getAsJsonObject().get("name").getAsString().equalsIgnoreCase(body.get("name").getAsString()))
                    throw new StubServer.Failure(409, "A folder with this name already exists");
            JsonObject folder = new JsonObject();
            folder.addProperty("id", nextId(folders));
            folder.addProperty("parentId", parentId);
            folder.add("name", body.get("name"));
            folder.add("tags", body.get("tagsIdColl"));
            if (call.path("batch") != null) folder.addProperty("batch", call.path("batch"));
            folders.add(folder);
            return StubServer.ok("Folder created");
        };
        server.route("POST", "/v2/folders/{batch}", addFolder);
        server.route("POST", "/v2/folders", addFolder);
        server.route("POST", "/v2/videos/folders", addFolder);
        StubServer.Handler editFolder = call -> {
            call.user();
            JsonObject folder = StubServer.byId(folders, Integer.parseInt(call.path("folderId")));
            JsonObject body = call.body();
            if (body.has("name")) folder.add("name", body.get("name"));
            folder.add("tags", body.get("tags"));
            return StubServer.ok("Folder updated");
        };
        server.route("PATCH", "/v2/folders/{folderId}", editFolder);
        server.route("PATCH", "/v2/videos/folders/{folderId}", editFolder);
        server.route("PATCH", "/v2/resources/{batchCode}/{folderId}", editFolder);

        server.route("POST", "/v2/folder/{folderId}", call -> {
            call.user();
            JsonObject body = call.body();
            int folderId = Integer.parseInt(call.path("folderId"));
            String search = body.get("search").getAsString().toLowerCase();
            List<String> tagIds = Arrays.asList(body.get("tags").getAsString().split(","));
            List<JsonElement> shown = new ArrayList<>(), files = new ArrayList<>();
            for (JsonElement e : folders) {
                JsonObject f = e.getAsJsonObject();
                boolean tagged = body.get("tags").getAsString().isEmpty();
                for (JsonElement t : f.getAsJsonArray("tags")) tagged |= tagIds.contains(t.getAsString());
                if (f.get("parentId").getAsInt() == folderId && tagged && f.get("name").getAsString().toLowerCase().contains(search))
                    shown.add(f);
            }
            for (JsonElement e : attachments) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                if (!a.get("url").getAsString().startsWith("http"))
                    a.addProperty("url", "http://" + call.header("Host") + "/" + a.get("url").getAsString());
                if (a.get("folderId").getAsInt() == folderId && a.get("fileName").getAsString().toLowerCase().contains(search))
                    files.add(a);
            }
            if ("name".equals(body.get("sortBy").getAsString())) {
                shown.sort(Comparator.comparing(e -> e.getAsJsonObject().get("name").getAsString()));
                files.sort(Comparator.comparing(e -> e.getAsJsonObject().get("fileName").getAsString()));
            }
            int folderCount = shown.size();
            shown.addAll(files);
            JsonArray page = StubServer.page(shown, body.get("offset").getAsInt(), body.get("limit").getAsInt());
            JsonObject multilevel = new JsonObject();
            multilevel.add("folders", new JsonArray());
            multilevel.add("attachments", new JsonArray());
            int offset = body.get("offset").getAsInt();
            for (int i = 0; i < page.size(); i++)
                multilevel.getAsJsonArray(offset + i < folderCount ? "folders" : "attachments").add(page.get(i));
            JsonObject response = new JsonObject();
            response.add("multilevelFolder", multilevel);
            return response;
        });
        server.route("POST", "/v2/folder/file/{attachmentId}", call -> {
            call.user();
            JsonObject attachment = StubServer.byId(attachments, Integer.parseInt(call.path("attachmentId")));
            String name = call.body().get("name").getAsString().trim();
            if (name.isEmpty()) throw new StubServer.Failure(400, "Enter a name for the file");
            attachment.addProperty("fileName", name);
            return StubServer.ok("File renamed");
        });
        StubServer.Handler addFiles = call -> {
            call.user();
            JsonObject body = call.body();
            JsonArray added = body.has("documents") ? body.getAsJsonArray("documents") : body.getAsJsonArray("attachments");
            for (JsonElement e : added) {
                JsonObject attachment = e.getAsJsonObject().deepCopy();
                attachment.addProperty("id", nextId(attachments));
                attachment.add("folderId", body.get("folderId"));
                attachments.add(attachment);
            }
            return StubServer.ok(added.size() + " files added");
        };
        server.route("POST", "/v2/attachments", addFiles);
        server.route("POST", "/v2/documents", addFiles);
        StubServer.Handler deleteFiles = call -> {
            call.user();
            JsonObject body = call.body();
            remove(attachments, body.has("documentsIdColl") ? body.getAsJsonArray("documentsIdColl") : body.getAsJsonArray("attachmentsIdColl"));
            return StubServer.ok("Files deleted");
        };
        server.route("DELETE", "/v2/attachments", deleteFiles);
        server.route("DELETE", "/v2/documents", deleteFiles);
        server.route("DELETE", "/v2/folders", call -> {
            call.user();
            remove(folders, call.body().getAsJsonArray("folderIdColl"));
            return StubServer.ok("Folder deleted");
        });
        server.route("POST", "/v2/batches/{batchCode}/study-material", call -> {
            call.user();
            JsonObject batch = null;
            for (JsonElement e : batches)
                if (e.getAsJsonObject().get("code").getAsString().equals(call.path("batchCode"))) batch = e.getAsJsonObject();
            if (batch == null) throw new StubServer.Failure(404, "There is no batch with this code");
            String url = call.body().get("batchStudyMaterialUrl").getAsString();
            if (!url.isEmpty() && !url.matches("https?://\\S+")) throw new StubServer.Failure(400, "Enter a link that starts with http");
            batch.addProperty("studyMaterialUrl", url);
            return StubServer.ok("Study material link saved");
        });
    }

    private static boolean has(JsonArray items, String key, String value) {
        for (JsonElement e : items) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return true;
        return false;
    }

    private static int nextId(JsonArray items) {
        int max = 0;
        for (JsonElement e : items) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /** Removes each listed id; 404 (and nothing removed) when one is not there. */
    private static void remove(JsonArray items, JsonArray ids) {
        List<JsonElement> gone = new ArrayList<>();
        for (JsonElement id : ids) gone.add(StubServer.byId(items, id.getAsInt()));
        for (JsonElement e : gone) items.remove(e);
    }
}
