/*
 * Full-screen preview of a chat message's media layouts in a ViewPager, with cancel and submit
 * buttons. onCreate themes the toolbar and buttons and reads messageId, type, position and
 * isClickable from the launching intent. It then starts loading the message by id on an IO
 * coroutine, builds the pager adapter and subscribes to the view model's layout and state LiveData
 * through CarouselMessageLambda observers. buildSelectedValues joins the value fields of selected
 * image, video and audio layouts. updateDoneButton uses that result to enable submit and show a
 * selection count.
 */
package com.zoho.desk.conversation.carousel

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.zoho.answerbot.LambdaObserver
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.pojo.Message
import com.zoho.desk.conversation.util.ZDColorUtil
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.gc.gc_base.BaseActivity
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZInternalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import selection.FabGroupBase
import java.util.Hashtable

class ZDCarouselActivity : BaseActivity() {

    var viewPager: ViewPager? = null

    var adapter: CarouselPagerAdapter? = null

    var message: Message? = null

    /**
     * Read from the intent's position extra, defaulting to 0.
     */
    @JvmField
    var position = 0

    var type : String? = null

    private var messageId : String? = null

    var backButton: ImageView? = null

    var cancelButton: Button? = null
    var doneButton: Button? = null

    /**
     * Read from the isClickable extra, default false; it is passed to the adapter and must be true
     * for submit to become enabled.
     */
    private var isClickable = false

    val viewModelLazy = lazy(CarouselChatViewLambda(this))
    /**
     * The carousel's view model, made on first access by CarouselActivityViewModelLambda.
     */
    @JvmField
    val chatViewModelLazy = lazy(CarouselActivityViewModelLambda(this))

