/*
 * Converts ToInt messages, which carry a single ZPInputParam under tag 1, to and from protobuf
 * bytes. decode keeps the last tag-1 value and saves other tags as unknown bytes. Both encode
 * paths and encodedSize skip a null input and account for the unknown bytes, and redact redacts
 * the input and drops the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.ToInt
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * A null encoding, kClass or syntax fails the !! checks as soon as the adapter is constructed.
 */
class ToIntAdapter(encoding: FieldEncoding?, kClass: KClass<ToInt>?, typeUrl: String?, syntax: Syntax?, identity: ToInt?, sourceFile: String?) : ProtoAdapter<ToInt>(encoding!!, kClass!!, typeUrl, syntax!!, identity, sourceFile)  {

    override fun decode(reader: ProtoReader): ToInt {
        var input: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> input = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ToInt(input, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(
        writer: ProtoWriter,
        value: ToInt,
    ) {
        value.input?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(
        value: ToInt,
    ): Int {
        // Example: with a null input and 5 unknown bytes the size is 5, matching the five bytes
        // encode writes.
        var size = value.unknownFields.size
        value.input?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, it) }
        return size
    }

    override fun redact(
        value: ToInt,
    ): ToInt = value.copy(
        input = value.input?.let { ZPInputParam.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )

    override fun encode(
        writer: ReverseProtoWriter,
        value: ToInt,
    ) {
        // With only one field, writing the unknown bytes first still leaves them after the input
        // in the finished output, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        value.input?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }

}
