/*
 * Callbacks that keep a PopupLayout in step with its parent. Kind 0 passes on the parent
 * coordinates, and kind 1 stores a new content size before calling updatePosition. Other kinds run
 * a function on the view's handler thread.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import kotlin.jvm.internal.Lambda

class PopupPositionLambda(
    val popupLayout: PopupLayout,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val parentCoordinates = (p1 as androidx.compose.ui.layout.s_2).C()
                // C() must return non-null here, because !! throws on null.
                this.popupLayout.updateParentCoordinates(parentCoordinates!!)
                return Unit
            }
            1 -> {
                val size = U0.j_2((p1 as U0.j_2).a)
                this.popupLayout.setPopupContentSize_fhxjrPA(size)
                this.popupLayout.updatePosition()
                return Unit
            }
            else -> {
                val function = p1 as Function0<*>
                val view: View = this.popupLayout
                val handler: Handler? = view.getHandler()
                // Runs inline when already on the handler's looper. With no handler and no looper
                // on the current thread, both sides are null, so it also runs inline. With no
                // handler on a thread that has a looper, the null-safe post does nothing.
                if (handler?.getLooper() == Looper.myLooper()) {
                    function.invoke()
                } else {
                    view.getHandler()?.post(D0.B_2(function, 1))
                }
                return Unit
            }
        }
    }
}
