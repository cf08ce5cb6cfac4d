/*
 * Hosts the chat screen. On creation it resets shared language and chat-option flags, applies the
 * theme to the window and toolbar, reads the org, bot, flow and domain ids from the launching
 * intent, and places a GcChatFragment built from them in the placeholder under the "chat" tag. The
 * visibility of the toolbar's more-option and language buttons is driven by several shared
 * LiveData values observed for the activity's lifetime, so whichever value emits last decides it.
 * The more-options popup is built fresh on each call, hides the entries listed in
 * ChatSessionRegistry.openSessions, and wires the reload, export and end actions to click
 * listeners.
 */
package com.zoho.gc.chat

import com.zoho.answerbot.chat.ActivityChangeObserver
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.content.res.AppCompatResources

import com.facebook.shimmer.ShimmerFrameLayout
import androidx.lifecycle.Observer
import com.zoho.bm.chat.PopupClickListener
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.GcChatFragment
import com.zoho.gc.chat.util.ChatPreferences
import com.zoho.gc.chat.util.ChatSessionRegistry
import com.zoho.gc.chat.util.ZDGCMoreActionOption
import com.zoho.gc.gc_base.ZDTheme
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZInternalUtil

public class GCChatActivity : BaseChatActivity() {

    /**
     * Starts as a default theme and is replaced in onCreate with the current theme before any view
     * reads its colours.
     */
    @JvmField
    var chatTheme: ZDTheme = ZDTheme.Builder(false).build()
    /**
     * Decides whether the bot id or the flow id is passed to the chat fragment.
     */
    @JvmField
    var isBotFlow: Boolean = true
    /**
     * These ids default to empty strings and stay empty when the intent lacks the extra or holds
     * null for it.
     */
    @JvmField
    var orgId: String = ""
    @JvmField
    var botId: String = ""
    @JvmField
    var flowId: String = ""
    @JvmField
    var domain: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Shared language and option flags are reset on every creation, so values left by an
        // earlier chat screen are cleared before the fragment starts.
        ZDUtil.defaultLanguage = null
        ZDUtil.selectedLanguage = null
        ChatPreferences.isExportChatEnabled = false
        ChatPreferences.exportChatVisibility.setValue(false)
        ChatPreferences.isEndChatEnabled = false
        ZDResourceUtil.setLabelData()
        enableEdgeToEdge()
        // Only the night bits of the UI mode are passed, masked out before the current theme is
        // fetched on the next line.
        ZInternalUtil.setNightModeFlags(this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        chatTheme = ZInternalUtil.getCurrentThemeBuilder()
        com.zoho.gc.gc_base.ZDUtil.applyStatusBarTheme(window, window.decorView)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zdgcchat)
        val baseFrame = findViewById<View>(R.id.activity_root)
        val spaceLayout = findViewById<View>(R.id.top_space)


