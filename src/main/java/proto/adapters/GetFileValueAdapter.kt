/*
 * Serializes GetFileValue, whose only declared field is an optional ZPInputParam at tag 1,
 * delegating the nested message to ZPInputParam.ADAPTER. Unrecognised tags are kept as unknown
 * fields and re-emitted after field 1. A null field is neither written nor counted in encodedSize,
 * so a message without it decodes back with file_ still null.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetFileValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class GetFileValueAdapter(encoding: FieldEncoding, kc: KClass<GetFileValue>, name: String?, syntax: Syntax, pdv: GetFileValue?, rf: String?) : ProtoAdapter<GetFileValue>(encoding, kc, name, syntax, pdv, rf) {
    override fun decode(reader: ProtoReader): GetFileValue {
        var file_: ZPInputParam? = null
        val token = reader.beginMessage();
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 ->  break
                // If tag 1 appears more than once, the last occurrence replaces earlier ones.
                1 ->  file_ = ZPInputParam.ADAPTER.decode(reader)
                else ->  reader.readUnknownField(tag)
            }
        }
        return GetFileValue(file_, reader.endMessageAndGetUnknownFields(token));
    }

    override fun encode(writer: ProtoWriter, value: GetFileValue) {
        if (value.file_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_);
        writer.writeBytes(value.unknownFields);
    }

    override fun encodedSize(value: GetFileValue): Int {
        var size = value.unknownFields.size;
        if (value.file_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.file_);
        return size;
    }

    /**
     * Redaction recurses into the nested parameter and drops unknown fields, leaving a null field
     * null.
     */
    public override fun redact(value: GetFileValue) = value.copy(
            file_ = value.file_?.let(ZPInputParam.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
            );

    /**
     * Unknown fields go first here because the reverse writer prepends, giving the same byte order
     * as the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: GetFileValue) {
        writer.writeBytes(value.unknownFields);
        if (value.file_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_);
    }
}
