/*
 * A loopback server thread accepts one connection and answers the upgrade with a chosen status
 * line and a matching Sec-WebSocket-Accept. It then echoes each client frame back with "reply to "
 * in front, until a close frame arrives. The handler turns WebSocketV13's callbacks into strings
 * in a blocking queue, and next() takes them one at a time, so each test checks the order open,
 * msg, close. startServer must run before the client is built, because it supplies the URL with
 * the port. stop() closes the listening socket after each test.
 */
package com.zoho.wms.common.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zoho.wms.common.exception.WMSCommunicationException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import org.junit.After;
import org.junit.Test;

/** WebSocketV13 against a one-connection RFC 6455 server on loopback that answers each text frame. */
public class WebSocketV13Test {

    /**
     * Set by startServer and closed in stop(); closing it makes an accept() that is still waiting
     * fail, which the server thread's catch swallows.
     */
    private ServerSocket server;
    /**
     * Holds "open", "msg:<text>" and "close:<code>" in the order the handler was called; the test
     * thread reads it only through next().
     */
    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();

    private final WebSocketHandler handler = new WebSocketHandler() {
        // Records nothing, so the first event a test can see is "open" (or "close:" when the
        // upgrade is refused).
        public void onConnectStart() { }
        public void onConnect() { events.add("open"); }
        public void onMessage(String message) { events.add("msg:" + message); }
        public void onClose(int code) { events.add("close:" + code); }
    };

    @After
    public void stop() throws Exception {
        if (server != null) server.close();
    }

    /** Starts the server; status is the handshake's answer ("101 Switching Protocols" to accept). */
    private String startServer(String status) throws Exception {
        // Same server without permessage-deflate: text frames are read and answered as plain
        // bytes.
        return startServer(status, false);
    }

