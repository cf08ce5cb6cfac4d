package nullresult

/**
 * Function that always returns null.
 */
object NullResultFunction : () -> Any? {

    /**
     * A single shared instance serves every caller.
     */
    override fun invoke(): Any? {
        return null
    }
}
