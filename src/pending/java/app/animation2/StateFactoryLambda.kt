package app.animation2

import W.e_2
import W.g0_2

// Each variant creates a new boolean state that starts as false.
class StateFactoryLambda(val index: Int) : kotlin.Function0<Any?> {
  /**
   * Every branch, and any index above 3, makes the same e_2.z call with identical arguments.
   */
  override fun invoke(): Any? = when (index) {
    0 -> e_2.z(false, g0_2.e)
    1 -> e_2.z(false, g0_2.e)
    2 -> e_2.z(false, g0_2.e)
    else -> e_2.z(false, g0_2.e)
  }

  companion object {
    val FIRST: StateFactoryLambda = StateFactoryLambda(0)
    val SECOND: StateFactoryLambda = StateFactoryLambda(1)
    val THIRD: StateFactoryLambda = StateFactoryLambda(2)
    val FOURTH: StateFactoryLambda = StateFactoryLambda(3)
  }
}
