// Stand-in for the guided-conversation server (the GC domain the portal config hands out as gcDomain:
// com.zoho.gc.network.ZDGCInfoNetworkInterface and ZDGCNewNetworkInterface) and for the IM server of
// business messaging (imDomain: com.zoho.bm.network.ZDASAPGCNetworkInterface, imtalk.do by action; the
// replies to a sent message are pushed over ImPushServer's websocket). Loopback only. Each widget or bot follows a small flow read from flow.json: a session starts
// at the flow's first step, a reply picks the next step, skip takes the step's skip target; sessions,
// their variables and attachments are kept.
package gcserver;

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
import java.net.URLConnection;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Answers each HTTP request by routing its method and path through handle to one endpoint method;
 * requests are handled one at a time under a lock on this server. An answer carrying errorCode is
 * sent as 422, an unknown path as 404 and a thrown exception as 500. One counter numbers sessions,
 * messages and uploaded files alike, and messages() sends the current step's messages, fills
 * {answer} placeholders from the session's answers, adds them to the transcript and ends the
 * session at an end step. chat keeps the user's message, then moves on by storing the step's
 * variable or by a case-insensitive match in its replies, so an unmatched reply sends the same
 * step's messages again. start() runs both servers and points the push server's plain HTTP
 * requests at this one; imtalk routes on its action and pushes the replies over that websocket.
 */
public final class GcServer {
    public static final Path DEFAULT_FLOWS = Paths.get("stubs", "gcserver", "flow.json");
    /** Times as the chat client writes and reads them (milliseconds, UTC). */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** One chat: where it stands in its flow and what it was told. */
    public static final class Session {
        public final String id; public final String appId; final JsonObject flow;
        public String step; public boolean ended;
        public final JsonArray variables = new JsonArray();
        public final Map<String, String> answers = new LinkedHashMap<>();
        public final List<String> attachments = new ArrayList<>();
        public final JsonArray transcript = new JsonArray();
        Session(String id, String appId, JsonObject flow) { this.id = id; this.appId = appId; this.flow = flow; }
    }

    private final HttpServer http;
    private final ImPushServer push;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final AtomicLong ids = new AtomicLong(5_000_000L);
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The uploaded attachments by id, as the upload answered them. */
    private final Map<String, JsonObject> files = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    public GcServer(int port) throws IOException { this(port, DEFAULT_FLOWS); }

