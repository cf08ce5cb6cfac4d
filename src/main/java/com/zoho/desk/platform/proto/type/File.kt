/*
 * Represents a named binary payload as a proto3 message and converts it to and from the wire
 * format through the companion ADAPTER. Encoding skips value_ and fileName when they equal their
 * defaults. filePath is written whenever it is non-null, so an empty path stays distinct from an
 * absent one after a round trip. Decoding rebuilds the message from tags 1 to 3 and keeps every
 * other tag as unknownFields, which equals, hashCode and encode all carry along. Instances are
 * immutable, so copy is the way to change a field.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class File(

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        declaredName = "value",
        tag = 1,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val value_: ByteString = ByteString.EMPTY,
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        tag = 2,
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val fileName: String = "",
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 3, schemaIndex = 2)
    val filePath: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<File, Nothing>(ADAPTER, unknownFields) {
    // Builders are not generated for this message
    @Deprecated("Builders are not supported")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Equality includes unknownFields, so two messages with the same three fields but different
     * unrecognized tags from decoding are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is File) return false
        if (unknownFields != other.unknownFields) return false
        if (value_ != other.value_) return false
        if (fileName != other.fileName) return false
        if (filePath != other.filePath) return false
        return true
    }

    // The computed hash is cached in the inherited hashCode field
    override fun hashCode(): Int {
        var result = hashCode
        // Zero marks the hash as not yet computed. If the computed hash is itself zero, it is
        // recomputed on every call, which gives the same result because every input is immutable.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so the order of the fields
            // matters, and a null filePath adds 0.
            result = result * 37 + value_.hashCode()
            result = result * 37 + fileName.hashCode()
            result = result * 37 + (filePath?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """value_=$value_"""
        result += """fileName=${sanitize(fileName)}"""
        // value_ and fileName are printed even at their defaults, while filePath appears only when
        // non-null.
        filePath?.let { result += """filePath=${sanitize(it)}""" }
        return result.joinToString(prefix = "File{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value, so copy(fileName = "b") changes only the name
     * and returns a new instance with its own cached hash.
     */
    fun copy(
        value_: ByteString = this.value_,
        fileName: String = this.fileName,
        filePath: String? = this.filePath,
        unknownFields: ByteString = this.unknownFields
    ): File = File(value_, fileName, filePath, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<File> = object : ProtoAdapter<File>(
            FieldEncoding.LENGTH_DELIMITED,
            File::class,
            "type.googleapis.com/File",
            Syntax.PROTO_3,
            null,
            "Type.proto"
        ) {
            // This must agree byte for byte with encode, because it sizes the length prefix when
            // the message is nested. For example, fileName "a.txt" alone costs 1 tag byte, 1
            // length byte and 5 data bytes, which is 7 bytes plus any unknown fields.
            override fun encodedSize(value: File): Int {
                var size = value.unknownFields.size
                if (value.value_ != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.value_)
                if (value.fileName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.fileName)
                // There is no emptiness check here: a null filePath adds 0, while an empty string
                // still costs a tag byte and a zero length, so 2 bytes.
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.filePath)
                return size
            }

            override fun encode(writer: ProtoWriter, value: File) {
                if (value.value_ != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.value_)
                if (value.fileName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.fileName)
                // Nothing is written for null, matching encodedSize; any non-null path, including
                // an empty one, goes on the wire.
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.filePath)
                // Unknown fields are written after the known tags, as the raw bytes kept from
                // decoding.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): File {
                var value_: ByteString = ByteString.EMPTY
                var fileName = ""
                var filePath: String? = null
                // forEachTag reads until the message ends and returns the bytes collected by
                // readUnknownField, which become unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last occurrence on
                        // the wire wins.
                        1 -> value_ = ProtoAdapter.BYTES.decode(reader)
                        2 -> fileName = ProtoAdapter.STRING.decode(reader)
                        3 -> filePath = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Fields absent from the input stay at their defaults: empty bytes, an empty name
                // and a null path.
                return File(value_, fileName, filePath, unknownFields)
            }

            // No field is marked for redaction, so only the unknown fields are dropped, and
            // value_, fileName and filePath are kept as they are.
            override fun redact(value: File): File = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
