/*
 * Converts ZPArgument between the wire format and the model: argumentName is a string under tag 1
 * and param_ an optional ZPInputParam under tag 2. An empty name is treated as the default and is
 * neither written nor counted, and decode returns "" when tag 1 is missing, so empty and absent
 * round-trip to the same value. Unknown tags are kept as raw bytes and written after the known
 * fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

 class ZPArgumentAdapter(
    encoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: Any?,
    sourceFile: String?
) : ProtoAdapter<Any>(
    encoding,
    type,
    typeUrl,
    syntax,
    identity,
    sourceFile
) {
     override fun decode(reader: ProtoReader): Any {
        // Starts at the empty default so a message without tag 1 still yields a non-null name.
        var argumentName: String = ""
        var param_: ZPInputParam? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                1 -> argumentName = ProtoAdapter.STRING.decode(reader)
                2 -> param_ = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPArgument(argumentName, param_, reader.endMessageAndGetUnknownFields(token))
    }

     override fun encode(writer: ProtoWriter, value: Any) {
         val value = value as ZPArgument
        if (value.argumentName != "") ProtoAdapter.STRING.encodeWithTag(
            writer,
            1,
            value.argumentName
        )
        if (value.param_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.param_)
        writer.writeBytes(value.unknownFields)
    }

     override fun encodedSize(value: Any): Int {
        val value = value as ZPArgument
        // For example, name "x" with no param_ and no unknown fields gives 3: one key byte, one
        // length byte and one data byte.
        var size = 0
        if (value.argumentName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
            1,
            value.argumentName
        )
        if (value.param_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.param_)
        return size + value.unknownFields.size
    }

     override fun redact(value: Any): Any {
         val value = value as ZPArgument
        // Only param_ and the unknown fields change; argumentName is kept as is.
        val param_ = value.param_
        return value.copy(
            param_ = param_?.let { ZPInputParam.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

     override fun encode(writer: ReverseProtoWriter, value: Any) {
         val value = value as ZPArgument
        // Fields go in reverse (unknown, tag 2, tag 1) because the reverse writer prepends; the
        // result matches the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.param_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.param_)
        if (value.argumentName != "") ProtoAdapter.STRING.encodeWithTag(
            writer,
            1,
            value.argumentName
        )
    }
}
