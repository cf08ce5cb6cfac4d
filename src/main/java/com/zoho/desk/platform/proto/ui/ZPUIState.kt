/*
 * Models a UI state as a proto3 message with two repeated fields and one optional ZPItem, encoded
 * and decoded through the companion ADAPTER, a UIStateAdapter. The two lists are plain constructor
 * parameters that become body properties through immutableCopyOf, while the item is a constructor
 * property. Equality, hashing, toString and copy then treat all three alike, together with
 * retained unknown fields.
 */
package com.zoho.desk.platform.proto.ui

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPUIMethod
import com.zoho.desk.platform.proto.ui.item.ZPItem
import okio.ByteString
import proto.adapters.UIStateAdapter
import com.squareup.wire.internal.immutableCopyOf

/**
 * UI state with repeated input params (tag 1), an optional ZPItem (tag 2) and repeated methods
 * (tag 3). The list properties are declared in the body, each stored from
 * immutableCopyOf under its field name.
 */
class ZPUIState(
    inputParams: List<ZPInputParam> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val uiState: ZPItem? = null,
    methods: List<ZPUIMethod> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPUIState, Nothing>(ADAPTER, unknownFields) {

    /**
     * Under the REPEATED label each element is written under tag 1 in list order, and an empty
     * list writes nothing.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    val inputParams: List<ZPInputParam> = immutableCopyOf("inputParams", inputParams)

    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPUIMethod#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    val methods: List<ZPUIMethod> = immutableCopyOf("methods", methods)

    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPUIState) return false
        if (unknownFields != other.unknownFields) return false
        // List equality is element by element and depends on order, so the same params in a
        // different order make two states unequal.
        if (inputParams != other.inputParams) return false
        if (uiState != other.uiState) return false
        if (methods != other.methods) return false
        return true
    }

    override fun hashCode(): Int {
        // Computed once and cached in the message's hashCode field.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The lists add their List hash, which is 1 for an empty list, whereas a null uiState
            // adds 0.
            result = (result * 37) + inputParams.hashCode()
            result = (result * 37) + (uiState?.hashCode() ?: 0)
            result = (result * 37) + methods.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are skipped just like a null item, so ZPUIState(methods = listOf(m)) prints
        // ZPUIState{methods=[m]}, using m's own toString.
        if (inputParams.isNotEmpty()) result += """inputParams=$inputParams"""
        if (uiState != null) result += """uiState=$uiState"""
        if (methods.isNotEmpty()) result += """methods=$methods"""
        return result.joinToString(
            prefix = "ZPUIState{", separator = ", ", postfix = "}"
        )
    }

    /**
     * Lists passed back from this instance go through immutableCopyOf again in the new instance's
     * property initialisers.
     */
    fun copy(
        inputParams: List<ZPInputParam> = this.inputParams,
        uiState: ZPItem? = this.uiState,
        methods: List<ZPUIMethod> = this.methods,
        unknownFields: ByteString = this.unknownFields,
    ): ZPUIState = ZPUIState(inputParams, uiState, methods, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPUIState> = UIStateAdapter(FieldEncoding.LENGTH_DELIMITED,
            ZPUIState::class, "type.googleapis.com/ZPUIState", Syntax.PROTO_3, null, "UIBuilder.proto")

        // Fixed version number for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
