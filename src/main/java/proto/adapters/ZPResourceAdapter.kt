/*
 * Converts ZPResource, a message of five string-keyed maps, between the wire format and the model.
 * Tags 1 to 5 map to appResource, globalConstant, globalVariable, theme and fontStyle, and each
 * tag has its own map adapter, created on first use from TypeAdapterFactory and shared by decode,
 * both encoders and encodedSize. Decoding merges every occurrence of a tag into one mutable map,
 * while redaction cleans values with the element adapters rather than the map adapters. The
 * adapter fixes its own type URL and source file, so callers pass only encoding, type and syntax.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.type.ZPFontStyle
import com.zoho.desk.platform.proto.type.ZPResource
import com.zoho.desk.platform.proto.type.ZPResourceData
import com.zoho.desk.platform.proto.type.ZPTheme
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

 class ZPResourceAdapter(encoding: FieldEncoding, type: KClass<*>, syntax: Syntax) : ProtoAdapter<Any>(encoding, type, "type.googleapis.com/ZPResource", syntax, null, "Type.proto")
{

    /**
     * Held as Lazy so the map adapter is built only when a resource is first read, written or
     * sized; its type is ProtoAdapter<Any?> and each use casts it to ProtoAdapter<Any>.
     */
    val appResourceAdapter: Lazy<ProtoAdapter<Any?>> = lazy(TypeAdapterFactory.RESOURCE_DATA_MAP)

    val globalConstantAdapter: Lazy<ProtoAdapter<Any?>> = lazy(TypeAdapterFactory.RESOURCE_DATA_MAP_2)

    val globalVariableAdapter: Lazy<ProtoAdapter<Any?>> = lazy(TypeAdapterFactory.RESOURCE_DATA_MAP_3)

    val themeAdapter: Lazy<ProtoAdapter<Any?>> = lazy(TypeAdapterFactory.THEME_MAP)

    val fontStyleAdapter: Lazy<ProtoAdapter<Any?>> = lazy(TypeAdapterFactory.FONT_STYLE_MAP)

     override fun decode(reader: ProtoReader): Any {
        // The five accumulators start empty, so a message lacking a tag gives an empty map for it,
        // never null.
        val appResource = mutableMapOf<String, ZPResourceData>()
        val globalConstant = mutableMapOf<String, ZPResourceData>()
        val globalVariable = mutableMapOf<String, ZPResourceData>()
        val theme = mutableMapOf<String, ZPTheme>()
        val fontStyle = mutableMapOf<String, ZPFontStyle>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            when (tag) {
                -1 -> break
                // Each decode of a tag returns a map that putAll merges in; if a key repeats, the
                // later entry replaces the earlier one.
                1 -> (appResourceAdapter.value as ProtoAdapter<Any>).decode(reader).let { appResource.putAll(it as Map<String, ZPResourceData>) }
                2 -> (globalConstantAdapter.value as ProtoAdapter<Any>).decode(reader).let { globalConstant.putAll(it as Map<String, ZPResourceData>) }
                3 -> (globalVariableAdapter.value as ProtoAdapter<Any>).decode(reader).let { globalVariable.putAll(it as Map<String, ZPResourceData>) }
                4 -> (themeAdapter.value as ProtoAdapter<Any>).decode(reader).let { theme.putAll(it as Map<String, ZPTheme>) }
                5 -> (fontStyleAdapter.value as ProtoAdapter<Any>).decode(reader).let { fontStyle.putAll(it as Map<String, ZPFontStyle>) }
                else -> reader.readUnknownField(tag)
            }
        }
        return ZPResource(appResource, globalConstant, globalVariable, theme, fontStyle, reader.endMessageAndGetUnknownFields(token))
    }

     override fun encode(writer: ProtoWriter, value: Any) {
         // Every map is handed to its adapter even when empty; what an empty map writes depends on
         // that adapter.
         val value = value as ZPResource
        (appResourceAdapter.value as ProtoAdapter<Any>).encodeWithTag(writer, 1, value.appResource)
        (globalConstantAdapter.value as ProtoAdapter<Any>).encodeWithTag(writer, 2, value.globalConstant)
        (globalVariableAdapter.value as ProtoAdapter<Any>).encodeWithTag(writer, 3, value.globalVariable)
        (themeAdapter.value as ProtoAdapter<Any>).encodeWithTag(writer, 4, value.theme)
        (fontStyleAdapter.value as ProtoAdapter<Any>).encodeWithTag(writer, 5, value.fontStyle)
        writer.writeBytes(value.unknownFields)
    }

     override fun encodedSize(value: Any): Int {
        val value = value as ZPResource
        // Terms are summed in descending tag order, which does not change the total.
        return 0 + (fontStyleAdapter.value as ProtoAdapter<Any>).encodedSizeWithTag(5, value.fontStyle) +
                (themeAdapter.value as ProtoAdapter<Any>).encodedSizeWithTag(4, value.theme) +
                (globalVariableAdapter.value as ProtoAdapter<Any>).encodedSizeWithTag(3, value.globalVariable) +
                (globalConstantAdapter.value as ProtoAdapter<Any>).encodedSizeWithTag(2, value.globalConstant) +
                (appResourceAdapter.value as ProtoAdapter<Any>).encodedSizeWithTag(1, value.appResource) +
                value.unknownFields.size
    }

     override fun redact(value: Any): Any {
         val value = value as ZPResource
        // Keys are kept; each value is redacted through the ZPResourceData, ZPTheme or ZPFontStyle
        // adapter, and unknown bytes are dropped.
        return value.copy(
            appResource = value.appResource.redactElements(ZPResourceData.ADAPTER),
            globalConstant = value.globalConstant.redactElements(ZPResourceData.ADAPTER),
            globalVariable = value.globalVariable.redactElements(ZPResourceData.ADAPTER),
            theme = value.theme.redactElements(ZPTheme.ADAPTER),
            fontStyle = value.fontStyle.redactElements(ZPFontStyle.ADAPTER),
            unknownFields = ByteString.EMPTY
        )
    }

     // The reverse writer receives the fields in descending tag order.
     override fun encode(writer: ReverseProtoWriter, value: Any) {
         val value = value as ZPResource
        // Unknown bytes go in first so that, once the reverse writer prepends the map fields, they
        // end up last, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        (fontStyleAdapter.value as ProtoAdapter<Any>).encodeWithTag(writer, 5, value.fontStyle)
        (themeAdapter.value as ProtoAdapter<Any>).encodeWithTag(writer, 4, value.theme)
        (globalVariableAdapter.value as ProtoAdapter<Any>).encodeWithTag(writer, 3, value.globalVariable)
        (globalConstantAdapter.value as ProtoAdapter<Any>).encodeWithTag(writer, 2, value.globalConstant)
        (appResourceAdapter.value as ProtoAdapter<Any>).encodeWithTag(writer, 1, value.appResource)
    }
}
