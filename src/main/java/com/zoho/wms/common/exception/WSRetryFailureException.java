package com.zoho.wms.common.exception;

/**
 * Declared by WebSocket.processCommand for commands whose retries have failed.
 */
public class WSRetryFailureException extends Exception {
}
