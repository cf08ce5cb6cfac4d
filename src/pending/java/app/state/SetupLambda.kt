/*
 * Deferred setup action with two modes sharing one set of untyped slots, built only through
 * forRegistry or forMap. Mode 0 copies a new registry, key, saver, data and content into a
 * ContinuationContext and re-registers it when the registry or key changed. Mode 1 constructs a
 * ViewNodeSpec from the stored arguments. Each slot is cast back to the type its factory accepted,
 * so the mode set by the factory decides how the slots are read.
 */
package app.state

import androidx.compose.ui.unit.LayoutDirection
import app.map.MapStates
import app.map.NodeFactory
import app.map.ViewNodeSpec
import app.ui.binding.ValidationRulesResponseHandler
import maps.listeners.e_2
import U0.b_2

class SetupLambda private constructor(
    private val mode: Int,
    private val key: String?,
    private val owner: Any?,
    private val provider: Any?,
    private val source: Any?,
    private val tag: Any?,
    private val fill: Any?
) : Function0<Any?> {

    override fun invoke(): Any? = when (mode) {
        0 -> {
            val ctx = owner as ContinuationContext<*>
            var changed = false
            val newRegistry = source as StateRegistry
            // The registry is compared by identity and the key by equality. Only these two trigger
            // re-registration, while saver, data and content are simply overwritten.
            if (ctx.registry !== newRegistry) {
                ctx.registry = newRegistry
                changed = true
            }
            if (ctx.key != key) {
                ctx.key = key
                changed = true
            }
            ctx.provider = provider as StateSaver
            ctx.data = tag
            ctx.extra = fill as Array<Any?>
            val registration = ctx.handle
            // A context without an existing handle is not registered here, even when something
            // changed.
            if (registration != null && changed) {
                (registration as ValidationRulesResponseHandler).removeListener()
                ctx.handle = null
                ctx.register()
            }
            kotlin.Unit
        }
        else -> {
            // Arguments are passed in the order forMap received them; forMap always supplies a
            // key, so the !! holds for lambdas it creates.
            ViewNodeSpec(
                owner as e_2,
                provider as NodeFactory,
                key!!,
                source as MapStates,
                tag as b_2,
                fill as LayoutDirection
            )
        }
    }

    companion object {

        fun forRegistry(
            context: ContinuationContext<*>,
            saver: StateSaver,
            registry: StateRegistry,
            key: String,
            data: Any?,
            content: Array<Any?>
        ): SetupLambda = SetupLambda(
            mode = 0,
            key = key,
            owner = context,
            provider = saver,
            source = registry,
            tag = data,
            fill = content
        )

        fun forMap(
            googleMap: e_2,
            nodeFactory: NodeFactory,
            key: String,
            mapStates: MapStates,
            density: b_2,
            direction: LayoutDirection
        ): SetupLambda = SetupLambda(
            mode = 1,
            key = key,
            owner = googleMap,
            provider = nodeFactory,
            source = mapStates,
            tag = density,
            fill = direction
        )
    }
}
