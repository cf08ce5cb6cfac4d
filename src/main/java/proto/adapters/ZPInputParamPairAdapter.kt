/*
 * Serializes FormatCurrency with two optional ZPInputParam fields, value at tag 1 and locale at
 * tag 2, delegating each to ZPInputParam.ADAPTER. Decoding fills the two locals as tags arrive and
 * keeps unrecognised tags as unknown fields. encodedSize must total the same non-null fields plus
 * unknown bytes that encode writes. redact constructs a fresh FormatCurrency instead of copying,
 * setting every field explicitly.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class ZPInputParamPairAdapter(encoding: FieldEncoding, kc: KClass<FormatCurrency>, name: String?, syntax: Syntax, pdv: FormatCurrency?, rf: String?) : ProtoAdapter<FormatCurrency>(encoding, kc, name, syntax, pdv, rf) {
    override fun decode(reader: ProtoReader): FormatCurrency {
        var value: ZPInputParam? = null
        var locale: ZPInputParam? = null
        val token = reader.beginMessage();
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 ->  break
                // A tag seen twice overwrites the earlier decoded value.
                1 ->  value = ZPInputParam.ADAPTER.decode(reader)
                2 ->  locale = ZPInputParam.ADAPTER.decode(reader)
                else ->  reader.readUnknownField(tag)
            }
        }
        return FormatCurrency(value, locale, reader.endMessageAndGetUnknownFields(token));
    }

    override fun encode(writer: ProtoWriter, value: FormatCurrency) {
        if (value.value != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value);
        if (value.locale != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.locale);
        writer.writeBytes(value.unknownFields);
    }

    override fun encodedSize(value: FormatCurrency): Int {
        // For example, with only locale set the result is its tag-2 size plus the unknown bytes,
        // and value adds nothing.
        var size = value.unknownFields.size;
        if (value.value != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.value);
        if (value.locale != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.locale);
        return size;
    }

    public override fun redact(value: FormatCurrency) = FormatCurrency(
            value = value.value?.let(ZPInputParam.ADAPTER::redact),
            locale = value.locale?.let(ZPInputParam.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
            );

    /**
     * Order is reversed relative to the forward encode because the reverse writer prepends, so the
     * output still runs tag 1, tag 2, then unknown fields.
     */
    override fun encode(writer: ReverseProtoWriter, value: FormatCurrency) {
        writer.writeBytes(value.unknownFields);
        if (value.locale != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.locale);
        if (value.value != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value);
    }
}
