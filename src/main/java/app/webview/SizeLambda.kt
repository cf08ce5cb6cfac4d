/*
 * A zero-argument factory that makes a fresh mutable state on each call: 0 for kind 0, -2 for any
 * other kind. ZERO_SIZE and NEG_SIZE cover the two kinds.
 */
package app.webview

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SizeLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {
  override fun invoke(): Any? = when (kind) {
    0 -> mutableStateOf(
      0
    )
    else -> mutableStateOf(
      -2
    )
  }

  companion object {
    @JvmField val ZERO_SIZE: SizeLambda = SizeLambda(0, 0)

    @JvmField val NEG_SIZE: SizeLambda = SizeLambda(0, 1)
  }
}
