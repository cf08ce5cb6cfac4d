/*
 * Produces an id from the registrar's counter, consuming values until one is not zero. Every
 * binding that reaches the same counter draws from one shared sequence.
 */
package app.ui.core

import kotlin.jvm.internal.Lambda

/**
 * Hands out the next non-zero id from the registrar's counter.
 */
class BackgroundBinding(
    @JvmField val registrar: androidx.compose.foundation.text.selection.i0_2,
    @JvmField val variant: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                val counter = (registrar as androidx.compose.foundation.text.selection.k0_2).d
                var id = counter.getAndIncrement()
                // With the counter at 0, the first draw returns 0 and moves the counter to 1. The
                // loop then returns 1 and leaves the counter at 2.
                while (id == 0L) {
                    id = counter.getAndIncrement()
                }
                return id
            }
            else -> {
                val counter = (registrar as androidx.compose.foundation.text.selection.k0_2).d
                var id = counter.getAndIncrement()
                while (id == 0L) {
                    id = counter.getAndIncrement()
                }
                return id
            }
        }
    }
}
