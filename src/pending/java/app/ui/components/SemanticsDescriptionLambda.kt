/*
 * Provides a callback with two uses that share six stored fields. The string constructor sets mode
 * 0, in which invoke writes selected, disabled, content-description and state-description
 * semantics into the receiver and returns Unit. The state constructor sets mode 1, in which invoke
 * ignores its argument and returns a new EffectDisposer built from the stored states and registry.
 */
package app.ui.components

import effects.EffectDisposer
import listeners.ListenerRegistry
import runtime.MutableValue
import semantics.SemanticsKeys
import semantics.SemanticsModifiers
import semantics.SemanticsSetters

/**
 * Mode 0 fills in the semantics of a receiver; mode 1 builds the result of a disposable effect
 * from the same stored values.
 */
class SemanticsDescriptionLambda : (Any?) -> Any? {
    private val mode: Int
    private val parentHint: Boolean
    private val disabled: Boolean
    private val parentDescription: Any?
    private val childDescription: Any?
    private val childPrefix: Any?

    constructor(
        parentHint: Boolean,
        disabled: Boolean,
        parentDescription: String?,
        childDescription: String?,
        childPrefix: String?
    ) {
        this.mode = 0
        this.parentHint = parentHint
        this.disabled = disabled
        this.parentDescription = parentDescription
        this.childDescription = childDescription
        this.childPrefix = childPrefix
    }

    /**
     * The five fields are reused here with other types: parentHint holds active, disabled holds
     * enabled, and the three description fields hold the two states and the registry.
     */
    constructor(
        active: Boolean,
        firstState: MutableValue,
        registry: ListenerRegistry,
        enabled: Boolean,
        secondState: MutableValue
    ) {
        this.mode = 1
        this.parentHint = active
        this.parentDescription = firstState
        this.childDescription = registry
        this.disabled = enabled
        this.childPrefix = secondState
    }

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val receiver = value as SemanticsModifiers
                if (parentHint) receiver.set(SemanticsKeys.Selected, Unit)
                if (disabled) receiver.set(SemanticsKeys.Disabled, Unit)
                val description = parentDescription as String?
                if (description != null) SemanticsSetters.setContentDescription(receiver, description)
                val prefix = childPrefix as String?
                val mainText = childDescription as String?
                if (mainText != null) {
                    // The prefix, when present, is joined to the text with ". ".
                    val text = buildString {
                        prefix?.let { append(it); append(". ") }
                        append(mainText)
                    }
                    SemanticsKeys.StateDescription.setValue(receiver, text)
                } else if (prefix != null) {
                    SemanticsKeys.StateDescription.setValue(receiver, prefix)
                }
                // Unit is returned because the callback's type requires an Any? result.
                return Unit
            }
            else -> return EffectDisposer(
                parentHint,
                parentDescription as MutableValue,
                childDescription as ListenerRegistry,
                disabled,
                childPrefix as MutableValue
            )
        }
    }
}
