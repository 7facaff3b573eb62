// Server stand-in for the app's servers (backend.example, courier.example, scanner.example, ward.example,
// chat.example), which can't be had. README:
//
// Running it
//   StandInServer.start() starts one HTTP server on 127.0.0.1 (ephemeral port) and sets the system property
//   "daywork.server" to its base URL (http://127.0.0.1:<port>). While that property is set, the app's OkHttp
//   client sends every request for those hosts here, same path and query, with the header
//   "X-Stand-In-Host: <original host>"; the Authorization header holds "Bearer stand-in-token:<uid>"
//   (the Firebase Auth stand-in's ID token). stop() ends it and clears the property; reset() puts the store
//   back to its data files and forgets recorded requests (the SDK stand-ins reset with standin.StandIns.reset()).
//
// Adding endpoints (each part its own file)
//   Write stubs/server/java/standin/server/<Part>Routes.java with
//       static void register(Router router) {
//           router.get(Hosts.BACKEND, "/v2/workcategory/list/{lang}", call -> ...);
//           router.post(Hosts.WARD, "/hospital-case/claim", call -> ...);
//       }
//   and add one line for it to Routes.registerAll. A handler gets a Call: call.param("lang"), call.query("x"),
//   call.header("h"), call.jsonObject() / call.body(RequestClass.class), call.requireUid() (401 without a valid
//   token), call.store(), call.data(). It returns a Reply (Reply.json(status, body), Reply.error(status,
//   message), Reply.bytes(...)), a byte[], null (204) or any object / JsonElement (JSON, 200); it may throw
//   HttpError(status, message). A request no route matches gets 404 and a line on stderr.
//
// Data (stubs/server/data, on the test class path under "stand-in/")
//   call.data().json("path.json") / text / bytes read data files; "{{server}}" in them becomes the base URL.
//   call.store().table("works") is a table of JSON objects seeded from data/tables/works.json; insert, update,
//   upsert, remove, where, find change and read it, so what the app sends comes back until reset().
//   Served files: GET /stand-in/files/<path> answers data/files/<path>; GET /stand-in/storage/<path> answers the
//   Firebase Storage stand-in's file at <path> (its download URLs point there), else data/storage/<path>.
//
// The app's endpoints (all 137 of ApiService) are answered by one file per area, each saying at its top which
// tables it uses and which refusal codes it gives: AuthRoutes, WorkRoutes (+ Works, FullTime), AttendanceRoutes,
// ChatRoutes, ResumeRoutes, ProfileRoutes, DeliveryRoutes, NotificationRoutes, AppConfigRoutes; Api holds the answer
// shapes ({"apiVersion","data":{title,description,item|items}} / {"apiVersion","error":{code,message}}, HTTP 200) and
// Users the per-user rows ("uid"; "*" template rows are copied for each user on first use). Seeded people:
// "demo-user" (profile, records, bank, ID card, resume), "seed-worker-1", "seed-worker-2"; any other uid starts with
// no profile (v2/user/get answers success:false until user/create). A test seeds or reads state through
// StandInServer.store().table(...) (e.g. approve a registration: table("userWorks").update("userWorkID", id,
// r -> r.addProperty("workStatusID", 3)); read an OTP code: table("otps").find("publicNumber", ...)).
//
// Checking what the app sent
//   StandInServer.requests() lists every request (RecordedRequest: host, method, path, query, headers, body,
//   uid, status), oldest first; requests(method, path) filters them; clearRequests() forgets them.
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import standin.StandIns;

public final class StandInServer {
    /** System property holding the base URL while the server runs. */
    public static final String PROPERTY = "daywork.server";
    /** Header naming the host a request was meant for. */
    public static final String HOST_HEADER = "X-Stand-In-Host";
    public static final Gson GSON = new Gson();

    private static StandInServer running;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String baseUrl;
    final Router router = new Router();
    final Data data;
    final Store store;
    private final List<RecordedRequest> records = new ArrayList<>();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        data = new Data(baseUrl);
        store = new Store(data);
        StaticFiles.register(router);
        Routes.registerAll(router);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server (once; later calls answer the running one) and sets the daywork.server property. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("cannot start the server stand-in", e);
            }
            System.setProperty(PROPERTY, running.baseUrl);
        }
        return running;
    }

    /** Stops the server and clears the daywork.server property. */
    public static synchronized void stop() {
        if (running == null) return;
        running.http.stop(0);
        running.executor.shutdownNow();
        running = null;
        System.clearProperty(PROPERTY);
    }

    /** The store back to its data files; recorded requests forgotten. */
    public static synchronized void reset() {
        if (running == null) return;
        running.store.reset();
        clearRequests();
    }

    /** The running server; fails when it was not started. */
    public static synchronized StandInServer get() {
        if (running == null) throw new IllegalStateException("StandInServer.start() was not called");
        return running;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public static Store store() {
        return get().store;
    }

    public static Data data() {
        return get().data;
    }

    /** Every request so far, oldest first. */
    public static List<RecordedRequest> requests() {
        StandInServer server = get();
        synchronized (server.records) {
            return new ArrayList<>(server.records);
        }
    }

    /** The requests with this method and path (leading/trailing slashes don't matter). */
    public static List<RecordedRequest> requests(String method, String path) {
        List<RecordedRequest> out = new ArrayList<>();
        String wanted = Router.normalize(path);
        for (RecordedRequest r : requests()) {
            if (r.method.equalsIgnoreCase(method) && Router.normalize(r.path).equals(wanted)) out.add(r);
        }
        return out;
    }

    public static void clearRequests() {
        StandInServer server = get();
        synchronized (server.records) {
            server.records.clear();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String host = exchange.getRequestHeaders().getFirst(HOST_HEADER);
            host = host == null ? "" : host.trim().toLowerCase().replaceFirst(":\\d+$", "");
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            byte[] body = readAll(exchange.getRequestBody());
            Call call = new Call(this, host, method, path, rawQuery, headers, body);

            Reply reply;
            // Changes run one at a time under the store's lock, so a route's check-then-change (a free seat,
            // enough coins, an unclaimed order) holds against concurrent requests, and whoever reads the store
            // sees a change only once its request is recorded.
            boolean change = !"GET".equals(method) && !"HEAD".equals(method);
            synchronized (change ? store : new Object()) {
                Router.Match match = router.find(host, method, path);
                if (match == null) {
                    System.err.println("[stand-in server] no route for " + method + " " + (host.isEmpty() ? "(no host)" : host) + path);
                    reply = Reply.error(404, "no stand-in route for " + method + " " + host + path);
                } else {
                    call.setParams(match.params);
                    try {
                        reply = Reply.of(match.handler.handle(call));
                    } catch (HttpError e) {
                        reply = e.reply;
                    } catch (Exception | AssertionError e) {
                        System.err.println("[stand-in server] " + method + " " + host + path + " failed:");
                        e.printStackTrace();
                        reply = Reply.error(500, String.valueOf(e));
                    }
                }
                synchronized (records) {
                    records.add(new RecordedRequest(host, method, path, rawQuery, headers,
                            new String(body, StandardCharsets.UTF_8), StandIns.uidFromToken(headers.get("authorization")), reply.status));
                }
            }
            send(exchange, reply);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        if (reply.contentType != null) headers.set("Content-Type", reply.contentType);
        boolean noBody = reply.body.length == 0 || reply.status == 204 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
        if (!noBody) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
