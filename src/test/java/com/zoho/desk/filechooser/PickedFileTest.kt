/*
 * Checks two ZDFileChooserUtil helpers. One copies a picked file's content into the ZDAttachments
 * folder under a given name. The other joins a list of MIME types into one mime_type in(...)
 * selection.
 */
package com.zoho.desk.filechooser

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PickedFileTest {

    @Test
    fun pickedFileIsCopiedIntoTheAttachmentsFolder() {
        val context = RuntimeEnvironment.getApplication()
        val picked = File(context.cacheDir, "picked.txt").apply { writeText("hello chat") }

        // The copy takes the name passed in, not the source file's name.
        val copy = ZDFileChooserUtil.getInputStream(context, Uri.fromFile(picked), "note.txt")!!

        assertEquals(File(File(context.filesDir, "ZDAttachments"), "note.txt").path, copy.path)
        assertEquals("hello chat", copy.readText())
        // A URI whose file does not exist yields null rather than an exception.
        assertNull(ZDFileChooserUtil.getInputStream(context, Uri.fromFile(File(context.cacheDir, "gone.txt")), "x.txt"))
    }

    @Test
    fun mimeTypesBecomeOneQueryFilter() {
        assertEquals("mime_type in('image/png','video/mp4')",
            ZDFileChooserUtil.buildMimeTypeFilter(arrayListOf("image/png", "video/mp4")))
        // An empty list gives null instead of an empty in-clause.
        assertNull(ZDFileChooserUtil.buildMimeTypeFilter(arrayListOf()))
    }
}
