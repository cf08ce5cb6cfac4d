/*
 * Handles Wire encoding for Sine, a message with one optional ZPInputParam named angle at tag 1
 * plus any unknown fields; encode, encodedSize, decode and redact each treat a null angle as
 * absent.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Sine
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class SineAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: Sine?, sourceLocation: String?) : ProtoAdapter<Sine>(fieldEncoding, type, typeUrl, syntax, identity, sourceLocation) {
    override fun encode(writer: ProtoWriter, value: Sine) {
        // With a null angle only the unknown-field bytes are written, matching the zero that
        // encodedSize counts for it.
        value.angle?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer fills the buffer back to front, so unknown fields come first.
    override fun encode(writer: ReverseProtoWriter, value: Sine) {
        writer.writeBytes(value.unknownFields)
        value.angle?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }

    override fun encodedSize(value: Sine): Int {
        var size = value.unknownFields.size
        if (value.angle != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.angle)
        return size
    }

    override fun decode(reader: ProtoReader): Sine {
        var angle: ZPInputParam? = null
        // Every tag other than 1 is kept in unknownFields, so fields this adapter does not handle
        // survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // If tag 1 appears twice, the later angle replaces the earlier one.
                1 -> angle = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return Sine(
            angle = angle,
            unknownFields = unknownFields
        )
    }

    /**
     * Returns a copy whose angle is redacted by its own adapter and whose unknown fields are
     * cleared.
     */
    override fun redact(value: Sine): Sine = value.copy(
        angle = value.angle?.let { ZPInputParam.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )
}
