/*
 * Stand-in for the app's backend (the servers behind CredentialProvider's urls), which can't be had:
 * a small HTTP server on this machine's loopback. Its state is in memory, seeded from the JSON files
 * in stubs/data/ (one per area); calls that create, edit or delete change it, and answers are read
 * from it. Errors are answered as {"message": "..."} with their HTTP status.
 *
 * Start: StubServer.start() (idempotent) takes a free port and sets the system property
 * valmera.server_url, which CredentialProvider reads, so RetrofitModule's services reach it.
 *
 * Areas: each area keeps its routes in its own file here, a class with
 *     static void register(StubServer server) { server.route("GET", "/v2/things/{id}", call -> ...); }
 * and is added with one line to AREAS below. Call gives the path and query values, the body, the
 * headers and the signed-in user (the seeded user whose token came in x-access-token).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class StubServer {

    private static final List<Consumer<StubServer>> AREAS = List.of(
            UserRoutes::register,
            ContentRoutes::register,
            MarketingRoutes::register,
            PaymentRoutes::register,
            LiveRoutes::register,
            BatchRoutes::register,
            ChatRoutes::register,
            EnquiryRoutes::register,
            HomeRoutes::register
    );

    public static final Gson GSON = new Gson();
    private static StubServer running;

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();

    /** Returned by a handler for a call it leaves to the next route of the same method and path. */
    public static final Object NEXT = new Object();

    /** Answers one call: the returned object is sent as JSON (a byte[] as it is) with status 200. */
    public interface Handler {
        Object handle(Call call);
    }

    /** Thrown by a handler to answer with an error status and message. */
    public static final class Failure extends RuntimeException {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.parts = path.replaceAll("^/+", "").split("/");
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || parts.length != path.length) return null;
            Map<String, String> values = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) values.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return values;
        }
    }

    /** One incoming call, as a handler sees it. */
    public static final class Call {
        private final HttpExchange exchange;
        private final Map<String, String> pathValues;
        private final Map<String, String> query = new HashMap<>();
        private final String body;

        Call(HttpExchange exchange, Map<String, String> pathValues, String body) {
            this.exchange = exchange;
            this.pathValues = pathValues;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
            }
            this.body = body;
        }

        public String path(String name) {
            return pathValues.get(name);
        }

        public String query(String name) {
            return query.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String text() {
            return body;
        }

        public JsonObject body() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        /** The items from the query's offset on, at most its limit. */
        public JsonArray page(List<? extends JsonElement> items) {
            return StubServer.page(items, Integer.parseInt(query("offset")), Long.parseLong(query("limit")));
        }

        /** The seeded user whose token came in x-access-token; 401 otherwise. */
        public JsonObject user() {
            JsonObject user = userWithToken(header("x-access-token"));
            if (user == null) throw new Failure(401, "Your session has expired, please log in again");
            return user;
        }
    }

    /** The items from offset on, at most limit of them. */
    public static JsonArray page(List<? extends JsonElement> items, int offset, long limit) {
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + limit); i++) page.add(items.get(i));
        return page;
    }

    /** A success answer with its message. */
    static JsonObject ok(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("status", 1);
        response.addProperty("message", message);
        return response;
    }

    /** The seeded user with this token, or null. */
    public static JsonObject userWithToken(String token) {
        for (JsonElement user : UserRoutes.users)
            if (user.getAsJsonObject().get("token").getAsString().equals(token)) return user.getAsJsonObject();
        return null;
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
    }

    /** Starts the server once (later calls return the same url) and points the app at it. */
    public static synchronized String start() {
        if (running == null) {
            try {
                StubServer server = new StubServer();
                for (Consumer<StubServer> area : AREAS) area.accept(server);
                server.http.start();
                running = server;
            } catch (IOException e) {
                throw new IllegalStateException("The stub server did not start", e);
            }
        }
        String url = "http://localhost:" + running.http.getAddress().getPort() + "/";
        System.setProperty("valmera.server_url", url);
        return url;
    }

    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** The seed of an area: stubs/data/NAME.json. */
    public static JsonElement seed(String name) {
        Path file = Paths.get(System.getProperty("basedir", "."), "stubs", "data", name + ".json");
        try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("No seed " + file, e);
        }
    }

    /** The element of a seeded array whose "id" is id; 404 otherwise. */
    public static JsonObject byId(JsonArray items, int id) {
        for (JsonElement item : items)
            if (item.getAsJsonObject().get("id").getAsInt() == id) return item.getAsJsonObject();
        throw new Failure(404, "Not found");
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+", "").split("/");
            answer = null;
            boolean found = false;
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (Route route : routes) {
                Map<String, String> values = route.match(exchange.getRequestMethod(), path);
                if (values == null) continue;
                answer = route.handler.handle(new Call(exchange, values, body));
                if (answer == NEXT) continue;
                found = true;
                break;
            }
            if (!found) throw new Failure(404, "No such endpoint: " + exchange.getRequestURI().getPath());
        } catch (Failure f) {
            status = f.status;
            JsonObject error = new JsonObject();
            error.addProperty("message", f.getMessage());
            answer = error;
        } catch (RuntimeException e) {
            status = 500;
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e));
            answer = error;
        }
        boolean file = answer instanceof byte[];
        byte[] bytes = file ? (byte[]) answer : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
