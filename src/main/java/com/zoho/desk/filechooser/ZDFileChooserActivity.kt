/*
 * Lists media from the device's MediaStore for the user to pick, once a read permission chosen
 * from the intent's MIME type has been granted. onCreate reads the intent extras, gets a
 * PreviewViewModel, attaches an empty MediaAdapter and observes the view model's resultLiveData
 * through AdapterUpdateObserver. After the grant, whether it is already held or arrives in
 * onRequestPermissionsResult, configureLayoutManager runs and then loadMedia, which queries
 * MediaStore and passes the cursor to the view model on an IO coroutine. A result with request
 * code 100 has its uri and displayMessage forwarded to the caller, together with the launching
 * intent's payLoad and the isGCEnabled flag, and then the activity finishes.
 */
package com.zoho.desk.filechooser

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.net.Uri.fromParts
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.provider.MediaStore.Audio
import android.provider.MediaStore.Files
import android.provider.MediaStore.Images.Media
import android.provider.MediaStore.Video
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.zoho.desk.filechooser.adapter.MediaAdapter
import com.zoho.gc.gc_base.BaseActivity
import com.zoho.gc.gc_base.Logger
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZDFileChooserActivity : BaseActivity() {

    private lateinit var mediaList: RecyclerView
    private lateinit var titleView: TextView
    lateinit var adapter: MediaAdapter
    private lateinit var viewModel: PreviewViewModel
    /**
     * Comes from the "title" extra, or from the default select string when that extra is absent.
     * It is used both as the on-screen title and for the action bar helper.
     */
    var chooserTitle : String ? = null
    /**
     * Optional list from the MIME_TYPES extra, which buildMimeTypeFilter turns into the query
     * selection; it stays null when the extra is absent.
     */
    var mimeTypes : ArrayList<String> ? = null
    /**
     * Only non-null values are assigned to it. Substring checks for "image", "video" and "audio"
     * on this value pick the query collection, the grid or list layout, and the permission.
     */
    private var mimeType : String ? = "*/*"
    private val viewModelFactory = ViewModelProvider.NewInstanceFactory()
    /**
     * Copied into the view model's hasPendingLoad and sent back in the result intent.
     */
    var isGCEnabled : Boolean = false

    /**
     * Any exception during the query is swallowed, so a failure leaves the list empty with no
     * message.
     */
    private fun loadMedia() {
        if(mimeType == null) {
            return
        }
        try {
            val selection = ZDFileChooserUtil.buildMimeTypeFilter(mimeTypes)
            val collection: Uri = when {
                mimeType!!.contains("image") -> Media.EXTERNAL_CONTENT_URI
                mimeType!!.contains("video") -> Video.Media.EXTERNAL_CONTENT_URI
                mimeType!!.contains("audio") -> Audio.Media.EXTERNAL_CONTENT_URI
                else -> Files.getContentUri("external")
            }
            // The newest items come first.
            val sortOrder = "${MediaStore.MediaColumns.DATE_ADDED} DESC"
            // The null projection returns all columns, and the selection from mimeTypes is used
            // without arguments.
            val cursor = contentResolver.query(collection, null, selection, null, sortOrder)
            // A null or empty cursor is closed at once and nothing is loaded, so the adapter keeps
            // its empty list.
            if (cursor != null && cursor.count > 0) {
                val model = viewModel
                // The cursor is read in the background and stays open for it
                CoroutineScope(Dispatchers.IO).launch {
                    model.loadContent(cursor)
                }
            } else {
                cursor?.close()
            }
        } catch (e : Exception) {}
    }
    /**
     * Image and video types get a grid with 5 columns in landscape or 3 in portrait, and every
     * other type gets a vertical list.
     */
    private fun configureLayoutManager() {
        if(mimeType == null) {
            return
        }
        mediaList.layoutManager = when {
            mimeType!!.contains("image") || mimeType!!.contains("video") ->{
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    GridLayoutManager(this, 5)
                } else {
                    GridLayoutManager(this, 3)
                }
            }
            else -> {
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            }
        }
    }
    /**
     * The order matters: extras are read before the view model is created, and views are wired
     * before the permission check, which may start loading immediately.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZDUtil.applyStatusBarTheme(window, window.decorView)
        setContentView(R.layout.zd_activity_file_chooser)
        val fileChooserBg = findViewById<View>(R.id.file_chooser_bg)
        fileChooserBg.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        val bundle = intent
        if (bundle != null) {
            mimeType = intent.type?:"*/*"
            if (bundle.hasExtra("MIME_TYPES")) {
                mimeTypes = bundle.extras!!["MIME_TYPES"] as ArrayList<String>?
            }
            if (bundle.hasExtra("title")) {
                chooserTitle = bundle.extras!!.getString("title")
            }else{
                chooserTitle = getString(R.string.ZohoDesk_FileChooser_Select)
            }
            if (bundle.hasExtra("isGCEnabled")) {
                isGCEnabled = bundle.extras!!.getBoolean("isGCEnabled")
            }
        }
        // Resolve the view model under the provider's default key for its class
        val provider = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
        val modelClass = PreviewViewModel::class
        val modelName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName",
            modelClass
        )
        // This must be set before loading starts, because both depend on onCreate having read the
        // extras first.
        viewModel.hasPendingLoad = isGCEnabled

        mediaList = findViewById(R.id.media_list)
        titleView = findViewById(R.id.title)
        adapter = MediaAdapter()
        // The adapter starts with an empty list so it can be attached before any results arrive.
        adapter.items = arrayListOf()
        mediaList.adapter = adapter
        titleView.text = chooserTitle
        titleView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.NAV_BAR_TEXT_COLOR))
        val toolbar: Toolbar = findViewById(R.id.desktoolbar)
        // When the theme already provides an action bar, the layout toolbar is hidden. Otherwise
        // the toolbar becomes the support action bar with a tinted back arrow.
        if(supportActionBar != null) {
            ZDFileChooserUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, supportActionBar, chooserTitle)
            toolbar.visibility = View.GONE
        }else{
            val drawable = AppCompatResources.getDrawable(this, R.drawable.zd_baseline_arrow_back_24)
            if(drawable != null){
                drawable.setTint(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.NAV_BAR_TEXT_COLOR))
                setSupportActionBar(toolbar)
                supportActionBar!!.setHomeAsUpIndicator(drawable)
            }
        }
        toolbar.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_PRIMARY))
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // The observer is bound to this activity's lifecycle and pushes each loaded result into
        // the adapter.
        viewModel.resultLiveData.observe(this, AdapterUpdateObserver(this))
        // On Android 13+ the granular media permission follows the type, for example "audio/mpeg"
        // gives READ_MEDIA_AUDIO, and non-media types use READ_MEDIA_IMAGES. Older versions use
        // READ_EXTERNAL_STORAGE.
        val permissionToRequest = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                (mimeType!!.contains("image")) -> READ_MEDIA_IMAGES
                (mimeType!!.contains("video")) -> READ_MEDIA_VIDEO
                (mimeType!!.contains("audio")) -> READ_MEDIA_AUDIO
                else -> READ_MEDIA_IMAGES
            }
        }else {
            READ_EXTERNAL_STORAGE
        }
        // If the permission is already held, loading starts now. Otherwise request code 55 hands
        // control to onRequestPermissionsResult.
        if(checkCallingOrSelfPermission(permissionToRequest) == PackageManager.PERMISSION_GRANTED){
            configureLayoutManager()
            loadMedia()
        }else{
            requestPermissions(arrayOf(permissionToRequest),55)
        }
    }

    /**
     * An empty grantResults array, as from an interrupted request, matches neither branch, so the
     * activity stays open and shows nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == 55 /* MEDIA STORE */){
            if(grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                configureLayoutManager()
                loadMedia()
            } else if(grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The same permission is worked out again as in onCreate, so the rationale check
                // refers to the permission that was actually requested.
                val permissionToRequest = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    when {
                        (mimeType!!.contains("image")) -> READ_MEDIA_IMAGES
                        (mimeType!!.contains("video")) -> READ_MEDIA_VIDEO
                        (mimeType!!.contains("audio")) -> READ_MEDIA_AUDIO
                        else -> READ_MEDIA_IMAGES
                    }
                }else {
                    READ_EXTERNAL_STORAGE
                }
                // A false rationale answer after a denial typically means the system will no
                // longer prompt. The app's settings page is then opened, and the activity finishes
                // either way.
                if(!ActivityCompat.shouldShowRequestPermissionRationale(this,permissionToRequest)) {
                    startActivity(Intent(ACTION_APPLICATION_DETAILS_SETTINGS, fromParts("package", packageName, null)))
                }
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 100) {
            try {
                // If data is null, the exception is caught below.
                val imgPath = data!!.getStringExtra("uri")
                val displayMessage = data.getStringExtra("displayMessage")
                val resultIntent = Intent()
                resultIntent.putExtra("uri", imgPath)
                resultIntent.putExtra("displayMessage", displayMessage)
                // payLoad is taken from the intent that launched this activity, not from the
                // returned data, so the caller's own context is passed back to it.
                resultIntent.putExtra("payLoad", intent.getParcelableExtra<Parcelable>("payLoad"))
                resultIntent.putExtra("isGCEnabled", isGCEnabled)
                setResult(RESULT_OK, resultIntent)
                finish()
            } catch (exp: Exception) {
                Logger.checkAndLogMessage("File choosing exception " + exp.message)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Finishing without setResult gives the caller RESULT_CANCELED.
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
