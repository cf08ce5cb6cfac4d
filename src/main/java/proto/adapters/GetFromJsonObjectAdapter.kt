/*
 * Serializes GetFromJsonObject, which carries two optional ZPInputParam fields: jsonObject at tag
 * 1 and key at tag 2, both handled by ZPInputParam.ADAPTER. decode fills whichever tags arrive, in
 * any order, and saves other tags as unknown fields. The forward encoder writes tag 1, then tag 2,
 * then the unknown bytes, and encodedSize sums the same non-null parts so it agrees with the
 * written length.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.GetFromJsonObject
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class GetFromJsonObjectAdapter(encoding: FieldEncoding, kc: KClass<GetFromJsonObject>, name: String?, syntax: Syntax, pdv: GetFromJsonObject?, rf: String?) : ProtoAdapter<GetFromJsonObject>(encoding, kc, name, syntax, pdv, rf) {
    override fun decode(reader: ProtoReader): GetFromJsonObject {
        var jsonObject: ZPInputParam? = null
        var key: ZPInputParam? = null
        val token = reader.beginMessage();
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 ->  break
                1 ->  jsonObject = ZPInputParam.ADAPTER.decode(reader)
                // Fields may arrive in any order or repeat; the last value read for a tag is the
                // one kept.
                2 ->  key = ZPInputParam.ADAPTER.decode(reader)
                else ->  reader.readUnknownField(tag)
            }
        }
        return GetFromJsonObject(jsonObject, key, reader.endMessageAndGetUnknownFields(token));
    }

    override fun encode(writer: ProtoWriter, value: GetFromJsonObject) {
        if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject);
        if (value.key != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.key);
        writer.writeBytes(value.unknownFields);
    }

    override fun encodedSize(value: GetFromJsonObject): Int {
        var size = value.unknownFields.size;
        if (value.jsonObject != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.jsonObject);
        if (value.key != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.key);
        return size;
    }

    /**
     * Both parameters are redacted through their own adapter; unknown fields are discarded.
     */
    public override fun redact(value: GetFromJsonObject) = value.copy(
            jsonObject = value.jsonObject?.let(ZPInputParam.ADAPTER::redact),
            key = value.key?.let(ZPInputParam.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
            );

    /**
     * Reverse writing emits fields last-to-first, so key is written before jsonObject to produce
     * tag 1, tag 2, then unknown fields in the final bytes.
     */
    override fun encode(writer: ReverseProtoWriter, value: GetFromJsonObject) {
        writer.writeBytes(value.unknownFields);
        if (value.key != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.key);
        if (value.jsonObject != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.jsonObject);
    }
}
