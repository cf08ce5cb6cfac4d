/*
 * Wraps a chat Message in one of a closed set of row variants so that code can branch on the
 * variant with a when expression. Every variant is a data class holding the message plus isTop and
 * isBottom flags, and its toString prints only those three values. The base class also carries
 * three mutable display flags and SyncMessage adds a counter. None of these four are constructor
 * properties, so they must be set after each instance is created and are ignored by equality.
 */
package com.zoho.desk.conversation.chat

import com.zoho.desk.conversation.pojo.Message

/**
 * Because the class is sealed and every variant is nested here, a when over NewChatModel can be
 * exhaustive without an else branch. Adding a variant makes such exhaustive whens fail to compile
 * until they handle it. The open constructor properties are overridden by each variant, so reads
 * and writes go through the variant's own fields.
 */
sealed class NewChatModel(open var message: Message, open var isTop : Boolean,  open var isBottom  : Boolean) {

    data class LayoutOutMessage(override var message: Message, override var isTop : Boolean = false,override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        /**
         * Prints only the constructor values, so the display flags declared in the base body never
         * appear in log output.
         */
        override fun toString(): String {
            return "LayoutOutMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }
    data class OutMessage(override var message: Message, override var isTop : Boolean = false,override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "OutMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    /**
     * isTop and isBottom default to false, so TextOutMessage(msg) has neither flag set. The
     * generated copy(isTop = true) returns a new instance that shares the same Message reference,
     * because copy is shallow.
     */
    data class TextOutMessage(override var message: Message, override var isTop : Boolean = false, override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom)  {
        override fun toString(): String {
            return "TextOutMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    data class TextSingleArticleOutMessage(override var message: Message, override var isTop : Boolean = false,override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "TextSingleArticleOutMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    /**
     * The generated equals and hashCode use only message, isTop and isBottom. Two ActionMessage
     * values with the same message and flags compare equal even if only one has isClickable set to
     * true.
     */
    data class ActionMessage(override var message: Message, override var isTop : Boolean = false,override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "ActionMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }
    data class SubmitTicketOutMessage(override var message: Message, override var isTop : Boolean = false,override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "SubmitTicketOutMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    data class OutListMessage(override var message: Message, override var isTop : Boolean = false, override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "OutListMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }
    data class OutCarouselMessage(override var message: Message, override var isTop : Boolean = false, override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "OutCarouselMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }


    /**
     * Each variant has the same constructor shape and differs from the others only by its type,
     * which is what a when over the sealed class matches on.
     */
    data class OutAttachmentMessage(override var message: Message, override var isTop : Boolean = false, override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "OutAttachmentMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    data class OutOtherAttachmentMessage(override var message: Message, override var isTop : Boolean = false,  override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom)  {
        override fun toString(): String {
            return "OutOtherAttachmentMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    data class InFileAttachmentMessage(override var message: Message,   override var isTop : Boolean = false,override var isBottom  : Boolean = false) : NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "InFileAttachmentMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    data class InAudioAttachmentMessage(override var message: Message, override var isTop : Boolean = false,  override var isBottom  : Boolean = false) : NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "InAudioAttachmentMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    data class InCardMessage (override var message: Message, override var isTop : Boolean = false,   override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "InCardMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    /**
     * Like every variant, InMessage(msg) == InMessage(msg) is true, while InMessage(msg) ==
     * OutMessage(msg) is false because data-class equality also compares the concrete class.
     */
    data class InMessage (override var message: Message, override var isTop : Boolean = false,  override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "InMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    data class InfoMessage (override var message: Message, override var isTop : Boolean = false, override var isBottom  : Boolean = false): NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "InfoMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }

    data class SyncMessage (override var message: Message,  override var isTop : Boolean = false,override var isBottom  : Boolean = false) : NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "SyncMessage(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
        /**
         * Declared in the body rather than the constructor, so syncCount is left out of equals,
         * hashCode, toString and copy. A copied SyncMessage starts again at 0L.
         */
        var syncCount = 0L
    }

    /**
     * Space still needs a Message, so a placeholder row must be built from one like any other
     * variant.
     */
    data class Space(override var message: Message, override var isTop : Boolean = false,override var isBottom  : Boolean = false) : NewChatModel(message, isTop, isBottom) {
        override fun toString(): String {
            return "Space(" +
                    "message=$message, isTop=$isTop, isBottom=$isBottom)"
        }
    }


    /**
     * These three flags default to false and sit outside every variant's constructor. Calling copy
     * on a variant resets them to false, so they have to be set again on the new instance.
     * Equality checks also ignore them, so two rows that differ only in these flags compare equal.
     */
    var isCanShowDate = false
    var isCanShowActor = false
    var isClickable = false
}
