/*
 * Two-valued outcome of an operation: success or failure.
 */
package com.zoho.platform.data_binder.obf;

public enum OperationResult {
    SUCCESS,
    FAILURE
}
