/*
 * Converts a SquareRoot message to and from the wire format, with one optional ZPInputParam held
 * in value_ under tag 1 plus any unknown fields. Decoding collects tag 1 through
 * ZPInputParam.ADAPTER and buffers other tags; encoding writes value_ only when it is set, then
 * the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.SquareRoot
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

 class SquareRootAdapter(encoding: FieldEncoding, type: KClass<*>, typeUrl: String, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<Any>(encoding, type, typeUrl, syntax, identity, sourceFile)
{
    override fun decode(reader: ProtoReader): Any
    {
        var value: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true)
        {
            when (val tag = reader.nextTag())
            {
                -1 -> break
                1 -> value = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return SquareRoot(value, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: Any)
    {
        val value = value as SquareRoot
        if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: Any): Int
    {
        val value = value as SquareRoot
        // A SquareRoot with no value_ and no unknown fields has size 0 and encodes to nothing.
        return 0 + (if (value.value_ != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.value_) else 0) + value.unknownFields.size
    }

    override fun redact(value: Any): Any
    {
        val value = value as SquareRoot
        return value.copy(value_ = value.value_?.let { ZPInputParam.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: Any)
    {
        val value = value as SquareRoot
        // Written before value_ because the reverse writer prepends, so the output still has tag 1
        // first and unknown bytes last, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.value_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.value_)
    }
}
