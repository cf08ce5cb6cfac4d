/*
 * Converts ZPSystemPickerConfig.ZPFilePicker to and from protobuf bytes, handing its two optional
 * ZPInputParam fields, under tags 1 and 2, to ZPInputParam.ADAPTER. encodedSize has to count
 * exactly what the forward encode writes. The reverse encode makes the same calls in mirror order,
 * so both writers give identical bytes. decode keeps unrecognised tags as unknownFields so they
 * can be encoded again, while redact throws them away.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.reflect.KClass
import okio.ByteString

class FilePickerAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, syntax: Syntax) : ProtoAdapter<ZPSystemPickerConfig.ZPFilePicker>(
    fieldEncoding = fieldEncoding,
    type = type,
    typeUrl = "type.googleapis.com/ZPSystemPickerConfig.ZPFilePicker",
    syntax = syntax,
    identity = null,
    sourceFile = "BusinessLogic.proto"
) {
    override fun encodedSize(value: ZPSystemPickerConfig.ZPFilePicker): Int {
        // Starts from the kept unknown bytes because both encode paths write them back; for
        // example, 3 unknown bytes plus a 6-byte tag-1 field and no tag 2 gives 9.
        var size = value.unknownFields.size
        if (value.allowedMimeTypes != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.allowedMimeTypes)
        if (value.allowMultipleSelection != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.allowMultipleSelection)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPSystemPickerConfig.ZPFilePicker) {
        if (value.allowedMimeTypes != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.allowedMimeTypes)
        if (value.allowMultipleSelection != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.allowMultipleSelection)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from the last tag to the first.
    override fun encode(writer: ReverseProtoWriter, value: ZPSystemPickerConfig.ZPFilePicker) {
        // Writing the unknown bytes first here puts them at the end of the finished output, the
        // same place the forward encode puts them by writing them last.
        writer.writeBytes(value.unknownFields)
        if (value.allowMultipleSelection != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.allowMultipleSelection)
        if (value.allowedMimeTypes != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.allowedMimeTypes)
    }

    override fun decode(reader: ProtoReader): ZPSystemPickerConfig.ZPFilePicker {
        var allowedMimeTypes: ZPInputParam? = null
        var allowMultipleSelection: ZPInputParam? = null
        val unknownFields = reader.forEachTag { tag ->
            when (tag) {
                // If a tag appears twice in the input, the later value replaces the earlier one,
                // so the last occurrence wins.
                1 -> allowedMimeTypes = ZPInputParam.ADAPTER.decode(reader)
                2 -> allowMultipleSelection = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPSystemPickerConfig.ZPFilePicker(
            allowedMimeTypes = allowedMimeTypes,
            allowMultipleSelection = allowMultipleSelection,
            unknownFields = unknownFields
        )
    }

    /**
     * Each present nested param is redacted through its own adapter, and a null stays null.
     * unknownFields is emptied so no unparsed bytes survive in the redacted copy.
     */
    override fun redact(value: ZPSystemPickerConfig.ZPFilePicker): ZPSystemPickerConfig.ZPFilePicker = value.copy(
        allowedMimeTypes = value.allowedMimeTypes?.let(ZPInputParam.ADAPTER::redact),
        allowMultipleSelection = value.allowMultipleSelection?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )
}
