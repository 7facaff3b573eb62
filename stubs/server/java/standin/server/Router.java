// Server stand-in: the route table, by (host, method, path pattern). A pattern is a path whose segments are
// literals, "{name}" (one segment, read with Call.param("name")) or a final "**" (the rest, Call.param("**")).
// Leading/trailing slashes don't matter. A route with more literal segments wins; the same route twice is an error.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Router {
    private static final class Route {
        final String method;
        final String host;
        final String pattern;
        final String[] segments;
        final Handler handler;
        final int literals;

        Route(String method, String host, String pattern, Handler handler) {
            this.method = method;
            this.host = host;
            this.pattern = normalize(pattern);
            this.segments = split(this.pattern);
            this.handler = handler;
            int n = 0;
            for (String s : segments) if (!s.startsWith("{") && !s.equals("**")) n++;
            this.literals = n;
        }
    }

    /** A found route and the path parameters it read. */
    static final class Match {
        final Handler handler;
        final Map<String, String> params;

        Match(Handler handler, Map<String, String> params) {
            this.handler = handler;
            this.params = params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router get(String host, String pattern, Handler handler) {
        return route("GET", host, pattern, handler);
    }

    public Router post(String host, String pattern, Handler handler) {
        return route("POST", host, pattern, handler);
    }

    public Router put(String host, String pattern, Handler handler) {
        return route("PUT", host, pattern, handler);
    }

    public Router patch(String host, String pattern, Handler handler) {
        return route("PATCH", host, pattern, handler);
    }

    public Router delete(String host, String pattern, Handler handler) {
        return route("DELETE", host, pattern, handler);
    }

    public synchronized Router route(String method, String host, String pattern, Handler handler) {
        Route route = new Route(method.toUpperCase(), host.toLowerCase(), pattern, handler);
        for (Route r : routes) {
            if (r.method.equals(route.method) && r.host.equals(route.host) && r.pattern.equals(route.pattern)) {
                throw new IllegalStateException("route registered twice: " + method + " " + host + " /" + route.pattern);
            }
        }
        routes.add(route);
        return this;
    }

    synchronized Match find(String host, String method, String path) {
        String[] parts = split(normalize(path));
        Route best = null;
        Map<String, String> bestParams = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || !(r.host.equals(Hosts.ANY) || r.host.equalsIgnoreCase(host))) continue;
            Map<String, String> params = match(r.segments, parts);
            if (params != null && (best == null || r.literals > best.literals)) {
                best = r;
                bestParams = params;
            }
        }
        return best == null ? null : new Match(best.handler, bestParams);
    }

    private static Map<String, String> match(String[] pattern, String[] path) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.equals("**") && i == pattern.length - 1) {
                StringBuilder rest = new StringBuilder();
                for (int j = i; j < path.length; j++) rest.append(j > i ? "/" : "").append(path[j]);
                params.put("**", rest.toString());
                return params;
            }
            if (i >= path.length) return null;
            if (p.startsWith("{") && p.endsWith("}")) params.put(p.substring(1, p.length() - 1), path[i]);
            else if (!p.equals(path[i])) return null;
        }
        return pattern.length == path.length ? params : null;
    }

    static String normalize(String path) {
        StringBuilder out = new StringBuilder();
        for (String part : path.trim().split("/")) {
            if (part.isEmpty()) continue;
            if (out.length() > 0) out.append('/');
            out.append(part);
        }
        return out.toString();
    }

    private static String[] split(String normalized) {
        return normalized.isEmpty() ? new String[0] : normalized.split("/");
    }
}
