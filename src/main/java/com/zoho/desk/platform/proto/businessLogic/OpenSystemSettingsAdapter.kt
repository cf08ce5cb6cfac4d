/*
 * Reads and writes ZPOsAction.OpenSystemSettings, whose single enum field 1 selects a settings
 * screen. APP_DETAILS is treated as the proto3 default: decode starts from it, and both encoders
 * and encodedSize skip the field when it holds that value. As a result, an absent field and
 * APP_DETAILS decode the same way. Enum numbers this build does not recognize are kept as unknown
 * fields rather than dropped.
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

class OpenSystemSettingsAdapter(
    encoding: FieldEncoding,
    kc: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<ZPOsAction.OpenSystemSettings>(
    encoding,
    kc,
    "type.googleapis.com/ZPOsAction.OpenSystemSettings",
    syntax,
    null,
    "BusinessLogic.proto"
) {
    override fun decode(reader: ProtoReader): ZPOsAction.OpenSystemSettings {
        var screen = ZPOsAction.SystemSettingsScreen.APP_DETAILS
        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> try {
                    screen = ZPOsAction.SystemSettingsScreen.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    reader.addUnknownField(
                        tag,
                        FieldEncoding.VARINT,
                        e.value.toLong()
                    )
                }
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPOsAction.OpenSystemSettings(
            screen = screen,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(writer: ProtoWriter, value: ZPOsAction.OpenSystemSettings) {
        if (value.screen != ZPOsAction.SystemSettingsScreen.APP_DETAILS) ZPOsAction.SystemSettingsScreen.ADAPTER.encodeWithTag(
            writer, 1, value.screen
        )
        writer.writeBytes(value.unknownFields)
    }

    override fun encodedSize(value: ZPOsAction.OpenSystemSettings): Int {
        var sizeval = value.unknownFields.size
        sizeval += if (value.screen != ZPOsAction.SystemSettingsScreen.APP_DETAILS) ZPOsAction.SystemSettingsScreen.ADAPTER.encodedSizeWithTag(
            1, value.screen
        ) else 0
        return sizeval
    }

    /**
     * The message has nothing to redact, so only the unknown fields are cleared, to
     * ByteString.EMPTY.
     */
    override fun redact(value: ZPOsAction.OpenSystemSettings): ZPOsAction.OpenSystemSettings {
        return value.copy(
            screen = value.screen, unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Unknown fields are written first because the reverse writer prepends, which places them
     * after field 1 in the final bytes.
     */
    override fun encode(writer: ReverseProtoWriter, value: ZPOsAction.OpenSystemSettings) {
        writer.writeBytes(value.unknownFields)
        if (value.screen != ZPOsAction.SystemSettingsScreen.APP_DETAILS) ZPOsAction.SystemSettingsScreen.ADAPTER.encodeWithTag(
            writer, 1, value.screen
        )
    }

}
