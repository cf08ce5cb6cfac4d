package com.zoho.wms.common.websocket;

/**
 * One event queued for the callback thread: the connection opened, or a text message arrived.
 */
class CallbackEvent {

	static final int CONNECT = 1;
	static final int MESSAGE = 2;

	final int type;
	final String message;

	CallbackEvent(int type, String message) {
		this.type = type;
		this.message = message;
	}
}
