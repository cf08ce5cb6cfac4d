/*
 * A function object whose kind picks its behaviour. With kind 0 it returns
 * MainThreadSource.instance when a main Looper exists, and FallbackSource.instance otherwise. Any
 * other kind reports a failure and throws.
 */
package app.crypto.keys

import android.os.Looper

class MainLooperProvider(private val kind: Int) : () -> Any? {
    companion object {
        @JvmField
        val mainThreadCheck = MainLooperProvider(0)

        @JvmField
        val unexpectedCall = MainLooperProvider(1)
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> return if (Looper.getMainLooper() != null) MainThreadSource.instance else FallbackSource.instance
            else -> {
                RuntimeChecks.fail("Unexpected call to default provider")
                // Reached only if RuntimeChecks.fail returns normally.
                throw NullPointerException()
            }
        }
    }
}
