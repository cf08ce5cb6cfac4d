/*
 * Lists six speech states: idle, speaking, paused, stopped, completed and error.
 */
package com.zoho.platform.businesslogic.obf;

public enum SpeechState {
    IDLE,
    SPEAKING,
    PAUSED,
    STOPPED,
    COMPLETED,
    ERROR
}
