package com.zoho.wms.common.websocket;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Writes the queued frames. When nothing was queued for the ping interval it sends a ping, and it
 * closes the connection when the server has sent nothing for two intervals.
 */
class WriteThread extends Thread {

	private final WebSocketV13 socket;
	private final LinkedBlockingQueue<WebSocketFrame> queue;
	private final long interval;

	WriteThread(WebSocketV13 socket, long intervalSeconds) {
		super("WebSocketV13-write");
		setDaemon(true);
		this.socket = socket;
		this.queue = socket.writeQueue;
		this.interval = intervalSeconds;
	}

	@Override
	public void run() {
		try {
			while (!socket.closed) {
				WebSocketFrame frame = queue.poll(interval, TimeUnit.SECONDS);
				if (frame == null) {
					if (System.currentTimeMillis() - socket.lastreadtime > 2 * interval * 1000) {
						socket.handleClose();
						return;
					}
					// opcode 9: ping
					frame = new WebSocketFrame(socket, 9, "");
				}
				socket.writeBytes(frame.toBytes());
				if (frame.opcode == 8) {
					return;
				}
			}
		} catch (InterruptedException e) {
			// closed
		} catch (Exception e) {
			socket.handleClose();
		}
	}
}
