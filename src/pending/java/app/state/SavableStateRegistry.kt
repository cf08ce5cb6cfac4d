/*
 * Holds values restored from an earlier save alongside providers registered per key, and builds a
 * new saved map from both. consumeRestored hands restored entries out one at a time. saveState
 * merges the unconsumed entries with fresh provider output and checks each non-null value with the
 * injected validator.
 */
package app.state

import app.common.FabGroupBase
import app.ui.binding.ValidationRulesResponseHandler
import java.util.LinkedHashMap

class SavableStateRegistry(
    restoredValues: Map<String, List<Any?>>?,
    private val validator: Function1<Any?, Boolean>
) : StateRegistry {

    private val restoredValues: MutableMap<String, List<Any?>> =
        restoredValues?.toMutableMap() ?: LinkedHashMap()

    private val providers: MutableMap<String, MutableList<() -> Any?>> = LinkedHashMap()

    override fun canBeSaved(value: Any?): Boolean = validator(value)

    /**
     * Pops the head of the key's list: with ["a","b"] it returns "a" and keeps ["b"], the next
     * call returns "b" and drops the key. An empty or absent list returns null and leaves no entry
     * behind.
     */
    override fun consumeRestored(key: String): Any? {
        var first: Any? = null
        val remaining = restoredValues.remove(key)
        if (!remaining.isNullOrEmpty()) {
            if (remaining.size > 1) {
                restoredValues[key] = remaining.subList(1, remaining.size)
            }
            first = remaining[0]
        }
        return first
    }

    override fun registerProvider(key: String, provider: () -> Any?): RegistryHandle {
        // Empty or blank keys are rejected, and several providers may share one key, kept in
        // registration order.
        val hasContent = key.any { !it.isWhitespace() }
        if (!hasContent) {
            throw IllegalArgumentException("Registered key is empty or blank")
        }
        val registered = providers.getOrPut(key) { ArrayList() }
        registered.add(provider)
        val handle = ValidationRulesResponseHandler()
        handle.registry = this
        handle.key = key
        handle.provider = provider
        return handle
    }

    fun saveState(): Map<String, Any?> {
        // Starts from the restored values not yet consumed, so a key with no live provider keeps
        // its restored list.
        val result = restoredValues.toMutableMap()
        for (entry in providers) {
            val key = entry.key
            val providerList = entry.value
            // A lone provider's null result is skipped, leaving any restored list for that key.
            // With several providers, nulls stay as positional entries, so the list length matches
            // the provider count.
            if (providerList.size == 1) {
                val produced = providerList[0].invoke()
                if (produced == null) {
                    continue
                }
                if (!canBeSaved(produced)) {
                    throw IllegalStateException(FabGroupBase.describeUnsavable(produced).toString())
                }
                result[key] = listOf(produced)
            } else {
                val size = providerList.size
                val produced = ArrayList<Any?>(size)
                for (i in 0 until size) {
                    val value = providerList[i].invoke()
                    if (value != null && !canBeSaved(value)) {
                        throw IllegalStateException(FabGroupBase.describeUnsavable(value).toString())
                    }
                    produced.add(value)
                }
                result[key] = produced
            }
        }
        return result
    }
}
