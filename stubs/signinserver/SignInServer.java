// Stand-in for the accounts (OAuth sign-in) service the SDK's com.zoho.accounts.externalportal package talks to.
// Listens on 127.0.0.1 only. Issues authorization codes, access and refresh tokens, and checks them.
package signinserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Endpoints, all under {@code /accounts/op/{portalId}/oauth/v2/}:
 * {@code mobile/auth} (sign-in page; a POST of login_id and password redirects to redirect_uri with code and state),
 * {@code token} (grant_type authorization_code or refresh_token), {@code token/revoke}, {@code native/token}
 * (Bearer external token), {@code mobile/remote/auth} (user_token or HS256 jwt_token signed with the client secret),
 * {@code user/info}; and on any path {@code .../config/constant.json} and {@code .../signup} (creates a user, then
 * redirects to serviceurl). Parameters are read from the query string
 * and from a form body. {@code expires_in} is in milliseconds, as the SDK adds it to the current time.
 */
public final class SignInServer {

    public static final class Client {
        final String id, secret, portalId, redirectUri;

        Client(String id, String secret, String portalId, String redirectUri) {
            this.id = id;
            this.secret = secret;
            this.portalId = portalId;
            this.redirectUri = redirectUri;
        }
    }

    public static final class User {
        public final String zuid, email, password, firstName, lastName, userToken;

        User(String zuid, String email, String password, String firstName, String lastName, String userToken) {
            this.zuid = zuid;
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.userToken = userToken;
        }
    }

    private static final class Grant {
        final User user;
        final Client client;
        final String portalId, redirectUri;
        final long expiresAt;

        Grant(User user, Client client, String portalId, String redirectUri, long expiresAt) {
            this.user = user;
            this.client = client;
            this.portalId = portalId;
            this.redirectUri = redirectUri;
            this.expiresAt = expiresAt;
        }
    }

    private static final Pattern OAUTH_PATH = Pattern.compile("/accounts/op/([^/]+)/oauth/v2/(.+)");
    private static final long CODE_LIFETIME = 120_000L;

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Client> clients = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> externalTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> codes = new ConcurrentHashMap<>();
    private final Map<String, Grant> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Grant> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshOfAccess = new ConcurrentHashMap<>();
    private volatile long accessTokenLifetime = 3_600_000L;
    private volatile String serviceName = "ZohoSupport";

