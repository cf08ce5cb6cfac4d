package com.zoho.bm.chat

import android.Manifest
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

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zoho.answerbot.chat.database.AnswerBotSessionStore

import com.zoho.messaging.ChatViewModel
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.bm.chat.util.AttachmentUtils
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.database.ZDChatDb
import com.zoho.desk.conversation.chat.database.ZDChatLocalDataStore
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.chat.view.ChatFragment
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity
import com.zoho.desk.filechooser.ZDFileChooserUtil
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZFlowDetails

import androidx.core.app.ActivityCompat

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Abstract base fragment for handling chat attachments and camera operations
 *
 * This fragment provides a common foundation for chat fragments that need
 * file attachment and image capture capabilities. It handles:
 * - Camera capture and image processing
 * - Gallery/file selection
 * - File upload validation (size limits)
 * - Image rotation
 * - Chat SDK integration
 * - Permission handling
 */
abstract class AttachmentChatFragment : Fragment() , ZDChatActionsInterface {

    /** Handler for view model operations and chat state management */
    var chatHandler: ChatViewModel? = null

    /** Message waiting for a picked file to upload */
    var pendingMessage: Message? = null

    /** Progress indicator reference */
    var progressBar: ProgressBar? = null

    /** Main chat UI container reference */
    var chatLayout: ConstraintLayout? = null

    /** Current photo file path for camera capture */
    lateinit var currentPhotoPath: String

    /** Organization ID for chat session */
    var orgId: String = ""

    /** Domain for chat configuration */
    var domain: String = ""

    /**
     * Bot ID if using bot-based chat
     * Used when [useBot] is true
     */
    var botId: String = ""

    /**
     * Flow ID if using flow-based chat
     * Used when [useBot] is false
     */
    var flowId: String = ""

    /** Flag indicating bot vs flow chat mode */
    var useBot: Boolean = true

    /** Maximum allowed file size for attachments (14MB) */
    val maxFileSize = 14000000L

    /**
     * Initiate camera capture intent
     *
     * Creates a temporary file for captured image and launches the
     * system camera application. Uses FileProvider for secure file sharing.
     */
    fun openCamera() {
        val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val context = requireContext()
        val appId = if (useBot) botId else flowId
        // Locale.US keeps the timestamp digits ASCII whatever the device locale, so file names
        // stay in the form JPEG_yyyyMMdd_HHmmss_.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(
            Date()
        )
        val imageFileName = "JPEG_" + timeStamp + "_"
        // Photos go under a per-app-id folder in internal storage; the id follows useBot, the same
        // way as in onViewCreated.
        val storageDir: File = File(context.filesDir, appId)

