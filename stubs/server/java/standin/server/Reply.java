// Server stand-in: an HTTP answer (status, content type, body).
package standin.server;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

public final class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** The object (or JsonElement) as JSON, status 200. */
    public static Reply json(Object body) {
        return json(200, body);
    }

    public static Reply json(int status, Object body) {
        return rawJson(status, StandInServer.GSON.toJson(body));
    }

    /** JSON text as it is. */
    public static Reply rawJson(int status, String json) {
        return new Reply(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** {"message": message} with the status. */
    public static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return json(status, body);
    }

    /** No body. */
    public static Reply status(int status) {
        return new Reply(status, null, new byte[0]);
    }

    public static Reply bytes(byte[] body, String contentType) {
        return new Reply(200, contentType, body);
    }

    public static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** A handler's return value as a reply (see Handler). */
    static Reply of(Object result) {
        if (result == null) return status(204);
        if (result instanceof Reply) return (Reply) result;
        if (result instanceof byte[]) return bytes((byte[]) result, "application/octet-stream");
        return json(result);
    }

    /** The content type of a file name's extension. */
    public static String contentTypeOf(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".svg")) return "image/svg+xml";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }

    /** The body as text (for JSON and text replies). */
    public String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    public int status() {
        return status;
    }
}
