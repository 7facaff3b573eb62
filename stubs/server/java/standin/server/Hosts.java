// Server stand-in: the hosts the app talks to (the X-Stand-In-Host header of each request names one).
package standin.server;

public final class Hosts {
    /** The main API (ApiService's relative endpoints). */
    public static final String BACKEND = "backend.example";
    /** Courier deliveries. */
    public static final String COURIER = "courier.example";
    /** ID card and bank book reading. */
    public static final String SCANNER = "scanner.example";
    /** Hospital porter cases. */
    public static final String WARD = "ward.example";
    /** Group chat (socket.io; HTTP requests to it also arrive here). */
    public static final String CHAT = "chat.example";
    /** A route for every host, also for requests without X-Stand-In-Host (e.g. image loads of served files). */
    public static final String ANY = "*";

    private Hosts() {}
}
