package app.webview

import app.crypto.keys.ComposerUtils
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class SizeLambda(arity: Int, val kind: Int) : Lambda(arity), Function0<Any?> {
  /**
   * Kind 0 yields stateOf(0). Every other kind yields stateOf(-2).
   */
  override fun invoke(): Any? = when (kind) {
    0 -> ComposerUtils.stateOf(
      0
    )
    else -> ComposerUtils.stateOf(
      -2
    )
  }

  companion object {
    @JvmField val ZERO_SIZE: SizeLambda = SizeLambda(0, 0)

    @JvmField val NEG_SIZE: SizeLambda = SizeLambda(0, 1)
  }
}
