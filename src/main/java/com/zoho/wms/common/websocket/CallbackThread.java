package com.zoho.wms.common.websocket;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Hands the queued events to the handler, one at a time, so a slow handler never stalls reading.
 */
class CallbackThread extends Thread {

	private final LinkedBlockingQueue<CallbackEvent> queue;
	private final WebSocketHandler handler;
	private volatile boolean running = true;

	CallbackThread(WebSocketV13 socket) {
		super("WebSocketV13-callback");
		setDaemon(true);
		this.queue = socket.callbackQueue;
		this.handler = socket.callbackHandler;
	}

	void shutdown() {
		running = false;
		interrupt();
	}

	@Override
	public void run() {
		// the connection may have closed before this thread was made
		while (running && queue != null) {
			CallbackEvent event;
			try {
				event = queue.take();
			} catch (InterruptedException e) {
				return;
			}
			try {
				if (event.type == CallbackEvent.CONNECT) {
					handler.onConnect();
				} else if (event.type == CallbackEvent.MESSAGE) {
					handler.onMessage(event.message);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
