/*
 * Hosts the chat screen and routes attachments into it. Arguments choose a bot or flow id;
 * onCreate builds the data stores unless a custom flow is already loaded, and in that case
 * onViewCreated attaches a single tagged ChatFragment. Attachments move through a chain of request
 * codes: camera permission 1002 creates a photo file and starts capture 1001, which straightens
 * and rewrites the JPEG before preview 1000; a picked file (1003) goes to preview 1000 or is sent
 * at once; code 56 answers pendingMessage with a file. currentPhotoPath and pendingMessage carry
 * state across these round trips, and subclasses supply storage wiring, sending and the gallery
 * picker.
 */
package com.zoho.gc.chat

import android.Manifest
import android.app.Activity
import android.content.Context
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
import androidx.lifecycle.Observer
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
import com.zoho.gc.GcChatViewModel
import com.zoho.bm.chat.database.ZDGCDatabase
import com.zoho.gc.chat.util.ChatUtils
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZFlowDetails

import com.zoho.answerbot.chat.database.AnswerBotSessionStore

import androidx.core.os.bundleOf

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class BaseChatFragment : Fragment(), ZDChatActionsInterface {

    /**
     * Every use goes through ?., so while this is null nothing is observed or sent.
     */
    var chatManager: GcChatViewModel? = null;
    /**
     * Message awaiting a file reply under request code 56; that branch reads its size limit from
     * it and clears it in its finally block.
     */
    var pendingMessage: Message? = null
    var chatFragment: ChatFragment? = null
    var progressBar: ProgressBar? = null
    /**
     * Absolute path of the camera output file; reading it before assignment throws, so it is set
     * in the 1002 branch and restored in onCreate.
     */
    private lateinit var currentPhotoPath: String
    var orgId: String = ""
    var domain: String = ""
    var botId:String  = ""
    var flowId:String  = ""
    /**
     * Selects botId or flowId as the app id for the photo folder and the ChatFragment.
     */
    var useBot:Boolean = true

    init {
        lazy { requireContext() }
    }

    /**
     * Byte limit for codes 1000 and 1003: 14 * 1000 * 1000 = 14,000,000, a decimal limit rather
     * than 14 MiB.
     */
    private val maxFileSize: Long = 14 * 1000 * 1000

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the camera path after recreation so the 1001 result can still find the captured
        // file.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
        arguments?.let {
            if (it.containsKey("orgId")) {
                orgId = it.getString("orgId", "")
            }
            if (it.containsKey("domain")) {
                domain = it.getString("domain", "")
            }
            if (it.containsKey("botId")) {
                botId = it.getString("botId", "")
                useBot = true
            }
            // Read after botId, so when both keys are present flowId wins and useBot ends false.
            if (it.containsKey("flowId")) {
                flowId = it.getString("flowId", "")
                useBot = false
            }
        }
        // onViewCreated only attaches the ChatFragment in the opposite case, when a custom flow is
        // loaded.
        if (!ZFlowDetails.isCustomFlowLoaded) {
            initDataStore()
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to viewLifecycleOwner so updates stop with the view; if chatManager is still null
        // here, no observer is registered.
        chatManager?.let { it.chatUseCases.chatRepository.sessionLiveData.observe(viewLifecycleOwner, Observer(ChatStateCallback(this))) }
    }
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result is ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        when (requestCode) {
            1001 -> {
                // currentPhotoPath was set in the camera permission result before the capture
                // intent was started, or restored from saved state.
                val file = File(currentPhotoPath)
                var bitmap = BitmapFactory.decodeFile(file.absolutePath)
                // Rotate the image based on EXIF orientation
                val orientation = ExifInterface(file.absolutePath).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                // Only the three pure rotations are handled; NORMAL and mirrored orientations map
                // to null and keep the bitmap as decoded.
                val rotationDegrees = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                    else -> null
                }

                if (rotationDegrees != null) {
                    val matrix = Matrix()
                    matrix.postRotate(rotationDegrees)
                    // Example: ROTATE_90 on a 4000x3000 capture yields a 3000x4000 bitmap; the
                    // filter flag smooths the resampled pixels.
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
                // Overwrites the capture in place so the preview and upload read upright pixels;
                // the finally closes the stream even if compress throws.
                val fos = FileOutputStream(file)
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)

                    // Flush and close the stream
                    fos.flush()
                } finally {
                    fos.close()
                }


                val intent = Intent(
                    requireContext(),
                    ZDFileChooserImagePreviewActivity::class.java
                )
                intent.putExtra("path", currentPhotoPath)
                intent.putExtra("fileName", File(currentPhotoPath).name)
                intent.putExtra("isChooser", true)
                // The preview reports back under 1000, which does the size check and sends.
                startActivityForResult(intent, 1000)
            }
            1000 -> {
                if (data == null) {
                    return
                }
                val selectedFileUri = data.getStringExtra("uri")
                // A missing extra becomes the text "null"; no such file exists, its length reads
                // 0, and the null check below keeps anything from being sent.
                val selectedFilePath = selectedFileUri.toString()
                val file = File(selectedFilePath)

                // Example: a 15,000,000-byte file exceeds 14,000,000 and only shows the size
                // toast.
                if (file.length() <= maxFileSize) {
                    val displayMessage = data.getStringExtra("displayMessage") ?: ""
                    if (selectedFileUri != null) {
                        sendAttachment(selectedFileUri, displayMessage)
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        ZDResourceUtil.renderLabel(
                            ZDResourceUtil.ZDResourceName.SIZE_VALIDATION,
                            ChatUtils.formatMegabytes(maxFileSize)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            1003 -> {
                val uri = data?.data
                val fileSource =
                    ZDFileChooserUtil.getInputStream(requireContext(), uri!!, ZDFileChooserUtil.getDataColumn(requireContext(), uri))
                val filePath = fileSource.absolutePath
                val name = fileSource.name

                if (fileSource.length() <= maxFileSize) {
                    // The MIME type comes from the path's extension: clip.mp4 gives video/mp4 and
                    // the detailed preview, photo.png the image preview, and report.pdf falls to
                    // the else branch and is sent at once.
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath))
                    val intent = if (mimeType?.startsWith("image/") == true) {
                        Intent(requireContext(), ZDFileChooserImagePreviewActivity::class.java)
                    } else if (mimeType?.startsWith("video/") == true
                        || mimeType?.startsWith("audio/") == true
                    ) {
                        Intent(requireContext(), ZDFileChooserDetailedPreviewActivity::class.java)
                    } else {
                        if (data != null) {
                            val displayMessage = data.getStringExtra("displayMessage") ?: ""
                            sendAttachment(filePath, displayMessage)
                        }
                        // Returns from the whole method, so the preview launch below runs only for
                        // image, video and audio.
                        return
                    }

                    intent.putExtra("path", filePath)
                    intent.putExtra("fileName", name)
                    intent.putExtra("isChooser", true)
                    startActivityForResult(intent, 1000)
                } else {
                    Toast.makeText(
                        requireContext(),
                        ZDResourceUtil.renderLabel(
                            ZDResourceUtil.ZDResourceName.SIZE_VALIDATION,
                            ChatUtils.formatMegabytes(maxFileSize)
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            56 -> {
                if (data == null) {
                    return
                }
                try {
                    val uri = data.data
                    val botRecent = pendingMessage

                    val displayName = ZDFileChooserUtil.getDataColumn(requireContext(), uri!!)

                    val fileSource =
                        ZDFileChooserUtil.getInputStream(requireContext(), uri, displayName)

                    // The limit is taken from the pending message rather than maxFileSize. A null
                    // pendingMessage throws here; the exception is logged and a toast tells the user.
                    val maxFileLimit = ChatUtils.getInputSize(botRecent!!)
                    // Example: with a limit of 5,000,000, a 4,000,000-byte file is uploaded while
                    // a 6,000,000-byte one produces a text reply carrying the size label.
                    if (fileSource.length() <= maxFileLimit) {
                        // A message that failed earlier is marked QUEUED and resent before the
                        // file is sent against it; without a chatManager its status stays ERROR.
                        if (botRecent.chat.status == "ERROR") {
                            chatManager?.let {
                                botRecent.chat.status = "QUEUED"
                                it.sendMessage(botRecent)
                            }
                        }
                        chatManager?.sendFileMessage(fileSource, botRecent)
                    } else {
                        val errorMessage = ZDResourceUtil.renderLabel(
                            ZDResourceUtil.ZDResourceName.SIZE_VALIDATION,
                            ChatUtils.formatMegabytes(maxFileLimit)
                        )
                        chatManager?.sendMessageWithText(botRecent, errorMessage)
                    }
                } catch (e: Exception) {
                    Logger.checkAndLogMessage("GALLERY REQUEST " + e.message)
                    Toast.makeText(requireContext(), ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SOMETHING_WENT_WRONG), Toast.LENGTH_SHORT).show()
                } finally {
                    // Cleared on upload, rejection and exception alike; a null data result returns
                    // before the try and leaves pendingMessage set.
                    pendingMessage = null
                }
            }
        }

    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            55 -> {
                // Check for gallery permission
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGalleryPicker()
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // Check if the user has permanently denied the permission
                    if (activity == null || !ActivityCompat.shouldShowRequestPermissionRationale(
                            requireActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        // Open app settings if permission is permanently denied
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // A package: URI naming this app opens its own details page in system
                            // settings.
                            data = Uri.fromParts("package", requireContext().packageName, null)
                        }
                        startActivity(intent)
                    }
                }
            }
            1002 -> {
                // Check for camera permission
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Photos go under filesDir in a folder named by the current bot or flow id.
                    val file = createImageFile(requireContext(), if (useBot) botId else flowId)
                    // Set before launching capture, because the 1001 result gets the image only
                    // through this file.
                    currentPhotoPath = file.absolutePath
                    // The authority must match a FileProvider declared as packageName +
                    // ".chatprovider"; the content URI lets the camera app write into app-private
                    // storage.
                    val photoURI = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".chatprovider",
                        file
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, 1001)
                } else {
                    // Handle denied permission for camera
                    Toast.makeText(
                        requireContext(),
                        "Camera permission is required to use the camera.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("orientationChanged", true)
        // The photo path exists only after a camera launch; the check avoids the lateinit
        // exception on earlier saves.
        if (::currentPhotoPath.isInitialized) {
            outState.putString("currentPhotoPath", currentPhotoPath)
        }
    }


    /**
     * Called from initDataStore with freshly built stores each time it runs.
     */
    abstract fun setupChatStore(
        mChatDatastore: NewChatDataStoreInterface,
        chatLocalDataStore: ZDChatLocalDataStore,
        chatCacheStore: AnswerBotSessionStore
    )

    /**
     * Called with a file path and caption by code 1000 and by code 1003 for non-media files.
     */
    abstract fun sendAttachment(path: String, displayMessage: String)

    /**
     * Invoked when the gallery permission (code 55) is granted.
     */
    abstract fun openGalleryPicker()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (ZFlowDetails.isCustomFlowLoaded) {
            progressBar?.visibility = View.GONE
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            val appId = if (useBot) botId else flowId
            // The tag lookup keeps one ChatFragment across recreation: an existing one is shown
            // again instead of being added twice; both branches publish the app id under the
            // "chat" result key.
            if (fm.findFragmentByTag("chatTag") == null) {
                fm.setFragmentResult("chat", bundleOf(Pair("appId", appId)))
                chatFragment =
                    ChatFragment.newInstance("sessionId", appId)
                ft.add(R.id.chat_area, chatFragment!!, "chatTag")
            } else {
                fm.setFragmentResult("chat", bundleOf(Pair("appId", appId)))
                chatFragment = fm.findFragmentByTag("chatTag") as ChatFragment
                ft.show(chatFragment!!)
            }

            // commit is asynchronous, so chatFragment is assigned but not yet attached when this
            // method returns.
            ft.commit()

        }
    }


    /**
     * Builds the session database, answer-bot cache, chat DAO store and factory-made chat store
     * from one context; requireContext throws when the fragment is not attached.
     */
    protected fun initDataStore() {
        val context = requireContext()
        val db = ZDGCDatabase.getInstance(context)
        val dao = db.getSessionDao()
        val chatCacheStore = AnswerBotSessionStore(context)

        val chatDao = ZDChatDb.getInstance(context)!!.chatDao()
        val chatLocalDataStore = ZDChatLocalDataStore(chatDao)
        val mChatDatastore = NewChatDataStoreFactory.create(context)

        setupChatStore(mChatDatastore, chatLocalDataStore, chatCacheStore)
    }

}
/**
 * Creates an empty, uniquely named JPEG file for the camera to fill, named
 * JPEG_<yyyyMMdd_HHmmss>_<random>.jpg under filesDir/<appId>.
 */
fun createImageFile(context: Context, appId: String): File {
    // Locale.US keeps the timestamp in ASCII digits whatever the device locale.
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val dir = File(context.filesDir, appId)
    if(!dir.exists()){
        dir.mkdir()
    }
    val storageDir: File? =dir
    // createTempFile inserts a random part and creates the file, so two captures in the same
    // second still get distinct names.
    val image = File.createTempFile(
        "JPEG_${timeStamp}_",  /* prefix */
        ".jpg",         /* suffix */
        storageDir      /* directory */
    )
    return image
}
