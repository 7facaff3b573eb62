// Server stand-in: thrown by a handler (or Call.requireUid) to answer with an error status and a JSON message.
package standin.server;

public class HttpError extends RuntimeException {
    final Reply reply;

    public HttpError(int status, String message) {
        super(status + " " + message);
        this.reply = Reply.error(status, message);
    }

    public HttpError(Reply reply) {
        super("HTTP " + reply.status);
        this.reply = reply;
    }
}
