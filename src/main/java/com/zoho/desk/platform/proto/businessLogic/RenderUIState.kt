/*
 * Holds an immutable message with four fields: optional uiState and showUIState inputs, a map from
 * string keys to ZPUIMethod, and a list of ZPArgument, plus any unknown bytes kept from decoding.
 * Serialization goes through the companion ADAPTER, which is a RenderUIStateAdapter. equals and
 * hashCode cover all four fields and the unknown bytes. copy is the way to get a changed instance,
 * because newBuilder always throws.
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.RenderUIStateAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPUIMethod
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The constructor parameters follow schemaIndex 0 to 3, and copy passes its arguments by position
 * in that same order, so any reordering here must be made there too.
 */
class RenderUIState(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uiState: ZPInputParam? = null,
    methods: Map<String, ZPUIMethod> = emptyMap(),
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val showUIState: ZPInputParam? = null,
    arguments: List<ZPArgument> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RenderUIState, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.zoho.desk.platform.proto.type.ZPUIMethod#ADAPTER",
        schemaIndex = 1,
    )
    /**
     * Entries are described under tag 2 with STRING keys and ZPUIMethod values. The property holds
     * what immutableCopyOf returns for the constructor argument.
     */
    val methods: Map<String, ZPUIMethod> = immutableCopyOf("methods", methods)

    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3,
    )
    /**
     * Labelled REPEATED, so each element is its own tag-4 entry, in list order.
     */
    val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

    @Deprecated(message = "Builders are not available")
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * unknownFields is compared along with the declared fields, so two messages with the same
     * fields but different kept bytes are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RenderUIState) return false
        if (unknownFields != other.unknownFields) return false
        if (uiState != other.uiState) return false
        if (methods != other.methods) return false
        if (showUIState != other.showUIState) return false
        if (arguments != other.arguments) return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode is 0 until the hash is first computed. A hash that really comes out as 0
        // is worked out again on every call, but the result is still the same.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, so field
            // order changes the result, and a null uiState adds 0.
            result = result * 37 + (uiState?.hashCode() ?: 0)
            result = result * 37 + methods.hashCode()
            result = result * 37 + (showUIState?.hashCode() ?: 0)
            result = result * 37 + arguments.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        // Null and empty fields are left out: with only uiState set, the output is
        // "RenderUIState{uiState=...}", and with nothing set it is "RenderUIState{}".
        val result = mutableListOf<String>()
        if (uiState != null) result += """uiState=$uiState"""
        if (methods.isNotEmpty()) result += """methods=$methods"""
        if (showUIState != null) result += """showUIState=$showUIState"""
        if (arguments.isNotEmpty()) result += """arguments=$arguments"""
        return result.joinToString(prefix = "RenderUIState{", separator = ", ", postfix = "}")
    }

    public fun copy(
        uiState: ZPInputParam? = this.uiState,
        methods: Map<String, ZPUIMethod> = this.methods,
        showUIState: ZPInputParam? = this.showUIState,
        arguments: List<ZPArgument> = this.arguments,
        unknownFields: ByteString = this.unknownFields,
    ): RenderUIState = RenderUIState(uiState, methods, showUIState, arguments, unknownFields)

    public companion object {
        // Built with length-delimited encoding and proto3 syntax. This same instance is what the
        // Message base class receives in the constructor.
        @JvmField
        public val ADAPTER: ProtoAdapter<RenderUIState> = RenderUIStateAdapter(
            encoding = FieldEncoding.LENGTH_DELIMITED,
            kc = RenderUIState::class,
            syntax = Syntax.PROTO_3
        )

        private const val serialVersionUID: Long = 0L
    }
}
