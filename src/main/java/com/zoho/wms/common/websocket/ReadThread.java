/*
 * After doConnect and doHandshake, sets conStatus to 1, starts the WriteThread and queues a
 * CONNECT event, then reads frames until socket.closed is set; interruption ends the thread
 * quietly and any other exception goes to handleClose.
 */
package com.zoho.wms.common.websocket;

import com.zoho.wms.common.exception.WMSCommunicationException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Opens the connection, does the handshake, starts the writer and then reads frames (RFC 6455
 * 5.2) until the connection closes: text messages go to the callback queue, pings are answered
 * with pongs, a close frame or a read failure closes the socket.
 */
class ReadThread extends Thread {

	private final WebSocketV13 socket;

	ReadThread(WebSocketV13 socket) {
		super("WebSocketV13-read");
		setDaemon(true);
		this.socket = socket;
	}

	@Override
	public void run() {
		try {
			socket.doConnect();
			socket.doHandshake();
			// Set here so the write thread's two-interval silence check counts from the handshake.
			socket.lastreadtime = System.currentTimeMillis();
			socket.conStatus = 1;
			socket.writeThread = new WriteThread(socket, WebSocketV13.PING_INTERVAL);
			socket.writeThread.start();
			socket.callbackQueue.put(new CallbackEvent(CallbackEvent.CONNECT, null));

			ByteArrayOutputStream message = new ByteArrayOutputStream();
			boolean compressed = false;
			while (!socket.closed) {
				int first = socket.readByte() & 0xFF;
				int second = socket.readByte() & 0xFF;
				boolean fin = (first & 0x80) != 0;
				int opcode = first & 0x0F;
				// 126 means a 2-byte length follows, 127 an 8-byte one; e.g. a second byte of 0xFE
				// sets the mask bit and reads 2 length bytes.
				long length = second & 0x7F;
				if (length == 126) {
					length = readLength(2);
				} else if (length == 127) {
					length = readLength(8);
				}
				byte[] mask = null;
				if ((second & 0x80) != 0) {
					mask = new byte[] {socket.readByte(), socket.readByte(), socket.readByte(), socket.readByte()};
				}
				byte[] payload = new byte[(int) length];
				for (int i = 0; i < payload.length; i++) {
					payload[i] = socket.readByte();
					if (mask != null) {
						// For example, payload byte 5 is XORed with mask[1].
						payload[i] ^= mask[i % 4];
					}
				}
				socket.lastreadtime = System.currentTimeMillis();

				switch (opcode) {
				case 0:
				case 1:
					// A text frame starts a message, so the buffer is reset and RSV1 sets
					// compression; continuation frames append under that flag, so fin=0 "ab" then
					// fin=1 "cd" delivers "abcd" once.
					if (opcode == 1) {
						message.reset();
						compressed = (first & 0x40) != 0;
					}
					message.write(payload);
					if (fin) {
						byte[] data = message.toByteArray();
						if (compressed) {
							data = socket.inflate(data);
						}
						socket.callbackQueue.put(new CallbackEvent(CallbackEvent.MESSAGE, new String(data, StandardCharsets.UTF_8)));
					}
					break;
				case 8:
					socket.handleClose();
					return;
				case 9:
					// opcode 10: pong with the ping's payload
					socket.writeQueue.put(new WebSocketFrame(socket, 10, new String(payload, StandardCharsets.UTF_8)));
					break;
				// Pongs and other opcodes are dropped; their payload was already read, so the next
				// frame starts aligned.
				default:
					break;
				}
			}
		} catch (InterruptedException e) {
			// closed
		} catch (Exception e) {
			socket.handleClose();
		}
	}

	private long readLength(int count) throws WMSCommunicationException {
		long length = 0;
		for (int i = 0; i < count; i++) {
			// Big-endian: bytes 0x01 0x00 give 256.
			length = (length << 8) | (socket.readByte() & 0xFF);
		}
		return length;
	}
}
