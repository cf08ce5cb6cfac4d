package com.zoho.desk.asap.common.utils

enum class AttachmentStatus {
    DOWNLOAD_NOT_STARTED,
    DOWNLOADING,
    DOWNLOADED
}
