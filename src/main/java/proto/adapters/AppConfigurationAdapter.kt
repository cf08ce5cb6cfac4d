/*
 * Converts a ZPAppConfiguration to and from the protobuf wire format under Wire's ProtoAdapter
 * contract. encodedSize must total exactly what the forward encode writes, because an enclosing
 * writer uses it as a length prefix. For that reason both skip the same default values: "" for
 * four of the strings, System for the theme mode and null for windowBackground. The reverse encode
 * writes the same fields last to first, and decode starts from those same defaults.
 */
package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.app.ZPAppConfiguration
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPThemeMode
import kotlin.reflect.KClass
import okio.ByteString

class AppConfigurationAdapter(encoding: FieldEncoding, kClass: KClass<*>?, typeUrl: String?, syntax: Syntax, identity: ZPAppConfiguration?, sourceFile: String?) : ProtoAdapter<ZPAppConfiguration>(encoding, kClass, typeUrl, syntax, identity, sourceFile) {
    override fun encodedSize(value: ZPAppConfiguration): Int {
        // Unknown fields were kept as raw bytes at decode time and already hold their own tags, so
        // their size counts as-is. Example: defaultThemeId "ab" adds 1 key byte, 1 length byte and
        // 2 data bytes, 4 in all.
        var size = value.unknownFields.size
        if(value.defaultThemeId != ""){
            size += STRING.encodedSizeWithTag(1, value.defaultThemeId)
        }
        if(value.defaultFontId != ""){
            size += STRING.encodedSizeWithTag(2, value.defaultFontId)
        }
        // The enum is skipped at System, the same value decode starts with, so an absent field and
        // System read back alike.
        if(value.defaultThemeMode != ZPThemeMode.System){
            size += ZPThemeMode.ADAPTER.encodedSizeWithTag(3, value.defaultThemeMode)
        }
        if(value.defaultLanguage != ""){
            size += STRING.encodedSizeWithTag(4, value.defaultLanguage)
        }
        if(value.bundleName != ""){
            size += STRING.encodedSizeWithTag(5, value.bundleName)
        }
        // Every entry in fontFiles is sized as its own tag-6 field; an empty list adds nothing.
        size += STRING.asRepeated().encodedSizeWithTag(6, value.fontFiles)
        // defaultLocale has no empty-string check, unlike the other strings, so "" is still
        // written here and in both encode methods.
        size += STRING.encodedSizeWithTag(7, value.defaultLocale)
        if(value.windowBackground != null){
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(8, value.windowBackground)
        }
        return size
    }

    override fun encode(writer: ProtoWriter, value: ZPAppConfiguration) {
        if(value.defaultThemeId != ""){
            STRING.encodeWithTag(writer, 1, value.defaultThemeId)
        }
        if(value.defaultFontId != ""){
            STRING.encodeWithTag(writer, 2, value.defaultFontId)
        }
        if(value.defaultThemeMode != ZPThemeMode.System){
            ZPThemeMode.ADAPTER.encodeWithTag(writer, 3, value.defaultThemeMode)
        }
        if(value.defaultLanguage != ""){
            STRING.encodeWithTag(writer, 4, value.defaultLanguage)
        }
        if(value.bundleName != ""){
            STRING.encodeWithTag(writer, 5, value.bundleName)
        }
        STRING.asRepeated().encodeWithTag(writer, 6, value.fontFiles)
        STRING.encodeWithTag(writer, 7, value.defaultLocale)
        if(value.windowBackground != null){
            ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.windowBackground)
        }
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer takes the fields from last to first.
    override fun encode(writer: ReverseProtoWriter, value: ZPAppConfiguration) {
        // Writing unknownFields first here puts them last in the output, matching the forward
        // encode's byte order.
        writer.writeBytes(value.unknownFields)
        if(value.windowBackground != null){
            ZPInputParam.ADAPTER.encodeWithTag(writer, 8, value.windowBackground)
        }
        STRING.encodeWithTag(writer, 7, value.defaultLocale)
        STRING.asRepeated().encodeWithTag(writer, 6, value.fontFiles)
        if(value.bundleName != ""){
            STRING.encodeWithTag(writer, 5, value.bundleName)
        }
        if(value.defaultLanguage != ""){
            STRING.encodeWithTag(writer, 4, value.defaultLanguage)
        }
        if(value.defaultThemeMode != ZPThemeMode.System){
            ZPThemeMode.ADAPTER.encodeWithTag(writer, 3, value.defaultThemeMode)
        }
        if(value.defaultFontId != ""){
            STRING.encodeWithTag(writer, 2, value.defaultFontId)
        }
        if(value.defaultThemeId != ""){
            STRING.encodeWithTag(writer, 1, value.defaultThemeId)
        }
    }

    override fun decode(reader: ProtoReader): ZPAppConfiguration {
        var defaultThemeId: String = ""
        var defaultFontId: String = ""
        var defaultThemeMode: ZPThemeMode = ZPThemeMode.System
        var defaultLanguage: String = ""
        var bundleName: String = ""
        val fontFiles: MutableList<String> = mutableListOf()
        var defaultLocale: String? = null
        var windowBackground: ZPInputParam? = null
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields once
        // nextTag returns -1; between them, readUnknownField keeps unrecognised tags.
        val unknownFields = reader.beginMessage()
        while(true) {
            val tag = reader.nextTag()
            when(tag) {
                -1 -> break
                1 -> defaultThemeId = STRING.decode(reader)
                2 -> defaultFontId = STRING.decode(reader)
                // On failure defaultThemeMode stays System and the raw number goes into
                // unknownFields, so encode writes it back out.
                3 -> try {
                    defaultThemeMode = ZPThemeMode.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // An unknown enum value is kept as an unknown field.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                4 -> defaultLanguage = STRING.decode(reader)
                5 -> bundleName = STRING.decode(reader)
                // Each tag-6 occurrence appends, so font order follows the input.
                6 -> fontFiles.add(STRING.decode(reader))
                7 -> defaultLocale = STRING.decode(reader)
                8 -> windowBackground = ZPInputParam.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        // The arguments follow the constructor's order; a field not seen keeps its starting value:
        // "", System, an empty list or null.
        return ZPAppConfiguration(defaultThemeId,
                defaultFontId,
                defaultThemeMode,
                defaultLanguage,
                bundleName,
                fontFiles,
                defaultLocale,
                windowBackground,
                reader.endMessageAndGetUnknownFields(unknownFields))
    }

    /**
     * Only windowBackground goes through its own adapter's redact; the strings, enum and fontFiles
     * are copied unchanged.
     */
    override fun redact(value: ZPAppConfiguration): ZPAppConfiguration = value.copy(windowBackground = value.windowBackground?.let { ZPInputParam.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY)
}
