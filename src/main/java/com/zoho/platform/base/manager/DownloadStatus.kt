/*
 * Four states a download can be in, from not started to success or failure.
 */
package com.zoho.platform.base.manager

enum class DownloadStatus {
    NOT_STARTED,
    STARTED,
    SUCCESS,
    FAILURE
}
