/*
 * Reads and writes a message that has no declared fields, keeping whatever it carries as raw
 * unknown-field bytes inside Spaced. Decoding, both encoders and encodedSize work only on those
 * bytes, so a round trip gives back the same bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

 class EmptyMessageAdapter(encoding: FieldEncoding, type: KClass<*>, typeUrl: String, syntax: Syntax, identity: Spaced?, sourceFile: String?) : ProtoAdapter<Spaced>(encoding, type, typeUrl, syntax, identity, sourceFile)
{
    override fun decode(reader: ProtoReader): Spaced
    {
        val token = reader.beginMessage()
        // Every tag, whatever its number, is buffered as an unknown field until nextTag returns -1
        // at the end of the message.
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

    override fun encode(writer: ProtoWriter, value: Spaced)
    {
        val value = value as Spaced
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: Spaced): Int
    {
        val value = value as Spaced
        return value.unknownFields.size
    }

    override fun redact(value: Spaced): Spaced
    {
        // Redaction drops the unknown bytes, so a redacted value encodes to zero bytes.
        return Spaced(unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: Spaced)
    {
        val value = value as Spaced
        writer.writeBytes(value.unknownFields)
    }
}