    /** Starts on 127.0.0.1 with the given port (0 = a free one), seeded with one client and one user. */
    public SignInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        addClient("1000.STANDIN", "stand-in-client-secret", null, null);
        addUser("5000001", "ada@example.com", "stand-in-password", "Ada", "Lovelace", "ada-user-token");
    }

    /** Base URL without a trailing slash, e.g. http://127.0.0.1:40123 (the SDK's accountsUrl). */
    public String baseUrl() {
        // Plain HTTP on the loopback address, while the real accounts service is reached over
        // HTTPS.
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** portalId or redirectUri null: any is accepted. */
    public void addClient(String id, String secret, String portalId, String redirectUri) {
        clients.put(id, new Client(id, secret, portalId, redirectUri));
    }

    public User addUser(String zuid, String email, String password, String firstName, String lastName, String userToken) {
        User user = new User(zuid, email, password, firstName, lastName, userToken);
        users.put(email, user);
        return user;
    }

    /** An id token of an outside identity provider that native/token accepts for the user. */
    public void addExternalToken(String token, String email) {
        externalTokens.put(token, users.get(email));
    }

    public void setAccessTokenLifetime(long millis) {
        accessTokenLifetime = millis;
    }

    public void setServiceName(String name) {
        serviceName = name;
    }

    /** The check a resource server (the help-desk stand-in) uses for {@code Zoho-oauthtoken} values. */
    public boolean isAccessTokenValid(String token) {
        Grant grant = token == null ? null : accessTokens.get(token);
        return grant != null && grant.expiresAt > System.currentTimeMillis();
    }

    public boolean isRefreshTokenValid(String token) {
        return token != null && refreshTokens.containsKey(token);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            if (path.endsWith("/config/constant.json")) {
                JsonObject constants = new JsonObject();
                constants.addProperty("serviceName", serviceName);
                send(ex, 200, constants);
                return;
            }
            if (path.endsWith("/signup")) {
                signup(ex, params);
                return;
            }
            Matcher m = OAUTH_PATH.matcher(path);
            if (!m.matches()) {
                send(ex, 404, error("not_found"));
                return;
            }
            String portalId = URLDecoder.decode(m.group(1), StandardCharsets.UTF_8);
            switch (m.group(2)) {
                case "mobile/auth": auth(ex, portalId, params); break;
                case "token": token(ex, portalId, params); break;
                case "token/revoke": revoke(ex, params); break;
                case "native/token": nativeToken(ex, portalId, params); break;
                case "mobile/remote/auth": remoteAuth(ex, portalId, params); break;
                case "user/info": userInfo(ex); break;
                default: send(ex, 404, error("not_found"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, error("general_error"));
        } finally {
            ex.close();
        }
    }

    private void auth(HttpExchange ex, String portalId, Map<String, String> p) throws IOException {
        Client client = clients.get(p.getOrDefault("client_id", ""));
        String redirectUri = p.get("redirect_uri");
        if (client == null || !portalMatches(client, portalId) || redirectUri == null
                || (client.redirectUri != null && !client.redirectUri.equals(redirectUri))) {
            sendHtml(ex, 400, "<p>Invalid client or redirect URI</p>");
            return;
        }
        String state = p.getOrDefault("state", "");
        if (!"code".equals(p.get("response_type"))) {
            redirect(ex, redirectUri, "error", "unsupported_response_type", state);
            return;
        }
        if (!"POST".equals(ex.getRequestMethod())) {
            sendHtml(ex, 200, loginPage(p, ""));
            return;
        }
        User user = users.get(p.getOrDefault("login_id", ""));
        if (user == null || !user.password.equals(p.get("password"))) {
            sendHtml(ex, 200, loginPage(p, "<p id=\"error\">Wrong email or password</p>"));
            return;
        }
        String code = newToken("code");
        codes.put(code, new Grant(user, client, portalId, redirectUri, System.currentTimeMillis() + CODE_LIFETIME));
        redirect(ex, redirectUri, "code", code, state);
    }

    /** Help-center sign-up page: a POST creates the user, then continues at serviceurl (the sign-in page). */
    private void signup(HttpExchange ex, Map<String, String> p) throws IOException {
        String next = p.get("serviceurl");
        if (!"POST".equals(ex.getRequestMethod()) || next == null) {
            sendHtml(ex, next == null ? 400 : 200, "<html><body><h1>Sign up</h1><form method=\"post\">"
                    + "<input name=\"first_name\"><input name=\"last_name\"><input name=\"email\" type=\"email\">"
                    + "<input name=\"password\" type=\"password\"><button type=\"submit\">Sign up</button></form></body></html>");
            return;
        }
        String email = p.getOrDefault("email", "");
        if (email.isEmpty() || users.containsKey(email) || p.getOrDefault("password", "").isEmpty()) {
            sendHtml(ex, 409, "<p id=\"error\">This email cannot be used</p>");
            return;
        }
        addUser(String.valueOf(5_000_000 + users.size() + 1), email, p.get("password"),
                p.getOrDefault("first_name", ""), p.getOrDefault("last_name", ""), null);
        ex.getResponseHeaders().set("Location", next);
        ex.sendResponseHeaders(302, -1);
    }

    private void token(HttpExchange ex, String portalId, Map<String, String> p) throws IOException {
        Client client = authenticate(p, portalId);
        if (client == null) {
            send(ex, 400, error("invalid_client"));
            return;
        }
        String grantType = p.getOrDefault("grant_type", "");
        if (grantType.equals("authorization_code")) {
            Grant grant = codes.remove(p.getOrDefault("code", ""));
            if (grant == null || grant.client != client || grant.expiresAt < System.currentTimeMillis()
                    || !grant.portalId.equals(portalId)) {
                send(ex, 400, error("invalid_code"));
            } else if (!grant.redirectUri.equals(p.get("redirect_uri"))) {
                send(ex, 400, error("invalid_redirect_uri"));
            } else {
                send(ex, 200, issue(grant.user, client, portalId, true));
            }
        } else if (grantType.equals("refresh_token")) {
            String refresh = p.getOrDefault("refresh_token", "");
            Grant grant = refreshTokens.get(refresh);
            if (grant == null || grant.client != client || !grant.portalId.equals(portalId)) {
                send(ex, 400, error("invalid_code"));
            } else {
                JsonObject out = issue(grant.user, client, portalId, false);
                refreshOfAccess.put(out.get("access_token").getAsString(), refresh);
                send(ex, 200, out);
            }
        } else {
            send(ex, 400, error("invalid_grant"));
        }
    }

    private void revoke(HttpExchange ex, Map<String, String> p) throws IOException {
        String refresh = p.getOrDefault("token", "");
        refreshTokens.remove(refresh);
        refreshOfAccess.entrySet().removeIf(e -> {
            if (e.getValue().equals(refresh)) {
                accessTokens.remove(e.getKey());
                return true;
            }
            return false;
        });
        JsonObject out = new JsonObject();
        out.addProperty("status", "success");
        send(ex, 200, out);
    }

    private void nativeToken(HttpExchange ex, String portalId, Map<String, String> p) throws IOException {
        Client client = authenticate(p, portalId);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        User user = auth != null && auth.startsWith("Bearer ") ? externalTokens.get(auth.substring(7)) : null;
        if (client == null) {
            send(ex, 400, error("invalid_client"));
        } else if (!"native_mobile_token".equals(p.get("grant_type"))) {
            send(ex, 400, error("invalid_grant"));
        } else if (user == null) {
            send(ex, 400, error("invalid_code"));
        } else {
            send(ex, 200, issue(user, client, portalId, true));
        }
    }

    private void remoteAuth(HttpExchange ex, String portalId, Map<String, String> p) throws IOException {
        Client client = authenticate(p, portalId);
        if (client == null) {
            send(ex, 400, error("invalid_client"));
            return;
        }
        if (!"client_mobile_sso".equals(p.get("grant_type"))) {
            send(ex, 400, error("invalid_grant"));
            return;
        }
        User user = null;
        if (p.containsKey("jwt_token")) {
            String email = verifyJwt(p.get("jwt_token"), client.secret);
            user = email == null ? null : users.get(email);
        } else {
            for (User u : users.values()) {
                if (u.userToken != null && u.userToken.equals(p.get("user_token"))) user = u;
            }
        }
        if (user == null) {
            send(ex, 400, error("invalid_code"));
        } else {
            send(ex, 200, issue(user, client, portalId, true));
        }
    }

    private void userInfo(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Zoho-oauthtoken ") ? auth.substring(16) : null;
        if (!isAccessTokenValid(token)) {
            send(ex, 401, error("invalid_oauthtoken"));
            return;
        }
        User user = accessTokens.get(token).user;
        JsonObject out = new JsonObject();
        out.addProperty("ZUID", user.zuid);
        out.addProperty("Email", user.email);
        out.addProperty("Display_Name", user.firstName + " " + user.lastName);
        out.addProperty("First_Name", user.firstName);
        out.addProperty("Last_Name", user.lastName);
        send(ex, 200, out);
    }

    private JsonObject issue(User user, Client client, String portalId, boolean withRefresh) {
        long now = System.currentTimeMillis();
        long lifetime = accessTokenLifetime;
        String access = newToken("at");
        Grant grant = new Grant(user, client, portalId, null, now + lifetime);
        accessTokens.put(access, grant);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", access);
        if (withRefresh) {
            String refresh = newToken("rt");
            refreshTokens.put(refresh, grant);
            refreshOfAccess.put(access, refresh);
            out.addProperty("refresh_token", refresh);
        }
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", lifetime);
        return out;
    }

    private Client authenticate(Map<String, String> p, String portalId) {
        Client client = clients.get(p.getOrDefault("client_id", ""));
        boolean ok = client != null && client.secret.equals(p.get("client_secret")) && portalMatches(client, portalId);
        return ok ? client : null;
    }

    private static boolean portalMatches(Client client, String portalId) {
        return client.portalId == null || client.portalId.equals(portalId);
    }

    /** Returns the email claim of an HS256 token signed with the secret, or null. */
    private static String verifyJwt(String jwt, String secret) {
        try {
            String[] parts = jwt.split("\\.");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return null;
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (claims.has("exp") && claims.get("exp").getAsLong() * 1000 < System.currentTimeMillis()) return null;
            return claims.has("email") ? claims.get("email").getAsString() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private String newToken(String prefix) {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return prefix + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String loginPage(Map<String, String> p, String message) {
        StringBuilder hidden = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (e.getKey().equals("login_id") || e.getKey().equals("password")) continue;
            hidden.append("<input type=\"hidden\" name=\"").append(html(e.getKey())).append("\" value=\"")
                    .append(html(e.getValue())).append("\">");
        }
        return "<html><body><h1>Sign in</h1>" + message + "<form method=\"post\">" + hidden
                + "<input name=\"login_id\" type=\"email\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Sign in</button></form></body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    private static void redirect(HttpExchange ex, String uri, String key, String value, String state) throws IOException {
        String location = uri + (uri.contains("?") ? "&" : "?") + key + "=" + enc(value) + "&state=" + enc(state);
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
    }

    private static JsonObject error(String code) {
        JsonObject out = new JsonObject();
        out.addProperty("error", code);
        return out;
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendHtml(HttpExchange ex, int status, String page) throws IOException {
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Starts the stand-in by hand: {@code SignInServer [port]}; prints the base URL. */
    public static void main(String[] args) throws IOException {
        SignInServer server = new SignInServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }
}
