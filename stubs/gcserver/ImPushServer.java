// Stand-in for the real-time channel of business messaging's IM service (the websocket the messaging
// client's WMS layer holds open; com.zoho.wms.common.websocket.WebSocketV13 speaks to it). Loopback only.
// The websocket itself (upgrade, RFC 6455 framing, ping/pong, close) is okhttp's MockWebServer; this class
// keeps the connections by session. A client connects to ws://127.0.0.1:<port>/?sessionId=<id>; the IM
// stand-in (GcServer's imtalk.do) pushes the replies of that session to it as JSON text frames.
// Plain HTTP requests on this port are handed to GcServer (forwardTo), so one loopback origin serves both the
// IM calls and the websocket, as the messaging client forms its websocket url from the IM domain it is given.
package gcserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ImPushServer {
    private final MockWebServer server = new MockWebServer();
    private final int port;
    private final Map<String, List<WebSocket>> bySession = new ConcurrentHashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private volatile String forward;

    public ImPushServer(int port) {
        this.port = port;
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                String sessionId = url == null ? null : url.queryParameter("sessionId");
                if (request.getHeader("Sec-WebSocket-Key") == null && forward != null) return forward(request);
                if (sessionId == null || request.getHeader("Sec-WebSocket-Key") == null) {
                    return new MockResponse().setResponseCode(400);
                }
                return new MockResponse().withWebSocketUpgrade(new SessionListener(sessionId));
            }
        });
    }

    public ImPushServer start() {
        try {
            server.start(InetAddress.getLoopbackAddress(), port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public void stop() {
        for (List<WebSocket> list : bySession.values()) for (WebSocket s : list) s.close(1001, null);
        bySession.clear();
        try { server.shutdown(); } catch (IOException ignored) { }
    }

    /** Serves TLS (https and wss) with the factory's certificate; call before start. */
    public void useHttps(javax.net.ssl.SSLSocketFactory factory) { server.useHttps(factory, false); }

    /** Hands this port's plain HTTP requests to the server at base (GcServer's address). */
    public void forwardTo(String base) { forward = base; }

    /** The HTTP form of this port's address: the IM domain that serves both the calls and the websocket. */
    public String httpUrl() { return "http://127.0.0.1:" + server.getPort() + "/"; }

    private MockResponse forward(RecordedRequest request) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(forward + request.getPath().substring(1)).openConnection();
            conn.setRequestMethod(request.getMethod());
            String type = request.getHeader("Content-Type");
            if (type != null) conn.setRequestProperty("Content-Type", type);
            byte[] body = request.getBody().readByteArray();
            if (body.length > 0) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) { out.write(body); }
            }
            int code = conn.getResponseCode();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
                if (in != null) in.transferTo(answer);
            }
            MockResponse response = new MockResponse().setResponseCode(code).setBody(new Buffer().write(answer.toByteArray()));
            if (conn.getContentType() != null) response.setHeader("Content-Type", conn.getContentType());
            return response;
        } catch (IOException e) {
            return new MockResponse().setResponseCode(502);
        }
    }

    /** The address a client connects to (add ?sessionId=<id>). */
    public String url() { return "ws://127.0.0.1:" + server.getPort() + "/"; }

    /** Number of open connections for the session. */
    public int connections(String sessionId) { return bySession.getOrDefault(sessionId, List.of()).size(); }

    /** Text frames the clients sent, in order. */
    public List<String> received() { return new ArrayList<>(received); }

    /** Sends the text to every connection of the session; returns how many got it. */
    public int push(String sessionId, String text) {
        int n = 0;
        for (WebSocket s : bySession.getOrDefault(sessionId, List.of())) {
            if (s.send(text)) n++;
            else drop(sessionId, s);
        }
        return n;
    }

    private void drop(String sessionId, WebSocket s) {
        List<WebSocket> list = bySession.get(sessionId);
        if (list != null) list.remove(s);
    }

    /** One client connection: text is kept, a close is answered and ends it. */
    private final class SessionListener extends WebSocketListener {
        private final String sessionId;

        SessionListener(String sessionId) { this.sessionId = sessionId; }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            bySession.computeIfAbsent(sessionId, k -> new CopyOnWriteArrayList<>()).add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) { received.add(text); }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            drop(sessionId, webSocket);
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) { drop(sessionId, webSocket); }
    }
}
