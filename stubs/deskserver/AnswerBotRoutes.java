// Stand-in for the help-desk server: the answer bot (ZIA) under /api/v1/bots/ of the desk domain
// (com.zoho.answerbot.network.ZDZiaNetworkInterface for guests, ZDZiaBotNetworkInterface signed in).
// A question is answered with the knowledge-base articles that match its words.
package deskserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import deskserver.DeskServer.Access;
import deskserver.DeskServer.Req;

final class AnswerBotRoutes {
    private AnswerBotRoutes() {}

    static void register(DeskServer s) {
        s.route("POST", "public/sessions/initiate", Access.GUEST, r -> initiate(s, r));
        s.route("POST", "sessions/initiate", Access.USER, r -> initiate(s, r));
        s.route("POST", "public/sessions/chat", Access.GUEST, r -> chat(s, r));
        s.route("POST", "sessions/chat", Access.USER, r -> chat(s, r));
        s.route("GET", "public/resources/static", Access.GUEST, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("version", 1);
            JsonObject zia = new JsonObject();
            zia.add("labels", new JsonObject());
            o.add("DESK_ZIA_BOT", zia);
            return o;
        });
    }

    private static Object initiate(DeskServer s, Req r) {
        String botId = r.q("botId", r.q("appId", ""));
        if (!botId.equals(botId(s))) return DeskServer.notFound("Bot " + botId);
        JsonObject session = new JsonObject();
        session.addProperty("id", s.newId());
        session.addProperty("botId", botId);
        session.addProperty("user", r.token != null ? "USER" : "GUEST");
        session.add("messages", new JsonArray());
        s.list("botSessions").add(session);
        JsonObject out = new JsonObject();
        out.addProperty("id", session.get("id").getAsString());
        out.addProperty("sessionId", session.get("id").getAsString());
        out.addProperty("appId", botId);
        out.addProperty("scopeId", r.q("orgId", ""));
        JsonObject user = new JsonObject();
        user.addProperty("type", session.get("user").getAsString());
        out.add("user", user);
        JsonArray data = new JsonArray();
        data.add(message(s, session, "Hi! Ask me anything about our service."));
        out.add("data", data);
        return out;
    }

    private static Object chat(DeskServer s, Req r) {
        JsonObject session = s.find("botSessions", "id", r.q("sessionId", ""));
        if (session == null) return DeskServer.Resp.error(422, "SESSION_EXPIRED", "No open session");
        JsonObject body = r.json();
        String text = body.has("message") && body.get("message").isJsonPrimitive() ? body.get("message").getAsString() : "";
        // The question as kept comes first: the client puts it in place of the copy it stored while sending.
        JsonObject question = message(s, session, text);
        question.addProperty("direction", "in");
        JsonObject user = new JsonObject();
        user.addProperty("type", "END_USER");
        user.addProperty("id", session.get("user").getAsString());
        user.addProperty("name", "");
        question.add("actor", user);
        JsonArray data = new JsonArray();
        data.add(question);
        for (String word : text.split("\\W+")) {
            if (word.length() < 4) continue;
            for (JsonElement e : PortalRoutes.search(s.list("kbArticles"), word, "title", "summary")) {
                JsonObject a = e.getAsJsonObject();
                // An article answer: its link on the first line (the chat's article bubble opens it), its title below.
                String line = a.get("webUrl").getAsString() + "\n" + a.get("title").getAsString();
                boolean seen = false;
                for (JsonElement m : data) seen |= m.getAsJsonObject().get("displayMessage").getAsString().equals(line);
                if (!seen && data.size() < 4) data.add(message(s, session, line)); // the question and up to three articles
            }
        }
        if (data.size() == 1) data.add(message(s, session, "Sorry, I could not find an answer. Try other words."));
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }

    private static JsonObject message(DeskServer s, JsonObject session, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", s.newId());
        m.addProperty("index", session.getAsJsonArray("messages").size() + 1);
        m.addProperty("type", "TEXT");
        m.addProperty("displayMessage", text);
        JsonObject t = new JsonObject();
        t.addProperty("message", text);
        m.add("text", t);
        m.addProperty("createdTime", DeskServer.now());
        m.addProperty("status", "SENT");
        JsonObject actor = new JsonObject();
        actor.addProperty("service", "DESK_ZIA_BOT");
        actor.addProperty("type", "BOT");
        actor.addProperty("id", "zia");
        actor.addProperty("name", "Answer bot");
        m.add("actor", actor);
        session.getAsJsonArray("messages").add(m);
        return m;
    }

    /** The answer bot's id the portal config hands out (the AnswerBot module's botId). */
    private static String botId(DeskServer s) {
        for (JsonElement app : s.list("apps")) {
            for (JsonElement m : app.getAsJsonObject().getAsJsonObject("config").getAsJsonObject("asapApp").getAsJsonArray("modules")) {
                JsonObject o = m.getAsJsonObject();
                if (o.get("name").getAsString().equals("AnswerBot")) return o.getAsJsonObject("tabProperties").get("botId").getAsString();
            }
        }
        return "";
    }
}
