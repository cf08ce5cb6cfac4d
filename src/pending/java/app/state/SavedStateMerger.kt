/*
 * Merges a ChipStyle's base values with each active entry's registry snapshot: an empty snapshot
 * deletes that entry's key and a non-empty one replaces it. A fully empty result becomes null, and
 * passThrough returns its second argument unchanged.
 */
package app.state

class SavedStateMerger private constructor(private val kind: Int) : Function2<ContinuationContext<*>, Any?, Any?> {

    override fun invoke(p1: ContinuationContext<*>, p2: Any?): Any? = when (kind) {
        0 -> {
            val style = p2 as ChipStyle
            val merged = style.values.toMutableMap()
            for (entry in style.entries.values) {
                if (entry.active) {
                    val saved = entry.registry.saveState()
                    if (saved.isEmpty()) {
                        merged.remove(entry.key)
                    } else {
                        merged[entry.key] = saved
                    }
                }
            }
            if (merged.isEmpty()) null else merged
        }
        else -> p2
    }

    companion object {
        val mergeSavedState = SavedStateMerger(0)
        val passThrough = SavedStateMerger(1)
    }
}
