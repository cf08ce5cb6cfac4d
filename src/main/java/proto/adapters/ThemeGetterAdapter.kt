/*
 * Converts ZPThemeGetter messages to and from protobuf bytes, with an optional ZPOutput at tag 1
 * and a repeated list of ZPThemeArgument at tag 2. decode appends list elements in the order they
 * arrive, and the encoders use asRepeated so that each element becomes its own tag-2 record. Both
 * encode overloads emit the same bytes in opposite directions, and encodedSize sums the same
 * parts. redact redacts the output and every list element and drops unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPThemeArgument
import com.zoho.desk.platform.proto.businessLogic.ZPThemeGetter
import com.zoho.desk.platform.proto.type.ZPOutput
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class ThemeGetterAdapter(fieldEncoding: FieldEncoding, kc: KClass<ZPThemeGetter>, typeUrl: String, syntax: Syntax, identity: ZPThemeGetter?, sourceFile: String?)
	: ProtoAdapter<ZPThemeGetter>(fieldEncoding, kc, typeUrl, syntax, identity, sourceFile) {

	override fun decode(reader: ProtoReader): ZPThemeGetter {
		val field: ArrayList<ZPThemeArgument> = ArrayList()
		var currentThemeId: ZPOutput? = null
		val _token = reader.beginMessage()
		while (true) {
			val tag = reader.nextTag()
			// -1 ends the message. Tag 1 keeps only its last occurrence, while tag 2 accumulates.
			if (tag == -1) { break }
			when (tag) {
				1 -> currentThemeId = ZPOutput.ADAPTER.decode(reader)
				// Each tag-2 record carries one element, so a list of three arrives as three
				// separate records.
				2 -> field.add(ZPThemeArgument.ADAPTER.decode(reader))
				else -> reader.readUnknownField(tag)
			}
		}
		val unknownFields = reader.endMessageAndGetUnknownFields(_token)
		// The list passed here holds the tag-2 elements and is empty when none arrived.
		return ZPThemeGetter(currentThemeId, field, unknownFields)
	}

	override fun encode(writer: ProtoWriter, value: ZPThemeGetter) {
		if (value.currentThemeId != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.currentThemeId)
		// An empty list writes no bytes, and each element is written with its own key and length
		// prefix.
		ZPThemeArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.colorsFromCurrentTheme)
		writer.writeBytes(value.unknownFields)
	}

	// Reverse writer: unknown fields first, then the fields from the highest tag down.
	override fun encode(writer: ReverseProtoWriter, value: ZPThemeGetter) {
		writer.writeBytes(value.unknownFields)
		// The list goes before tag 1 because ReverseProtoWriter prepends, so tag 1 still comes
		// first in the output.
		ZPThemeArgument.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.colorsFromCurrentTheme)
		if (value.currentThemeId != null) ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.currentThemeId)
	}

	/**
	 * The repeated size is the sum of each element's key, length prefix and body, so an empty list
	 * adds 0.
	 */
	override fun encodedSize(value: ZPThemeGetter): Int  = 0 +
		value.unknownFields.size +
		( if (value.currentThemeId != null) ZPOutput.ADAPTER.encodedSizeWithTag(1, value.currentThemeId) else 0 ) +
		ZPThemeArgument.ADAPTER.asRepeated().encodedSizeWithTag(2, value.colorsFromCurrentTheme)

	/**
	 * redactElements applies ZPThemeArgument's redact to every element of the list.
	 */
	override fun redact(value: ZPThemeGetter): ZPThemeGetter = value.copy(
		currentThemeId = value.currentThemeId?.let { ZPOutput.ADAPTER.redact(it) },
		colorsFromCurrentTheme = value.colorsFromCurrentTheme.redactElements(ZPThemeArgument.ADAPTER),
		unknownFields = ByteString.EMPTY)

}
