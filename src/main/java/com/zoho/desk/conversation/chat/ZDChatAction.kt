/*
 * Models chat conversation events as one closed type, where each variant carries the session and
 * message it concerns plus its own payload. Every variant is a data class that redeclares
 * sessionId and messageId in its constructor and passes them to the sealed base, so a receiver can
 * read both ids without knowing the variant. Because the type is sealed, a when over it can cover
 * every variant without an else branch.
 */
package com.zoho.desk.conversation.chat

import com.zoho.desk.conversation.pojo.Message

/**
 * The ids are open var so subclasses can override them. Once overridden, reads and writes go
 * through the subclass property and the base's own backing field goes unused.
 */
sealed class ZDChatAction(open var sessionId: String, open var messageId: String){
    /**
     * Redeclaring the ids in the primary constructor puts them into equals, hashCode, toString and
     * copy. Two ButtonSelection values with the same buttonId but different messageId are
     * therefore not equal.
     */
    data class ButtonSelection(
        override var sessionId: String, override var messageId: String, var buttonId: String, var selectedState: Boolean
    ): ZDChatAction(sessionId, messageId)

    data class UserInput(
        override var sessionId: String, override var messageId: String, var buttonId: String, var value:String
    ) : ZDChatAction(sessionId, messageId)

    data class OpenKB(override var sessionId: String, override var messageId: String): ZDChatAction(sessionId, messageId)
    /**
     * acceptedType is a val here, so only copy can change it, unlike the var acceptedType in
     * OnFileUpload.
     */
    data class UploadFile(override var sessionId: String, override var messageId: String, val acceptedType : String): ZDChatAction(sessionId, messageId)
    data class StopUpload(override var sessionId: String, override var messageId: String): ZDChatAction(sessionId, messageId)
    data class SubmitAction(override var sessionId: String, override var messageId: String): ZDChatAction(sessionId, messageId)
    data class ReSubmitAction(override var sessionId: String, override var messageId: String): ZDChatAction(sessionId, messageId)
    data class SyncMessage(override var sessionId: String, override var messageId: String, var from: Long): ZDChatAction(sessionId, messageId)
    /**
     * ReInit and SubmitZiaMessage hold a Message, so their data-class equality also depends on how
     * Message defines equals.
     */
    data class ReInit(override var sessionId: String, override var messageId: String, var message: Message): ZDChatAction(sessionId, messageId)
    data class MoreAssistance(override var sessionId: String, override var messageId: String, var subject: String): ZDChatAction(sessionId, messageId)
    data class RateArticle(override var sessionId: String, override var messageId: String, var rating: String): ZDChatAction(sessionId, messageId)
    data class SkipMessage(override var sessionId: String, override var messageId: String): ZDChatAction(sessionId, messageId)
    /**
     * OnTextChanged, OnFileUpload and OnSeekBarProgress identify their target by layoutId and
     * carry value as a String. ButtonSelection and OnDoubleTap use buttonId with a Boolean state
     * instead.
     */
    data class OnTextChanged(override var sessionId: String, override var messageId: String, var layoutId: String, var value: String): ZDChatAction(sessionId, messageId)
    data class DeleteFailedMessage(override var sessionId: String, override var messageId: String): ZDChatAction(sessionId, messageId)
    data class TransferChat(override var sessionId: String, override var messageId: String): ZDChatAction(sessionId, messageId)
    data class OnFileUpload(override var sessionId: String, override var messageId: String, var layoutId: String, var value: String, var acceptedType : String): ZDChatAction(sessionId, messageId)
    data class OnSeekBarProgress(override var sessionId: String, override var messageId: String, var layoutId: String, var value: String) : ZDChatAction(sessionId, messageId)
    data class SubmitZiaMessage(override var sessionId: String, override var messageId: String, var message: Message, var value: String): ZDChatAction(sessionId, messageId)
    data class OnDoubleTap(override var sessionId: String, override var messageId: String, var buttonId: String, var selectedState: Boolean): ZDChatAction(sessionId, messageId)
    data class OpenDetailView(override var sessionId: String, override var messageId: String, var type : String, var position: Int, var isClickable: Boolean): ZDChatAction(sessionId, messageId)
    data class OpenKbWithUrl(override var sessionId: String, override var messageId: String, var source: String): ZDChatAction(sessionId, messageId)
    data class CustomFlowSelection(override var sessionId: String, override var messageId: String, var flowId: String, var selectedState: Boolean): ZDChatAction(sessionId, messageId)
    data class CustomFlowSubmit(override var sessionId: String, override var messageId: String, var flowId: String, var orgId: String, var domain: String): ZDChatAction(sessionId, messageId)
}
