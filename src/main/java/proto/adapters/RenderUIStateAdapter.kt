/*
 * Converts RenderUIState messages to and from protobuf bytes with Wire, under the fixed type URL
 * and source file given to the superclass. The message mixes two optional ZPInputParam fields
 * (tags 1 and 3), a map of ZPUIMethod values (tag 2) and a repeated ZPArgument list (tag 4).
 * Decoding gathers map entries and list items across repeated tags before building the object.
 * Encoding, encodedSize and redact walk the same four fields plus the unknown bytes.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.RenderUIState
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPUIMethod
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class RenderUIStateAdapter(
	encoding: FieldEncoding,
	kc: KClass<*>,
	syntax: Syntax,
) : ProtoAdapter<RenderUIState>(encoding, kc, "type.googleapis.com/RenderUIState", syntax, null, "BusinessLogic.proto") {
	/**
	 * Map adapter taken from TypeAdapterFactory and cast. Because it is lazy, the factory is first
	 * called when this adapter first decodes, encodes or sizes a message.
	 */
	private val methodsAdapter by lazy { TypeAdapterFactory.UI_METHOD_MAP() as ProtoAdapter<Map<String, ZPUIMethod>> }

	override fun decode(reader: ProtoReader): RenderUIState {
		// Map that collects the entries of the methods field
		val methods = mutableMapOf<String, ZPUIMethod>()
		val arguments = ArrayList<ZPArgument>()
		val messageToken = reader.beginMessage()
		var uiState: ZPInputParam? = null
		var showUIState: ZPInputParam? = null
		while (true) {
			val tag = reader.nextTag()
			if (tag == -1) break
			when (tag) {
				1 -> uiState = ZPInputParam.ADAPTER.decode(reader)
				// Each tag-2 occurrence yields a map that is merged in, so a key seen again
				// replaces its earlier method.
				2 -> methods.putAll(methodsAdapter.decode(reader))
				3 -> showUIState = ZPInputParam.ADAPTER.decode(reader)
				// Each tag-4 occurrence appends one argument, keeping wire order.
				4 -> arguments.add(ZPArgument.ADAPTER.decode(reader))
				else -> reader.readUnknownField(tag)
			}
		}
		return RenderUIState(
			uiState = uiState,
			methods = methods,
			showUIState = showUIState,
			arguments = arguments,
			unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
		)
	}

	override fun encode(writer: ProtoWriter, value: RenderUIState) {
		if (value.uiState != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.uiState)
		// The map and the list are handed to their adapters with no null check, unlike the two
		// optional fields.
		methodsAdapter.encodeWithTag(writer, 2, value.methods)
		if (value.showUIState != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.showUIState)
		ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.arguments)
		writer.writeBytes(value.unknownFields)
	}

	override fun encodedSize(value: RenderUIState): Int = value.unknownFields.size + (if (value.uiState != null) ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.uiState) else 0) + methodsAdapter.encodedSizeWithTag(2, value.methods) + (if (value.showUIState != null) ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.showUIState) else 0) + ZPArgument.ADAPTER.asRepeated().encodedSizeWithTag(4, value.arguments)

	/**
	 * Map values and list elements are redacted by their element adapters, and unknown bytes are
	 * dropped.
	 */
	override fun redact(value: RenderUIState): RenderUIState = value.copy(
		uiState = value.uiState?.let(ZPInputParam.ADAPTER::redact),
		methods = value.methods.redactElements(ZPUIMethod.ADAPTER),
		showUIState = value.showUIState?.let(ZPInputParam.ADAPTER::redact),
		arguments = value.arguments.redactElements(ZPArgument.ADAPTER),
		unknownFields = ByteString.EMPTY
	)

	// The reverse writer takes the fields in descending tag order.
	override fun encode(writer: ReverseProtoWriter, value: RenderUIState) {
		writer.writeBytes(value.unknownFields)
		ZPArgument.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.arguments)
		if (value.showUIState != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.showUIState)
		methodsAdapter.encodeWithTag(writer, 2, value.methods)
		if (value.uiState != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.uiState)
	}
}
