// Stand-in for the help-desk server: community (categories, topics, comments and replies, votes,
// follows, drafts, attachments) and community users.
package deskserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import deskserver.DeskServer.Access;
import deskserver.DeskServer.Req;

final class CommunityRoutes {
    private CommunityRoutes() {}

    static void register(DeskServer s) {
        s.route("GET", "communityCategory", Access.OPTIONAL, r -> DeskServer.wrap(DeskServer.page(categories(s, null), r)));
        s.route("GET", "communityCategory/{categoryId}", Access.OPTIONAL, r -> {
            JsonObject c = s.find("communityCategories", "id", r.var(0));
            return c != null ? tree(s, c) : DeskServer.notFound("Category " + r.var(0));
        });
        s.route("GET", "communityCategoryByPermalink", Access.OPTIONAL, r -> {
            JsonObject c = s.find("communityCategories", "permalink", r.q("permalink", ""));
            return c != null ? tree(s, c) : DeskServer.notFound("Category " + r.q("permalink", ""));
        });
        s.route("POST", "communityCategory/{categoryId}/follow", Access.USER, r -> follow(s, "communityCategories", r, true));
        s.route("POST", "communityCategory/{categoryId}/unFollow", Access.USER, r -> follow(s, "communityCategories", r, false));
        s.route("GET", "communityCategory/{categoryId}/followers", Access.OPTIONAL, r -> {
            JsonObject c = s.find("communityCategories", "id", r.var(0));
            return c != null ? DeskServer.wrap(users(s, c.getAsJsonArray("followers"))) : DeskServer.notFound("Category " + r.var(0));
        });
        s.route("GET", "me/followedCommunityCategories", Access.USER, r -> DeskServer.wrap(followed(s, "communityCategories", me(s))));
        s.route("GET", "me/followedCommunityForums", Access.USER, r -> DeskServer.wrap(followed(s, "communityCategories", me(s))));

        s.route("GET", "communityTopics/search", Access.OPTIONAL, r -> DeskServer.wrap(DeskServer.page(
                PortalRoutes.search(published(s, r.query.get("categoryId")), r.q("searchStr", ""), "subject", "content"), r)));
        s.route("GET", "communityTopics", Access.OPTIONAL, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : published(s, r.query.get("categoryId"))) {
                JsonObject t = e.getAsJsonObject();
                if (r.query.containsKey("type") && !r.query.get("type").equals(t.get("type").getAsString())) continue;
                if (r.query.containsKey("label") && !t.get("label").toString().equals("\"" + r.query.get("label") + "\"")) continue;
                if ("true".equals(r.query.get("isSticky")) && !t.get("isSticky").getAsBoolean()) continue;
                if (r.query.containsKey("tagName") && !String.valueOf(t.get("tag")).contains("\"name\":\"" + r.query.get("tagName") + "\"")) continue;
                out.add(t);
            }
            return DeskServer.wrap(DeskServer.page(out, r));
        });
        s.route("GET", "mostPopularCommunityTopics", Access.OPTIONAL, r -> DeskServer.wrap(DeskServer.page(sorted(published(s, r.query.get("categoryId")), "likeCount"), r)));
        s.route("GET", "mostDiscussedCommunityTopics", Access.OPTIONAL, r -> DeskServer.wrap(DeskServer.page(sorted(published(s, r.query.get("categoryId")), "commentCount"), r)));
        s.route("GET", "unrepliedCommunityTopics", Access.OPTIONAL, r -> DeskServer.wrap(DeskServer.page(s.filter("topics", "commentCount", "0"), r)));
        s.route("GET", "me/followedCommunityTopics", Access.USER, r -> DeskServer.wrap(DeskServer.page(followed(s, "topics", me(s)), r)));
        s.route("GET", "communityMyDraftedTopics", Access.USER, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.filter("topics", "isDraft", "true")) {
                if (e.getAsJsonObject().getAsJsonObject("creator").get("id").getAsString().equals(me(s))) out.add(e);
            }
            return DeskServer.wrap(DeskServer.page(out, r));
        });
        s.route("PUT", "communityMyDraftedTopics/{topicId}/move", Access.USER, r -> {
            JsonObject t = s.find("topics", "id", r.var(0));
            if (t == null) return DeskServer.notFound("Topic " + r.var(0));
            JsonObject body = r.json();
            if (body.has("categoryId")) t.add("categoryId", body.get("categoryId"));
            t.addProperty("isDraft", false);
            return null;
        });
        s.route("GET", "communityTopicByPermalink", Access.OPTIONAL, r -> {
            JsonObject t = s.find("topics", "permalink", r.q("permalink", ""));
            return t != null ? t : DeskServer.notFound("Topic " + r.q("permalink", ""));
        });
        s.route("POST", "communityTopics", Access.USER, r -> {
            JsonObject t = r.json();
            if (!t.has("subject") || !t.has("categoryId")) return DeskServer.Resp.error(422, "INVALID_DATA", "subject and categoryId are required");
            String id = s.newId();
            t.addProperty("id", id);
            t.add("creator", user(s, me(s)));
            t.addProperty("createdTime", DeskServer.now());
            t.addProperty("latestCommentTime", DeskServer.now());
            t.addProperty("permalink", "topic-" + id);
            t.addProperty("webUrl", s.baseUrl() + "community/topic/topic-" + id);
            t.addProperty("status", "PUBLISHED");
            t.addProperty("commentCount", "0");
            t.addProperty("likeCount", "0");
            t.addProperty("viewCount", "0");
            t.addProperty("followersCount", "0");
            t.add("followers", new JsonArray());
            if (!t.has("type")) t.addProperty("type", "DISCUSSION");
            if (!t.has("isDraft")) t.addProperty("isDraft", false);
            t.add("attachments", TicketRoutes.uploads(s, t, "attachmentIds"));
            s.list("topics").add(t);
            return t;
        });
        s.route("GET", "communityTopics/{topicId}", Access.OPTIONAL, r -> {
            JsonObject t = s.find("topics", "id", r.var(0));
            if (t == null) return DeskServer.notFound("Topic " + r.var(0));
            KbRoutes.bump(t, "viewCount", 1);
            return t;
        });
        s.route("PUT", "communityTopics/{topicId}", Access.USER, r -> {
            JsonObject t = s.find("topics", "id", r.var(0));
            if (t == null) return DeskServer.notFound("Topic " + r.var(0));
            JsonObject body = r.json();
            body.entrySet().forEach(e -> t.add(e.getKey(), e.getValue()));
            if (body.has("attachmentIds")) t.add("attachments", TicketRoutes.uploads(s, body, "attachmentIds"));
            return t;
        });
        s.route("DELETE", "communityTopics/{topicId}", Access.USER, r ->
                s.remove("topics", "id", r.var(0)) ? null : DeskServer.notFound("Topic " + r.var(0)));
        s.route("POST", "communityTopics/{topicId}/like", Access.USER, r -> {
            JsonObject t = s.find("topics", "id", r.var(0));
            if (t == null) return DeskServer.notFound("Topic " + r.var(0));
            if (!t.has("isVoted") || !t.get("isVoted").getAsBoolean()) {
                t.addProperty("isVoted", true);
                KbRoutes.bump(t, "likeCount", 1);
            }
            return null;
        });
        s.route("POST", "communityTopics/{topicId}/follow", Access.USER, r -> follow(s, "topics", r, true));
        s.route("POST", "communityTopics/{topicId}/unFollow", Access.USER, r -> follow(s, "topics", r, false));
        s.route("GET", "communityTopics/{topicId}/participants", Access.OPTIONAL, r -> {
            JsonObject t = s.find("topics", "id", r.var(0));
            if (t == null) return DeskServer.notFound("Topic " + r.var(0));
            JsonArray ids = new JsonArray();
            ids.add(t.getAsJsonObject("creator").get("id"));
            for (JsonElement c : s.filter("topicComments", "topicId", r.var(0))) {
                JsonElement id = c.getAsJsonObject().getAsJsonObject("creator").get("id");
                if (!ids.contains(id)) ids.add(id);
            }
            return DeskServer.wrap(users(s, ids));
        });
        s.route("GET", "communityTopics/{topicId}/attachments/{attachId}/content", Access.OPTIONAL, r -> KbRoutes.content(s, r.var(1)));
        s.route("GET", "communityTopics/{topicId}/comments/{commentId}/attachments/{attachId}/content", Access.OPTIONAL, r -> KbRoutes.content(s, r.var(2)));

        s.route("GET", "communityTopics/{topicId}/comments", Access.OPTIONAL, r -> DeskServer.page(s.filter("topicComments", "topicId", r.var(0)), r));
        s.route("POST", "communityTopics/{topicId}/comments", Access.USER, r -> {
            JsonObject t = s.find("topics", "id", r.var(0));
            if (t == null) return DeskServer.notFound("Topic " + r.var(0));
            JsonObject c = comment(s, r.json());
            c.addProperty("topicId", r.var(0));
            c.add("replies", new JsonArray());
            s.list("topicComments").add(c);
            KbRoutes.bump(t, "commentCount", 1);
            t.add("lastCommenter", c.get("creator"));
            t.addProperty("latestCommentTime", c.get("createdTime").getAsString());
            return c;
        });
        s.route("PUT", "communityTopics/{topicId}/comments/{commentId}", Access.USER, r -> edit(s.find("topicComments", "id", r.var(1)), s, r));
        s.route("DELETE", "communityTopics/{topicId}/comments/{commentId}", Access.USER, r -> {
            if (!s.remove("topicComments", "id", r.var(1))) return DeskServer.notFound("Comment " + r.var(1));
            JsonObject t = s.find("topics", "id", r.var(0));
            if (t != null) KbRoutes.bump(t, "commentCount", -1);
            return null;
        });
        s.route("POST", "communityTopics/{topicId}/comments/{commentId}/replies", Access.USER, r -> {
            JsonObject parent = s.find("topicComments", "id", r.var(1));
            if (parent == null) return DeskServer.notFound("Comment " + r.var(1));
            JsonObject c = comment(s, r.json());
            c.addProperty("commentId", r.var(1));
            parent.getAsJsonArray("replies").add(c);
            return c;
        });
        s.route("PUT", "communityTopics/{topicId}/comments/{commentId}/replies/{replyId}", Access.USER, r ->
                edit(reply(s, r.var(1), r.var(2)), s, r));
        s.route("DELETE", "communityTopics/{topicId}/comments/{commentId}/replies/{replyId}", Access.USER, r -> {
            JsonObject reply = reply(s, r.var(1), r.var(2));
            if (reply == null) return DeskServer.notFound("Reply " + r.var(2));
            s.find("topicComments", "id", r.var(1)).getAsJsonArray("replies").remove(reply);
            return null;
        });

        s.route("POST", "communityAttachments", Access.USER, r -> TicketRoutes.upload(s, r));
        s.route("DELETE", "communityAttachments/{attachId}", Access.USER, r ->
                s.remove("files", "id", r.var(0)) ? null : DeskServer.notFound("Attachment " + r.var(0)));
        s.route("GET", "communityPreferences", Access.OPTIONAL, r -> s.data.getAsJsonObject("communityPreferences"));
        s.route("GET", "communityTopContributors", Access.OPTIONAL, r -> {
            JsonArray out = new JsonArray();
            List<JsonElement> users = new ArrayList<>();
            s.list("communityUsers").forEach(users::add);
            users.sort(Comparator.comparingInt(u -> -postCount(s, u.getAsJsonObject().get("id").getAsString())));
            users.forEach(out::add);
            return DeskServer.wrap(DeskServer.page(out, r));
        });
        s.route("GET", "me/followedCommunityUsers", Access.USER, r -> DeskServer.wrap(followed(s, "communityUsers", me(s))));

        s.route("GET", "communityUsers/{userId}/topics", Access.OPTIONAL, r -> DeskServer.wrap(DeskServer.page(byCreator(s, "topics", r.var(0)), r)));
        s.route("GET", "communityUsers/{userId}/comments", Access.OPTIONAL, r -> DeskServer.wrap(DeskServer.page(byCreator(s, "topicComments", r.var(0)), r)));
        s.route("GET", "communityUsers/{userId}/topicCommentTrend", Access.USER, r -> {
            JsonObject trend = new JsonObject();
            trend.add("postTrend", trend(byCreator(s, "topics", r.var(0))));
            trend.add("commentTrend", trend(byCreator(s, "topicComments", r.var(0))));
            JsonObject o = new JsonObject();
            o.add("data", trend);
            return o;
        });
        s.route("GET", "communityUsers/{userId}/statistics", Access.OPTIONAL, r -> {
            JsonObject u = s.find("communityUsers", "id", r.var(0));
            if (u == null) return DeskServer.notFound("User " + r.var(0));
            JsonObject o = new JsonObject();
            o.addProperty("postCount", String.valueOf(postCount(s, r.var(0))));
            o.addProperty("commentCount", String.valueOf(byCreator(s, "topicComments", r.var(0)).size()));
            o.addProperty("followersCount", String.valueOf(u.getAsJsonArray("followers").size()));
            o.addProperty("isFollowing", u.getAsJsonArray("followers").toString().contains("\"" + me(s) + "\""));
            return o;
        });
        s.route("POST", "communityUsers/{userId}/follow", Access.USER, r -> follow(s, "communityUsers", r, true));
        s.route("POST", "communityUsers/{userId}/unFollow", Access.USER, r -> follow(s, "communityUsers", r, false));
        s.route("GET", "users/{userId}", Access.OPTIONAL, r -> {
            JsonObject u = s.find("communityUsers", "id", r.var(0));
            return u != null ? u : DeskServer.notFound("User " + r.var(0));
        });
        s.route("GET", "users/{userId}/badges", Access.OPTIONAL, r -> DeskServer.wrap(s.filter("badges", "userId", r.var(0))));
        s.route("GET", "users/{userId}/gameAchievements", Access.OPTIONAL, r -> {
            JsonObject a = s.find("gameAchievements", "userId", r.var(0));
            return a != null ? a : DeskServer.notFound("Achievements of " + r.var(0));
        });
        s.route("GET", "users/{userId}/scoreBoard", Access.OPTIONAL, r -> DeskServer.wrap(s.filter("scoreBoards", "userId", r.var(0))));
    }

    static String me(DeskServer s) { return s.data.getAsJsonObject("me").get("id").getAsString(); }

    /** The ASAPUser shape of a community user. */
    static JsonObject user(DeskServer s, String id) {
        JsonObject u = s.find("communityUsers", "id", id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("name", u != null ? u.get("name") : null);
        o.add("photoURL", u != null ? u.get("photoUrl") : null);
        o.addProperty("type", "END_USER");
        return o;
    }

    private static JsonArray users(DeskServer s, JsonArray ids) {
        JsonArray out = new JsonArray();
        if (ids != null) for (JsonElement id : ids) {
            JsonObject u = s.find("communityUsers", "id", id.getAsString());
            if (u != null) out.add(u);
        }
        return out;
    }

    private static JsonArray categories(DeskServer s, String parentId) {
        return s.children("communityCategories", parentId, c -> tree(s, c));
    }

    private static JsonObject tree(DeskServer s, JsonObject c) {
        JsonObject o = c.deepCopy();
        String id = c.get("id").getAsString();
        o.addProperty("postCount", String.valueOf(published(s, id).size()));
        o.addProperty("followersCount", String.valueOf(c.getAsJsonArray("followers").size()));
        o.addProperty("isFollowing", c.getAsJsonArray("followers").toString().contains("\"" + me(s) + "\""));
        o.remove("followers");
        o.add("child", categories(s, id));
        return o;
    }

    /** Published topics of a category and the categories under it (all topics for null). */
    private static JsonArray published(DeskServer s, String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (!t.get("isDraft").getAsBoolean() && (categoryId == null || within(s, t.get("categoryId").getAsString(), categoryId))) out.add(t);
        }
        return out;
    }

    private static boolean within(DeskServer s, String id, String ancestorId) {
        for (String at = id; at != null; ) {
            if (at.equals(ancestorId)) return true;
            JsonObject c = s.find("communityCategories", "id", at);
            at = c == null || c.get("parentCategoryId").isJsonNull() ? null : c.get("parentCategoryId").getAsString();
        }
        return false;
    }

    private static JsonArray sorted(JsonArray items, String key) {
        List<JsonElement> l = new ArrayList<>();
        items.forEach(l::add);
        l.sort(Comparator.comparingInt((JsonElement e) -> -e.getAsJsonObject().get(key).getAsInt()));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    private static JsonArray followed(DeskServer s, String name, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(name)) {
            JsonArray f = e.getAsJsonObject().getAsJsonArray("followers");
            if (f != null && f.toString().contains("\"" + userId + "\"")) {
                out.add(name.equals("communityCategories") ? tree(s, e.getAsJsonObject()) : e);
            }
        }
        return out;
    }

    private static Object follow(DeskServer s, String name, Req r, boolean follow) {
        JsonObject o = s.find(name, "id", r.var(0));
        if (o == null) return DeskServer.notFound(r.var(0));
        if (!o.has("followers")) o.add("followers", new JsonArray());
        JsonArray followers = o.getAsJsonArray("followers");
        JsonElement me = s.data.getAsJsonObject("me").get("id");
        if (follow && !followers.contains(me)) followers.add(me);
        if (!follow) followers.remove(me);
        o.addProperty("followersCount", String.valueOf(followers.size()));
        if (!name.equals("communityCategories")) o.addProperty("isFollowing", follow);
        return null;
    }

    private static JsonArray byCreator(DeskServer s, String name, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(name)) {
            JsonObject c = e.getAsJsonObject().getAsJsonObject("creator");
            if (c != null && c.get("id").getAsString().equals(userId)) out.add(e);
        }
        return out;
    }

    private static int postCount(DeskServer s, String userId) { return byCreator(s, "topics", userId).size(); }

    private static JsonArray trend(JsonArray items) {
        java.util.Map<String, Integer> byDate = new java.util.TreeMap<>();
        for (JsonElement e : items) byDate.merge(e.getAsJsonObject().get("createdTime").getAsString().substring(0, 10), 1, Integer::sum);
        return DeskServer.counts(byDate, "date");
    }

    private static JsonObject comment(DeskServer s, JsonObject body) {
        JsonObject c = new JsonObject();
        c.addProperty("id", s.newId());
        c.add("content", body.get("content"));
        c.add("creator", user(s, me(s)));
        c.addProperty("createdTime", DeskServer.now());
        c.addProperty("modifiedTime", DeskServer.now());
        c.addProperty("status", "PUBLISHED");
        c.add("attachments", TicketRoutes.uploads(s, body, "attachmentIds"));
        return c;
    }

    private static Object edit(JsonObject c, DeskServer s, Req r) {
        if (c == null) return DeskServer.notFound("Comment " + r.var(r.vars.size() - 1));
        JsonObject body = r.json();
        if (body.has("content")) c.add("content", body.get("content"));
        if (body.has("attachmentIds")) c.add("attachments", TicketRoutes.uploads(s, body, "attachmentIds"));
        c.addProperty("modifiedTime", DeskServer.now());
        return c;
    }

    private static JsonObject reply(DeskServer s, String commentId, String replyId) {
        JsonObject parent = s.find("topicComments", "id", commentId);
        if (parent == null) return null;
        for (JsonElement e : parent.getAsJsonArray("replies")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(replyId)) return e.getAsJsonObject();
        }
        return null;
    }
}
