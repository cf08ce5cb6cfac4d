/*
 * Serializes ZPThemeArgument: a string argumentName at tag 1 and an optional ZPOutput at tag 2. An
 * empty argumentName is treated as absent, so it is neither written nor counted, and decode starts
 * from "" so a round trip restores it. The nested output goes through ZPOutput.ADAPTER, and
 * unknown tags are kept and written after the known fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPThemeArgument
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString
import kotlin.reflect.KClass

class ZPThemeArgumentAdapter(encoding: FieldEncoding, kc: KClass<ZPThemeArgument>, name: String?, syntax: Syntax, pdv: ZPThemeArgument?, rf: String?) : ProtoAdapter<ZPThemeArgument>(encoding, kc, name, syntax, pdv, rf) {
    override fun decode(reader: ProtoReader): ZPThemeArgument {
        var argumentName = ""
        var value: ZPOutput? = null
        val token = reader.beginMessage();
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 ->  break
                1 ->  argumentName = ProtoAdapter.STRING.decode(reader)
                2 ->  value = ZPOutput.ADAPTER.decode(reader)
                else ->  reader.readUnknownField(tag)
            }
        }
        return ZPThemeArgument(argumentName, value, reader.endMessageAndGetUnknownFields(token));
    }

    override fun encode(writer: ProtoWriter, value: ZPThemeArgument) {
        // Skipping the empty string keeps the default off the wire; a non-empty name is written as
        // a length-delimited UTF-8 string.
        if (value.argumentName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.argumentName);
        if (value.value_ != null) ZPOutput.ADAPTER.encodeWithTag(writer, 2, value.value_);
        writer.writeBytes(value.unknownFields);
    }

    override fun encodedSize(value: ZPThemeArgument): Int {
        var size = value.unknownFields.size;
        if (value.argumentName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.argumentName);
        if (value.value_ != null) size += ZPOutput.ADAPTER.encodedSizeWithTag(2, value.value_);
        return size;
    }

    /**
     * argumentName is kept as is; only the nested output is redacted, and unknown fields are
     * cleared.
     */
    public override fun redact(value: ZPThemeArgument) = value.copy(
        value_ = value.value_?.let(ZPOutput.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    );

    /**
     * Tags are written in descending order because the reverse writer builds the message from its
     * end.
     */
    override fun encode(writer: ReverseProtoWriter, value: ZPThemeArgument) {
        writer.writeBytes(value.unknownFields);
        if (value.value_ != null) ZPOutput.ADAPTER.encodeWithTag(writer, 2, value.value_);
        if (value.argumentName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.argumentName);
    }
}
