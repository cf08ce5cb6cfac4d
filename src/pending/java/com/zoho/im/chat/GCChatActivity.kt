/*
 * Chat screen that reads organisation, bot or flow, and domain ids from its intent. It colours the
 * status bar, toolbar and title from the current ZDTheme. It then places one chat fragment, chosen
 * by ZInternalUtil.serviceType, into R.id.placeholder. The same serviceType later decides whether
 * the restart menu item is shown. All fields are filled in onCreate, so the menu callbacks rely on
 * it having run first, and restart relaunches through ChatLauncher with the stored ids.
 */
package com.zoho.im.chat

import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.a_2
import com.zoho.answerbot.AnswerBotFragment
import com.zoho.bm.BusinessMessagingFragment
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.GCFragment
import com.zoho.gc.gc_base.ZDTheme
import com.zoho.gc.gc_base.ZFlowDetails
import com.zoho.gc.gc_base.ZInternalUtil
import com.zoho.gc.gc_base.ZInternalUtil.ZDServiceType
import com.zoho.im.chat.util.ChatFragmentFactory
import com.zoho.im.chat.util.ChatLauncher
import f.x0_2
import j2.c_2
import x9.r_2

internal class GCChatActivity : BaseChatActivity() {
    /**
     * Placeholder theme, replaced in onCreate by the current theme builder; the menu icon tint and
     * title colour read its colorOnPrimary.
     */
    private var theme = ZDTheme.Builder(false).build()
    private var orgId = ""
    private var botId = ""
    private var flowId = ""
    /**
     * Stays true unless a flowId extra arrives; it decides whether botId or flowId goes into the
     * fragment arguments and into the restart launch.
     */
    private var isBotMode = true
    private var domain = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only the night-mode bits of uiMode are passed on, and this happens before the current
        // theme is fetched.
        ZInternalUtil.setNightModeFlags(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        theme = ZInternalUtil.getCurrentThemeBuilder()
        val colorPrimaryDark = theme.colorPrimaryDark
        try {
            window.statusBarColor = colorPrimaryDark
            (x0_2(window,window.decorView).b as r_2).p(
                false
            )
        } catch (ignored: Exception) {
            window.statusBarColor = colorPrimaryDark
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zdchat)
        val mToolbar: Toolbar = findViewById(R.id.desk_toolbar)
        // With an existing action bar the custom toolbar is hidden; otherwise the toolbar becomes
        // the action bar and receives a back arrow tinted with colorOnPrimary.
        if (supportActionBar != null) {
            ZDUtil.setActionBarIcon(
                R.drawable.zd_baseline_arrow_back_24,
                supportActionBar,
                ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)
            )
            mToolbar.visibility = View.GONE
        } else {
            var backRes: Drawable? = null
            backRes = c_2.b(
                this,
                R.drawable.zd_baseline_arrow_back_24
            )
            if (backRes != null) backRes.setTint(theme.colorOnPrimary)
            setSupportActionBar(mToolbar)
            if (supportActionBar != null) supportActionBar!!.r(backRes)
        }
        // Missing or null extras leave the empty defaults. flowId is checked after botId, so when
        // both arrive isBotMode ends false and botId is kept but never passed on.
        if (intent != null) {
            if (intent.hasExtra("orgId")) {
                orgId = intent.getStringExtra("orgId")?:""
            }
            if (intent.hasExtra("botId")) {
                botId = intent.getStringExtra("botId")?:""
                isBotMode = true
            }
            if (intent.hasExtra("flowId")) {
                flowId = intent.getStringExtra("flowId")?:""
                isBotMode = false
            }
            if (intent.hasExtra("domain")) {
                domain = intent.getStringExtra("domain")?:""
            }
        }
        if (supportActionBar != null) {
            supportActionBar!!.p(false)
            supportActionBar!!.n(true)
            supportActionBar!!.o()
        }
        val titleView = findViewById<TextView>(R.id.helpcenter_title)!!
        titleView.setTextColor(theme.colorOnPrimary)
        titleView.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)
        mToolbar.setBackgroundColor(theme.colorPrimary)
        // The arguments always carry orgId and domain, plus exactly one of botId or flowId
        // depending on isBotMode.
        val data = Bundle()
        data.putString("orgId", orgId)
        if (isBotMode) {
            data.putString("botId", botId)
        } else {
            data.putString("flowId", flowId)
        }
        data.putString("domain", domain)
        val serviceType = ZInternalUtil.serviceType
        val ft: a_2 = a_2(supportFragmentManager)
        // ZIA maps to AnswerBotFragment, GC to GCFragment, and any other service type to
        // BusinessMessagingFragment. Each branch creates a new fragment only when D("chat")
        // returns null, otherwise it hands the existing one to l.
        when(serviceType) {
            ZDServiceType.ZIA -> {
                if (supportFragmentManager.D("chat") == null) {
                    val fragment = ChatFragmentFactory.create(AnswerBotFragment::class.java,data)
                    ft.j(R.id.placeholder, fragment, "chat")
                } else {
                    ft.l(supportFragmentManager.D("chat"))
                }
            }
            ZDServiceType.GC -> {
                if (supportFragmentManager.D("chat") == null) {
                    val fragment = ChatFragmentFactory.create(GCFragment::class.java,data)
                    ft.j(R.id.placeholder, fragment, "chat")
                } else {
                    ft.l(supportFragmentManager.D("chat"))
                }
            }
            else -> {
                if (supportFragmentManager.D("chat") == null) {
                    val fragment = ChatFragmentFactory.create(BusinessMessagingFragment::class.java,data)
                    ft.j(R.id.placeholder, fragment, "chat")
                } else {
                    ft.l(supportFragmentManager.D("chat"))
                }
            }
        }
        ft.d( false)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.gc_activity_menu, menu)
        val size = menu!!.size()
        for (idx in 0 until size) {
            val menuItem = menu.getItem(idx)
            val d = menuItem.icon
            if (d != null) {
                // mutate gives this icon its own drawable state, so the colour filter does not
                // spread to other users of the same drawable.
                d.mutate()
                d.setColorFilter(theme.colorOnPrimary, PorterDuff.Mode.SRC_ATOP)
            }
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu == null) return super.onPrepareOptionsMenu(menu)
        val restart = menu.findItem(R.id.restart)
        // The restart item is visible only for the GC service type.
        restart?.isVisible = ZInternalUtil.serviceType == ZDServiceType.GC
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The home button behaves exactly like the back button.
        if (itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (itemId == R.id.restart) {
            // With a custom flow loaded, every known flow id plus GC_CUSTOM_FLOW is launched with
            // a RestartCallback, then restartChat runs with an empty bundle and the stored ids go
            // unused.
            if(ZFlowDetails.isCustomFlowLoaded()){
                val flows = ZFlowDetails.getFlows()
                val flowIds = ArrayList<String>()
                for(flow in flows) {
                    flowIds.add(flow.flowId)
                }
                val list: MutableList<String> = ArrayList()
                list.addAll(flowIds)
                list.add("GC_CUSTOM_FLOW")
                for(id in list){
                    ChatLauncher.launch(this,id,RestartCallback())
                }
                restartChat(Bundle())
                return super.onOptionsItemSelected(item)
            }
            // Without a custom flow, only the stored bot id or flow id is relaunched, chosen by
            // isBotMode.
            ChatLauncher.launch(this,if(isBotMode) botId else flowId, LaunchCallback(this))
        }
        return super.onOptionsItemSelected(item)
    }
}
