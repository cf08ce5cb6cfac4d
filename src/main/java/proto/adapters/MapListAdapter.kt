/*
 * Serializes a MapList message with three fields: an optional list input under tag 1, a function
 * string under tag 2 and optional LoopVariables under tag 3. decode gathers the fields into locals
 * and builds the value at the end. Both encode methods and encodedSize follow the same per-field
 * conditions, so the predicted size matches the bytes written. Unrecognized tags survive a round
 * trip through unknownFields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.LoopVariables
import com.zoho.desk.platform.proto.systemMethod.MapList
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class MapListAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: MapList?,
    sourceFile: String
) : ProtoAdapter<MapList>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): MapList {
        var list: ZPInputParam? = null
        // An absent function field decodes as the empty string, which is the same value encode
        // skips, so an empty function and a missing one cannot be told apart.
        var function: String = ""
        var variables: LoopVariables? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) {
                break

            }
            when (tag) {
                1 -> list = ZPInputParam.ADAPTER.decode(reader)
                2 -> function = STRING.decode(reader)
                3 -> variables = LoopVariables.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return MapList(list, function, variables, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: MapList) {
        value.list?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
        if (value.function != "") STRING.encodeWithTag(writer, 2, value.function)
        LoopVariables.ADAPTER.encodeWithTag(writer, 3, value.variables)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Example: a function of "abc" adds 5 bytes at tag 2: one for the tag, one for the length and
     * three for the characters.
     */
    override fun encodedSize(value: MapList): Int {
        var size = value.unknownFields.size
        value.list?.let { size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, it) }
        if (value.function != "") size += STRING.encodedSizeWithTag(2, value.function)
        size += LoopVariables.ADAPTER.encodedSizeWithTag(3, value.variables)
        return size
    }

    /**
     * Returns a copy with list and variables redacted through their own adapters and unknownFields
     * cleared; function is copied as is.
     */
    override fun redact(value: MapList): MapList = value.copy(
        list = value.list?.let(ZPInputParam.ADAPTER::redact),
        variables = value.variables?.let(LoopVariables.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )

    // The reverse writer takes fields from the last tag to the first.
    override fun encode(writer: ReverseProtoWriter, value: MapList) {
        writer.writeBytes(value.unknownFields)
        LoopVariables.ADAPTER.encodeWithTag(writer, 3, value.variables)
        if (value.function != "") STRING.encodeWithTag(writer, 2, value.function)
        value.list?.let { ZPInputParam.ADAPTER.encodeWithTag(writer, 1, it) }
    }
}
