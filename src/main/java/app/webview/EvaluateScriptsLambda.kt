package app.webview

import kotlinx.coroutines.channels.Channel
import app.webview2.CustomWebView
import io.ktor.utils.io.WriterScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * target is a CustomWebView for script evaluation or a byte reader for copying. The reader
 * constructor always uses kind 2.
 */
class EvaluateScriptsLambda private constructor(
  private val kind: Int,
  private val scripts: Channel<String>?,
  private val target: Any?,
) {

  constructor(scripts: Channel<String>, webView: CustomWebView, kind: Int) : this(kind, scripts, webView)

  constructor(reader: Function1<ByteArray, Number>) : this(2, null, reader)

  // Runs every script received on the channel in the web view, one at a time.
  suspend fun evaluateEach(scope: Any?) {
    val webView = target as CustomWebView
    val iterator = (scripts as Channel<String>).iterator()
    while (iterator.hasNext()) {
      val script = iterator.next()
      // The coroutine stays suspended until the callback resumes the continuation, so scripts run
      // strictly one after another.
      suspendCancellableCoroutine<Any?> { continuation ->
        webView.evaluateJavascript(script, ScriptResultCallback(continuation, kind))
      }
    }
  }

  // Copies chunks from the reader into the writer channel until the reader returns a negative count.
  @Suppress("UNCHECKED_CAST")
  suspend fun copyChannel(channel: WriterScope) {
    val reader = target as Function1<ByteArray, Number>
    // One 4096-byte buffer is reused for every read.
    val buffer = ByteArray(4096)
    while (true) {
      val bytesRead = reader.invoke(buffer).toInt()
      // Only a negative count stops the loop. A count of 0 writes nothing and reads again.
      if (bytesRead < 0) break
      channel.channel.writeFully(buffer, 0, bytesRead)
    }
  }
}
