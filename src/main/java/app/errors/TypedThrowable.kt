/*
 * Throwable that captures a stack trace only when kind is nonzero; kind 0 skips capture.
 */
package app.errors

class TypedThrowable(message: String?, val kind: Int) : Throwable(message) {
    init {
        if (kind != 0) fillInStackTrace()
    }

    override fun fillInStackTrace(): Throwable {
        return when (kind) {
            0 -> this
            else -> super.fillInStackTrace()
        }
    }
}
