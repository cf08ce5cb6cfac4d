package combinator

import D0.ElementBase
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils

/**
 * Single element: fold applies operation once to itself, all tests only itself, and and delegates
 * to ChatAdapterUtils.combineFilters.
 */
class LeafElement(function: (Any?) -> Any?, val body: (Any?, Any?, Any?) -> Any?) :
    ElementBase(function), Element {

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        return operation(initial, this)
    }

    override fun and(other: Modifier2): Modifier2 {
        return ChatAdapterUtils.combineFilters(this, other)
    }

    override fun all(predicate: (Element) -> Boolean) = predicate(this)
}
