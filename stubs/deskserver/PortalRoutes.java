// Stand-in for the help-desk server: config sync, help-center preferences, push feed, portal-wide
// lists (departments, layouts, products, rules, accounts, contacts, widgets), profile and search.
package deskserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import deskserver.DeskServer.Access;
import deskserver.DeskServer.Req;
import deskserver.DeskServer.Resp;

final class PortalRoutes {
    private PortalRoutes() {}

    static void register(DeskServer s) {
        s.route("GET", "mobile/asapApp/{appId}", Access.GUEST, r -> {
            JsonObject app = s.find("apps", "appId", r.var(0));
            if (app == null || !app.get("orgId").getAsString().equals(r.q("orgId", ""))) {
                return Resp.error(404, "INVALID_APP", "No app " + r.var(0) + " for org " + r.q("orgId", ""));
            }
            JsonObject config = app.getAsJsonObject("config").deepCopy();
            config.addProperty("deskDomain", s.baseUrl());
            config.addProperty("clientAuthDomain", s.clientAuthDomain);
            config.addProperty("imDomain", s.imDomain);
            config.addProperty("gcDomain", s.gcDomain);
            return config;
        });
        s.route("GET", "helpCenters/{hcId}", Access.OPTIONAL, r -> {
            JsonObject hc = s.find("helpCenters", "id", r.var(0));
            return hc != null ? hc : DeskServer.notFound("Help center " + r.var(0));
        });

        s.route("GET", "feed/installationId", Access.USER, r -> {
            JsonObject ins = new JsonObject();
            ins.addProperty("insId", s.newId());
            s.list("installations").add(ins);
            return ins;
        });
        s.route("POST", "feed/register", Access.USER, r -> {
            if (s.find("installations", "insId", r.q("insId", "")) == null) {
                return Resp.error(400, "INVALID_DATA", "Unknown insId");
            }
            s.remove("pushRegistrations", "insId", r.q("insId", ""));
            JsonObject reg = new JsonObject();
            r.query.forEach(reg::addProperty);
            s.list("pushRegistrations").add(reg);
            return null;
        });
        s.route("DELETE", "feed/register", Access.USER, r ->
                s.remove("pushRegistrations", "insId", r.q("insId", "")) ? null : DeskServer.notFound("Registration"));

        s.route("GET", "departments", Access.OPTIONAL, r -> DeskServer.wrap(DeskServer.page(s.list("departments"), r)));
        s.route("GET", "myLayouts", Access.OPTIONAL, r ->
                DeskServer.wrap(s.filter("layouts", "departmentId", r.query.get("departmentId"))));
        s.route("GET", "products/search", Access.OPTIONAL, r -> DeskServer.wrap(DeskServer.page(
                search(s.filter("products", "departmentId", r.query.get("departmentId")), r.q("searchStr", ""), "productName"), r)));
        s.route("GET", "products", Access.OPTIONAL, r ->
                DeskServer.wrap(DeskServer.page(s.filter("products", "departmentId", r.query.get("departmentId")), r)));
        s.route("GET", "layoutRules", Access.OPTIONAL, r ->
                DeskServer.wrap(s.filter("layoutRules", "layoutId", r.query.get("layoutId"))));
        s.route("GET", "validationRules", Access.OPTIONAL, r ->
                DeskServer.wrap(s.filter("validationRules", "layoutId", r.query.get("layoutId"))));
        s.route("GET", "accounts", Access.USER, r -> DeskServer.wrap(DeskServer.page(s.list("accounts"), r)));

        s.route("GET", "contactsByIds", Access.USER, r -> {
            List<String> ids = Arrays.asList(r.q("ids", "").split(","));
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("contacts")) {
                if (ids.contains(e.getAsJsonObject().get("id").getAsString())) out.add(e);
            }
            return DeskServer.wrap(out);
        });
        s.route("GET", "contacts/searchByAccount", Access.USER, r -> DeskServer.wrap(DeskServer.page(
                search(s.filter("contacts", "accountId", r.query.get("accountId")), r.q("searchStr", ""), "name", "email"), r)));
        s.route("GET", "contacts/email/{emailId}", Access.USER, r -> {
            JsonObject c = s.find("contacts", "email", r.var(0));
            return c != null ? c : DeskServer.notFound("Contact " + r.var(0));
        });
        s.route("POST", "contacts", Access.USER, r -> {
            JsonObject c = r.json();
            if (!c.has("email")) return Resp.error(422, "INVALID_DATA", "email is required");
            if (s.find("contacts", "email", c.get("email").getAsString()) != null) {
                return Resp.error(409, "DUPLICATE_VALUE", "A contact with this email exists");
            }
            c.addProperty("id", s.newId());
            s.list("contacts").add(c);
            return c;
        });

        s.route("GET", "web/inapp/{appId}/mappedWidgets", Access.GUEST, r -> s.filter("widgets", "appId", r.var(0)));

        s.route("GET", "me", Access.USER, r -> s.data.getAsJsonObject("me"));
        s.route("POST", "me", Access.USER, r -> {
            JsonObject wrapper = new JsonObject();
            wrapper.add("userDetails", s.data.getAsJsonObject("me"));
            return wrapper;
        });
        s.route("PUT", "me", Access.USER, r -> {
            JsonObject me = s.data.getAsJsonObject("me");
            r.json().entrySet().forEach(e -> me.add(e.getKey(), e.getValue()));
            return me;
        });

        s.route("GET", "search", Access.OPTIONAL, r -> {
            // the SDK names the modules SOLUTIONS, COMMUNITY and CASES; the results carry Solutions, Community, tickets
            List<String> modules = Arrays.asList(r.q("searchModule", "tickets,Community,Solutions").toUpperCase().split(","));
            String text = r.q("searchStr", "");
            JsonArray out = new JsonArray();
            if ((modules.contains("TICKETS") || modules.contains("CASES")) && r.token != null) {
                addAll(out, search(TicketRoutes.mine(s), text, "subject", "description"), "tickets");
            }
            if (modules.contains("COMMUNITY")) addAll(out, search(s.list("topics"), text, "subject", "content"), "Community");
            if (modules.contains("SOLUTIONS")) {
                for (JsonElement e : search(s.list("kbArticles"), text, "title", "summary", "answer")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    JsonObject cat = new JsonObject();
                    JsonObject c = s.find("kbCategories", "id", a.get("categoryId").getAsString());
                    cat.addProperty("name", c != null ? c.get("name").getAsString() : "");
                    a.add("category", cat);
                    a.addProperty("module", "Solutions");
                    out.add(a);
                }
            }
            return DeskServer.wrap(DeskServer.page(out, r));
        });
    }

    static JsonArray search(JsonArray items, String text, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            if (DeskServer.matches(e.getAsJsonObject(), text, keys)) out.add(e);
        }
        return out;
    }

    private static void addAll(JsonArray out, JsonArray items, String module) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("module", module);
            out.add(o);
        }
    }
}
