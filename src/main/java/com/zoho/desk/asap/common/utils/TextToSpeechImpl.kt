/*
 * Holds the UI state for a text-to-speech player and an in-article word search on an article
 * detail screen, and reacts to action keys sent by a platform UI handler. bindTextToSpeechItems
 * captures view-data objects by key into fields. Later actions change flags and those views, then
 * push the changes with uiHandler.updateSegmentItemUI. Playback goes through ttsUtil, and search
 * highlighting goes through articleWebViewBinder.highLightWords with SearchHighlightLambda
 * callbacks told apart by an integer mode. The two features share one container: showing the
 * search bar hides the speech controls, and closing search brings them back. UI work is launched
 * on a fresh CoroutineScope(Dispatchers.Main) each time, and only speechRateJob is kept so it can
 * be cancelled.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context
import com.zoho.desk.asap.common.R
import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TextToSpeechImpl(val context: Context): TextToSpeechInterface {

    /**
     * View references stay null until bindTextToSpeechItems assigns them by key, so earlier
     * actions skip their view updates through the safe calls.
     */
    override var scrollview: ZPlatformViewData? = null
    override var inArticleView: ZPlatformViewData? = null
    override var buttonContentWrapperView: ZPlatformViewData? = null
    override var playButtonView: ZPlatformViewData? = null
    override var listenButtonView: ZPlatformViewData? = null
    override var speechRateButtonView: ZPlatformViewData? = null
    override var playButtonIconView: ZPlatformViewData? = null
    /**
     * Created in init only when there is no saved instance state and speech is available for the
     * detail screen.
     */
    override var ttsUtil: ZDPTextToSpeechUtil? = null
    override var articleWebViewBinder: ZDPortalWebViewBinder? = null
    /**
     * Last absolute pixel offset that scroll() scrolled to, used to skip repeated scrolls to the
     * same line; textToSpeechInitialStage resets it to 0.
     */
    override var currentReadingLineOffset = 0
    /**
     * Filled in init from the display height in pixels; until then it is 0, so scroll() treats
     * every positive offset as past the middle.
     */
    override var deviceScreenHeight = 0
    /**
     * Holds the latest speech-rate or playback coroutine so the next rate click or play toggle can
     * cancel it first.
     */
    override var speechRateJob: Job? = null
    /**
     * Flipped by pauseAndPlayToggleLogic, resumePause and the listen action, and read when binding
     * to choose the play or pause icon.
     */
    override var textToSpeechIsPlaying = false
    override var textToSpeechIsAvailableForDetail = true
    /**
     * Gates the search reset in localeChanged and the content refresh in onWebContentLoaded,
     * alongside textToSpeechIsAvailableForDetail.
     */
    override var keySearcher = true
    /**
     * The listen and play holders are mutually exclusive: binding hides the play holder when this
     * is true and the listen holder when it is false.
     */
    override var listenButtonDisplayed = true
    override var isTextToSpeechAvailable = false
    override var isInArticleSearchAvailable = false
    override var inArticleSearchView: ZPlatformViewData? = null
    override var inArticleTotalWordCountLabelView: ZPlatformViewData? = null
    override var inArticleSearchedText = ""
    override var inArticleTotalFoundWordsCount = 0
    /**
     * One-based position of the current search match; each highLightWords call passes it minus
     * one, and the up and down actions keep it between 1 and the total count.
     */
    override var inArticleCurrentHighlightedIndex = 1
    override var initialTagRemovedHtmlContent = ""
    override var currentTagRemovedHtml = ""
    override var played = false
    override var onPauseCalled = false
    override var ttsState = false
    override var webView: ZPlatformViewData? = null
    override var webViewOffsetTop = 0
    /**
     * Dark-theme flag captured at construction; onWebContentLoaded compares it with the current
     * theme to detect a theme change.
     */
    override var theme: Boolean = DeskCommonUtil.getInstance().isDarkTheme()

    /**
     * Rotating list whose first element is always the active rate; the rate click moves the head
     * to the end.
     */
    override var speechRates: ArrayList<SpeechRate> = arrayListOf(SpeechRate.Normal, SpeechRate.Medium, SpeechRate.Fast, SpeechRate.Low)

    /**
     * Label text for the rate button, the active rate followed by "x".
     */
    override var speechRate = "${speechRates[0].rate}x"

    override fun onAction(actionKey: String, uiHandler: ZPlatformOnDetailUIHandler?) {
        when (actionKey) {
            "zpPlayAndPause" -> {
                // Also cancels any pending speech-rate job before toggling; see
                // togglePlayAndPauseWithJob.
                togglePlayAndPauseWithJob(uiHandler)
            }

            "zpCancel" -> {
                // Resets the speech engine first, then runs TtsArticleCoroutine in mode 1 on the
                // main thread.
                ttsUtil?.reset()
                CoroutineScope(Dispatchers.Main).launch(
                    block = TtsArticleCoroutine(1, this, uiHandler)
                )
            }

            "zpResetClick" -> {
                // After the engine reset, the UI refresh runs on the main dispatcher through
                // showPauseButtonAndScroll.
                ttsUtil?.reset()
                CoroutineScope(Dispatchers.Main).launch(
                    block = { showPauseButtonAndScroll(this@TextToSpeechImpl, uiHandler) }
                )
            }

            "zpListenClick" -> {
                // Reading starts from the top, so the scroll view jumps to 0 without animation
                // before the web view offset is requested.
                if (scrollview != null && uiHandler != null) {
                    uiHandler.scrollTo(0, 0, false, scrollview!!.key)
                }
                // The offset arrives asynchronously through the callback, which receives this
                // instance.
                uiHandler?.getViewOffsetTop(
                    ZPlatformUIProtoConstants.ZPSegmentType.container,
                    webView,
                    SetWebViewOffsetTopLambda(this)
                )
                // The engine is toggled and the flag flipped in the same step so the two stay in
                // agreement.
                ttsUtil?.playPauseResume()
                textToSpeechIsPlaying = !textToSpeechIsPlaying
                // The play holder replaces the listen holder, and listenButtonDisplayed records
                // this for later rebinding.
                playButtonView?.isHide = false
                listenButtonView?.isHide = true
                listenButtonDisplayed = false
                uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.container,
                    ZDPCommonUtil.getInstance(context).updateViews(playButtonView,
                        listenButtonView
                    )
                )
                // The icon gets the pause label and ic_play_one, the same pair
                // pauseAndPlayToggleLogic uses for the playing state.
                playButtonIconView?.let {
                    it.setBasicAccessibilityData(
                        DeskCommonUtil.getInstance().getString(
                            context,
                            R.string.DeskPortal_Accessibility_Pause
                        )
                    )
                    it.setImageData(
                        placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_play_one)
                    )
                    uiHandler?.updateSegmentItemUI(
                        ZPlatformUIProtoConstants.ZPSegmentType.container,
                        it
                    )
                }
            }

            "zpInArticleCloseClicked" -> {
                // Clearing the text and highlighting an empty string with mode 2 removes the
                // current highlights.
                inArticleSearchedText = ""
                inArticleSearchView?.setData(inArticleSearchedText)
                articleWebViewBinder?.highLightWords(
                    "",
                    inArticleCurrentHighlightedIndex - 1,
                    SearchHighlightLambda(this, uiHandler, 2)
                )
                isInArticleSearchAvailable = false
                inArticleView?.isHide = true
                // Speech controls come back only when speech is available for this detail; they
                // return in the listen state, not the playing state.
                if (textToSpeechIsAvailableForDetail) {
                    listenButtonState(uiHandler)
                    isTextToSpeechAvailable = true
                    buttonContentWrapperView?.isHide = false
                }
                if (scrollview != null && uiHandler != null) {
                    uiHandler.scrollTo(0, 0, false, scrollview!!.key)
                }
                uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.container,
                    ZDPCommonUtil.getInstance(context).updateViews(inArticleSearchView, inArticleView, buttonContentWrapperView, playButtonView, listenButtonView)
                )
            }

            "zpUpClicked" -> {
                // Stops at the first match: with the index at 1 nothing happens.
                if (inArticleCurrentHighlightedIndex > 1) {
                    inArticleCurrentHighlightedIndex -= 1
                    inArticleHighlight(uiHandler)
                }
            }

            "zpDownClicked" -> {
                // Moves forward only while the index is below the total. With 5 matches and the
                // index at 5 nothing happens, and with 0 matches the range is empty.
                if (inArticleCurrentHighlightedIndex in 1 until inArticleTotalFoundWordsCount) {
                    inArticleCurrentHighlightedIndex += 1
                    inArticleHighlight(uiHandler)
                }
            }

            "zpSpeechRateClick" -> {
                // A pending job from an earlier click is dropped. If speech is playing, it is
                // stopped and the UI flips to paused, and ttsState records that playback was
                // interrupted.
                speechRateJob?.cancel()
                if (textToSpeechIsPlaying) {
                    ttsUtil?.stop()
                    pauseAndPlayToggleLogic(uiHandler)
                    ttsState = true
                }
                // Rotate to the next speech rate
                val temp = speechRates[0]
                speechRates.removeAt(0)
                speechRates.add(temp)
                speechRate = "${speechRates[0].rate}x"
                speechRateButtonView?.setData("${speechRates[0].rate}x")
                speechRateButtonView?.let { uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, it) }
                // The playing flag passed here is already false when speech was playing, because
                // pauseAndPlayToggleLogic flipped it above.
                ttsUtil?.changeSpeechRate(speechRates[0].rate, textToSpeechIsPlaying)

                // Stored so the next rate click or play toggle cancels it before starting new
                // work.
                speechRateJob = CoroutineScope(Dispatchers.Main).launch(
                    block = { delayedTtsStopper(this@TextToSpeechImpl, uiHandler) }
                )
            }
        }
    }

    /**
     * Runs after the article's web content loads, to restore scroll position, theme, offset and
     * speech state.
     */
    override fun onWebContentLoaded(uiHandler: ZPlatformOnDetailUIHandler?) {
        if (textToSpeechIsAvailableForDetail) {
            // Only scrolls to the top while speech is playing and the scroll view is bound.
            if (textToSpeechIsPlaying) {
                if (scrollview != null && uiHandler != null) {
                    uiHandler.scrollTo(0, 0, false, scrollview!!.key)
                }
            }
        }
        if (keySearcher || textToSpeechIsAvailableForDetail) {
            // ArticleThemeCoroutine runs with mode 1 here, against mode 0 in
            // textToSpeechInitialStage.
            CoroutineScope(Dispatchers.Main).launch(
                block = ArticleThemeCoroutine(this, 1)
            )
            uiHandler?.getViewOffsetTop(
                ZPlatformUIProtoConstants.ZPSegmentType.container,
                webView, SetWebViewOffsetTopLambda(this)
            )
            if (textToSpeechIsAvailableForDetail) {
                // When the theme differs from the one captured at construction, the playing state
                // is saved in played and togglePlayAndPause runs with its default flags.
                if (!(theme == DeskCommonUtil.getInstance().isDarkTheme())) {
                    played = textToSpeechIsPlaying
                    togglePlayAndPause(uiHandler = uiHandler)
                }
            }
            // TtsArticleCoroutine runs in mode 3 after the theme and offset steps have been
            // queued.
            CoroutineScope(Dispatchers.Main).launch(
                block = TtsArticleCoroutine(3, this, uiHandler)
            )
        }
    }

    /**
     * Resets speech, scrolls to the top and offers the search bar in place of the speech controls.
     */
    override fun textToSpeechInitialStage(uiHandler: ZPlatformOnDetailUIHandler?) {
        ttsUtil?.reset()
        CoroutineScope(Dispatchers.Main).launch(
            block = ArticleThemeCoroutine(this, 0)
        )
        // Cleared so the first scroll() call after reload is not skipped as a repeat.
        currentReadingLineOffset = 0
        if (scrollview != null && uiHandler != null) {
            uiHandler.scrollTo(0, 0, false, scrollview!!.key)
        }
        uiHandler?.getViewOffsetTop(
            ZPlatformUIProtoConstants.ZPSegmentType.container,
            webView,
            SetWebViewOffsetTopLambda(this)
        )
        inArticleSearchView?.setData("")
        // Switches to search mode, which hides the speech container and marks speech unavailable.
        inArticleState(uiHandler)
        uiHandler?.updateSegmentItemUI(
            ZPlatformUIProtoConstants.ZPSegmentType.container,
            ZDPCommonUtil.getInstance(context).updateViews(inArticleView, buttonContentWrapperView, inArticleSearchView)
        )
    }

    /**
     * Cancels any pending job first, then flips the playing state. When paused the engine is
     * stopped; when playing, the tag-stripped HTML is converted to plain text and handed to
     * TtsContentLambda in mode 1.
     */
    override fun togglePlayAndPauseWithJob(uiHandler: ZPlatformOnDetailUIHandler?) {
        speechRateJob?.cancel()
        pauseAndPlayToggleLogic(uiHandler)
        if (!textToSpeechIsPlaying) {
            ttsUtil?.stop()
        } else {
            speechRateJob = CoroutineScope(Dispatchers.Main).launch(
                block = { articleWebViewBinder?.getAsPlainText(currentTagRemovedHtml, TtsContentLambda(this@TextToSpeechImpl, 1)) }
            )
        }
    }

    /**
     * Each view is matched by key and its hidden state is derived from the current flags, so
     * rebinding after recreation restores the visible mode.
     */
    override fun bindTextToSpeechItems(uiHandler: ZPlatformOnDetailUIHandler?, items: ArrayList<ZPlatformViewData>) {
        items.forEach { viewData ->
            when (viewData.key) {
                "zpListenButtonHolder" -> {
                    // Listen holder shows exactly when listenButtonDisplayed is true; the play
                    // holder below takes the opposite.
                    viewData.isHide = !listenButtonDisplayed
                    listenButtonView = viewData
                }
                "scrollViewHolder" -> {
                    scrollview = viewData
                }
                "zpPlayButtonHolder" -> {
                    viewData.isHide = listenButtonDisplayed
                    playButtonView = viewData
                }
                "zpTextToSpeechContainer" -> {
                    buttonContentWrapperView = viewData
                    viewData.isHide = !isTextToSpeechAvailable
                }
                "zpInArticleSearchContainer" -> {
                    inArticleView = viewData
                    viewData.isHide = !isInArticleSearchAvailable
                }
                "zpTtsListenLabel" -> {
                    viewData.setData(
                        DeskCommonUtil.getInstance().getString(
                            context,
                            R.string.DeskPortal_Helpcenter_article_listen
                        )
                    )
                }
                "zpInArticleSearchInput" -> {
                    inArticleSearchView = viewData
                    val hint = DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Options_search)
                    // Restores any text already typed, with the search string as placeholder.
                    viewData.setData(inArticleSearchedText, placeHolderData = hint)
                }
                "zpInArticleWordCount" -> {
                    inArticleTotalWordCountLabelView = viewData
                    // Match counter starts at 0/0 until a search callback updates it.
                    viewData.setData("0/0")
                }
                "zpTtsCancelIcon" -> {
                    viewData.setBasicAccessibilityData(
                        DeskCommonUtil.getInstance().getString(
                            context,
                            R.string.DeskPortal_Accessibility_Close
                        )
                    )
                    viewData.setImageData(
                        placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_tts_close)
                    )
                }
                "zpTtsSpeechRateLabel" -> {
                    speechRateButtonView = viewData
                    viewData.setData(speechRate)
                }
                "zpTtsPlayIconBackground" -> {
                    viewData.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    viewData.setImageData(
                        placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_play_two))
                }
                "zpTtsPlayIcon" -> {
                    playButtonIconView = viewData
                    // The icon and its accessibility label follow textToSpeechIsPlaying, so the
                    // button still shows the right state after rebinding.
                    if (!textToSpeechIsPlaying) {
                        viewData.setImageData(placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_baseline_play_arrow_24))
                        viewData.setBasicAccessibilityData(DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Accessibility_Play))
                    } else {
                        viewData.setImageData(placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_play_one))
                        viewData.setBasicAccessibilityData(DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Accessibility_Pause))
                    }
                }
                "zpTtsResetIcon" -> {
                    viewData.setImageData(placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_tts_retry))
                    viewData.setBasicAccessibilityData(DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Accessibility_Replay))
                }
                "zpTtsListenIcon" -> {
                    viewData.setBasicAccessibilityData(accessibilityStatus = ZPlatformViewData.AccessibilityStatus.DISABLE_ACCESSIBILITY)
                    viewData.setImageData(placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.ic_tts_volume))
                }
                "zpUpItemIcon" -> {
                    viewData.setImageData(placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_in_article_up))
                    viewData.setBasicAccessibilityData(DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Accessibility_Previous))
                }
                "zpDownItemIcon" -> {
                    viewData.setImageData(placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_in_article_down))
                    viewData.setBasicAccessibilityData(DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Accessibility_Next))
                }
                "zpCloseItemIcon" -> {
                    viewData.setImageData(placeHolderIcon = DeskCommonUtil.getInstance().getDrawable(context, R.drawable.zdp_ic_in_article_close))
                    viewData.setBasicAccessibilityData(DeskCommonUtil.getInstance().getString(context,
                        R.string.DeskPortal_Accessibility_Close))
                }
            }
        }
    }

    /**
     * Re-highlights the current search text at the current match, using callback mode 1.
     */
    override fun inArticleHighlight(uiHandler: ZPlatformOnDetailUIHandler?) {
        articleWebViewBinder?.highLightWords(
            inArticleSearchedText,
            inArticleCurrentHighlightedIndex - 1,
            SearchHighlightLambda(this, uiHandler, 1)
        )
    }

    /**
     * Search bar shown, speech container hidden, and the two availability flags set to match.
     */
    override fun inArticleState(uiHandler: ZPlatformOnDetailUIHandler?) {
        isInArticleSearchAvailable = true
        inArticleView?.isHide = false
        buttonContentWrapperView?.isHide = true
        isTextToSpeechAvailable = false
        uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container,
            ZDPCommonUtil.getInstance(context).updateViews(inArticleView, buttonContentWrapperView))
    }

    /**
     * With a saved instance state, ttsUtil is not recreated here and keeps whatever value the
     * field already has.
     */
    override fun init(uiHandler: ZPlatformOnDetailUIHandler?, title: String) {
        if (uiHandler?.getSavedInstanceState() == null) {
            if (textToSpeechIsAvailableForDetail) {
                ttsUtil = ZDPTextToSpeechUtil()
                ttsUtil?.initialiseTTS(context, title)
                ttsUtil?.title = title
            }
        }
        if (textToSpeechIsAvailableForDetail) {
            // Applies the head of speechRates, so a rate chosen earlier carries over.
            ttsUtil?.changeSpeechRate(speechRates[0].rate, textToSpeechIsPlaying)
        }
        deviceScreenHeight = context.resources.displayMetrics.heightPixels
    }

    /**
     * Only the UI and flag go to the listen state; the speech engine itself is not touched here.
     */
    override fun listenButtonState(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechIsPlaying = false
        playButtonView?.isHide = true
        listenButtonView?.isHide = false
        listenButtonDisplayed = true
        uiHandler?.updateSegmentItemUI(
            ZPlatformUIProtoConstants.ZPSegmentType.container,
            ZDPCommonUtil.getInstance(context).updateViews(playButtonView, listenButtonView)
        )
    }

    /**
     * Cached tag-stripped HTML is cleared so content is extracted again in the new locale.
     */
    override fun localeChanged(uiHandler: ZPlatformOnDetailUIHandler?) {
        if (textToSpeechIsAvailableForDetail || keySearcher) {
            currentTagRemovedHtml = ""
            initialTagRemovedHtmlContent = ""
            // Speech availability is restored from the per-detail flag, and when allowed the
            // engine resets and the view scrolls up with animation.
            isTextToSpeechAvailable = textToSpeechIsAvailableForDetail
            if (textToSpeechIsAvailableForDetail) {
                ttsUtil?.reset()
                listenButtonState(uiHandler)
                if (scrollview != null && uiHandler != null) {
                    uiHandler.scrollTo(0, 0, true, scrollview!!.key)
                }
            }
            // Search state returns to empty: no text, no matches, and the index back to 1.
            if (keySearcher) {
                inArticleSearchedText = ""
                isInArticleSearchAvailable = false
                inArticleView?.isHide = true
                inArticleTotalFoundWordsCount = 0
                inArticleCurrentHighlightedIndex = 1
                uiHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container,
                    ZDPCommonUtil.getInstance(context).updateViews(inArticleView))
            }
        }
    }

    /**
     * A null change is treated as empty text; the match index is not reset, so highlighting starts
     * from the current position.
     */
    override fun onTextChange(uiHandler: ZPlatformOnDetailUIHandler?, changedText: String?) {
        inArticleSearchedText = changedText ?: ""
        articleWebViewBinder?.highLightWords(changedText ?: "", inArticleCurrentHighlightedIndex - 1, SearchHighlightLambda(this, uiHandler, 3))
    }

    /**
     * Flips the playing flag and updates the icon and its accessibility label only; callers must
     * drive ttsUtil themselves.
     */
    fun pauseAndPlayToggleLogic(uiHandler: ZPlatformOnDetailUIHandler?) {
        textToSpeechIsPlaying = !textToSpeechIsPlaying
        playButtonIconView?.let { viewData ->
            val drawable = if (!textToSpeechIsPlaying) {
                viewData.setBasicAccessibilityData(DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Accessibility_Play))
                DeskCommonUtil.getInstance().getDrawable(
                    context,
                    R.drawable.ic_baseline_play_arrow_24
                )
            } else {
                viewData.setBasicAccessibilityData(DeskCommonUtil.getInstance().getString(context, R.string.DeskPortal_Accessibility_Pause))
                DeskCommonUtil.getInstance().getDrawable(
                    context,
                    R.drawable.ic_play_one
                )
            }
            viewData.setImageData(placeHolderIcon = drawable)

            playButtonIconView?.let {
                uiHandler?.updateSegmentItemUI(
                    ZPlatformUIProtoConstants.ZPSegmentType.container,
                    it
                )
            }
        }
    }

    /**
     * Delegates to ttsUtil with a callback that receives this instance and the handler.
     */
    override fun resetContent(uiHandler: ZPlatformOnDetailUIHandler?) {
        ttsUtil?.resetContent(TtsResetContentLambda(this, uiHandler))
    }

    /**
     * Pausing sets onPauseCalled. The engine is toggled and the flag flipped either way, but the
     * icon is chosen by isResume rather than by the flag.
     */
    override fun resumePause(uiHandler: ZPlatformOnDetailUIHandler?, isResume: Boolean) {
        onPauseCalled = !isResume
        ttsUtil?.playPauseResume()
        textToSpeechIsPlaying = !textToSpeechIsPlaying
        playButtonIconView?.let { viewData ->
            val (text, icon) = if (isResume) {
                DeskCommonUtil.getInstance().getString(
                    context,
                    R.string.DeskPortal_Accessibility_Pause
                ) to DeskCommonUtil.getInstance()
                    .getDrawable(context, R.drawable.ic_play_one)
            } else {
                DeskCommonUtil.getInstance().getString(
                    context,
                    R.string.DeskPortal_Accessibility_Play
                ) to DeskCommonUtil.getInstance().getDrawable(
                    context,
                    R.drawable.ic_baseline_play_arrow_24
                )
            }
            viewData.setBasicAccessibilityData(
                text
            )
            viewData.setImageData(placeHolderIcon = icon)
            uiHandler?.updateSegmentItemUI(
                ZPlatformUIProtoConstants.ZPSegmentType.container,
                viewData
            )
        }
    }

    /**
     * y is scaled by screen density into pixels and added to the web view's top offset. Example: y
     * 300, density 2.0 and offset 200 give 800; on a 1600-pixel screen the half is 800, so 800 is
     * not past it and the view scrolls to the top.
     */
    override fun scroll(uiHandler: ZPlatformOnDetailUIHandler?, y: Int) {
        val viewOffset = (y * context.getResources().getDisplayMetrics().density).toInt()
        val totalViewOffsetFromTop = webViewOffsetTop + viewOffset
        // Keep the line being read around the middle of the screen
        if (totalViewOffsetFromTop > deviceScreenHeight / 2) {
            // Skips the scroll when the line has not moved, avoiding repeated animated scrolls.
            if (currentReadingLineOffset != webViewOffsetTop + viewOffset) {
                currentReadingLineOffset = webViewOffsetTop + viewOffset
                // scrollview's key is dereferenced with !!, so scroll must only be called after
                // the scroll view has been bound.
                uiHandler?.scrollTo(
                    0,
                    webViewOffsetTop + viewOffset - deviceScreenHeight / 2,
                    true,
                    scrollview?.key!!
                )
            }
        } else {
            // Lines in the upper half keep the view at the top.
            uiHandler?.scrollTo(0, 0, true, scrollview?.key!!)
        }
    }

    /**
     * Installs the highlight callback on the speech engine, using mode 0.
     */
    override fun setHighLightListener(uiHandler: ZPlatformOnDetailUIHandler?) {
        ttsUtil?.setHighLightListener(SearchHighlightLambda(
            this,
            uiHandler,
            0
        ))
    }

    /**
     * Acts only when speech is playing or isPlayCheck forces it: toggles the engine and UI, and
     * persistIsPlaying then forces the flag back to true.
     */
    override fun togglePlayAndPause(
        isPlayCheck: Boolean,
        persistIsPlaying: Boolean,
        uiHandler: ZPlatformOnDetailUIHandler?
    ) {
        if (textToSpeechIsPlaying || isPlayCheck) {
            ttsUtil?.playPauseResume()
            pauseAndPlayToggleLogic(uiHandler)
            if (persistIsPlaying) textToSpeechIsPlaying = true
        }
    }
}
