/*
 * Converts a GetFileSize message, which holds an input parameter under tag 1 and a FileSizeUnit
 * enum under tag 2, to and from Wire's protobuf encoding. When the decoder meets an enum number it
 * doesn't recognise, it keeps it as an unknown field instead of failing, so the number survives a
 * round trip.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.FileSizeUnit
import com.zoho.desk.platform.proto.systemMethod.GetFileSize
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.reflect.KClass

class GetFileSizeAdapter(
    encoding: FieldEncoding,
    kc: KClass<GetFileSize>,
    typeUrl: String?,
    syntax: Syntax,
    identity: GetFileSize?,
    sourceFile: String?
) : ProtoAdapter<GetFileSize>(
    fieldEncoding = encoding,
    type = kc,
    syntax = syntax,
    identity = identity,
    sourceFile = sourceFile,
    typeUrl = typeUrl
) {
    override fun decode(reader: ProtoReader): GetFileSize {
        val token = reader.beginMessage()
        var unit: FileSizeUnit? = null
        var file: ZPInputParam? = null
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> file = ZPInputParam.ADAPTER.decode(reader)
                // An enum number with no FileSizeUnit constant raises
                // EnumConstantNotFoundException. The catch stores the number as a varint unknown
                // field under tag 2 and leaves unit null. For example, if 99 arrives and no
                // constant has that number, unit ends up null and 99 is written back later from
                // unknownFields.
                2 -> try {
                    unit = FileSizeUnit.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                else -> reader.readUnknownField(tag)
            }
        }
        return GetFileSize(
            file,
            unit,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: GetFileSize) {
        if (value.file_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
        // unit may be null, in which case Wire's encodeWithTag writes nothing for tag 2.
        FileSizeUnit.ADAPTER.encodeWithTag(writer, 2, value.unit)
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: GetFileSize): Int {
        var size = value.unknownFields.size
        if (value.file_ != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.file_)
        size += FileSizeUnit.ADAPTER.encodedSizeWithTag(2, value.unit)
        return size
    }

    /**
     * unit is an enum and has nothing to redact, so only file_ goes through its adapter.
     */
    override fun redact(value: GetFileSize): GetFileSize {
        return value.copy(
            file_ = value.file_?.let { ZPInputParam.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * The reverse writer gets unknown fields, then tag 2, then tag 1, so the output reads tag 1
     * first, as in the forward encode.
     */
    override fun encode(writer: ReverseProtoWriter, value: GetFileSize) {
        writer.writeBytes(value.unknownFields)
        FileSizeUnit.ADAPTER.encodeWithTag(writer, 2, value.unit)
        if (value.file_ != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
    }
}
