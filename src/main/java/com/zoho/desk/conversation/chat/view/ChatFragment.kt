/*
 * Shows the chat message list, paged from ChatViewModel into ZDNewChatAdapter. onViewCreated sets
 * up the view, but messages only start flowing once a "chat" fragment result arrives. That result
 * records the app id, cancels the view model's scope and observes three init-completion flags.
 * Each flag that turns true runs onInitStatusChanged, which stops observing that flag, cancels the
 * previous collection and collects the view model's paged messages into the adapter. The host
 * interface, data store, view model and adapter come from lazy providers, so each is resolved on
 * first use.
 */
package com.zoho.desk.conversation.chat.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.adapter.ZDNewChatAdapter
import com.zoho.desk.conversation.chat.database.NewChatDataStoreInterface
import com.zoho.desk.conversation.chat.interfaces.ZDChatActionsInterface
import com.zoho.desk.conversation.util.ChatItemAnimator
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZDUtil
import com.zoho.gc.gc_base.ZFlowDetails
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.ArrayList

class ChatFragment : Fragment()
{
    /**
     * This is set from each "chat" result. A null value becomes an empty string when messages are
     * requested.
     */
    private var appId: String? = null
    /**
     * The load-state collector checks this before jumping to the newest message.
     */
    private var scrollEnabled = true

    /** The collection of the shown messages into the adapter: a later init flag's collection replaces it. */
    private var messagesJob: Job? = null

    /**
     * This is null when neither the parent fragment nor the activity implements
     * ZDChatActionsInterface. Every forward through it is then skipped.
     */
    internal val chatInteractionInterface by lazy {
        ChatLazyProvider(this, 0)() as ZDChatActionsInterface?
    }
    /**
     * Built from requireContext, so the first access must happen while the fragment is attached.
     */
    internal val newChatDataStore by lazy { DataStoreLazyProvider(this)() as NewChatDataStoreInterface }
    internal val viewModelFactory by lazy { ChatDatabaseProvider(this)() as ChatViewModelFactory }
    /**
     * Resolved through the fragment's ViewModelStore, so the same instance outlives configuration
     * changes.
     */
    private val viewModel by lazy {
        ChatLazyProvider(this, 2)() as ChatViewModel
    }

    /**
     * Built with actionListener, so the adapter's events reach ChatActionsDelegate.
     */
    private val mAdapter by lazy { ChatLazyProvider(this, 1)() as ZDNewChatAdapter }

    /**
     * This is created eagerly because the adapter's lazy initializer reads it through
     * getActionListener.
     */
    private val actionListener = ChatActionsDelegate(this)

    fun getChatAdapter(): ZDNewChatAdapter = mAdapter

    fun getActionListener(): ZDChatActionsInterface = actionListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.new_fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val chatList = view.findViewById<RecyclerView>(R.id.chat_list)
        val scrollToBottomButton = view.findViewById<FloatingActionButton>(R.id.scroll_down_button)

        val layoutManager = LinearLayoutManager(requireContext()).apply {
            // Items fill from the bottom, so a short conversation sits at the lower edge.
            stackFromEnd = true
        }
        chatList.layoutManager = layoutManager
        chatList.adapter = mAdapter

        // Jumps to the newest message once the adapter has finished loading
        viewLifecycleOwner.lifecycleScope.launch {
            mAdapter.loadStateFlow.collect { state ->
                val isLoading = state.source.refresh is LoadState.Loading
                // Any refresh state other than Loading, whether finished or failed, triggers the
                // jump.
                if (!isLoading && scrollEnabled) {
                    // collect handles one state at a time, so states that arrive during this 50 ms
                    // pause wait behind it.
                    delay(50)
                    chatList.scrollToPosition(mAdapter.itemCount - 1)
                }
            }
        }
        val tintColorList = ZDUIUtil.getTintColorList(
            ZDThemeUtil.getColor(
                ZDThemeUtil.ZDColorEnum.TERTIARY_BACKGROUND
            )
        )

        // The button's background takes the theme's tertiary background color and its icon the
        // primary text color.
        ViewCompat.setBackgroundTintList(scrollToBottomButton, tintColorList)

        ImageViewCompat.setImageTintList(
            scrollToBottomButton, ZDUIUtil.getTintColorList(
                ZDThemeUtil.getColor(
                    ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY
                )
            )
        )

        scrollToBottomButton.setOnClickListener {
            scrollToLatest(chatList, this, it)
        }

        // Adds padding around the button so its shadow has room to draw.
        scrollToBottomButton.setUseCompatPadding(true)

        chatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val last = layoutManager.findLastVisibleItemPosition()
                // The position counts from the newest item. With 40 items and item 30 the last
                // visible, it is 40 - 1 - 30 = 9, so the button shows. With item 36 the last
                // visible, it is 3, so the button hides.
                val position = if (last == RecyclerView.NO_POSITION) last else mAdapter.itemCount - 1 - last
                // The button is hidden while the last visible item is 5 or fewer positions from the
                // newest, including -1 when nothing is visible.
                if (position <= 5) {
                    scrollToBottomButton.hide()
                } else {
                    scrollToBottomButton.show()
                }
            }
        })
        val animator = ChatItemAnimator().apply {
            // Changed items are redrawn in place, without a change animation.
            supportsChangeAnimations = false
        }
        chatList.itemAnimator = animator

        // Results are delivered only while the view's lifecycle is at least started, and the
        // listener goes away with the view.
        parentFragmentManager.setFragmentResultListener(
            "chat",
            viewLifecycleOwner,
            ::onFragmentResult
        )
    }

    private fun onFragmentResult(requestKey: String, result: Bundle) {
        result.getString("sessionId", "")
        appId = result.getString("appId")

        // Cancels the coroutines running in the view model's scope before the flags are observed
        // again.
        viewModel.scope.cancel(null)

        // Whichever flag turns true first starts collecting; any later one restarts the
        // collection.
        observeInitOperations(ZDUtil.isInitOperationCompletedForBM)
        observeInitOperations(ZDUtil.isInitOperationCompletedForAnswerBot)
        observeInitOperations(ZDUtil.isInitOperationCompletedForGC)
    }

    private fun observeInitOperations(liveData: LiveData<Boolean>) {

        // The flow ids are read when observation starts. For example, flows f1 and f2 give
        // GC_CUSTOM_FLOW, f1, f2.
        val list = ArrayList(listOf("GC_CUSTOM_FLOW"))
        val appIds = ZFlowDetails.flows.map { it.flowId }
        list.addAll(appIds)

        // LiveData hands an already-set value to a new observer once it is started, so a flag that
        // is already true triggers right away.
        liveData.observe(
            viewLifecycleOwner,
            LiveDataObserver(this, list, liveData, 0)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                val result: ArrayList<String>? = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                val text = result?.get(0)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is closed each time the fragment resumes.
        view?.also { ZDUIUtil.closeKeyBoard(it) }
    }

    companion object {
        const val DETAIL_PREVIEW_REQUEST_CODE = 100
        const val SPEECH_REQUEST_CODE = 101

        /**
         * Runs in the fragment's own lifecycleScope, so collection continues until it is cancelled
         * or the fragment is destroyed. A null or false value does nothing.
         */
        internal fun onInitStatusChanged(
            this_ChatFragment: ChatFragment,
            appIds: ArrayList<String>,
            liveData: LiveData<Boolean>,
            isCompleted: Boolean?
        ) {
            this_ChatFragment.lifecycleScope.launch {
                if (isCompleted == true) {
                    // Drops this flag's observers, so each flag starts collection at most once per
                    // observation.
                    liveData.removeObservers(this_ChatFragment.viewLifecycleOwner)
                    // One collection at a time: each "chat" result observes the flags again, and two collections
                    // would hand the adapter two pagers' lists in turn.
                    this_ChatFragment.messagesJob?.cancel()
                    // The job of this launch is stored so that the next completed flag can cancel
                    // it.
                    this_ChatFragment.messagesJob = coroutineContext[Job]
                    // With collectLatest, a newer PagingData cancels the submitData still running
                    // for the previous one.
                    this_ChatFragment.viewModel.getMessages(this_ChatFragment.appId ?: "", appIds).collectLatest {
                        this_ChatFragment.mAdapter.submitData(it)
                    }
                }
            }
        }

        private fun scrollToLatest(chatList: RecyclerView, fragment: ChatFragment, view: View) {
            chatList.scrollToPosition(fragment.mAdapter.itemCount - 1)
        }

        /**
         * Stores sessionId and botId, the latter under "appId", as arguments. The app id used for
         * messages comes from the "chat" result instead.
         */
        @JvmStatic
        fun newInstance(sessionId: String, botId: String): ChatFragment {
            val fragment = ChatFragment()
            fragment.arguments = Bundle().apply {
                this.putString("sessionId", sessionId)
                this.putString("appId", botId)
            }
            return fragment
        }
    }
}