    /** With deflate, the server takes and sends permessage-deflate frames (RSV1, raw deflate, sync flush tail cut). */
    private String startServer(String status, boolean deflate) throws Exception {
        // Port 0 lets the system pick a free port; a backlog of 1 is enough because the thread
        // serves a single connection.
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            try (Socket s = server.accept()) {
                InputStream in = s.getInputStream();
                OutputStream out = s.getOutputStream();
                String key = null;
                // Request header lines are read until the blank line that ends them; the key is
                // whatever follows the 19-character prefix "Sec-WebSocket-Key: ".
                for (String line; !(line = readLine(in)).isEmpty(); ) {
                    if (line.startsWith("Sec-WebSocket-Key: ")) key = line.substring(19);
                }
                // The accept value is base64 of SHA-1 over the client key joined with the fixed
                // GUID the WebSocket standard defines, which the client checks against its own
                // key.
                String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
                // The same upgrade headers go out whatever the status, so with "403 Forbidden"
                // only the status line tells the client it was refused.
                out.write(("HTTP/1.1 " + status + "\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                        + (deflate ? "Sec-WebSocket-Extensions: permessage-deflate\r\n" : "")
                        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                while (true) {
                    int first = in.read();
                    int opcode = first & 0x0F;
                    int len = in.read() & 0x7F; // client frames here are short and always masked
                    byte[] mask = in.readNBytes(4);
                    byte[] data = in.readNBytes(len);
                    // Client payloads are XORed with the 4-byte mask in turn: byte i uses mask[i %
                    // 4].
                    for (int i = 0; i < len; i++) data[i] ^= mask[i % 4];
                    // The assertion throws AssertionError, which the catch below does not take, so
                    // the thread ends and the test fails at its next message check.
                    if (deflate && opcode == 1) { assertTrue((first & 0x40) != 0); data = inflate(data); }
                    // A close frame (opcode 8) is echoed with an empty payload, so no status code
                    // comes back; the tests then expect close:-1.
                    byte[] reply = opcode == 8 ? new byte[0]
                            : ("reply to " + new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                    if (deflate && opcode == 1) reply = deflate(reply);
                    // FIN is always set, RSV1 only for compressed text, and the client's opcode is
                    // reused; server frames carry no mask, and a single length byte fits replies
                    // such as "reply to hello" (14 bytes).
                    out.write(0x80 | (deflate && opcode == 1 ? 0x40 : 0) | opcode);
                    out.write(reply.length);
                    out.write(reply);
                    out.flush();
                    // Returning after the close reply ends the thread, and try-with-resources
                    // closes the connection.
                    if (opcode == 8) return;
                }
            } catch (Exception ignored) {
            }
        });
        // A daemon thread cannot keep the JVM alive if a test leaves it blocked on a read.
        t.setDaemon(true);
        t.start();
        return "ws://127.0.0.1:" + server.getLocalPort() + "/pconnect?x=1";
    }

    /**
     * A raw (nowrap) inflater needs the 00 00 FF FF tail that permessage-deflate strips before
     * sending, so it is put back before inflating; 1024 bytes is ample for these short messages.
     */
    private static byte[] inflate(byte[] data) throws Exception {
        Inflater inflater = new Inflater(true);
        inflater.setInput(ByteBuffer.allocate(data.length + 4).put(data).put(new byte[] {0, 0, -1, -1}).array());
        byte[] buf = new byte[1024];
        return Arrays.copyOf(buf, inflater.inflate(buf));
    }

    private static byte[] deflate(byte[] data) {
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(data);
        byte[] buf = new byte[1024];
        // A SYNC_FLUSH block ends with 00 00 FF FF; dropping those 4 bytes gives the payload that
        // permessage-deflate sends.
        return Arrays.copyOf(buf, deflater.deflate(buf, 0, buf.length, Deflater.SYNC_FLUSH) - 4);
    }

    private static String readLine(InputStream in) throws Exception {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        // CR bytes are dropped so that lines ending in CRLF compare without them; the loop stops
        // at LF.
        for (int b; (b = in.read()) != '\n'; ) if (b != '\r') line.write(b);
        return line.toString(StandardCharsets.UTF_8);
    }

    private String next() throws InterruptedException {
        // poll gives null after 10 seconds, so a missing event fails the following assertEquals
        // instead of hanging the test.
        return events.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void sendsTextAndHearsReplyThenCloses() throws Exception {
        WebSocketV13 ws = new WebSocketV13(startServer("101 Switching Protocols"));
        ws.setHandler(handler);
        ws.connect();
        assertEquals("open", next());
        assertTrue(ws.isOpen());
        assertTrue(ws.write("hello"));
        assertEquals("msg:reply to hello", next());

        ws.close();
        // After the client's close, the handler reports code -1, and writes from then on throw.
        assertEquals("close:-1", next());
        assertFalse(ws.isOpen());
        try {
            ws.write("late");
            fail();
        } catch (WMSCommunicationException e) {
            assertEquals("WebSocket closed", e.getMessage());
        }
    }

    @Test
    public void compressedFramesBothWays() throws Exception {
        WebSocketV13 ws = new WebSocketV13(startServer("101 Switching Protocols", true));
        // The server accepts the extension, so both directions use RSV1 frames; the server thread
        // asserts RSV1 on what it receives and inflates it.
        ws.setCompressionEnabled(true);
        ws.setHandler(handler);
        ws.connect();
        assertEquals("open", next());
        ws.write("squeezed hello");
        assertEquals("msg:reply to squeezed hello", next());
        ws.close();
        assertEquals("close:-1", next());
    }

    @Test
    public void declinedCompressionSendsPlainFrames() throws Exception {
        // This server answers without the extension header and neither inflates nor checks RSV1,
        // so the echoed text matches only if the client fell back to uncompressed frames.
        WebSocketV13 ws = new WebSocketV13(startServer("101 Switching Protocols"));
        ws.setCompressionEnabled(true);
        ws.setHandler(handler);
        ws.connect();
        assertEquals("open", next());
        ws.write("plain hello");
        assertEquals("msg:reply to plain hello", next());
        ws.close();
        assertEquals("close:-1", next());
    }

    @Test
    public void longCookieStillOpens() throws Exception {
        WebSocketV13 ws = new WebSocketV13(startServer("101 Switching Protocols"));
        // A 3000-character cookie makes the request header far longer than usual; the server's
        // readLine takes lines of any length.
        ws.addCookie("session", "c".repeat(3000));
        ws.setHandler(handler);
        ws.connect();
        assertEquals("open", next());
        assertTrue(ws.write("hello"));
        assertEquals("msg:reply to hello", next());
        ws.close();
        assertEquals("close:-1", next());
    }

    @Test
    public void refusedUpgradeClosesWithoutOpening() throws Exception {
        WebSocketV13 ws = new WebSocketV13(startServer("403 Forbidden"));
        try {
            // With no handler set, connect fails with this message before any event can reach the
            // queue.
            ws.connect();
            fail();
        } catch (WMSCommunicationException e) {
            assertEquals("WebSocket Handler not found", e.getMessage());
        }
        ws.setHandler(handler);
        ws.connect();
        // The refused upgrade produces close:-1 as the first event, so "open" never came.
        assertEquals("close:-1", next());
        assertFalse(ws.isOpen());
    }

    @Test(expected = WMSCommunicationException.class)
    public void rejectsNonWebsocketUrl() throws Exception {
        // A URL whose scheme is not ws is refused in the constructor itself.
        new WebSocketV13("http://127.0.0.1/");
    }
}
