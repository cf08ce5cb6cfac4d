package com.zoho.wms.common.websocket;

import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.exception.WSRetryFailureException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Base for WebSocket transports. Subclasses implement the connection calls and read the headers
 * and flags kept here.
 */
public abstract class WebSocket {

	/**
	 * Starts false and is changed nowhere in this class; isRequestInProgress only reports it.
	 */
	protected boolean inprogress = false;

	/**
	 * Hashtable rejects null names and values, so addHeader throws NullPointerException for
	 * either.
	 */
	protected Hashtable<String,String> headers = new Hashtable<String,String>();

	protected boolean iscompressionenabled = false;

	/**
	 * Establishes the Websocket Connection.
	 * <br>
	 * <pre>{@code
	 * client.connect();
	 * }</pre>
	 *
	 *
	 * @throws WMSCommunicationException
	 **/
	public abstract void connect() throws WMSCommunicationException;

	/**
	 * Sets the compression enabled or not.
	 * <br>
	 * <pre>{@code
	 * client.setCompressionEnabled(true);
	 * }</pre>
	 *
	 *
	 **/
	public abstract void setCompressionEnabled(boolean bool);

	/**
	 * Sends a message over the Websocket Connection.
	 * <br>
	 * <pre>{@code
	 * client.write(message);
	 * }</pre>
	 *
	 *
	 * @param string
	 * @throws WMSCommunicationException
	 **/
	public abstract boolean write(String string) throws WMSCommunicationException;
	
	/**
	 * Terminates the current Websocket Connection
	 * <br>
	 * <pre>{@code
	 * websocket.close();
	 * }</pre>
	 *
	 * 
	 **/
	public abstract void close();

	/**
	 * Adds a cookie for the Websocket Connection.
	 * <br>
	 * <pre>{@code
	 * client.addCookie("jsessionid", "xxxxxxx");
	 * }</pre>
	 *
	 *
	 * @param cookie
	 * @param value
	 **/
	public abstract void addCookie(String cookie, String value);

	/**
	 * Sets the WebsocketHandler for the Websocket Connection
	 * <br>
	 * <pre>{@code
	 * client.setHandler(socketHandler);
	 * }</pre>
	 *
	 *
	 * @param wshandler
	 **/
	public abstract void setHandler(WebSocketHandler wshandler);

	/**
	 * Checks for request status.
	 * <br>
	 * <pre>{@code
	 * client.isRequestInProgress();
	 * }</pre>
	 *
	 *
	 **/
	public boolean isRequestInProgress() {
		return inprogress;
	}

	public void addCookies(HashMap<String, String> cookies) {
		// Each entry goes through addCookie, so the subclass decides how repeated or null cookies
		// are handled.
		for(String key : cookies.keySet()) {
			addCookie(key, cookies.get(key));
		}
	}
	
	public void addHeader(String name,String value) {
		headers.put(name,value);
	}
	
	/**
	 * Entries are copied one at a time. A name already present is overwritten, and a null map
	 * throws NullPointerException.
	 */
	public void addHeaders(HashMap<String, String> hashMap) {
		for(String key : hashMap.keySet()) {
			addHeader(key, hashMap.get(key));
		}
	}

	/**
	 * Stops writing to the Websocket Connection until the resume method is called.
	 * <br>
	 * <pre>{@code
	 * websocket.hold();
	 * }</pre>
	 *
	 *
	 **/
	public abstract void hold();
	
	/**
	 * Resumes writing to the Websocket Connection that was holded.
	 * <br>
	 * <pre>{@code
	 * websocket.resume();
	 * }</pre>
	 *
	 *
	 **/
	public abstract void resume();
	
	/**
	 * Returns whether the Websocket connection is holded.
	 * <br>
	 * <pre>{@code
	 * isHold = socket.isHold();
	 * }</pre>
	 *
	 *
	 **/
	public abstract boolean isHold();

	/**
	 * Processes a command; unsupported unless overridden.
	 * <br>
	 * <pre>{@code
	 * socket.processCommand(cmd);
	 * }</pre>
	 *
	 *
	 * @param cmd
	 * @throws WMSCommunicationException,WSRetryFailureException
	 **/
	public ArrayList processCommand(String cmd) throws WMSCommunicationException, WSRetryFailureException {
		// Subclasses that support commands must override this, because the default always throws.
		throw new WMSCommunicationException("Unsupported Operation");
	}
}
