/*
 * Re-renders a tab item through ItemComposables.renderTabItem with the captured modifier, view
 * state and tab config. It serves as a recompose callback that takes a Composer and an Int.
 */
package app.ui2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer

import app.screen.ZPViewGenerationData
import app.ui.binding.TabItem

class ContentRecomposeLambda(
  private val modifier: i0.r_2,
  private val stateHolder: ZPViewGenerationData,
  private val config: TabItem,
  private val changedBits: Int,
  private val mode: Int
) : Function2<Composer, Int, Unit> {
  override fun invoke(p1: Composer, p2: Int) {
    when (mode) {
      0 -> {
        // Every mode takes the same path: the captured changedBits get their lowest bit set before
        // updateChangedFlags, and the result is passed along as the flags.
        val flags = updateChangedFlags(changedBits or 1)
        ItemComposables.renderTabItem(modifier, stateHolder, config, p1, flags)
      }

      1 -> {
        val flags = updateChangedFlags(changedBits or 1)
        ItemComposables.renderTabItem(modifier, stateHolder, config, p1, flags)
      }

      2 -> {
        val flags = updateChangedFlags(changedBits or 1)
        ItemComposables.renderTabItem(modifier, stateHolder, config, p1, flags)
      }

      else -> {
        val flags = updateChangedFlags(changedBits or 1)
        ItemComposables.renderTabItem(modifier, stateHolder, config, p1, flags)
      }
    }
  }
}
