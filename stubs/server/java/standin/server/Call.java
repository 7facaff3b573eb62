// Server stand-in: one request as a route sees it: host, method, path, path parameters, query, headers, body,
// the caller's uid, and the store and data files.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import standin.StandIns;

public final class Call {
    /** The app's original host (X-Stand-In-Host header), lower case; "" when the request had none. */
    public final String host;
    public final String method;
    /** The decoded path, e.g. "/v2/workcategory/list/th". */
    public final String path;

    private final StandInServer server;
    private final Map<String, List<String>> query;
    private final Map<String, String> headers;
    private final byte[] body;
    private Map<String, String> params = Collections.emptyMap();

    Call(StandInServer server, String host, String method, String path, String rawQuery, Map<String, String> headers, byte[] body) {
        this.server = server;
        this.host = host;
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body;
    }

    void setParams(Map<String, String> params) {
        this.params = params;
    }

    /** A path parameter of the route's pattern ("{lang}" -> param("lang"); "**" -> param("**")). */
    public String param(String name) {
        return params.get(name);
    }

    /** The first value of a query parameter, or null. */
    public String query(String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    public List<String> queryAll(String name) {
        List<String> values = query.get(name);
        return values == null ? Collections.<String>emptyList() : values;
    }

    /** A request header (name in any case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    public byte[] bodyBytes() {
        return body;
    }

    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The JSON body, or null when the body is empty. */
    public JsonElement json() {
        String text = bodyText().trim();
        return text.isEmpty() ? null : JsonParser.parseString(text);
    }

    /** The JSON body as an object (empty when there is no body). */
    public JsonObject jsonObject() {
        JsonElement json = json();
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body mapped onto a type (e.g. the app's request class). */
    public <T> T body(Type type) {
        return StandInServer.GSON.fromJson(bodyText(), type);
    }

    /** The caller's uid from the Authorization header ("Bearer stand-in-token:<uid>"), or null. */
    public String uid() {
        return StandIns.uidFromToken(header("Authorization"));
    }

    /** The caller's uid; answers 401 when the request carries no valid token. */
    public String requireUid() {
        String uid = uid();
        if (uid == null) throw new HttpError(401, "missing or invalid Authorization token");
        return uid;
    }

    public Store store() {
        return server.store;
    }

    public Data data() {
        return server.data;
    }

    /** The server's base URL, e.g. "http://127.0.0.1:40123". */
    public String baseUrl() {
        return server.baseUrl();
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return out;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            List<String> values = out.get(name);
            if (values == null) {
                values = new ArrayList<>();
                out.put(name, values);
            }
            values.add(value);
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
