/*
 * Implements a WebSocket client over a raw socket. The constructor parses a ws or wss address,
 * doConnect opens a plain or TLS socket, and doHandshake sends the HTTP upgrade request and checks
 * the reply, which also decides whether permessage-deflate stays on. After the handshake, readByte
 * and writeBytes work directly on the socket streams, while write, close, hold and resume only
 * queue frames on writeQueue for another thread to send. conStatus tracks the state (1 open, 2
 * hold, -1 closed), and handleClose tears everything down exactly once. setHandler must be called
 * before connect, and doConnect must run before doHandshake because the handshake needs in and
 * out.
 */
package com.zoho.wms.common.websocket;

import com.zoho.wms.common.Base64;
import com.zoho.wms.common.exception.WMSCommunicationException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public class WebSocketV13 extends WebSocket {

    /**
     * CRLF terminator used for every request line, header line and the blank line that ends the
     * request.
     */
    private static final String NEWLINE = "\r\n";
    /**
     * Sent as the Sec-WebSocket-Version header value.
     */
    private static final int VERSION = 13;
    /**
     * One TLS context shared by all instances; init with three nulls selects the platform's
     * default key managers, trust managers and random source.
     */
    private static SSLContext sslContext;
    static{
        try {
                sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null,null,null);
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
                e.printStackTrace();
        }
    }

    private URI uri;
    private boolean isSSL;
    private int port;
    long lastreadtime = System.currentTimeMillis();
    private String host;
    /**
     * Starts at 2048 chars, grows in putHeader when needed, and is reused by each handshake.
     */
    private CharBuffer headerBuffer = CharBuffer.allocate(2048);
    public WebSocketV13 (String address) throws WMSCommunicationException {
        try{
            uri = new URI(address);
                if (!uri.getScheme().equals("ws") && !uri.getScheme().equals("wss")) {
                    throw new WMSCommunicationException("Invalid url");
                }
                
                this.isSSL = uri.getScheme().equals("wss");
                // URI.getPort returns -1 when the address has no explicit port.
                if ((this.port = uri.getPort()) == -1) {
                    if (isSSL) {
                        this.port = 443;
                    } else {
                        this.port = 80;
                    }
                }
                this.host = uri.getHost();
                inflater = new Inflater(true);
                deflater= new Deflater(Deflater.BEST_COMPRESSION, true);
    }
        catch (URISyntaxException e)
            {
                    throw new WMSCommunicationException("Invalid Url");
            }
        catch (Exception e)
            {
                    throw new WMSCommunicationException("Exception : "+e.getMessage());
            }
    }        
    WebSocketHandler callbackHandler;
    private ReadThread readThread;
    WriteThread writeThread;
    private CallbackThread callbackThread;
        
    /**
     * Writes one "Name: value" line followed by CRLF.
     */
    private void appendHeaderValue (String name, String value)
    {
        putHeader(name);
        putHeader(": ");
        putHeader(value);
        putHeader(NEWLINE);
    }
    /**
     * Grows the buffer to the larger of double the capacity or the exact size needed. For example,
     * capacity 2048, position 2040 and 20 new chars gives max(4096, 2060) = 4096. The flip before
     * copying moves only the chars written so far.
     */
    private void putHeader (String text)
    {
        if (headerBuffer.remaining() < text.length())
        {
            CharBuffer larger = CharBuffer.allocate(Math.max(headerBuffer.capacity() * 2, headerBuffer.position() + text.length()));
            headerBuffer.flip();
            larger.put(headerBuffer);
            headerBuffer = larger;
        }
        headerBuffer.put(text);
    }
    private Deflater deflater;
    /**
     * Uses the single shared deflater without resetting it, so compression state carries from one
     * message to the next, and messages must be deflated in the order they are sent. The loop ends
     * when deflate produces no more bytes.
     */
    final byte[] deflate (byte[] data) throws IOException
    {
            deflater.setInput(data);
            ByteArrayOutputStream baos = new ByteArrayOutputStream(
                            data.length);
            byte[] buf = new byte[1024];
            while (true)
            {

                    // SYNC_FLUSH forces all input out and aligns the output on a byte boundary, so
                    // each message can be decoded before the next one arrives.
                    int ourbytes = deflater.deflate(buf, 0, buf.length, Deflater.SYNC_FLUSH);
                    if (ourbytes <= 0)
                    {
                            break;
                    }
                    baos.write(buf, 0, ourbytes);                    
            }
            baos.close();
            // drop the trailing 4-byte sync flush marker
            byte[] op = baos.toByteArray();
            ByteBuffer blrdat = ByteBuffer.allocate(op.length -4);
            blrdat.put(op,0,op.length -4);
            return blrdat.array();
    }
    /**
     * Built up by addCookie and sent as a single Cookie header in each handshake.
     */
    private String cookie = null;
    /**
     * Calls onConnectStart before opening the socket, then stores the socket and its streams for
     * readByte and writeBytes. Every failure is rethrown as WMSCommunicationException.
     */
    final void doConnect () throws WMSCommunicationException
    {
        try
        {
            this.callbackHandler.onConnectStart();
            if (this.isSSL)
            {
                SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(this.host, this.port);
                SSLParameters sslParams = sslSocket.getSSLParameters();
                // The HTTPS endpoint identification makes the TLS handshake check the server
                // certificate against the host name.
                sslParams.setEndpointIdentificationAlgorithm("HTTPS");
                sslSocket.setSSLParameters(sslParams);
                this.socket = sslSocket;
            }
            else
            {
                this.socket = new Socket(this.host, this.port);
            }
            this.in = this.socket.getInputStream();
            this.out = this.socket.getOutputStream();        
        }
        catch (UnknownHostException e)
        {
            throw new WMSCommunicationException("Invalid Host : "+e);
        }
        catch (IOException e)
        {
            throw new WMSCommunicationException("IO Exception : "+e);
        }
        catch (SecurityException e)
        {
            throw new WMSCommunicationException("Security Exception : "+e);
        }
        catch (Exception e)
        {
                throw new WMSCommunicationException("Exception : "+e.getMessage());
        }
    }    
    final void doHandshake() throws WMSCommunicationException
    {
        try
        {
            // Resets the position so a repeated handshake does not append to the previous request.
            headerBuffer.clear();
            String path = uri.getPath();
            if (null == path || path.isEmpty())
            {
                path = "/";
            }
            if (uri.getQuery() != null)
            {
                path += "?" + uri.getRawQuery();
            }
            putHeader("GET " + path + " HTTP/1.1" + NEWLINE);
            appendHeaderValue("Host", host);
            appendHeaderValue("Upgrade", "websocket");
            appendHeaderValue("Connection", "Upgrade");
            appendHeaderValue("Sec-WebSocket-Version",""+WebSocketV13.VERSION);
            
            if(this.iscompressionenabled)
                appendHeaderValue("Sec-WebSocket-Extensions", "permessage-deflate");
            // The key is 16 fresh random bytes encoded in Base64.
            appendHeaderValue("Sec-WebSocket-Key",Base64.encodeByte(this.getRandomBytes(16)));
            // Here headers is the inherited field of extra caller headers; the local list declared
            // further down shadows it only after this loop.
            Enumeration<String> keys = headers.keys();
            while (keys.hasMoreElements())
            {
                String str = keys.nextElement();
                appendHeaderValue(str, headers.get(str));
            }
            String ck = this.cookie;
            if(ck != null)
                appendHeaderValue("Cookie",ck);
            putHeader(NEWLINE);
            // The flip limits toString to the chars actually written.
            headerBuffer.flip();
            this.writeBytes(headerBuffer.toString().getBytes("UTF-8"));
            
            // Reads the response one byte at a time into a 1024-byte line buffer that is replaced
            // after each header line.
            byte[] charbuffer = new byte[1024];
            int pos = 0;
            ArrayList<String> headers = new ArrayList<>();
            while (true)
            {
                byte val = this.readByte();
                charbuffer[pos++] = val;                                   
                // A line ends at CRLF. The String spans the whole 1024-byte array, and trim strips
                // the trailing zero bytes along with the CRLF, so a line holding only CRLF trims
                // to empty and marks the end of the headers.
                if ((charbuffer[pos - 1] == '\n') && (charbuffer[pos - 2] == '\r'))
                {
                    String rec = new String(charbuffer,"UTF-8");
                    if (rec.trim().equals(""))
                    {
                        if (headers.size() == 0)
                        {                            
                            throw new WMSCommunicationException("Insuffcient response header");
                        }
                        break;
                    }
                    else
                    {
                        headers.add(rec.trim());
                        charbuffer = new byte[1024];
                        pos = 0;
                    }
                }
                // A line that reaches 1020 bytes is rejected, so the buffer index can never run
                // past the array.
                if (pos >= charbuffer.length - 4)
                {
                    throw new WMSCommunicationException("Header too long : " +
                    new String(charbuffer,"UTF-8"));
                }
                // The status line counts too, so more than 10 lines in total abort the handshake.
                if (headers.size() > 10)
                {
                    throw new WMSCommunicationException("Too many headers : " +
                    headers);
                }
            }
            
            try
            {
                // remove the status line and check its status code
                String statusline = headers.remove(0);
                // Chars 9 to 11 of "HTTP/1.1 101 Switching Protocols" are "101". A short or
                // non-numeric line is reported as an invalid status message.
                int statuscode = Integer.parseInt(statusline.substring(9, 12));                
                if (statuscode != 101)
                {
                    throw new WMSCommunicationException(
                    "Invalid status code : " + statuscode);
                }
            }
            catch (WMSCommunicationException e)
            {
                    throw e;
            }
            catch (Exception e)
            {
                throw new WMSCommunicationException("Invalid Status message in response");
            }
            try
            {
                HashMap<String, String> responsheaders = new HashMap<String, String>();
                for (String header : headers)
                {
                    // The limit of 2 keeps values that contain ": " whole. A line without ": "
                    // makes entries[1] throw, which is reported as unable to verify.
                    String[] entries = header.split(": ", 2);
                    responsheaders.put(entries[0], entries[1]);
                }
                // Header names are looked up with exact case. A missing Upgrade or Connection
                // header causes a NullPointerException, which is reported by the catch below.
                if ((!responsheaders.get("Upgrade").toLowerCase().equals("websocket"))
                || (!responsheaders.get("Connection").equalsIgnoreCase("Upgrade"))) {
                throw new WMSCommunicationException("Headers on upgrade not found");
                }
                boolean deflateAccepted = false;
                for (String key : responsheaders.keySet())
                {
                    // The name is matched ignoring case, but the value must be exactly
                    // permessage-deflate after trimming, so a reply that adds parameters does not
                    // count as accepted.
                    if (key.equalsIgnoreCase("Sec-WebSocket-Extensions") && responsheaders.get(key).trim().toLowerCase().equals("permessage-deflate"))
                    {
                        deflateAccepted = true;
                    }
                }
                // Compression stays on only if the caller asked for it and the server accepted it.
                this.iscompressionenabled = this.iscompressionenabled && deflateAccepted;
            }
            catch (WMSCommunicationException e)
            {
                    throw e;
            }
            catch (Exception e)
            {
                    throw new WMSCommunicationException(
                    "Unable to verify response header : "+e.getMessage());
            }            
        }
        catch (WMSCommunicationException e)
        {
                throw e;
        }
	catch (IOException e)
	{
		throw new WMSCommunicationException("IOException : "+e.getMessage());
	}
        catch (Exception e)
        {
                throw new WMSCommunicationException("Exception doHandshake : "+e.getMessage());
        }
    }
    /**
     * Draws from the instance's SecureRandom.
     */
    final byte[] getRandomBytes (int count)
    {
        byte[] data = new byte[count];
        random.nextBytes(data);
        return data;
    }
    /**
     * The synchronized check of closed makes the teardown run only once. Each step has its own
     * try, so a failing interrupt or close does not skip the later steps, onClose(-1) is still
     * attempted, and the fields are cleared in finally.
     */
    final synchronized void handleClose ()
    {
        if (this.closed)
        {
            return;
        }
        this.closed = true;
        try
        {
            this.readThread.interrupt();
        }
        catch (Exception e)
        {
            
        }
        try{
            this.callbackThread.interrupt();
        }
        catch (Exception e)
        {
            
        }
        try{
            this.callbackThread.shutdown();
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }
        try
        {
            this.writeThread.interrupt();
        }
        catch (Exception e)
        {
            
        }
	try
	{
            this.out.close();
        }
        catch (Exception e)
        {
        
        }
	try
	{
            this.in.close();
        }
        catch (Exception e)
        {
        
        }
        try
        {
            this.conStatus = -1;
            this.callbackHandler.onClose(-1);
        }
        catch (Exception e)
        {
            
        }
        finally
        {
            this.writeQueue = null;
            this.callbackQueue = null;
            this.callbackHandler = null;
            this.readThread = null;
            this.writeThread = null;
        }
    }
    
