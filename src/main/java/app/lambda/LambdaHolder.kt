/*
 * Stores a no-argument function as Lambda; any other function object fails the cast.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class LambdaHolder(function: () -> Any?) {
	@JvmField
	val function: Lambda<*> = function as Lambda<*>
}
