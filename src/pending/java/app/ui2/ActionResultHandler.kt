/*
 * Forwards action data to the screen's onAction callback first. It then reports true to onResult
 * when the action's key equals the key of the editor's current action, and both variants do the
 * same.
 */
package app.ui2

import app.platform.model.ZPActionData
import app.screen.ZPViewGenerationData
import com.zoho.desk.platform.binder.core.action.ZPEditorState

class ActionResultHandler(
  val data: ZPViewGenerationData,
  val stateSource: ZPEditorState,
  val onResult: (Boolean) -> Unit,
  val variant: Int
) : (ZPActionData) -> Unit {
  override fun invoke(p1: ZPActionData) {
    when (variant) {
      0 -> {
        val it = p1
        data.screenState.onAction.invoke(it)
        val resultKey = it.action?.actionKey
        val selection = stateSource.editorAction
        // Two null keys also match, so data without an action matches an editor that has none.
        if (resultKey == selection?.actionKey) {
          onResult.invoke(true)
        }
      }
      else -> {
        val it = p1
        data.screenState.onAction.invoke(it)
        val resultKey = it.action?.actionKey
        val selection = stateSource.editorAction
        if (resultKey == selection?.actionKey) {
          onResult.invoke(true)
        }
      }
    }
  }
}
