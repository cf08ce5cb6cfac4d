/*
 * Defines StandardDeviation, an immutable protobuf message that holds a repeated list of
 * ZPInputParam values plus unknown-field bytes. Equality, hashing and toString use only those two
 * parts. The companion ADAPTER is the codec handed to the Message base class.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.immutableCopyOf

class StandardDeviation : Message<StandardDeviation, Nothing> {
    @JvmField
    val numbers: List<ZPInputParam>

    constructor(numbers: List<ZPInputParam>, unknownFields: ByteString) : super(ADAPTER, unknownFields) {
        this.numbers = immutableCopyOf("numbers", numbers)
    }

    /**
     * Always throws AssertionError. New instances come from the constructor, not from a builder.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; " +
                "see https://square.github.io/wire/wire_compiler/#kotlin"
        )
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StandardDeviation) return false
        val unknownFields = this.unknownFields
        val standardDeviation = other
        if (unknownFields != standardDeviation.unknownFields) return false
        if (numbers != standardDeviation.numbers) return false
        return true
    }

    override fun hashCode(): Int {
        var hashCode = this.hashCode
        // A value of 0 means the hash has not been computed yet. The result is cached in the
        // inherited hashCode field, so a hash that happens to be 0 is recomputed on each call.
        if (hashCode == 0) {
            hashCode = unknownFields.hashCode()
            // For example, an unknownFields hash of 5 and a numbers hash of 2 give 5 * 37 + 2 =
            // 187.
            hashCode = hashCode * 37 + numbers.hashCode()
            this.hashCode = hashCode
        }
        return hashCode
    }

    override fun toString(): String {
        val list = ArrayList<String>()
        // An empty list is left out, so such a message prints as StandardDeviation{}.
        if (!numbers.isEmpty()) list += """numbers=$numbers"""
        return list.joinToString(prefix = "StandardDeviation{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: InputParamListAdapter3 = InputParamListAdapter3(FieldEncoding.LENGTH_DELIMITED, StandardDeviation::class, "type.googleapis.com/StandardDeviation", Syntax.PROTO_3, null, "SystemMethods.proto")
    }
}
