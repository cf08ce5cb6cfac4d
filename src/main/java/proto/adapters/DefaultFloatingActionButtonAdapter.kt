/*
 * Converts ZPDefaultFloatingActionButton messages to and from protobuf bytes, with three optional
 * nested messages: an icon at tag 1, a property at tag 2 and an action at tag 3. Every field is
 * handed to its own type's ADAPTER, so this class only routes tags and handles nulls. decode fills
 * whichever fields appear, leaves the rest null and keeps unrecognised tags as unknown fields.
 * Both encode overloads skip null fields and emit the same bytes, and encodedSize follows the same
 * null checks so that length prefixes stay correct. redact applies each nested adapter's redact
 * and clears unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.ui.ZPCommonFloatingActionButtonProperty
import com.zoho.desk.platform.proto.ui.ZPDefaultFloatingActionButton
import com.zoho.desk.platform.proto.ui.ZPFloatingActionButtonIcon
import com.zoho.desk.platform.proto.ui.item.ZPCommonAction
import kotlin.reflect.KClass
import okio.ByteString

class DefaultFloatingActionButtonAdapter(fieldEncoding: FieldEncoding, kc: KClass<ZPDefaultFloatingActionButton>, typeUrl: String, syntax: Syntax, identity: ZPDefaultFloatingActionButton?, sourceFile: String?)
	: ProtoAdapter<ZPDefaultFloatingActionButton>(fieldEncoding, kc, typeUrl, syntax, identity, sourceFile) {

	override fun decode(reader: ProtoReader): ZPDefaultFloatingActionButton {
		var iconContent: ZPFloatingActionButtonIcon? = null
		var property: ZPCommonFloatingActionButtonProperty? = null
		var action: ZPCommonAction? = null
		val _token = reader.beginMessage()
		while (true) {
			val tag = reader.nextTag()
			// -1 marks the end of this message. A repeated tag replaces the earlier value instead
			// of merging with it.
			if (tag == -1) { break }
			when (tag) {
				1 -> iconContent = ZPFloatingActionButtonIcon.ADAPTER.decode(reader)
				2 -> property = ZPCommonFloatingActionButtonProperty.ADAPTER.decode(reader)
				3 -> action = ZPCommonAction.ADAPTER.decode(reader)
				else -> reader.readUnknownField(tag)
			}
		}
		// These are the bytes of any tag outside 1 to 3, collected by readUnknownField so that
		// re-encoding does not lose them.
		val unknownFields = reader.endMessageAndGetUnknownFields(_token)
		return ZPDefaultFloatingActionButton(iconContent, property, action, unknownFields)
	}

	override fun encode(writer: ProtoWriter, value: ZPDefaultFloatingActionButton) {
		if (value.iconContent != null) ZPFloatingActionButtonIcon.ADAPTER.encodeWithTag(writer, 1, value.iconContent)
		if (value.property_ != null) ZPCommonFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
		if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 3, value.action)
		// Unknown fields are written after the known tags, so a decoded value re-encodes with its
		// known fields in tag order and the unrecognised bytes last.
		writer.writeBytes(value.unknownFields)
	}

	// Reverse writer: unknown fields first, then the fields from the highest tag down.
	override fun encode(writer: ReverseProtoWriter, value: ZPDefaultFloatingActionButton) {
		// ReverseProtoWriter fills its buffer from the end backwards, so this reversed order
		// yields the same byte sequence as the forward encode.
		writer.writeBytes(value.unknownFields)
		if (value.action != null) ZPCommonAction.ADAPTER.encodeWithTag(writer, 3, value.action)
		if (value.property_ != null) ZPCommonFloatingActionButtonProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
		if (value.iconContent != null) ZPFloatingActionButtonIcon.ADAPTER.encodeWithTag(writer, 1, value.iconContent)
	}

	/**
	 * Each present field counts a key byte, a length prefix and its body. A value whose fields are
	 * all null and which has no unknown fields sizes to 0, and encode then writes nothing.
	 */
	override fun encodedSize(value: ZPDefaultFloatingActionButton): Int  = 0 +
		value.unknownFields.size +
		( if (value.iconContent != null) ZPFloatingActionButtonIcon.ADAPTER.encodedSizeWithTag(1, value.iconContent) else 0 ) +
		( if (value.property_ != null) ZPCommonFloatingActionButtonProperty.ADAPTER.encodedSizeWithTag(2, value.property_) else 0 ) +
		( if (value.action != null) ZPCommonAction.ADAPTER.encodedSizeWithTag(3, value.action) else 0 )

	/**
	 * Fields that are null stay null, because the let blocks only run for present messages.
	 */
	override fun redact(value: ZPDefaultFloatingActionButton): ZPDefaultFloatingActionButton = value.copy(
		iconContent = value.iconContent?.let { ZPFloatingActionButtonIcon.ADAPTER.redact(it) },
		property_ = value.property_?.let { ZPCommonFloatingActionButtonProperty.ADAPTER.redact(it) },
		action = value.action?.let { ZPCommonAction.ADAPTER.redact(it) },
		unknownFields = ByteString.EMPTY)

}
