/*
 * Holds a repeated list of ZPArgument values under tag 1 and one optional ZPInputParam,
 * inputString, under tag 2, as an immutable protobuf message that the Wire library reads and
 * writes. The companion ADAPTER sizes, encodes, decodes and redacts the message. During decode it
 * gathers every tag-1 entry into a list in arrival order and keeps unrecognised tags in
 * unknownFields. The constructor stores its own immutable copy of the argument list, and equals,
 * hashCode, toString and copy all work on that stored list.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * arguments is a plain constructor parameter, not a property; the stored property is declared in
 * the body so the incoming list can be copied first.
 */
class InterpolateString(
    arguments: List<ZPArgument> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val inputString: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<InterpolateString, Nothing>(ADAPTER, unknownFields) {
    /**
     * With the REPEATED label, each element is written as its own tag-1 field and an empty list
     * writes nothing.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0
    )
    /**
     * Because the list is copied here, a caller that later changes the list it passed in does not
     * change this message.
     */
    val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and throws AssertionError; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is InterpolateString) return false
        if (unknownFields != other.unknownFields) return false
        // List equality goes element by element in order, so the same arguments in a different
        // order make the messages unequal.
        if (arguments != other.arguments) return false
        if (inputString != other.inputString) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the message; 0 means it has not been computed yet.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Per the List hash contract an empty list hashes to 1, and a null inputString gives 0.
        // With unknownFields hash u, an empty list and no inputString, the result is
        // (u*37+1)*37+0.
        result = result * 37 + arguments.hashCode()
        result = result * 37 + inputString.hashCode()
        super.hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out just like a null field, so InterpolateString() prints as
        // InterpolateString{}.
        if (arguments.isNotEmpty()) result += """arguments=$arguments"""
        if (inputString != null) result += """inputString=$inputString"""
        return result.joinToString(prefix = "InterpolateString{", separator = ", ", postfix = "}")
    }

    /**
     * The list passes back through the constructor, which copies it again.
     */
    fun copy(
        arguments: List<ZPArgument> = this.arguments,
        inputString: ZPInputParam? = this.inputString,
        unknownFields: ByteString = this.unknownFields
    ): InterpolateString = InterpolateString(arguments, inputString, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<InterpolateString> = object : ProtoAdapter<InterpolateString>(
            FieldEncoding.LENGTH_DELIMITED,
            InterpolateString::class,
            "type.googleapis.com/InterpolateString",
            Syntax.PROTO_3,
            null,
            "SystemMethods.proto"
        ) {
            override fun encodedSize(`value`: InterpolateString): Int{
                var size = value.unknownFields.size
                // asRepeated sums a separate tag, length and body for each element. Two arguments
                // add two tag-1 fields, and an empty list adds 0.
                size += ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(1, value.arguments)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.inputString)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: InterpolateString){
                // All arguments are written in list order before inputString, so the output has
                // tag 1 entries followed by tag 2.
                ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.arguments)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.inputString)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front (unknown fields, inputString, then the argument list), this
            // gives the same forward layout as the other encode.
            override fun encode(writer: ReverseProtoWriter, `value`: InterpolateString){
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.inputString)
                ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                        value.arguments)
            }

            override fun decode(reader: ProtoReader): InterpolateString {
                // A mutable list collects entries during decode, and the constructor then stores
                // its own copy.
                val arguments = mutableListOf<ZPArgument>()
                var inputString: ZPInputParam? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 field appends one element, so arguments interleaved with tag
                        // 2 still keep their relative order.
                        1 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
                        // A repeated tag 2 replaces the earlier value, leaving the last one.
                        2 -> inputString = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return InterpolateString(
                    arguments = arguments,
                    inputString = inputString,
                    unknownFields = unknownFields
                )
            }

            // redactElements applies ZPArgument's redact to each element and keeps the list
            // length. inputString is redacted only when present, and unknown fields are dropped.
            override fun redact(`value`: InterpolateString): InterpolateString = value.copy(
                arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
                inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
