/*
 * Converts a ZPInAppBrowser to and from protobuf bytes with Wire. It carries three optional
 * ZPInputParam messages on tags 1 to 3 for the URL, the navigation bar background colour and the
 * controls tint colour, each handled by ZPInputParam.ADAPTER. decode collects them into nullable
 * locals. A tag that never appears stays null and is then skipped by encodedSize and both encode
 * methods. Any other tag survives a decode and re-encode as raw unknown bytes, and redact removes
 * those bytes while redacting each parameter that is present.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPInAppBrowser
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Declared over Any, so encode, encodedSize and redact cast their argument to ZPInAppBrowser and
 * throw ClassCastException for any other type.
 */
class InAppBrowserAdapter(
    encoding: FieldEncoding,
    kc: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: Any?,
    name: String
) : ProtoAdapter<Any>(encoding, kc, typeUrl, syntax, identity, name) {

    override fun decode(reader: ProtoReader): Any {
        val token: Long = reader.beginMessage()
        var url: ZPInputParam? = null
        var navigationBarBGColor: ZPInputParam? = null
        var controlsTintColor: ZPInputParam? = null
        loop@while (true) {
            // If the same tag arrives twice, the later ZPInputParam replaces the earlier one
            // rather than being merged into it.
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> url = ZPInputParam.ADAPTER.decode(reader)
                2 -> navigationBarBGColor = ZPInputParam.ADAPTER.decode(reader)
                3 -> controlsTintColor = ZPInputParam.ADAPTER.decode(reader)

                else -> {
                    // readUnknownField stores the field in the reader so that
                    // endMessageAndGetUnknownFields can return it after the loop.
                    reader.readUnknownField(tag)
                }
            }
        }
        val unknownFields: ByteString = reader.endMessageAndGetUnknownFields(token)
        return ZPInAppBrowser(url, navigationBarBGColor, controlsTintColor, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: Any) {
        value as ZPInAppBrowser
        if (value.url != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, (value.url))
        }
        if (value.navigationBarBGColor != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, (value.navigationBarBGColor))
        }
        if (value.controlsTintColor != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 3, (value.controlsTintColor))
        }
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Starts from the unknown-field byte count because encode appends those bytes after the known
     * fields.
     */
    override fun encodedSize(value: Any): Int {
        value as ZPInAppBrowser
        var size = value.unknownFields.size
        if (value.url != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.url)
        }
        if (value.navigationBarBGColor != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.navigationBarBGColor)
        }
        if (value.controlsTintColor != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.controlsTintColor)
        }
        return size
    }

    override fun redact(value: Any): Any {
        value as ZPInAppBrowser
        // copy keeps the message type and swaps in the redacted parameters; a null parameter stays
        // null.
        return value.copy(
            url = value.url?.let { ZPInputParam.ADAPTER.redact(it) },
            navigationBarBGColor = value.navigationBarBGColor?.let {
                ZPInputParam.ADAPTER.redact(
                    it
                )
            },
            controlsTintColor = value.controlsTintColor?.let {
                ZPInputParam.ADAPTER.redact(
                    it
                )
            },
            unknownFields = ByteString.EMPTY
        )
    }

    override fun encode(writer: ReverseProtoWriter, value: Any) {
        value as ZPInAppBrowser
        // Reverse writing puts unknown fields first and tag 1 last, so the finished bytes run 1,
        // 2, 3 and then the unknown fields, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.controlsTintColor != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.controlsTintColor)
        }
        if (value.navigationBarBGColor != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.navigationBarBGColor)
        }
        if (value.url != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
        }
    }

}
