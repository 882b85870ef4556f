/*
 * Stand-in backend area (see StubServer): live classes. The course picker's pages (selected courses
 * marked and listed first, then by name, A-Z or with sortOrder 2 Z-A, filtered by search), the
 * students of a course or batch, and live sessions, which are created,
 * updated, started and ended in that order. Seeded from stubs/data/live.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class LiveRoutes {
    static JsonArray courses;
    static JsonArray sessions;

    static void register(StubServer server) {
        JsonObject seed = StubServer.seed("live").getAsJsonObject();
        courses = seed.getAsJsonArray("courses");
        sessions = seed.getAsJsonArray("sessions");

        server.route("GET", "/v2/courses/list", call -> {
            call.user();
            Set<Integer> selected = new HashSet<>();
            for (String id : call.query("selectedCourses").replaceAll("[\\[\\]]", "").split(","))
                if (!id.isEmpty()) selected.add(Integer.parseInt(id));
            String search = call.query("search") == null ? "" : call.query("search").toLowerCase();
            Comparator<JsonObject> byName = Comparator.comparing(course -> course.get("name").getAsString());
            if ("2".equals(call.query("sortOrder"))) byName = byName.reversed();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement each : courses) {
                JsonObject course = new JsonObject();
                course.add("courseId", each.getAsJsonObject().get("courseId"));
                course.add("name", each.getAsJsonObject().get("name"));
                course.addProperty("isSelected", selected.contains(course.get("courseId").getAsInt()) ? 1 : 0);
                if (course.get("name").getAsString().toLowerCase().contains(search)) found.add(course);
            }
            found.sort(Comparator.<JsonObject>comparingInt(course -> -course.get("isSelected").getAsInt()).thenComparing(byName));
            JsonObject page = new JsonObject();
            page.add("liveCourseListModel", call.page(found));
            JsonObject response = new JsonObject();
            response.add("courseListModel", page);
            return response;
        });
        server.route("GET", "/v2/course/students/{courseId}", call -> {
            call.user();
            for (JsonElement course : courses)
                if (course.getAsJsonObject().get("courseId").getAsString().equals(call.path("courseId")))
                    return students(course.getAsJsonObject().getAsJsonArray("students"), call);
            throw new StubServer.Failure(404, "There is no course with the id " + call.path("courseId"));
        });
        server.route("GET", "/v2/batches/{batchCode}/students", call -> {
            call.user();
            return students(BatchRoutes.byCode(call.path("batchCode")).getAsJsonArray("students"), call);
        });
        server.route("POST", "/v2/live/classes/createSession", call -> {
            call.user();
            JsonObject session = session(call.body().get("liveSessionId").getAsInt());
            if (session.get("created").getAsBoolean() && !call.body().has("isExistingSession"))
                throw new StubServer.Failure(409, "This live session is already set up");
            session.addProperty("created", true);
            return message("success", "Live session set up");
        });
        server.route("PATCH", "/v2/live/classes/createSession", call -> {
            call.user();
            JsonObject session = session(call.body().get("liveSessionId").getAsInt());
            if (!session.get("created").getAsBoolean())
                throw new StubServer.Failure(400, "Set up the live session before updating it");
            return message("success", "Live session updated");
        });
        server.route("PATCH", "/v2/live/classes/session/start/{sessionId}", call -> {
            call.user();
            JsonObject session = session(Integer.parseInt(call.path("sessionId")));
            if (!session.get("created").getAsBoolean())
                throw new StubServer.Failure(400, "Set up the live session before starting it");
            if (session.get("status").getAsString().equals("ended"))
                throw new StubServer.Failure(400, "This live session has ended");
            session.addProperty("status", "live");
            return message("live", "You are live");
        });
        server.route("PATCH", "/v2/live/classes/session/end/{sessionId}", call -> {
            call.user();
            JsonObject session = session(Integer.parseInt(call.path("sessionId")));
            if (!session.get("status").getAsString().equals("live"))
                throw new StubServer.Failure(400, "This live session is not live");
            session.addProperty("status", "ended");
            JsonObject data = new JsonObject();
            data.add("shareabilityDialog", UserRoutes.org.getAsJsonArray("appSharingDataList").get(0));
            JsonObject response = message("success", "Live session ended");
            response.add("responseData", data);
            return response;
        });
    }

    private static JsonObject session(int id) {
        for (JsonElement session : sessions)
            if (session.getAsJsonObject().get("id").getAsInt() == id) return session.getAsJsonObject();
        throw new StubServer.Failure(404, "There is no live session with the id " + id);
    }

    private static JsonObject students(JsonArray students, StubServer.Call call) {
        String search = call.query("search") == null ? "" : call.query("search").toLowerCase();
        List<JsonElement> found = new ArrayList<>();
        if (students != null) for (JsonElement student : students)
            if (student.getAsJsonObject().get("name").getAsString().toLowerCase().contains(search)) found.add(student);
        JsonObject list = new JsonObject();
        list.add("students", call.page(found));
        JsonObject response = new JsonObject();
        response.add("studentsList", list);
        return response;
    }

    private static JsonObject message(String status, String text) {
        JsonObject response = new JsonObject();
        response.addProperty("status", status);
        response.addProperty("message", text);
        return response;
    }
}
