/*
 * Declares the contract for text-to-speech playback and in-article word search on an article
 * detail view. Implementers keep the platform view handles, the HTML text with tags removed,
 * reading offsets, search match counts and playback flags as mutable properties. Each operation
 * takes a ZPlatformOnDetailUIHandler, which may be null, to act on the screen. The interface fixes
 * no call order between these operations.
 */
package com.zoho.desk.asap.common.utils

import kotlinx.coroutines.Job

import com.zoho.desk.asap.common.databinders.ZDPortalWebViewBinder
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler

import java.util.ArrayList

internal interface TextToSpeechInterface {
    var articleWebViewBinder: ZDPortalWebViewBinder?
    var inArticleView: ZPlatformViewData?
    var webView: ZPlatformViewData?
    var scrollview: ZPlatformViewData?
    var textToSpeechIsAvailableForDetail: Boolean
    var isInArticleSearchAvailable: Boolean
    var inArticleSearchView: ZPlatformViewData?
    var listenButtonView: ZPlatformViewData?
    var speechRateButtonView: ZPlatformViewData?
    var playButtonView: ZPlatformViewData?
    var playButtonIconView: ZPlatformViewData?
    var inArticleTotalWordCountLabelView: ZPlatformViewData?
    var buttonContentWrapperView: ZPlatformViewData?
    var onPauseCalled: Boolean
    var currentTagRemovedHtml: String
    var initialTagRemovedHtmlContent: String
    var currentReadingLineOffset: Int
    var webViewOffsetTop: Int
    var deviceScreenHeight: Int
    var keySearcher: Boolean
    var listenButtonDisplayed: Boolean
    var ttsUtil: ZDPTextToSpeechUtil?
    var inArticleCurrentHighlightedIndex: Int
    var inArticleTotalFoundWordsCount: Int
    var isTextToSpeechAvailable: Boolean
    /**
     * Typed as the imported java.util.ArrayList, so implementers must declare this exact mutable
     * list type.
     */
    var speechRates: ArrayList<SpeechRate>
    var textToSpeechIsPlaying: Boolean
    var speechRate: String
    /**
     * A kotlinx coroutines Job, nullable so that an implementer need not hold one.
     */
    var speechRateJob: Job?
    var theme: Boolean
    var inArticleSearchedText: String
    var played: Boolean
    var ttsState: Boolean

    fun scroll(uiHandler:ZPlatformOnDetailUIHandler?, y:Int)

    fun init(uiHandler: ZPlatformOnDetailUIHandler?, title: String)

    fun bindTextToSpeechItems(uiHandler: ZPlatformOnDetailUIHandler?, items: ArrayList<ZPlatformViewData>)

    fun onTextChange(uiHandler: ZPlatformOnDetailUIHandler?, changedText: String?)

    fun textToSpeechInitialStage(uiHandler: ZPlatformOnDetailUIHandler?)

    fun setHighLightListener(uiHandler: ZPlatformOnDetailUIHandler?)

    fun resumePause(uiHandler: ZPlatformOnDetailUIHandler?, isResume: Boolean)

    /**
     * Only the two flags have defaults and uiHandler comes after them, so a caller that omits a
     * flag must pass uiHandler as a named argument.
     */
    fun togglePlayAndPause(isPlayCheck: Boolean = false, persistIsPlaying: Boolean = false, uiHandler: ZPlatformOnDetailUIHandler?)

    fun onWebContentLoaded(uiHandler: ZPlatformOnDetailUIHandler?)

    fun inArticleHighlight(uiHandler: ZPlatformOnDetailUIHandler?)

    fun inArticleState(uiHandler: ZPlatformOnDetailUIHandler?)

    fun onAction(actionKey: String, uiHandler: ZPlatformOnDetailUIHandler?)

    fun localeChanged(uiHandler: ZPlatformOnDetailUIHandler?)

    fun resetContent(uiHandler: ZPlatformOnDetailUIHandler?)

    fun listenButtonState(uiHandler: ZPlatformOnDetailUIHandler?)

    fun togglePlayAndPauseWithJob(uiHandler: ZPlatformOnDetailUIHandler?)
}