        // mkdir creates only this last level, which is enough because filesDir already exists;
        // createTempFile throws if the directory is missing.
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }

        // createTempFile puts random digits between prefix and suffix, so two captures in the same
        // second get different files.
        val image = File.createTempFile(
            imageFileName,  // prefix
            ".jpg",  // suffix
            storageDir // directory
        )
        // The camera writes to the URI and returns no image data, so the path must be kept for
        // request 1001. Reading it before openCamera runs throws
        // UninitializedPropertyAccessException.
        currentPhotoPath = image.absolutePath
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // (package name plus .chatprovider) covers the file.
        val photoURI: Uri =
            FileProvider.getUriForFile(
                requireContext(),
                requireContext().packageName + ".chatprovider",
                image
            )
        // With EXTRA_OUTPUT the camera stores the full-size image in the file instead of returning
        // a thumbnail.
        takePicture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        // camera capture
        startActivityForResult(takePicture, 1001)
    }

    /**
     * Handle activity results from various attachment sources
     *
     * Processes results from:
     * - Image gallery selection
     * - Camera capture
     * - File explorer selection
     * - Preview activities
     *
     * @param requestCode Identifies the source of the result
     * @param resultCode Result status (OK, CANCELED, etc.)
     * @param data Intent containing result data (URIs, messages, etc.)
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code. For 56 this means
        // pendingMessage stays set.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // camera capture
                1001 -> {

                    val imgFile = File(currentPhotoPath)
                    var bitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                    val path = imgFile.absolutePath
                    // Cameras often store unrotated pixels and record the rotation in the EXIF
                    // tag. A missing tag reads as ORIENTATION_NORMAL.
                    val ei = ExifInterface(path)
                    val orientation: Int = ei.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )

                    // Only the three pure rotations are applied; mirrored or transposed
                    // orientations leave the bitmap unchanged.
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            val matrix = Matrix()
                            matrix.postRotate(90F)
                            // For 90 and 270 the output swaps width and height, so 4000x3000
                            // becomes 3000x4000. The true flag filters while resampling.
                            bitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true
                            )

                        }
                        ExifInterface.ORIENTATION_ROTATE_180 -> {

                            val matrix = Matrix()
                            matrix.postRotate(180F)
                            bitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true
                            )

                        }

                        ExifInterface.ORIENTATION_ROTATE_270 -> {

                            val matrix = Matrix()
                            matrix.postRotate(270F)
                            bitmap = Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true
                            );

                        }


                    }
                    // The original file is overwritten at quality 100. Bitmap.compress writes no
                    // EXIF, so the rotation is not applied a second time by viewers.
                    val fos: FileOutputStream
                    fos = FileOutputStream(imgFile)
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        fos.flush()
                    } finally {
                        fos.close()
                    }

                    // The preview reports back through request 1000, which does the size check.
                    val intent = Intent(
                        requireContext(),
                        ZDFileChooserImagePreviewActivity::class.java
                    ).apply {
                        putExtra("path", currentPhotoPath)
                        putExtra("fileName", File(currentPhotoPath).name)
                        putExtra("isChooser", true)
                    }

                    // preview
                    startActivityForResult(
                        intent,
                        1000
                    )

                }

                // preview result
                1000 -> {
                    // The preview returns the file path under "uri" and the user's caption under
                    // "displayMessage".
                    val uri: String? = data?.getStringExtra("uri")
                    val msg: String? = data?.getStringExtra("displayMessage")

                    // The limit is 14,000,000 bytes, about 13.4 MiB. File.length() is 0 for a
                    // missing file, so such a path passes this check.
                    if (File(uri.toString()).length() <= maxFileSize) {

                        // A missing caption is sent as an empty string.
                        uri?.let { sendAttachment(it, msg ?: "") }

                    } else {

                        Toast.makeText(
                            requireContext(),
                            ZDResourceUtil.renderLabel(
                                ZDResourceUtil.ZDResourceName.SIZE_VALIDATION,
                                AttachmentUtils.formatSize(maxFileSize)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }



                }

                // gallery selection
                1003 -> {
                    val imageUri: Uri? = data?.data
                    // The picked content URI is materialized as a File so its size and name can be
                    // checked.
                    val fileDetails: File = ZDFileChooserUtil.getInputStream(
                        requireContext(),
                        imageUri!!,
                        ZDFileChooserUtil.getDataColumn(requireContext(), imageUri)
                    )
                    val fileNmae = fileDetails.name
                    val filePath = fileDetails.absolutePath
                    // The size check runs before preview, and again in 1000 after it.
                    if (fileDetails.length() <= maxFileSize) {
                        val fileType = MimeTypeMap.getFileExtensionFromUrl(filePath)

                        // The MIME type comes only from the extension and is null for unknown or
                        // absent extensions.
                        val mime: String? =
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType)
                        // && binds tighter than ||, so the second branch means video or audio.
                        // Images and media go to a preview. Any other type, including a null MIME,
                        // is sent at once with no preview.
                        val intent = if (mime != null && mime.startsWith("image/")) {
                            Intent(requireContext(), ZDFileChooserImagePreviewActivity::class.java)
                        } else if (mime != null && mime.startsWith("video/") || mime != null && mime.startsWith(
                                "audio/"
                            )
                        ) {
                            Intent(
                                requireContext(),
                                ZDFileChooserDetailedPreviewActivity::class.java
                            )
                        } else {
                            if (data != null) {
                                val msg = data.getStringExtra("displayMessage")
                                sendAttachment(filePath, msg ?: "")
                                return
                            }
                            return
                        }
                        // The preview result comes back through 1000.
                        intent.putExtra("path", filePath)
                        intent.putExtra("fileName", fileNmae)
                        intent.putExtra("isChooser", true)
                        // preview
                        startActivityForResult(
                            intent,
                            1000
                        )


                    } else {
                        Toast.makeText(
                            requireContext(),
                            ZDResourceUtil.renderLabel(
                                ZDResourceUtil.ZDResourceName.SIZE_VALIDATION,
                                AttachmentUtils.formatSize(maxFileSize)
                            ),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // file picked for the pending message
                56 -> {

                    // No result data means no picked file. pendingMessage is kept, because this
                    // return happens before the try.
                    if (data == null) return
                    try {

                        val imageUri: Uri? = data.data
                        val message = pendingMessage
                        val fileDetails: File = ZDFileChooserUtil.getInputStream(
                            requireContext(),
                            imageUri!!,
                            ZDFileChooserUtil.getDataColumn(requireContext(), imageUri)

                        )
                        // This branch is checked against a per-message limit, not maxFileSize. If
                        // pendingMessage is null, message!! throws and the exception is logged
                        // below.
                        val maxAllowedFileSize = AttachmentUtils.getInputSize(message!!)
                        if (fileDetails.length() <= maxAllowedFileSize) {

                            // A message that failed earlier is marked QUEUED and sent again before
                            // the attachment is uploaded. Nothing changes when chatHandler is
                            // null.
                            if (message.chat.status == "ERROR") {
                                chatHandler?.apply {
                                    message.chat.status = "QUEUED"
                                    sendMessage(message!!)
                                }
                            }

                            chatHandler?.uploadAttachment(
                                fileDetails,
                                message!!
                            )

                        } else {

                            // An oversized file is not uploaded; the message instead gets the
                            // size-validation text with its own limit.
                            chatHandler?.sendMessageWithText(
                                message!!, ZDResourceUtil.renderLabel(
                                    ZDResourceUtil.ZDResourceName.SIZE_VALIDATION,
                                    AttachmentUtils.formatSize(maxAllowedFileSize)
                                )
                            )

                        }

                    } catch (e: Exception) {

                        // Failures are logged and a toast tells the user.
                        Logger.checkAndLogMessage("GALLERY REQUEST " + e.message)
                        Toast.makeText(requireContext(), ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG), Toast.LENGTH_SHORT).show()

                    } finally {

                        // Cleared on success and on failure alike, so a later result cannot attach
                        // to the same message.
                        pendingMessage = null

                    }
                }
            }
        }
    }




    /**
     * Initialize fragment from its arguments
     *
     * Extracts configuration from fragment arguments and sets up
     * chat store if custom flow is not loaded.
     *
     * @param savedInstanceState Saved state bundle for configuration changes
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
        // A key only overrides the default when present. If both bot and flow ids are given, flow
        // wins, because it is read last and sets useBot false.
        arguments?.apply {
            if (containsKey(EXTRA_ORG_ID))
                orgId = getString(EXTRA_ORG_ID, "")
            if (containsKey(EXTRA_DOMAIN))
                domain = getString(EXTRA_DOMAIN, "")
            if (containsKey(EXTRA_BOT_ID)) {
                botId = getString(EXTRA_BOT_ID, "")
                useBot = true
            }
            if (containsKey(EXTRA_FLOW_ID)) {
                flowId = getString(EXTRA_FLOW_ID, "")
                useBot = false
            }
        }

        // Local stores are set up only without a custom flow; with one, onViewCreated hosts
        // ChatFragment instead.
        if (!ZFlowDetails.isCustomFlowLoaded) {
            initChatStore(
                AnswerBotSessionStore(requireContext()),
                NewChatDataStoreFactory.create(requireContext()),
                ZDChatLocalDataStore(
                    ZDChatDb.getInstance(requireContext())!!.chatDao()
                )
            )
        }
    }

    /** Set up the chat data stores */
    abstract fun initChatStore(
        arrayAdapter: AnswerBotSessionStore,
        chatDataStore: NewChatDataStoreInterface,
        localDataStore: ZDChatLocalDataStore
    )

    /**
     * Initialize chat UI if custom flow is active
     *
     * When custom flow is loaded, hides the progress indicator and the
     * main container and sets up the chat fragment UI.
     *
     * @param view The fragment's root view
     * @param savedInstanceState Saved state bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With a custom flow this fragment's own progress bar and layout are hidden and
        // ChatFragment fills R.id.chat_area.
        if (ZFlowDetails.isCustomFlowLoaded) {
            progressBar?.visibility = View.GONE
            chatLayout?.visibility = View.GONE
            val transaction = childFragmentManager.beginTransaction()
            val key = if (useBot) botId else flowId

            // After recreation the child manager restores the tagged ChatFragment, so a new one is
            // added only when none exists. Either way the app id is posted as the "chat" result
            // first, and the result is held until a listener registers.
            if (childFragmentManager.findFragmentByTag("chatTag") == null) {
                childFragmentManager.setFragmentResult("chat", bundleOf(EXTRA_APP_ID to key))
                transaction.replace(
                    R.id.chat_area, ChatFragment.newInstance(
                        "sessionId", key
                    )!!, "chatTag"
                )

            } else {
                childFragmentManager.setFragmentResult("chat", bundleOf(EXTRA_APP_ID to key))
                transaction.show(
                    childFragmentManager.findFragmentByTag("chatTag") as ChatFragment
                )
            }

            transaction.commit()
        }
    }

    /**
     * Observe chat state changes from the chat handler
     *
     * Shows the chat once the session state holds a session (ChatStateLambda).
     *
     * @param savedInstanceState Saved state bundle
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing on viewLifecycleOwner ends with the view. If chatHandler is still null here,
        // no observer is ever registered.
        // The session state is what ChatStateLambda shows (the chat once a session is there).
        chatHandler?.chatUseCases?.sessionLiveData?.observe(viewLifecycleOwner) { ChatStateLambda(this).invoke(it) }
    }

    /**
     * Handle runtime permission request results
     *
     * Processes permission grants for:
     * - Storage/Gallery access (READ_EXTERNAL_STORAGE)
     * - Camera access (CAMERA)
     *
     * Opens the app settings if storage permission is denied and no
     * rationale should be shown.
     *
     * @param requestCode Identifies the permission request
     * @param permissions Requested permissions
     * @param grantResults Grant status for each permission
     */

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {

            // storage permission
            55 -> {

                // This reduces to: results are non-empty and the first is not granted. Empty
                // results, from an interrupted request, do nothing.
                when {
                    (grantResults.size == 0 ||
                            grantResults[0] != PackageManager.PERMISSION_GRANTED)
                            && grantResults.size != 0 -> {

                        // When no rationale should be shown, the user is sent to this app's
                        // settings page to grant storage access manually.
                        if (grantResults[0] != PackageManager.PERMISSION_GRANTED
                            && grantResults[0] == PackageManager.PERMISSION_DENIED
                            && (activity == null ||
                                    !ActivityCompat.shouldShowRequestPermissionRationale(
                                        requireActivity(),
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                    ))
                        ) {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts(
                                    "package",
                                    requireContext().packageName,
                                    null
                                )
                            )
                            startActivity(intent)
                        }
                    }

                }

            }

            // camera permission
            1002 -> {

                // Empty results, from an interrupted request, are treated as a denial.
                if (grantResults.size == 0 ||
                    grantResults[0] != PackageManager.PERMISSION_GRANTED
                ) {
                    Toast.makeText(
                        requireContext(),
                        "Camera permission is required to use the camera.",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The capture that asked for permission continues right away once it is
                    // granted.
                    openCamera()
                }


            }

        }
    }

    /**
     * Preserve orientation state during configuration changes
     *
     * @param outState Bundle for saving instance state
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is written on every save, not only on rotation, so its presence in a restored
        // bundle only means the fragment was recreated.
        outState.putBoolean("orientationChanged", true)
        if (::currentPhotoPath.isInitialized) {
            outState.putString("currentPhotoPath", currentPhotoPath)
        }
    }

    /**
     * Send attachment message
     *
     * Abstract method to be implemented by subclasses to handle
     * attachment message creation and transmission.
     *
     * @param msg Attachment URI or path
     * @param displayMessage User-visible message text
     */
    abstract fun sendAttachment(msg: String, displayMessage: String)

    /**
     * The first four keys are fragment arguments read in onCreate. EXTRA_APP_ID keys the "chat"
     * fragment result.
     */
    companion object {

        const val EXTRA_DOMAIN = "domain"
        const val EXTRA_ORG_ID = "orgId"
        const val EXTRA_BOT_ID = "botId"
        const val EXTRA_FLOW_ID = "flowId"
        const val EXTRA_APP_ID = "appId"

    }
}
