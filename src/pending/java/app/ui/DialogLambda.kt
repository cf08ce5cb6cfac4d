/*
 * Dialog callbacks on a shared owner, where the argument is only type-checked by a cast. Kind 0
 * shows the owner and returns D0.f0_2 built from it. Other kinds call onDismissRequest only when
 * the owner's properties allow dismissing on back press.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class DialogLambda(
    val owner: Canvas2,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                p1 as W.L_2
                owner.show()
                return D0.f0_2(this.owner, 5)
            }
            else -> {
                p1 as e.C_2
                if (this.owner.properties.dismissOnBackPress) {
                    this.owner.onDismissRequest.invoke()
                }
                return Unit
            }
        }
    }
}
