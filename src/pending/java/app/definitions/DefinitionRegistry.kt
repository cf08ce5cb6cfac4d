package app.definitions

import app.cache.DefinitionCache
import app.model.Definition
import R8.k
import R8.l_2

class DefinitionRegistry {
    val cache = DefinitionCache()

    fun releaseDefinition(definition: Definition) {
        (cache.get(definition) as k?)?.let { entries ->
            // Walks every node linked after the head; nothing is done per node.
            var node = entries.i() as l_2
            // The walk ends only when it returns to entries, so the links must form a cycle back
            // to the head.
            while (node != entries) {
                node = node.k()
            }
        }
    }
}
