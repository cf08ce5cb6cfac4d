package app.animation2

import androidx.compose.runtime.mutableStateOf

// Each variant creates a new boolean state that starts as false.
class StateFactoryLambda(val index: Int) : kotlin.Function0<Any?> {
  /**
   * Every branch, and any index above 3, makes the same mutableStateOf(false) call.
   */
  override fun invoke(): Any? = when (index) {
    0 -> mutableStateOf(false)
    1 -> mutableStateOf(false)
    2 -> mutableStateOf(false)
    else -> mutableStateOf(false)
  }

  companion object {
    val FIRST: StateFactoryLambda = StateFactoryLambda(0)
    val SECOND: StateFactoryLambda = StateFactoryLambda(1)
    val THIRD: StateFactoryLambda = StateFactoryLambda(2)
    val FOURTH: StateFactoryLambda = StateFactoryLambda(3)
  }
}
