/*
 * Converts a ZPMenuItem between Kotlin and protobuf bytes with Wire. Tag 1 is a string key, tag 2
 * a ZPDefaultFloatingActionButton, tag 3 a ZPFloatingActionButtonText and tag 4 a
 * ZPFloatingActionButtonProperty, and each nested message goes through its type's ADAPTER. decode
 * fills locals while holding the token from beginMessage and builds the item once the tags run
 * out. Both encode methods and encodedSize skip the same fields, an empty key or a null message,
 * so the size and the bytes agree. redact keeps the key, redacts the three nested messages and
 * drops unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonText
import com.zoho.desk.platform.proto.ui.ZPMenuItem
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Declared over Any, so every method but decode casts its argument to ZPMenuItem and throws
 * ClassCastException for any other type.
 */
class MenuItemAdapter(
    encoding: FieldEncoding,
    kc: KClass<*>,
    typeUrl: String,
    syntax: Syntax,
    identity: Any?,
    name: String
) : ProtoAdapter<Any>(encoding, kc, typeUrl, syntax, identity, name) {

    override fun decode(reader: ProtoReader): Any {
        var key = ""
        var fabContent: ZPDefaultFloatingActionButton? = null
        var textContent: ZPFloatingActionButtonText? = null
        var property: ZPFloatingActionButtonProperty? = null
        // The token belongs to this message only, so let keeps it in scope until it is handed to
        // endMessageAndGetUnknownFields after the loop.
        reader.beginMessage().let { token ->

            loop@while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break@loop
                    // If tag 1 is absent, key stays the empty string, which both encode methods
                    // then omit.
                    1 -> key = ProtoAdapter.STRING.decode(reader)
                    2 -> fabContent = ZPDefaultFloatingActionButton.ADAPTER.decode(reader)
                    3 -> textContent = ZPFloatingActionButtonText.ADAPTER.decode(reader)
                    4 -> property = ZPFloatingActionButtonProperty.ADAPTER.decode(reader)
                    else -> {
                        reader.readUnknownField(tag)
                    }
                }
            }

            // Because let is inline, this return leaves decode itself and not just the let block.
            return ZPMenuItem(key, fabContent, textContent, property, reader.endMessageAndGetUnknownFields(token))
        }
    }

    override fun encode(writer: ProtoWriter, value: Any) {
        value as ZPMenuItem
        if (value.key != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, (value.key))
        }
        if (value.fabContent != null) {
            ZPDefaultFloatingActionButton.ADAPTER.encodeWithTag(writer, 2, value.fabContent)
        }
        if (value.textContent != null) {
            ZPFloatingActionButtonText.ADAPTER.encodeWithTag(writer, 3, value.textContent)
        }
        if (value.property_ != null) {
            ZPFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 4, value.property_)
        }
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Example: the key "add" with no nested messages and no unknown fields gives 1 tag byte, 1
     * length byte and 3 bytes, 5 in all.
     */
    override fun encodedSize(value: Any): Int {
        value as ZPMenuItem
        var size = value.unknownFields.size
        if (value.key != "") {
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        }
        if (value.fabContent != null) {
            size += ZPDefaultFloatingActionButton.ADAPTER.encodedSizeWithTag(
                2,
                value.fabContent
            )
        }
        if (value.textContent != null) {
            size += ZPFloatingActionButtonText.ADAPTER.encodedSizeWithTag(3, value.textContent)
        }
        if (value.property_ != null) {
            size += ZPFloatingActionButtonProperty.ADAPTER.encodedSizeWithTag(4, value.property_)
        }

        return size
    }

    /**
     * key is a plain string and is kept; only the nested messages and the unknown fields change.
     */
    override fun redact(value: Any): Any {
        value as ZPMenuItem
        return value.copy(
            fabContent = value.fabContent?.let { ZPDefaultFloatingActionButton.ADAPTER.redact(it) },
            textContent = value.textContent?.let {
                ZPFloatingActionButtonText.ADAPTER.redact(
                    it
                )
            },
            property_ = value.property_?.let {
                ZPFloatingActionButtonProperty.ADAPTER.redact(
                    it
                )
            },
            unknownFields = ByteString.EMPTY
        )
    }

    override fun encode(writer: ReverseProtoWriter, value: Any) {
        value as ZPMenuItem
        // Written back to front (unknown bytes first, then tags 4 down to 1), so the output starts
        // with the key, as the forward encode does.
        writer.writeBytes(value.unknownFields)
        if (value.property_ != null) {
            ZPFloatingActionButtonProperty.ADAPTER.encodeWithTag(
                writer,
                4,
                value.property_
            )
        }
        if (value.textContent != null) {
            ZPFloatingActionButtonText.ADAPTER.encodeWithTag(writer, 3, value.textContent)
        }
        if (value.fabContent != null) {
            ZPDefaultFloatingActionButton.ADAPTER.encodeWithTag(writer, 2, value.fabContent)
        }
        if (value.key != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, (value.key))
        }
    }

}
