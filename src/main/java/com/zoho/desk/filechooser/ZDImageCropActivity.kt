/*
 * Shows a picture for cropping on a black, edge-to-edge screen. onCreate reads the image path and
 * display name from the intent extras and adds a CropView for that file when a path is given. It
 * colours the title, tick and backgrounds from ZDThemeUtil and sets up a back arrow on either the
 * existing action bar or the layout's toolbar. The crop view reaches the select button's listener
 * through a shared reference, and the home button leaves the screen.
 */
package com.zoho.desk.filechooser

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updatePaddingRelative
import com.zoho.desk.filechooser.crop.CropView
import androidx.appcompat.content.res.AppCompatResources
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.BaseActivity
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZInternalUtil
import java.io.File
import kotlin.jvm.internal.Ref

class ZDImageCropActivity : BaseActivity() {

    companion object {
        /**
         * Given to the top spacer as its top padding on every insets pass; at 0 no inset height is
         * added there.
         */
        @JvmField
        val initialValue: Int = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before edge-to-edge and super.onCreate, so black is already behind the transparent
        // system bars.
        window.decorView.setBackgroundColor(Color.BLACK)
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zdimage_crop)
        ZDUtil.applyStatusBarTheme(this.window, this.window.decorView)
        // Returns the insets unconsumed, so child listeners such as the top spacer's still receive
        // them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.layout_root)) { v, i ->
            this.window.statusBarColor = Color.BLACK
            i
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.top_space)) { v, i ->
            v.updatePaddingRelative(top = initialValue)
            i
        }
        // Both stay empty when the intent or an extra is missing; with an empty path no CropView
        // is made and crop.element stays null.
        var path: String = ""
        var fileName: String = ""
        if ((intent != null)) {
            if (intent.hasExtra("path"))
                path = intent.extras!!.getString("path", "")
            if (intent.hasExtra("fileName"))
                fileName = intent.extras!!.getString("fileName", "")
        }
        val cropView = findViewById<TextView>(R.id.helpcenter_title)
        val tool =
            findViewById<View>(R.id.deskhelptoolbar) as Toolbar
        val select = findViewById<ConstraintLayout>(R.id.select)
        val tickBg = findViewById<ImageView>(R.id.tick_bg)
        val cropperBg = findViewById<ConstraintLayout>(R.id.cropper_bg)
        // Holds the crop view so the select click handler can reach it
        val crop = Ref.ObjectRef<CropView>()
        tickBg.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        cropView?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.NAV_BAR_TEXT_COLOR))
        cropperBg.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        if (path.isNotEmpty()) {
            val group = findViewById<RelativeLayout>(R.id.crop_layout)
            crop.element = CropView(this, File(path))
            group.addView(crop.element)
        }
        cropView?.text = fileName
        // An action bar supplied by the theme is used as is and the toolbar is hidden; otherwise
        // the toolbar becomes the action bar with the arrow tinted to the nav bar text colour.
        if (supportActionBar != null) {
            ZDFileChooserUtil.setActionBarIcon(
                R.drawable.zd_baseline_arrow_back_24,
                supportActionBar,
                fileName
            )
            tool.visibility = View.GONE
        } else {
            val icon = AppCompatResources.getDrawable(this, R.drawable.zd_baseline_arrow_back_24)
            icon?.setTint(ZInternalUtil.getCurrentThemeBuilder().navBarTextColor)
            setSupportActionBar(tool)
            supportActionBar?.setHomeAsUpIndicator(icon)
        }
        tool.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_PRIMARY))

        // Runs after either branch, so it applies to whichever action bar is in use; the file name
        // is shown in the TextView instead.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        select.setOnClickListener(CropSelectClickListener(crop, this))
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Runs the normal back handling, then finishes explicitly, and returns true to
                // mark the item handled.
                onBackPressed()
                this.finish()
                return true
            }
            else ->
                super.onOptionsItemSelected(item)
        }
    }

}
