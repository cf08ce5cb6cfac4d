package app.webview

import app.channel.MessageChannel
import app.flow.FlowCollectKt
import app.screen.ViewGenerationData
import app.viewaction.Binding

class ScriptCollectLambda(
  val viewData: ViewGenerationData,
  val sink: MessageChannel,
  val expected: String,
) {

  /**
   * A null actions flow returns at once without collecting anything. Each action gets a fresh
   * ScriptMatchLambda.
   */
  suspend fun invoke() {
    val actions = viewData.componentListener.actions
    if (actions != null) {
      FlowCollectKt.collectEach(actions) { action ->
        ScriptMatchLambda(viewData, sink, expected).invoke(action as Binding)
      }
    }
  }
}
