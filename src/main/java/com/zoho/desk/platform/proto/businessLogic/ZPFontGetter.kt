/*
 * Holds a font lookup: an optional ZPOutput in currentFontId and a list of ZPThemeArgument
 * entries, with ADAPTER converting it to and from protobuf bytes. encodedSize and encode walk the
 * same fields in tag order. decode rebuilds an instance from tags 1 and 2 and keeps every other
 * tag's bytes in unknownFields. redact drops those bytes and redacts each nested message. copy,
 * equals, hashCode and toString all read the same three values, so any added field has to appear
 * in each of them and in the adapter.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString

class ZPFontGetter(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val currentFontId: ZPOutput? = null,
    fontsFromCurrentFontStyle: List<ZPThemeArgument> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPFontGetter, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPThemeArgument#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * Tag 2. decode hands over its growing mutable list, and this field stores it through
     * immutableCopyOf as a read-only list.
     */
    val fontsFromCurrentFontStyle: List<ZPThemeArgument> = immutableCopyOf("fontsFromCurrentFontStyle", fontsFromCurrentFontStyle)

    companion object {
        // The type URL, the proto3 syntax, a null identity value and the BusinessLogic.proto
        // source name describe this message to the Wire runtime.
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<ZPFontGetter> = object : ProtoAdapter<ZPFontGetter>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPFontGetter::class,
            "type.googleapis.com/ZPFontGetter",
            Syntax.PROTO_3,
            null,
            "BusinessLogic.proto"
        ) {
            override fun encodedSize(value: ZPFontGetter): Int {
                // The count starts from the unknown bytes because encode writes them too. A null
                // currentFontId adds nothing and an empty list adds 0, so ZPFontGetter() is
                // exactly its unknownFields size.
                var size = value.unknownFields.size
                if (value.currentFontId != null) size += ZPOutput.ADAPTER.encodedSizeWithTag(1, value.currentFontId)
                size += ZPThemeArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.fontsFromCurrentFontStyle)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPFontGetter) {
                // This must write exactly the fields that encodedSize counts, since that size
                // becomes the length prefix when the message is nested. Fields go in tag order and
                // the kept unknown bytes go last.
                if (value.currentFontId != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.currentFontId)
                ZPThemeArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.fontsFromCurrentFontStyle)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ZPFontGetter {
                var currentFontId: ZPOutput? = null
                val fontsFromCurrentFontStyle = mutableListOf<ZPThemeArgument>()
                // forEachTag visits every field in the input and returns, as a ByteString, the
                // bytes of the tags passed to readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 replaces the earlier value, so the last one read wins.
                        1 -> currentFontId = ZPOutput.ADAPTER.decode(reader)
                        // Each tag 2 occurrence appends one element, keeping the order of the
                        // input.
                        2 -> fontsFromCurrentFontStyle.add(ZPThemeArgument.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPFontGetter(
                    currentFontId = currentFontId,
                    fontsFromCurrentFontStyle = fontsFromCurrentFontStyle,
                    unknownFields = unknownFields
                )
            }

            // Each nested message is redacted by its own adapter, a null currentFontId stays null,
            // and the unknown bytes are discarded.
            override fun redact(value: ZPFontGetter): ZPFontGetter = value.copy(
                currentFontId = value.currentFontId?.let(ZPOutput.ADAPTER::redact),
                fontsFromCurrentFontStyle = value.fontsFromCurrentFontStyle.redactElements(ZPThemeArgument.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    fun copy(
        currentFontId: ZPOutput? = this.currentFontId,
        fontsFromCurrentFontStyle: List<ZPThemeArgument> = this.fontsFromCurrentFontStyle,
        unknownFields: ByteString = this.unknownFields
    ): ZPFontGetter = ZPFontGetter(currentFontId, fontsFromCurrentFontStyle, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPFontGetter) return false
        if (unknownFields != other.unknownFields) return false
        if (currentFontId != other.currentFontId) return false
        if (fontsFromCurrentFontStyle != other.fontsFromCurrentFontStyle) return false
        return true
    }

    override fun hashCode(): Int {
        // Worked case: with a null currentFontId and an empty list, result = u * 37 * 37 + 1,
        // where u is unknownFields.hashCode(). A null adds 0 and an empty List hashes to 1.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (currentFontId?.hashCode() ?: 0)
            result = result * 37 + fontsFromCurrentFontStyle.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null and empty fields are skipped, so a default instance prints ZPFontGetter{}.
        if (currentFontId != null) result += """currentFontId=$currentFontId"""
        if (fontsFromCurrentFontStyle.isNotEmpty()) result += """fontsFromCurrentFontStyle=$fontsFromCurrentFontStyle"""
        return result.joinToString(prefix = "ZPFontGetter{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing {
        // This always throws an AssertionError; build instances with the constructor or copy.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }
}
