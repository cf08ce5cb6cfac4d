/*
 * Serializes ToBoolean, holding one optional ZPInputParam at tag 1 that is encoded by
 * ZPInputParam.ADAPTER. A null input is skipped both when writing and when sizing, so the encoded
 * message may be only its unknown-field bytes. Decoding such bytes yields a ToBoolean whose input
 * is null.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ToBoolean
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class ToBooleanAdapter(encoding: FieldEncoding, kc: KClass<ToBoolean>, name: String?, syntax: Syntax, pdv: ToBoolean?, rf: String?) : ProtoAdapter<ToBoolean>(encoding, kc, name, syntax, pdv, rf) {
    override fun decode(reader: ProtoReader): ToBoolean {
        var input: ZPInputParam? = null
        val token = reader.beginMessage();
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 ->  break
                1 ->  input = ZPInputParam.ADAPTER.decode(reader)
                else ->  reader.readUnknownField(tag)
            }
        }
        return ToBoolean(input, reader.endMessageAndGetUnknownFields(token));
    }

    override fun encode(writer: ProtoWriter, value: ToBoolean) {
        if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input);
        writer.writeBytes(value.unknownFields);
    }

    /**
     * Must count exactly what encode writes, since the size is used for the length prefix when
     * this message is nested inside another.
     */
    override fun encodedSize(value: ToBoolean): Int {
        var size = value.unknownFields.size;
        if (value.input != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.input);
        return size;
    }

    public override fun redact(value: ToBoolean) = value.copy(
            input = value.input?.let(ZPInputParam.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
            );

    /**
     * Unknown bytes are written first because the reverse writer places them after field 1 in the
     * finished output.
     */
    override fun encode(writer: ReverseProtoWriter, value: ToBoolean) {
        writer.writeBytes(value.unknownFields);
        if (value.input != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.input);
    }
}
