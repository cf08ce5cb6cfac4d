/*
 * Handles file attachments for a chat screen: taking a photo, picking a document, previewing it,
 * checking its size, and then handing the local file path to a subclass through
 * onAttachmentSelected. onCreate reads the app ids from the arguments, and when the custom flow is
 * not loaded it builds the stores and passes them to setupChatStore. onViewCreated adds or shows
 * the chat child fragment only when that flow is loaded. A camera capture runs from the permission
 * result to dispatchTakePictureIntent, then createImageFile, then the REQUEST_TAKE_PHOTO result,
 * then the preview, then the PREV_CODE result. currentPhotoPath links these steps and is kept
 * across recreation through the saved state.
 */
package com.zoho.answerbot.chat

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import com.zoho.answerbot.AnswerBotViewModel
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.view.ChatFragment
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity
import com.zoho.desk.filechooser.ZDFileChooserUtil
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZFlowDetails
import com.zoho.answerbot.chat.database.AnswerBotSessionStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Pair

/**
 * Subclasses supply setupChatStore and onAttachmentSelected; everything else here routes activity
 * and permission results into those two hooks.
 */
abstract class ChatAttachmentFragment: Fragment(), ZDChatActionsInterface {
    /**
     * Used only in onActivityCreated; if it is still null at that point, no session-state observer
     * is registered.
     */
    var chat: AnswerBotViewModel? = null
    /**
     * Written by createImageFile and restored in onCreate; read when the camera result and preview
     * launch are handled.
     */
    lateinit var currentPhotoPath: String
    var orgId = ""
    var domain = ""
    var botId = ""
    var flowId = ""
    /**
     * Chooses whether botId or flowId serves as the app id for the photo folder and the chat
     * fragment.
     */
    var isBotMode = true
    var progressBar: ProgressBar? = null
    val maxFileSizeBytes: Long = 14_000_000L  // 14MB

