/*
 * Defines the CountWords message value, which holds one optional input parameter plus preserved
 * unknown fields. Equality, hashing and text output are based on both of these. Wire encoding goes
 * through the shared companion ADAPTER.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class CountWords(
    val inputString: ZPInputParam?,
    unknownFields: ByteString
) : Message<CountWords, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this)
            return true
        if (other !is CountWords)
            return false
        if (unknownFields != other.unknownFields)
            return false
        if (inputString != other.inputString)
            return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // result that happens to be 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (inputString?.hashCode() ?: 0)

            hashCode = result
        }
        return result
    }

    /**
     * This method always throws, so values are built through the constructor instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Null fields are omitted, so a message with no input prints as CountWords{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (inputString != null)
            result += """inputString=$inputString"""

        return result.joinToString(
            prefix = "CountWords{", separator = ", ", postfix = "}"
        )
    }

    companion object {
        val ADAPTER: SingleInputAdapter = SingleInputAdapter(
            fieldEncoding = FieldEncoding.LENGTH_DELIMITED,
            type = CountWords::class,
            typeUrl = "type.googleapis.com/CountWords",
            syntax = Syntax.PROTO_3,
            identity = null,
            sourceFile = "SystemMethods.proto"
        )
    }
}
