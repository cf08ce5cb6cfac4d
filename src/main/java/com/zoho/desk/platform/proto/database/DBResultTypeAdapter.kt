/*
 * Converts DBResultType values to and from protobuf bytes with Wire: tag 1 holds a BaseType enum,
 * tag 2 holds a nested DBResultType and tag 3 holds a DBResultStructType. The size method, both
 * encoders and the decoder use the same tags and the nested types' adapters. Bytes under tags the
 * decoder does not know are carried in unknownFields, so re-encoding keeps them.
 */
package com.zoho.desk.platform.proto.database

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class DBResultTypeAdapter(encoding: FieldEncoding, kc: KClass<*>, syntax: Syntax) :
    ProtoAdapter<DBResultType>(
        encoding,  
        kc,  
        "type.googleapis.com/DBResultType",  
        syntax,  
        null,  
        "Database.proto"  
    ) {
    /**
     * The total is the raw unknown bytes plus each field's tagged size. It must match what encode
     * writes, because Wire uses it to write length prefixes.
     */
    override fun encodedSize(value: DBResultType) = value.unknownFields.size +
            DBResultType.BaseType.ADAPTER.encodedSizeWithTag(1, value.type) +
            DBResultType.ADAPTER.encodedSizeWithTag(2, value.jsonArray) +
            DBResultStructType.ADAPTER.encodedSizeWithTag(3, value.jsonObject)

    override fun encode(writer: ProtoWriter, value: DBResultType) {
        DBResultType.BaseType.ADAPTER.encodeWithTag(writer, 1, value.type)
        DBResultType.ADAPTER.encodeWithTag(writer, 2, value.jsonArray)
        DBResultStructType.ADAPTER.encodeWithTag(writer, 3, value.jsonObject)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first
    override fun encode(writer: ReverseProtoWriter, value: DBResultType) {
        writer.writeBytes(value.unknownFields)
        DBResultStructType.ADAPTER.encodeWithTag(writer, 3, value.jsonObject)
        DBResultType.ADAPTER.encodeWithTag(writer, 2, value.jsonArray)
        DBResultType.BaseType.ADAPTER.encodeWithTag(writer, 1, value.type)
    }

    /**
     * Fields absent from the input stay null, and if a tag appears twice, the later value replaces
     * the earlier one.
     */
    override fun decode(reader: ProtoReader): DBResultType {
        var type: DBResultType.BaseType? = null
        var jsonArray: DBResultType? = null
        var jsonObject: DBResultStructType? = null
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once
        // nextTag returns -1 at the end of this message.
        val unknownFields = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                1 -> try {
                    type = DBResultType.BaseType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // Keep an unrecognized enum value as an unknown field
                    reader.addUnknownField(
                        tag,
                        FieldEncoding.VARINT,
                        e.value.toLong()
                    )
                }
                // Tag 2 decodes through this type's own adapter, so decoding recurses one level
                // for each nested message.
                2 -> jsonArray = DBResultType.ADAPTER.decode(reader)
                3 -> jsonObject = DBResultStructType.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return DBResultType(
            type = type,
            jsonArray = jsonArray,
            jsonObject = jsonObject,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
    }

    /**
     * The enum type is kept as it is, nested messages are redacted through their own adapters, and
     * unknown bytes are dropped.
     */
    override fun redact(value: DBResultType): DBResultType = value.copy(
        jsonArray = value.jsonArray?.let(DBResultType.ADAPTER::redact),
        jsonObject = value.jsonObject?.let(DBResultStructType.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
