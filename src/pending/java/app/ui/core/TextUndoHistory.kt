/*
 * Keeps a newest-first chain of text edits linked through primary, each holding its value in
 * secondary. The chain is trimmed once the summed text length passes maxLength characters.
 */
package app.ui.core

import app.chat.ChatCallbackHandler

class TextUndoHistory {
    val maxLength = 100_000
    var head: ChatCallbackHandler? = null
    var tail: ChatCallbackHandler? = null
    var size = 0
    var lastTime = null as java.lang.Long?
    var pendingMerge = false

    fun recordEdit(value: androidx.compose.ui.text.input.D_2): Unit {
        pendingMerge = false
        // An identical value is ignored. A value with the same text replaces the head's value
        // without a new entry or a size change.
        if (value == head?.secondary as androidx.compose.ui.text.input.D_2?) {
            return
        }

        val text = value.a.a
        val headText = (head?.secondary as androidx.compose.ui.text.input.D_2?)?.a?.a
        if (text == headText) {
            head?.secondary = value
            return
        }

        head = ChatCallbackHandler(11, head, value)
        tail = null
        size += value.a.a.length
        // Only the single oldest entry is cut per call, so size may stay above maxLength, and a
        // lone entry is never cut.
        if (size <= maxLength) {
            return
        }

        val newest = head

        if ((newest?.primary as ChatCallbackHandler?) == null) {
            return
        }

        // Walk to the second-oldest entry and cut the oldest one off
        var next = newest
        while (true) {
            val following = next?.primary as ChatCallbackHandler?
            val afterFollowing = following?.primary as ChatCallbackHandler?
            if (afterFollowing == null) {
                break
            }

            next = next?.primary as ChatCallbackHandler?
        }

        if (next == null) {
            return
        }

        val oldest = next.primary as ChatCallbackHandler?
        size -= (oldest?.secondary as androidx.compose.ui.text.input.D_2?)?.a?.a?.length ?: 0
        next.primary = null
        return
    }
}
