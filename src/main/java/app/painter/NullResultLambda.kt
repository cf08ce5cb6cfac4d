/*
 * A zero-argument function object whose every call returns null.
 */
package app.painter

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object NullResultLambda : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = null
}
