// Stand-in for the help-desk server (the portal REST API under /portal/api/ that the SDK's
// ZohoDeskNetworkInterface and ZohoDeskInitNetworkInterface call). Loopback only, seeded from seed.json.
package deskserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Seed strings may start with "{base}/", which answers carry as this server's base URL. */
public final class DeskServer {
    public static final String API = "/portal/api/";
    public static final Path DEFAULT_SEED = Paths.get("stubs", "deskserver", "seed.json");

    /** USER: the SDK sends the call only when signed in (sendAuthenticatedAPI); OPTIONAL: a token
     *  may come along and must then be valid; GUEST: no token is looked at. */
    enum Access { GUEST, OPTIONAL, USER }

    interface Handler { Object handle(Req req) throws Exception; }

    static final class Route {
        final String method; final Pattern pattern; final Access access; final Handler handler;
        Route(String method, Pattern pattern, Access access, Handler handler) {
            this.method = method; this.pattern = pattern; this.access = access; this.handler = handler;
        }
    }

    /** An answer with a status other than 200 JSON. */
    static final class Resp {
        final int status; final String type; final byte[] body;
        Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Resp noContent() { return new Resp(204, null, new byte[0]); }
        static Resp error(int status, String code, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("errorCode", code);
            o.addProperty("message", message);
            return new Resp(status, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static final class Req {
        String method; String path; String token;
        final Map<String, String> query = new LinkedHashMap<>();
        final List<String> vars = new ArrayList<>();
        HttpExchange exchange; byte[] raw;

        String var(int i) { return vars.get(i); }
        String q(String name, String def) { return query.getOrDefault(name, def); }
        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }
        JsonObject json() {
            if (raw == null || raw.length == 0) return new JsonObject();
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(9_000_000_000L);
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private volatile Predicate<String> tokenCheck = tokens::contains;
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Map<String, String>> lastQueries = new ConcurrentHashMap<>();
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    final JsonObject data;
    volatile String clientAuthDomain;
    volatile String imDomain;
    volatile String gcDomain;
    private volatile Predicate<String> hold = r -> false;
    private volatile CountDownLatch release = new CountDownLatch(0);
    private final AtomicInteger held = new AtomicInteger();

    public DeskServer(int port) throws IOException { this(port, DEFAULT_SEED); }

    public DeskServer(int port, Path seed) throws IOException {
        // All data lives in memory, read once from the seed file; changes made by requests last
        // only as long as this process, whereas the hosted service keeps them.
        data = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        // Binds to the loopback address only, so this stub can be reached just from the same
        // machine, unlike the hosted help-desk service.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(API, this::serve);
        http.createContext("/api/v1/bots/", this::serve);
        clientAuthDomain = "http://127.0.0.1:" + http.getAddress().getPort();
        imDomain = baseUrl();
        gcDomain = baseUrl();
        PortalRoutes.register(this);
        KbRoutes.register(this);
        CommunityRoutes.register(this);
        TicketRoutes.register(this);
        AnswerBotRoutes.register(this);
    }

    public DeskServer start() { http.start(); return this; }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    /** The value for the SDK's desk_domain property: the SDK appends portal/api/ to it. */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** Accepts a token issued by the sign-in stand-in. */
    public void addToken(String token) { tokens.add(token); }

    /** Replaces the token check (by default: the set filled by addToken). */
    public void setTokenCheck(Predicate<String> check) { tokenCheck = check; }

    /** The sign-in service's base URL the config hands out (default: this server's origin). */
    public void setClientAuthDomain(String url) { clientAuthDomain = url; }

    public void setChatDomains(String im, String gc) { imDomain = im; gcDomain = gc; }

    /** Turns a module of every app's config ("Knowledge Base", "Community", "Ticket", "GC", ...) on or off. */
    public void setModuleStatus(String module, boolean status) {
        for (JsonElement app : list("apps")) {
            for (JsonElement m : app.getAsJsonObject().getAsJsonObject("config").getAsJsonObject("asapApp").getAsJsonArray("modules")) {
                if (m.getAsJsonObject().get("name").getAsString().equals(module)) m.getAsJsonObject().addProperty("status", status);
            }
        }
    }

    /** The live data, seeded from seed.json; requests change it. */
    public JsonObject data() { return data; }

    /** The answer to a captcha this server handed out (its images carry no drawing). */
    public String captchaAnswer(String captchaId) { return captchas.get(captchaId); }

    /** "METHOD path" of every request received, in order. */
    public List<String> requests() { synchronized (log) { return new ArrayList<>(log); } }

    /** Holds back the answers to requests ("METHOD path?query") that which accepts until release is counted down
     *  (at most 30 s); each waits on a thread of its own, so other requests are answered meanwhile. */
    public void holdReplies(Predicate<String> which, CountDownLatch release) { this.release = release; hold = which; }

    /** The number of answers held back and not yet sent. */
    public int heldReplies() { return held.get(); }

    /** The query parameters of the last "METHOD path" request received (null if none). */
    public Map<String, String> lastQuery(String request) { return lastQueries.get(request); }

    void route(String method, String path, Access access, Handler handler) {
        String regex = path.replaceAll("\\{\\w+}", "([^/]+)");
        routes.add(new Route(method, Pattern.compile(regex), access, handler));
    }

    static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now());
    }

    String newId() { return String.valueOf(ids.incrementAndGet()); }

    JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    JsonArray filter(String name, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value))) out.add(o);
        }
        return out;
    }

    boolean remove(String name, String key, String value) {
        JsonObject o = find(name, key, value);
        return o != null && list(name).remove(o);
    }

    /** The items of name whose parentCategoryId is parentId (null: the roots), each mapped. */
    JsonArray children(String name, String parentId, java.util.function.UnaryOperator<JsonObject> map) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            JsonObject c = e.getAsJsonObject();
            JsonElement p = c.get("parentCategoryId");
            boolean root = p == null || p.isJsonNull();
            if (parentId == null ? root : !root && p.getAsString().equals(parentId)) out.add(map.apply(c));
        }
        return out;
    }

    /** [{key: k, "count": n}] from a tally. */
    static JsonArray counts(Map<String, Integer> tally, String key) {
        JsonArray out = new JsonArray();
        tally.forEach((k, n) -> {
            JsonObject o = new JsonObject();
            o.addProperty(key, k);
            o.addProperty("count", String.valueOf(n));
            out.add(o);
        });
        return out;
    }

    /** Applies the SDK's sortBy ("-key" or isDescending=true: descending) and paging parameters
     *  (from is 1-based, limit the page size). */
    static JsonArray page(JsonArray all, Req req) {
        String by = req.query.get("sortBy");
        if (by != null && !by.isEmpty() && !by.equals("relevance")) {
            boolean desc = by.startsWith("-") || "true".equals(req.query.get("isDescending"));
            String key = by.replaceFirst("^-", "");
            List<JsonElement> items = new ArrayList<>();
            all.forEach(items::add);
            Comparator<JsonElement> order = (a, b) -> compareValues(a.getAsJsonObject().get(key), b.getAsJsonObject().get(key));
            items.sort(desc ? order.reversed() : order);
            all = new JsonArray();
            items.forEach(all::add);
        }
        int from = Math.max(1, Integer.parseInt(req.q("from", "1")));
        int limit = Integer.parseInt(req.q("limit", String.valueOf(all.size())));
        JsonArray out = new JsonArray();
        for (int i = from - 1; i < all.size() && out.size() < limit; i++) out.add(all.get(i));
        return out;
    }

    private static int compareValues(JsonElement a, JsonElement b) {
        String x = a == null || a.isJsonNull() ? "" : a.getAsString();
        String y = b == null || b.isJsonNull() ? "" : b.getAsString();
        try {
            return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
        } catch (NumberFormatException e) {
            return x.compareTo(y);
        }
    }

    static JsonObject wrap(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("data", items);
        return o;
    }

    static boolean matches(JsonObject o, String text, String... keys) {
        if (text == null || text.isEmpty()) return true;
        String t = text.toLowerCase();
        for (String k : keys) {
            if (o.has(k) && !o.get(k).isJsonNull() && o.get(k).toString().toLowerCase().contains(t)) return true;
        }
        return false;
    }

    static Resp notFound(String what) { return Resp.error(404, "URL_NOT_FOUND", what + " not found"); }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        String asked = ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath().substring(ex.getHttpContext().getPath().length())
                + "?" + ex.getRequestURI().getRawQuery();
        try {
            Req req = new Req();
            req.exchange = ex;
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getRawPath().substring(ex.getHttpContext().getPath().length());
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String pair : rq.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    req.query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            req.raw = ex.getRequestBody().readAllBytes();
            lastQueries.put(req.method + " " + req.path, req.query);
            log.add(req.method + " " + req.path);
            // Requests are dispatched one at a time under this object's lock, so this stub never
            // runs two handlers at once.
            synchronized (this) { resp = dispatch(req); } // one call at a time: tests read data() under this lock
        } catch (Exception e) {
            resp = Resp.error(500, "INTERNAL_SERVER_ERROR", String.valueOf(e));
        }
        if (hold.test(asked)) {
            Resp out = resp;
            CountDownLatch until = release;
            held.incrementAndGet();
            Thread t = new Thread(() -> {
                try {
                    until.await(30, TimeUnit.SECONDS);
                    answer(ex, out);
                } catch (Exception ignored) {
                } finally {
                    held.decrementAndGet();
                }
            });
            t.setDaemon(true);
            t.start();
            return;
        }
        answer(ex, resp);
    }

    private static void answer(HttpExchange ex, Resp resp) throws IOException {
        if (resp.type != null) ex.getResponseHeaders().set("Content-Type", resp.type);
        ex.sendResponseHeaders(resp.status, resp.status == 204 ? -1 : resp.body.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (resp.status != 204) os.write(resp.body);
        }
    }

    private Resp dispatch(Req req) throws Exception {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            for (int i = 1; i <= m.groupCount(); i++) req.vars.add(URLDecoder.decode(m.group(i), "UTF-8"));
            Resp denied = checkAuth(req, r.access);
            if (denied != null) return denied;
            Object out = r.handler.handle(req);
            if (out instanceof Resp) return (Resp) out;
            if (out == null) return Resp.noContent();
            String json = gson.toJson((JsonElement) out).replace("{base}/", baseUrl());
            return new Resp(200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        }
        return pathKnown ? Resp.error(405, "METHOD_NOT_ALLOWED", req.method + " not allowed")
                : notFound(req.path);
    }

    private Resp checkAuth(Req req, Access access) {
        if (access == Access.GUEST) return null;
        String auth = req.header("Authorization");
        if (auth == null || auth.isEmpty()) {
            return access == Access.USER ? Resp.error(401, "UNAUTHORIZED", "Sign-in required") : null;
        }
        String prefix = "Zoho-oauthtoken ";
        // A token passes if it is in the set filled by addToken, or satisfies the predicate given
        // to setTokenCheck; no expiry or scope is checked and no sign-in service is asked, unlike
        // an OAuth server, which rejects expired tokens.
        if (!auth.startsWith(prefix) || !tokenCheck.test(auth.substring(prefix.length()))) {
            return Resp.error(401, "INVALID_OAUTH", "The OAuth token is invalid");
        }
        req.token = auth.substring(prefix.length());
        return null;
    }

    /** Args: [port (0 = free)] [seed file] [accepted tokens...]; -DclientAuthDomain=url sets that. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path seed = args.length > 1 ? Paths.get(args[1]) : DEFAULT_SEED;
        DeskServer server = new DeskServer(port, seed).start();
        if (System.getProperty("clientAuthDomain") != null) server.setClientAuthDomain(System.getProperty("clientAuthDomain"));
        for (int i = 2; i < args.length; i++) server.addToken(args[i]);
        System.out.println(server.baseUrl());
    }
}
