/*
 * Hosts the answer bot chat screen. onCreate applies the theme and window insets, sets up the
 * action bar and title, and reads org, bot, flow and domain ids from the launch intent. It passes
 * these ids to an AnswerBotChatFragment tagged "chat". It then watches
 * ZDUtil.isInitOperationCompletedForGC to set layout and text direction once that value turns
 * true, and the up button routes to back handling.
 */
package com.zoho.answerbot.chat

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.zoho.answerbot.AnswerBotChatFragment
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.gc.gc_base.ZDTheme
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZInternalUtil
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat

class GCChatActivity : ChatBase() {

    /**
     * Holds a default theme until onCreate replaces it with ZInternalUtil's current theme.
     */
    var chatTheme : ZDTheme = ZDTheme.Builder(false).build()
    var orgId = ""
    var botId = ""
    var flowId = ""
    /**
     * True sends botId to the fragment and false sends flowId. Whichever id extra is read last
     * decides the value.
     */
    var useBot = true
    var domain = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        ZDResourceUtil.setLabelData()
        enableEdgeToEdge()
        // The night-mode bits are handed to ZInternalUtil before the theme is fetched. The status
        // bar is styled before super.onCreate runs.
        ZInternalUtil.setNightModeFlags(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        chatTheme = ZInternalUtil.getCurrentThemeBuilder()
        ZDUtil.applyStatusBarTheme(window, window.decorView)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zdanswerbotchat)
        // The root view takes its top inset from the status bar. The insets are returned as
        // received rather than consumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.activity_root)) { v, windowInsets ->
            ZDUtil.setTopInsets(windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()), window.decorView, v)
            windowInsets
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.top_space)) { v, windowInsets ->
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ZDUtil.setTopInsets(Insets.min(windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()) , WindowInsetsCompat.toWindowInsetsCompat(window.decorView.rootWindowInsets).getInsets(WindowInsetsCompat.Type.displayCutout())), window.decorView, v)
            }else{
                ZDUtil.setTopInsets(windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()), window.decorView, v)
            }
            windowInsets
        }
        val toolbar = findViewById<Toolbar>(R.id.desk_toolbar)
        // If an action bar already exists, it gets the back icon and the shortened title, and the
        // layout toolbar is hidden. Otherwise the layout toolbar becomes the action bar, with the
        // back arrow tinted to navBarTextColor.
        if (supportActionBar != null) {
            var helpTitle = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)
            // A title longer than 16 characters keeps its first 16 plus "...", so a 20-character
            // label becomes 19 characters.
            if(helpTitle.length > 16){
                helpTitle = helpTitle.take(16) + "..."
            }
            com.zoho.desk.conversation.util.ZDUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, supportActionBar, helpTitle)
            toolbar.visibility = View.GONE
        } else {
            val upArrow = AppCompatResources.getDrawable(this, R.drawable.zd_baseline_arrow_back_24)
            upArrow?.setTint(chatTheme.navBarTextColor)
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeAsUpIndicator(upArrow)
        }
        if(intent != null){
            intent?.let { intent->
                if(intent.hasExtra("orgId")){
                    orgId = intent.getStringExtra("orgId")?:""
                }
                if(intent.hasExtra("botId")){
                    botId = intent.getStringExtra("botId") ?:""
                    useBot = true
                }
                // flowId is checked after botId, so when both extras are present, useBot ends
                // false and flowId is used.
                if(intent.hasExtra("flowId")){
                    flowId = intent.getStringExtra("flowId") ?: ""
                    useBot = false
                }
                if(intent.hasExtra("domain")){
                    domain = intent.getStringExtra("domain")?:""
                }
            }
        }
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()


        val title = findViewById<TextView>(R.id.helpcenter_title)
        title.setTextColor(chatTheme.navBarTextColor)
        var helpTitle = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)
        if(helpTitle.length > 16){
            helpTitle = helpTitle.take(16) + "..."
        }
        title.text = helpTitle
        toolbar.setBackgroundColor(chatTheme.colorPrimary)
        val bundle = Bundle()
        bundle.putString("orgId",orgId)
        if(useBot){
            bundle.putString("botId",botId)
        }else{
            bundle.putString("flowId",flowId)
        }
        bundle.putString("domain",domain)
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Reusing a fragment already tagged "chat", for example one restored by the fragment
        // manager after recreation, avoids adding a second one. The fresh bundle only reaches a
        // newly created fragment.
        if (supportFragmentManager.findFragmentByTag("chat") == null) {
            val fragment = AnswerBotChatFragment::class.java.newInstance()
            fragment.arguments = bundle
            transaction.add(R.id.placeholder, fragment,"chat" )
        } else {
            val fragment = supportFragmentManager.findFragmentByTag("chat")
            transaction.show(fragment!!)
        }
        transaction.commit()
        // The observer is bound to this activity's lifecycle. Every true emission reapplies
        // direction to the content view.
        ZDUtil.isInitOperationCompletedForGC.observe(this,object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                if(t == true){
                    ZDUtil.setLayoutAndTextDirection(findViewById(android.R.id.content))
                }
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
    }

}
