/*
 * Converts Split messages to and from protobuf bytes, with inputString under tag 1, delimiter
 * under tag 2 and ignoreCase under tag 3, each a ZPInputParam message. decode reads tags until the
 * message ends, keeps the last value seen for each tag and saves unrecognized tags as unknown
 * bytes. Both encode paths and encodedSize skip null fields and include the unknown bytes, so the
 * size sum matches the written length. redact drops the unknown bytes and redacts each nested
 * param.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.Split
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

/**
 * encoding, kClass and syntax are forced non-null with !!, so a null in any of them fails when the
 * adapter is built.
 */
class SplitAdapter(encoding: FieldEncoding?, kClass: KClass<Split>?, typeUrl: String?, syntax: Syntax?, identity: Split?, sourceFile: String?) : ProtoAdapter<Split>(encoding!!, kClass!!, typeUrl, syntax!!, identity, sourceFile)  {

    override fun decode(reader: ProtoReader): Split {
        var inputString: ZPInputParam? = null
        var delimiter: ZPInputParam? = null
        var ignoreCase: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> inputString = ZPInputParam.ADAPTER.decode(reader)
                2 -> delimiter = ZPInputParam.ADAPTER.decode(reader)
                // ignoreCase arrives as a ZPInputParam message like the other two fields, not as a
                // plain boolean.
                3 -> ignoreCase = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return Split(inputString, delimiter, ignoreCase, reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(
        writer: ProtoWriter,
        value: Split,
    ) {
        value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        value.delimiter?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
        value.ignoreCase?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it) }
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(
        value: Split,
    ): Int {
        // Example: a Split with only delimiter set and no unknown bytes sizes to just the tag-2
        // length, because the other two checks add nothing.
        var size = value.unknownFields.size
        value.inputString?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, it) }
        value.delimiter?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, it) }
        value.ignoreCase?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, it) }
        return size
    }

    override fun redact(
        value: Split,
    ): Split = value.copy(
        inputString = value.inputString?.let { ZPInputParam.ADAPTER.redact(it) },
        delimiter = value.delimiter?.let { ZPInputParam.ADAPTER.redact(it) },
        ignoreCase = value.ignoreCase?.let { ZPInputParam.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
    )

    override fun encode(
        writer: ReverseProtoWriter,
        value: Split,
    ) {
        // The reverse writer takes fields last to first.
        writer.writeBytes(value.unknownFields)
        // Fields go in 3, 2, 1 order so the reverse-built output reads 1, 2, 3, followed by the
        // unknown bytes.
        value.ignoreCase?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 3, it) }
        value.delimiter?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 2, it) }
        value.inputString?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }

}
