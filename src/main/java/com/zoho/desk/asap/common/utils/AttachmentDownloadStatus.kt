/*
 * Names an attachment's download state with four constants.
 */
package com.zoho.desk.asap.common.utils

enum class AttachmentDownloadStatus {
    NONE,
    DOWNLOAD_NOT_STARTED,
    DOWNLOADING,
    DOWNLOADED
}
