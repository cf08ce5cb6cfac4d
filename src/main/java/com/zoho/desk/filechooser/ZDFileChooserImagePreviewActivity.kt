/*
 * Shows one image file by path with Glide. In chooser mode it also offers a message field, a send
 * button, and cropping when the file is an existing png, jpg or jpeg. onCreate reads the path,
 * isChooser, fileName and isGCEnabled extras, themes the views, and hands this activity to
 * PreviewImageLoadListener, SendImageClickListener and CropImageClickListener, which can reach its
 * internal path, bitmap, messageEdit and resultLauncher. resultLauncher applies the crop screen's
 * CropRect to the file and stores the cut-out in bitmap. saveCroppedImage writes a bitmap under
 * the app's files directory.
 */
package com.zoho.desk.filechooser

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri.fromFile
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.filechooser.crop.CropRect
import com.zoho.desk.filechooser.crop.OrientedBitmapDecoder
import com.zoho.gc.gc_base.BaseActivity
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZInternalUtil
import java.io.File
import java.io.FileOutputStream

class ZDFileChooserImagePreviewActivity : BaseActivity() {

    /**
     * Holds the "path" extra, and is replaced by "imageError" when a crop result cannot be
     * applied.
     */
    internal var  path : String ? = null
    private lateinit var imageView: ImageView
    private var sendLayout :ConstraintLayout ? = null
    private var sendBg :ImageView ? = null
    private var cropBg :ImageView ? = null
    private var cropLayout :ConstraintLayout ? = null
    private var titleView :TextView ? = null
    internal var messageEdit :EditText ? = null
    var loader :ProgressBar ? = null
    /**
     * When false, the message, send and crop controls are hidden.
     */
    private var isChooser = false
    /**
     * Stays null until a crop succeeds, and then holds the cropped image shown in imageView.
     */
    internal var bitmap :Bitmap ? = null
    private var isGCEnabled = false
    companion object{
        private const val ZERO = 0
        @JvmStatic
        fun saveCroppedImage(context: Context, imageFile: File, bmp:Bitmap):String {
            val rootFolder = File(context.filesDir.absolutePath, "cropped_folder")
            if (!rootFolder.exists()) {
                rootFolder.mkdir()
            }
            var filePath = File(rootFolder, imageFile.getName())
            if (filePath.exists()) {
                filePath.delete()
            }
            try {
                FileOutputStream(filePath).use { fOut ->
                val compressFormat: Bitmap.CompressFormat = when(imageFile.extension) {
                    "jpg" -> Bitmap.CompressFormat.JPEG
                    "png" -> Bitmap.CompressFormat.PNG
                    "jpeg" -> Bitmap.CompressFormat.JPEG
                    else -> Bitmap.CompressFormat.JPEG
                }
                bmp.compress(compressFormat, 100, fOut)
                fOut.flush()
                fOut.close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return filePath.absolutePath
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    internal val resultLauncher = registerForActivityResult(StartActivityForResult()){result: ActivityResult? ->
        try {
            if (result!!.resultCode == RESULT_OK) {
                val intent = result.data
                assert(intent != null)
                // The crop screen returns the chosen rectangle of the image drawn at its desired size.
                val rect = intent!!.getParcelableExtra<CropRect>("croppedRect")!!
                // For example, a desired size of 1000x750 with a rect of x=100, y=50, width=400,
                // height=300 scales the decoded file to 1000x750 and then cuts out columns 100–499
                // and rows 50–349.
                val drawn = Bitmap.createScaledBitmap(OrientedBitmapDecoder.decodeOrientedBitmap(File(path!!)), rect.desiredWidth, rect.desiredHeight, true)
                bitmap = Bitmap.createBitmap(drawn, rect.x, rect.y, rect.width, rect.height)
                imageView.setImageBitmap(bitmap)
            }
        } catch (exc: Exception) {
            // A missing extra, a decode failure or a rect outside the scaled bitmap all end here.
            // The preview keeps its previous image.
            path = "imageError"
            Logger.checkAndLogMessage("Exception in Image capture ${exc.message}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, and the two inset listeners below handle
        // padding for the root and the top spacer.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.zd_activity_image_preview)
        ZDUtil.applyStatusBarTheme(window, window.decorView)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_root), RootInsetsListener())
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.top_space), TopSpaceInsetsListener())
        findViewById<View>(R.id.detail_preview)
            .setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        imageView = findViewById(R.id.image_detail_preview)
        sendLayout = findViewById(R.id.send)
        sendBg = findViewById(R.id.send_bg)
        cropBg = findViewById(R.id.crop_bg)
        loader = findViewById(R.id.loader)
        messageEdit = findViewById(R.id.displayMessage)
        cropLayout = findViewById(R.id.crop)

        titleView = findViewById(R.id.helpcenter_title)
        messageEdit?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        loader?.let {
            DrawableCompat.setTint(
                it.indeterminateDrawable,
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
            )
        }
        messageEdit?.setHintTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.HINT))
        sendBg?.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        cropBg?.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))

        val bundle = intent
        // When the extra is absent, the title is left blank.
        var fileName: String? = ""
        if (bundle != null) {
            if (bundle.hasExtra("path")) {
                path = bundle.extras!!.getString("path")
            }
            if (bundle.hasExtra("isChooser")) {
                isChooser = bundle.extras!!.getBoolean("isChooser")
            }
            if (bundle.hasExtra("fileName")) {
                fileName = bundle.extras!!.getString("fileName")
            }
            if (bundle.hasExtra("isGCEnabled")) {
                isGCEnabled = bundle.extras!!.getBoolean("isGCEnabled")
            }
        }
        // For example, "IMG.JPG" qualifies because the extension is lowercased first, while
        // "a.webp" or a path to a missing file does not.
        var canCrop = false
        try {
            if(path != null) {
                val imageFile = File(path!!)
                if((imageFile.exists()) && (imageFile.extension.lowercase() in arrayOf("png","jpg","jpeg"))) {
                    canCrop = true
                    // This visibility is set again by the isChooser branch below, which decides
                    // the final state.
                    cropLayout?.visibility = View.VISIBLE
                }
            }
        }catch (e :Exception) {
            Logger.checkAndLogMessage("File error while processing image")
        }

        titleView?.text = fileName
        titleView?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.NAV_BAR_TEXT_COLOR))

        val toolbar: Toolbar = findViewById(R.id.deskhelptoolbar)
        if (supportActionBar != null) {
            ZDFileChooserUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, supportActionBar, fileName)
            toolbar.visibility = View.GONE
        } else {
            val drawable = AppCompatResources.getDrawable(this, R.drawable.zd_baseline_arrow_back_24)
            // Unlike the chooser screen, a null drawable is tolerated here and the toolbar is
            // still installed.
            drawable?.setTint(ZInternalUtil.getCurrentThemeBuilder().navBarTextColor)
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeAsUpIndicator(drawable)
        }
        toolbar.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_PRIMARY))
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        try {
            if(path != null) {
                // Glide loads asynchronously, and PreviewImageLoadListener receives the load
                // callbacks for this activity.
                Glide.with(imageView)
                    .load(path!!)
                    .listener(PreviewImageLoadListener(this))
                    .into(imageView)
            }
        }catch (e :Exception) {
            Logger.checkAndLogMessage("File error while processing image")
        }

        // Both listeners get this activity so they can read the current path, bitmap and message
        // when clicked.
        sendLayout?.setOnClickListener(
            SendImageClickListener(this))

        cropLayout?.setOnClickListener(
            CropImageClickListener(this, fileName)
        )
        // In chooser mode, crop is shown only when the extension check above passed.
        if (isChooser) {
            messageEdit?.visibility = View.VISIBLE
            sendLayout?.visibility = View.VISIBLE
            cropLayout?.visibility = if (canCrop) View.VISIBLE else View.GONE
        } else {
            messageEdit?.visibility = View.GONE
            sendLayout?.visibility = View.GONE
            cropLayout?.visibility = View.GONE
        }
        // This runs last, so in GC mode the message field is hidden even in chooser mode.
        if(isGCEnabled) {
            messageEdit?.visibility = View.GONE
        }
    }

    override fun onOptionsItemSelected( item: MenuItem ): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishing here without setResult gives the caller RESULT_CANCELED.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