    /**
     * Called from onCreate only while ZFlowDetails.isCustomFlowLoaded is false.
     */
    abstract fun setupChatStore(multiModeCallback: AnswerBotSessionStore, chatStore: NewChatDataStoreInterface, localStore: ZDChatLocalDataStore)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is dropped when the fragment's view is
        // destroyed.
        chat?.useCase?.sessionState?._sessionState?.observe(
            viewLifecycleOwner,
            ChatVisibilityLambda(this@ChatAttachmentFragment)::invoke
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                GALLERY_REQUEST -> {
                    if (data != null) {
                        try {
                            val bitmap = data.data
                            val imgPath = ZDFileChooserUtil.getDataColumn(requireContext(), bitmap)
                            val photoFile: File = ZDFileChooserUtil.getInputStream(context, bitmap, imgPath)
                            // Gallery results always end in the log below
                            throw NullPointerException()
                        } catch (e: Exception) {
                            Logger.checkAndLogMessage("GALLERY REQUEST ${e.message}")
                        }
                    }
                }
                REQUEST_TAKE_PHOTO -> {
                    // This relies on createImageFile having set currentPhotoPath, or on it being
                    // restored from saved state, because reading it unset throws.
                    val photoFile = File(currentPhotoPath)
                    var bitmap = BitmapFactory.decodeFile(photoFile.absolutePath)
                    val ei = ExifInterface(photoFile.absolutePath)
                    val orientation: Int = ei.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                    // Stays null for ORIENTATION_NORMAL and any other tag value, such as the flip
                    // values, so the decoded bitmap is kept unchanged.
                    var rotatedBitmap: Bitmap? = null
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap =
                            rotateImage(bitmap, 90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap =
                            rotateImage(bitmap, 180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap =
                            rotateImage(bitmap, 270f)
                    }
                    bitmap = rotatedBitmap ?: bitmap

                    // Overwrites the captured file with the decoded and possibly rotated pixels at
                    // JPEG quality 100, so the preview and the upload read an upright image.
                    val fileOuputStream = FileOutputStream(photoFile)
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOuputStream)
                        fileOuputStream.flush()
                    } finally {
                        // Closing in finally releases the file handle even when compress or flush
                        // throws.
                        fileOuputStream.close()
                    }
                    val intent = Intent(requireContext(), ZDFileChooserImagePreviewActivity::class.java)
                    intent.putExtra("path", currentPhotoPath)
                    intent.putExtra("fileName", File(currentPhotoPath).name)
                    intent.putExtra("isChooser", true)
                    // The preview's answer comes back under PREV_CODE, where the size check and
                    // the hand-off happen.
                    startActivityForResult(intent, PREV_CODE)
                }
                PREV_CODE -> {
                    data?.let {
                        // Each preview activity returns the chosen file path under the "uri" key.
                        val path = it.getStringExtra("uri")
                        // If "uri" is missing, path.toString() gives "null", and a file that does
                        // not exist reports length 0, so the size check passes and the null check
                        // below skips the callback.
                        if (File(path.toString()).length() <= maxFileSizeBytes) {
                            val displayMessage = it.getStringExtra("displayMessage")
                            if (path != null) {
                                onAttachmentSelected(path, displayMessage ?: "")
                            }
                        }
                        else {
                            // The limit is shown in decimal megabytes: 14_000_000 / 1000 = 14000,
                            // and 14000.0 / 1000 = 14.0, which renders as "14.0MB".
                            Toast.makeText(requireContext(), ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SIZE_VALIDATION, "${(maxFileSizeBytes / 1000).toDouble() / 1000}MB"), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // A picked document is first resolved to a local File, and its size is checked
                // before any preview starts.
                READ_REQUEST_CODE -> {
                    val uri = data?.data
                    val imgPath = ZDFileChooserUtil.getDataColumn(requireContext(), uri!!)
                    val returnFile: File = ZDFileChooserUtil.getInputStream(context, uri, imgPath)
                    val filename: String = returnFile.name
                    val filepath: String = returnFile.absolutePath

                    if (returnFile.length() <= maxFileSizeBytes) {
                        // The MIME type comes only from the file extension. An unknown extension
                        // yields null, and orEmpty turns it into "", so it fails both prefix
                        // checks below and falls through to the direct hand-off.
                        val extension = MimeTypeMap.getFileExtensionFromUrl(filepath)
                        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension).orEmpty()
                        // Images and video or audio open different preview activities, but both
                        // return through PREV_CODE, where the size is checked again.
                        if (type.startsWith("image/")) {
                            val previewIntent =
                                Intent(requireContext(), ZDFileChooserImagePreviewActivity::class.java)
                            previewIntent.putExtra("path", filepath)
                            previewIntent.putExtra("fileName", filename)
                            previewIntent.putExtra("isChooser", true)
                            startActivityForResult(previewIntent, PREV_CODE)
                        } else if (type.startsWith("video/") || type.startsWith("audio/")) {
                            val previewIntent =
                                Intent(
                                    requireContext(),
                                    ZDFileChooserDetailedPreviewActivity::class.java
                                )
                            previewIntent.putExtra("path", filepath)
                            previewIntent.putExtra("fileName", filename)
                            previewIntent.putExtra("isChooser", true)
                            startActivityForResult(previewIntent, PREV_CODE)
                        } else{
                            // Other types, for example a .pdf mapped to application/pdf, skip the
                            // preview and go straight to the subclass, with displayMessage read
                            // from the picker's result intent.
                            data?.let {
                                val displayMessage = it.getStringExtra("displayMessage")
                                onAttachmentSelected(filepath, displayMessage ?: "")
                            }
                        }
                    }
                    else{
                        Toast.makeText(requireContext(), ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SIZE_VALIDATION, "${(maxFileSizeBytes / 1000).toDouble() / 1000}MB"), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
    // Callback for subclasses to handle the selected attachment
    abstract fun onAttachmentSelected(path: String, message: String)

    /**
     * Returns a new bitmap rotated about the origin with filtering on; for 90 and 270 degrees the
     * width and height swap, so 4000x3000 becomes 3000x4000.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved path is restored before the arguments are read, so a camera result that
        // arrives after recreation can still find its file.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
        // Keys are read only when present. flowId is checked after botId, so when both are given,
        // flow mode wins and isBotMode ends up false.
        arguments?.let {
            if(it.containsKey("orgId"))
                orgId = it.getString("orgId", "")
            if(it.containsKey("domain"))
                domain = it.getString("domain", "")
            if(it.containsKey("botId")) {
                 botId = it.getString("botId", "")
                isBotMode = true
            }
            if(it.containsKey("flowId")) {
                flowId = it.getString("flowId", "")
                isBotMode = false
            }
        }

        // This branch and the chat-fragment branch in onViewCreated test the same flag, so a given
        // creation does one or the other.
        if (!ZFlowDetails.isCustomFlowLoaded) {
            val multiModeCallback = AnswerBotSessionStore(requireContext())
            val chatStore = run {
                val chatDao = ZDChatDb.getInstance(requireContext())!!.chatDao()
                ZDChatLocalDataStore(chatDao)
            }

            setupChatStore(multiModeCallback, NewChatDataStoreFactory.create(requireContext()),chatStore)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // After a denial for which the system gives no rationale, as when it will not ask
            // again, or when no activity is attached, the user is sent to this app's settings
            // page, which is built from a package: URI.
            PERMISSION_ALLOWING_FILE_PROCESSING -> {
                if(grantResults.isNotEmpty()) {
                    if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        if (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), READ_EXTERNAL_STORAGE)) {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            val uri = Uri.fromParts("package", requireContext().packageName, null)
                            intent.data = uri
                            startActivity(intent)
                        }
                    }
                }
            }
            // Once camera permission is granted, the capture starts right away; otherwise only a
            // toast is shown.
            CAMERA_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    dispatchTakePictureIntent()
                } else {
                    Toast.makeText(requireContext(),
                        "Camera permission is required to use the camera.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }
    }



    /**
     * Creates the photo inside filesDir/<appId>, where the app id depends on isBotMode. It also
     * stores the path in currentPhotoPath as a side effect, and it throws IOException if the file
     * cannot be created.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val appId = if (isBotMode) botId else flowId
        // Formatted with Locale.US so the digits in the name do not change with the device locale.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val dir = File(requireContext().filesDir, appId)
        if (!dir.exists()) {
            dir.mkdir()  // This function only creates one-level directories.
        }
        // createTempFile adds a unique part after the prefix, so two photos taken within the same
        // second do not collide.
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", dir).apply {
            currentPhotoPath = absolutePath
        }
    }

    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Create the File where the photo should go
            val photoFile: File = createImageFile()
            // The authority must match a FileProvider declared by this app whose paths cover
            // filesDir; otherwise getUriForFile throws IllegalArgumentException.
            val photoURI: Uri = FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".chatprovider",
                photoFile
            )
            // With EXTRA_OUTPUT the camera writes the full image into photoFile, which is why the
            // result handler reads currentPhotoPath rather than the returned intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isInitialized = ZFlowDetails.isCustomFlowLoaded

        if(isInitialized) {
            progressBar?.visibility = View.GONE
            // Use child fragment manager for Fragment-hosted chat
            val fm = childFragmentManager
            val fragmentTransaction = fm.beginTransaction()
            val appId = if (isBotMode) botId else flowId

            // The "chatTag" lookup keeps a recreated fragment from adding a second chat fragment;
            // instead, the existing one is shown.
            if (fm.findFragmentByTag("chatTag") == null) {
                // Both branches publish appId under the "chat" result key of the child manager,
                // where it waits until a listener for that key receives it.
                fm.setFragmentResult(
                    "chat", bundleOf(
                        Pair("appId", appId)
                    )
                )
                val chatFragment =
                    ChatFragment.newInstance("sessionId", appId)!!
                fragmentTransaction.add(
                    R.id.chat_area,
                    chatFragment,
                    "chatTag"
                )
            } else {
                fm.setFragmentResult(
                    "chat", bundleOf(
                        Pair("appId", appId)
                    )
                )
                val chatFragment = fm.findFragmentByTag("chatTag") as ChatFragment
                fragmentTransaction.show(chatFragment)
            }

            // commit() is asynchronous, so the chat fragment is attached on a later pass of the
            // main thread.
            fragmentTransaction.commit()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("orientationChanged", true)
        // Guarded because reading an unset lateinit throws; without a capture in progress, nothing
        // is saved.
        if (::currentPhotoPath.isInitialized) {
            outState.putString("currentPhotoPath", currentPhotoPath)
        }

    }

    /**
     * The request codes keep activity and permission results apart; PREV_CODE is shared by all
     * three preview launches.
     */
    companion object {
        private const val PERMISSION_ALLOWING_FILE_PROCESSING = 55
        private const val GALLERY_REQUEST = 56
        private const val PREV_CODE = 1000
        private const val REQUEST_TAKE_PHOTO = 1001
        private const val CAMERA_PERMISSION = 1002
        private const val READ_REQUEST_CODE = 1003
    }
}
