/*
 * Stand-in backend area (see StubServer): the checkout's payloads for the payment SDK. Each signed
 * payload is for a new order of the signed-in user (its amount is the course's price in paise),
 * signed with this server's key: signature is the Base64 HMAC-SHA256 of signaturePayload. An order is
 * paid only when the payment service (the SDK stand-in) tells this server that it charged it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class PaymentRoutes {
    static final String SERVICE = "in.dortarix.payments";
    static final JsonArray orders = new JsonArray();
    private static final byte[] key = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    private static JsonObject seed;

    static void register(StubServer server) {
        seed = StubServer.seed("payments").getAsJsonObject();
        server.route("GET", "/v2/course/cart/initiatePayload", call -> {
            JsonObject payload = new JsonObject();
            payload.addProperty("action", "initiate");
            return signed(payload, call.user());
        });
        server.route("POST", "/v2/course/cart/signedPayload", call -> {
            JsonObject user = call.user();
            JsonObject body = call.body();
            if (!body.has("courseId")) throw new StubServer.Failure(400, "courseId is required");
            JsonObject course = StubServer.byId(seed.getAsJsonArray("courses"), body.get("courseId").getAsInt());
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "ORD" + (1000 + orders.size() + 1));
            order.addProperty("userId", user.getAsJsonObject("details").getAsJsonObject("user").get("id").getAsInt());
            order.addProperty("courseId", course.get("id").getAsInt());
            order.addProperty("amount", course.get("price").getAsLong());
            orders.add(order);
            JsonObject payload = new JsonObject();
            payload.addProperty("action", "paymentPage");
            payload.addProperty("orderId", order.get("orderId").getAsString());
            payload.addProperty("amount", order.get("amount").getAsLong());
            return signed(payload, user);
        });
    }

    /** The order with this id, or null. */
    static JsonObject order(String orderId) {
        for (JsonElement order : orders)
            if (order.getAsJsonObject().get("orderId").getAsString().equals(orderId)) return order.getAsJsonObject();
        return null;
    }

    /** Called by the payment service when it has charged the order, as a gateway tells the merchant's server. */
    public static void charged(String orderId) {
        JsonObject order = order(orderId);
        if (order != null) order.addProperty("paid", true);
    }

    /** {"data": {requestId, service, payload}}, the payload's fields signed with the user's and merchant's ids. */
    private static JsonObject signed(JsonObject payload, JsonObject user) {
        JsonObject signedFields = payload.deepCopy();
        signedFields.addProperty("merchantId", seed.get("merchantId").getAsString());
        signedFields.add("customerId", user.getAsJsonObject("details").getAsJsonObject("user").get("id"));
        signedFields.addProperty("timestamp", System.currentTimeMillis());
        String text = StubServer.GSON.toJson(signedFields);
        payload.addProperty("signaturePayload", text);
        payload.addProperty("signature", hmac(text));
        JsonObject data = new JsonObject();
        data.addProperty("requestId", UUID.randomUUID().toString());
        data.addProperty("service", SERVICE);
        data.add("payload", payload);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    private static String hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
