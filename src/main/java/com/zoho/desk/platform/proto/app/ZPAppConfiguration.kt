/*
 * Models the app-level configuration message as an immutable proto3 message that the Wire library
 * serializes. It covers theme, font, language, bundle, font files, locale and window background.
 * The companion ADAPTER handles all wire I/O. encodedSize and encode walk the fields in tag order
 * and leave out any field still at its default value. decode reads tags in any order into local
 * defaults and then calls the constructor. Tags the adapter does not recognise are kept in
 * unknownFields and written back after the known fields, so a decode-then-encode round trip keeps
 * them.
 */
package com.zoho.desk.platform.proto.app

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPThemeMode
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every property has a default, so a message built with no arguments encodes to zero bytes.
 * fontFiles is a plain constructor parameter that becomes a property in the class body.
 */
class ZPAppConfiguration(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val defaultThemeId: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val defaultFontId: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPThemeMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val defaultThemeMode: ZPThemeMode = ZPThemeMode.System,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val defaultLanguage: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val bundleName: String = "",
  fontFiles: List<String> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 6,
  )
  val defaultLocale: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val windowBackground: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPAppConfiguration, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  // The passed list is copied into an immutable list, so later changes to a caller's mutable list
  // do not reach this message. Tag 6 is repeated, so each element is written as its own tag-6
  // field.
  val fontFiles: List<String> = immutableCopyOf("fontFiles", fontFiles)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // This is hidden from Kotlin callers and always throws, so copy is the way to derive a changed
  // message.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // fontFiles passes through the constructor again, which copies it into a fresh immutable list.
  fun copy(
    defaultThemeId: String = this.defaultThemeId,
    defaultFontId: String = this.defaultFontId,
    defaultThemeMode: ZPThemeMode = this.defaultThemeMode,
    defaultLanguage: String = this.defaultLanguage,
    bundleName: String = this.bundleName,
    fontFiles: List<String> = this.fontFiles,
    defaultLocale: String? = this.defaultLocale,
    windowBackground: ZPInputParam? = this.windowBackground,
    unknownFields: ByteString = this.unknownFields,
  ): ZPAppConfiguration = ZPAppConfiguration(defaultThemeId, defaultFontId, defaultThemeMode,
      defaultLanguage, bundleName, fontFiles, defaultLocale, windowBackground, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPAppConfiguration) return false
    // unknownFields takes part in equality, so two messages with the same known fields but
    // different preserved unknown tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (defaultThemeId != other.defaultThemeId) return false
    if (defaultFontId != other.defaultFontId) return false
    if (defaultThemeMode != other.defaultThemeMode) return false
    if (defaultLanguage != other.defaultLanguage) return false
    if (bundleName != other.bundleName) return false
    if (fontFiles != other.fontFiles) return false
    if (defaultLocale != other.defaultLocale) return false
    if (windowBackground != other.windowBackground) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the message's hashCode field; 0 means not computed yet.
    var result = hashCode
    // A hash that really computes to 0 is never cached and is recomputed on each call; the
    // returned value is the same either way.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + defaultThemeId.hashCode()
      result = result * 37 + defaultFontId.hashCode()
      result = result * 37 + defaultThemeMode.hashCode()
      result = result * 37 + defaultLanguage.hashCode()
      result = result * 37 + bundleName.hashCode()
      result = result * 37 + fontFiles.hashCode()
      result = result * 37 + (defaultLocale?.hashCode() ?: 0)
      result = result * 37 + (windowBackground?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """defaultThemeId=${sanitize(defaultThemeId)}"""
    result += """defaultFontId=${sanitize(defaultFontId)}"""
    result += """defaultThemeMode=$defaultThemeMode"""
    result += """defaultLanguage=${sanitize(defaultLanguage)}"""
    result += """bundleName=${sanitize(bundleName)}"""
    // An empty fontFiles list and a null defaultLocale or windowBackground are left out of the
    // text. The other fields print even at their default values.
    if (fontFiles.isNotEmpty()) result += """fontFiles=${sanitize(fontFiles)}"""
    if (defaultLocale != null) result += """defaultLocale=${sanitize(defaultLocale)}"""
    if (windowBackground != null) result += """windowBackground=$windowBackground"""
    return result.joinToString(prefix = "ZPAppConfiguration{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPAppConfiguration> = object : ProtoAdapter<ZPAppConfiguration>(
      FieldEncoding.LENGTH_DELIMITED,
      ZPAppConfiguration::class,
      "type.googleapis.com/ZPAppConfiguration",
      Syntax.PROTO_3,
      null,
      "App.proto"
    ) {
      // This must agree byte for byte with encode, because it sizes the length prefix when this
      // message is nested. Each conditional below mirrors one in encode. Example: a defaultThemeId
      // of "abc" with every other field at its default gives 1 key byte + 1 length byte + 3 bytes
      // = 5.
      override fun encodedSize(value: ZPAppConfiguration): Int {
        var size = value.unknownFields.size
        if (value.defaultThemeId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.defaultThemeId)
        if (value.defaultFontId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.defaultFontId)
        if (value.defaultThemeMode != ZPThemeMode.System) size +=
            ZPThemeMode.ADAPTER.encodedSizeWithTag(3, value.defaultThemeMode)
        if (value.defaultLanguage != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.defaultLanguage)
        if (value.bundleName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
            value.bundleName)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, value.fontFiles)
        // defaultLocale has no identity label, so only null is skipped. The adapter adds nothing
        // for a null value, but an empty string still counts as a tag-7 field with length 0.
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.defaultLocale)
        if (value.windowBackground != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(8,
            value.windowBackground)
        return size
      }

      // Fields go out in ascending tag order. Default values (empty string, System, null) are
      // skipped, which matches proto3 implicit presence.
      override fun encode(writer: ProtoWriter, value: ZPAppConfiguration) {
        if (value.defaultThemeId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.defaultThemeId)
        if (value.defaultFontId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.defaultFontId)
        if (value.defaultThemeMode != ZPThemeMode.System) ZPThemeMode.ADAPTER.encodeWithTag(writer,
            3, value.defaultThemeMode)
        if (value.defaultLanguage != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.defaultLanguage)
        if (value.bundleName != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.bundleName)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, value.fontFiles)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.defaultLocale)
        if (value.windowBackground != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 8,
            value.windowBackground)
        // Unknown fields are appended after all known fields, matching the size that encodedSize
        // counts first.
        writer.writeBytes(value.unknownFields)
      }

      // Each field starts at its proto3 default, so a tag missing from the input yields the
      // default value. If a scalar tag appears twice, the last value wins. A second tag 8 replaces
      // windowBackground rather than merging into it.
      override fun decode(reader: ProtoReader): ZPAppConfiguration {
        var defaultThemeId: String = ""
        var defaultFontId: String = ""
        var defaultThemeMode: ZPThemeMode = ZPThemeMode.System
        var defaultLanguage: String = ""
        var bundleName: String = ""
        val fontFiles = mutableListOf<String>()
        var defaultLocale: String? = null
        var windowBackground: ZPInputParam? = null
        // forEachTag loops to the end of the message. It returns the bytes of every tag passed to
        // readUnknownField or addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> defaultThemeId = ProtoAdapter.STRING.decode(reader)
            2 -> defaultFontId = ProtoAdapter.STRING.decode(reader)
            3 -> try {
              defaultThemeMode = ZPThemeMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this adapter does not know leaves defaultThemeMode at System. The
              // number is kept as a varint unknown field, so re-encoding still carries it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> defaultLanguage = ProtoAdapter.STRING.decode(reader)
            5 -> bundleName = ProtoAdapter.STRING.decode(reader)
            // Each tag-6 occurrence appends one element, keeping input order.
            6 -> fontFiles.add(ProtoAdapter.STRING.decode(reader))
            7 -> defaultLocale = ProtoAdapter.STRING.decode(reader)
            8 -> windowBackground = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPAppConfiguration(
          defaultThemeId = defaultThemeId,
          defaultFontId = defaultFontId,
          defaultThemeMode = defaultThemeMode,
          defaultLanguage = defaultLanguage,
          bundleName = bundleName,
          fontFiles = fontFiles,
          defaultLocale = defaultLocale,
          windowBackground = windowBackground,
          unknownFields = unknownFields
        )
      }

      // windowBackground is redacted through its own adapter and unknownFields is dropped; every
      // other field is copied unchanged.
      override fun redact(value: ZPAppConfiguration): ZPAppConfiguration = value.copy(
        windowBackground = value.windowBackground?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
