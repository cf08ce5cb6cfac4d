/*
 * Reads and writes ZPEditViewUIAction.ClearFocus, which has no known fields. decode keeps every
 * tag it meets as unknown bytes, and both encode methods and encodedSize deal only with those
 * bytes, so a round trip returns the same content.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class ClearFocusAdapter(fieldEncoding: FieldEncoding, kotlinType: KClass<*>, syntax: Syntax): ProtoAdapter<ZPEditViewUIAction.ClearFocus>(fieldEncoding,kotlinType,"type.googleapis.com/ZPEditViewUIAction.ClearFocus",syntax,null,"BusinessLogic.proto"){
    override fun decode(reader: ProtoReader): ZPEditViewUIAction.ClearFocus {
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields to close
        // this message and collect what readUnknownField buffered.
        val token = reader.beginMessage()
        while (true) {
            // nextTag returns -1 at the end of the message, which stops the loop. Every other tag
            // is stored as unknown.
            when (val tag = reader.nextTag()) {
                -1 -> break
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPEditViewUIAction.ClearFocus(unknownFields = reader.endMessageAndGetUnknownFields(token))
    }

    override fun encode(writer: ProtoWriter, value: ZPEditViewUIAction.ClearFocus) {
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ZPEditViewUIAction.ClearFocus): Int {
        // The size is only the unknown byte count, matching what both encode methods write. An
        // empty instance measures 0.
        return value.unknownFields.size
    }

    override fun redact(value: ZPEditViewUIAction.ClearFocus): ZPEditViewUIAction.ClearFocus {
        // Redaction removes the only content this message holds, leaving an empty instance.
        return value.copy(unknownFields = ByteString.EMPTY)
    }

    override fun encode(writer: ReverseProtoWriter, value: ZPEditViewUIAction.ClearFocus) {
        writer.writeBytes(value.unknownFields)
    }
}