    /**
     * Submit is enabled only when the screen was opened clickable and buildSelectedValues returns
     * a non-empty string. The count in the label comes separately from
     * FabGroupBase.getSelectedCount; a count of 2 gives the rendered SUBMIT label followed by "
     * (2)".
     */
    fun updateDoneButton() {
        val selectedCount = buildSelectedValues().length
        doneButton!!.setClickable(isClickable && selectedCount != 0)
        doneButton!!.isEnabled = isClickable && selectedCount != 0
        val selectionCount = FabGroupBase.getSelectedCount(message!!.layouts, message!!.chatLayouts)
        if (selectionCount > 0) {
            doneButton!!.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT) + " ($selectionCount)"
        } else {
            doneButton!!.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT)
        }
    }

    /**
     * Walks layouts and chatLayouts in step by index, so chatLayouts needs at least as many
     * entries as layouts. Each selected IMAGE, VIDEO or AUDIO layout has its JSON content parsed
     * into a map, and that map's value entry is appended. Example: a selected IMAGE with value a,
     * an unselected VIDEO and a selected AUDIO with value b give "a,b".
     */
    fun buildSelectedValues(): String {
        val gson = Gson()
        val selectedValues = StringBuilder()
        val layouts = message!!.layouts
        val layoutOption = message!!.chatLayouts
        var index = 0
        for (layout in layouts) {
            if (layoutOption[index++].isSelected && (layout.type == "IMAGE" || layout.type == "VIDEO" || layout.type == "AUDIO")) {
                val value = gson.fromJson<Hashtable<String, String>>(layout.content, Hashtable::class.java)["value"]
                // A comma goes only before the second and later values, so there is no leading or
                // trailing separator.
                if (selectedValues.toString().isNotEmpty()) {
                    selectedValues.append(",")
                }
                selectedValues.append(value)
            }
        }
        return selectedValues.toString()
    }


    /**
     * Needs isClickable already read from the intent, because the adapter takes it at
     * construction. Both LiveData streams feed CarouselMessageLambda, with variant 0 for layouts
     * and 1 for state.
     */
    private fun setupViewPager() {
        adapter = CarouselPagerAdapter(getSupportFragmentManager(), isClickable)
        viewPager!!.setAdapter(adapter)

        chatViewModelLazy.value.chatLayoutsLiveData.observe(this, LambdaObserver(3, CarouselMessageLambda(this, 0)))
        chatViewModelLazy.value.stateLiveData.observe(this, LambdaObserver(3, CarouselMessageLambda(this, 1)))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Night-mode flags are set before super.onCreate runs, so anything read from ZInternalUtil
        // during creation already sees the current uiMode.
        ZInternalUtil.setNightModeFlags(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        super.onCreate(savedInstanceState)
        ZDUtil.applyStatusBarTheme(window,window.decorView)
        setContentView(R.layout.activity_zd_carousel)
        // Any exception during setup is caught and ignored, leaving the screen with whatever views
        // were configured up to that point.
        try {
            backButton = findViewById<ImageView>(R.id.back)
            // A single-state tint list: the enabled back icon takes the navigation bar text color.
            val colorStateList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_enabled)), intArrayOf(
                ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.NAV_BAR_TEXT_COLOR)))
            backButton!!.imageTintList = colorStateList
            val toolbar:Toolbar = findViewById(R.id.desktoolbar)
            val title:TextView = findViewById(R.id.title)
            // If an action bar already exists, it gets the back icon and the layout toolbar is
            // hidden; otherwise the layout toolbar becomes the action bar with a tinted back
            // arrow.
            if (getSupportActionBar() != null) {
                com.zoho.desk.conversation.util.ZDUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24,getSupportActionBar(),ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PREVIEW))
                toolbar.visibility = View.GONE
            } else {
                val back = AppCompatResources.getDrawable(this, R.drawable.zd_baseline_arrow_back_24)!!
                back.setTint(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.NAV_BAR_TEXT_COLOR))
                setSupportActionBar(toolbar)
                supportActionBar?.setHomeAsUpIndicator(back)
            }
            // Both branches leave a non-null supportActionBar, which these calls assert.
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.show()

            title.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.NAV_BAR_TEXT_COLOR))
            toolbar.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_PRIMARY))
            cancelButton = findViewById(R.id.cancel)
            if (cancelButton != null) {
                cancelButton!!.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CANCEL)
            }
            title.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.PREVIEW)
            doneButton = findViewById(R.id.done)
            if (doneButton != null) {
                doneButton!!.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SUBMIT)
            }


            // cancelButton and doneButton are asserted here, so a layout lacking either throws and
            // the catch skips the rest of setup, including the pager.
            ZDColorUtil.createSkipBgSelector(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), cancelButton!!)
            ZDColorUtil.createSkipTextSelector(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY), cancelButton!!)

            ZDColorUtil.createSkipBgSelector(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), doneButton!!)
            ZDColorUtil.createSkipTextSelector(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY), doneButton!!)

            viewPager = findViewById(R.id.pager)

            val intent = intent
            if (intent != null) {
                if (intent.hasExtra("messageId")) {
                    messageId = intent.getStringExtra("messageId")
                    val viewModel = chatViewModelLazy.value
                    // Copied to a non-null local so the coroutine does not read the mutable field.
                    val id = messageId!!
                    // Runs in the view model's scope on Dispatchers.IO, so it continues across
                    // activity recreation and is cancelled when the view model is cleared.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.getCAMessageById(id)
                    }
                }
                if (intent.hasExtra("type")) {
                    type = intent.getStringExtra("type")
                }
                position = intent.getIntExtra("position", 0)
                isClickable = intent.getBooleanExtra("isClickable", false)

                // The pager and observers are set up only when an intent is present, after
                // isClickable has been read.
                setupViewPager()
            }
        } catch (e: Exception) {
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the preview without calling setResult, so the caller gets
        // RESULT_CANCELED.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Value 0, read into locals by ZDCarouselClickListener in each click mode.
         */
        @JvmField
        val UNSET_CODE = 0
    }

}
