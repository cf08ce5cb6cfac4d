/*
 * Hosts the chat screen and builds it in onCreate: it loads labels, theme and edge-to-edge inset
 * handling, then sets up a toolbar whose more-option button follows ChatUiState.isMuted. It reads
 * org, bot, flow and domain extras from the intent and adds a BotChatFragment tagged "chat" with
 * them as arguments, or shows the one already present. showMoreOptions opens a themed popup whose
 * restart and end rows hand their taps to PopupClickListener. While the popup is open, a
 * ReloadOptionObserver watches ChatUiState.isConnected. Up navigation goes through onBackPressed.
 */
package com.zoho.bm.chat

import com.zoho.answerbot.chat.ActivityChangeObserver
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

import com.zoho.messaging.BotChatFragment
import com.zoho.bm.chat.util.ChatUiState
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDTheme
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZInternalUtil

import androidx.activity.enableEdgeToEdge

import androidx.appcompat.content.res.AppCompatResources

class GCChatActivity : com.zoho.answerbot.chat.ChatBase() {
    private var orgId = ""
    private var botId = ""
    private var flowId = ""
    /**
     * Starts true, but onCreate sets it false whenever a flowId extra is present.
     */
    private var useBot = true
    private var domain = ""
    /**
     * Placeholder theme; onCreate replaces it before any view reads its colors.
     */
    private var chatTheme : ZDTheme = ZDTheme.Builder(false).build()

