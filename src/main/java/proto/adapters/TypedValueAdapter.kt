/*
 * Converts TypedValue messages to and from the protobuf wire format. A TypedValue has eleven
 * nullable slots on tags 1 through 11, holding a string, int, bool, float, double, a Struct, a
 * ListValue, bytes, a long, a File and a ZPThemeColor. None of these calls checks for null itself,
 * because Wire's encodeWithTag and encodedSizeWithTag write nothing and count zero for a null
 * value, so only set slots reach the output. encodedSize, the forward encode and the reverse
 * encode must list the same tags with the same adapters, or the computed size and the written
 * bytes drift apart.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.File
import com.zoho.desk.platform.proto.type.ListValue
import com.zoho.desk.platform.proto.type.Struct
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPThemeColor
import kotlin.reflect.KClass
import okio.ByteString

class TypedValueAdapter(encoding: FieldEncoding, type: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: TypedValue?, sourceFile: String?) : ProtoAdapter<TypedValue>(encoding, type, typeUrl, syntax, identity, sourceFile) {

    override fun encodedSize(value: TypedValue): Int = value.run {
        var size = unknownFields.size
        // Each set slot costs its tag key plus its payload, and a null slot adds 0. For example,
        // an intValue of 5 under tag 2 is key 16 (one varint byte) plus one byte for 5, so 2
        // bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, stringValue)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, intValue)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, boolValue)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, floatValue)
        size += ProtoAdapter.DOUBLE.encodedSizeWithTag(5, doubleValue)
        size += Struct.ADAPTER.encodedSizeWithTag(6, jsonObject)
        size += ListValue.ADAPTER.encodedSizeWithTag(7, jsonArray)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(8, byteValue)
        size += ProtoAdapter.INT64.encodedSizeWithTag(9, longValue)
        size += File.ADAPTER.encodedSizeWithTag(10, fileValue)
        size += ZPThemeColor.ADAPTER.encodedSizeWithTag(11, colorValue)
        return size
    }

    override fun encode(writer: ProtoWriter, value: TypedValue) {
        // Fields are written in ascending tag order with the unknown bytes last, and the reverse
        // encode below reproduces exactly this layout.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stringValue)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.intValue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.boolValue)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.floatValue)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.doubleValue)
        Struct.ADAPTER.encodeWithTag(writer, 6, value.jsonObject)
        ListValue.ADAPTER.encodeWithTag(writer, 7, value.jsonArray)
        ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.byteValue)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.longValue)
        File.ADAPTER.encodeWithTag(writer, 10, value.fileValue)
        ZPThemeColor.ADAPTER.encodeWithTag(writer, 11, value.colorValue)
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): TypedValue {
        var stringValue: String? = null
        var intValue: Int? = null
        var boolValue: Boolean? = null
        var floatValue: Float? = null
        var doubleValue: Double? = null
        var jsonObject: Struct? = null
        var jsonArray: ListValue? = null
        var byteValue: ByteString? = null
        var longValue: Long? = null
        var fileValue: File? = null
        var colorValue: ZPThemeColor? = null

        // The token from beginMessage must be returned to endMessageAndGetUnknownFields to close
        // this message and collect every tag routed to readUnknownField.
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // decode does not limit a message to one slot. A message carrying tags 2 and 9
                // comes back with both intValue and longValue set, and a repeated tag keeps only
                // its last value.
                1 -> stringValue = ProtoAdapter.STRING.decode(reader)
                2 -> intValue = ProtoAdapter.INT32.decode(reader)
                3 -> boolValue = ProtoAdapter.BOOL.decode(reader)
                4 -> floatValue = ProtoAdapter.FLOAT.decode(reader)
                5 -> doubleValue = ProtoAdapter.DOUBLE.decode(reader)
                6 -> jsonObject = Struct.ADAPTER.decode(reader)
                7 -> jsonArray = ListValue.ADAPTER.decode(reader)
                8 -> byteValue = ProtoAdapter.BYTES.decode(reader)
                9 -> longValue = ProtoAdapter.INT64.decode(reader)
                10 -> fileValue = File.ADAPTER.decode(reader)
                11 -> colorValue = ZPThemeColor.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return TypedValue(
                stringValue = stringValue,
                intValue = intValue,
                boolValue = boolValue,
                floatValue = floatValue,
                doubleValue = doubleValue,
                jsonObject = jsonObject,
                jsonArray = jsonArray,
                byteValue = byteValue,
                longValue = longValue,
                fileValue = fileValue,
                colorValue = colorValue,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    /**
     * Only the message-typed slots go through their own adapters' redact. The string, numeric,
     * bool and bytes slots are copied unchanged, and unknown fields are dropped.
     */
    override fun redact(value: TypedValue): TypedValue = value.copy(
            jsonObject = value.jsonObject?.let { Struct.ADAPTER.redact(it) },
            jsonArray = value.jsonArray?.let { ListValue.ADAPTER.redact(it) },
            fileValue = value.fileValue?.let { File.ADAPTER.redact(it) },
            colorValue = value.colorValue?.let { ZPThemeColor.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
    )

    // The reverse writer takes unknown fields first, then the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: TypedValue) {
        // Because the reverse writer fills output from the end, these calls run in the reverse
        // order of the forward encode so that both produce the same bytes.
        writer.writeBytes(value.unknownFields)
        ZPThemeColor.ADAPTER.encodeWithTag(writer, 11, value.colorValue)
        File.ADAPTER.encodeWithTag(writer, 10, value.fileValue)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.longValue)
        ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.byteValue)
        ListValue.ADAPTER.encodeWithTag(writer, 7, value.jsonArray)
        Struct.ADAPTER.encodeWithTag(writer, 6, value.jsonObject)
        ProtoAdapter.DOUBLE.encodeWithTag(writer, 5, value.doubleValue)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.floatValue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.boolValue)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.intValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.stringValue)
    }
}
