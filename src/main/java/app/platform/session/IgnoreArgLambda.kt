/*
 * Provides two shared single-argument callbacks, ANONYMOUS_PARAM and IT, which both return null.
 */
package app.platform.session

class IgnoreArgLambda(val mode: Int) : Function1<String, Unit?> {
    companion object {
        /**
         * JvmField exposes each instance as a plain static field for Java callers.
         */
        @JvmField
        val ANONYMOUS_PARAM = IgnoreArgLambda(0)

        @JvmField
        val IT = IgnoreArgLambda(1)
    }

    // Both variants ignore their argument.
    override fun invoke(p1: String): Unit? = null
}
