// Server stand-in: the group chat's socket at chat.example (path /socket), a real socket.io peer (io.socket's
// socket.io-server on Jetty, Engine.IO v4 / Socket.IO v4 as the app's socket.io-client 2.0.1 speaks).
//
// It runs on its own loopback port, started with the server stand-in (ChatRoutes.register), and sets the system
// property "daywork.socket" to its base URL; the app's redirect sends chat.example there. It relays what the app
// emits: "join-group" {username, work_id, role_type} joins the room of the work (the others in it get a system
// join_group message on "chat"), "leave-group" {work_id} leaves it, "sendMessage" {x_request_id, message, work_id,
// message_type, user_id, sender_name, sender_role, chat_group_channel_id, file_name} is stored in the table
// chatGroupMessages (with created_at, so older messages load through v6/chatgroup/list) and sent on "chat" to
// everyone in the room. A test sends a message of another member with ChatSocket.post(row) and sees who is in a
// work's room with ChatSocket.inRoom(workId).
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.server.NativeWebSocketServletContainerInitializer;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeFilter;
import org.json.JSONObject;

public final class ChatSocket {
    /** System property holding the socket peer's base URL while it runs. */
    public static final String PROPERTY = "daywork.socket";

    private static ChatSocket running;

    /** Socket ids in each room, as joined and left (the library's own room maps are not thread-safe to read). */
    private static final Map<String, Set<String>> ROOMS = new ConcurrentHashMap<>();

    private final Server jetty;
    private final SocketIoNamespace namespace;

    private ChatSocket() throws Exception {
        if (System.getProperty("org.eclipse.jetty.LEVEL") == null) System.setProperty("org.eclipse.jetty.LEVEL", "WARN");
        System.setProperty("org.eclipse.jetty.util.log.announce", "false");
        EngineIoServer engine = new EngineIoServer(EngineIoServerOptions.newFromDefault().setPingInterval(5000).setPingTimeout(5000));
        namespace = new SocketIoServer(engine).namespace("/");
        namespace.on("connection", args -> listen((SocketIoSocket) args[0]));

        jetty = new Server(new InetSocketAddress("127.0.0.1", 0));
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setContextPath("/");
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest request, HttpServletResponse response) throws IOException {
                engine.handleRequest(new HttpServletRequestWrapper(request) {
                    @Override
                    public boolean isAsyncSupported() {
                        return false;
                    }
                }, response);
            }
        }), "/socket/*");
        NativeWebSocketServletContainerInitializer.configure(context, (servletContext, webSockets) ->
                webSockets.addMapping("/socket/*", (request, response) -> new JettyWebSocketHandler(engine)));
        WebSocketUpgradeFilter.configure(context);
        jetty.setHandler(context);
        jetty.start();
    }

    /** Starts the peer once and sets the daywork.socket property. */
    static synchronized void start() {
        if (running == null) {
            try {
                running = new ChatSocket();
            } catch (Exception e) {
                throw new IllegalStateException("cannot start the chat socket stand-in", e);
            }
        }
        System.setProperty(PROPERTY, "http://127.0.0.1:" + running.jetty.getURI().getPort());
    }

    private static String room(Object workId) {
        return "work-" + workId;
    }

    private static JsonObject json(Object arg) {
        return arg == null ? new JsonObject() : JsonParser.parseString(arg.toString()).getAsJsonObject();
    }

    /** The org.json form the socket library sends. */
    private static JSONObject org(JsonObject o) {
        try {
            return new JSONObject(o.toString());
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private void listen(SocketIoSocket socket) {
        socket.on("join-group", args -> {
            JsonObject join = json(args.length > 0 ? args[0] : null);
            String workId = Api.str(join, "work_id", "");
            socket.joinRoom(room(workId));
            ROOMS.computeIfAbsent(room(workId), r -> ConcurrentHashMap.newKeySet()).add(socket.getId());
            JsonObject joined = new JsonObject();
            joined.addProperty("message", Api.str(join, "username", "") + " joined");
            joined.addProperty("work_id", Api.i(join, "work_id", 0));
            joined.addProperty("message_type", "text");
            joined.addProperty("sender_role", "system");
            joined.addProperty("system_type", "join_group");
            JsonObject channel = channelOfWork(Api.i(join, "work_id", 0));
            if (channel != null) joined.addProperty("chat_group_channel_id", Api.i(channel, "chatGroupChannelID", 0));
            joined.addProperty("created_at", Api.now());
            socket.broadcast(room(workId), "chat", org(joined));
        });
        socket.on("leave-group", args -> {
            String room = room(Api.str(json(args.length > 0 ? args[0] : null), "work_id", ""));
            socket.leaveRoom(room);
            ROOMS.getOrDefault(room, Set.of()).remove(socket.getId());
        });
        socket.on("disconnect", args -> ROOMS.values().forEach(ids -> ids.remove(socket.getId())));
        socket.on("sendMessage", args -> post(json(args.length > 0 ? args[0] : null)));
    }

    /** How many sockets are in the room of [workId]. */
    public static int inRoom(int workId) {
        return ROOMS.getOrDefault(room(workId), Set.of()).size();
    }

    private static JsonObject channelOfWork(int workId) {
        return StandInServer.store().table("chatGroupChannels").find("workID", workId);
    }

    /**
     * Stores a message as the socket server does (ids as numbers, created_at now unless given) and sends it on
     * "chat" to the room of its work; answers the stored row.
     */
    public static JsonObject post(JsonObject message) {
        JsonObject row = message.deepCopy();
        int workId = Api.i(row, "work_id", 0);
        row.addProperty("work_id", workId);
        if (Api.has(row, "chat_group_channel_id")) {
            row.addProperty("chat_group_channel_id", Api.i(row, "chat_group_channel_id", 0));
        } else {
            JsonObject channel = channelOfWork(workId);
            if (channel != null) row.addProperty("chat_group_channel_id", Api.i(channel, "chatGroupChannelID", 0));
        }
        if (!Api.has(row, "created_at")) row.addProperty("created_at", Api.now());
        StandInServer.store().table("chatGroupMessages").insert(row);
        if (running != null) running.namespace.broadcast(room(workId), "chat", org(row));
        return row;
    }
}
