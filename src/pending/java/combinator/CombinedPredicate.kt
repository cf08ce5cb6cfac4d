/*
 * Joins two Modifier2 values into one. fold visits left before right, all needs both sides to
 * pass, and and delegates to ChatAdapterUtils.combineFilters. Equality and hash cover the ordered
 * pair, so swapping the sides gives an unequal value.
 */
package combinator

import W.ArgumentCheckUtil
import com.zoho.desk.conversation.chat.adapter.ChatAdapterUtils

class CombinedPredicate(val left: Modifier2, val right: Modifier2) : Modifier2 {

    override fun equals(other: Any?): Boolean {
        if (other is CombinedPredicate) {
            var k1 = other
            var a = k1.left
            if (left == a) {
                if (right == k1.right) {
                    return true
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var hashCode = left.hashCode()
        // The hash is the left hash plus 31 times the right hash.
        return right.hashCode() * 31 + hashCode
    }

    override fun and(other: Modifier2): Modifier2 {
        return ChatAdapterUtils.combineFilters(this, other)
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R {
        var partial = left.fold(initial, operation)
        return right.fold(partial, operation)
    }

    override fun all(predicate: (Element) -> Boolean): Boolean {
        return left.all(predicate) && right.all(predicate)
    }

    override fun toString(): String {
        // Folds all elements left to right through JOINER into comma-separated text.
        return ArgumentCheckUtil.appendAndClose(StringBuilder("["), fold("", JOINER), ']').toString()
    }
}