        // Pads the root by the system bars' bottom inset so content sits above the navigation bar
        // under edge-to-edge; the other sides keep their padding.
        ViewCompat.setOnApplyWindowInsetsListener(baseFrame) { v, insets ->
            val inset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, inset.bottom)
            insets
        }
        // The top spacer's bottom padding is forced to 0 whenever insets arrive, and the insets
        // are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(spaceLayout) { _, insets ->
            spaceLayout.setPadding(spaceLayout.paddingLeft,spaceLayout.paddingTop,spaceLayout.paddingRight,0)
            insets
        }

        val toolBar = findViewById<Toolbar>(R.id.desk_toolbar)
        val moreOption = toolBar.findViewById<LinearLayout>(R.id.more_option_layout)
        val languageOption = toolBar.findViewById<LinearLayout>(R.id.language_option_layout)
        // Outside the GC flow both toolbar buttons start hidden; the observers below can still
        // show them later.
        if (com.zoho.gc.gc_base.ZDUtil.isGCFlowDisplayed) {
            // The more-option button is hidden once every option in it is hidden
            if (ChatSessionRegistry.openSessions.containsAll(ZDGCMoreActionOption.values().toList())) {
                moreOption.visibility = View.GONE
            } else {
                moreOption.visibility = View.VISIBLE

            }
        } else {
            moreOption.visibility = View.GONE
            languageOption.visibility = View.GONE
        }
        // Each observer overwrites the button's visibility on every emission, overriding the
        // initial choice above; a null value counts as hidden.
        ChatSessionRegistry.chatVisible.observe(this) { showMoreOption ->
            moreOption.visibility = if (showMoreOption == true) View.VISIBLE else View.GONE
        }
        ChatPreferences.languageOptionVisibility.observe(this) { showLanguageOption ->
            languageOption.visibility = if (showLanguageOption == true) View.VISIBLE else View.GONE
        }
        val title = findViewById<TextView>(R.id.helpcenter_title)
        // When an action bar already exists, the custom toolbar is hidden, the title goes through
        // the action bar, and a shimmer takes the text title's place.
        if (supportActionBar != null) {
            title.visibility = View.GONE
            val shimmerLayout =findViewById<ShimmerFrameLayout>(R.id.helpcenter_title_shimmer)
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()
            // For example, a 20-character label becomes 19 characters (the first 16 plus three
            // dots), while a 16-character label is kept whole.
            val actionTitle = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)
            // Long titles are cut to 16 characters
            ZDUtil.setActionBarIcon(
                R.drawable.zd_baseline_arrow_back_24,
                supportActionBar,
                if (actionTitle.length > 16) actionTitle.take(16) + "..." else actionTitle
            )
            toolBar.visibility = View.GONE
        } else {
            // Otherwise the toolbar becomes the action bar, with a back arrow tinted to the nav
            // bar text colour.
            val upArrow = AppCompatResources.getDrawable(this, R.drawable.zd_baseline_arrow_back_24)
            upArrow?.setTint(chatTheme.getNavBarTextColor())
            setSupportActionBar(toolBar)
            supportActionBar?.setHomeAsUpIndicator(upArrow)
        }
        if (intent != null) {
            if (intent.hasExtra("orgId")) {
                orgId = intent.getStringExtra("orgId") ?: ""
            }
            if (intent.hasExtra("botId")) {
                botId = intent.getStringExtra("botId") ?: ""
                isBotFlow = true
            }
            // Read after botId, so when both extras are present the flow id wins and isBotFlow
            // ends false.
            if (intent.hasExtra("flowId")) {
                flowId = intent.getStringExtra("flowId") ?: ""
                isBotFlow = false
            }
            if(intent.hasExtra("domain")){
                domain = intent.getStringExtra("domain")?:""
            }
        }
        // These run after either branch above, so they also apply to the toolbar once it has been
        // set as the action bar.
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar?.show()
        }
        title.setTextColor(chatTheme.getNavBarTextColor())
        toolBar.setBackgroundColor(chatTheme.getColorPrimary())
        // The fragment arguments carry orgId, domain and exactly one of botId or flowId, chosen by
        // isBotFlow; the reassignment leaves isBotFlow unchanged.
        val bundle = Bundle()
        bundle.putString("orgId", orgId)
        isBotFlow = if (isBotFlow) {
            bundle.putString("botId", botId)
            true
        } else {
            bundle.putString("flowId", flowId)
            false
        }
        bundle.putString("domain",domain)
        // Looked up again by id on the activity; a click opens the popup through the listener's
        // non-zero action code.
        val moreOptionLayout = findViewById<LinearLayout>(R.id.more_option_layout)
        moreOptionLayout.setOnClickListener(ActivityClickListener(this,1))
        val transaction = supportFragmentManager.beginTransaction()
        // A new fragment is added only when none is tagged "chat"; a fragment the framework
        // restored, for example after rotation, is shown instead of being duplicated.
        if (supportFragmentManager.findFragmentByTag("chat") == null) {
            val fragment = GcChatFragment::class.java.newInstance() as Fragment
            fragment.arguments = bundle
            transaction.add(R.id.placeholder, fragment, "chat")
        } else {
            val chatFragment = supportFragmentManager.findFragmentByTag("chat") as Fragment
            transaction.show(chatFragment)
        }
        transaction.commit()
        // Registered after the fragment commit; OptionsStateObserver receives both option views,
        // so it can change their visibility as well.
        ZDUtil.isHideLanguagePickerAndMoreOption.observe(this,
            OptionsStateObserver(moreOptionLayout,languageOption,this))
        com.zoho.gc.gc_base.ZDUtil.isInitOperationCompletedForGC.observe(this, ActivityChangeObserver(this, 3))
    }

    /**
     * Builds a new focusable popup under the anchor on every call; nothing is cached, so hidden
     * entries are recomputed from openSessions each time.
     */
    public fun showMoreOptionsPopup(anchorView: View) {
        val inflater = layoutInflater
        val popupView = inflater.inflate(R.layout.gc_top_bar_more_option, null)
        // Measuring with unspecified specs gives the popup's natural width, which is needed for
        // the offset before the popup is laid out.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val isRTL = ViewCompat.getLayoutDirection(anchorView) == ViewCompat.LAYOUT_DIRECTION_RTL
        // In RTL, xOff is the anchor width minus the popup's measured width (for example, −252 for
        // a 300px popup under a 48px anchor); in LTR it is 0.
        val xOff = if (isRTL) -popupView.measuredWidth + anchorView.width else 0
        popupWindow.showAsDropDown(anchorView, xOff, 20)
        popupWindow.showAsDropDown(anchorView, 0, 20)
        val accountSwitchUICorner = resources.getDimension(com.zoho.desk.conversation.R.dimen.chat_bubble_corner_radius)
        // All eight values (x and y radii for four corners) share one dimension, so all four
        // corners are rounded alike.
        val upperCorner = floatArrayOf(
            accountSwitchUICorner,
            accountSwitchUICorner,
            accountSwitchUICorner,
            accountSwitchUICorner,
            accountSwitchUICorner,
            accountSwitchUICorner,
            accountSwitchUICorner,
            accountSwitchUICorner
        )
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        shape.cornerRadii = upperCorner
        // The border is 3 pixels wide, in the form-field border colour.
        shape.setStroke(3, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
        popupView.background = shape
        // These lists are read by position: 0 is reload, 1 is export, 2 is end; the end entry has
        // no icon or divider in the lists.
        val moreOptionLabelName = listOf<TextView>(
            popupView.findViewById(R.id.reinit_chat_text),
            popupView.findViewById(R.id.export_chat_text),
            popupView.findViewById(R.id.end_chat_text)
        )
        val moreOptionIconResource = listOf<ImageView>(
            popupView.findViewById(R.id.reinit_chat_icon),
            popupView.findViewById(R.id.export_chat_icon)
        )
        val moreOptionDividerResource = listOf(
            popupView.findViewById<View>(R.id.reinit_chat_divider),
            popupView.findViewById<View>(R.id.export_chat_divider)
        )
        val moreOptionLayout = listOf(
            popupView.findViewById<LinearLayout>(R.id.reload_chat),
            popupView.findViewById<LinearLayout>(R.id.export_chat),
            popupView.findViewById<LinearLayout>(R.id.end_chat),
        )
        moreOptionLabelName[0].text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RELOAD_CHAT)
        moreOptionLabelName[0].setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        moreOptionLabelName[1].text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.EXPORT_CHAT)
        moreOptionLabelName[1].setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        moreOptionLabelName[2].text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.END_CHAT)
        // Only the end-chat label is coloured red rather than taking the theme's primary text
        // colour.
        moreOptionLabelName[2].setTextColor(Color.RED)
        moreOptionIconResource[0].imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        moreOptionIconResource[1].imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        moreOptionDividerResource[0].setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
        moreOptionDividerResource[1].setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
        // Options contained in the set are hidden from the popup
        if (ChatSessionRegistry.openSessions.contains(ZDGCMoreActionOption.RELOAD_CHAT)) {
            moreOptionLayout[0].visibility = View.GONE
            moreOptionDividerResource[0].visibility = View.GONE
        }
        if (ChatSessionRegistry.openSessions.contains(ZDGCMoreActionOption.EXPORT_CHAT)) {
            moreOptionLayout[1].visibility = View.GONE
            moreOptionDividerResource[1].visibility = View.GONE
        }
        // When end is hidden and export is still shown, the export divider is dropped too; if
        // export is hidden, its divider is already gone.
        if (ChatSessionRegistry.openSessions.contains(ZDGCMoreActionOption.END_CHAT)) {
            moreOptionLayout[2].visibility = View.GONE
            if (!ChatSessionRegistry.openSessions.contains(ZDGCMoreActionOption.EXPORT_CHAT))
                moreOptionDividerResource[1].visibility = View.GONE
        }
        // The listener is registered on the reload row's tree observer and receives all three
        // rows, including any hidden above.
        val viewTreeObserver = moreOptionLayout[0].viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(
            EqualWidthLayoutListener(
                moreOptionLayout[0], moreOptionLayout[1], moreOptionLayout[2]
            )
        )
        // Reload gets the activity and the popup; export and end share PopupClickListener and are
        // told apart only by the codes 3 and 2.
        moreOptionLayout[0].setOnClickListener(ReloadChatClickListener(this, popupWindow))
        moreOptionLayout[1].setOnClickListener(PopupClickListener(popupWindow, 3))
        moreOptionLayout[2].setOnClickListener(PopupClickListener(popupWindow, 2))
    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and acts as back; other items go to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
