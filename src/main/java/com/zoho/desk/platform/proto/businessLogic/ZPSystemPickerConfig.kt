/*
 * Holds an immutable proto3 message that configures a system picker: at most one of a file, media
 * or camera picker, plus optional actions for success and failure. Each message class has a
 * companion ProtoAdapter. encodedSize and encode write only the fields that differ from their
 * defaults, in tag order, and then append the retained unknown bytes. decode walks the tags with
 * forEachTag and rebuilds the object through the constructor, so the same checks run on decoded
 * data. redact returns a copy with nested messages redacted and unknown fields dropped, and
 * equality and hashing both include unknownFields.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPAction
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString
import com.squareup.wire.internal.countNonNull

/**
 * filePicker, mediaPicker and cameraPicker share the oneof "Picker" (tags 1 to 3), while onSuccess
 * and onFailure are independent. Tag 4 is not used by any field here.
 */
class ZPSystemPickerConfig(
  @WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig${'$'}ZPFilePicker#ADAPTER",
    oneofName = "Picker",
    schemaIndex = 0
  )
  public val filePicker: ZPFilePicker? = null,
  @WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig${'$'}ZPMediaPicker#ADAPTER",
    oneofName = "Picker",
    schemaIndex = 1
  )
  public val mediaPicker: ZPMediaPicker? = null,
  @WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig${'$'}ZPCameraPicker#ADAPTER",
    oneofName = "Picker",
    schemaIndex = 2
  )
  public val cameraPicker: ZPCameraPicker? = null,
  @WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val onSuccess: ZPAction? = null,
  @WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  public val onFailure: ZPAction? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPSystemPickerConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * The three pickers are mutually exclusive, so any construction with two or more of them
   * non-null throws IllegalArgumentException. That includes construction through copy or decode,
   * for example decoding bytes that carry both tag 1 and tag 2.
   */
  init {
    require(countNonNull(filePicker, mediaPicker, cameraPicker) <= 1) {
      "At most one of filePicker, mediaPicker, cameraPicker may be non-null"
    }
  }

  /**
   * unknownFields is compared first, so two configs with equal fields but different retained
   * unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPSystemPickerConfig){
        return false
    }else{
         if (unknownFields != other.unknownFields) return false
        if (filePicker != other.filePicker) return false
        if (mediaPicker != other.mediaPicker) return false
        if (cameraPicker != other.cameraPicker) return false
        if (onSuccess != other.onSuccess) return false
        if (onFailure != other.onFailure) return false
        return true
    }
  }

  /**
   * super.hashCode caches the hash, and 0 means it has not been computed yet. The hash starts from
   * the unknownFields hash and folds in each field as result * 37 + hash, with null counting as 0
   * and Int overflow wrapping. With every field null, the result is the unknownFields hash times
   * 37^5.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (filePicker?.hashCode() ?: 0)
      result = result * 37 + (mediaPicker?.hashCode() ?: 0)
      result = result * 37 + (cameraPicker?.hashCode() ?: 0)
      result = result * 37 + (onSuccess?.hashCode() ?: 0)
      result = result * 37 + (onFailure?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknownFields is never printed, so an empty config prints
   * "ZPSystemPickerConfig{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (filePicker != null)
      result += """filePicker=$filePicker"""
    if (mediaPicker != null)
      result += """mediaPicker=$mediaPicker"""
    if (cameraPicker != null)
      result += """cameraPicker=$cameraPicker"""
    if (onSuccess != null)
        result += """onSuccess=$onSuccess"""
    if (onFailure != null)
        result += """onFailure=$onFailure"""
    return result.joinToString(prefix = "ZPSystemPickerConfig{", separator = ", ", postfix =
        "}")
  }

  /**
   * copy goes through the constructor, so the oneof rule is checked again. To switch picker kind,
   * clear the old one in the same call, as in copy(filePicker = null, mediaPicker = m).
   */
  public fun copy(
    filePicker: ZPFilePicker? = this.filePicker,
    mediaPicker: ZPMediaPicker? = this.mediaPicker,
    cameraPicker: ZPCameraPicker? = this.cameraPicker,
    onSuccess: ZPAction? = this.onSuccess,
    onFailure: ZPAction? = this.onFailure,
    unknownFields: ByteString = this.unknownFields
  ): ZPSystemPickerConfig = ZPSystemPickerConfig(filePicker, mediaPicker, cameraPicker, onSuccess,
      onFailure, unknownFields)

  /**
   * Always throws AssertionError. Build instances with the constructor or copy instead.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Both fields are null when absent, and only non-null fields are put on the wire.
   */
  public class ZPFilePicker(
    @WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val allowedMimeTypes: ZPInputParam? = null,
    @WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val allowMultipleSelection: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ZPFilePicker, Nothing>(ADAPTER, unknownFields) {
    // Equality requires the same unknownFields and equal values for both fields.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPFilePicker) return false
      if (unknownFields != other.unknownFields) return false
      if (allowedMimeTypes != other.allowedMimeTypes) return false
      if (allowMultipleSelection != other.allowMultipleSelection) return false
      return true
    }

    // Uses the same cached 37-multiplier scheme as the outer class, seeded with the unknownFields
    // hash.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (allowedMimeTypes?.hashCode() ?: 0)
            result = result * 37 + (allowMultipleSelection?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Absent fields are left out, so an empty picker prints "ZPFilePicker{}".
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (allowedMimeTypes != null)
          result += """allowedMimeTypes=$allowedMimeTypes"""
      if (allowMultipleSelection != null)
          result += """allowMultipleSelection=$allowMultipleSelection"""
      return result.joinToString(prefix = "ZPFilePicker{", separator = ", ", postfix = "}")
    }

    // Returns a new instance and leaves this one unchanged, since every field is a val.
    public fun copy(
      allowedMimeTypes: ZPInputParam? = this.allowedMimeTypes,
      allowMultipleSelection: ZPInputParam? = this.allowMultipleSelection,
      unknownFields: ByteString = this.unknownFields
    ): ZPFilePicker = ZPFilePicker(allowedMimeTypes, allowMultipleSelection, unknownFields)

    @Deprecated(message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      // LENGTH_DELIMITED means that, when nested, this message is written as a tag, a length
      // prefix and then its bytes. The type URL and the .proto path identify the schema.
      @Deprecated(message = "Shouldn't be used in Kotlin")
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPFilePicker> = object : ProtoAdapter<ZPFilePicker>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPFilePicker::class, 
        "type.googleapis.com/ZPFilePicker", 
        PROTO_3, 
        null, 
        "businessLogic/ZPSystemPickerConfig.proto"
      ) {
        // The result must equal the number of bytes encode writes, because the writer uses it as
        // the length prefix when this message is nested. Each present field counts as tag, length
        // and payload, and the unknown bytes count as their raw size.
        public override fun encodedSize(value: ZPFilePicker): Int {
          var size = value.unknownFields.size
            if (value.allowedMimeTypes != null)
              size = size + ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.allowedMimeTypes)

            if (value.allowMultipleSelection != null)
              size = size + ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.allowMultipleSelection)
          return size
        }

        // Fields are written in tag order, and the retained unknown bytes are written last,
        // verbatim.
        public override fun encode(writer: ProtoWriter, `value`: ZPFilePicker) {
            if (value.allowedMimeTypes != null)
              ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.allowedMimeTypes)
            if (value.allowMultipleSelection != null)
              ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.allowMultipleSelection)
          writer.writeBytes(value.unknownFields)
        }

        // A field missing from the input stays null. If a tag repeats, the later value replaces
        // the earlier one by plain assignment.
        public override fun decode(reader: ProtoReader): ZPFilePicker {
          var allowedMimeTypes: ZPInputParam? = null
          var allowMultipleSelection: ZPInputParam? = null
          
          // forEachTag returns the bytes gathered by readUnknownField for tags other than 1 and 2,
          // so those tags survive a re-encode.
          val unknownFields = reader.forEachTag { tag -> 
            when (tag) {
              1 -> allowedMimeTypes = ZPInputParam.ADAPTER.decode(reader)
              2 -> allowMultipleSelection = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ZPFilePicker(
            allowedMimeTypes = allowedMimeTypes, 
            allowMultipleSelection = allowMultipleSelection, 
            unknownFields = unknownFields
          )
        }

        // Each nested param is redacted through ZPInputParam's adapter, null stays null, and
        // unknown bytes are discarded.
        public override fun redact(`value`: ZPFilePicker): ZPFilePicker = value.copy(
          allowedMimeTypes = value.allowedMimeTypes?.let(ZPInputParam.ADAPTER::redact),
          allowMultipleSelection = value.allowMultipleSelection?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed at 0 so the serialized form of the class does not depend on a computed UID.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * mediaType defaults to all (wire value 0), the proto3 default, so a default mediaType is never
   * written. selectionLimit uses tag 3, and tag 2 is not used.
   */
  public class ZPMediaPicker(
    @WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig${'$'}MediaType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val mediaType: MediaType = MediaType.all,
    @WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
    )
    public val selectionLimit: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ZPMediaPicker, Nothing>(ADAPTER, unknownFields) {
    /**
     * mediaType is compared directly because it can never be null.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPMediaPicker) return false
      if (unknownFields != other.unknownFields) return false
      if (mediaType != other.mediaType) return false
      if (selectionLimit != other.selectionLimit) return false
      return true
    }

    /**
     * mediaType is hashed without a null check, and a null selectionLimit counts as 0.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + mediaType.hashCode()
        result = result * 37 + (selectionLimit?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * mediaType is always printed, even when it is the default all.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """mediaType=$mediaType"""
      if (selectionLimit != null)
          result += """selectionLimit=$selectionLimit"""
      return result.joinToString(prefix = "ZPMediaPicker{", separator = ", ", postfix = "}")
    }

    /**
     * Passing MediaType.all here means the field will be omitted when the copy is encoded.
     */
    public fun copy(
      mediaType: MediaType = this.mediaType,
      selectionLimit: ZPInputParam? = this.selectionLimit,
      unknownFields: ByteString = this.unknownFields
    ): ZPMediaPicker = ZPMediaPicker(mediaType, selectionLimit, unknownFields)

    /**
     * Always throws AssertionError. Use the constructor or copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @Deprecated(message = "Shouldn't be used in Kotlin")
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPMediaPicker> = object : ProtoAdapter<ZPMediaPicker>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPMediaPicker::class, 
        "type.googleapis.com/ZPMediaPicker", 
        PROTO_3, 
        null, 
        "businessLogic/ZPSystemPickerConfig.proto"
      ) {
        // A default mediaType adds nothing to the size. For example, mediaType = image with no
        // selectionLimit and no unknown bytes gives 2 bytes: one tag byte plus a one-byte varint
        // holding 1.
        public override fun encodedSize(value: ZPMediaPicker): Int {
          var size = value.unknownFields.size
          if (value.mediaType != ZPSystemPickerConfig.MediaType.all) size = size + 
              ZPSystemPickerConfig.MediaType.ADAPTER.encodedSizeWithTag(1, value.mediaType)
          if (value.selectionLimit != null) size = size + 
              ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.selectionLimit)
          return size
        }

        // The write order and skip rules must match encodedSize exactly, or the length prefixes of
        // enclosing messages will be wrong.
        public override fun encode(writer: ProtoWriter, `value`: ZPMediaPicker) {
          if (value.mediaType != ZPSystemPickerConfig.MediaType.all)
              ZPSystemPickerConfig.MediaType.ADAPTER.encodeWithTag(writer, 1, value.mediaType)
          if (value.selectionLimit != null)
              ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.selectionLimit)
          writer.writeBytes(value.unknownFields)
        }

        // Both locals start at their defaults, so an empty input yields mediaType all and no
        // selectionLimit.
        public override fun decode(reader: ProtoReader): ZPMediaPicker {
          var mediaType: MediaType = ZPSystemPickerConfig.MediaType.all
          var selectionLimit: ZPInputParam? = null
          val unknownFields = reader.forEachTag { tag -> when (tag) {
            // An enum number this code does not know makes the adapter throw
            // EnumConstantNotFoundException. The raw number is then kept as a VARINT unknown field
            // under tag 1, and mediaType falls back to all. For example, value 7 gives mediaType
            // all, and encode later writes 7 back from unknownFields, so the number survives a
            // round trip.
            1 -> mediaType = try {
              ZPSystemPickerConfig.MediaType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              ZPSystemPickerConfig.MediaType.all
            }
            3 -> selectionLimit = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          } }
          return ZPMediaPicker(
            mediaType = mediaType,
            selectionLimit = selectionLimit,
            unknownFields = unknownFields
          )
        }

        // mediaType is kept as it is, and only the nested selectionLimit is redacted.
        public override fun redact(`value`: ZPMediaPicker): ZPMediaPicker = value.copy(
          selectionLimit = value.selectionLimit?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed at 0, the same as the other message classes in this file.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * fileName is written only when non-null, the same way as the other nullable fields, and
   * mediaType again defaults to all.
   */
  public class ZPCameraPicker(
    @WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.businessLogic.ZPSystemPickerConfig${'$'}MediaType#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    public val mediaType: MediaType = MediaType.all,
    @WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 1
    )
    public val fileName: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ZPCameraPicker, Nothing>(ADAPTER, unknownFields) {
    /**
     * Equality needs the same unknownFields, mediaType and fileName.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ZPCameraPicker) return false
      if (unknownFields != other.unknownFields) return false
      if (mediaType != other.mediaType) return false
      if (fileName != other.fileName) return false
      return true
    }

    /**
     * Follows the same cached hash scheme, and a null fileName counts as 0.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + mediaType.hashCode()
        result = result * 37 + (fileName?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * mediaType is always printed, and fileName only when it is present.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """mediaType=$mediaType"""
      if (fileName != null)
          result += """fileName=$fileName"""
      return result.joinToString(prefix = "ZPCameraPicker{", separator = ", ", postfix = "}")
    }

    /**
     * Returns a new instance through the constructor, and unknownFields are kept unless you
     * replace them.
     */
    public fun copy(
      mediaType: MediaType = this.mediaType,
      fileName: ZPInputParam? = this.fileName,
      unknownFields: ByteString = this.unknownFields
    ): ZPCameraPicker = ZPCameraPicker(mediaType, fileName, unknownFields)

    /**
     * Always throws AssertionError. Use the constructor or copy instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      // The adapter used when ZPCameraPicker is nested under tag 3 of the outer config.
      @Deprecated(message = "Shouldn't be used in Kotlin")
      @JvmField
      public val ADAPTER: ProtoAdapter<ZPCameraPicker> = object : ProtoAdapter<ZPCameraPicker>(
        FieldEncoding.LENGTH_DELIMITED, 
        ZPCameraPicker::class, 
        "type.googleapis.com/ZPCameraPicker", 
        PROTO_3, 
        null, 
        "businessLogic/ZPSystemPickerConfig.proto"
      ) {
        // mediaType all adds nothing to the size, and fileName counts only when present.
        public override fun encodedSize(value: ZPCameraPicker): Int {
          var size = value.unknownFields.size
          if (value.mediaType != ZPSystemPickerConfig.MediaType.all) size = size + 
              ZPSystemPickerConfig.MediaType.ADAPTER.encodedSizeWithTag(1, value.mediaType)
          if (value.fileName != null) size = size + 
              ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.fileName)
          return size
        }

        // Writes tag 1 only for a non-default mediaType, then tag 2, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: ZPCameraPicker) {
          if (value.mediaType != ZPSystemPickerConfig.MediaType.all)
              ZPSystemPickerConfig.MediaType.ADAPTER.encodeWithTag(writer, 1, value.mediaType)
          if (value.fileName != null)
              ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.fileName)
          writer.writeBytes(value.unknownFields)
        }

        // Uses the same unknown-enum fallback as ZPMediaPicker: the unknown number is stored as a
        // tag 1 VARINT unknown field and mediaType becomes all.
        public override fun decode(reader: ProtoReader): ZPCameraPicker {
          var mediaType: MediaType = ZPSystemPickerConfig.MediaType.all
          var fileName: ZPInputParam? = null
          val unknownFields = reader.forEachTag { tag -> when (tag) {
            1 -> mediaType = try {
              ZPSystemPickerConfig.MediaType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              ZPSystemPickerConfig.MediaType.all
            }
            2 -> fileName = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          } }
          return ZPCameraPicker(
            mediaType = mediaType,
            fileName = fileName,
            unknownFields = unknownFields
          )
        }

        // Keeps mediaType, redacts fileName through ZPInputParam's adapter, and drops unknown
        // bytes.
        public override fun redact(`value`: ZPCameraPicker): ZPCameraPicker = value.copy(
          fileName = value.fileName?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed at 0, the same as the other message classes here.
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Each constant's value is its number on the wire. all (0) is the proto3 default, which the
   * message adapters omit when encoding and fall back to when decoding fails.
   */
  public enum class MediaType(
    override val value: Int
  ) : WireEnum {
    all(0),
    image(1),
    video(2),
    ;

    public companion object {
      @Deprecated(message = "Shouldn't be used in Kotlin")
      @JvmField
      public val ADAPTER: ProtoAdapter<MediaType> = object :
          EnumAdapter<MediaType>(MediaType::class, PROTO_3, all) {
        // Delegates to the companion fromValue, so the adapter and Kotlin callers share one
        // mapping.
        public override fun fromValue(`value`: Int): MediaType? = MediaType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): MediaType? = when (value) {
        0 -> all
        1 -> image
        2 -> video
        else -> null
      }
    }
  }

  public companion object {
    /**
     * The adapter for the top-level config, which nests the picker and action adapters by tag.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin")
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPSystemPickerConfig> = object : ProtoAdapter<ZPSystemPickerConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPSystemPickerConfig::class, 
      "type.googleapis.com/ZPSystemPickerConfig", 
      PROTO_3, 
      null, 
      "businessLogic/ZPSystemPickerConfig.proto"
    ) {
      // Each present field counts as its nested adapter's size with tag, and retained unknown
      // bytes are added in full. Because of the oneof rule, at most one of tags 1 to 3
      // contributes.
      public override fun encodedSize(value: ZPSystemPickerConfig): Int {
            var size = value.unknownFields.size
            if (value.filePicker != null)
              size = size + ZPFilePicker.ADAPTER.encodedSizeWithTag(1, value.filePicker)
            if (value.mediaPicker != null)
              size = size + ZPMediaPicker.ADAPTER.encodedSizeWithTag(2, value.mediaPicker)
            if (value.cameraPicker != null)
              size = size + ZPCameraPicker.ADAPTER.encodedSizeWithTag(3, value.cameraPicker)
            if (value.onSuccess != null)
            size =size + ZPAction.ADAPTER.encodedSizeWithTag(5, value.onSuccess!!)
            if (value.onFailure != null)
            size = size + ZPAction.ADAPTER.encodedSizeWithTag(6, value.onFailure!!)
        return size
      }

      // Writes fields in the order 1, 2, 3, 5, 6 and appends the unknown bytes last, the same set
      // that encodedSize counts.
      public override fun encode(writer: ProtoWriter, `value`: ZPSystemPickerConfig) {
        if (value.filePicker != null)
          ZPFilePicker.ADAPTER.encodeWithTag(writer, 1, value.filePicker)
        if (value.mediaPicker != null)
          ZPMediaPicker.ADAPTER.encodeWithTag(writer, 2, value.mediaPicker)
        if (value.cameraPicker != null)
          ZPCameraPicker.ADAPTER.encodeWithTag(writer, 3, value.cameraPicker)
        if (value.onSuccess != null)
          ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onSuccess)
        if (value.onFailure != null)
          ZPAction.ADAPTER.encodeWithTag(writer, 6, value.onFailure)
        writer.writeBytes(value.unknownFields)
      }

      // All five fields start null. If the input names more than one picker tag, several locals
      // become non-null, and the constructor call at the end throws.
      public override fun decode(reader: ProtoReader): ZPSystemPickerConfig {
        var filePicker: ZPFilePicker? = null
        var mediaPicker: ZPMediaPicker? = null
        var cameraPicker: ZPCameraPicker? = null
        var onSuccess: ZPAction? = null
        var onFailure: ZPAction? = null
        // Unlisted tags, including 4, are kept as unknown fields rather than rejected.
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> filePicker = ZPFilePicker.ADAPTER.decode(reader)
          2 -> mediaPicker = ZPMediaPicker.ADAPTER.decode(reader)
          3 -> cameraPicker = ZPCameraPicker.ADAPTER.decode(reader)
          5 -> onSuccess = ZPAction.ADAPTER.decode(reader)
          6 -> onFailure = ZPAction.ADAPTER.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        return ZPSystemPickerConfig(
          filePicker = filePicker,
          mediaPicker = mediaPicker,
          cameraPicker = cameraPicker,
          onSuccess = onSuccess,
          onFailure = onFailure,
          unknownFields = unknownFields
        )
      }

      // Redacting keeps each field's nullness, so a valid config still holds at most one picker
      // after redaction. Only unknownFields is cleared outright.
      public override fun redact(`value`: ZPSystemPickerConfig): ZPSystemPickerConfig = value.copy(
        filePicker = value.filePicker?.let(ZPFilePicker.ADAPTER::redact),
        mediaPicker = value.mediaPicker?.let(ZPMediaPicker.ADAPTER::redact),
        cameraPicker = value.cameraPicker?.let(ZPCameraPicker.ADAPTER::redact),
        onSuccess = value.onSuccess?.let(ZPAction.ADAPTER::redact),
        onFailure = value.onFailure?.let(ZPAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for the outer message class as well.
     */
    private const val serialVersionUID: Long = 0L
  }
}
