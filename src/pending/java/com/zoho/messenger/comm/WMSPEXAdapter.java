/*
 * Wraps the shared PEX instance from PEX.getInstance() and drives it through a Status field:
 * connect builds the socket URL and headers and calls pex.init, while hold, resume, disconnect and
 * startReconnect forward to the matching PEX calls. Chat handlers are kept in lists keyed by
 * handler type, and the connection, contacts and message handlers are kept in single fields.
 * registerHandler(ConnectionHandler) must come before connect, which throws without a domain and
 * subdomain. The status, isforcedisconnect, recvar, timer and session fields are shared between
 * these methods without locking, and only the lazy creation of pex and timer is synchronized.
 */
package com.zoho.messenger.comm;

import android.util.Log;

import com.zoho.messenger.api.BaseChatAPI;
import com.zoho.messenger.api.config.WmsConfig;
import com.zoho.messenger.api.handler.BotHandler;
import com.zoho.messenger.api.handler.ChannelHandler;
import com.zoho.messenger.api.handler.ChatHandler;
import com.zoho.messenger.api.handler.ChatInterface;
import com.zoho.messenger.api.handler.CollaborationHandler;
import com.zoho.messenger.api.handler.ConnectionHandler;
import com.zoho.messenger.api.handler.ContactsHandler;
import com.zoho.messenger.api.handler.CustomChatHandler;
import com.zoho.messenger.api.handler.EntityChatHandler;
import com.zoho.messenger.api.handler.MessageHandler;
import com.zoho.messenger.api.handler.PresenceGroupHandler;
import com.zoho.messenger.api.handler.ServiceChatHandler;
import com.zoho.messenger.api.handler.ThreadHandler;
import com.zoho.wms.common.WmsService;
import com.zoho.wms.common.exception.WMSCommunicationException;
import com.zoho.wms.common.pex.PEX;
import com.zoho.wms.common.pex.PEXEvent;
import com.zoho.wms.common.pex.PEXException;
import com.zoho.wms.common.pex.RTTHandler;
import com.zoho.wms.common.pex.credentials.PEXCredentials;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class WMSPEXAdapter {

	public static enum Status {
		CONNECTING, DISCONNECTED, RECONNECTED, CONNECTED;
	}

	private static final String TAG = "WMSLibrary";
	/**
	 * Reset to 0 whenever the timer is cancelled, in setNoReconnect and when connect leaves
	 * RECONNECTED.
	 */
	public int recvar = 0;
	public boolean isreconnect = false;
	/**
	 * Arrays.asList gives a fixed-size list, so set works but add or remove throws
	 * UnsupportedOperationException.
	 */
	public List<Long> rectime = Arrays.asList(3000L, 5000L, 15000L, 30000L);
	/**
	 * Keyed by handlerType.getNumericType(); the register and unregister methods keep every stored
	 * list non-empty by putting a list only after adding to it and removing the key once it
	 * empties.
	 */
	HashMap<Integer, ArrayList<ChatInterface>> wmshandler = new HashMap<Integer, ArrayList<ChatInterface>>();
	PEX pex;
	ConnectionHandler chandler;
	ContactsHandler conthandler;
	MessageHandler mhandler;
	Status status = Status.DISCONNECTED;
	Timer timer;
	boolean serverdisconnect = false;
	boolean isforcedisconnect = false;
	/**
	 * When non-null, replaces subdomain.domain as the host in connect and is passed to
	 * pex.reconnect.
	 */
	String updomain = null;
	String sid = null;
	String xa = null;
	
	/**
	 * Guards only the lazy creation of pex and timer in connect; status and the other fields are
	 * read and written outside it.
	 */
	private Object conLock = new Object();
	private boolean compressionenabled = false;

	/**
	 * Reuses the stored updomain, sid and xa instead of building a new URL, and reapplies the
	 * compression flag first so a reconnect matches the original connect; failures are only
	 * logged.
	 */
	final void startReconnect() {
		try {
			contime = System.currentTimeMillis();
			pex.setCompressionEnabled(compressionenabled);
			pex.reconnect(updomain, sid, xa);
		} catch (Exception e) {
			Log.e(TAG, Log.getStackTraceString(e));
		}
	}
	
	/**
	 * Also clears the "sid" and "xa" system properties, so the next connect or reconnect passes
	 * null session values to PEX.
	 */
	public void clearSid(){
		sid = null;
		xa = null;
		System.clearProperty("sid");
		System.clearProperty("xa");
	}

	public void connect(PEXCredentials creds, String ftuian, WmsService wmsService, WmsConfig wmsconfig, Hashtable header) throws WMSCommunicationException {
		synchronized (conLock) {
			if (pex == null) {
				pex = PEX.getInstance();
				pex.setHandler(new PexEventHandler(this));
			}
			
			if (timer == null) {
				timer = new Timer();
			}
			
		}
		
		// While PEX reports hold, connect returns without touching status; resume is the way out
		// of that state.
		if (isHold()) {
			return;
		}

		if (status == WMSPEXAdapter.Status.CONNECTING) {
			isforcedisconnect = false;
		}
		if (status == WMSPEXAdapter.Status.RECONNECTED) {
			isreconnect = false;
		}

		// Leaving RECONNECTED cancels the timer and drops to DISCONNECTED so the block below
		// starts a fresh init instead of doing nothing.
		if(status == WMSPEXAdapter.Status.RECONNECTED) {
			if (timer != null) {
				timer.cancel();
				timer.purge();
			}
			recvar = 0;
			status = Status.DISCONNECTED;
		}
		
		// This check runs after the RECONNECTED reset above, so an adapter in that state ends up
		// DISCONNECTED even when this throws.
		if (chandler == null || chandler.getDomain() == null || chandler.getDomain().trim().length() == 0 || chandler.getSubDomain() == null || chandler.getSubDomain().trim().length() == 0) {
			throw new WMSCommunicationException("Domain and SubDomain should be given");
		}

		// Only DISCONNECTED starts an attempt; calls made while CONNECTING or CONNECTED return
		// with no effect.
		if (status == Status.DISCONNECTED) {
			status = WMSPEXAdapter.Status.CONNECTING;
			isreconnect = false;
			isforcedisconnect = false;
			
			String type = chandler.isSSL() ? "wss" : "ws";
			String url = new StringBuilder(type).append("://").append(chandler.getSubDomain()).append(".").append(chandler.getDomain()).toString();
			if (updomain != null) {
				url = new StringBuilder(type).append("://").append(updomain).toString();
			}
			HashMap<String, String> head = new HashMap<String, String>();
			head.put("Accept-Language", Locale.getDefault().getLanguage());
			// The value comes from the "useragent" system property and falls back to "AND".
			head.put("User-Agent", System.getProperty("useragent", "AND"));
			// The caller's entries are added last, so they override the default Accept-Language
			// and User-Agent values.
			if (header != null && header.size() > 0) {
				head.putAll(header);
			}
			pex.setEventTimeout(60);
			try {
				// Stamped before init so contime marks when this attempt began, as startReconnect
				// also does.
				contime = System.currentTimeMillis();
				chandler.onBeforeconnect();
				if(chandler != null) {
					chandler.onLog("connect started --->");
				}
				pex.setCompressionEnabled(compressionenabled);
				// Init failures are logged, and status returns to DISCONNECTED.
				pex.init(url + "/pconnect", ftuian, wmsService, wmsconfig, creds, head, sid, xa);
			} catch (Exception e) {
				status = Status.DISCONNECTED;
				Log.e(TAG, Log.getStackTraceString(e));
			}
		}
	}
	
	public void setCompressionEnabled(boolean compressionenabled) {
		this.compressionenabled = compressionenabled;
	}

	/**
	 * setNoReconnect runs first so the timer is stopped before shutdown, and status is set before
	 * shutDown so it reads DISCONNECTED even if shutDown throws, including the
	 * NullPointerException when connect was never called.
	 */
	public void disconnect() {
		setNoReconnect();
		try {
			status = Status.DISCONNECTED;
			pex.shutDown();
		} catch (Exception e) {
			Log.e(TAG, Log.getStackTraceString(e));
		}
	}

	/**
	 * Fails with code 101 unless CONNECTED, the same rule process uses.
	 */
	public void fetchRoundTripTime(RTTHandler rttHandler) throws PEXException, WMSCommunicationException {
		if (status != Status.CONNECTED) {
			throw new PEXException(101, "No connection available");
		}
		pex.fetchRoundTripTime(rttHandler);
	}

	/**
	 * Reconnect is turned off even when not connected, but pex.hold is called only while
	 * CONNECTED, and status is left unchanged here.
	 */
	public void hold() {
		setNoReconnect();
		if(status == Status.CONNECTED) {
			try {
				pex.hold();
			} catch (Exception e) {
				Log.e(TAG, Log.getStackTraceString(e));
			}
		}
	}

	public boolean isConnected() {
		return status == Status.CONNECTED;
	}

	/**
	 * Returns false when pex has not been created yet or when pex.isHold throws.
	 */
	public boolean isHold() {
		boolean hold = false;
		try {
			if (pex != null) {
				hold = pex.isHold();
			}
		} catch (Exception e) {
		}
		return hold;
	}

	/**
	 * Throws code 101 unless CONNECTED. Exceptions from pex.process are logged and rethrown.
	 */
	public void process(PEXEvent event) throws PEXException, WMSCommunicationException {
		if (status != Status.CONNECTED) {
			throw new PEXException(101, "No connection available");
		}
		try {
			pex.process(event);
		} catch (Exception e) {
			Log.e(TAG, Log.getStackTraceString(e));
			throw e;
		}
	}

	public void registerContactsHandler(ContactsHandler conthandler) {
		this.conthandler = conthandler;
	}

	/**
	 * Every typed overload below uses the same logic: handlers are grouped by the key's numeric
	 * type, handlers of different classes can share one list, and a handler already in the list by
	 * equals is not added again.
	 */
	public void registerHandler(BaseChatAPI.handlerType key, BotHandler value) {
		if (key != null && value != null) {
			ArrayList<ChatInterface> instances = null;
			boolean iskey = wmshandler.containsKey(key.getNumericType());
			if (iskey) {
				instances = wmshandler.get(key.getNumericType());
			} else {
				instances = new ArrayList<ChatInterface>();
			}
			if (!instances.contains(value)) {
				instances.add(value);
				wmshandler.put(key.getNumericType(), instances);
			}
		}
	}

	public void registerHandler(BaseChatAPI.handlerType key, ChannelHandler value) {
		if (key != null && value != null) {
			ArrayList<ChatInterface> instances = null;
			boolean iskey = wmshandler.containsKey(key.getNumericType());
			if (iskey) {
				instances = wmshandler.get(key.getNumericType());
			} else {
				instances = new ArrayList<ChatInterface>();
			}
			if (!instances.contains(value)) {
				instances.add(value);
				wmshandler.put(key.getNumericType(), instances);
			}
		}
	}

	public void registerHandler(BaseChatAPI.handlerType key, ChatHandler value) {
		if (key != null && value != null) {
			ArrayList<ChatInterface> instances = null;
			boolean iskey = wmshandler.containsKey(key.getNumericType());
			if (iskey) {
				instances = wmshandler.get(key.getNumericType());
			} else {
				instances = new ArrayList<ChatInterface>();
			}
			if (!instances.contains(value)) {
				instances.add(value);
				wmshandler.put(key.getNumericType(), instances);
			}
		}
	}

	public void registerHandler(BaseChatAPI.handlerType key, CollaborationHandler value) {
		if (key != null && value != null) {
			ArrayList<ChatInterface> instances = null;
			boolean iskey = wmshandler.containsKey(key.getNumericType());
			if (iskey) {
				instances = wmshandler.get(key.getNumericType());
			} else {
				instances = new ArrayList<ChatInterface>();
			}
			if (!instances.contains(value)) {
				instances.add(value);
				wmshandler.put(key.getNumericType(), instances);
			}
		}
	}

	public void registerHandler(BaseChatAPI.handlerType key, CustomChatHandler value) {
		if (key != null && value != null) {
			ArrayList<ChatInterface> instances = null;
			boolean iskey = wmshandler.containsKey(key.getNumericType());
			if (iskey) {
				instances = wmshandler.get(key.getNumericType());
			} else {
				instances = new ArrayList<ChatInterface>();
			}
			if (!instances.contains(value)) {
				instances.add(value);
				wmshandler.put(key.getNumericType(), instances);
			}
		}
	}

	public void registerHandler(BaseChatAPI.handlerType key, EntityChatHandler value) {
		if (key != null && value != null) {
			ArrayList<ChatInterface> instances = null;
			boolean iskey = wmshandler.containsKey(key.getNumericType());
			if (iskey) {
				instances = wmshandler.get(key.getNumericType());
			} else {
				instances = new ArrayList<ChatInterface>();
			}
			if (!instances.contains(value)) {
				instances.add(value);
				wmshandler.put(key.getNumericType(), instances);
			}
		}
	}

	public void registerHandler(BaseChatAPI.handlerType key, PresenceGroupHandler value) {
		if (key != null && value != null) {
			ArrayList<ChatInterface> instances = null;
			boolean iskey = wmshandler.containsKey(key.getNumericType());
			if (iskey) {
				instances = wmshandler.get(key.getNumericType());
			} else {
				instances = new ArrayList<ChatInterface>();
			}
			if (!instances.contains(value)) {
				instances.add(value);
				wmshandler.put(key.getNumericType(), instances);
			}
		}
	}

	public void registerHandler(BaseChatAPI.handlerType key, ServiceChatHandler value) {
		if (key != null && value != null) {
			ArrayList<ChatInterface> instances = null;
			boolean iskey = wmshandler.containsKey(key.getNumericType());
			if (iskey) {
				instances = wmshandler.get(key.getNumericType());
			} else {
				instances = new ArrayList<ChatInterface>();
			}
			if (!instances.contains(value)) {
				instances.add(value);
				wmshandler.put(key.getNumericType(), instances);
			}
		}
	}

	public void registerHandler(BaseChatAPI.handlerType key, ThreadHandler value) {
		if (key != null && value != null) {
			ArrayList<ChatInterface> instances = null;
			boolean iskey = wmshandler.containsKey(key.getNumericType());
			if (iskey) {
				instances = wmshandler.get(key.getNumericType());
			} else {
				instances = new ArrayList<ChatInterface>();
			}
			if (!instances.contains(value)) {
				instances.add(value);
				wmshandler.put(key.getNumericType(), instances);
			}
		}
	}

	/**
	 * Removes one handler equal to value and drops the key once its list is empty; an unknown key
	 * or a missing value changes nothing.
	 */
	public void unregisterHandler(BaseChatAPI.handlerType key, Object value) {
		if (key != null) {
			ArrayList<ChatInterface> instances = null;
			if (wmshandler.containsKey(key.getNumericType())) {
				instances = wmshandler.get(key.getNumericType());
			}
			if (instances != null) {
				instances.remove(value);
				if(instances.isEmpty()) {
					wmshandler.remove(key.getNumericType());
				}
			}
		}
	}

	public void registerHandler(ConnectionHandler connectionHandler) {
		this.chandler = connectionHandler;
	}

	/**
	 * The list is cleared before its key is removed, so any other code that still holds this list
	 * also sees it empty.
	 */
	public void unregisterHandler(BaseChatAPI.handlerType key) {
		if (key != null) {
			ArrayList<ChatInterface> instances = null;
			if (wmshandler.containsKey(key.getNumericType())) {
				instances = wmshandler.get(key.getNumericType());
				if (instances != null) {
					instances.clear();
				}
				wmshandler.remove(key.getNumericType());
			}
		}
	}

	public void registerMessageHandler(MessageHandler handler) {
		this.mhandler = handler;
	}

	/**
	 * Does nothing while DISCONNECTED; otherwise it allows reconnects again and asks PEX to
	 * resume, and any failure is swallowed without logging.
	 */
	public void resume() {
		try {
			if(status != Status.DISCONNECTED) {
				isforcedisconnect = false;
				pex.resume();
			}
		} catch (Exception e) {
			
		}
	}

	/**
	 * Sets isforcedisconnect, stops any scheduled timer tasks and resets recvar, so it is the
	 * common first step of disconnect and hold.
	 */
	public void setNoReconnect() {
		isforcedisconnect = true;
		if(timer != null) {
			timer.cancel();
			timer.purge();
		}
		recvar = 0;
	}
	
	/**
	 * pex is dereferenced directly, so connect must have run first or this throws
	 * NullPointerException.
	 */
	public void updateOauthToken(String ucode, long ttl) {
		pex.updateOauthToken(ucode, ttl);
	}
	
	/**
	 * Milliseconds since the epoch, set at the start of each connect or reconnect attempt.
	 */
	Long contime = 0L;
	
}