    public GcServer(int port, Path flows) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(flows), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        push = new ImPushServer(0);
    }

    public GcServer start() { http.start(); push.start(); push.forwardTo(baseUrl()); return this; }

    public void stop() { http.stop(0); push.stop(); }

    /** Business messaging's websocket (ws://…/?sessionId=<id>) and what its clients sent. */
    public ImPushServer push() { return push; }

    /** The value to hand out as gcDomain (the SDK appends api/v1/gc/... to it). */
    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public Session session(String id) { return sessions.get(id); }

    /** "METHOD path" of every request received, in order. */
    public List<String> requests() { synchronized (log) { return new ArrayList<>(log); } }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] raw = ex.getRequestBody().readAllBytes();
            log.add(ex.getRequestMethod() + " " + path);
            // One call at a time: the sessions' transcripts are read by tests (under this lock) while calls add to them.
            synchronized (this) {
                JsonElement out = handle(ex.getRequestMethod(), path, q, raw, ex.getRequestHeaders().getFirst("Content-Type"));
                if (out == null) {
                    status = 404;
                    out = error("URL_NOT_FOUND", path + " not found");
                } else if (out.isJsonObject() && out.getAsJsonObject().has("errorCode")) {
                    status = 422;
                }
                body = gson.toJson(out);
            }
        } catch (Exception e) {
            status = 500;
            body = gson.toJson(error("INTERNAL_SERVER_ERROR", String.valueOf(e)));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private JsonElement handle(String method, String path, Map<String, String> q, byte[] raw, String type) {
        String[] p = path.split("/");
        if (method.equals("GET") && p.length == 6 && path.startsWith("api/v1/gc/widgets/") && p[5].equals("embed")) return widget(p[4]);
        if (method.equals("GET") && p.length == 6 && path.startsWith("api/v1/gc/flows/") && p[5].equals("embed")) return widget(p[4]);
        if (method.equals("GET") && path.equals("api/v1/gc/resources/static")) {
            JsonObject o = new JsonObject();
            o.add("labels", data.getAsJsonObject("labels"));
            return o;
        }
        if (path.equals("imapi/integrations/imtalk.do")) return imtalk(method, q, raw, type);
        if (method.equals("GET") && p.length == 6 && path.startsWith("api/v1/public/channel/") && p[5].equals("config")) {
            if (widgets().getAsJsonObject(p[4]) == null) return error("INVALID_DATA", "No bot " + p[4]);
            JsonObject o = new JsonObject();
            o.addProperty("appId", p[4]);
            o.addProperty("integOrgId", "0");
            o.addProperty("integOrgType", "ZOHO_DESK");
            JsonObject w = widgets().getAsJsonObject(p[4]);
            o.addProperty("isDefaultBotPresent", !w.has("defaultBot") || w.get("defaultBot").getAsBoolean());
            o.addProperty("universalLink", "");
            return o;
        }
        if (method.equals("POST") && path.equals("api/v1/gc/public/initiate")) return initiate(q, json(raw));
        if (method.equals("POST") && path.equals("api/v1/gc/public/chat")) return chat(q, json(raw));
        if (method.equals("POST") && path.equals("api/v1/gc/public/skip")) return skip(q);
        if (method.equals("DELETE") && path.equals("api/v1/gc/public/sessions")) return end(q);
        if (method.equals("POST") && path.equals("api/v1/gc/public/sessions/variables")) return variables(q, json(raw));
        if (method.equals("POST") && path.equals("api/v1/gc/attachment")) return attachment(q, raw, type);
        return null;
    }

    /** Business messaging: one endpoint, the query's action names the call (sessionId and appId in the query). */
    private JsonElement imtalk(String method, Map<String, String> q, byte[] raw, String type) {
        String action = q.getOrDefault("action", "");
        Map<String, String> sq = new LinkedHashMap<>(q);
        if (!sq.containsKey("botId")) sq.put("botId", q.getOrDefault("appId", ""));
        switch (action) {
            case "resources": {
                JsonObject o = new JsonObject();
                o.addProperty("version", 1);
                JsonObject bot = new JsonObject();
                bot.add("labels", data.getAsJsonObject("labels"));
                o.add("DESK_GC_BOT", bot);
                return o;
            }
            case "initiate": return initiate(sq, json(raw));
            case "reinitiate": {
                // The kept session starts its flow again: the first step's messages join the transcript and are pushed.
                Session s = sessions.get(q.getOrDefault("sessionId", ""));
                if (s == null) return error("SESSION_EXPIRED", "No open session");
                s.step = s.flow.get("start").getAsString();
                s.ended = false;
                JsonArray restarted = messages(s);
                push.push(s.id, gson.toJson(wrap(restarted)));
                JsonObject out = new JsonObject();
                out.addProperty("id", s.id);
                out.addProperty("sessionId", s.id);
                out.addProperty("appId", s.appId);
                JsonObject user = new JsonObject();
                user.addProperty("type", "GUEST");
                user.addProperty("wmsId", s.id);
                out.add("user", user);
                out.add("data", restarted);
                return out;
            }
            case "conversation": case "session": {
                Session s = sessions.get(q.getOrDefault("sessionId", ""));
                if (s == null) return error("SESSION_EXPIRED", "No open session");
                JsonObject o = new JsonObject();
                o.addProperty("isHasMore", false);
                o.add("data", s.transcript);
                return o;
            }
            case "chat": {
                // The answer holds the message as the service keeps it; the replies go to the session's websocket.
                JsonObject sent = json(raw);
                JsonElement replies = chat(q, sent);
                if (replies.getAsJsonObject().has("errorCode")) return replies;
                push.push(q.get("sessionId"), gson.toJson(replies));
                return sent;
            }
            case "skip": return skip(q);
            case "transfer": {
                Session s = sessions.get(q.getOrDefault("sessionId", ""));
                if (s == null || s.ended) return error("SESSION_EXPIRED", "No open session");
                JsonObject to = json(raw);
                s.answers.put("transfer", to.has("to") ? to.get("to").getAsString() : "requested");
                // The transfer notice (flow.json's "transfer") joins the transcript, is answered and pushed.
                JsonObject m = data.getAsJsonObject("transfer").deepCopy();
                m.addProperty("id", String.valueOf(ids.incrementAndGet()));
                m.addProperty("index", s.transcript.size() + 1);
                m.addProperty("createdTime", TIME.format(Instant.now()));
                m.addProperty("status", "SENT");
                m.addProperty("direction", "out");
                s.transcript.add(m);
                JsonArray pushed = new JsonArray();
                pushed.add(m);
                push.push(s.id, gson.toJson(wrap(pushed)));
                return m;
            }
            case "rate": {
                Session s = sessions.get(q.getOrDefault("sessionId", ""));
                if (s == null) return error("SESSION_EXPIRED", "No open session");
                JsonObject body = json(raw);
                s.answers.put("rating", body.has("rating") ? body.get("rating").getAsString() : body.toString());
                return new JsonObject();
            }
            case "updateSessionVariableValues": return variables(q, json(raw));
            case "attach": {
                // Business messaging reads the upload as a list under "attachments".
                JsonArray list = new JsonArray();
                list.add(attachment(q, raw, type).getAsJsonObject().get("attachment"));
                JsonObject o = new JsonObject();
                o.add("attachments", list);
                return o;
            }
            case "":
            default:
                if (method.equals("GET") && !q.containsKey("action")) return data.getAsJsonObject("timeZones");
                return error("INVALID_DATA", "Unknown action " + action);
        }
    }

    private JsonElement widget(String id) {
        JsonObject w = widgets().getAsJsonObject(id);
        if (w == null) return error("INVALID_DATA", "No widget " + id);
        JsonObject out = w.deepCopy();
        out.remove("flow");
        return out;
    }

    private JsonObject widgets() { return data.getAsJsonObject("widgets"); }

    private JsonElement initiate(Map<String, String> q, JsonObject body) {
        String appId = q.getOrDefault("botId", q.getOrDefault("flowId", q.getOrDefault("appId", "")));
        JsonObject w = widgets().getAsJsonObject(appId);
        if (w == null) return error("INVALID_DATA", "No widget " + appId);
        JsonObject flow = data.getAsJsonObject("flows").getAsJsonObject(w.get("flow").getAsString());
        Session s = new Session(String.valueOf(ids.incrementAndGet()), appId, flow);
        if (body.has("sessionVariableValues")) s.variables.addAll(body.getAsJsonArray("sessionVariableValues"));
        s.step = flow.get("start").getAsString();
        sessions.put(s.id, s);
        JsonObject out = new JsonObject();
        out.addProperty("id", s.id);
        out.addProperty("sessionId", s.id);
        out.addProperty("scopeId", q.getOrDefault("orgId", ""));
        out.addProperty("appId", appId);
        JsonObject user = new JsonObject();
        user.addProperty("type", "GUEST");
        // The realtime channel of the session: the client joins it on the push server as ?sessionId=<wmsId>.
        user.addProperty("wmsId", s.id);
        out.add("user", user);
        out.add("data", messages(s));
        return out;
    }

    private JsonElement chat(Map<String, String> q, JsonObject body) {
        Session s = sessions.get(q.getOrDefault("sessionId", ""));
        if (s == null || s.ended) return error("SESSION_EXPIRED", "No open session");
        String text = body.has("message") && body.get("message").isJsonPrimitive() ? body.get("message").getAsString() : "";
        // The user's message is kept numbered, sent, from the end user: a text, or the attachment it names.
        JsonArray named = body.has("attachments") && body.get("attachments").isJsonArray() ? body.getAsJsonArray("attachments") : new JsonArray();
        JsonObject file = named.size() > 0 ? files.get(named.get(0).getAsString()) : null;
        body.addProperty("id", String.valueOf(ids.incrementAndGet()));
        body.addProperty("index", s.transcript.size() + 1);
        body.addProperty("createdTime", TIME.format(Instant.now()));
        body.addProperty("status", "SENT");
        body.addProperty("direction", "in");
        body.addProperty("type", file != null ? "ATTACHMENT" : "TEXT");
        body.addProperty("displayMessage", text);
        JsonObject said = new JsonObject();
        said.addProperty("message", text);
        body.add(file != null ? "attachment" : "text", file != null ? file : said);
        JsonObject user = new JsonObject();
        user.addProperty("service", "IM_TALK");
        user.addProperty("type", "END_USER");
        body.add("actor", user);
        s.transcript.add(body);
        JsonObject step = step(s);
        String next = null;
        if (step.has("variable")) {
            s.answers.put(step.get("variable").getAsString(), text);
            next = step.has("next") ? step.get("next").getAsString() : null;
        } else if (step.has("replies")) {
            for (Map.Entry<String, JsonElement> e : step.getAsJsonObject("replies").entrySet()) {
                if (e.getKey().equalsIgnoreCase(text.trim())) next = e.getValue().getAsString();
            }
        }
        if (next != null) s.step = next;
        return wrap(messages(s));
    }

    private JsonElement skip(Map<String, String> q) {
        Session s = sessions.get(q.getOrDefault("sessionId", ""));
        if (s == null || s.ended) return error("SESSION_EXPIRED", "No open session");
        JsonObject step = step(s);
        if (!step.has("skip")) return error("INVALID_DATA", "This step cannot be skipped");
        s.step = step.get("skip").getAsString();
        return wrap(messages(s));
    }

    private JsonElement end(Map<String, String> q) {
        Session s = sessions.get(q.getOrDefault("sessionId", ""));
        if (s == null) return error("SESSION_EXPIRED", "No open session");
        s.ended = true;
        return new JsonObject();
    }

    private JsonElement variables(Map<String, String> q, JsonObject body) {
        Session s = sessions.get(q.getOrDefault("sessionId", ""));
        if (s == null) return error("SESSION_EXPIRED", "No open session");
        if (body.has("sessionVariableValues")) {
            s.variables.addAll(body.getAsJsonArray("sessionVariableValues"));
        }
        return new JsonObject();
    }

    private JsonElement attachment(Map<String, String> q, byte[] raw, String type) {
        String name = "attachment";
        String head = new String(raw, 0, Math.min(raw.length, 1024), StandardCharsets.ISO_8859_1);
        int i = head.indexOf("filename=\"");
        if (i >= 0) name = head.substring(i + 10, head.indexOf('"', i + 10));
        JsonObject a = new JsonObject();
        String id = String.valueOf(ids.incrementAndGet());
        a.addProperty("id", id);
        a.addProperty("name", name);
        a.addProperty("size", String.valueOf(raw.length));
        // The file's kind, as its name tells it (the query's attachmentType says how the file is used, not what it is).
        String kind = URLConnection.guessContentTypeFromName(name);
        a.addProperty("type", kind != null ? kind : "file");
        a.addProperty("createdTime", TIME.format(Instant.now()));
        a.addProperty("url", baseUrl() + "api/v1/gc/attachment/" + id);
        Session s = sessions.get(q.getOrDefault("sessionId", ""));
        if (s != null) s.attachments.add(name);
        files.put(id, a);
        JsonObject out = new JsonObject();
        out.add("attachment", a);
        return out;
    }

    private JsonObject step(Session s) { return s.flow.getAsJsonObject("steps").getAsJsonObject(s.step); }

    /** The bot's messages of the session's current step, numbered, with the answers filled in. */
    private JsonArray messages(Session s) {
        JsonObject step = step(s);
        if (step.has("end") && step.get("end").getAsBoolean()) s.ended = true;
        JsonArray out = new JsonArray();
        for (JsonElement e : step.getAsJsonArray("messages")) {
            String text = e.toString();
            for (Map.Entry<String, String> a : s.answers.entrySet()) text = text.replace("{" + a.getKey() + "}", a.getValue());
            JsonObject m = JsonParser.parseString(text).getAsJsonObject();
            long id = ids.incrementAndGet();
            m.addProperty("id", String.valueOf(id));
            m.addProperty("index", s.transcript.size() + 1);
            m.addProperty("createdTime", TIME.format(Instant.now()));
            m.addProperty("status", "SENT");
            // The bot's messages go out to the user.
            m.addProperty("direction", "out");
            JsonObject actor = new JsonObject();
            // A channel with no default bot is answered by its agents; else by the bot kind its flow names (by default
            // a guided-conversation bot, answered through its messages' layouts).
            JsonObject w = widgets().getAsJsonObject(s.appId);
            boolean agents = w.has("defaultBot") && !w.get("defaultBot").getAsBoolean();
            actor.addProperty("service", agents ? "ZOHO_DESK" : s.flow.has("botService") ? s.flow.get("botService").getAsString() : "GC");
            actor.addProperty("type", agents ? "AGENT" : "BOT");
            actor.addProperty("id", "bot-" + s.appId);
            actor.addProperty("name", widgets().getAsJsonObject(s.appId).get("name").getAsString());
            m.add("actor", actor);
            out.add(m);
            s.transcript.add(m);
        }
        return out;
    }

    private static JsonObject wrap(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("data", items);
        return o;
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject json(byte[] raw) {
        if (raw == null || raw.length == 0) return new JsonObject();
        JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, String> query(String rq) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (rq == null) return q;
        for (String pair : rq.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /** Args: [port (0 = free)] [flows file]. Prints the base URL. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path flows = args.length > 1 ? Paths.get(args[1]) : DEFAULT_FLOWS;
        System.out.println(new GcServer(port, flows).start().baseUrl());
    }
}
