/*
 * Each iterator() call makes a fresh ListQueue from builder, countableFactory, null and
 * keyFactory.
 */
package app.crypto.keys

class EntryIterable(
    @JvmField val builder: GroupTable,
    @JvmField val countableFactory: Int,
    notifyCallback: GroupNotifyCallback,
    @JvmField val keyFactory: ComposerUtils
) : Iterable<Any?> {

    override fun iterator(): Iterator<Any?> {
        return ListQueue(builder, countableFactory, null, keyFactory)
    }
}
