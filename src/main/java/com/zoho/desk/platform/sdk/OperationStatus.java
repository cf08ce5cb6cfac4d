/*
 * Lists four operation states: none, success, in progress and failed.
 */
package com.zoho.desk.platform.sdk;

public enum OperationStatus {
    NONE,
    SUCCESS,
    IN_PROGRESS,
    FAILED
}
