package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

 /**
  * For a message with no declared fields. Every tag is read as unknown and kept in Spaced, so
  * encoding returns the same bytes.
  */
 class EmptyMessageAdapter(encoding: FieldEncoding, type: KClass<*>, typeUrl: String, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<Any>(encoding, type, typeUrl, syntax, identity, sourceFile)
{
    override fun decode(reader: ProtoReader): Any
    {
        val token = reader.beginMessage()
        while (true)
        {
            val tag = reader.nextTag()
            when (tag)
            {
                -1 -> break
                else -> reader.readUnknownField(tag)
            }
        }
        return Spaced(reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: Any)
    {
        val value = value as Spaced
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: Any): Int
    {
        val value = value as Spaced
        return value.unknownFields.size
    }

    override fun redact(value: Any): Any
    {
        // The input is not used; the result never carries unknown fields.
        return Spaced(unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: Any)
    {
        val value = value as Spaced
        writer.writeBytes(value.unknownFields)
    }
}
