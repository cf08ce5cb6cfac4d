/*
 * Predicate that casts each key to String and returns true only when the held Bundle lacks that
 * key.
 */
package ui.navigation

import android.os.Bundle

class ArgumentKeyFilter<T>(@JvmField val mode: Int, @JvmField val args: Bundle) : (T) -> Boolean {

    override fun invoke(key: T): Boolean {
        when (mode) {
            0 -> return !args.containsKey(key as String)
            else -> return !args.containsKey(key as String)
        }
    }
}
