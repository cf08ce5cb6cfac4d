/*
 * Walks a map's keys as a linked chain: each key maps to a HashNode whose next field names the
 * following key, starting from the constructor's key and stopping after map.size keys.
 */
package app.persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

class PersistentMapIterator : Iterator<Any?> {
    @JvmField
    var index = 0
    @JvmField
    var nextKey: Any?
    @JvmField
    val map: Map<Any?, Any?>

    constructor(nextKey: Any?, map: Map<Any?, Any?>) {
        this.map = map
        this.nextKey = nextKey
    }

    /**
     * Counts keys returned, not links followed, so even a cyclic chain ends.
     */
    override fun hasNext(): Boolean = index < map.size

    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val key = nextKey
        index++
        val node = (map[key] ?: throw ConcurrentModificationException(
            "Hash code of an element (" + key
                    + ") has changed after it was added to the persistent set."
        )) as HashNode
        nextKey = node.next
        return key
    }
}
