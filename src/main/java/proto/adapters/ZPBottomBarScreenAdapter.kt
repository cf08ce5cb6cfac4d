/*
 * Serializes ZPBottomBarScreen, a screen message with nine fields: optional bottom bar and screen
 * configuration messages, two strings, two repeated lists and three string-keyed maps. decode
 * collects each field into a local and builds the value once the message ends. The forward encode
 * writes tags 1 to 9 in order, the reverse encode writes them 9 to 1, and encodedSize counts the
 * same parts under the same conditions. The three map adapters are shared lazy properties used by
 * decode, both encode methods and encodedSize.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.businessLogic.ZPMethod
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPBottomBarScreen
import com.zoho.desk.platform.proto.screen.ZPBottomBarView
import com.zoho.desk.platform.proto.screen.ZPScreenAction
import com.zoho.desk.platform.proto.screen.ZPScreenConfig
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPResourceData
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

/**
 * Unlike the other adapters here, this one fixes the type URL and source file in the superclass
 * call and passes null as the identity value. Callers therefore supply only the encoding, class
 * and syntax.
 */
class ZPBottomBarScreenAdapter(
    fieldEncoding: FieldEncoding,
    type: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<ZPBottomBarScreen>(
    fieldEncoding,
    type,
    "type.googleapis.com/ZPBottomBarScreen",
    syntax,
    null,
    "Screen.proto"
) {
    /**
     * Built on first use and reused afterward. Each map field is encoded as entries whose key is a
     * protobuf string and whose value uses the message adapter named here.
     */
    val methodMapAdapter: ProtoAdapter<Map<String, ZPMethod>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPMethod.ADAPTER)
    }
    val screenVariableMapAdapter: ProtoAdapter<Map<String, ZPResourceData>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPResourceData.ADAPTER)
    }
    val defaultScreenVariableMapAdapter: ProtoAdapter<Map<String, ZPInputParam>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ZPInputParam.ADAPTER)
    }

    /**
     * Any tag outside 1 to 9 is kept through readUnknownField. The singular fields take the last
     * value seen, while the lists and maps accumulate across every occurrence.
     */
    override fun decode(reader: ProtoReader): ZPBottomBarScreen {
        var bottomBar: ZPBottomBarView? = null
        var initialMethodId: String = ""
        val actions = mutableListOf<ZPScreenAction>()
        val method = mutableMapOf<String, ZPMethod>()
        val screenVariable = mutableMapOf<String, ZPResourceData>()
        val paths = mutableListOf<NavigationPath>()
        var startDestination: String = ""
        val defaultScreenVariable = mutableMapOf<String, ZPInputParam>()
        var screenConfiguration: ZPScreenConfig? = null
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) {
                break
            }
            when (tag) {
                1 -> bottomBar = ZPBottomBarView.ADAPTER.decode(reader)
                2 -> initialMethodId = STRING.decode(reader)
                3 -> actions += ZPScreenAction.ADAPTER.decode(reader)
                // Map decoding yields entries that putAll merges into the running map, so a key
                // seen twice keeps the value decoded last.
                4 -> method.putAll(methodMapAdapter.decode(reader))
                5 -> screenVariable.putAll(screenVariableMapAdapter.decode(reader))
                6 -> paths += NavigationPath.ADAPTER.decode(reader)
                7 -> startDestination = STRING.decode(reader)
                8 -> defaultScreenVariable.putAll(defaultScreenVariableMapAdapter.decode(reader))
                9 -> screenConfiguration = ZPScreenConfig.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // Ends the message begun above and returns the bytes of every unknown tag, which become
        // the unknownFields of the result.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ZPBottomBarScreen(bottomBar, initialMethodId, actions, method, screenVariable, paths, startDestination, defaultScreenVariable, screenConfiguration, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: ZPBottomBarScreen) {
        value.bottomBar?.let { ZPBottomBarView.ADAPTER.encodeWithTag(writer, 1, it) }
        // The two string fields are written only when non-empty, so decoding returns an empty
        // string whether the field was empty or absent.
        if (value.initialMethodId != "") STRING.encodeWithTag(writer, 2, value.initialMethodId)
        ZPScreenAction.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
        methodMapAdapter.encodeWithTag(writer, 4, value.method)
        screenVariableMapAdapter.encodeWithTag(writer, 5, value.screenVariable)
        NavigationPath.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.paths)
        if (value.startDestination != "") STRING.encodeWithTag(writer, 7, value.startDestination)
        defaultScreenVariableMapAdapter.encodeWithTag(writer, 8, value.defaultScreenVariable)
        value.screenConfiguration?.let { ZPScreenConfig.ADAPTER.encodeWithTag(writer, 9, it) }
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Example: for a startDestination of "home", its term adds 6 bytes: one tag byte, one length
     * byte and four characters.
     */
    override fun encodedSize(value: ZPBottomBarScreen): Int {
        var size = value.unknownFields.size
        value.bottomBar?.let { size += ZPBottomBarView.ADAPTER.encodedSizeWithTag(1, it) }
        if (value.initialMethodId != "") size += STRING.encodedSizeWithTag(2, value.initialMethodId)
        size += ZPScreenAction.ADAPTER.asRepeated().encodedSizeWithTag(3, value.actions)
        size += methodMapAdapter.encodedSizeWithTag(4, value.method)
        size += screenVariableMapAdapter.encodedSizeWithTag(5, value.screenVariable)
        size += NavigationPath.ADAPTER.asRepeated().encodedSizeWithTag(6, value.paths)
        if (value.startDestination != "") size += STRING.encodedSizeWithTag(7, value.startDestination)
        size += defaultScreenVariableMapAdapter.encodedSizeWithTag(8, value.defaultScreenVariable)
        value.screenConfiguration?.let { size += ZPScreenConfig.ADAPTER.encodedSizeWithTag(9, it) }
        return size
    }

    /**
     * Redacts the nested messages in every list, map value and optional field with their own
     * adapters, keeps the two strings and clears the unknown fields.
     */
    override fun redact(value: ZPBottomBarScreen): ZPBottomBarScreen = value.copy(
        bottomBar = value.bottomBar?.let(ZPBottomBarView.ADAPTER::redact),
        actions = value.actions.redactElements(ZPScreenAction.ADAPTER),
        method = value.method.redactElements(ZPMethod.ADAPTER),
        screenVariable = value.screenVariable.redactElements(ZPResourceData.ADAPTER),
        paths = value.paths.redactElements(NavigationPath.ADAPTER),
        defaultScreenVariable = value.defaultScreenVariable.redactElements(ZPInputParam.ADAPTER),
        screenConfiguration = value.screenConfiguration?.let(ZPScreenConfig.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
    )

    // The reverse writer takes fields from the last tag to the first.
    override fun encode(writer: ReverseProtoWriter, value: ZPBottomBarScreen) {
        // Unknown bytes are written first so that, in the finished output, they follow tag 1
        // exactly as in the forward encode.
        writer.writeBytes(value.unknownFields);
        value.screenConfiguration?.let { ZPScreenConfig.ADAPTER.encodeWithTag(writer, 9, it) }
        defaultScreenVariableMapAdapter.encodeWithTag(writer, 8, value.defaultScreenVariable)
        if (value.startDestination != "") STRING.encodeWithTag(writer, 7, value.startDestination)
        NavigationPath.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.paths)
        screenVariableMapAdapter.encodeWithTag(writer, 5, value.screenVariable)
        methodMapAdapter.encodeWithTag(writer, 4, value.method)
        ZPScreenAction.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.actions)
        if (value.initialMethodId != "") STRING.encodeWithTag(writer, 2, value.initialMethodId)
        value.bottomBar?.let { ZPBottomBarView.ADAPTER.encodeWithTag(writer, 1, it) }
    }
}
