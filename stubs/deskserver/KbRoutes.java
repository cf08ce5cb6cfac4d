// Stand-in for the help-desk server: knowledge base (categories, articles, votes, feedback,
// attachments, comments).
package deskserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import deskserver.DeskServer.Access;
import deskserver.DeskServer.Req;
import deskserver.DeskServer.Resp;

final class KbRoutes {
    private KbRoutes() {}

    static void register(DeskServer s) {
        s.route("GET", "kbRootCategories", Access.OPTIONAL, r ->
                DeskServer.wrap(DeskServer.page(children(s, null), r)));
        s.route("GET", "kbRootCategories/{categId}/categoryTree", Access.OPTIONAL, r -> {
            JsonObject c = s.find("kbCategories", "id", r.var(0));
            return c != null ? tree(s, c) : DeskServer.notFound("Category " + r.var(0));
        });
        s.route("GET", "kbCategories/categoryTreeByPermalink", Access.OPTIONAL, r -> {
            JsonObject c = s.find("kbCategories", "permalink", r.q("permalink", ""));
            return c != null ? tree(s, c) : DeskServer.notFound("Category " + r.q("permalink", ""));
        });

        s.route("GET", "kbArticles", Access.OPTIONAL, r ->
                DeskServer.wrap(DeskServer.page(listed(s.filter("kbArticles", "categoryId", r.query.get("categoryId"))), r)));
        s.route("GET", "kbArticles/search", Access.OPTIONAL, r -> DeskServer.wrap(DeskServer.page(listed(PortalRoutes.search(
                s.filter("kbArticles", "categoryId", r.query.get("categoryId")), r.q("searchStr", ""), "title", "summary", "answer")), r)));
        s.route("GET", "kbArticles/searchByTag", Access.OPTIONAL, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.filter("kbArticles", "categoryId", r.query.get("categoryId"))) {
                JsonObject a = e.getAsJsonObject();
                if (a.has("tags") && a.getAsJsonArray("tags").toString().contains("\"" + r.q("tag", "") + "\"")) out.add(a);
            }
            return DeskServer.wrap(DeskServer.page(listed(out), r));
        });
        s.route("GET", "kbArticles/articleByPermalink", Access.OPTIONAL, r -> {
            JsonObject a = s.find("kbArticles", "permalink", r.q("permalink", ""));
            return a != null ? detail(s, a) : DeskServer.notFound("Article " + r.q("permalink", ""));
        });
        s.route("GET", "kbArticles/{id}/locale/{locale}", Access.OPTIONAL, r -> article(s, r));
        s.route("GET", "kbArticles/{id}/locale/{locale}/relatedArticles", Access.OPTIONAL, r -> {
            JsonObject a = s.find("kbArticles", "id", r.var(0));
            if (a == null) return DeskServer.notFound("Article " + r.var(0));
            JsonArray out = s.filter("kbArticles", "categoryId", a.get("categoryId").getAsString());
            out.remove(a);
            return DeskServer.wrap(DeskServer.page(listed(out), r));
        });
        s.route("GET", "communityTopics/{topicId}/relatedArticles", Access.OPTIONAL, r -> {
            JsonObject t = s.find("topics", "id", r.var(0));
            if (t == null) return DeskServer.notFound("Topic " + r.var(0));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("kbArticles")) {
                for (String word : t.get("subject").getAsString().split("\\W+")) {
                    if (word.length() > 3 && DeskServer.matches(e.getAsJsonObject(), word, "title", "summary")) {
                        out.add(e);
                        break;
                    }
                }
            }
            return DeskServer.wrap(DeskServer.page(listed(out), r));
        });
        s.route("GET", "kbArticles/{id}/locale/{locale}/previousNextArticles", Access.OPTIONAL, r -> {
            JsonObject a = s.find("kbArticles", "id", r.var(0));
            if (a == null) return DeskServer.notFound("Article " + r.var(0));
            JsonArray same = s.filter("kbArticles", "categoryId", a.get("categoryId").getAsString());
            int at = -1;
            for (int i = 0; i < same.size(); i++) if (same.get(i).equals(a)) at = i;
            JsonObject o = new JsonObject();
            JsonArray prev = new JsonArray();
            JsonArray next = new JsonArray();
            if (at > 0) prev.add(same.get(at - 1));
            if (at >= 0 && at + 1 < same.size()) next.add(same.get(at + 1));
            o.add("previousArticles", listed(prev));
            o.add("nextArticles", listed(next));
            return o;
        });
        s.route("POST", "kbArticles/{id}/locale/{locale}/like", Access.OPTIONAL, r -> vote(s, r, "like"));
        s.route("POST", "kbArticles/{id}/locale/{locale}/dislike", Access.OPTIONAL, r -> vote(s, r, "dislike"));
        s.route("POST", "kbArticles/{id}/locale/{locale}/feedbacks", Access.OPTIONAL, r -> {
            if (s.find("kbArticles", "id", r.var(0)) == null) return DeskServer.notFound("Article " + r.var(0));
            JsonObject f = r.json();
            f.addProperty("id", s.newId());
            f.addProperty("articleId", r.var(0));
            s.list("articleFeedbacks").add(f);
            return null;
        });
        s.route("GET", "kbArticles/{id}/locale/{locale}/attachments", Access.OPTIONAL, r -> {
            JsonObject a = s.find("kbArticles", "id", r.var(0));
            if (a == null) return DeskServer.notFound("Article " + r.var(0));
            return DeskServer.wrap(a.has("attachments") ? a.getAsJsonArray("attachments") : new JsonArray());
        });
        s.route("GET", "kbArticles/{id}/locale/{locale}/attachments/{attachId}/content", Access.OPTIONAL, r -> content(s, r.var(2)));
        s.route("GET", "kbArticles/{id}/locale/{locale}/comments", Access.OPTIONAL, r ->
                DeskServer.wrap(DeskServer.page(s.filter("articleComments", "articleId", r.var(0)), r)));
    }

    /** The body of a stored file (seeded under "files", or uploaded). */
    static Object content(DeskServer s, String attachId) {
        JsonObject f = s.find("files", "id", attachId);
        if (f == null) return DeskServer.notFound("Attachment " + attachId);
        byte[] body = f.has("base64") ? java.util.Base64.getDecoder().decode(f.get("base64").getAsString())
                : f.get("text").getAsString().getBytes(StandardCharsets.UTF_8);
        return new Resp(200, "application/octet-stream", body);
    }

    private static JsonArray children(DeskServer s, String parentId) {
        return s.children("kbCategories", parentId, c -> counted(s, c));
    }

    private static JsonObject counted(DeskServer s, JsonObject c) {
        JsonObject o = c.deepCopy();
        String id = c.get("id").getAsString();
        o.addProperty("sectionsCount", String.valueOf(children(s, id).size()));
        o.addProperty("articlesCount", String.valueOf(s.filter("kbArticles", "categoryId", id).size()));
        return o;
    }

    private static JsonObject tree(DeskServer s, JsonObject c) {
        JsonObject o = counted(s, c);
        JsonArray child = new JsonArray();
        for (JsonElement e : children(s, c.get("id").getAsString())) child.add(tree(s, e.getAsJsonObject()));
        o.add("child", child);
        return o;
    }

    /** Articles in lists carry no body. */
    private static JsonArray listed(JsonArray articles) {
        JsonArray out = new JsonArray();
        for (JsonElement e : articles) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.remove("answer");
            out.add(a);
        }
        return out;
    }

    private static Object article(DeskServer s, Req r) {
        JsonObject a = s.find("kbArticles", "id", r.var(0));
        if (a == null) return DeskServer.notFound("Article " + r.var(0));
        a.addProperty("viewCount", String.valueOf(a.has("viewCount") ? a.get("viewCount").getAsInt() + 1 : 1));
        return detail(s, a);
    }

    /** An article's details carry its category (id, name, permalink). */
    private static JsonObject detail(DeskServer s, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject c = s.find("kbCategories", "id", a.get("categoryId").getAsString());
        if (c != null) {
            JsonObject category = new JsonObject();
            for (String key : new String[] {"id", "name", "translatedName", "permalink"}) category.add(key, c.get(key));
            o.add("category", category);
        }
        return o;
    }

    private static Object vote(DeskServer s, Req r, String vote) {
        JsonObject a = s.find("kbArticles", "id", r.var(0));
        if (a == null) return DeskServer.notFound("Article " + r.var(0));
        // The vote is stored on the article itself and shared by every caller, signed in or not,
        // so this stub keeps one vote per article rather than one per user.
        String old = a.has("myVote") && !a.get("myVote").isJsonNull() ? a.get("myVote").getAsString() : null;
        if (vote.equals(old)) return null;
        if (old != null) bump(a, old + "Count", -1);
        bump(a, vote + "Count", 1);
        a.addProperty("myVote", vote);
        return null;
    }

    static void bump(JsonObject o, String key, int by) {
        int n = o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
        o.addProperty(key, String.valueOf(n + by));
    }
}
