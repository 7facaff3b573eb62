// Server stand-in: a request as it arrived, and the status it got, for tests to check what the app sent.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.Map;

public final class RecordedRequest {
    public final String host;
    public final String method;
    public final String path;
    /** The raw query string, or null. */
    public final String query;
    /** Header names in lower case. */
    public final Map<String, String> headers;
    public final String body;
    /** The caller's uid read from its token, or null. */
    public final String uid;
    public final int status;

    RecordedRequest(String host, String method, String path, String query, Map<String, String> headers, String body, String uid, int status) {
        this.host = host;
        this.method = method;
        this.path = path;
        this.query = query;
        this.headers = headers;
        this.body = body;
        this.uid = uid;
        this.status = status;
    }

    /** The body as JSON, or null when empty. */
    public JsonElement json() {
        return body.trim().isEmpty() ? null : JsonParser.parseString(body);
    }

    @Override
    public String toString() {
        return method + " " + host + path + (query == null ? "" : "?" + query) + " -> " + status
                + (body.isEmpty() ? "" : " " + (body.length() > 300 ? body.substring(0, 300) + "..." : body));
    }
}
