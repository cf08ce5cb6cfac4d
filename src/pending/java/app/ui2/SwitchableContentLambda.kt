/*
 * Renders a stack item with the captured modifier, view state and item state. Mode 0 uses the row
 * renderer, and any other mode uses the plain item renderer.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

import app.screen.ZPViewGenerationData
import app.ui.binding.StackItemState

class SwitchableContentLambda(
  private val modifier: i0.r_2,
  private val stateHolder: ZPViewGenerationData,
  private val dataHolder: StackItemState,
  private val changedBits: Int,
  private val mode: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    when (mode) {
      0 -> {
        // changedBits get the lowest bit set before updateChangedFlags, the same way in both
        // branches.
        val flags = updateChangedFlags(changedBits or 1)
        ItemComposables.renderRowItem(modifier, stateHolder, dataHolder, p1, flags)
      }

      else -> {
        val flags = updateChangedFlags(changedBits or 1)
        ItemComposables.renderItem(modifier, stateHolder, dataHolder, p1, flags)
      }
    }
  }
}
