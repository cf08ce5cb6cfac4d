/*
 * Fills the recent-image list from the device's media store. The binder's content URI is queried
 * with its projection and sort order, and each row becomes an Attachment wrapped as a RecentImage
 * row in currentListData. Rows whose URI path matches an attachment already in selectedAttachments
 * reuse that attachment and its id, and are marked selected. Every other row gets a fresh random
 * id on each load. When all rows are added, argument runs on the main thread. The query runs on
 * whatever dispatcher the calling coroutine uses.
 */
package com.zoho.desk.asap.common.databinders

import android.content.ContentUris
import android.provider.MediaStore
import com.zoho.desk.asap.common.utils.Attachment
import com.zoho.desk.asap.common.utils.RecentImage
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The recent-images load: the device's images fill the list, then
 * [argument] runs on the main thread.
 */
internal class RecentImagesLoader(private val target: RecentImageListBinder, private val argument: () -> Unit) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
                val binder = target
                val context = binder.context
                val selectedAttachments = binder.selectedAttachments
                // The resolver or the query may give null; then the loop is skipped, but argument
                // still runs below.
                val cursor = context.contentResolver?.query(
                    binder.contentUri,
                    binder.projection,
                    null,
                    null,
                    binder.sortOrder
                )
                cursor.use {
                    if (cursor != null) {
                        val idIndex = cursor.getColumnIndex("_id")
                        val nameIndex = cursor.getColumnIndex("_display_name")
                        val sizeIndex = cursor.getColumnIndex("_size")
                        while (cursor.moveToNext()) {
                            val mediaId = cursor.getLong(idIndex)
                            // The URI is always built from the external images collection and the
                            // row id, whatever binder.contentUri is.
                            val imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaId)
                            // A new UUID on every load, so an unselected image gets a different id
                            // each time the list is rebuilt.
                            val attachmentId = UUID.randomUUID().toString()
                            val size = cursor.getLong(sizeIndex)
                            val name = cursor.getString(nameIndex)
                            val attachment = Attachment(size = size, name = name, uri = imageUri, id = attachmentId)
                            var data = ZPlatformContentPatternData(attachmentId, RecentImage(attachment, false))
                            // Images picked earlier reuse their attachment and show as selected
                            for (i in 0 until selectedAttachments.size) {
                                val selected = selectedAttachments[i]
                                // Matching is by path only; the first selected attachment with the
                                // same path wins.
                                if (selected.uri?.path == imageUri.path) {
                                    data = ZPlatformContentPatternData(selected.id, RecentImage(selected, true))
                                    break
                                }
                            }
                            binder.currentListData.add(data)
                        }
                    }
                }
                // Runs only after every row is appended, and on Main so it can update the UI.
                withContext(Dispatchers.Main) { argument() }
    }
}
