package app.webview

import app.channel.MessageChannel
import app.webview2.CustomWebView
import io.ktor.utils.io.y_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * target is a CustomWebView for script evaluation or a byte reader for copying. The reader
 * constructor always uses kind 2.
 */
class EvaluateScriptsLambda private constructor(
  private val kind: Int,
  private val scripts: MessageChannel?,
  private val target: Any?,
) {

  constructor(scripts: MessageChannel, webView: CustomWebView, kind: Int) : this(kind, scripts, webView)

  constructor(reader: Function1<ByteArray, Number>) : this(2, null, reader)

  // Runs every script received on the channel in the web view, one at a time.
  suspend fun evaluateEach(scope: Any?) {
    val webView = target as CustomWebView
    val iterator = (scripts as MessageChannel).iterator()
    while (iterator.hasNext()) {
      val script = iterator.next() as String
      // The coroutine stays suspended until the callback resumes the continuation, so scripts run
      // strictly one after another.
      suspendCancellableCoroutine<Any?> { continuation ->
        webView.evaluateJavascript(script, ScriptResultCallback(continuation, kind))
      }
    }
  }

  // Copies chunks from the reader into the writer channel until the reader returns a negative count.
  @Suppress("UNCHECKED_CAST")
  suspend fun copyChannel(channel: y_2) {
    val reader = target as Function1<ByteArray, Number>
    // One 4096-byte buffer is reused for every read.
    val buffer = ByteArray(4096)
    while (true) {
      val bytesRead = reader.invoke(buffer).toInt()
      // Only a negative count stops the loop. A count of 0 writes nothing and reads again.
      if (bytesRead < 0) break
      channel.a.P(buffer, bytesRead)
    }
  }
}
