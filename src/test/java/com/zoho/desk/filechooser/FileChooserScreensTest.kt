/*
 * Drives the chooser screens under Robolectric, using a content provider registered under the
 * media authority as the device's media. Each screen is opened through ChatScreens with the intent
 * the previous screen started. Each result is handed back with receiveResult, so the chooser's
 * final result can be read from its shadow. The image case goes through preview, crop and send and
 * ends with the path of the cropped copy. The audio case goes through the detailed preview and
 * returns the picked file's own path. A third case denies the read permission.
 */
package com.zoho.desk.filechooser

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.filechooser.crop.CropRect
import com.zoho.gc.ChatScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The chooser lists the device's media, a tapped one opens its preview (and crop), and the file sent from there is returned. */
@RunWith(RobolectricTestRunner::class)
class FileChooserScreensTest {

    /** The device's media store as the chooser queries it: one row per file given. */
    class MediaStoreStandIn : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the projection, selection and sort order, and returns every listed file as a row
         * of path, MIME type and display name. Any MIME filter the chooser passes therefore has no
         * effect here.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf("_data", "mime_type", "_display_name")).apply { files.forEach { addRow(arrayOf(it.first.path, it.second, it.first.name)) } }
        override fun getType(uri: Uri): String? = null
        /**
         * Inserts return null, and deletes and updates report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        /**
         * Kept in a companion because Robolectric creates the provider instance. Each test clears
         * and refills the list before registering the provider.
         */
        companion object { val files = mutableListOf<Pair<File, String>>() }
    }

    /**
     * Opens each screen. It is closed after every test so that background loads end.
     */
    private val screens = ChatScreens()

    /** The chooser's media load and the previews' image loads end before the next test. */
    @After
    fun tearDown() = screens.close()

    /**
     * Waits up to 15 seconds, running 10 ms of main-looper work and then sleeping 10 ms between
     * checks, and fails with an AssertionError on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * Defaults to any image type. The title extra is passed through as given.
     */
    private fun chooserIntent(type: String = "image/*") = Intent(RuntimeEnvironment.getApplication(), ZDFileChooserActivity::class.java)
        .setType(type).putExtra("title", "Pick a photo")

    @Test
    fun pickedImageIsPreviewedAndReturned() {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.cacheDir, "receipt.png")
        // A real 8 by 8 PNG, so the preview and crop screens have an image they can decode.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaStoreStandIn.files.apply { clear(); add(photo to "image/png") }
        // Registers the provider for the media authority that MediaStore content URIs use.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        // Granting the permission before opening lets the chooser load its media straight away.
        shadowOf(context).grantPermissions(READ_MEDIA_IMAGES)

        val chooser = screens.open(ZDFileChooserActivity::class.java, chooserIntent())
        val list = chooser.findViewById<RecyclerView>(R.id.media_list)
        // The rows come from a background load, so the list is polled until its one row is bound.
        waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()

        // The tap starts the preview for a result. Its intent is used again below to open the
        // preview and to return its result under the same request.
        val opened = shadowOf(chooser).nextStartedActivityForResult
        assertEquals(ZDFileChooserImagePreviewActivity::class.java.name, opened.intent.component!!.className)
        assertEquals(100, opened.requestCode)
        // Robolectric does not launch started activities by itself, so the preview is opened from
        // the recorded intent.
        val preview = screens.open(ZDFileChooserImagePreviewActivity::class.java, opened.intent)
        assertEquals("receipt.png", preview.findViewById<TextView>(R.id.helpcenter_title).text.toString())
        // Opened from the chooser, the preview offers send and crop.
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.crop).visibility)
        // Crop opens the crop screen on the same image, whose select returns the chosen rectangle.
        preview.findViewById<View>(R.id.crop).performClick()
        val cropIntent = shadowOf(preview).nextStartedActivityForResult.intent
        val crop = screens.open(ZDImageCropActivity::class.java, cropIntent)
        // The crop screen receives the original file's path.
        assertEquals(photo.path, cropIntent.getStringExtra("path"))
        crop.findViewById<View>(R.id.select).performClick()
        val rect = shadowOf(crop).resultIntent.getParcelableExtra<CropRect>("croppedRect")!!
        // The rectangle must have a positive size and end within the desired width.
        assertTrue(rect.width > 0 && rect.height > 0 && rect.x + rect.width <= rect.desiredWidth)
        assertTrue(crop.isFinishing)
        // Back on the preview, the cropped image is what gets sent.
        shadowOf(preview).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        val cropped = File(File(context.filesDir, "cropped_folder"), "receipt.png")
        // Text typed into the preview is returned as the displayMessage extra.
        preview.findViewById<TextView>(R.id.displayMessage).text = "my receipt"
        preview.findViewById<View>(R.id.send).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)

        // The chooser receives the preview's result, finishes, and returns the cropped copy's path
        // rather than the original's.
        shadowOf(chooser).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(preview).resultIntent)
        assertTrue(chooser.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        assertEquals(cropped.path, shadowOf(chooser).resultIntent.getStringExtra("uri"))
        // A non-zero length shows that the cropped file was actually written.
        assertTrue(cropped.length() > 0)
        assertEquals("my receipt", shadowOf(chooser).resultIntent.getStringExtra("displayMessage"))
    }

    @Test
    fun pickedAudioIsPlayedAndReturned() {
        val context = RuntimeEnvironment.getApplication()
        // Writes 2048 bytes so the file has a non-zero size for its row.
        val voice = File(context.cacheDir, "voice-note.mp3").apply { writeBytes(ByteArray(2048)) }
        MediaStoreStandIn.files.apply { clear(); add(voice to "audio/mpeg") }
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(context).grantPermissions(READ_MEDIA_AUDIO)

        val chooser = screens.open(ZDFileChooserActivity::class.java, chooserIntent("audio/*"))
        val list = chooser.findViewById<RecyclerView>(R.id.media_list)
        waitFor { list.childCount == 1 }
        // An audio row names the file and its size.
        assertEquals("voice-note.mp3", list.getChildAt(0).findViewById<TextView>(R.id.audio_name).text.toString())
        // An audio row opens the detailed preview rather than the image preview.
        list.getChildAt(0).performClick()

        val opened = shadowOf(chooser).nextStartedActivityForResult
        assertEquals(ZDFileChooserDetailedPreviewActivity::class.java.name, opened.intent.component!!.className)
        val player = screens.open(ZDFileChooserDetailedPreviewActivity::class.java, opened.intent)
        assertEquals("voice-note.mp3", player.findViewById<TextView>(R.id.helpcenter_title).text.toString())
        player.findViewById<View>(R.id.send).performClick()
        // With no crop step, the returned uri is the picked file's own path.
        shadowOf(chooser).receiveResult(opened.intent, Activity.RESULT_OK, shadowOf(player).resultIntent)
        assertEquals(voice.path, shadowOf(chooser).resultIntent.getStringExtra("uri"))
    }

    @Test
    fun deniedReadPermissionOpensTheAppSettingsAndCloses() {
        // No permission is granted in this case, so opening the chooser requests
        // READ_MEDIA_IMAGES.
        val chooser = screens.open(ZDFileChooserActivity::class.java, chooserIntent())
        assertEquals(READ_MEDIA_IMAGES, shadowOf(chooser).lastRequestedPermission.requestedPermissions[0])

        // Reports the request as denied. The chooser then starts the app-details settings screen
        // and finishes.
        chooser.onRequestPermissionsResult(55, arrayOf(READ_MEDIA_IMAGES), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(chooser).nextStartedActivity.action)
        assertTrue(chooser.isFinishing)
    }
}
