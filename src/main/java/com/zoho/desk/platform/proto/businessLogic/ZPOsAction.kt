/*
 * Models one proto3 message that carries exactly zero or one action payload out of thirteen
 * alternatives, together with eleven nested payload messages and one enum. Each class is an
 * immutable value with equals, hashCode, toString and copy. Each class also has a companion
 * ADAPTER, which is the only route between objects and bytes: encodedSize and encode walk the same
 * fields in tag order, decode rebuilds an object through the constructor, and redact returns a
 * copy with nested values redacted and unknown bytes dropped. The top-level adapter delegates each
 * alternative to that type's own adapter, which in turn calls the ZPInputParam or ZPOutput
 * adapters. Tags that decode does not recognise are kept as raw bytes and written back after the
 * known fields, so a decode-then-encode round trip preserves them.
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
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString

/**
 * Every property is a nullable alternative in the ActionType oneof, with wire tags 1 to 13 in
 * declaration order. Only the constructor enforces the at-most-one rule, and decode, copy and
 * redact all go through it. When adding an alternative, update init, equals, hashCode, toString,
 * copy, and all four adapter methods together. If one of them is missed, the field is silently
 * lost in encoding, decoding or comparison.
 */
class ZPOsAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPTextToSpeechAction#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 0,
  )
  val textToSpeechAction: ZPTextToSpeechAction? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}CopyToClipBoard#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 1,
  )
  val copyToClipboard: CopyToClipBoard? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPShareSheet#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 2,
  )
  val openShareSheet: ZPShareSheet? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}OpenCaller#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 3,
  )
  val openCaller: OpenCaller? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}OpenMessager#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 4,
  )
  val openMessager: OpenMessager? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}OpenMailer#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 5,
  )
  val openMailer: OpenMailer? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}GetLocation#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 6,
  )
  val getCurrentLocation: GetLocation? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}IsAndroid#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 7,
  )
  val checkIsAndroid: IsAndroid? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}IsIOS#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 8,
  )
  val checkIsIOS: IsIOS? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}OpenFileWithDefaultApp#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 9,
  )
  val openFileWithDefaultApp: OpenFileWithDefaultApp? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}OpenSystemSettings#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 10,
  )
  val openSystemSettings: OpenSystemSettings? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}EnableNotification#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 11,
  )
  val enableNotification: EnableNotification? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}DisableNotification#ADAPTER",
    oneofName = "ActionType",
    schemaIndex = 12,
  )
  val disableNotification: DisableNotification? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPOsAction, Nothing>(ADAPTER, unknownFields) {
  // The oneof rule is checked here and not in the adapter. A byte stream that contains two
  // different action tags therefore decodes both values and then fails in this block.
  init {
    // countNonNull counts how many of its arguments are not null, and require throws
    // IllegalArgumentException with the message below when the count is 2 or more. For example,
    // passing openCaller and openMailer together throws, while passing no action at all is
    // accepted and produces an empty action.
    require(countNonNull(textToSpeechAction,copyToClipboard,openShareSheet,openCaller,openMessager,openMailer,getCurrentLocation,checkIsAndroid,checkIsIOS,openFileWithDefaultApp,openSystemSettings,enableNotification,disableNotification) <= 1) {
        "At most one of textToSpeechAction, copyToClipboard, openShareSheet, openCaller, openMessager, openMailer, getCurrentLocation, checkIsAndroid, checkIsIOS, openFileWithDefaultApp, openSystemSettings, enableNotification, disableNotification may be non-null"
      }
  }

  // The builder API is hidden from Kotlin callers, so copy is the way to derive a changed
  // instance.
  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError, so no code path can obtain a builder from this class.
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Unknown fields are compared before the payloads. Two actions holding the same payload but
  // different unrecognised bytes are therefore unequal, and two redacted copies of them can
  // compare equal. The order of the checks does not change the result, only how early a mismatch
  // returns.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPOsAction) return false
    if (unknownFields != other.unknownFields) return false
    if (textToSpeechAction != other.textToSpeechAction) return false
    if (copyToClipboard != other.copyToClipboard) return false
    if (openShareSheet != other.openShareSheet) return false
    if (openCaller != other.openCaller) return false
    if (openMessager != other.openMessager) return false
    if (openMailer != other.openMailer) return false
    if (getCurrentLocation != other.getCurrentLocation) return false
    if (checkIsAndroid != other.checkIsAndroid) return false
    if (checkIsIOS != other.checkIsIOS) return false
    if (openFileWithDefaultApp != other.openFileWithDefaultApp) return false
    if (openSystemSettings != other.openSystemSettings) return false
    if (enableNotification != other.enableNotification) return false
    if (disableNotification != other.disableNotification) return false
    return true
  }

  // The hash is built as a base-37 polynomial, starting from the unknown bytes and adding one term
  // per alternative in tag order, with 0 for each null. Only one alternative can be non-null, so
  // if u is the unknown-field hash and c is the hash of an openCaller payload, the result is
  // u·37¹³ + c·37¹⁰, computed in Int with silent wraparound.
  override fun hashCode(): Int {
    // hashCode here is the cache field from the Message base class, where 0 means not yet
    // computed. A message whose real hash is 0 is therefore recomputed on every call, which costs
    // time but gives the same answer.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (textToSpeechAction?.hashCode() ?: 0)
      result = result * 37 + (copyToClipboard?.hashCode() ?: 0)
      result = result * 37 + (openShareSheet?.hashCode() ?: 0)
      result = result * 37 + (openCaller?.hashCode() ?: 0)
      result = result * 37 + (openMessager?.hashCode() ?: 0)
      result = result * 37 + (openMailer?.hashCode() ?: 0)
      result = result * 37 + (getCurrentLocation?.hashCode() ?: 0)
      result = result * 37 + (checkIsAndroid?.hashCode() ?: 0)
      result = result * 37 + (checkIsIOS?.hashCode() ?: 0)
      result = result * 37 + (openFileWithDefaultApp?.hashCode() ?: 0)
      result = result * 37 + (openSystemSettings?.hashCode() ?: 0)
      result = result * 37 + (enableNotification?.hashCode() ?: 0)
      result = result * 37 + (disableNotification?.hashCode() ?: 0)
      // Storing the hash is correct only because every property is a val and unknownFields is an
      // immutable ByteString, so the value cannot change after construction.
      hashCode = result
    }
    return result
  }

  // Only non-null alternatives are listed, and unknown fields are never printed. An action with no
  // payload prints as ZPOsAction{}, and one holding an OpenCaller prints as
  // ZPOsAction{openCaller=OpenCaller{...}}, where the nested part comes from that class's own
  // toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (textToSpeechAction != null) result += """textToSpeechAction=$textToSpeechAction"""
    if (copyToClipboard != null) result += """copyToClipboard=$copyToClipboard"""
    if (openShareSheet != null) result += """openShareSheet=$openShareSheet"""
    if (openCaller != null) result += """openCaller=$openCaller"""
    if (openMessager != null) result += """openMessager=$openMessager"""
    if (openMailer != null) result += """openMailer=$openMailer"""
    if (getCurrentLocation != null) result += """getCurrentLocation=$getCurrentLocation"""
    if (checkIsAndroid != null) result += """checkIsAndroid=$checkIsAndroid"""
    if (checkIsIOS != null) result += """checkIsIOS=$checkIsIOS"""
    if (openFileWithDefaultApp != null) result += """openFileWithDefaultApp=$openFileWithDefaultApp"""
    if (openSystemSettings != null) result += """openSystemSettings=$openSystemSettings"""
    if (enableNotification != null) result += """enableNotification=$enableNotification"""
    if (disableNotification != null) result += """disableNotification=$disableNotification"""
    // Because of the oneof rule, the list has at most one entry, so the separator never appears in
    // practice.
    return result.joinToString(prefix = "ZPOsAction{", separator = ", ", postfix = "}")
  }

  // Every default keeps the current value, and the result goes back through the constructor, so
  // the oneof check runs again. Switching an action that holds openCaller to a mailer must pass
  // openCaller = null as well as openMailer = m; otherwise the copy throws.
  fun copy(
    textToSpeechAction: ZPTextToSpeechAction? = this.textToSpeechAction,
    copyToClipboard: CopyToClipBoard? = this.copyToClipboard,
    openShareSheet: ZPShareSheet? = this.openShareSheet,
    openCaller: OpenCaller? = this.openCaller,
    openMessager: OpenMessager? = this.openMessager,
    openMailer: OpenMailer? = this.openMailer,
    getCurrentLocation: GetLocation? = this.getCurrentLocation,
    checkIsAndroid: IsAndroid? = this.checkIsAndroid,
    checkIsIOS: IsIOS? = this.checkIsIOS,
    openFileWithDefaultApp: OpenFileWithDefaultApp? = this.openFileWithDefaultApp,
    openSystemSettings: OpenSystemSettings? = this.openSystemSettings,
    enableNotification: EnableNotification? = this.enableNotification,
    disableNotification: DisableNotification? = this.disableNotification,
    unknownFields: ByteString = this.unknownFields,
  ): ZPOsAction = ZPOsAction(textToSpeechAction, copyToClipboard, openShareSheet, openCaller, openMessager,
      openMailer, getCurrentLocation, checkIsAndroid, checkIsIOS, openFileWithDefaultApp, openSystemSettings,
      enableNotification, disableNotification, unknownFields)

  // Holds one ZPInputParam under tag 1. The OMIT_IDENTITY label marks null as the proto3 default,
  // and in that case the field is not written at all.
  class CopyToClipBoard(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val content: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CopyToClipBoard, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CopyToClipBoard) return false
      // As in the outer class, unrecognised bytes take part in equality, so a message decoded from
      // a newer schema may differ from one built locally with the same content.
      if (unknownFields != other.unknownFields) return false
      if (content != other.content) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // With unknown-field hash u and content hash c, the cached result is u·37 + c, or just
        // u·37 when content is null.
        result = result * 37 + (content?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (content != null) result += """content=$content"""
      return result.joinToString(prefix = "CopyToClipBoard{", separator = ", ", postfix = "}")
    }

    fun copy(content: ZPInputParam? = this.content, unknownFields: ByteString = this.unknownFields):
        CopyToClipBoard = CopyToClipBoard(content, unknownFields)

    // The adapter and serialVersionUID live in the companion object, so every instance shares one
    // adapter object, and the constructor hands that adapter to the Message base class.
    companion object {
      // JvmField exposes ADAPTER as a static field for Java callers, and the ADAPTER strings in
      // the WireField annotations point at this field by name.
      @JvmField
      val ADAPTER: ProtoAdapter<CopyToClipBoard> = object : ProtoAdapter<CopyToClipBoard>(
        FieldEncoding.LENGTH_DELIMITED, 
        CopyToClipBoard::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.CopyToClipBoard", 
        PROTO_3, 
        null
      ) {
        // This must return exactly the number of bytes that encode writes, because the writer uses
        // it for the length prefix when this message is nested inside another. encodedSizeWithTag
        // contributes 0 for a null content, so an empty message with no unknown bytes has size 0.
        override fun encodedSize(`value`: CopyToClipBoard): Int {
          var size = value.unknownFields.size
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.content)
          return size
        }

        // Writes known fields first and then the saved unknown bytes verbatim. An instance decoded
        // from a stream with extra tags therefore re-encodes them, placed after tag 1.
        override fun encode(writer: ProtoWriter, `value`: CopyToClipBoard) {
          ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.content)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CopyToClipBoard {
          var content: ZPInputParam? = null
          // forEachTag loops over every tag in the current length-delimited scope and returns the
          // bytes gathered by readUnknownField as a ByteString. That return value becomes
          // unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If tag 1 occurs more than once, each occurrence replaces the previous value, so
              // the last one in the stream wins and no merging takes place.
              1 -> content = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CopyToClipBoard(
            content = content,
            unknownFields = unknownFields
          )
        }

        // Redaction passes content through ZPInputParam's redact and clears unknown bytes, because
        // raw bytes cannot be inspected for sensitive fields. A null content stays null, since let
        // runs only on a non-null value.
        override fun redact(`value`: CopyToClipBoard): CopyToClipBoard = value.copy(
          content = value.content?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Message objects are Java-serializable, and this fixed constant is the stream class
      // identifier used for them, so the identifier does not change when members are added.
      private const val serialVersionUID: Long = 0L
    }
  }

  // Same layout as CopyToClipBoard: a single ZPInputParam under tag 1 with OMIT_IDENTITY, so a
  // null phoneNumber is never written.
  class OpenCaller(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val phoneNumber: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OpenCaller, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OpenCaller) return false
      if (unknownFields != other.unknownFields) return false
      if (phoneNumber != other.phoneNumber) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Same hash formula as the other single-field messages: unknown-field hash times 37 plus
        // the field hash, or 0 for null.
        result = result * 37 + (phoneNumber?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (phoneNumber != null) result += """phoneNumber=$phoneNumber"""
      return result.joinToString(prefix = "OpenCaller{", separator = ", ", postfix = "}")
    }

    fun copy(phoneNumber: ZPInputParam? = this.phoneNumber, unknownFields: ByteString = this.unknownFields):
        OpenCaller = OpenCaller(phoneNumber, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OpenCaller> = object : ProtoAdapter<OpenCaller>(
        FieldEncoding.LENGTH_DELIMITED, 
        OpenCaller::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.OpenCaller", 
        PROTO_3, 
        null
      ) {
        override fun encodedSize(`value`: OpenCaller): Int {
          var size = value.unknownFields.size
          // Contributes 0 when phoneNumber is null, matching encode, which then writes nothing for
          // tag 1.
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.phoneNumber)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: OpenCaller) {
          ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.phoneNumber)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): OpenCaller {
          var phoneNumber: ZPInputParam? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> phoneNumber = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OpenCaller(
            phoneNumber = phoneNumber,
            unknownFields = unknownFields
          )
        }

        // Only phoneNumber is redacted recursively; what ZPInputParam's redact actually removes is
        // decided by that adapter.
        override fun redact(`value`: OpenCaller): OpenCaller = value.copy(
          phoneNumber = value.phoneNumber?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Has two ZPInputParam fields, tag 1 with the OMIT_IDENTITY label and tag 2 without a label. The
  // adapter treats both the same way, writing each only when it is non-null.
  class OpenMessager(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val phoneNumber: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 1,
    )
    val content: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OpenMessager, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OpenMessager) return false
      if (unknownFields != other.unknownFields) return false
      if (phoneNumber != other.phoneNumber) return false
      if (content != other.content) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (phoneNumber?.hashCode() ?: 0)
        // Field terms are added in tag order. With u, p and c as the unknown, phoneNumber and
        // content hashes, the result is (u·37 + p)·37 + c.
        result = result * 37 + (content?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (phoneNumber != null) result += """phoneNumber=$phoneNumber"""
      if (content != null) result += """content=$content"""
      return result.joinToString(prefix = "OpenMessager{", separator = ", ", postfix = "}")
    }

    fun copy(
      phoneNumber: ZPInputParam? = this.phoneNumber,
      content: ZPInputParam? = this.content,
      unknownFields: ByteString = this.unknownFields,
    ): OpenMessager = OpenMessager(phoneNumber, content, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OpenMessager> = object : ProtoAdapter<OpenMessager>(
        FieldEncoding.LENGTH_DELIMITED, 
        OpenMessager::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.OpenMessager", 
        PROTO_3, 
        null
      ) {
        override fun encodedSize(`value`: OpenMessager): Int {
          // The size is the unknown bytes plus each tagged field, in the same order that encode
          // uses. Both methods must change together whenever a field is added or removed.
          var size = value.unknownFields.size
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.phoneNumber)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.content)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: OpenMessager) {
          ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.phoneNumber)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.content)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): OpenMessager {
          var phoneNumber: ZPInputParam? = null
          var content: ZPInputParam? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> phoneNumber = ZPInputParam.ADAPTER.decode(reader)
              // Tags 1 and 2 may arrive in any order, or be repeated; each var keeps the last
              // value read, and tags other than 1 and 2 go to unknownFields.
              2 -> content = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OpenMessager(
            phoneNumber = phoneNumber,
            content = content,
            unknownFields = unknownFields
          )
        }

        // Both fields are redacted independently and the unknown bytes are dropped. copy keeps
        // every field not named here, and this class has no other fields.
        override fun redact(`value`: OpenMessager): OpenMessager = value.copy(
          phoneNumber = value.phoneNumber?.let(ZPInputParam.ADAPTER::redact),
          content = value.content?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Has six ZPInputParam fields under tags 1 to 6. Only toMailId carries OMIT_IDENTITY, but the
  // adapter writes each of them only when non-null, so all six behave alike on the wire.
  class OpenMailer(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val toMailId: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 1,
    )
    val ccMailId: ZPInputParam? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 2,
    )
    val bccMailId: ZPInputParam? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 3,
    )
    val subject: ZPInputParam? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 4,
    )
    val body: ZPInputParam? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 5,
    )
    val attachment: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OpenMailer, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OpenMailer) return false
      if (unknownFields != other.unknownFields) return false
      if (toMailId != other.toMailId) return false
      if (ccMailId != other.ccMailId) return false
      if (bccMailId != other.bccMailId) return false
      if (subject != other.subject) return false
      if (body != other.body) return false
      if (attachment != other.attachment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Six terms are folded in tag order, so swapping two field values, such as subject and
        // body, changes the hash even though the set of values is the same.
        result = result * 37 + (toMailId?.hashCode() ?: 0)
        result = result * 37 + (ccMailId?.hashCode() ?: 0)
        result = result * 37 + (bccMailId?.hashCode() ?: 0)
        result = result * 37 + (subject?.hashCode() ?: 0)
        result = result * 37 + (body?.hashCode() ?: 0)
        result = result * 37 + (attachment?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Each line adds an entry only for a non-null field, so an OpenMailer with only a subject
      // prints as OpenMailer{subject=...}.
      if (toMailId != null) result += """toMailId=$toMailId"""
      if (ccMailId != null) result += """ccMailId=$ccMailId"""
      if (bccMailId != null) result += """bccMailId=$bccMailId"""
      if (subject != null) result += """subject=$subject"""
      if (body != null) result += """body=$body"""
      if (attachment != null) result += """attachment=$attachment"""
      return result.joinToString(prefix = "OpenMailer{", separator = ", ", postfix = "}")
    }

    fun copy(
      toMailId: ZPInputParam? = this.toMailId,
      ccMailId: ZPInputParam? = this.ccMailId,
      bccMailId: ZPInputParam? = this.bccMailId,
      subject: ZPInputParam? = this.subject,
      body: ZPInputParam? = this.body,
      attachment: ZPInputParam? = this.attachment,
      unknownFields: ByteString = this.unknownFields,
    ): OpenMailer = OpenMailer(toMailId, ccMailId, bccMailId, subject, body, attachment, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OpenMailer> = object : ProtoAdapter<OpenMailer>(
        FieldEncoding.LENGTH_DELIMITED, 
        OpenMailer::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.OpenMailer", 
        PROTO_3, 
        null
      ) {
        // Six encodedSizeWithTag calls mirror the six encodeWithTag calls below, and null fields
        // contribute 0 to the total.
        override fun encodedSize(`value`: OpenMailer): Int {
          var size = value.unknownFields.size
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.toMailId)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.ccMailId)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.bccMailId)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.subject)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(5, value.body)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(6, value.attachment)
          return size
        }

        // Fields are emitted in ascending tag order 1 to 6, followed by the unknown bytes,
        // whatever order they were decoded in.
        override fun encode(writer: ProtoWriter, `value`: OpenMailer) {
          ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.toMailId)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.ccMailId)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.bccMailId)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.subject)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 5, value.body)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 6, value.attachment)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): OpenMailer {
          var toMailId: ZPInputParam? = null
          var ccMailId: ZPInputParam? = null
          var bccMailId: ZPInputParam? = null
          var subject: ZPInputParam? = null
          var body: ZPInputParam? = null
          var attachment: ZPInputParam? = null
          // Any tag outside 1 to 6 is read as an unknown field and kept. A sender on a newer
          // schema with a seventh field therefore loses nothing when this object is re-encoded.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> toMailId = ZPInputParam.ADAPTER.decode(reader)
              2 -> ccMailId = ZPInputParam.ADAPTER.decode(reader)
              3 -> bccMailId = ZPInputParam.ADAPTER.decode(reader)
              4 -> subject = ZPInputParam.ADAPTER.decode(reader)
              5 -> body = ZPInputParam.ADAPTER.decode(reader)
              6 -> attachment = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OpenMailer(
            toMailId = toMailId,
            ccMailId = ccMailId,
            bccMailId = bccMailId,
            subject = subject,
            body = body,
            attachment = attachment,
            unknownFields = unknownFields
          )
        }

        // Each of the six fields is redacted through ZPInputParam's adapter when present, and
        // unknown bytes are always cleared.
        override fun redact(`value`: OpenMailer): OpenMailer = value.copy(
          toMailId = value.toMailId?.let(ZPInputParam.ADAPTER::redact),
          ccMailId = value.ccMailId?.let(ZPInputParam.ADAPTER::redact),
          bccMailId = value.bccMailId?.let(ZPInputParam.ADAPTER::redact),
          subject = value.subject?.let(ZPInputParam.ADAPTER::redact),
          body = value.body?.let(ZPInputParam.ADAPTER::redact),
          attachment = value.attachment?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds two ZPOutput values under tags 1 and 2, both labelled OMIT_IDENTITY, which is why null
  // means the field is absent on the wire.
  class GetLocation(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val latitude: ZPOutput? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val longitude: ZPOutput? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GetLocation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GetLocation) return false
      if (unknownFields != other.unknownFields) return false
      if (latitude != other.latitude) return false
      if (longitude != other.longitude) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (latitude?.hashCode() ?: 0)
        // The longitude term is added last, so the result is (u·37 + latitude hash)·37 + longitude
        // hash, with 0 used for a missing value.
        result = result * 37 + (longitude?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (latitude != null) result += """latitude=$latitude"""
      if (longitude != null) result += """longitude=$longitude"""
      return result.joinToString(prefix = "GetLocation{", separator = ", ", postfix = "}")
    }

    fun copy(
      latitude: ZPOutput? = this.latitude,
      longitude: ZPOutput? = this.longitude,
      unknownFields: ByteString = this.unknownFields,
    ): GetLocation = GetLocation(latitude, longitude, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GetLocation> = object : ProtoAdapter<GetLocation>(
        FieldEncoding.LENGTH_DELIMITED, 
        GetLocation::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.GetLocation", 
        PROTO_3, 
        null
      ) {
        // Sizes come from ZPOutput's adapter, not ZPInputParam's, so both fields use whatever
        // encoding ZPOutput defines.
        override fun encodedSize(`value`: GetLocation): Int {
          var size = value.unknownFields.size
          size += ZPOutput.ADAPTER.encodedSizeWithTag(1, value.latitude)
          size += ZPOutput.ADAPTER.encodedSizeWithTag(2, value.longitude)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: GetLocation) {
          ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.latitude)
          ZPOutput.ADAPTER.encodeWithTag(writer, 2, value.longitude)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): GetLocation {
          var latitude: ZPOutput? = null
          var longitude: ZPOutput? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Tag 1 fills latitude and tag 2 fills longitude. A stream with only tag 2 yields a
              // null latitude and no error.
              1 -> latitude = ZPOutput.ADAPTER.decode(reader)
              2 -> longitude = ZPOutput.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return GetLocation(
            latitude = latitude,
            longitude = longitude,
            unknownFields = unknownFields
          )
        }

        // Both ZPOutput values pass through ZPOutput's redact, and unknown bytes are cleared.
        override fun redact(`value`: GetLocation): GetLocation = value.copy(
          latitude = value.latitude?.let(ZPOutput.ADAPTER::redact),
          longitude = value.longitude?.let(ZPOutput.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Holds one ZPOutput under tag 1. declaredName gives the schema name value, while the Kotlin
  // property is value_, and toString prints it under the Kotlin name.
  class IsAndroid(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
      declaredName = "value",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val value_: ZPOutput? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<IsAndroid, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is IsAndroid) return false
      if (unknownFields != other.unknownFields) return false
      if (value_ != other.value_) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (value_?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The printed key is value_ with the underscore, not the schema name.
      if (value_ != null) result += """value_=$value_"""
      return result.joinToString(prefix = "IsAndroid{", separator = ", ", postfix = "}")
    }

    fun copy(value_: ZPOutput? = this.value_, unknownFields: ByteString = this.unknownFields): IsAndroid =
        IsAndroid(value_, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<IsAndroid> = object : ProtoAdapter<IsAndroid>(
        FieldEncoding.LENGTH_DELIMITED, 
        IsAndroid::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.IsAndroid", 
        PROTO_3, 
        null
      ) {
        // A null value_ adds nothing, so an empty IsAndroid with no unknown bytes has an encoded
        // size of 0. When it is set as checkIsAndroid in the outer message, the tag and a zero
        // length are still written.
        override fun encodedSize(`value`: IsAndroid): Int {
          var size = value.unknownFields.size
          size += ZPOutput.ADAPTER.encodedSizeWithTag(1, value.value_)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: IsAndroid) {
          ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.value_)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): IsAndroid {
          var value_: ZPOutput? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> value_ = ZPOutput.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return IsAndroid(
            value_ = value_,
            unknownFields = unknownFields
          )
        }

        // value_ is redacted through ZPOutput's adapter and unknown bytes are dropped.
        override fun redact(`value`: IsAndroid): IsAndroid = value.copy(
          value_ = value.value_?.let(ZPOutput.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Same shape as IsAndroid: one ZPOutput under tag 1, with schema name value and Kotlin property
  // value_. The two types stay distinct, so an IsAndroid never equals an IsIOS even when their
  // contents match.
  class IsIOS(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
      declaredName = "value",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val value_: ZPOutput? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<IsIOS, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is IsIOS) return false
      if (unknownFields != other.unknownFields) return false
      if (value_ != other.value_) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (value_?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (value_ != null) result += """value_=$value_"""
      return result.joinToString(prefix = "IsIOS{", separator = ", ", postfix = "}")
    }

    fun copy(value_: ZPOutput? = this.value_, unknownFields: ByteString = this.unknownFields): IsIOS =
        IsIOS(value_, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<IsIOS> = object : ProtoAdapter<IsIOS>(
        FieldEncoding.LENGTH_DELIMITED, 
        IsIOS::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.IsIOS", 
        PROTO_3, 
        null
      ) {
        override fun encodedSize(`value`: IsIOS): Int {
          var size = value.unknownFields.size
          size += ZPOutput.ADAPTER.encodedSizeWithTag(1, value.value_)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: IsIOS) {
          ZPOutput.ADAPTER.encodeWithTag(writer, 1, value.value_)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): IsIOS {
          var value_: ZPOutput? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Only tag 1 is recognised, and every other tag is kept as unknown bytes, so they
              // are carried through a later encode.
              1 -> value_ = ZPOutput.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return IsIOS(
            value_ = value_,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: IsIOS): IsIOS = value.copy(
          value_ = value.value_?.let(ZPOutput.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Tag 1 is declared as file in the schema and exposed as file_; tag 2 is mimeType. Both are
  // ZPInputParam values written only when non-null.
  class OpenFileWithDefaultApp(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      declaredName = "file",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val file_: ZPInputParam? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 1,
    )
    val mimeType: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OpenFileWithDefaultApp, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OpenFileWithDefaultApp) return false
      if (unknownFields != other.unknownFields) return false
      if (file_ != other.file_) return false
      if (mimeType != other.mimeType) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // The file_ term comes first and the mimeType term second, following tag order.
        result = result * 37 + (file_?.hashCode() ?: 0)
        result = result * 37 + (mimeType?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (file_ != null) result += """file_=$file_"""
      if (mimeType != null) result += """mimeType=$mimeType"""
      return result.joinToString(prefix = "OpenFileWithDefaultApp{", separator = ", ", postfix = "}")
    }

    fun copy(
      file_: ZPInputParam? = this.file_,
      mimeType: ZPInputParam? = this.mimeType,
      unknownFields: ByteString = this.unknownFields,
    ): OpenFileWithDefaultApp = OpenFileWithDefaultApp(file_, mimeType, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OpenFileWithDefaultApp> = object : ProtoAdapter<OpenFileWithDefaultApp>(
        FieldEncoding.LENGTH_DELIMITED, 
        OpenFileWithDefaultApp::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.OpenFileWithDefaultApp", 
        PROTO_3, 
        null
      ) {
        override fun encodedSize(`value`: OpenFileWithDefaultApp): Int {
          var size = value.unknownFields.size
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.file_)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.mimeType)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: OpenFileWithDefaultApp) {
          ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.file_)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.mimeType)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): OpenFileWithDefaultApp {
          var file_: ZPInputParam? = null
          var mimeType: ZPInputParam? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag fills its own var, and a repeated tag overwrites the earlier value rather
              // than merging with it.
              1 -> file_ = ZPInputParam.ADAPTER.decode(reader)
              2 -> mimeType = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OpenFileWithDefaultApp(
            file_ = file_,
            mimeType = mimeType,
            unknownFields = unknownFields
          )
        }

        // Both fields pass through ZPInputParam's redact, and the unknown bytes are cleared.
        override fun redact(`value`: OpenFileWithDefaultApp): OpenFileWithDefaultApp = value.copy(
          file_ = value.file_?.let(ZPInputParam.ADAPTER::redact),
          mimeType = value.mimeType?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // The only field is a non-null enum that defaults to APP_DETAILS, the proto3 zero value. Unlike
  // the nullable message fields, absence on the wire and an explicit APP_DETAILS produce the same
  // object.
  class OpenSystemSettings(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.businessLogic.ZPOsAction${'$'}SystemSettingsScreen#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val screen: SystemSettingsScreen = SystemSettingsScreen.APP_DETAILS,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<OpenSystemSettings, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OpenSystemSettings) return false
      if (unknownFields != other.unknownFields) return false
      // Enum constants are singletons, so this comparison is by identity.
      if (screen != other.screen) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // screen can never be null, so no null branch is needed; its hash comes from the enum
        // constant.
        result = result * 37 + screen.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The screen is printed unconditionally, so even the default prints as
      // OpenSystemSettings{screen=APP_DETAILS}.
      result += """screen=$screen"""
      return result.joinToString(prefix = "OpenSystemSettings{", separator = ", ", postfix = "}")
    }

    fun copy(screen: SystemSettingsScreen = this.screen, unknownFields: ByteString = this.unknownFields):
        OpenSystemSettings = OpenSystemSettings(screen, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OpenSystemSettings> = object : ProtoAdapter<OpenSystemSettings>(
        FieldEncoding.LENGTH_DELIMITED, 
        OpenSystemSettings::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.OpenSystemSettings", 
        PROTO_3, 
        null
      ) {
        override fun encodedSize(`value`: OpenSystemSettings): Int {
          var size = value.unknownFields.size
          // APP_DETAILS is skipped because proto3 omits zero values. With no unknown bytes,
          // OpenSystemSettings(APP_DETAILS) has size 0, while WIFI adds the size of tag 1 plus the
          // varint 2. encode applies the same condition.
          if (value.screen != SystemSettingsScreen.APP_DETAILS) size += SystemSettingsScreen.ADAPTER.encodedSizeWithTag(1, value.screen)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: OpenSystemSettings) {
          // The condition here must stay identical to the one in encodedSize; otherwise the length
          // prefix written for an enclosing message would not match the bytes that follow.
          if (value.screen != SystemSettingsScreen.APP_DETAILS) SystemSettingsScreen.ADAPTER.encodeWithTag(writer, 1, value.screen)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): OpenSystemSettings {
          // Starts at APP_DETAILS, so a stream without tag 1 decodes to the default, which matches
          // what encode omits.
          var screen: SystemSettingsScreen = SystemSettingsScreen.APP_DETAILS
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An enum number that fromValue does not map, such as 7, makes the enum adapter
              // throw EnumConstantNotFoundException instead of returning a constant.
              1 -> try {
                screen = SystemSettingsScreen.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // The unmapped number is saved as an unknown VARINT field under tag 1, and screen
                // keeps its previous value. Re-encoding writes the unknown bytes back, so a 7
                // survives a round trip even though screen reads APP_DETAILS.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return OpenSystemSettings(
            screen = screen,
            unknownFields = unknownFields
          )
        }

        // Only unknown bytes are cleared. The enum is left unchanged because it has no nested
        // message to redact, which also drops any unmapped enum number stored there.
        override fun redact(`value`: OpenSystemSettings): OpenSystemSettings = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Each constant carries its wire number as value, which is how WireEnum exposes it to the
  // adapter. Numbers 0 to 5 are dense, and 0 is the proto3 default.
  enum class SystemSettingsScreen(
    override val value: Int,
  ) : WireEnum {
    /**
     * This constant, with number 0, is the identity value: OpenSystemSettings uses it as the
     * default, and its adapter omits it from output.
     */
    APP_DETAILS(0),
    APP_NOTIFICATIONS(1),
    WIFI(2),
    BLUETOOTH(3),
    MOBILE_DATA(4),
    LOCATION(5),
    ;

    companion object {
      /**
       * EnumAdapter reads and writes the number as a varint and uses APP_DETAILS as the identity
       * for PROTO_3. It relies on fromValue below, and when fromValue returns null it throws the
       * exception caught in OpenSystemSettings.decode.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<SystemSettingsScreen> = object : EnumAdapter<SystemSettingsScreen>(
        SystemSettingsScreen::class, 
        PROTO_3, 
        APP_DETAILS
      ) {
        // Delegates to the companion's fromValue, so the number-to-constant mapping is kept in one
        // place.
        override fun fromValue(`value`: Int): SystemSettingsScreen? = SystemSettingsScreen.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 5, including negatives. Adding a constant
       * requires a new branch here; without one, its number decodes as unknown.
       */
      @JvmStatic
      fun fromValue(`value`: Int): SystemSettingsScreen? = when (value) {
        0 -> APP_DETAILS
        1 -> APP_NOTIFICATIONS
        2 -> WIFI
        3 -> BLUETOOTH
        4 -> MOBILE_DATA
        5 -> LOCATION
        else -> null
      }
    }
  }

  // Has no fields, so its only content is unknown bytes. Setting it as the outer
  // enableNotification still encodes a tag-12 key byte plus a zero length byte, two bytes in
  // total, and this keeps "chosen but empty" distinct from "not chosen".
  class EnableNotification(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<EnableNotification, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is EnableNotification) return false
      // Two instances are equal exactly when their unknown bytes match, so all instances built
      // with the default are equal.
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Not cached, because the result is just the ByteString hash, with no fields to fold in.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * This constant string omits unknown bytes, so two unequal instances can print identically.
     */
    override fun toString(): String = "EnableNotification{}"

    fun copy(unknownFields: ByteString = this.unknownFields): EnableNotification =
        EnableNotification(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EnableNotification> = object : ProtoAdapter<EnableNotification>(
        FieldEncoding.LENGTH_DELIMITED, 
        EnableNotification::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.EnableNotification", 
        PROTO_3, 
        null
      ) {
        // The size is only the unknown bytes, which is 0 for a default instance.
        override fun encodedSize(`value`: EnableNotification): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: EnableNotification) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): EnableNotification {
          // With no known tags, every tag is passed straight to readUnknownField, and the
          // collected bytes become unknownFields.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return EnableNotification(
            unknownFields = unknownFields
          )
        }

        // Redaction leaves a default instance, which is equal to any other redacted
        // EnableNotification.
        override fun redact(`value`: EnableNotification): EnableNotification = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Mirrors EnableNotification: it has no fields and is told apart from it only by its type and by
  // outer tag 13. Setting it still writes a one-byte key and a zero length.
  class DisableNotification(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<DisableNotification, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are not available in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DisableNotification) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    /**
     * Equal to the unknown bytes' hash, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "DisableNotification{}"

    fun copy(unknownFields: ByteString = this.unknownFields): DisableNotification =
        DisableNotification(unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DisableNotification> = object : ProtoAdapter<DisableNotification>(
        FieldEncoding.LENGTH_DELIMITED, 
        DisableNotification::class, 
        "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction.DisableNotification", 
        PROTO_3, 
        null
      ) {
        override fun encodedSize(`value`: DisableNotification): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DisableNotification) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DisableNotification {
          // Every tag inside this message is kept as an unknown field, so nothing it contains is
          // dropped on decode.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return DisableNotification(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: DisableNotification): DisableNotification = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // The top-level adapter converts between ZPOsAction and bytes by delegating each alternative to
  // the adapter named in that field's WireField annotation.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ZPOsAction> = object : ProtoAdapter<ZPOsAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPOsAction::class, 
      "type.googleapis.com/proto.android.desk.zoho.zpservice.businessLogic.ZPOsAction", 
      PROTO_3, 
      null
    ) {
      // Every alternative is measured, but null ones contribute 0, so the total is the unknown
      // bytes plus the one chosen payload's tag, length prefix and body. This must stay in step
      // with encode, field by field.
      override fun encodedSize(`value`: ZPOsAction): Int {
        var size = value.unknownFields.size
        size += ZPTextToSpeechAction.ADAPTER.encodedSizeWithTag(1, value.textToSpeechAction)
        size += CopyToClipBoard.ADAPTER.encodedSizeWithTag(2, value.copyToClipboard)
        size += ZPShareSheet.ADAPTER.encodedSizeWithTag(3, value.openShareSheet)
        size += OpenCaller.ADAPTER.encodedSizeWithTag(4, value.openCaller)
        size += OpenMessager.ADAPTER.encodedSizeWithTag(5, value.openMessager)
        size += OpenMailer.ADAPTER.encodedSizeWithTag(6, value.openMailer)
        size += GetLocation.ADAPTER.encodedSizeWithTag(7, value.getCurrentLocation)
        size += IsAndroid.ADAPTER.encodedSizeWithTag(8, value.checkIsAndroid)
        size += IsIOS.ADAPTER.encodedSizeWithTag(9, value.checkIsIOS)
        size += OpenFileWithDefaultApp.ADAPTER.encodedSizeWithTag(10, value.openFileWithDefaultApp)
        size += OpenSystemSettings.ADAPTER.encodedSizeWithTag(11, value.openSystemSettings)
        // An empty EnableNotification still counts two bytes here, one for the key and one for the
        // zero length, because the value is non-null.
        size += EnableNotification.ADAPTER.encodedSizeWithTag(12, value.enableNotification)
        size += DisableNotification.ADAPTER.encodedSizeWithTag(13, value.disableNotification)
        return size
      }

      // Writes in tag order 1 to 13, and at most one call writes anything because of the oneof
      // rule. Unknown bytes always come last.
      override fun encode(writer: ProtoWriter, `value`: ZPOsAction) {
        ZPTextToSpeechAction.ADAPTER.encodeWithTag(writer, 1, value.textToSpeechAction)
        CopyToClipBoard.ADAPTER.encodeWithTag(writer, 2, value.copyToClipboard)
        ZPShareSheet.ADAPTER.encodeWithTag(writer, 3, value.openShareSheet)
        OpenCaller.ADAPTER.encodeWithTag(writer, 4, value.openCaller)
        OpenMessager.ADAPTER.encodeWithTag(writer, 5, value.openMessager)
        OpenMailer.ADAPTER.encodeWithTag(writer, 6, value.openMailer)
        GetLocation.ADAPTER.encodeWithTag(writer, 7, value.getCurrentLocation)
        IsAndroid.ADAPTER.encodeWithTag(writer, 8, value.checkIsAndroid)
        IsIOS.ADAPTER.encodeWithTag(writer, 9, value.checkIsIOS)
        OpenFileWithDefaultApp.ADAPTER.encodeWithTag(writer, 10, value.openFileWithDefaultApp)
        OpenSystemSettings.ADAPTER.encodeWithTag(writer, 11, value.openSystemSettings)
        EnableNotification.ADAPTER.encodeWithTag(writer, 12, value.enableNotification)
        DisableNotification.ADAPTER.encodeWithTag(writer, 13, value.disableNotification)
        // Unknown bytes are written after the known fields, so their original position relative to
        // the known tags is not preserved.
        writer.writeBytes(value.unknownFields)
      }

      // One var is kept per alternative, and the oneof rule is not applied while reading. A stream
      // with tags 4 and 6 fills both vars, and the constructor call at the end then throws
      // IllegalArgumentException.
      override fun decode(reader: ProtoReader): ZPOsAction {
        var textToSpeechAction: ZPTextToSpeechAction? = null
        var copyToClipboard: CopyToClipBoard? = null
        var openShareSheet: ZPShareSheet? = null
        var openCaller: OpenCaller? = null
        var openMessager: OpenMessager? = null
        var openMailer: OpenMailer? = null
        var getCurrentLocation: GetLocation? = null
        var checkIsAndroid: IsAndroid? = null
        var checkIsIOS: IsIOS? = null
        var openFileWithDefaultApp: OpenFileWithDefaultApp? = null
        var openSystemSettings: OpenSystemSettings? = null
        var enableNotification: EnableNotification? = null
        var disableNotification: DisableNotification? = null
        // forEachTag runs the block once per tag in this message's scope and returns the
        // unrecognised bytes gathered along the way.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch reads one length-delimited nested message with that type's adapter. A
            // repeated tag replaces the earlier value rather than merging with it.
            1 -> textToSpeechAction = ZPTextToSpeechAction.ADAPTER.decode(reader)
            2 -> copyToClipboard = CopyToClipBoard.ADAPTER.decode(reader)
            3 -> openShareSheet = ZPShareSheet.ADAPTER.decode(reader)
            4 -> openCaller = OpenCaller.ADAPTER.decode(reader)
            5 -> openMessager = OpenMessager.ADAPTER.decode(reader)
            6 -> openMailer = OpenMailer.ADAPTER.decode(reader)
            7 -> getCurrentLocation = GetLocation.ADAPTER.decode(reader)
            8 -> checkIsAndroid = IsAndroid.ADAPTER.decode(reader)
            9 -> checkIsIOS = IsIOS.ADAPTER.decode(reader)
            10 -> openFileWithDefaultApp = OpenFileWithDefaultApp.ADAPTER.decode(reader)
            11 -> openSystemSettings = OpenSystemSettings.ADAPTER.decode(reader)
            12 -> enableNotification = EnableNotification.ADAPTER.decode(reader)
            13 -> disableNotification = DisableNotification.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Building the object here is where a stream that carries more than one alternative is
        // rejected.
        return ZPOsAction(
          textToSpeechAction = textToSpeechAction,
          copyToClipboard = copyToClipboard,
          openShareSheet = openShareSheet,
          openCaller = openCaller,
          openMessager = openMessager,
          openMailer = openMailer,
          getCurrentLocation = getCurrentLocation,
          checkIsAndroid = checkIsAndroid,
          checkIsIOS = checkIsIOS,
          openFileWithDefaultApp = openFileWithDefaultApp,
          openSystemSettings = openSystemSettings,
          enableNotification = enableNotification,
          disableNotification = disableNotification,
          unknownFields = unknownFields
        )
      }

      // Only the chosen alternative is non-null, so at most one nested redact actually runs.
      // Unknown bytes are always dropped, and the result goes through copy and thus through the
      // oneof check, which it passes because redaction never adds a field.
      override fun redact(`value`: ZPOsAction): ZPOsAction = value.copy(
        textToSpeechAction = value.textToSpeechAction?.let(ZPTextToSpeechAction.ADAPTER::redact),
        copyToClipboard = value.copyToClipboard?.let(CopyToClipBoard.ADAPTER::redact),
        openShareSheet = value.openShareSheet?.let(ZPShareSheet.ADAPTER::redact),
        openCaller = value.openCaller?.let(OpenCaller.ADAPTER::redact),
        openMessager = value.openMessager?.let(OpenMessager.ADAPTER::redact),
        openMailer = value.openMailer?.let(OpenMailer.ADAPTER::redact),
        getCurrentLocation = value.getCurrentLocation?.let(GetLocation.ADAPTER::redact),
        checkIsAndroid = value.checkIsAndroid?.let(IsAndroid.ADAPTER::redact),
        checkIsIOS = value.checkIsIOS?.let(IsIOS.ADAPTER::redact),
        openFileWithDefaultApp = value.openFileWithDefaultApp?.let(OpenFileWithDefaultApp.ADAPTER::redact),
        openSystemSettings = value.openSystemSettings?.let(OpenSystemSettings.ADAPTER::redact),
        enableNotification = value.enableNotification?.let(EnableNotification.ADAPTER::redact),
        disableNotification = value.disableNotification?.let(DisableNotification.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at 0 for the outer message, as in each nested class, so the serialization identifier
     * does not depend on the class's members.
     */
    private const val serialVersionUID: Long = 0L
  }
}
