/*
 * Converts ZPDrawerScreen messages to and from protobuf bytes with Wire across ten tags: three
 * single nested messages, two strings, two repeated lists and three maps. Decode gathers each tag
 * into a local accumulator and builds the screen once the message ends. The forward encode, the
 * reverse encode and encodedSize handle the same fields with the same skip rules, so the size
 * matches the written bytes. The three map adapters are built lazily from TypeAdapterFactory and
 * shared by decode and both encoders. Redact passes nested messages, list elements and map values
 * through their own redactors, leaves the two strings as they are and drops the unknown bytes.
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
import com.zoho.desk.platform.proto.screen.ZPDrawerProperty
import com.zoho.desk.platform.proto.screen.ZPDrawerScreen
import com.zoho.desk.platform.proto.screen.ZPScreenAction
import com.zoho.desk.platform.proto.screen.ZPScreenConfig
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.ui.ZPLayout
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

/**
 * The type URL and source file are fixed here and the identity is null; only the encoding, class
 * and syntax come from the caller.
 */
internal class ZPDrawerScreenAdapter(encoding: FieldEncoding, kc: KClass<*>, syntax: Syntax):ProtoAdapter<ZPDrawerScreen>(encoding, kc,"type.googleapis.com/ZPDrawerScreen",syntax, null, "Screen.proto") {

    /**
     * Each map adapter is created on the first read of .value and reused afterwards by decode,
     * encode and encodedSize. Redact uses element redactors instead.
     */
    val methodMapAdapter = lazy(TypeAdapterFactory.METHOD_MAP_3)
    val resourceDataMapAdapter = lazy(TypeAdapterFactory.RESOURCE_DATA_MAP_4)
    val inputParamMapAdapter = lazy(TypeAdapterFactory.INPUT_PARAM_MAP)