/**
 * Uses the single shared inflater without resetting it, so its state carries across messages;
 * messages must be inflated in the order they arrive. The loop stops when inflate returns 0, which
 * happens when it needs more input or is finished.
 */
public final byte[] inflate (byte[] data) throws IOException, DataFormatException
{        
        // restore the 4-byte sync flush marker stripped by the sender
        ByteBuffer blrdat = ByteBuffer.allocate(data.length + 4);
        blrdat.put(data);
        byte[] plusbytes = {0,0,-1,-1};
        blrdat.put(plusbytes);
        byte[] op = blrdat.array();
        inflater.setInput(op);
        ByteArrayOutputStream baos = new ByteArrayOutputStream(op.length);
        byte[] buf = new byte[1024];
        while (true)
        {
                int ourbytes = inflater.inflate(buf, 0, buf.length);
                if (ourbytes <= 0)
                {
                        break;
                }
                baos.write(buf, 0, ourbytes);
        }
        baos.close();
        return baos.toByteArray();
}
    /**
     * Reads one byte per call; end of stream is turned into a "Stream Closed" exception.
     */
    public final byte readByte () throws WMSCommunicationException
    {
        try
        {
            byte[] str = new byte[1];
            if(this.in.read(str) == -1)
            {
                throw new WMSCommunicationException("Stream Closed");
            }
            return str[0];
        }
        catch (IOException e)
        {
            throw new WMSCommunicationException("IOException on read");
        }
        catch (WMSCommunicationException e)
        {
            throw e;
        }
    }
    /**
     * Flushes after every write so nothing stays in stream buffers.
     */
    final void writeBytes (byte[] data) throws WMSCommunicationException
    {
        try
        {
            this.out.write(data);
            this.out.flush();
        }
        catch (IOException e)
        {
            throw new WMSCommunicationException("IOException on write");
        }
    }
    /**
     * Filled by write, close, hold and resume. The default LinkedBlockingQueue capacity is
     * Integer.MAX_VALUE, so put practically never waits for space.
     */
    LinkedBlockingQueue<WebSocketFrame> writeQueue = new LinkedBlockingQueue<>();
    LinkedBlockingQueue<CallbackEvent> callbackQueue = new LinkedBlockingQueue<>();
    private InputStream in = null;
    private OutputStream out = null;
    private Socket socket = null;
    
    private Random random = new SecureRandom();
    
    /**
     * Set by setCompressionEnabled before the handshake, and switched off by doHandshake if the
     * server did not accept deflate.
     */
    public boolean iscompressionenabled = false;
    private Inflater inflater;
    /**
     * Set only by handleClose. Once it is true, write throws instead of queueing.
     */
    boolean closed = false;
    @Override
    public void addCookie(String name, String value) {
        if(this.cookie != null)
            this.cookie = this.cookie+"; "+name + "="+value;
        else
            this.cookie = name + "="+value;

    }
    @Override
    public boolean write(String str) throws WMSCommunicationException{
        if(closed)
            throw new WMSCommunicationException("WebSocket closed");
            WebSocketFrame frame = new WebSocketFrame(this,1,str);
            try {
                this.writeQueue.put(frame);
                return true;
            } catch (Exception e) {
            }
        return false;
        
    }
    /**
     * 0 before opening, 1 open, 2 on hold, -1 closing or closed.
     */
    int conStatus = 0;
    static final long PING_INTERVAL = 15;
    @Override
    public void connect() throws WMSCommunicationException {
        if(this.callbackHandler == null)
            throw new WMSCommunicationException("WebSocket Handler not found");
        if(this.host == null)
            throw new WMSCommunicationException("Invalid host "+this.host);
        if(this.port < 0)
            throw new WMSCommunicationException("Invalid port "+this.port);
        
        this.readThread = new ReadThread(this);
        this.readThread.start();
        this.callbackThread = new CallbackThread(this);
        this.callbackThread.start();
    }
    public boolean isOpen() {
        return this.conStatus == 1;
    }

    @Override
    public void close() {        
        try{
            this.conStatus = -1;
            // opcode 8: close frame
            this.writeQueue.put(new WebSocketFrame(this,8,""));
        }
        catch (Exception e)
        {
            
        }
    }
    @Override
    public  void setHandler(WebSocketHandler handler)
    {
        this.callbackHandler = handler;
    }
    @Override
    public void setCompressionEnabled(boolean compressionEnabled) {
        this.iscompressionenabled  = compressionEnabled;
    }

    @Override
    public boolean isHold() {
        return this.conStatus == 2;
    }

    @Override
    public void hold() {
        if(isOpen())
        {
            try{
                this.conStatus = 2;
                WebSocketFrame frame = new WebSocketFrame(this,1,".");
                this.writeQueue.put(frame);
            }
            catch (Exception e){
                
            }
        }
    }

    @Override
    public void resume() {
        if(this.isHold())
        {
            try{
                this.conStatus = 1;
                WebSocketFrame frame = new WebSocketFrame(this,1,",");
                this.writeQueue.put(frame);
            }
            catch (Exception e)
            {
                
            }
        }
    }

}
