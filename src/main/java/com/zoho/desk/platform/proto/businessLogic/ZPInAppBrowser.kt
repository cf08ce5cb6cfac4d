/*
 * Holds three optional ZPInputParam values, url, navigationBarBGColor and controlsTintColor, under
 * tags 1, 2 and 3. The ADAPTER writes each non-null value with its tag, then the unknown bytes
 * kept from an earlier decode, and reads them back field by field. On redact it replaces each
 * present value with its redacted form and drops the unknown bytes. All three fields share
 * ZPInputParam.ADAPTER, so only the tag number tells them apart on the wire.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPInAppBrowser(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val url: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val navigationBarBGColor: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val controlsTintColor: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPInAppBrowser, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<ZPInAppBrowser> = object : ProtoAdapter<ZPInAppBrowser>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPInAppBrowser::class,
            "type.googleapis.com/ZPInAppBrowser",
            Syntax.PROTO_3,
            null,
            "BusinessLogic.proto"
        ) {
            // Each null field adds 0. For example, with only url set, the size is the unknown
            // bytes plus url's tag, length and body.
            override fun encodedSize(value: ZPInAppBrowser): Int {
                var size = value.unknownFields.size
                if (value.url != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.url)
                if (value.navigationBarBGColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.navigationBarBGColor)
                if (value.controlsTintColor != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.controlsTintColor)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ZPInAppBrowser) {
                // The null checks here must match those in encodedSize, or the length prefix
                // written before this message would not match the bytes that follow.
                if (value.url != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
                if (value.navigationBarBGColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.navigationBarBGColor)
                if (value.controlsTintColor != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.controlsTintColor)
                // Unknown bytes always go after the declared fields.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ZPInAppBrowser {
                var url: ZPInputParam? = null
                var navigationBarBGColor: ZPInputParam? = null
                var controlsTintColor: ZPInputParam? = null
                // Fields absent from the input stay null, and tags other than 1, 2 and 3 are kept
                // as raw bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The tag alone picks the field. Changing a number here without the same
                        // change in encode and encodedSize would move a value into another field
                        // after a round trip.
                        1 -> url = ZPInputParam.ADAPTER.decode(reader)
                        2 -> navigationBarBGColor = ZPInputParam.ADAPTER.decode(reader)
                        3 -> controlsTintColor = ZPInputParam.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A field seen more than once holds the last value read.
                return ZPInAppBrowser(
                    url = url,
                    navigationBarBGColor = navigationBarBGColor,
                    controlsTintColor = controlsTintColor,
                    unknownFields = unknownFields
                )
            }

            // A null field stays null. Each present one is passed through
            // ZPInputParam.ADAPTER.redact, and the unknown bytes are removed.
            override fun redact(value: ZPInAppBrowser): ZPInAppBrowser = value.copy(
                url = value.url?.let(ZPInputParam.ADAPTER::redact),
                navigationBarBGColor = value.navigationBarBGColor?.let(ZPInputParam.ADAPTER::redact),
                controlsTintColor = value.controlsTintColor?.let(ZPInputParam.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }

    /**
     * copy(url = null) keeps both colors and the unknown bytes but leaves url unset, so encode
     * then skips tag 1.
     */
    fun copy(
        url: ZPInputParam? = this.url,
        navigationBarBGColor: ZPInputParam? = this.navigationBarBGColor,
        controlsTintColor: ZPInputParam? = this.controlsTintColor,
        unknownFields: ByteString = this.unknownFields
    ): ZPInAppBrowser = ZPInAppBrowser(url, navigationBarBGColor, controlsTintColor, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPInAppBrowser) return false
        // Messages that differ only in their unknown bytes compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (navigationBarBGColor != other.navigationBarBGColor) return false
        if (controlsTintColor != other.controlsTintColor) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode field, and 0 means not yet computed. Each null
        // field contributes 0, so an instance with all three null hashes to u * 37 * 37 * 37,
        // where u is the hash of its unknown bytes.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (navigationBarBGColor?.hashCode() ?: 0)
            result = result * 37 + (controlsTintColor?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are omitted, so an instance with only url set prints ZPInAppBrowser{url=…},
        // using ZPInputParam's own toString.
        if (url != null) result += """url=$url"""
        if (navigationBarBGColor != null) result += """navigationBarBGColor=$navigationBarBGColor"""
        if (controlsTintColor != null) result += """controlsTintColor=$controlsTintColor"""
        return result.joinToString(prefix = "ZPInAppBrowser{", separator = ", ", postfix = "}")
    }

    @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun newBuilder(): Nothing {
        // This always throws; instances come from the constructor or copy.
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }
}
