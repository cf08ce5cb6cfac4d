/*
 * Converts a Power message between the wire format and the Power class, with an optional
 * ZPInputParam base under tag 1 and an optional exponent under tag 2. Nested params go through
 * ZPInputParam.ADAPTER in every method, and tags it does not know are kept as unknown-field bytes
 * and written after the known fields. The two encode paths yield the same byte order because the
 * reverse writer is fed the fields backwards.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Power
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

 class PowerAdapter(encoding: FieldEncoding, type: KClass<*>, typeUrl: String, syntax: Syntax, identity: Any?, sourceFile: String?) : ProtoAdapter<Any>(encoding, type, typeUrl, syntax, identity, sourceFile)
{
    override fun decode(reader: ProtoReader): Any
    {
        var base: ZPInputParam? = null
        var exponent: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true)
        {
            when (val tag = reader.nextTag())
            {
                -1 -> break
                // If tag 1 appears more than once, the last decoded base replaces the earlier
                // ones; the same holds for the exponent under tag 2.
                1 -> base = ZPInputParam.ADAPTER.decode(reader)
                2 -> exponent = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return Power(base, exponent, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: Any)
    {
        val value = value as Power
        if (value.base != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.base)
        if (value.exponent != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.exponent)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: Any): Int
    {
        val value = value as Power
        // Absent fields add nothing: with base null and an exponent set, the size is the
        // exponent's tagged size plus the unknown bytes.
        return 0 + (if (value.base != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.base) else 0) + (if (value.exponent != null) ZPInputParam.ADAPTER.encodedSizeWithTag(
            2,
            value.exponent
        ) else 0) + value.unknownFields.size
    }

    override fun redact(value: Any): Any
    {
        val value = value as Power
        return value.copy(
            base = value.base?.let { ZPInputParam.ADAPTER.redact(it) },
            exponent = value.exponent?.let { ZPInputParam.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    override fun encode(writer: ReverseProtoWriter, value: Any)
    {
        val value = value as Power
        // The reverse writer prepends, so unknown bytes go in first and base last, and the output
        // reads base, exponent, unknown.
        writer.writeBytes(value.unknownFields)
        if (value.exponent != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.exponent)
        if (value.base != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.base)
    }
}
