/*
 * Holds a tab indicator whose one shown variant is a line indicator, and converts it to and from
 * protobuf wire bytes. An instance carries the decoded value plus the bytes of any unrecognized
 * fields. Its companion ADAPTER rebuilds an instance by reading tags in a loop, and writes line
 * under tag 1 followed by those saved bytes. Instances are immutable, so copy builds a new one,
 * and equality and hashing cover both the field and the unknown bytes.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * An immutable message in which line belongs to the Indicator oneof, and unknownFields keeps the
 * bytes of tags this class does not know so they survive a decode and re-encode.
 */
@Suppress("NAME_SHADOWING")
class ZPTabIndicator(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPLineTabIndicator#ADAPTER",
        oneofName = "Indicator",
        schemaIndex = 0
    )
    val line: ZPLineTabIndicator? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPTabIndicator, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPTabIndicator> = object : ProtoAdapter<ZPTabIndicator>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPTabIndicator::class,
            "type.googleapis.com/ZPTabIndicator",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            // Adds the saved unknown bytes to the tagged size of line; a null line contributes
            // nothing, so an empty message sizes to 0.
            override fun encodedSize(value: ZPTabIndicator): Int {
                var size = value.unknownFields.size
                size += ZPLineTabIndicator.ADAPTER.encodedSizeWithTag(1, value.line)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPTabIndicator) {
                ZPLineTabIndicator.ADAPTER.encodeWithTag(writer, 1, value.line)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown bytes are written first
            // here to land after tag 1 in the final output.
            override fun encode(writer: ReverseProtoWriter, value: ZPTabIndicator) {
                writer.writeBytes(value.unknownFields)
                ZPLineTabIndicator.ADAPTER.encodeWithTag(writer, 1, value.line)
            }

            override fun decode(reader: ProtoReader): ZPTabIndicator {
                val unknownFields = reader.beginMessage()
                var line: ZPLineTabIndicator? = null
                while (true) {
                    val tag = reader.nextTag()
                    // A tag of -1 marks the end of this message's bytes, not a real field.
                    if (tag == -1) break
                    when (tag) {
                        // A second tag 1 in the input replaces the earlier value instead of
                        // merging into it.
                        1 -> line = ZPLineTabIndicator.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPTabIndicator(
                    line = line,
                    unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // Recurses into line when it is set and drops all unknown bytes from the result.
            override fun redact(value: ZPTabIndicator): ZPTabIndicator = ZPTabIndicator(
                line = value.line?.let(ZPLineTabIndicator.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    fun copy(
        line: ZPLineTabIndicator? = this.line,
        unknownFields: ByteString = this.unknownFields
    ): ZPTabIndicator = ZPTabIndicator(line, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPTabIndicator) return false
        if (unknownFields != other.unknownFields) return false
        if (line != other.line) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored 0 means the hash has not been computed; for example, with line null and no
        // unknown bytes the result is ByteString.EMPTY's hash times 37.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (line?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (line != null) result += """line=$line"""
        return result.joinToString(prefix = "ZPTabIndicator{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )
    /**
     * Always throws AssertionError, so use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
}
