/*
 * A closed set of query requests, each tagged with a session id and a message id. Only
 * GetArticleDetail carries extra data, a map of query values. Callers can handle the three cases
 * with an exhaustive when.
 */
package com.zoho.desk.conversation.chat

sealed class ZDChatQuery(
    open var sessionId: String,
    open var messageId: String
) {

    data class GetArticleDetail(
        override var sessionId: String,
        override var messageId: String,
        var queryData: HashMap<String, Any>
    ) : ZDChatQuery(sessionId, messageId)

    data class SalesIqConfig(
        override var sessionId: String,
        override var messageId: String
    ) : ZDChatQuery(sessionId, messageId)

    data class ZDValidInputQuery(
        override var sessionId: String,
        override var messageId: String
    ) : ZDChatQuery(sessionId, messageId)
}
