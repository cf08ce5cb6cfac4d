/*
 * Receives callbacks from the article web view's search and highlight calls and turns them into UI
 * updates on the shared TextToSpeechImpl. The branch fixed at construction decides how the two
 * untyped arguments are read, and a value of another type makes the cast throw. Branch 0 starts
 * sentence highlighting, while the others take a match count and a scroll offset, scroll the
 * detail screen and refresh the "current / total" label from inArticleCurrentHighlightedIndex.
 * TtsArticleCoroutine uses branch 4, which falls to the else branch.
 */
package com.zoho.desk.asap.common.utils

import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SearchHighlightLambda(
    private val tts: TextToSpeechImpl,
    private val detailHandler: ZPlatformOnDetailUIHandler?,
    private val branch: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (branch) {
            0 -> {
                val text = p1 as String
                val boolean = p2 as Boolean
                // Highlight the sentence on the main dispatcher
                CoroutineScope(Dispatchers.Main).launch(
                    block = HighlightTextCoroutine(
                        tts,
                        text,
                        boolean,
                        detailHandler)
                )
            }
            // Only scrolls and relabels, leaving inArticleTotalFoundWordsCount as it was, unlike
            // the later branches. With index 2 and count 5 the label reads 2 / 5, while a count of
            // 0 always shows 0 / 0.
            1 -> {
                val wordCount = p1 as Int
                val scrollYPosition = p2 as Int
                detailHandler?.let { handler ->
                    tts.scroll(handler, scrollYPosition)
                }
                tts.inArticleTotalWordCountLabelView?.let { label ->
                    label.setData("${if (wordCount != 0) tts.inArticleCurrentHighlightedIndex else 0} / $wordCount")
                    detailHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, label)
                }
            }
            // Records the match count and relabels without scrolling; the offset is cast only to
            // check its type.
            2 -> {
                val wordCount = p1 as Int
                p2 as Int
                tts.inArticleTotalFoundWordsCount = wordCount
                tts.inArticleTotalWordCountLabelView?.let { label ->
                    if (wordCount == 0) {
                        // With no matches the counter goes back to 1, so the next search starts at
                        // the first match; this reset happens only while the label view exists.
                        tts.inArticleCurrentHighlightedIndex = 1
                    }
                    val wordIndex = if (wordCount != 0) tts.inArticleCurrentHighlightedIndex else 0
                    label.setData("$wordIndex / $wordCount")
                    detailHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, label)
                }
            }
            // Works like branch 2 but also moves the view: no matches scroll the article scroll
            // view back to the top, otherwise the detail screen scrolls to the given offset.
            3 -> {
                val wordCount = p1 as Int
                val scrollYPosition = p2 as Int
                tts.inArticleTotalFoundWordsCount = wordCount
                tts.inArticleTotalWordCountLabelView?.let { label ->
                    if (wordCount == 0) {
                        tts.inArticleCurrentHighlightedIndex = 1
                        tts.scrollview?.let { scrollView ->
                            scrollView.key?.let { key ->
                                detailHandler?.scrollTo(0, 0, true, key)
                            }
                        }
                    } else {
                        detailHandler?.let { handler ->
                            tts.scroll(handler, scrollYPosition)
                        }
                    }
                    label.setData("${if (wordCount != 0) tts.inArticleCurrentHighlightedIndex else 0} / $wordCount")
                    detailHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, label)
                }
            }
            else -> {
                // Takes the same steps as branch 3 and is reached for any branch value other than
                // 0 to 3.
                val wordCount = p1 as Int
                val scrollYPosition = p2 as Int
                tts.inArticleTotalFoundWordsCount = wordCount
                tts.inArticleTotalWordCountLabelView?.let { label ->
                    if (wordCount == 0) {
                        tts.inArticleCurrentHighlightedIndex = 1
                        tts.scrollview?.let { scrollView ->
                            scrollView.key?.let { key ->
                                detailHandler?.scrollTo(0, 0, true, key)
                            }
                        }
                    } else {
                        detailHandler?.let { handler ->
                            tts.scroll(handler, scrollYPosition)
                        }
                    }
                    label.setData("${if (wordCount != 0) tts.inArticleCurrentHighlightedIndex else 0} / $wordCount")
                    detailHandler?.updateSegmentItemUI(ZPlatformUIProtoConstants.ZPSegmentType.container, label)
                }
            }
        }
    }
}
