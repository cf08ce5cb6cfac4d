/*
 * Runs a no-argument action that calls b() on j when h is 0 and k() for any other h, then
 * dismisses the overlay controller i.
 */
package androidx.compose.foundation.text.selection

import controls.OverlayController
import handles.HandleComposables
import kotlin.jvm.internal.Lambda

class g0_2(
    @JvmField val i: OverlayController?,
    @JvmField val j: d0_2,
    @JvmField val h: Int,
) : Function0<Unit>,
    Lambda<Unit>(0) {


    override fun invoke() {
        when (h) {
            0 -> {
                j.b()
                HandleComposables.dismiss(i)

            }

            else -> {
                j.k()
                HandleComposables.dismiss(i)

            }
        }
    }

}
