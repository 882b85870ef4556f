/*
 * Stand-in backend area (see StubServer): the enquiries (leads) of tutors, which a tutor sees for
 * themself and for the tutors they look after as a caretaker, filtered and paged.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class EnquiryRoutes {
    private static JsonObject seed;

    static void register(StubServer server) {
        seed = StubServer.seed("enquiry").getAsJsonObject();
        server.route("GET", "/v2/enquiry/caretaker/tutors", call -> {
            JsonObject response = new JsonObject();
            response.add("data", caretakerTutors(call.user()));
            return response;
        });
        server.route("GET", "/v2/enquiries", EnquiryRoutes::enquiries);
    }

    private static JsonArray caretakerTutors(JsonObject user) {
        JsonArray ids = seed.getAsJsonObject("caretakers").getAsJsonArray(
                user.getAsJsonObject("details").getAsJsonObject("user").get("id").getAsString());
        JsonArray tutors = new JsonArray();
        for (JsonElement tutor : seed.getAsJsonArray("tutors"))
            if (ids != null && ids.contains(tutor.getAsJsonObject().get("id"))) tutors.add(tutor);
        return tutors;
    }

    /** The enquiries of the tutors the user may see that match every filter sent, a page of them. */
    private static Object enquiries(StubServer.Call call) {
        JsonObject user = call.user();
        Set<Integer> visible = new HashSet<>();
        JsonElement ownId = user.getAsJsonObject("details").get("tutorId");
        if (ownId != null) visible.add(ownId.getAsInt());
        for (JsonElement tutor : caretakerTutors(user)) visible.add(tutor.getAsJsonObject().get("id").getAsInt());
        String tutorId = call.query("tutorId");
        if (tutorId != null && !visible.contains(Integer.parseInt(tutorId)))
            throw new StubServer.Failure(404, "No such tutor");
        String search = call.query("search");
        String from = call.query("startDate");
        String to = call.query("endDate");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : seed.getAsJsonArray("enquiries")) {
            JsonObject enquiry = element.getAsJsonObject();
            int tutor = enquiry.get("tutorId").getAsInt();
            String date = enquiry.get("createdAt").getAsString().substring(0, 10);
            if (visible.contains(tutor) && (tutorId == null || tutor == Integer.parseInt(tutorId))
                    && (search == null || enquiry.get("name").getAsString().toLowerCase().contains(search.toLowerCase()))
                    && (from == null || date.compareTo(from) >= 0) && (to == null || date.compareTo(to) <= 0)
                    && oneOf(call, "status", enquiry, "status") && oneOf(call, "followUpType", enquiry, "followUpType")
                    && oneOf(call, "source", enquiry, "source") && oneOf(call, "activitystatus", enquiry, "activityStatus")
                    && oneOf(call, "assignedLead", enquiry, "assignedLead") && oneOf(call, "subject", enquiry, "subjectId"))
                found.add(enquiry);
        }
        JsonObject data = new JsonObject();
        data.add("enquiries", call.page(found));
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    /** Whether the enquiry's field is in the comma list sent under key, or nothing was sent. */
    private static boolean oneOf(StubServer.Call call, String key, JsonObject enquiry, String field) {
        String wanted = call.query(key);
        return wanted == null || Arrays.asList(wanted.split(",")).contains(enquiry.get(field).getAsString());
    }
}
