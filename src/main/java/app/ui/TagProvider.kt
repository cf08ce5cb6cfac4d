/*
 * Three shared zero-argument function objects supply tags: kind 1 returns the fixed string
 * DEFAULT_TEST_TAG, while kind 0 and every other kind return a fresh random UUID on each call.
 */
package app.ui

import java.util.UUID
import kotlin.jvm.internal.Lambda

class TagProvider(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.kind) {
            0 -> UUID.randomUUID()
            1 -> "DEFAULT_TEST_TAG"
            else -> UUID.randomUUID()
        }
    }

    companion object {
        val randomIdSource = TagProvider(0, 0)

        val defaultTagSource = TagProvider(0, 1)

        val randomIdSourceAlt = TagProvider(0, 2)
    }
}
