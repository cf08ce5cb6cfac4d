package app.imageloading

/**
 * Function that returns the current time from [System.currentTimeMillis].
 */
class ClockFunction private constructor() : () -> Long {
    override fun invoke() = System.currentTimeMillis()

    companion object {
        // Single shared instance, because the constructor is private.
        @JvmField val CLOCK = ClockFunction()
    }
}
