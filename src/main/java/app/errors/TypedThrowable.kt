package app.errors

class TypedThrowable(message: String?, val kind: Int) : Throwable(message) {
    /**
     * Kind 0 skips stack capture, making construction cheaper.
     */
    override fun fillInStackTrace(): Throwable {
        return when (kind) {
            0 -> this
            else -> super.fillInStackTrace()
        }
    }
}
