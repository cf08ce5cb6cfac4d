/*
 * Shows every layout item of one chat message in a searchable list, lets the user select among
 * them, and puts the item count in the header. onCreate themes the window, wires the search box,
 * starts loading the message named by the "messageId" extra, and attaches two observers. The
 * filtered-result observer and the messages observer both drive the adapter and call back into
 * updateTitle. Search submission asks the view model to filter, and clearing the query writes an
 * empty string to searchQuery, which lets the messages observer take over the list again.
 */
package com.zoho.desk.conversation.detail

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.conversation.chat.adapter.ZDNewColumnAdapter
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.desk.conversation.util.ZDUtil
import com.zoho.gc.gc_base.BaseActivity
import com.zoho.gc.gc_base.ZDTheme
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDThemeUtil.ZDColorEnum
import com.zoho.gc.gc_base.ZInternalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ZDViewAllActivity : BaseActivity(), SearchView.OnQueryTextListener {

    /**
     * Replaced in onCreate by the current theme; this default only covers access before then.
     */
    var zdTheme : ZDTheme = ZDTheme.Builder(false).build()
    /**
     * Built when the activity is constructed; the observers submit messages to it and the recycler
     * shows it.
     */
    val adapter = ZDNewColumnAdapter(ViewAllChatActionsListener(this), true)
    /**
     * Read by both observers when they wrap a message, so it has to be set from the intent before
     * those observers are registered.
     */
    var clickable = false

    val chatDataStoreLazy : ChatViewModelFactory by lazy(ChatDataStoreProvider(this))

    /**
     * Created on first access, which happens in onCreate when the search text is restored.
     */
    val viewModel: ChatViewModel by lazy(ViewAllViewModelLambda(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode, theme and status bar are set before super.onCreate so the base activity
        // starts with them.
        enableEdgeToEdge()
        val night = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        ZInternalUtil.setNightModeFlags(night)
        zdTheme = ZInternalUtil.getCurrentThemeBuilder()
        com.zoho.gc.gc_base.ZDUtil.applyStatusBarTheme(window, window.decorView)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_view_all)
        val toolbar = findViewById<MaterialToolbar>(R.id.desk_toolbar)
        toolbar.setBackgroundColor(ZDThemeUtil.getColor(ZDColorEnum.COLOR_PRIMARY))
        // Keeps the top padding and pads only left, right and bottom, because the status bar gap
        // is taken by the top_space view below.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.view_all_detail)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, v.paddingTop, systemBars.right, systemBars.bottom)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.top_space)) { v, insets ->
            v.layoutParams = v.layoutParams.apply {
                height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            }
            insets
        }
        if (supportActionBar != null) {
            val title = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US)
            // Titles over 16 characters are cut: a 20-character label becomes its first 16
            // characters plus "...", 19 in all.
            val updatedTitle =
                if (title.length > 16) title
                    .take(16) + "..." else title
            ZDUtil.setActionBarIcon(
                R.drawable.zd_baseline_arrow_back_24,
                supportActionBar,
                updatedTitle
            )
            // A window-provided action bar is used as is and the custom toolbar is hidden;
            // otherwise the toolbar becomes the action bar with a tinted back arrow.
            toolbar.visibility = View.GONE
        } else {
            val resIconBack: Drawable? =
                ContextCompat.getDrawable(this, R.drawable.zd_baseline_arrow_back_24)
            setSupportActionBar(toolbar)
            resIconBack?.setTint(ZDThemeUtil.getColor(ZDColorEnum.NAV_BAR_TEXT_COLOR))
            supportActionBar?.setHomeAsUpIndicator(resIconBack)
        }
        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        findViewById<TextView>(R.id.helpcenter_title).setTextColor(ZDThemeUtil.getColor(ZDColorEnum.NAV_BAR_TEXT_COLOR))
        findViewById<LinearLayout>(R.id.page_holder).setBackgroundColor(ZDThemeUtil.getColor(ZDColorEnum.WINDOW_BACKGROUND))
        val multiSelectHint = findViewById<TextView>(R.id.multi_select_hint)

        val searchListInfo = findViewById<ConstraintLayout>(R.id.search_list_info)
        val listLayout = findViewById<ConstraintLayout>(R.id.list_layout)

        val resultView = findViewById<TextView>(R.id.result)
        val hintView = findViewById<TextView>(R.id.hint)
        val iconView = findViewById<ImageView>(R.id.icon)
        resultView.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_PRIMARY))
        hintView.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_SECONDARY))
        hintView.text = ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.SEARCH_RESULT)
        iconView.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDColorEnum.NAV_BAR_TEXT_COLOR))
        // Overrides the primary color set on the toolbar earlier with the theme object's own
        // primary color.
        toolbar.setBackgroundColor(zdTheme.colorPrimary)
        val intent = intent

        val searchViewId = findViewById<SearchView>(R.id.search)

        val searchCloseBtn: ImageView = searchViewId.findViewById(androidx.appcompat.R.id.search_close_btn)

        val searchSrcIcon: ImageView = searchViewId.findViewById(androidx.appcompat.R.id.search_button)
        searchSrcIcon.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDColorEnum.NAV_BAR_TEXT_COLOR))

        val clearIcon = ContextCompat.getDrawable(searchCloseBtn.context, R.drawable.zd_search_clear)
        if (clearIcon != null) {
            DrawableCompat.setTint(clearIcon, ZDThemeUtil.getColor(ZDColorEnum.NAV_BAR_TEXT_COLOR))
        }

        searchCloseBtn.setImageDrawable(clearIcon)
        searchCloseBtn.invalidate()

        val searchEditText: TextView =
            searchViewId.findViewById<SearchView.SearchAutoComplete>(androidx.appcompat.R.id.search_src_text)
        searchEditText.hint = ""
        searchEditText.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.NAV_BAR_TEXT_COLOR))
        // Restores the query held by the view model, so the search box keeps its text across
        // configuration changes.
        searchEditText.text = viewModel.searchQuery.value ?: ""
        searchEditText.setHintTextColor(
            ZDThemeUtil.getColorWithAlpha(ZDColorEnum.NAV_BAR_TEXT_COLOR, 0.8f)
        )
        searchViewId.setOnQueryTextListener(this)

        // Loading starts on a background coroutine before the observers exist; results reach them
        // through the view model's LiveData once they are attached at the end of this method.
        if (intent != null) {
            if (intent.hasExtra("messageId")) {
                val inpmessageNO = intent.getStringExtra("messageId")!!
                viewModel.viewModelScope.launch(Dispatchers.IO) { MessageLoader(0, viewModel, inpmessageNO)() }
            }

            if(intent.hasExtra("isClickable"))
                clickable = intent.getBooleanExtra("isClickable", false)
        }

        multiSelectHint.text =
            ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.MULTI_SELECTION)
        multiSelectHint.setTextColor(ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_SECONDARY))
        multiSelectHint.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zd_info, 0, 0, 0)
        ZDUIUtil.setTextViewDrawableColor(
            multiSelectHint,
            ZDThemeUtil.getColor(ZDColorEnum.TEXT_COLOR_SECONDARY)
        )
        val recycler = findViewById<RecyclerView>(R.id.column_list)
        recycler.adapter = adapter
        // Without an item animator, resubmitted items are redrawn in place with no change
        // animation.
        recycler.itemAnimator = null
        recycler.layoutManager = LinearLayoutManager(this)
        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.filteredMessage.observe(this, SearchResultObserver(this, searchListInfo, listLayout, resultView))
        viewModel.messages.observe(this, EmptyQueryObserver(this, multiSelectHint))
    }

    /**
     * Writes the header text for a message. A LAYOUT chat joins each layout's card text with ", ",
     * and non-card layouts add empty entries, e.g. [CARD "A", BUTTON] gives "A, ". For an outgoing
     * message this is replaced by a count, the first counted layout's type, and the selected count
     * in brackets.
     */
    fun updateTitle(message: NewChatModel.OutMessage){
        val countView = findViewById<TextView>(R.id.helpcenter_title)
        val countHeader = message.message.layouts.filter {
            ZDUtil.safeParseJson(it.content)?.optString("action") == "SELECT"
        }.firstOrNull()
        val cards =
            message.message.layouts.filter { layout ->
                val jsonObject = ZDUtil.safeParseJson(layout.content)
                (layout.type == "CARD" ||
                        (layout.type == "BUTTON" && jsonObject?.optString("action") != "SKIP") ||
                        layout.type == "EMOJI" || layout.type == "URL_BUTTON" ||
                        layout.type == "VIDEO" || layout.type == "AUDIO" || layout.type == "IMAGE" ||
                        layout.type == "URL" || layout.type == "URL_LAST")
            }
        val total = cards.size
        // Selected chat layouts are counted only when some layout has the action SELECT; otherwise
        // the count is 0 and no bracket is shown.
        val selected = countHeader?.let {
            message.message.chatLayouts.filter {
                it.isSelected
            }.size
        } ?: 0
        var titleText =
            if (message.message.chat.type == "LAYOUT") message.message.layouts.joinToString(transform = CardTextExtractor)
            else ""
        if (message.message.chat.direction == "out")
            // E.g. 3 counted layouts starting with a CARD, 2 of them selected, gives "3 CARD (2)";
            // with none selected it gives "3 CARD " with a trailing space.
            titleText = "${total} ${cards.firstOrNull()?.type} ${if (selected > 0) "($selected)" else ""}"
        countView.text = titleText
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        //Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.zd_cards_selection_menu, menu)
        if (menu != null) {
            val size = menu.size()
            for (i in 0 until size) {
                val item = menu.getItem(i)
                val menuIcon = item.icon
                if (menuIcon != null) {
                    // The icon is mutated first so the tint applies to this menu's drawable and
                    // not to others sharing its state.
                    val originalDrawable = menuIcon.mutate()
                    DrawableCompat.setTint(
                        originalDrawable,
                        ZDThemeUtil.getColor(ZDColorEnum.NAV_BAR_TEXT_COLOR)
                    )
                    item.icon = originalDrawable
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val view = findViewById<View>(android.R.id.content)
        // Submit finishes the activity and then falls through to the superclass result, while home
        // returns true right away after handling back.
        if (item.itemId == R.id.option_submit_place) {
            finish()
            ZDUIUtil.closeKeyBoard(view)
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
            ZDUIUtil.closeKeyBoard(view)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning true marks the submit as handled, so the SearchView does not run its default
        // search action.
        viewModel.getFilteredMessageById(query)
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        // Only a cleared query is stored; typed text does not filter anything until it is
        // submitted.
        if (query.isEmpty()) {
            viewModel.searchQuery.value = query
        }
        return false
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
