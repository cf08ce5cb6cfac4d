/*
 * Converts a Number to Int, mapping 0 to Int.MAX_VALUE and passing other values through unchanged.
 */
package app.fab.layout

class ZeroToMaxIntMapper : Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        val value = (it as Number).toInt()
        return if (value == 0) Int.MAX_VALUE else value
    }
}
