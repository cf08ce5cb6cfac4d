/*
 * Supplies two callbacks over the DragController's current item provider, and caseId picks which
 * one runs. One maps an item key to its index; the other checks an index and launches a scroll
 * coroutine.
 */
package app.scroll

import kotlinx.coroutines.launch

public class ScrollIndexLambda(
    public val owner: DragController,
    public val caseId: Int,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any {
        when (caseId) {
            0 -> {
                val f: ShareFiles = owner.itemProvider.invoke() as ShareFiles
                val itemCount = f.itemCount
                var intValue = 0
                while (intValue < itemCount) {
                    // Scans linearly by key equality. With keys [a, b, c], key b returns 1 and an
                    // unknown key returns -1.
                    if (f.getKey(intValue) == p1) {
                        return intValue
                    }
                    intValue++
                }
                return -1
            }
            else -> {
                val i: Int = (p1 as Number).toInt()
                val f: ShareFiles = owner.itemProvider.invoke() as ShareFiles
                // Rejects indices outside [0, itemCount), so with 5 items index 5 throws. The
                // scroll runs in a launched coroutine, and true is returned without waiting for
                // it.
                if (i < 0 || i >= f.itemCount) {
                    val s: String = "Can't scroll to index $i, it is out of bounds [0, ${f.itemCount})"
                    throw IllegalArgumentException(s.toString())
                }
                owner.coroutineScope().launch(block = ContactByEmailResponseHandler(owner, i, null))
                return java.lang.Boolean.TRUE
            }
        }
    }
}
