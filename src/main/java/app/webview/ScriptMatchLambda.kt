/*
 * Forwards the script of an EvaluateJsAction to sink. Any other action, or one whose key does not
 * match, is dropped.
 */
package app.webview

import app.screen.ZPViewGenerationData
import app.viewaction.Binding
import app.viewaction.EvaluateJsAction
import kotlinx.coroutines.channels.SendChannel

class ScriptMatchLambda(
  val viewData: ZPViewGenerationData,
  val sink: SendChannel<String>,
  val expected: String,
) {
  suspend fun invoke(action: Binding) {
    // The key is expected followed by the item key, so "web" and "7" match "web7".
    if (action is EvaluateJsAction && action.webviewKey == expected + viewData.zpItem.key) {
      sink.send(action.script)
    }
  }
}
