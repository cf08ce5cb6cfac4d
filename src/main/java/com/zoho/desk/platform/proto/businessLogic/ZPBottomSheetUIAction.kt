/*
 * Describes a UI action on a bottom sheet as a proto3 message with an optional key for the sheet
 * and a one-of state, BottomSheetState, that is open, toggle or close. The schema declares the
 * open_ property as open. Only OpenState carries data, a sheet type and a position, and both are
 * enums with numeric wire values. ToggleState and CloseState have no fields, so their presence
 * alone selects the branch. Every message and enum type has a companion ADAPTER that does binary
 * encoding and decoding, and each message passes its ADAPTER and unknownFields to Wire's Message
 * base. The init block checks the one-of rule on every construction, including copy.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * A bottom sheet action can have either an `open` state, a `toggle` state,
 * or a `close` state. Setting more than one throws an [IllegalArgumentException].
 *
 * @property bottomSheetKey The input param keying the bottom sheet.
 */
class ZPBottomSheetUIAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val bottomSheetKey: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction${'$'}OpenState#ADAPTER",
        oneofName = "BottomSheetState",
        declaredName = "open",
        schemaIndex = 1
    )
    val open_: ZPBottomSheetUIAction.OpenState? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction${'$'}ToggleState#ADAPTER",
        oneofName = "BottomSheetState",
        schemaIndex = 2
    )
    val toggle: ZPBottomSheetUIAction.ToggleState? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction${'$'}CloseState#ADAPTER",
        oneofName = "BottomSheetState",
        schemaIndex = 3
    )
    val close: ZPBottomSheetUIAction.CloseState? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPBottomSheetUIAction, Nothing>(ADAPTER, unknownFields) {

    /**
     * Counts each non-null state as 1, and the sum must be 0 or 1. With open_ and close both set,
     * the sum is 2 and require throws IllegalArgumentException. An action with no state at all is
     * allowed.
     */
    init {
        require((open_?.let { 1 } ?: 0) + (toggle?.let { 1 } ?: 0) + (close?.let { 1 } ?: 0) <= 1) {
            "At most one of open_, toggle, close may be non-null"
        }
    }

    /**
     * Because copy calls the constructor, the one-of check runs again. On an instance whose open_
     * is set, copy(toggle = ToggleState()) throws unless open_ = null is also passed.
     */
    fun copy(
        bottomSheetKey: ZPInputParam? = this.bottomSheetKey,
        open_: ZPBottomSheetUIAction.OpenState? = this.open_,
        toggle: ZPBottomSheetUIAction.ToggleState? = this.toggle,
        close: ZPBottomSheetUIAction.CloseState? = this.close,
        unknownFields: ByteString = this.unknownFields
    ): ZPBottomSheetUIAction = ZPBottomSheetUIAction(bottomSheetKey, open_, toggle, close,
            unknownFields)

    /**
     * unknownFields and every field must match. The states compare through their own equals, so
     * two ToggleState values with empty unknownFields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPBottomSheetUIAction) return false
        if (unknownFields != other.unknownFields) return false
        if (bottomSheetKey != other.bottomSheetKey) return false
        if (open_ != other.open_) return false
        if (toggle != other.toggle) return false
        if (close != other.close) return false
        return true
    }

    /**
     * Folds in unknownFields and then the four fields in declaration order, multiplying by 37 at
     * each step, with each null field adding 0. The total is cached in the base field unless it
     * comes out as 0, and in that case it is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + bottomSheetKey.hashCode()
            result = result * 37 + open_.hashCode()
            result = result * 37 + toggle.hashCode()
            result = result * 37 + close.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so an action with no key and no state prints
     * ZPBottomSheetUIAction{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (bottomSheetKey != null) result += """bottomSheetKey=$bottomSheetKey"""
        if (open_ != null) result += """open_=$open_"""
        if (toggle != null) result += """toggle=$toggle"""
        if (close != null) result += """close=$close"""
        return result.joinToString(prefix =
                "ZPBottomSheetUIAction{", separator = ", ", postfix = "}")
    }

    /**
     * Always throws AssertionError, so instances must be made with the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Both fields are non-null and default to their value-0 constants, auto and partial. That is
     * the identity value that the OMIT_IDENTITY label marks as not needing to be written.
     */
    class OpenState(
        @field:WireField(
            tag = 1,
            adapter =
                    "com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction${'$'}ZPBottomSheetType#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
        )
        val type: ZPBottomSheetUIAction.ZPBottomSheetType = ZPBottomSheetUIAction.ZPBottomSheetType.auto,
        @field:WireField(
            tag = 2,
            adapter =
                    "com.zoho.desk.platform.proto.businessLogic.ZPBottomSheetUIAction${'$'}OpenState${'$'}ZPBottomSheetPosition#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
        )
        val position: ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition =
                ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition.partial,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPBottomSheetUIAction.OpenState, Nothing>(ADAPTER, unknownFields) {
        fun copy(
            type: ZPBottomSheetUIAction.ZPBottomSheetType = this.type,
            position: ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition = this.position,
            unknownFields: ByteString = this.unknownFields
        ): ZPBottomSheetUIAction.OpenState = ZPBottomSheetUIAction.OpenState(type, position,
                unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPBottomSheetUIAction.OpenState) return false
            if (unknownFields != other.unknownFields) return false
            if (type != other.type) return false
            if (position != other.position) return false
            return true
        }

        // Uses the same caching as the outer class: the two enum hashes are folded in order with
        // factor 37, and the result is stored unless it is 0.
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + type.hashCode()
                result = result * 37 + position.hashCode()
                super.hashCode = result
            }
            return result
        }

        // Unlike the outer toString, both fields are always printed because neither can be null.
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """type=$type"""
            result += """position=$position"""
            return result.joinToString(prefix = "OpenState{", separator = ", ", postfix = "}")
        }

        @Deprecated(message = "Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        // The value property carries the number written on the wire: 0 for partial and 1 for full.
        enum class ZPBottomSheetPosition(
            override val `value`: Int
        ) : WireEnum {
            partial(0),
            full(1);

            companion object {
                /**
                 * The adapter is built with partial, the value-0 constant, and cast to this enum's
                 * adapter type.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition> =
                        ZPBottomSheetPositionAdapter(ZPBottomSheetPosition::class, Syntax.PROTO_3, partial) as ProtoAdapter<ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition>

                /**
                 * Maps a wire number back to its constant. Any number other than 0 or 1, for
                 * example fromValue(5), returns null, and the caller must handle that.
                 */
                @JvmStatic
                fun fromValue(`value`: Int): ZPBottomSheetUIAction.OpenState.ZPBottomSheetPosition? =
                        when (`value`) {
                    0 -> partial
                    1 -> full
                    else -> null
                }
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPBottomSheetUIAction.OpenState> =
                    OpenStateAdapter(FieldEncoding.LENGTH_DELIMITED, OpenState::class, Syntax.PROTO_3)

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Has no fields: being present in the toggle slot is the whole signal, and only unknownFields
     * can tell two instances apart.
     */
    class ToggleState(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPBottomSheetUIAction.ToggleState, Nothing>(ADAPTER, unknownFields) {
        fun copy(unknownFields: ByteString = this.unknownFields):
                ZPBottomSheetUIAction.ToggleState = ZPBottomSheetUIAction.ToggleState(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPBottomSheetUIAction.ToggleState) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Not cached, since only unknownFields is hashed.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "ToggleState{}"

        @Deprecated(message = "Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPBottomSheetUIAction.ToggleState> =
                    ToggleStateAdapter(FieldEncoding.LENGTH_DELIMITED, ToggleState::class,
                    Syntax.PROTO_3)

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Marks the close branch. Like ToggleState it holds only unknownFields, so all instances built
     * with the default compare equal.
     */
    class CloseState(
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPBottomSheetUIAction.CloseState, Nothing>(ADAPTER, unknownFields) {
        fun copy(unknownFields: ByteString = this.unknownFields):
                ZPBottomSheetUIAction.CloseState = ZPBottomSheetUIAction.CloseState(unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPBottomSheetUIAction.CloseState) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Not cached, since only unknownFields is hashed.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "CloseState{}"

        @Deprecated(message = "Builders are deprecated")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPBottomSheetUIAction.CloseState> =
                    CloseStateAdapter(FieldEncoding.LENGTH_DELIMITED, CloseState::class,
                    Syntax.PROTO_3)

            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Sheet types with wire values 0 through 3. auto, with value 0, is the default for
     * OpenState.type.
     */
    enum class ZPBottomSheetType(
        override val `value`: Int
    ) : WireEnum {
        auto(0),
        full(1),
        partialExpand(2),
        autoExpand(3);

        companion object {
            /**
             * The adapter is built with auto, the value-0 constant, and cast to this enum's
             * adapter type.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPBottomSheetUIAction.ZPBottomSheetType> =
                    ZPBottomSheetTypeAdapter(ZPBottomSheetType::class, Syntax.PROTO_3, auto) as ProtoAdapter<ZPBottomSheetUIAction.ZPBottomSheetType>

            /**
             * Returns null for any number outside 0 to 3, for example fromValue(4) or
             * fromValue(-1).
             */
            @JvmStatic
            fun fromValue(`value`: Int): ZPBottomSheetUIAction.ZPBottomSheetType? = when (`value`) {
                0 -> auto
                1 -> full
                2 -> partialExpand
                3 -> autoExpand
                else -> null
            }
        }
    }

    /**
     * The outer adapter, passed to the Message base by the constructor and used to encode the
     * whole action. It delegates to BottomSheetUIActionAdapter with length-delimited encoding and
     * proto3 syntax.
     */
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPBottomSheetUIAction> =
                BottomSheetUIActionAdapter(FieldEncoding.LENGTH_DELIMITED,
                ZPBottomSheetUIAction::class, Syntax.PROTO_3)

        /**
         * Fixed at 0 as the Java serialization version of this class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
