package app.screen

import state.snapshot.FontIdGenerator
import state.snapshot.FontLoadRequest
import app.fonts.FontLoadResult

// Runs the first callback and then the second one; mode 2 builds a FontLoadResult instead.
class ChainedCallbackLambda(
    private val first: ((Any?) -> Any?)?,
    private val second: (Any?) -> Any?,
    private val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(params: Any?): Any? {
        return when (mode) {
            // kind 0 (the ScreenState copy) stands in ChainedActionCallback
            1 -> {
                first?.invoke(params)
                second.invoke(params)
                Unit
            }
            2 -> { // the id is taken under the generator's lock
                val request = params as FontLoadRequest
                val id = synchronized(FontIdGenerator.lock) {
                    // The post-increment returns the previous value, so the first request gets the
                    // starting nextId and each later request gets one more.
                    FontIdGenerator.nextId++
                }
                FontLoadResult(id, request, first, second)
            }
            else -> {
                // Unlike modes 0 and 1, this mode requires first to be non-null and throws
                // otherwise.
                first!!.invoke(params)
                second.invoke(params)
                Unit
            }
        }
    }
}
