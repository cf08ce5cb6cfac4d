/*
 * Encodes and decodes ReverseString messages with Wire; the single field value_ is an embedded
 * ZPInputParam at tag 1. Every operation checks value_ for null and then defers to
 * ZPInputParam.ADAPTER, while unknown tags are carried through untouched.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ReverseString
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class ReverseStringAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: ReverseString?,
    sourceFile: String?
) : ProtoAdapter<ReverseString>(encoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: ReverseString): Int {
        var size = value.unknownFields.size
        // The null check runs first, so the non-null assertion cannot throw here. Without value_,
        // the size equals the unknown bytes alone.
        if (value.value_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.value_!!)
        return size
    }

    /**
     * Keeps a null value_ as null and clears unknown fields.
     */
    override fun redact(value: ReverseString) = value.copy(
        value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )

    override fun decode(reader: ProtoReader): ReverseString {
        val _token = reader.beginMessage()
        var value_: ZPInputParam? = null
        while (true) {
            val _tag = reader.nextTag()
            if (_tag == -1) break
            when (_tag) {
                // If tag 1 occurs more than once, each decode replaces the previous value_,
                // keeping the last.
                1 -> value_ = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(_tag)
            }
        }

        val _unknownFields = reader.endMessageAndGetUnknownFields(_token)
        return ReverseString(value_ = value_, unknownFields = _unknownFields)
    }

    /**
     * Skips tag 1 when value_ is null, so an empty message with no unknown fields encodes to zero
     * bytes.
     */
    override fun encode(writer: ProtoWriter, value: ReverseString) {
        if(value.value_ != null ) {
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: ReverseString) {
        // Unknown bytes are written before value_ because the reverse writer prepends. They end up
        // after field 1 in the output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
    }
}
