// Stand-in for the real-time channel of business messaging's IM service (the websocket the messaging
// client's WMS layer holds open; com.zoho.wms.common.websocket.WebSocketV13 speaks to it). Loopback only,
// RFC 6455 text frames, no extensions. A client connects to ws://127.0.0.1:<port>/?sessionId=<id>; the IM
// stand-in (GcServer's imtalk.do) pushes the replies of that session to it as JSON text frames.
package gcserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ImPushServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private final ServerSocket server;
    private final Map<String, List<Socket>> bySession = new ConcurrentHashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();

    public ImPushServer(int port) throws IOException {
        server = new ServerSocket(port, 16, InetAddress.getLoopbackAddress());
    }

    public ImPushServer start() {
        Thread t = new Thread(this::acceptLoop, "im-push-accept");
        t.setDaemon(true);
        t.start();
        return this;
    }

    public void stop() {
        try { server.close(); } catch (IOException ignored) { }
        for (List<Socket> list : bySession.values()) for (Socket s : list) try { s.close(); } catch (IOException ignored) { }
        bySession.clear();
    }

    /** The address a client connects to (add ?sessionId=<id>). */
    public String url() { return "ws://127.0.0.1:" + server.getLocalPort() + "/"; }

    /** Number of open connections for the session. */
    public int connections(String sessionId) { return bySession.getOrDefault(sessionId, List.of()).size(); }

    /** Text frames the clients sent, in order. */
    public List<String> received() { return new ArrayList<>(received); }

    /** Sends the text to every connection of the session; returns how many got it. */
    public int push(String sessionId, String text) {
        int n = 0;
        for (Socket s : bySession.getOrDefault(sessionId, List.of())) {
            try {
                writeFrame(s.getOutputStream(), 1, text.getBytes(StandardCharsets.UTF_8));
                n++;
            } catch (IOException e) {
                drop(sessionId, s);
            }
        }
        return n;
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                Thread t = new Thread(() -> serve(s), "im-push-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        String sessionId = null;
        try {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            List<String> lines = readHead(in);
            if (lines.isEmpty()) { s.close(); return; }
            String target = lines.get(0).split(" ")[1];
            String key = null;
            for (String l : lines) {
                int c = l.indexOf(':');
                if (c > 0 && l.substring(0, c).trim().equalsIgnoreCase("Sec-WebSocket-Key")) key = l.substring(c + 1).trim();
            }
            sessionId = queryParam(target, "sessionId");
            if (key == null || sessionId == null) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                s.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            bySession.computeIfAbsent(sessionId, k -> new CopyOnWriteArrayList<>()).add(s);
            readFrames(in, out);
        } catch (Exception ignored) {
        } finally {
            if (sessionId != null) drop(sessionId, s);
        }
    }

    /** Client frames are masked; text is kept, ping is answered, close ends the connection. */
    private void readFrames(InputStream in, OutputStream out) throws IOException {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        while (true) {
            int b0 = in.read(), b1 = in.read();
            if (b0 < 0 || b1 < 0) return;
            long len = b1 & 0x7F;
            if (len == 126) len = (in.read() << 8) | in.read();
            else if (len == 127) { len = 0; for (int i = 0; i < 8; i++) len = (len << 8) | in.read(); }
            byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null;
            byte[] payload = in.readNBytes((int) len);
            if (mask != null) for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            int opcode = b0 & 0x0F;
            if (opcode == 8) { writeFrame(out, 8, new byte[0]); return; }
            if (opcode == 9) { writeFrame(out, 10, payload); continue; }
            if (opcode == 1 || opcode == 0) {
                text.write(payload);
                if ((b0 & 0x80) != 0) { received.add(text.toString(StandardCharsets.UTF_8)); text.reset(); }
            }
        }
    }

    private void drop(String sessionId, Socket s) {
        List<Socket> list = bySession.get(sessionId);
        if (list != null) list.remove(s);
        try { s.close(); } catch (IOException ignored) { }
    }

    private static void writeFrame(OutputStream out, int opcode, byte[] data) throws IOException {
        synchronized (out) {
            out.write(0x80 | opcode);
            if (data.length < 126) {
                out.write(data.length);
            } else if (data.length < 65536) {
                out.write(126); out.write(data.length >> 8); out.write(data.length & 0xFF);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) out.write((int) ((long) data.length >> (8 * i)) & 0xFF);
            }
            out.write(data);
            out.flush();
        }
    }

    private static List<String> readHead(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        int c, prev = -1;
        while ((c = in.read()) >= 0) {
            if (c == '\n' && prev == '\r') {
                line.setLength(line.length() - 1);
                if (line.length() == 0) return lines;
                lines.add(line.toString());
                line.setLength(0);
            } else {
                line.append((char) c);
            }
            prev = c;
        }
        return lines;
    }

    private static String queryParam(String target, String name) throws IOException {
        int q = target.indexOf('?');
        if (q < 0) return null;
        for (String pair : target.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }
}
