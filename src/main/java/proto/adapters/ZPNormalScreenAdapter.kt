/*
 * Converts ZPNormalScreen messages to and from the protobuf wire format on tags 1 to 7. A screen
 * holds a layout, an initialMethodId string, a repeated list of actions, three string-keyed maps
 * (methods, screen variables and default screen variables) and a screen configuration. The
 * constructor fixes the type URL and source file name, so callers supply only the encoding, class
 * and syntax. encodedSize, the forward encode and the reverse encode must test the same condition
 * for each field so that the size used for length prefixes matches the bytes written. decode
 * accumulates list and map entries as their tags arrive, and redact walks every nested message and
 * drops unknown fields.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.screen.ZPNormalScreen
import com.zoho.desk.platform.proto.screen.ZPScreenAction
import com.zoho.desk.platform.proto.screen.ZPScreenConfig
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.ui.ZPLayout
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

class ZPNormalScreenAdapter(encoding: FieldEncoding, type: KClass<*>?, syntax: Syntax) : ProtoAdapter<ZPNormalScreen>(encoding, type, "type.googleapis.com/ZPNormalScreen", syntax, null, "Screen.proto") {

    /**
     * The map adapters are built lazily on first use and reused by every later call on this
     * adapter. Each one writes a map as one length-delimited entry per key, with the key in field
     * 1 and the value in field 2, so an empty map writes nothing.
     */
    val methodMapAdapter: ProtoAdapter<Map<String, ZPMethod>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPMethod.ADAPTER) }
    val resourceMapAdapter: ProtoAdapter<Map<String, ZPResourceData>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPResourceData.ADAPTER) }
    val inputParamMapAdapter: ProtoAdapter<Map<String, ZPInputParam>> by lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPInputParam.ADAPTER) }

    override fun encodedSize(value: ZPNormalScreen): Int = value.run {
        var size = unknownFields.size
        if (layout != null) size += ZPLayout.ADAPTER.encodedSizeWithTag(1, layout)
        // An empty initialMethodId is not written, so it costs nothing here, and decode restores
        // it as the empty string it starts with.
        if (initialMethodId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, initialMethodId)
        // Each action is written as its own tag-3 record, so a list of three actions adds three
        // keys, three length prefixes and their bodies, and an empty list adds 0.
        size += ZPScreenAction.ADAPTER.asRepeated().encodedSizeWithTag(3, actions)
        size += methodMapAdapter.encodedSizeWithTag(4, method)
        size += resourceMapAdapter.encodedSizeWithTag(5, screenVariable)
        size += inputParamMapAdapter.encodedSizeWithTag(6, defaultScreenVariable)
        if (screenConfiguration != null) size += ZPScreenConfig.ADAPTER.encodedSizeWithTag(7, screenConfiguration)
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPNormalScreen) {
        if (value.layout != null) ZPLayout.ADAPTER.encodeWithTag(writer, 1, value.layout)
        if (value.initialMethodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.initialMethodId)
        ZPScreenAction.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
        methodMapAdapter.encodeWithTag(writer, 4, value.method)
        resourceMapAdapter.encodeWithTag(writer, 5, value.screenVariable)
        inputParamMapAdapter.encodeWithTag(writer, 6, value.defaultScreenVariable)
        if (value.screenConfiguration != null) ZPScreenConfig.ADAPTER.encodeWithTag(writer, 7, value.screenConfiguration)
        writer.writeBytes(value.unknownFields)
    }

    override fun decode(reader: ProtoReader): ZPNormalScreen {
        var layout: ZPLayout? = null
        var initialMethodId: String = ""
        val actions: MutableList<ZPScreenAction> = mutableListOf()
        val method: MutableMap<String, ZPMethod> = mutableMapOf()
        val screenVariable: MutableMap<String, ZPResourceData> = mutableMapOf()
        val defaultScreenVariable: MutableMap<String, ZPInputParam> = mutableMapOf()
        var screenConfiguration: ZPScreenConfig? = null

        val token = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> layout = ZPLayout.ADAPTER.decode(reader)
                2 -> initialMethodId = ProtoAdapter.STRING.decode(reader)
                // Each tag-3 record appends one action, so the list keeps wire order.
                3 -> actions.add(ZPScreenAction.ADAPTER.decode(reader))
                // Each tag-4 record carries a single map entry, so putAll adds it to the running
                // map. A key seen again later overwrites the earlier value; tags 5 and 6 behave
                // the same way.
                4 -> method.putAll(methodMapAdapter.decode(reader))
                5 -> screenVariable.putAll(resourceMapAdapter.decode(reader))
                6 -> defaultScreenVariable.putAll(inputParamMapAdapter.decode(reader))
                7 -> screenConfiguration = ZPScreenConfig.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPNormalScreen(
                layout = layout,
                initialMethodId = initialMethodId,
                actions = actions,
                method = method,
                screenVariable = screenVariable,
                defaultScreenVariable = defaultScreenVariable,
                screenConfiguration = screenConfiguration,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    /**
     * Lists and maps are redacted element by element with each element's adapter, and nested
     * messages go through their own adapters. initialMethodId is kept unchanged and unknown fields
     * are emptied.
     */
    override fun redact(value: ZPNormalScreen): ZPNormalScreen = value.copy(
            layout = value.layout?.let { ZPLayout.ADAPTER.redact(it) },
            actions = value.actions.redactElements(ZPScreenAction.ADAPTER),
            method = value.method.redactElements(ZPMethod.ADAPTER),
            screenVariable = value.screenVariable.redactElements(ZPResourceData.ADAPTER),
            defaultScreenVariable = value.defaultScreenVariable.redactElements(ZPInputParam.ADAPTER),
            screenConfiguration = value.screenConfiguration?.let { ZPScreenConfig.ADAPTER.redact(it) },
            unknownFields = ByteString.EMPTY
    )

    // The reverse writer takes unknown fields first, then the fields in descending tag order.
    override fun encode(writer: ReverseProtoWriter, value: ZPNormalScreen) {
        // With the reverse writer filling output from the end, writing the unknown fields first
        // and then tags 7 down to 1 gives the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.screenConfiguration != null) ZPScreenConfig.ADAPTER.encodeWithTag(writer, 7, value.screenConfiguration)
        inputParamMapAdapter.encodeWithTag(writer, 6, value.defaultScreenVariable)
        resourceMapAdapter.encodeWithTag(writer, 5, value.screenVariable)
        methodMapAdapter.encodeWithTag(writer, 4, value.method)
        ZPScreenAction.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
        if (value.initialMethodId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.initialMethodId)
        if (value.layout != null) ZPLayout.ADAPTER.encodeWithTag(writer, 1, value.layout)
    }
}
