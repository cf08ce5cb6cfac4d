/*
 * Reads an article aloud with Android's TextToSpeech. The title is queued first under utterance id
 * "title", then the body is cut into 3500-character chunks whose utterance ids are their list
 * indices, and each finished chunk queues the next from onDone. onRangeStart passes the word being
 * spoken to the highlight listener and records how far into the whole body reading has got. When
 * playback stops mid-chunk, onStop trims contentToSpeech to the unread text so the next
 * playPauseResume continues from there. initialiseTTS must run before any playback.
 */
package com.zoho.desk.asap.common.utils

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.TextToSpeech.OnInitListener
import android.speech.tts.UtteranceProgressListener
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import java.util.ArrayList

class ZDPTextToSpeechUtil : UtteranceProgressListener(), OnInitListener {

    private var tts: TextToSpeech? = null
    var title: String? = null
    var contentToSpeech: String? = null
    private var context: Context? = null
    private var fileName: String? = null
    private var status = 0
    private var sentencesList = ArrayList<String>()
    /**
     * Index of the chunk that the last range event came from; onStop trims text only when the
     * stopped utterance matches it.
     */
    private var utter = 0
    /**
     * Character offset into the whole body at the end of the last spoken range; onStop cuts
     * contentToSpeech there.
     */
    private var currentIndex = 0
    private var contentToSpeechArray = ArrayList<String>()
    private var isTitleRead = false
    var speechedWord: String? = null
    private var reset: () -> Unit = {}
    private var fileGenerated: () -> Unit = {}
    private var currentReadingIndex = 0
    /**
     * Set by each range event and cleared by onStop, so a stop before any word was spoken leaves
     * the text untouched.
     */
    private var rangeFlag = false
    private var highLightListener: (String, Boolean) -> Unit = { _, _ -> }
    private var size = 0


    override fun onDone(utteranceId: String?) {
        if (utteranceId == "title") {
            isTitleRead = true
            // With no body queued, finishing the title ends playback.
            if (contentToSpeechArray.isEmpty())
                reset.invoke()
        } else if (utteranceId != null && utteranceId.contains("textToAudio")) {
            if ("textToAudio_${size-1}" == utteranceId) {
                fileGenerated.invoke()
            }
        } else {
            highLightListener.invoke(speechedWord ?: "", false)
            // Chunk ids are list indices, so the last index means the body is finished.
            if (contentToSpeechArray.size - 1 == utteranceId?.toInt())
                reset.invoke()
            if (contentToSpeechArray.size > utteranceId!!.toInt()) {
                // The next chunk's index doubles as its utterance id, so its own onDone and range
                // events can locate it.
                currentReadingIndex += 1
                val params = hashMapOf(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID to currentReadingIndex.toString())

                tts?.speak(contentToSpeechArray[currentReadingIndex], TextToSpeech.QUEUE_ADD, params)
            }
        }

    }

    override fun onError(utteranceId: String?) {
        currentIndex = utteranceId?.toIntOrNull() ?: currentIndex
        if (utteranceId != null) {
            // Clears the highlighted word so nothing stays marked after a failure.
            highLightListener.invoke(speechedWord ?: "", false)
        }
    }

    override fun onError(utteranceId: String?, errorCode: Int) {
        super.onError(utteranceId, errorCode)
        currentIndex = utteranceId?.toIntOrNull() ?: currentIndex
        if (utteranceId != null) {
            highLightListener.invoke(speechedWord ?: "", false)
        }
    }


    fun changeSpeechRate(rate: Float, isPlaying: Boolean) {

        tts?.setSpeechRate(rate)
    }

