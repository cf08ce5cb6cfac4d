/*
 * Stores the input of a base64 encode call as a single nullable ZPInputParam in an immutable
 * proto3 message; the encoding itself is not performed in this class. The field is OMIT_IDENTITY,
 * so a null input is not written. ADAPTER, a Base64EncodeAdapter, handles encoding and is also
 * passed to the Message superclass.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.Base64EncodeAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * Converts the given string value into Base64 encoding.
 *
 * @property inputString Plain string item to be converted to Base64 string.
 */
class Base64Encode(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val inputString: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Base64Encode, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are unsupported. Calling this always throws AssertionError.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Unknown bytes must match as well as inputString for two messages to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Base64Encode) return false
        if (unknownFields != other.unknownFields) return false
        if (inputString != other.inputString) return false
        return true
    }

    /**
     * Reuses the value cached in the inherited hashCode field once it is non-zero. With
     * inputString null, the result is unknownFields.hashCode() * 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + inputString.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * A null input prints as Base64Encode{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (inputString != null) result += """inputString=$inputString"""
        return result.joinToString(prefix = "Base64Encode{", separator = ", ", postfix = "}")
    }

    /**
     * Each omitted argument keeps this message's value.
     */
    fun copy(inputString: ZPInputParam? = this.inputString, unknownFields: ByteString = this.unknownFields): Base64Encode =
        Base64Encode(inputString, unknownFields)

    companion object {
        // Static field read through "#ADAPTER" references. Its arguments give the encoding, class,
        // type URL, proto3 syntax, a null identity and the schema file.
        @JvmField
        val ADAPTER: ProtoAdapter<Base64Encode> = Base64EncodeAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            Base64Encode::class,
            "type.googleapis.com/Base64Encode",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )

        // Serial version for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