    override fun decode(reader: ProtoReader): ZPDrawerScreen {
        var layout: ZPLayout? = null
        // Both string fields default to empty, and encode skips them when empty, so an empty value
        // and an absent tag decode the same way.
        var initialMethodId: String = ""
        val actions = mutableListOf<ZPScreenAction>()
        val method = LinkedHashMap<String, ZPMethod>()
        val screenVariable = LinkedHashMap<String, ZPResourceData>()
        var property: ZPDrawerProperty? = null
        var startDestination = ""
        val paths = ArrayList<NavigationPath>()
        val defaultScreenVariable = LinkedHashMap<String, ZPInputParam>()
        var screenConfiguration: ZPScreenConfig? = null

        val token = reader.beginMessage()
        while(true){
            val nextTag = reader.nextTag()
            if(nextTag == -1) break
            when(nextTag){
                1 -> layout = ZPLayout.ADAPTER.decode(reader)
                2 -> initialMethodId = ProtoAdapter.STRING.decode(reader)
                // Each tag-3 record appends one action, so list order follows the order on the
                // wire; tag 8 paths work the same way.
                3 -> actions.add(ZPScreenAction.ADAPTER.decode(reader))
                // Each tag-4 record is decoded by the map adapter and merged in with putAll.
                // Records accumulate, and a later duplicate key replaces the earlier value. The
                // cast is unchecked because the compiler cannot verify the map's key and value
                // types.
                4 -> {
                    @Suppress("UNCHECKED_CAST")
                    method.putAll(methodMapAdapter.value.decode(reader) as Map<String, ZPMethod>)
                }
                // Same merge rule as tag 4, filling the screenVariable map.
                5 -> {
                    @Suppress("UNCHECKED_CAST")
                    screenVariable.putAll(resourceDataMapAdapter.value.decode(reader)  as Map<String, ZPResourceData>)
                }
                6 -> property = ZPDrawerProperty.ADAPTER.decode(reader)
                7 -> startDestination = ProtoAdapter.STRING.decode(reader)
                8 -> paths.add(NavigationPath.ADAPTER.decode(reader))
                9 -> {
                    @Suppress("UNCHECKED_CAST")
                    defaultScreenVariable.putAll(inputParamMapAdapter.value.decode(reader) as Map<String, ZPInputParam>)
                }
                10 -> screenConfiguration = ZPScreenConfig.ADAPTER.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        // The maps and lists built above are passed in directly; any singular message whose tag
        // never appeared stays null.
        return ZPDrawerScreen(layout, initialMethodId,  actions, method, screenVariable, property, startDestination ,paths, defaultScreenVariable,screenConfiguration, reader.endMessageAndGetUnknownFields(token))
    }

    /**
     * Writes fields in ascending tag order. Unset messages and empty strings are skipped, while
     * lists and maps always go through their adapters.
     */
    override fun encode(writer: ProtoWriter, value: ZPDrawerScreen) {
        if (value.layout != null) ZPLayout.ADAPTER.encodeWithTag(writer,1,value.layout)
        if (value.initialMethodId != "") ProtoAdapter.STRING.encodeWithTag(writer,2,value.initialMethodId)
        ZPScreenAction.ADAPTER.asRepeated().encodeWithTag(writer,3,value.actions)
        methodMapAdapter.value.encodeWithTag(writer,4,value.method)
        resourceDataMapAdapter.value.encodeWithTag(writer,5,value.screenVariable)
        if (value.property_ != null) ZPDrawerProperty.ADAPTER.encodeWithTag(writer,6,value.property_)
        if (value.startDestination != "") ProtoAdapter.STRING.encodeWithTag(writer,7,value.startDestination)
        NavigationPath.ADAPTER.asRepeated().encodeWithTag(writer,8,value.paths)
        inputParamMapAdapter.value.encodeWithTag(writer,9,value.defaultScreenVariable)
        if (value.screenConfiguration!= null) ZPScreenConfig.ADAPTER.encodeWithTag(writer,10,value.screenConfiguration)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Must count exactly what encode writes. It starts from the unknown byte length and adds each
     * tag under the same condition encode uses.
     */
    override fun encodedSize(value: ZPDrawerScreen): Int {
        var result = value.unknownFields.size
        if (value.layout != null) result += ZPLayout.ADAPTER.encodedSizeWithTag(1,value.layout)
        if (value.initialMethodId != "") result += ProtoAdapter.STRING.encodedSizeWithTag(2,value.initialMethodId)
        result += ZPScreenAction.ADAPTER.asRepeated().encodedSizeWithTag(3,value.actions)
        result += methodMapAdapter.value.encodedSizeWithTag(4,value.method)
        result += resourceDataMapAdapter.value.encodedSizeWithTag(5,value.screenVariable)
        if (value.property_ != null) result += ZPDrawerProperty.ADAPTER.encodedSizeWithTag(6,value.property_)
        if (value.startDestination != "") result += ProtoAdapter.STRING.encodedSizeWithTag(7,value.startDestination)
        result += NavigationPath.ADAPTER.asRepeated().encodedSizeWithTag(8,value.paths)
        result += inputParamMapAdapter.value.encodedSizeWithTag(9,value.defaultScreenVariable)
        if (value.screenConfiguration!= null) result += ZPScreenConfig.ADAPTER.encodedSizeWithTag(10,value.screenConfiguration)
        return result
    }

    /**
     * The data class field is named property_, so the redacted drawer property is passed under
     * that name in copy.
     */
    override fun redact(value: ZPDrawerScreen): ZPDrawerScreen {
        val layout = value.layout?.let { ZPLayout.ADAPTER.redact(it) }
        val actions = value.actions.redactElements(ZPScreenAction.ADAPTER)
        val method = value.method.redactElements(ZPMethod.ADAPTER)
        val screenVariable = value.screenVariable.redactElements(ZPResourceData.ADAPTER)
        val property = value.property_?.let { ZPDrawerProperty.ADAPTER.redact(it) }
        val paths = value.paths.redactElements(NavigationPath.ADAPTER)
        val defaultScreenVariable = value.defaultScreenVariable.redactElements(ZPInputParam.ADAPTER)
        val screenConfiguration=value.screenConfiguration?.let { ZPScreenConfig.ADAPTER.redact(it) }
        return value.copy(layout = layout, actions = actions, method = method, screenVariable = screenVariable, property_ = property, defaultScreenVariable = defaultScreenVariable, paths = paths, screenConfiguration = screenConfiguration, unknownFields = ByteString.EMPTY)
    }

    /**
     * The reverse writer prepends, so it writes the unknown bytes first and then tags 10 down to
     * 1. This yields the same byte order as the forward encode, with tag 1 first and the unknown
     * bytes last.
     */
    override fun encode(writer: ReverseProtoWriter, value: ZPDrawerScreen) {
        writer.writeBytes(value.unknownFields)
        if (value.screenConfiguration != null) ZPScreenConfig.ADAPTER.encodeWithTag(writer,10,value.screenConfiguration)
        inputParamMapAdapter.value.encodeWithTag(writer,9,value.defaultScreenVariable)
        NavigationPath.ADAPTER.asRepeated().encodeWithTag(writer,8,value.paths)
        if (value.startDestination != "") ProtoAdapter.STRING.encodeWithTag(writer,7,value.startDestination)
        if (value.property_ != null) ZPDrawerProperty.ADAPTER.encodeWithTag(writer,6,value.property_)
        resourceDataMapAdapter.value.encodeWithTag(writer,5,value.screenVariable)
        methodMapAdapter.value.encodeWithTag(writer,4,value.method)
        ZPScreenAction.ADAPTER.asRepeated().encodeWithTag(writer,3,value.actions)
        if (value.initialMethodId != "") ProtoAdapter.STRING.encodeWithTag(writer,2,value.initialMethodId)
        if (value.layout != null) ZPLayout.ADAPTER.encodeWithTag(writer,1,value.layout)
    }
}
