/*
 * Models a marker's source as the protobuf oneof SourceType: either an image input parameter (tag
 * 1) or a nested ZPMarkerIcon (tag 2) that pairs an icon input parameter with an icon property.
 * Each message class holds its fields plus the unknown bytes read from the wire, and offers value
 * equality, a cached hash, a readable string and copy. The companion ADAPTER does all the wire
 * work: it sizes and writes present fields by tag, writes the same fields in reverse for the
 * reverse writer, and rebuilds messages while decoding. Unrecognised tags are kept in
 * unknownFields during decoding, while redact drops them.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.countNonNull

/**
 * Both properties belong to the oneof SourceType, so an instance carries an image, an icon, or
 * neither.
 */
class ZPMarkerSource(
    @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", oneofName = "SourceType", schemaIndex = 0)
    val image: ZPInputParam? = null,
    @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.ui.item.ZPMarkerSource${'$'}ZPMarkerIcon#ADAPTER", oneofName = "SourceType", schemaIndex = 1)
    val icon: ZPMarkerSource.ZPMarkerIcon? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPMarkerSource, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws AssertionError; build new values with the constructor or copy.
     */
    @Deprecated("")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    init {
      // countNonNull counts how many arguments are non-null, so passing both image and icon makes
      // require throw IllegalArgumentException. The constructor, copy and decode all pass through
      // this check.
      require(countNonNull(image, icon) <= 1) {
        "At most one of image, icon may be non-null"
      }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMarkerSource) return false
        // Unknown bytes take part in equality, so two messages with equal fields but different
        // unknown bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        return image == other.image
            && icon == other.icon
    }

    override fun hashCode(): Int {
        // super.hashCode caches the hash and 0 means not yet computed. If the computed hash is
        // itself 0, the sum is redone on every call. With both fields null and unknown hash u, the
        // result is (u*37)*37 = u*1369.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (image?.hashCode() ?: 0)
            result = result * 37 + (icon?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out of the text, so an empty message prints ZPMarkerSource{}.
        if (image != null) result += """image=$image"""
        if (icon != null) result += """icon=$icon"""
        return result.joinToString(prefix = "ZPMarkerSource{", separator = ", ", postfix = "}")
    }

    /**
     * copy goes through the constructor, so the oneof check runs again. For example, copy(image =
     * x) on an instance whose icon is set throws.
     */
    fun copy(
        image: ZPInputParam? = this.image,
        icon: ZPMarkerSource.ZPMarkerIcon? = this.icon,
        unknownFields: ByteString = this.unknownFields
    ): ZPMarkerSource = ZPMarkerSource(image, icon, unknownFields)

    /**
     * The two fields here are independent, not a oneof, so both, one or neither may be set.
     * OMIT_IDENTITY means a null field is not written.
     */
    class ZPMarkerIcon(
        @field:WireField(tag = 1, adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
        val icon: ZPInputParam? = null,
        @field:WireField(tag = 2, adapter = "com.zoho.desk.platform.proto.ui.item.ZPIconProperty#ADAPTER", label = WireField.Label.OMIT_IDENTITY, declaredName = "property", schemaIndex = 1)
        val property_: ZPIconProperty? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPMarkerSource.ZPMarkerIcon, Nothing>(ADAPTER, unknownFields) {
        @Deprecated("")
        override fun newBuilder(): Nothing = throw
                AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPMarkerSource.ZPMarkerIcon) return false
            // As in the outer class, differing unknown bytes alone make two icons unequal.
            if (unknownFields != other.unknownFields) return false
            return icon == other.icon
                && property_ == other.property_
        }

        override fun hashCode(): Int {
            // Same lazy cache as the outer hashCode, with icon then property_ folded in by
            // multiplying by 37.
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (icon?.hashCode() ?: 0)
                result = result * 37 + (property_?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (icon != null) result += """icon=$icon"""
            if (property_ != null) result += """property_=$property_"""
            return result.joinToString(prefix = "ZPMarkerIcon{", separator = ", ", postfix = "}")
        }

        fun copy(
            icon: ZPInputParam? = this.icon,
            property_: ZPIconProperty? = this.property_,
            unknownFields: ByteString = this.unknownFields
        ): ZPMarkerIcon = ZPMarkerIcon(icon, property_, unknownFields)

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ZPMarkerIcon> = object : ProtoAdapter<ZPMarkerIcon>(
              FieldEncoding.LENGTH_DELIMITED, 
              ZPMarkerIcon::class, 
              "type.googleapis.com/ZPMarkerSource.ZPMarkerIcon", 
              Syntax.PROTO_3, 
              null, 
              "UIItem.proto"
            ) {
                override fun encodedSize(`value`: ZPMarkerIcon): Int {
                    // The result must equal the byte count that encode writes: unknown bytes plus
                    // each present field with its tag header.
                    var size = value.unknownFields.size
                    if (value.icon != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.icon)
                    if (value.property_ != null) size += ZPIconProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
                    return size
                }

                override fun encode(writer: ProtoWriter, `value`: ZPMarkerIcon) {
                    // Fields are written in tag order, and the retained unknown bytes go last.
                    if (value.icon != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.icon)
                    if (value.property_ != null) ZPIconProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                    writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, `value`: ZPMarkerIcon) {
                    // The reverse writer fills its output from the end, so writing the unknown
                    // bytes first and tag 1 last gives the same byte order as the forward encode.
                    writer.writeBytes(value.unknownFields)
                    if (value.property_ != null) ZPIconProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                    if (value.icon != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.icon)
                }

                override fun decode(reader: ProtoReader): ZPMarkerIcon {
                    var icon: ZPInputParam? = null
                    var `property`: ZPIconProperty? = null
                    // forEachTag reads fields until the message ends and returns the bytes that
                    // readUnknownField collected. A repeated tag overwrites the earlier value.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> icon = ZPInputParam.ADAPTER.decode(reader)
                            2 -> `property` = ZPIconProperty.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPMarkerIcon(
                        icon = icon,
                        property_ = `property`,
                        unknownFields = unknownFields
                    )
                }

                // Each present field is redacted through its own adapter, and the unknown bytes
                // are cleared.
                override fun redact(`value`: ZPMarkerIcon): ZPMarkerIcon = value.copy(
                    icon = value.icon?.let(ZPInputParam.ADAPTER::redact),
                    property_ = value.property_?.let(ZPIconProperty.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

          private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ZPMarkerSource> = object : ProtoAdapter<ZPMarkerSource>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPMarkerSource::class, 
            "type.googleapis.com/ZPMarkerSource", 
            Syntax.PROTO_3,
          null, 
          "UIItem.proto"
        ) {  
        // No null checks are made here. The Wire adapter's WithTag methods take a nullable value,
        // and a null field contributes nothing.
        override fun encodedSize(`value`: ZPMarkerSource): Int {
            var size = value.unknownFields.size
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.image)
            size += ZPMarkerSource.ZPMarkerIcon.ADAPTER.encodedSizeWithTag(2, value.icon)
            return size
        }

        override fun encode(writer: ProtoWriter, `value`: ZPMarkerSource) {
            // Tag 1 is written before tag 2 and then the unknown bytes, matching the size sum
            // above.
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.image)
            ZPMarkerSource.ZPMarkerIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
            writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: ZPMarkerSource) {
            // This mirrors the forward encode back to front, so the final bytes read tag 1, tag 2,
            // then unknown bytes.
            writer.writeBytes(value.unknownFields)
            ZPMarkerSource.ZPMarkerIcon.ADAPTER.encodeWithTag(writer, 2, value.icon)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.image)
        }

        override fun decode(reader: ProtoReader): ZPMarkerSource {
            var image: ZPInputParam? = null
            var icon: ZPMarkerSource.ZPMarkerIcon? = null
            // Both tags are collected independently. A stream that carries both reaches the
            // constructor with both set, so the init check rejects it.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> image = ZPInputParam.ADAPTER.decode(reader)
                2 -> icon = ZPMarkerSource.ZPMarkerIcon.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ZPMarkerSource(
              image = image,
              icon = icon,
              unknownFields = unknownFields
            )
        }

        // Because copy reruns the oneof check, redacting an instance with at most one field set
        // keeps that property.
        override fun redact(`value`: ZPMarkerSource): ZPMarkerSource = value.copy(
            image = value.image?.let(ZPInputParam.ADAPTER::redact),
            icon = value.icon?.let(ZPMarkerSource.ZPMarkerIcon.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
        )
      }

        private const val serialVersionUID: Long = 0L
    }
}
