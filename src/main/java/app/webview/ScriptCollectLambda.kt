/*
 * Collects actions from the component listener's styleHolder and hands each one to
 * ScriptMatchLambda, which sends matching scripts into sink.
 */
package app.webview

import app.screen.ZPViewGenerationData
import kotlinx.coroutines.channels.Channel
import app.viewaction.Binding

class ScriptCollectLambda(
  val viewData: ZPViewGenerationData,
  val sink: Channel<String>,
  val expected: String,
) {

  suspend fun invoke() {
    val actions = viewData.componentListener.styleHolder
    if (actions != null) {
      // An action that is not a Binding fails the cast.
      actions.collect { action ->
        ScriptMatchLambda(viewData, sink, expected).invoke(action as Binding)
      }
    }
  }
}
