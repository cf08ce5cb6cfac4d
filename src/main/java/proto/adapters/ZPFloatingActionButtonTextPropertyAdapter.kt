/*
 * Converts ZPFloatingActionButtonTextProperty messages to and from protobuf bytes with Wire. The
 * message has two optional nested fields: a ZPTextProperty at tag 1 and a ZPInputParam named
 * hideText at tag 2. decode collects them from a tag loop and keeps unrecognised tags as raw
 * bytes. encodedSize and both encoders handle only the non-null fields and then the unknown bytes,
 * in ascending tag order. redact passes each field to its own adapter and drops the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonTextProperty
import com.zoho.desk.platform.proto.ui.item.ZPTextProperty
import kotlin.reflect.KClass
import okio.ByteString

class ZPFloatingActionButtonTextPropertyAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: ZPFloatingActionButtonTextProperty?, sourceFile: String?) : ProtoAdapter<ZPFloatingActionButtonTextProperty>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): ZPFloatingActionButtonTextProperty {
        // Both fields stay null when their tag is missing. A second occurrence of the same tag
        // overwrites the first.
        var textProperty: com.zoho.desk.platform.proto.ui.item.ZPTextProperty? = null
        var hideText: ZPInputParam? = null
        val token = reader.beginMessage()
        loop@ while (true) {
            // -1 signals the end of this message. Tags other than 1 and 2 are set aside as unknown
            // fields so they can be written back out.
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> textProperty = ZPTextProperty.ADAPTER.decode(reader)
                2 -> hideText = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // This needs the token returned by beginMessage. It closes the read and yields the bytes
        // saved for unknown tags.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPFloatingActionButtonTextProperty(
            textProperty,
            hideText,
            unknownFields
        )
    }

    override fun encodedSize(value: ZPFloatingActionButtonTextProperty):Int {
        // The total must match encode byte for byte. For example, a textProperty with a 10-byte
        // body adds 1 tag byte, 1 length byte and 10 bytes, which is 12.
        var size = value.unknownFields.size
        if (value.textProperty != null)
            size += ZPTextProperty.ADAPTER.encodedSizeWithTag(1, value.textProperty)
        if (value.hideText != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.hideText)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPFloatingActionButtonTextProperty) {
        if (value.textProperty != null)
            ZPTextProperty.ADAPTER.encodeWithTag(writer, 1, value.textProperty)
        if (value.hideText != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.hideText)
        writer.writeBytes(value.unknownFields)
    }

    override fun redact(value: ZPFloatingActionButtonTextProperty): ZPFloatingActionButtonTextProperty {
        // Nested fields are redacted recursively. The unknown bytes are emptied because nothing in
        // them can be selectively redacted.
        return value.copy(
            textProperty = value.textProperty?.let {
                ZPTextProperty.ADAPTER.redact(
                    it
                )
            },
            hideText = value.hideText?.let {
                ZPInputParam.ADAPTER.redact(
                    it
                )
            },
            unknownFields = ByteString.EMPTY
        )
    }

    // The reverse writer needs the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, message: ZPFloatingActionButtonTextProperty) {
        // These are placed first so that, once the writer prepends the later fields, they sit
        // after hideText and textProperty.
        writer.writeBytes(message.unknownFields)
        if (message.hideText != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 2, message.hideText)
        if (message.textProperty != null)
            ZPTextProperty.ADAPTER.encodeWithTag(writer, 1, message.textProperty)
    }
}
