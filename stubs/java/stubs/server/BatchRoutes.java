/*
 * Stand-in backend area (see StubServer): batches (overview, tab order, video status, join requests,
 * faculties, subjects, classes, tests and test links), the coupon query of the graph api and the
 * profile tabs of a user. Seeded from stubs/data/batch.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;

final class BatchRoutes {
    static JsonArray batches;
    static JsonArray coupons;
    static JsonObject profileTabs;
    private static int nextClassId = 1000;

    static void register(StubServer server) {
        JsonObject seed = StubServer.seed("batch").getAsJsonObject();
        batches = seed.getAsJsonArray("batches");
        coupons = seed.getAsJsonArray("coupons");
        profileTabs = seed.getAsJsonObject("profileTabs");

        server.route("GET", "/v2/batches/{batchCode}/overview", call -> {
            call.user();
            JsonObject batch = byCode(call.path("batchCode"));
            JsonObject overview = new JsonObject();
            for (String key : new String[]{"id", "name", "batchCode", "ownerId"}) overview.add(key, batch.get(key));
            overview.addProperty("classCount", batch.getAsJsonArray("classes").size());
            overview.addProperty("requestCount", batch.getAsJsonArray("requests").size());
            JsonObject answer = data(overview);
            answer.add("code", batch.get("batchCode"));
            return answer;
        });
        server.route("GET", "/v2/batch/tabs/{batchCode}", call -> {
            call.user();
            JsonArray tabs = byCode(call.path("batchCode")).getAsJsonArray("tabs").deepCopy();
            tabs.asList().sort(Comparator.comparingInt(tab -> tab.getAsJsonObject().get("order").getAsInt()));
            JsonObject settings = new JsonObject();
            settings.add("tabs", tabs);
            return settings;
        });
        server.route("GET", "/v3/resource/video/status/{youtubeKey}", call -> {
            call.user();
            JsonArray videos = byCode(call.query("batchCode")).getAsJsonArray("videos");
            JsonObject status = new JsonObject();
            status.addProperty("status", videos.contains(new JsonPrimitive(call.path("youtubeKey"))) ? 1 : 0);
            return status;
        });
        server.route("POST", "/students/batches/{batchCode}/requests", call -> {
            JsonObject user = call.user().getAsJsonObject("details").getAsJsonObject("user");
            if (user.get("type").getAsInt() != 2) throw new StubServer.Failure(403, "Only students can join a batch");
            JsonObject batch = byCode(call.path("batchCode"));
            int id = user.get("id").getAsInt();
            if (has(batch.getAsJsonArray("students"), id)) throw new StubServer.Failure(409, "You are already in this batch");
            if (has(batch.getAsJsonArray("requests"), id)) throw new StubServer.Failure(409, "You have already asked to join this batch");
            batch.getAsJsonArray("requests").add(user.deepCopy());
            return message("Your request to join " + batch.get("name").getAsString() + " is sent");
        });
        server.route("GET", "/v2/batch/coowner/{batchCode}", call -> {
            call.user();
            return list(byCode(call.path("batchCode")).getAsJsonArray("faculties"));
        });
        server.route("GET", "/v2/batch/subjects", call -> {
            call.user();
            return list(StubServer.byId(batches, Integer.parseInt(call.query("batchId"))).getAsJsonArray("subjects"));
        });
        server.route("POST", "/v2/batch/class", call -> {
            call.user();
            JsonObject body = call.body();
            JsonObject batch = StubServer.byId(batches, body.get("batchId").getAsInt());
            checkChoices(batch, body);
            JsonArray timings = body.getAsJsonArray("timings");
            if (timings == null || timings.isEmpty()) throw new StubServer.Failure(400, "Please add a day");
            JsonArray added = new JsonArray();
            for (JsonElement day : timings)
                for (JsonElement slot : day.getAsJsonObject().getAsJsonArray("classTimings")) {
                    JsonObject timing = slot.getAsJsonObject();
                    JsonObject lesson = new JsonObject();
                    lesson.addProperty("id", nextClassId++);
                    lesson.add("subjectId", body.get("subjectId"));
                    lesson.add("facultyId", body.get("facultyId"));
                    lesson.add("day", day.getAsJsonObject().get("day"));
                    lesson.add("start", timing.get("start"));
                    lesson.add("end", timing.get("end"));
                    checkTimes(lesson);
                    added.add(lesson);
                }
            batch.getAsJsonArray("classes").addAll(added);
            return message(added.size() + " classes added");
        });
        server.route("PATCH", "/v2/batch/class", call -> {
            call.user();
            JsonObject body = call.body();
            JsonObject batch = StubServer.byId(batches, body.get("batchId").getAsInt());
            JsonObject lesson = StubServer.byId(batch.getAsJsonArray("classes"), body.get("classId").getAsInt());
            checkChoices(batch, body);
            JsonObject changed = lesson.deepCopy();
            changed.add("subjectId", body.get("subjectId"));
            changed.add("facultyId", body.get("facultyId"));
            changed.add("start", body.get("startTime"));
            changed.add("end", body.get("endTime"));
            checkTimes(changed);
            for (String key : changed.keySet()) lesson.add(key, changed.get(key));
            return message("Class updated");
        });
        server.route("GET", "/v3/batch/tests/{batchCode}", call -> {
            call.user();
            JsonObject batch = byCode(call.path("batchCode"));
            String search = call.query("search");
            JsonArray found = new JsonArray();
            for (JsonElement test : batch.getAsJsonArray("tests"))
                if (search == null || test.getAsJsonObject().get("name").getAsString().toLowerCase().contains(search.toLowerCase()))
                    found.add(test);
            JsonObject tests = new JsonObject();
            tests.add("tests", call.page(found.asList()));
            tests.addProperty("studentCount", batch.getAsJsonArray("students").size());
            JsonObject response = new JsonObject();
            response.add("batchTests", tests);
            return response;
        });
        server.route("GET", "/students/tests/{batchTestId}/appear", call -> {
            call.user();
            int id = Integer.parseInt(call.path("batchTestId"));
            for (JsonElement batch : batches)
                for (JsonElement test : batch.getAsJsonObject().getAsJsonArray("tests"))
                    if (test.getAsJsonObject().get("batchTestId").getAsInt() == id) {
                        JsonObject link = new JsonObject();
                        link.add("testLink", test.getAsJsonObject().get("testLink"));
                        return link;
                    }
            throw new StubServer.Failure(404, "No such test");
        });
        server.route("GET", "/v2/profiles/users/tabs", call -> {
            call.user();
            JsonObject tabs = new JsonObject();
            tabs.add("tabs", profileTabs.get(String.valueOf(userType(Integer.parseInt(call.query("userId"))))));
            return data(tabs);
        });
        server.route("POST", "/cams/graph-api", call -> {
            JsonObject body = call.body();
            if (!body.get("query").getAsString().contains("coupon(code:")) return StubServer.NEXT;
            JsonObject variables = body.getAsJsonObject("variables");
            if (!variables.has("code") || variables.get("code").isJsonNull())
                return errors("Variable \"$code\" of required type \"String!\" was not provided.");
            JsonObject user = StubServer.userWithToken(variables.get("token").getAsString());
            if (user == null) return errors("Your session has expired, please log in again");
            user = user.getAsJsonObject("details").getAsJsonObject("user");
            JsonArray found = new JsonArray();
            for (JsonElement coupon : coupons)
                if (coupon.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(variables.get("code").getAsString())
                        && coupon.getAsJsonObject().get("ownerId").getAsInt() == user.get("id").getAsInt()) {
                    JsonObject id = new JsonObject();
                    id.add("id", coupon.getAsJsonObject().get("id"));
                    found.add(id);
                }
            JsonObject coupon = new JsonObject();
            coupon.add("coupon", found);
            return data(coupon);
        });
    }

    static JsonObject byCode(String code) {
        for (JsonElement batch : batches)
            if (batch.getAsJsonObject().get("batchCode").getAsString().equals(code)) return batch.getAsJsonObject();
        throw new StubServer.Failure(404, "There is no batch with the code " + code);
    }

    private static boolean has(JsonArray people, int id) {
        for (JsonElement person : people) if (person.getAsJsonObject().get("id").getAsInt() == id) return true;
        return false;
    }

    /** The type of a signed-up user, or 2 (student) for a student of a batch; 404 for anyone else. */
    private static int userType(int id) {
        for (JsonElement each : UserRoutes.users) {
            JsonObject user = each.getAsJsonObject().getAsJsonObject("details").getAsJsonObject("user");
            if (user.get("id").getAsInt() == id) return user.get("type").getAsInt();
        }
        for (JsonElement batch : batches) if (has(batch.getAsJsonObject().getAsJsonArray("students"), id)) return 2;
        throw new StubServer.Failure(404, "There is no user with the id " + id);
    }

    private static void checkChoices(JsonObject batch, JsonObject body) {
        if (!body.has("subjectId") || body.get("subjectId").isJsonNull()
                || !has(batch.getAsJsonArray("subjects"), body.get("subjectId").getAsInt()))
            throw new StubServer.Failure(400, "Please choose a subject of this batch");
        if (!body.has("facultyId") || body.get("facultyId").isJsonNull()
                || !has(batch.getAsJsonArray("faculties"), body.get("facultyId").getAsInt()))
            throw new StubServer.Failure(400, "Please choose a faculty of this batch");
    }

    /** Times are "HH:mm"; a class ends after it starts. */
    private static void checkTimes(JsonObject lesson) {
        String start = lesson.get("start").isJsonNull() ? "" : lesson.get("start").getAsString();
        String end = lesson.get("end").isJsonNull() ? "" : lesson.get("end").getAsString();
        if (!start.matches("([01]\\d|2[0-3]):[0-5]\\d") || !end.matches("([01]\\d|2[0-3]):[0-5]\\d"))
            throw new StubServer.Failure(400, "Please give times as HH:mm");
        if (end.compareTo(start) <= 0) throw new StubServer.Failure(400, "A class must end after it starts");
    }

    private static JsonObject data(JsonElement value) {
        JsonObject response = new JsonObject();
        response.add("data", value);
        return response;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject list = new JsonObject();
        list.add("list", items);
        return data(list);
    }

    private static JsonObject message(String text) {
        JsonObject response = new JsonObject();
        response.addProperty("message", text);
        return response;
    }

    private static JsonObject errors(String text) {
        JsonArray errors = new JsonArray();
        errors.add(message(text));
        JsonObject response = new JsonObject();
        response.add("errors", errors);
        return response;
    }
}
