/*
 * Bridges JavaScript in a web view to Kotlin: each method is exposed through JavascriptInterface
 * and forwards its arguments unchanged to the matching callback on binder.
 */
package com.zoho.desk.asap.common.databinders

import android.webkit.JavascriptInterface

class DetailLayoutHolder(val binder: ZDPortalWebViewBinder) {

    @JavascriptInterface
    fun onContentLoaded() {
        binder.onContentLoadedCallback.invoke()
    }
    @JavascriptInterface
    fun onPlainTextFetched(content: String, html: String) {
        binder.plainTextCallback(content, html)
    }
    @JavascriptInterface
    fun onContentChangeAfterTagRemoval(content: String) {
        binder.onContentChangeAfterTagRemoval(content)
    }

    /**
     * Takes two counts for the current search, one of them case-sensitive, and passes both to
     * binder.totalWordCount in that order.
     */
    @JavascriptInterface
    fun totalWordCount(searchCount: Int,caseSensitiveSearchCount:Int) {
        binder.totalWordCount.invoke(searchCount,caseSensitiveSearchCount)
    }

    /**
     * Sends a match's index, the current index and the html to binder.corrdinates, without
     * checking them.
     */
    @JavascriptInterface
    fun wordCoordinates(index: Int,currentIndex:Int,html:String) {
        binder.corrdinates.invoke(index,currentIndex,html)
    }
}