    fun initialiseTTS(c: Context, name: String) {
        context = c
        fileName = name
        try {
            // The engine initialises asynchronously and reports its result through onInit.
            tts = TextToSpeech(c, this, "com.google.android.tts")
        } catch (e: Exception) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("text to speech engine is not available")
        }
        // If construction threw, tts stays null and every later call on it is skipped through the
        // safe calls.
        tts?.setOnUtteranceProgressListener(this)
    }


    override fun onInit(i: Int) {
        status = i
    }

    /**
     * Cuts purely by length, possibly mid-word: 8000 characters with length 3500 give 3500, 3500
     * and 1000; an empty string gives an empty list.
     */
    private fun splitStringIntoSegments(longString: String, segmentLength: Int): List<String> {
        val segments = mutableListOf<String>()
        var startIndex = 0
        while (startIndex < longString.length) {
            val endIndex = minOf(startIndex + segmentLength, longString.length)
            val segment = longString.substring(startIndex, endIndex)
            segments.add(segment)
            startIndex = endIndex
        }
        return segments
    }


    private fun playArticleDetailContent() {
        // The title is spoken once until reset() clears isTitleRead.
        if (!isTitleRead) {
            val params = hashMapOf(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID to "title")
            tts?.speak(title, TextToSpeech.QUEUE_ADD, params)
        }
        currentReadingIndex = 0
        contentToSpeech?.let { data->
            val splitList = splitStringIntoSegments(data,3500)
            splitList?.let { list->
                contentToSpeechArray.addAll(list)
            }
        }
        // Only the first chunk is queued here, after the title; each later one is queued from
        // onDone.
        if (contentToSpeechArray.size > 0) {
            val params = hashMapOf(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID to currentReadingIndex.toString())
            tts?.speak(contentToSpeechArray[currentReadingIndex], TextToSpeech.QUEUE_ADD, params)
        }
    }

    override fun onStart(utteranceId: String?) {

    }

    override fun onRangeStart(utteranceId: String?, start: Int, end: Int, frame: Int) {
        if (utteranceId != "title") {
            utter = utteranceId?.toInt() ?: 0
            // The first call clears the previous word's highlight, the second marks the new one.
            highLightListener.invoke(speechedWord ?: "", false)
            highLightListener.invoke(contentToSpeechArray[utteranceId?.toInt() ?: 0].substring(start, end), true)
            speechedWord = contentToSpeechArray[utteranceId?.toInt() ?: 0].substring(start, end)
            // Adds the lengths of all earlier chunks to end: with 3500-character chunks, chunk 2
            // and end 10 give 7010.
            currentIndex = if (utteranceId?.toInt() == 0) {
                end
            } else {
                val flag = utteranceId?.toInt() ?: 0
                var count = 0
                val newList: MutableList<String> = java.util.ArrayList<String>()
                for (language in contentToSpeechArray) {
                    if (count < flag) {
                        newList.add(language)
                    } else {
                        break
                    }
                    count++
                }
                newList.joinToString("").length+end
            }
        }
        rangeFlag = true
    }

    override fun onStop(utteranceId: String?, interrupted: Boolean) {
        if(rangeFlag) {
            if(utteranceId != "title") {
                if(utteranceId != null && utter.equals(utteranceId.toInt())) {
                    // The next play rebuilds chunks from the trimmed text; a currentIndex of 7010
                    // keeps the text from index 7011 onward.
                    contentToSpeechArray.clear()
                    // Keep only the text not yet read so playback resumes from there
                    contentToSpeech = contentToSpeech?.let { text -> text.substring(currentIndex.let { if (it > 0) minOf(it + 1, text.length) else it }) }?.trim()
                }
            }
            rangeFlag = false
        }
    }

    fun playPauseResume() {
        // Stopping triggers onStop, which saves the position for the next call.
        if (tts?.isSpeaking == true) {
            tts?.stop()
        } else {
            playArticleDetailContent()
        }
    }

    fun reset() {
        // contentToSpeech is not restored, so any text already trimmed by a stop stays trimmed.
        isTitleRead = false
        contentToSpeechArray.clear()
        tts?.stop()
        highLightListener.invoke(speechedWord ?: "", false)
    }

    fun resetContent(listener: () -> Unit) {
        reset = listener
    }

    fun setHighLightListener(listener: (String, Boolean) -> Unit) {
        highLightListener = listener
    }

    fun stop() {
        tts?.stop()
    }

    fun stopAndRelease() {
        // After shutdown the engine cannot speak again until initialiseTTS creates a new one.
        tts?.shutdown()
    }


}
