/*
 * Converts ZPFloatingActionButton messages to and from protobuf bytes with Wire. The fields are a
 * string key at tag 1, three nested messages (defaultFab, customFab and menuFab) at tags 2 to 4,
 * and property at tag 5. decode fills each field from its tag and keeps unknown tags as bytes. The
 * forward and reverse encoders emit the same byte order: key, property, tags 2 to 4, then the
 * unknown bytes. encodedSize adds up the same fields so the writer can reserve the right length.
 * redact rebuilds the message with every nested field redacted and no unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButton
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlin.reflect.KClass
import okio.ByteString

class ZPFloatingActionButtonAdapter(fieldEncoding: FieldEncoding, type: KClass<*>, typeUrl: String?, syntax: Syntax, identity: ZPFloatingActionButton?, sourceFile: String?) : ProtoAdapter<ZPFloatingActionButton>(fieldEncoding, type, typeUrl, syntax, identity, sourceFile) {
    override fun decode(reader: ProtoReader): ZPFloatingActionButton {
        // If tag 1 is absent, the key defaults to "". The encoders skip an empty key, so an empty
        // key and a missing key give the same bytes.
        var key: String = ""
        var defaultFab: com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton? = null
        var customFab: com.zoho.desk.platform.proto.ui.item.ZPItem? = null
        var menuFab: com.zoho.desk.platform.proto.ui.ZPMenuFloatingActionButton? = null
        var property: com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty? = null
        val token = reader.beginMessage()
        loop@ while (true) {
            // The loop stops when nextTag returns -1. Fields may arrive in any order because each
            // tag is dispatched on its own.
            when (val tag = reader.nextTag()) {
                -1 -> break@loop
                1 -> key = ProtoAdapter.STRING.decode(reader)
                2 -> defaultFab = ZPDefaultFloatingActionButton.ADAPTER.decode(reader)
                3 -> customFab = ZPItem.ADAPTER.decode(reader)
                4 -> menuFab = ZPMenuFloatingActionButton.ADAPTER.decode(reader)
                5 -> property = ZPFloatingActionButtonProperty.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // This ends the nested read opened by beginMessage and hands back any skipped tags as
        // bytes.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPFloatingActionButton(
            key,
            defaultFab,
            customFab,
            menuFab,
            property,
            unknownFields
        )
    }

    override fun encodedSize(value: ZPFloatingActionButton):Int {
        var size = value.unknownFields.size
        // Only a non-empty key is counted. For example, the key "ab" costs 1 tag byte, 1 length
        // byte and 2 bytes, which is 4.
        if (value.key != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        // There is no null check here because Wire's encodedSizeWithTag returns 0 for a null
        // value, so an absent variant adds nothing.
        size += ZPDefaultFloatingActionButton.ADAPTER.encodedSizeWithTag(2, value.defaultFab)
        size += ZPItem.ADAPTER.encodedSizeWithTag(3, value.customFab)
        size += ZPMenuFloatingActionButton.ADAPTER.encodedSizeWithTag(4, value.menuFab)
        if (value.property_ != null)
            size += ZPFloatingActionButtonProperty.ADAPTER.encodedSizeWithTag(5, value.property_)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPFloatingActionButton) {
        if (value.key != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        if (value.property_ != null)
            // Property at tag 5 is written before tags 2 to 4. The reverse encoder reproduces this
            // order, so the two writers give identical bytes.
            ZPFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 5, value.property_)
        // Wire's encodeWithTag writes nothing for a null value, so these three calls need no
        // guard.
        ZPDefaultFloatingActionButton.ADAPTER.encodeWithTag(writer, 2, value.defaultFab)
        ZPItem.ADAPTER.encodeWithTag(writer, 3, value.customFab)
        ZPMenuFloatingActionButton.ADAPTER.encodeWithTag(writer, 4, value.menuFab)
        writer.writeBytes(value.unknownFields)
    }

    override fun redact(value: ZPFloatingActionButton): ZPFloatingActionButton {
        // The key is copied unchanged. Each non-null nested message is redacted through its own
        // adapter.
        return value.copy(
            defaultFab = value.defaultFab?.let {
                ZPDefaultFloatingActionButton.ADAPTER.redact(it)
            },
            customFab = value.customFab?.let {
                ZPItem.ADAPTER.redact(it)
            },
            menuFab = value.menuFab?.let {
                ZPMenuFloatingActionButton.ADAPTER.redact(it)
            },
            property_ = value.property_?.let {
                ZPFloatingActionButtonProperty.ADAPTER.redact(it)
            },
            unknownFields = ByteString.EMPTY
        )
    }

    // Exact reverse of the forward write order.
    override fun encode(writer: ReverseProtoWriter, message: ZPFloatingActionButton) {
        // Because this writer prepends, these calls run in reverse. The output reads key,
        // property, defaultFab, customFab, menuFab, then the unknown bytes.
        writer.writeBytes(message.unknownFields)
        ZPMenuFloatingActionButton.ADAPTER.encodeWithTag(writer, 4, message.menuFab)
        ZPItem.ADAPTER.encodeWithTag(writer, 3, message.customFab)
        ZPDefaultFloatingActionButton.ADAPTER.encodeWithTag(writer, 2, message.defaultFab)
        if (message.property_ != null)
            ZPFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 5, message.property_)
        if (message.key != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, message.key)
    }
}
