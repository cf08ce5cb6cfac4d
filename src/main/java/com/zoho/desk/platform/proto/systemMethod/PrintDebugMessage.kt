/*
 * Holds one optional ZPInputParam, debugMessage, as an immutable proto3 Wire message whose
 * encoding and decoding go through PrintDebugMessageAdapter by way of the shared ADAPTER.
 * Equality, hashing and toString all read debugMessage together with the unknown fields kept from
 * decoding. A changed value is made with copy rather than a builder.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.PrintDebugMessageAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Field tag 1 is labelled OMIT_IDENTITY, so under proto3 rules a null debugMessage is left out of
 * the encoded bytes.
 */
class PrintDebugMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val debugMessage: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrintDebugMessage, Nothing>(ADAPTER, unknownFields) {

    companion object {

        private const val serialVersionUID: Long = 0

        @JvmField
        val ADAPTER: ProtoAdapter<PrintDebugMessage> = PrintDebugMessageAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            PrintDebugMessage::class,
            "type.googleapis.com/PrintDebugMessage",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto",
        )

    }

    fun copy(
        debugMessage: ZPInputParam? = this.debugMessage,
        unknownFields: ByteString = this.unknownFields,
    ): PrintDebugMessage = PrintDebugMessage(debugMessage, unknownFields)

    /**
     * Unknown fields are compared before debugMessage, so two messages with the same debugMessage
     * but different retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrintDebugMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (debugMessage != other.debugMessage) return false
        return true
    }

    // The hash is cached in Message.hashCode; 0 means not computed yet.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // With unknown-field hash u and a null debugMessage this gives u * 37. Int arithmetic
            // wraps on overflow, and a total that comes out as 0 is recomputed on every call.
            result = result * 37 + (debugMessage?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are skipped, so a message with nothing set prints as PrintDebugMessage{}.
     */
    override fun toString(): String = buildList<String> {
        if (debugMessage != null) add("debugMessage=$debugMessage")
    }.joinToString(", ").let {
        "PrintDebugMessage{$it}"
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR,
    )
    /**
     * DeprecationLevel.ERROR stops Kotlin callers from compiling a call, and any call that still
     * reaches this method throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin"
    )

}
