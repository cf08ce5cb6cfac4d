/*
 * Zero-argument factory: newRegistry returns a ChipStyle over a fresh empty LinkedHashMap on each
 * call, and nullProvider returns null.
 */
package app.state

import java.util.LinkedHashMap

class RegistryFactory private constructor(private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (kind) {
        0 -> ChipStyle(LinkedHashMap())
        else -> null
    }

    companion object {
        val newRegistry = RegistryFactory(0)
        val nullProvider = RegistryFactory(1)
    }
}
