/*
 * Zero-argument factory chosen by kind: uuidFactory returns a fresh random UUID string on each
 * call, and the other two instances return null.
 */
package app.compose2

import java.util.UUID

class UuidFactory private constructor(private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> UUID.randomUUID().toString()
        1 -> null
        else -> null
    }

    companion object {
        val uuidFactory = UuidFactory(0)
        val nullFactory = UuidFactory(1)
        val defaultFactory = UuidFactory(2)
    }
}
