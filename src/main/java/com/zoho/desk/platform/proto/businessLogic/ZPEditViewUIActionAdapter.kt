/*
 * Serializes ZPEditViewUIAction, which holds two optional nested messages. Field 1 is a
 * ZPInputParam item key and field 2 is a ClearFocus message, each handled by its own ADAPTER.
 * decode collects both in one tag loop and keeps unrecognized tags as unknown fields. The encoders
 * and encodedSize pass each field along even when it is null; encodeWithTag and encodedSizeWithTag
 * write or count nothing for null values.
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

class ZPEditViewUIActionAdapter(encoding: FieldEncoding, kc: KClass<*>, syntax: Syntax) :
    ProtoAdapter<ZPEditViewUIAction>(
        encoding,
        kc,
        "type.googleapis.com/ZPEditViewUIAction",
        syntax,
        null,
        "BusinessLogic.proto"
    ) {
    override fun decode(reader: ProtoReader): ZPEditViewUIAction {
        var setFocusItemKey: ZPInputParam? = null
        var clearFocus: ZPEditViewUIAction.ClearFocus? = null
        // This call pairs with endMessageAndGetUnknownFields below. The bytes of skipped tags are
        // gathered between the two calls.
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // If tag 1 repeats, only the last value is kept; the same holds for tag 2.
                1 -> setFocusItemKey = ZPInputParam.ADAPTER.decode(reader)
                2 -> clearFocus = ZPEditViewUIAction.ClearFocus.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPEditViewUIAction(
            setFocusItemKey = setFocusItemKey,
            clearFocus = clearFocus,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: ZPEditViewUIAction) {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.setFocusItemKey)
        ZPEditViewUIAction.ClearFocus.ADAPTER.encodeWithTag(writer, 2, value.clearFocus)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * An action with both fields null and no unknown fields has size 0. The total must match what
     * encode writes.
     */
    override fun encodedSize(value: ZPEditViewUIAction): Int {
        var sizeval = value.unknownFields.size
        sizeval += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.setFocusItemKey)
        sizeval += ZPEditViewUIAction.ClearFocus.ADAPTER.encodedSizeWithTag(2, value.clearFocus)
        return sizeval
    }

    /**
     * Each nested message present is redacted with its own adapter. The unknown fields are
     * replaced with ByteString.EMPTY rather than copied.
     */
    override fun redact(value: ZPEditViewUIAction): ZPEditViewUIAction {
        return value.copy(
            setFocusItemKey = value.setFocusItemKey?.let { ZPInputParam.ADAPTER.redact(it) },
            clearFocus = value.clearFocus?.let { ZPEditViewUIAction.ClearFocus.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Fields are written in descending tag order, starting with unknown fields, because the
     * reverse writer prepends each write.
     */
    override fun encode(writer: ReverseProtoWriter, value: ZPEditViewUIAction) {
        writer.writeBytes(value.unknownFields)
        ZPEditViewUIAction.ClearFocus.ADAPTER.encodeWithTag(writer, 2, value.clearFocus)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.setFocusItemKey)
    }

}
