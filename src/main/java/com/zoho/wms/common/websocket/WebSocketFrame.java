package com.zoho.wms.common.websocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * One frame from client to server (RFC 6455 5.2): FIN set, the given opcode, the payload masked
 * with a fresh 4-byte key. Text frames are deflated (RSV1) when compression is on.
 */
class WebSocketFrame {

	final int opcode;
	private final WebSocketV13 socket;
	private final byte[] payload;

	WebSocketFrame(WebSocketV13 socket, int opcode, String data) {
		this.socket = socket;
		this.opcode = opcode;
		this.payload = data.getBytes(StandardCharsets.UTF_8);
	}

	byte[] toBytes() throws IOException {
		byte[] data = payload;
		int first = 0x80 | opcode;
		if (opcode == 1 && socket.iscompressionenabled) {
			data = socket.deflate(data);
			first |= 0x40;
		}
		ByteArrayOutputStream frame = new ByteArrayOutputStream(data.length + 14);
		frame.write(first);
		if (data.length < 126) {
			frame.write(0x80 | data.length);
		} else if (data.length <= 0xFFFF) {
			frame.write(0x80 | 126);
			frame.write(data.length >>> 8);
			frame.write(data.length);
		} else {
			frame.write(0x80 | 127);
			long len = data.length;
			for (int shift = 56; shift >= 0; shift -= 8) {
				frame.write((int) (len >>> shift));
			}
		}
		byte[] mask = socket.getRandomBytes(4);
		frame.write(mask);
		for (int i = 0; i < data.length; i++) {
			frame.write(data[i] ^ mask[i % 4]);
		}
		return frame.toByteArray();
	}
}
