/*
 * Maps any Context to an empty list; one shared instance with arity one is kept in the companion.
 */
package app.datastore

import android.content.Context
import kotlin.jvm.internal.Lambda

class EmptyContextListFunction(arity: Int) : Lambda<List<Any?>>(arity),
	(Context) -> List<Any?> {
	override fun invoke(p1: Context): List<Any?> = emptyList()

	companion object {
		@JvmField
		val emptyListFunction: EmptyContextListFunction = EmptyContextListFunction(1)
	}
}
