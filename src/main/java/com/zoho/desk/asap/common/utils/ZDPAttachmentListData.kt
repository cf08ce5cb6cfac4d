/*
 * Pairs attachment data with its download status, which starts as not started.
 */
package com.zoho.desk.asap.common.utils

internal data class ZDPAttachmentListData(val attachmentData: ZDPortalAttachmentData, var attachmentStatus: AttachmentDownloadStatus = AttachmentDownloadStatus.DOWNLOAD_NOT_STARTED)
