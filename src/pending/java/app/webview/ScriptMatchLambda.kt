package app.webview

import app.channel.MessageChannel
import app.screen.ViewGenerationData
import app.viewaction.Binding
import app.viewaction.EvaluateJsAction

class ScriptMatchLambda(
  val viewData: ViewGenerationData,
  val sink: MessageChannel,
  val expected: String,
) {
  suspend fun invoke(action: Binding) {
    // Only an EvaluateJsAction whose targetKey equals expected followed by the item key is
    // forwarded. For example, "a:" and key "7" match "a:7".
    if (action is EvaluateJsAction && action.targetKey == expected + viewData.item.key) {
      sink.send(action.script())
    }
  }
}
