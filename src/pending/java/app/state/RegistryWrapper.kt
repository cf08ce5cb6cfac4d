/*
 * One-argument mapper: wrapMap casts its argument to a map and wraps it in a ChipStyle, and
 * identity returns the argument unchanged.
 */
package app.state

class RegistryWrapper private constructor(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> ChipStyle(p0 as Map<String, Any?>)
        else -> p0
    }

    companion object {
        val wrapMap = RegistryWrapper(0)
        val identity = RegistryWrapper(1)
    }
}
