package app.screen

import state.snapshot.FontIdGenerator
import state.snapshot.FontLoadRequest
import app.fonts.FontLoadResult
import app.platform.model.ZPActionData

// Runs the first callback and then the second one; mode 2 builds a FontLoadResult instead.
class ChainedCallbackLambda(
    private val first: ((Any?) -> Any?)?,
    private val second: (Any?) -> Any?,
    private val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(params: Any?): Any? {
        return when (mode) {
            0 -> { // ScreenState copy: first?.invoke(event); second.invoke(event)
                // The argument must be a ZPActionData. A null first is skipped, and the result is
                // always Unit.
                val event = params as ZPActionData
                first?.invoke(event)
                second.invoke(event)
                Unit
            }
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
