/*
 * Serialises and parses PadStart messages for Wire, holding inputString, length and padString as
 * embedded ZPInputParam values under tags 1, 2 and 3. Even length is an input-parameter message,
 * so its bytes are whatever ZPInputParam.ADAPTER produces. Decoding collects fields into locals
 * and builds a single PadStart at the end. Encoding writes only the non-null fields, followed by
 * the preserved unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.PadStart
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class PadStartAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String?,
    syntax: Syntax,
    identity: PadStart?,
    sourceFile: String?
) : ProtoAdapter<PadStart>(encoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: PadStart): Int {
        // With no unknown bytes and only padString set at tagged size 5, the total is 5. An
        // all-null PadStart with no unknown fields sizes to 0.
        var size = value.unknownFields.size
        if (value.inputString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.inputString)
        if (value.length != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.length)
        if (value.padString != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.padString)
        return size
    }

    /**
     * Null fields stay null and unknownFields becomes empty. A redacted copy is therefore smaller
     * than the original whenever unknown bytes were present.
     */
    override fun redact(value: PadStart) = value.copy(
        inputString = value.inputString?.let(ZPInputParam.ADAPTER::redact),
        length = value.length?.let(ZPInputParam.ADAPTER::redact),
        padString = value.padString?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
    
    override fun decode(reader: ProtoReader): PadStart {
        // The token marks this message's bounds and must be passed back to
        // endMessageAndGetUnknownFields after the loop. The loop stops when nextTag returns -1 at
        // the end of those bounds.
        val token = reader.beginMessage()
        var input: ZPInputParam? = null
        var length: ZPInputParam? = null
        var padString: ZPInputParam? = null
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> input = ZPInputParam.ADAPTER.decode(reader)
                2 -> length = ZPInputParam.ADAPTER.decode(reader)
                3 -> padString = ZPInputParam.ADAPTER.decode(reader)

                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return PadStart(
            inputString = input,
            length = length,
            padString = padString,
            unknownFields = unknownFields
        )
    }
    
    /**
     * Fields are written in ascending tag order, with unknown bytes last. This matches what
     * encodedSize counts.
     */
    override fun encode(writer: ProtoWriter, value: PadStart) {
        if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
        if (value.length != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.length)
        if (value.padString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.padString)
        writer.writeBytes(value.unknownFields)
    }
    
    /**
     * Reversed call order (unknown bytes, then tags 3, 2, 1) because the reverse writer prepends
     * each write.
     */
    override fun encode(writer: ReverseProtoWriter, value: PadStart) {
        writer.writeBytes(value.unknownFields)
        if (value.padString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.padString)
        if (value.length != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.length)
        if (value.inputString != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.inputString)
    }
}
