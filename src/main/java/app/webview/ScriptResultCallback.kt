package app.webview

import android.webkit.ValueCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A script's result from the web view (EvaluateScriptsLambda waits on it
 * before it runs the next script): resumes the waiting coroutine with the script's value.
 */
class ScriptResultCallback(
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        if (continuation.isActive) continuation.resume(value)
    }
}
