/*
 * Converts a ZPFloatingActionButtonIcon to and from protobuf bytes with Wire, with tag 1 for the
 * icon input parameter and tag 2 for the property, each handled by its own ADAPTER. decode reads
 * the tags into locals and builds the message. encodedSize and both encode methods apply the same
 * null checks, so the size reported matches the bytes written. Unrecognised tags are kept as
 * unknown fields and written after the known ones, while redact drops them and redacts each nested
 * message.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIcon
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIconProperty
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Typed as ProtoAdapter<Any>, so every method except decode casts its argument and throws
 * ClassCastException when handed anything other than a ZPFloatingActionButtonIcon.
 */
class FloatingActionButtonIconAdapter(
    encoding: FieldEncoding,
    kc: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: Any?,
    name: String
) : ProtoAdapter<Any>(encoding, kc, typeUrl, syntax, identity, name) {

    override fun decode(reader: ProtoReader): Any {
        val token: Long = reader.beginMessage()
        var icon: ZPInputParam? = null
        var property: ZPFloatingActionButtonIconProperty? = null
        // Loops until nextTag returns -1 at the end of this message; a tag seen twice overwrites
        // the earlier value instead of merging the two.
        loop@while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> icon = ZPInputParam.ADAPTER.decode(reader)
                2 -> property = ZPFloatingActionButtonIconProperty.ADAPTER.decode(reader)

                else -> {
                    reader.readUnknownField(tag)
                }
            }
        }
        // Must follow the loop so the reader leaves this nested message and returns the bytes of
        // every tag sent to readUnknownField.
        val unknownFields: ByteString = reader.endMessageAndGetUnknownFields(token)
        return ZPFloatingActionButtonIcon(icon, property, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: Any) {
        value as ZPFloatingActionButtonIcon
        if (value.icon != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, (value.icon))
        }
        if (value.property_ != null) {
            ZPFloatingActionButtonIconProperty.ADAPTER.encodeWithTag(writer, 2, (value.property_))
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: Any): Int {
        value as ZPFloatingActionButtonIcon
        // Example: an icon whose own encoding is 10 bytes adds 1 tag byte, 1 length byte and those
        // 10, giving 12.
        var size = value.unknownFields.size
        if (value.icon != null) {
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.icon)
        }
        if (value.property_ != null) {
            size += ZPFloatingActionButtonIconProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
        }
        return size
    }

    override fun redact(value: Any): Any {
        value as ZPFloatingActionButtonIcon
        return value.copy(
            icon = value.icon?.let { ZPInputParam.ADAPTER.redact(it) },
            property_ = value.property_?.let { ZPFloatingActionButtonIconProperty.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    override fun encode(writer: ReverseProtoWriter, value: Any) {
        value as ZPFloatingActionButtonIcon
        // ReverseProtoWriter builds output back to front, so unknown fields go first and tag 1
        // last, giving the same order as the forward encode: tag 1, tag 2, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.property_ != null) {
            ZPFloatingActionButtonIconProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
        }
        if (value.icon != null) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.icon)
        }
    }

}
