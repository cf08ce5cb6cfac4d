package com.zoho.wms.common.websocket;

/**
 * Receives the events of a WebSocket connection. onConnectStart and onClose are called on the
 * reading thread; onConnect and onMessage come in order on the callback thread.
 */
public interface WebSocketHandler {

	void onConnectStart();

	void onConnect();

	void onMessage(String message);

	void onClose(int code);
}
