// Server stand-in: what a route does with a call. Return a Reply, a byte[] (sent as is), null (204 No Content)
// or any other object / JsonElement (sent as JSON, status 200). Throw HttpError for an error status.
package standin.server;

public interface Handler {
    Object handle(Call call) throws Exception;
}
