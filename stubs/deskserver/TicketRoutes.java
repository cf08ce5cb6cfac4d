// Stand-in for the help-desk server: tickets (own and guest, with captcha), threads, comments,
// conversations, attachments and uploads, resolution, ticket form and fields, templates.
package deskserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import deskserver.DeskServer.Access;
import deskserver.DeskServer.Req;
import deskserver.DeskServer.Resp;

final class TicketRoutes {
    private TicketRoutes() {}

    private static final Random RANDOM = new Random();

    static void register(DeskServer s) {
        s.route("GET", "tickets/search", Access.USER, r -> DeskServer.wrap(DeskServer.page(
                PortalRoutes.search(mine(s), r.q("searchStr", ""), "subject", "description", "ticketNumber"), r)));
        s.route("GET", "tickets", Access.USER, r -> {
            JsonArray out = new JsonArray();
            String status = r.query.get("status");
            for (JsonElement e : byType(s, r.query.get("type"))) {
                JsonObject t = e.getAsJsonObject();
                String norm = t.get("status").getAsString().toLowerCase().replace(" ", "");
                if (status == null || status.isEmpty() || ("," + status.toLowerCase() + ",").contains("," + norm + ",")) {
                    String dept = r.query.get("departmentId");
                    if (dept == null || dept.equals(t.get("departmentId").getAsString())) out.add(t);
                }
            }
            return DeskServer.wrap(DeskServer.page(out, r));
        });
        s.route("POST", "tickets", Access.USER, r -> create(s, r.json(), myContactId(s)));
        s.route("POST", "addTickets", Access.GUEST, r -> guest(s, r.json()));
        s.route("POST", "composetickets", Access.GUEST, r -> guest(s, r.json()));
        s.route("GET", "tickets/{ticketId}", Access.USER, r -> own(s, r.var(0)));
        s.route("PUT", "tickets/{ticketId}", Access.USER, r -> {
            Object t = own(s, r.var(0));
            if (t instanceof Resp) return t;
            JsonObject ticket = (JsonObject) t;
            r.json().entrySet().forEach(e -> ticket.add(e.getKey(), e.getValue()));
            ticket.addProperty("modifiedTime", DeskServer.now());
            return ticket;
        });

        s.route("GET", "tickets/{ticketId}/threads", Access.USER, r -> {
            Object t = own(s, r.var(0));
            return t instanceof Resp ? t : DeskServer.wrap(DeskServer.page(s.filter("threads", "ticketId", r.var(0)), r));
        });
        s.route("POST", "tickets/{ticketId}/threads", Access.USER, r -> {
            Object t = own(s, r.var(0));
            if (t instanceof Resp) return t;
            JsonObject body = r.json();
            if (!body.has("content")) return Resp.error(422, "INVALID_DATA", "content is required");
            JsonObject thread = thread(s, r.var(0), body.get("content").getAsString(), body);
            KbRoutes.bump((JsonObject) t, "threadCount", 1);
            ((JsonObject) t).addProperty("customerResponseTime", thread.get("createdTime").getAsString());
            return thread;
        });
        s.route("GET", "tickets/{ticketId}/threads/{threadId}", Access.USER, r -> child(s, "threads", r));
        s.route("PUT", "tickets/{ticketId}/threads/{threadId}", Access.USER, r -> {
            Object th = child(s, "threads", r);
            if (th instanceof Resp) return th;
            JsonObject thread = (JsonObject) th;
            JsonObject body = r.json();
            body.entrySet().forEach(e -> { if (!e.getKey().equals("uploads")) thread.add(e.getKey(), e.getValue()); });
            if (body.has("content")) thread.addProperty("summary", body.get("content").getAsString().replaceAll("<[^>]*>", ""));
            if (body.has("uploads")) {
                thread.add("attachments", uploads(s, body, "uploads"));
                thread.addProperty("hasAttach", thread.getAsJsonArray("attachments").size() > 0);
            }
            return thread;
        });
        s.route("GET", "tickets/{ticketId}/threads/{threadId}/attachments/{attachId}/content", Access.OPTIONAL, r -> KbRoutes.content(s, r.var(2)));

        // Newest first, as the conversation screen inserts new items at the top.
        s.route("GET", "tickets/{ticketId}/conversations", Access.USER, r -> {
            Object t = own(s, r.var(0));
            if (t instanceof Resp) return t;
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : s.filter("threads", "ticketId", r.var(0))) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("type", "thread");
                all.add(o);
            }
            for (JsonElement e : s.filter("ticketComments", "ticketId", r.var(0))) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("type", "comment");
                o.addProperty("createdTime", o.get("commentedTime").getAsString());
                all.add(o);
            }
            all.sort(Comparator.comparing((JsonObject o) -> o.get("createdTime").getAsString()).reversed());
            JsonArray out = new JsonArray();
            all.forEach(out::add);
            return DeskServer.wrap(DeskServer.page(out, r));
        });
        s.route("POST", "tickets/{ticketId}/comments", Access.USER, r -> {
            Object t = own(s, r.var(0));
            if (t instanceof Resp) return t;
            JsonObject body = r.json();
            if (!body.has("content")) return Resp.error(422, "INVALID_DATA", "content is required");
            JsonObject me = s.data.getAsJsonObject("me");
            JsonObject c = new JsonObject();
            c.addProperty("id", s.newId());
            c.addProperty("ticketId", r.var(0));
            c.add("content", body.get("content"));
            c.addProperty("contentType", body.has("contentType") ? body.get("contentType").getAsString() : "html");
            c.addProperty("isPublic", true);
            c.addProperty("commentedTime", DeskServer.now());
            c.addProperty("modifiedTime", DeskServer.now());
            c.addProperty("direction", "in");
            c.add("commenterId", me.get("id"));
            c.add("commenterName", me.get("name"));
            c.add("commenter", CommunityRoutes.user(s, CommunityRoutes.me(s)));
            c.add("attachments", uploads(s, body, "attachmentIds"));
            s.list("ticketComments").add(c);
            KbRoutes.bump((JsonObject) t, "commentCount", 1);
            return c;
        });
        s.route("PUT", "tickets/{ticketId}/comments/{commentId}", Access.USER, r -> {
            Object c = child(s, "ticketComments", r);
            if (c instanceof Resp) return c;
            JsonObject comment = (JsonObject) c;
            JsonObject body = r.json();
            if (body.has("content")) comment.add("content", body.get("content"));
            if (body.has("attachmentIds")) comment.add("attachments", uploads(s, body, "attachmentIds"));
            comment.addProperty("modifiedTime", DeskServer.now());
            return comment;
        });
        s.route("DELETE", "tickets/{ticketId}/comments/{commentId}", Access.USER, r -> {
            Object c = child(s, "ticketComments", r);
            if (c instanceof Resp) return c;
            s.list("ticketComments").remove((JsonObject) c);
            KbRoutes.bump(s.find("tickets", "id", r.var(0)), "commentCount", -1);
            return null;
        });
        s.route("GET", "tickets/{ticketId}/comments/{commentId}/attachments/{attachId}/content", Access.OPTIONAL, r -> KbRoutes.content(s, r.var(2)));

        s.route("GET", "tickets/{id}/attachments", Access.OPTIONAL, r -> {
            Object t = own(s, r.var(0));
            if (t instanceof Resp) return t;
            JsonObject ticket = (JsonObject) t;
            return DeskServer.wrap(ticket.has("attachments") ? ticket.getAsJsonArray("attachments") : new JsonArray());
        });
        s.route("GET", "tickets/{ticketId}/attachments/{attachId}/content", Access.OPTIONAL, r -> KbRoutes.content(s, r.var(1)));
        s.route("GET", "tickets/{ticketId}/resolution", Access.USER, r -> {
            Object t = own(s, r.var(0));
            if (t instanceof Resp) return t;
            JsonObject ticket = (JsonObject) t;
            // A ticket without a resolution answers 204, as the desk API does.
            return ticket.has("resolutionDetails") ? ticket.get("resolutionDetails") : null;
        });

        s.route("POST", "uploads", Access.OPTIONAL, r -> upload(s, r));
        s.route("GET", "uploads/{attachId}/content", Access.OPTIONAL, r -> KbRoutes.content(s, r.var(0)));
        s.route("DELETE", "uploads/{attachId}", Access.USER, r ->
                s.remove("files", "id", r.var(0)) ? null : DeskServer.notFound("Attachment " + r.var(0)));

        s.route("GET", "ticketForm", Access.OPTIONAL, r -> {
            JsonObject form = s.find("ticketForms", "layoutId", r.q("layoutId", ""));
            if (form == null) return DeskServer.notFound("Form of layout " + r.q("layoutId", ""));
            JsonObject o = new JsonObject();
            o.add("form", form);
            return o;
        });
        s.route("GET", "ticketsFields", Access.OPTIONAL, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement f : s.filter("ticketForms", "departmentId", r.query.get("departmentId"))) {
                if (r.query.containsKey("layoutId") && !r.query.get("layoutId").equals(f.getAsJsonObject().get("layoutId").getAsString())) continue;
                for (JsonElement sec : f.getAsJsonObject().getAsJsonArray("sections")) {
                    for (JsonElement field : sec.getAsJsonObject().getAsJsonArray("fields")) {
                        if (!out.contains(field)) out.add(field);
                    }
                }
                out.add(statusField(s, f.getAsJsonObject().get("layoutId").getAsString()));
            }
            return DeskServer.wrap(out);
        });
        s.route("GET", "translatedValues", Access.OPTIONAL, r -> s.data.getAsJsonObject("translatedValues"));
        s.route("GET", "ticketsCountByFieldValues", Access.USER, r -> {
            JsonObject o = new JsonObject();
            for (String field : r.q("field", "status").split(",")) {
                Map<String, Integer> counts = new java.util.TreeMap<>();
                for (JsonElement e : mine(s)) {
                    JsonElement v = e.getAsJsonObject().get(field);
                    counts.merge(v == null || v.isJsonNull() ? "" : v.getAsString(), 1, Integer::sum);
                }
                o.add(field, DeskServer.counts(counts, "value"));
            }
            return o;
        });
        s.route("GET", "ticketTemplates", Access.OPTIONAL, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.filter("ticketTemplates", "layoutId", r.query.get("layoutId"))) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.remove("fields");
                out.add(t);
            }
            return out;
        });
        s.route("GET", "ticketTemplates/{templateId}", Access.OPTIONAL, r -> {
            JsonObject t = s.find("ticketTemplates", "id", r.var(0));
            return t != null ? t : DeskServer.notFound("Template " + r.var(0));
        });

        s.route("GET", "generateImageCaptcha", Access.GUEST, r -> {
            String id = s.newId();
            JsonObject options = new JsonObject();
            String[] keys = {"red", "green", "blue", "yellow"};
            int[] colors = {0xD32F2F, 0x388E3C, 0x1976D2, 0xFBC02D};
            // option text -> option id, as ImageCaptchaOptionBridge reads them (shown key, id sent back)
            for (int i = 0; i < keys.length; i++) options.addProperty(keys[i], String.valueOf(i + 1));
            int answer = RANDOM.nextInt(keys.length);
            s.captchas.put(id, String.valueOf(answer + 1));
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("background", png(colors[answer], 160, 48));
            d.add("options", options);
            JsonObject o = new JsonObject();
            o.add("data", d);
            return o;
        });
        s.route("GET", "generateAudioCaptcha", Access.GUEST, r -> {
            String id = s.newId();
            String answer = String.valueOf(1000 + RANDOM.nextInt(9000));
            s.captchas.put(id, answer);
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            // The base64 field here carries only the UTF-8 text of the four-digit answer, so a
            // test can decode it and answer the captcha, whereas a real audio captcha sends a
            // sound recording of the code to be heard.
            d.addProperty("base64", Base64.getEncoder().encodeToString(answer.getBytes(StandardCharsets.UTF_8)));
            JsonObject o = new JsonObject();
            o.add("data", d);
            return o;
        });
    }

    /** A layout's status field: read-only on the portal, its values and their open/on hold/closed mapping the server's statuses. */
    private static JsonObject statusField(DeskServer s, String layoutId) {
        JsonObject f = new JsonObject();
        f.addProperty("id", layoutId + "9");
        for (String k : new String[]{"apiName", "name"}) f.addProperty(k, "status");
        f.addProperty("displayLabel", "Status");
        f.addProperty("type", "Picklist");
        f.addProperty("isMandatory", false);
        f.addProperty("isReadOnly", true);
        f.addProperty("isCustomField", false);
        JsonArray values = new JsonArray();
        JsonArray mapping = new JsonArray();
        for (JsonElement e : s.list("ticketStatuses")) {
            values.add(e.getAsJsonObject().get("name"));
            mapping.add(e.getAsJsonObject().deepCopy());
        }
        f.add("allowedValues", values);
        f.add("statusMapping", mapping);
        return f;
    }

    /** A base64 PNG of one solid colour: the background shows the colour of the right option. */
    private static String png(int rgb, int w, int h) throws java.io.IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    static String myContactId(DeskServer s) { return s.data.getAsJsonObject("me").get("contactId").getAsString(); }

    static JsonArray mine(DeskServer s) { return s.filter("tickets", "contactId", myContactId(s)); }

    /** Mytickets (or no type): my own; Alltickets: also my accounts' tickets; Assignedtickets: those I am CC'd on. */
    private static JsonArray byType(DeskServer s, String type) {
        if (type == null || type.equals("Mytickets")) return mine(s);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("tickets")) {
            JsonObject t = e.getAsJsonObject();
            boolean match = type.equals("Alltickets")
                ? t.get("contactId").getAsString().equals(myContactId(s)) || (t.has("accountId") && !t.get("accountId").isJsonNull() && s.find("accounts", "id", t.get("accountId").getAsString()) != null)
                : type.equals("Assignedtickets") && t.has("secondaryContacts") && t.getAsJsonArray("secondaryContacts").contains(new com.google.gson.JsonPrimitive(myContactId(s)));
            if (match) out.add(t);
        }
        return out;
    }

    private static Object own(DeskServer s, String ticketId) {
        JsonObject t = s.find("tickets", "id", ticketId);
        if (t == null) return DeskServer.notFound("Ticket " + ticketId);
        if (!myContactId(s).equals(t.get("contactId").getAsString())) {
            return Resp.error(403, "FORBIDDEN", "You do not have permission to access this ticket");
        }
        return t;
    }

    private static Object child(DeskServer s, String name, Req r) {
        Object t = own(s, r.var(0));
        if (t instanceof Resp) return t;
        JsonObject c = s.find(name, "id", r.var(1));
        if (c == null || !c.get("ticketId").getAsString().equals(r.var(0))) return DeskServer.notFound(r.var(1));
        return c;
    }

    private static Object guest(DeskServer s, JsonObject body) {
        if (body.has("did")) {
            String answer = s.captchas.remove(body.get("did").getAsString());
            if (answer == null || !body.has("option") || !answer.equalsIgnoreCase(body.get("option").getAsString())) {
                return Resp.error(400, "INVALID_DATA", "captchaError");
            }
        }
        if (!body.has("email")) return Resp.error(422, "INVALID_DATA", "email is required");
        String email = body.get("email").getAsString();
        JsonObject contact = s.find("contacts", "email", email);
        if (contact == null) {
            contact = new JsonObject();
            contact.addProperty("id", s.newId());
            contact.addProperty("email", email);
            contact.addProperty("name", body.has("contactName") ? body.get("contactName").getAsString() : email);
            s.list("contacts").add(contact);
        }
        return create(s, body, contact.get("id").getAsString());
    }

    private static Object create(DeskServer s, JsonObject body, String contactId) {
        if (!body.has("subject") || !body.has("departmentId")) {
            return Resp.error(422, "INVALID_DATA", "subject and departmentId are required");
        }
        if (s.find("departments", "id", body.get("departmentId").getAsString()) == null) {
            return Resp.error(422, "INVALID_DATA", "Unknown departmentId");
        }
        JsonObject t = body.deepCopy();
        for (String k : new String[]{"did", "option", "captchaType", "uploads"}) t.remove(k);
        String now = DeskServer.now();
        t.addProperty("id", s.newId());
        int number = 100;
        for (JsonElement e : s.list("tickets")) number = Math.max(number, e.getAsJsonObject().get("ticketNumber").getAsInt());
        t.addProperty("ticketNumber", String.valueOf(number + 1));
        t.addProperty("contactId", contactId);
        if (!t.has("status")) t.addProperty("status", "Open");
        if (!t.has("channel")) t.addProperty("channel", "Web");
        t.addProperty("createdTime", now);
        t.addProperty("modifiedTime", now);
        t.addProperty("customerResponseTime", now);
        t.addProperty("threadCount", "1");
        t.addProperty("commentCount", "0");
        t.add("attachments", uploads(s, body, "uploads"));
        s.list("tickets").add(t);
        thread(s, t.get("id").getAsString(), body.has("description") ? body.get("description").getAsString() : "", body);
        return t;
    }

    private static JsonObject thread(DeskServer s, String ticketId, String content, JsonObject body) {
        JsonObject th = new JsonObject();
        th.addProperty("id", s.newId());
        th.addProperty("ticketId", ticketId);
        th.addProperty("content", content);
        th.addProperty("summary", content.replaceAll("<[^>]*>", ""));
        th.addProperty("direction", "in");
        th.addProperty("channel", "Web");
        th.addProperty("isDraft", body.has("isDraft") && body.get("isDraft").getAsBoolean());
        th.addProperty("createdTime", DeskServer.now());
        th.add("responderId", s.data.getAsJsonObject("me").get("id"));
        th.add("responder", CommunityRoutes.user(s, CommunityRoutes.me(s)));
        th.add("author", th.get("responder"));
        th.add("attachments", uploads(s, body, "uploads"));
        th.addProperty("hasAttach", th.getAsJsonArray("attachments").size() > 0);
        s.list("threads").add(th);
        return th;
    }

    /** The uploads a body names under key (an array or a comma list of ids), as attachments. */
    static JsonArray uploads(DeskServer s, JsonObject body, String key) {
        JsonArray out = new JsonArray();
        if (!body.has(key)) return out;
        JsonElement u = body.get(key);
        List<String> ids = new ArrayList<>();
        if (u.isJsonArray()) u.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        else for (String id : u.getAsString().split(",")) ids.add(id.trim());
        for (String id : ids) {
            JsonObject f = s.find("files", "id", id);
            if (f != null) out.add(attachment(s, f));
        }
        return out;
    }

    static JsonObject attachment(DeskServer s, JsonObject f) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"id", "name", "size", "createdTime"}) a.add(k, f.get(k));
        a.addProperty("contentUrl", s.baseUrl() + "portal/api/uploads/" + f.get("id").getAsString() + "/content");
        return a;
    }

    /** Takes the first file part of a multipart body and keeps it under "files". */
    static Object upload(DeskServer s, Req r) {
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) return Resp.error(400, "INVALID_DATA", "multipart body expected");
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        int start = all.indexOf(boundary);
        int headEnd = start < 0 ? -1 : all.indexOf("\r\n\r\n", start);
        int end = headEnd < 0 ? -1 : all.indexOf("\r\n" + boundary, headEnd);
        if (end < 0) return Resp.error(400, "INVALID_DATA", "No file part");
        String head = all.substring(start, headEnd);
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
        byte[] content = all.substring(headEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
        JsonObject f = new JsonObject();
        f.addProperty("id", s.newId());
        f.addProperty("name", m.find() ? m.group(1) : "file");
        f.addProperty("size", String.valueOf(content.length));
        f.addProperty("isPublic", false);
        f.addProperty("createdTime", DeskServer.now());
        f.add("creatorId", s.data.getAsJsonObject("me").get("id"));
        f.addProperty("base64", Base64.getEncoder().encodeToString(content));
        s.list("files").add(f);
        JsonObject out = f.deepCopy();
        out.remove("base64");
        return out;
    }
}
