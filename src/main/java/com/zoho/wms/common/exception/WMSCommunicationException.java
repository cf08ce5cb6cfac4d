package com.zoho.wms.common.exception;

/**
 * Raised when the websocket connection to WMS can't be opened, read or written.
 */
public class WMSCommunicationException extends Exception {

	public WMSCommunicationException(String message) {
		super(message);
	}
}