    /**
     * Called from the toolbar's more-option click listener with the tapped layout as the anchor
     * view.
     */
    fun showMoreOptions(view: View)
    {
        val inflater = layoutInflater
        val exportChatView = inflater.inflate(R.layout.bm_top_bar_more_option, null)

        // The popup is built focusable, and its width is reset below from the measured content.
        var popupWindow = PopupWindow(exportChatView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)
        var cornerRadius = resources.getDimension(com.zoho.desk.conversation.R.dimen.chat_bubble_corner_radius)
        // Eight values give an x and y radius for each of the four corners, so all corners share
        // one radius.
        var cornerRadii = floatArrayOf(cornerRadius, cornerRadius,
            cornerRadius, cornerRadius, cornerRadius
            , cornerRadius, cornerRadius, cornerRadius)
        var drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
            setCornerRadii(cornerRadii)
            setStroke(3, ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
        }
        exportChatView.background = drawable;
        val exportChatTextView = exportChatView.findViewById<TextView>(R.id.reinit_chat_text)
        val endChatTextView = exportChatView.findViewById<TextView>(R.id.end_chat_text)
        exportChatTextView.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.RESTART_CHAT)
        exportChatTextView.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        endChatTextView.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.END_CHAT)
        endChatTextView.setTextColor(Color.RED)
        // Measuring with UNSPECIFIED specs yields the content's natural width, which sizes the
        // popup and the RTL offset.
        exportChatView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        val width = exportChatView.measuredWidth
        popupWindow.width = width
        // In RTL the popup is shifted left so its right edge meets the anchor's right edge; for
        // example an anchor 48 wide and a popup 200 wide give an x offset of 48 - 200 = -152.
        val xOffSet = if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) view.width + (-width) else 0
        popupWindow.showAsDropDown(view, xOffSet, 20)
        val resetChatImageView = exportChatView.findViewById<ImageView>(R.id.reinit_chat_icon)
        resetChatImageView.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        val chatDividerView = exportChatView.findViewById<View>(R.id.export_chat_divider)
        chatDividerView.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.FORM_FIELD_BORDER))
        val reloadChatView = exportChatView.findViewById<LinearLayout>(R.id.reload_chat)
        val endChatView = exportChatView.findViewById<LinearLayout>(R.id.end_chat)
        reloadChatView.setOnClickListener(PopupClickListener(popupWindow, POPUP_ACTION_RELOAD_CHAT))
        endChatView.setOnClickListener(PopupClickListener(popupWindow, POPUP_ACTION_END_CHAT))
        val reloadOptionObserver = ReloadOptionObserver(reloadChatView, chatDividerView)
        // Each opening adds a new observer bound to this activity's lifecycle; the dismiss
        // listener removes it, so observers do not pile up across openings.
        ChatUiState.isConnected.observe(this, reloadOptionObserver)
        popupWindow.setOnDismissListener { ChatUiState.isConnected.removeObserver(reloadOptionObserver) }




    }
    override fun onCreate(savedInstanceState: Bundle?) {
        ZDResourceUtil.setLabelData()
        enableEdgeToEdge()
        // Passes only the night bits of the current uiMode.
        ZInternalUtil.setNightModeFlags(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        chatTheme=ZInternalUtil.getCurrentThemeBuilder()
        ZDUtil.applyStatusBarTheme(window, window.decorView)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zdbmchat)
        val activityRoot = findViewById<View>(R.id.activity_root)
        // Pads the root by the system bars' right inset and the keyboard's bottom inset, so
        // content stays clear of both; the insets are returned unconsumed.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(activityRoot, androidx.core.view.OnApplyWindowInsetsListener { v, insets ->
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // Adjust padding based on keyboard visibility and the end inset
            val endInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).right
            v.updatePadding(
                right = endInset,
                bottom = imeInsets.bottom
            )
            insets
        })

        // Sizes the top spacer to the status bar height, since edge-to-edge lets content draw
        // under it.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.top_space), androidx.core.view.OnApplyWindowInsetsListener { view, insets ->
            val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.updateLayoutParams {
                height = statusBarHeight
            }

            insets
        })
        val toolBar = findViewById<Toolbar>(R.id.desk_toolbar)
        val moreOptionLayout = toolBar.findViewById<LinearLayout>(R.id.more_option_layout)
        val optionImageView = moreOptionLayout.findViewById<ImageView>(R.id.more_option)
        optionImageView.imageTintList = ZDUIUtil.getTintColorList(chatTheme.navBarTextColor)
        moreOptionLayout.setOnClickListener { showMoreOptions(it) }
        // Mode POPUP_CHECK_CONNECTED (0) takes the isMuted branch of ViewVisibilityObserver, not
        // the GCCHAT_CHECK_REFRESHING one. isMuted is the flag that
        // BusinessMessaging.setMoreOptionVisibility sets, so the layout follows it.
        ChatUiState.isMuted.observe(this, ViewVisibilityObserver(moreOptionLayout, POPUP_CHECK_CONNECTED))
        // If the theme already supplies an action bar, it is used and the custom toolbar is
        // hidden; otherwise the toolbar becomes the action bar with an arrow tinted to the nav bar
        // text color.
        if (supportActionBar != null) {
            var text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)
            // Labels over 16 characters keep their first 16 plus "..."; for example a 20-character
            // label becomes 19 characters.
            text = if (text.length > 16) text.toCharArray().copyOfRange(0, 16).concatToString() + "..." else text
            com.zoho.desk.conversation.util.ZDUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, supportActionBar, text)
            toolBar.visibility = View.GONE

        } else {

            var arrow = AppCompatResources.getDrawable(
                this,
                R.drawable.zd_baseline_arrow_back_24
            )


            // getDrawable may return null, in which case no tint is applied.
            arrow?.setTint(chatTheme.navBarTextColor)
            setSupportActionBar(toolBar)
            supportActionBar?.setHomeAsUpIndicator(arrow)


        }
        // Missing extras leave the empty defaults, and a null string extra also becomes "".
        if (intent !=null)
        {
            if(intent.hasExtra("orgId"))
                orgId = intent.getStringExtra("orgId")?:""
            if(intent.hasExtra("botId"))
            {
                botId = intent.getStringExtra("botId")?:""
                useBot = true
            }
            // This check follows the botId check, so when both extras are present flowId wins and
            // useBot ends false.
            if(intent.hasExtra("flowId"))
            {
                flowId = intent.getStringExtra("flowId")?:""
                useBot= false
            }
            if(intent.hasExtra("domain"))
                domain = intent.getStringExtra("domain")?:""

        }
        // The title is hidden here because it is shown in the helpcenter_title view instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        val textView = findViewById<TextView>(R.id.helpcenter_title)
        textView.setTextColor(chatTheme.navBarTextColor)
        var text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)
        text = if (text.length > 16) text.toCharArray().copyOfRange(0, 16).concatToString() + "..." else text
        textView.text = text
        toolBar.setBackgroundColor(chatTheme.colorPrimary)


        // Only one of botId or flowId goes into the fragment arguments, chosen by useBot.
        val bundle = Bundle()
        bundle.putString("orgId",orgId)

        if(useBot) {
            bundle.putString("botId",botId)
        }
        else
            bundle.putString("flowId",flowId)
        bundle.putString("domain",domain)





        val fm = supportFragmentManager
        val chatFlowFragment: Fragment


        val ft = fm.beginTransaction()

        // When the activity is recreated, the fragment manager restores the tagged fragment, so it
        // is shown again rather than added a second time.
        if (supportFragmentManager.findFragmentByTag("chat") == null) {
            // Reflective creation needs BotChatFragment to have a public no-argument constructor.
            chatFlowFragment = BotChatFragment::class.java.newInstance()
            chatFlowFragment.arguments = bundle
            ft.add(R.id.placeholder, chatFlowFragment,"chat")
        } else {


            chatFlowFragment = supportFragmentManager.findFragmentByTag("chat")!!
            ft.show(chatFlowFragment)
        }

        ft.commit()

        // The observer is bound to this activity's lifecycle and is told of init completion with
        // mode 1.
        ZDUtil.isInitOperationCompletedForGC.observe(this, ActivityChangeObserver(this,1))


    }

    /**
     * The Up arrow acts as Back and the event is consumed; other items go to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
