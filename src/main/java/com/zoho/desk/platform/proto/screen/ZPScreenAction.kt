/*
 * Models a screen event binding: which lifecycle event, given as ZPScreenActionType, triggers
 * which methodId. Both fields have proto3 defaults, onLoad and an empty string, that are omitted
 * on the wire. The nested enum maps integers 0 to 2 through fromValue and has its own adapter.
 * Message encoding is delegated to ScreenActionAdapter.
 */
package com.zoho.desk.platform.proto.screen

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString
import com.squareup.wire.internal.sanitize

/**
 * actionType is tag 1 and methodId is tag 2. Both are OMIT_IDENTITY, so onLoad and an empty
 * methodId are not written.
 */
class ZPScreenAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.screen.ZPScreenAction${'$'}ZPScreenActionType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val actionType: ZPScreenActionType = ZPScreenActionType.onLoad,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val methodId: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPScreenAction, Nothing>(ADAPTER, unknownFields) {
    fun copy(
        actionType: ZPScreenActionType = this.actionType,
        methodId: String = this.methodId,
        unknownFields: ByteString = this.unknownFields,
    ): ZPScreenAction = ZPScreenAction(actionType, methodId, unknownFields)

    /**
     * unknownFields takes part in equality, so extra unrecognised bytes make two otherwise
     * matching actions unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPScreenAction) return false
        if (unknownFields != other.unknownFields) return false
        if (actionType != other.actionType) return false
        if (methodId != other.methodId) return false
        return true
    }

    /**
     * The hash is cached after the first call, using the same 37-multiplier scheme as the other
     * messages.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + actionType.hashCode()
            result = result * 37 + methodId.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String = mutableListOf<String>().apply {
        add("actionType=$actionType")
        add("""methodId=${sanitize(methodId)}""")
    }.joinToString(prefix = "ZPScreenAction{", separator = ", ", postfix = "}")

    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * value is the wire number, and fromValue must list the same mapping.
     */
    enum class ZPScreenActionType(
        override val value: Int,
    ) : WireEnum {
        onLoad(0),

        onBackPressed(1),

        onLocaleChanged(2),
        ;

        companion object {
            /**
             * onLoad is passed as the third argument, matching the field's default.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPScreenActionType> = ZPScreenActionTypeAdapter(
                ZPScreenActionType::class,
                Syntax.PROTO_3,
                onLoad
            ) as ProtoAdapter<ZPScreenAction.ZPScreenActionType>

            /**
             * Numbers outside 0 to 2 return null instead of throwing, for example fromValue(3)
             * gives null.
             */
            @JvmStatic
            fun fromValue(value: Int): ZPScreenActionType? = when (value) {
                0 -> onLoad
                1 -> onBackPressed
                2 -> onLocaleChanged
                else -> null
            }
        }
    }

    companion object {
        /**
         * The message adapter is built with length-delimited encoding and proto3 syntax.
         */
        @JvmField
        @Suppress("LABEL_NAME_CLASH")
        val ADAPTER: ProtoAdapter<ZPScreenAction> = ScreenActionAdapter(FieldEncoding.LENGTH_DELIMITED,ZPScreenAction::class,Syntax.PROTO_3)

        private const val serialVersionUID: Long = 0L
    }
}
