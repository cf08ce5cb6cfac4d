/*
 * Defines a proto3 message that holds two optional ZPInputParam values, expected and actual, with
 * value-based equality, a cached hash and a readable string form. Encoding and decoding go through
 * the shared ADAPTER in its companion. Unknown bytes kept from decoding ride along in
 * unknownFields and take part in equals and hashCode.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class AssertEqual(
    val expected: ZPInputParam?,
    val actual: ZPInputParam?,
    unknownFields: ByteString
) : Message<AssertEqual, Nothing>(
    ADAPTER,
    unknownFields
) {

    override fun toString(): String {
        // Null fields are left out, so a message with both fields null prints as AssertEqual{}.
        val result = ArrayList<String>()
        expected?.let { result += """expected=${it}""" }
        actual?.let { result += """actual_=${it}""" }
        return result.joinToString(prefix = "AssertEqual{", separator = ", ", postfix = "}")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AssertEqual) return false
        // Preserved unknown bytes count, so two messages with equal params but different unknown
        // fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (expected != other.expected) return false
        if (actual != other.actual) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored 0 means the hash is not yet computed, so a real hash of 0 is recomputed on
        // every call. With both params null the result is the unknownFields hash times 1369 (37
        // times 37).
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (expected?.hashCode() ?: 0)
            result = result * 37 + (actual?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun newBuilder(): Nothing {
        // Always throws, so instances can only be made through the constructor.
        throw AssertionError(
            """
            |Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin
            """.trimMargin()
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ParamPairAdapter = ParamPairAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            AssertEqual::class,
            "type.googleapis.com/AssertEqual",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        )
    }
}
