/*
 * A proto3 message carrying an optional ZPInputParam under tag 1 and a string under tag 2, and
 * keeping any unrecognized bytes in unknownFields. The companion ADAPTER sizes, encodes, decodes
 * and redacts instances. Fields still at their defaults (null or empty string) are skipped on the
 * wire, so decoding a message that lacks them gives back the same defaults. equals and hashCode
 * include unknownFields, so two messages with the same known fields but different unknown bytes
 * are not equal.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * The defaults are the proto3 identity values, so an instance built with no arguments has an
 * encoded size of zero bytes.
 */
public class ZPUrlAuthorization(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val authorizationKey: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val authorizationMethodId: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPUrlAuthorization, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws; use copy to derive a changed instance.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPUrlAuthorization) return false
    if (unknownFields != other.unknownFields) return false
    if (authorizationKey != other.authorizationKey) return false
    if (authorizationMethodId != other.authorizationMethodId) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode is a cached field where zero means "not yet computed", so a message whose real hash
    // is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (authorizationKey?.hashCode() ?: 0)
      result = result * 37 + authorizationMethodId.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (authorizationKey != null) result += """authorizationKey=$authorizationKey"""
    // The method id is printed even when empty and goes through sanitize, while the key is printed
    // only when it is non-null.
    result += """authorizationMethodId=${sanitize(authorizationMethodId)}"""
    return result.joinToString(prefix = "ZPUrlAuthorization{", separator = ", ", postfix = "}")
  }

  public fun copy(
    authorizationKey: ZPInputParam? = this.authorizationKey,
    authorizationMethodId: String = this.authorizationMethodId,
    unknownFields: ByteString = this.unknownFields,
  ): ZPUrlAuthorization = ZPUrlAuthorization(authorizationKey, authorizationMethodId, unknownFields)

  public companion object {
    @kotlin.jvm.JvmField
    public val ADAPTER: ProtoAdapter<ZPUrlAuthorization> = object :
        ProtoAdapter<ZPUrlAuthorization>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPUrlAuthorization::class, 
      "type.googleapis.com/ZPUrlAuthorization", 
      Syntax.PROTO_3, 
      null, 
      "UIItem.proto"
    ) {
      // The size must match what encode writes. For example, an authorizationMethodId of "abc"
      // adds 5 bytes: one tag byte, one length byte and three data bytes.
      public override fun encodedSize(`value`: ZPUrlAuthorization): Int {
        var size = value.unknownFields.size
        if (value.authorizationKey != null)
            size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.authorizationKey)
        if (value.authorizationMethodId != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.authorizationMethodId)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ZPUrlAuthorization): Unit {
        if (value.authorizationKey != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.authorizationKey)
        if (value.authorizationMethodId != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.authorizationMethodId)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front, so fields are written here in
      // reverse order: unknown bytes, then tag 2, then tag 1. The result is the same byte layout
      // that the forward encode produces.
      public override fun encode(writer: ReverseProtoWriter, `value`: ZPUrlAuthorization): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.authorizationMethodId != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.authorizationMethodId)
        if (value.authorizationKey != null)
            ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.authorizationKey)
      }

      public override fun decode(reader: ProtoReader): ZPUrlAuthorization {
        var authorizationKey: ZPInputParam? = null
        var authorizationMethodId: String = ""
        // forEachTag returns the bytes of unmatched tags. If a tag appears more than once, the
        // later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> authorizationKey = ZPInputParam.ADAPTER.decode(reader)
            2 -> authorizationMethodId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPUrlAuthorization(
          authorizationKey = authorizationKey,
          authorizationMethodId = authorizationMethodId,
          unknownFields = unknownFields
        )
      }

      // Redaction clears unknownFields and recursively redacts the key, but leaves
      // authorizationMethodId unchanged.
      public override fun redact(`value`: ZPUrlAuthorization): ZPUrlAuthorization = value.copy(
        authorizationKey = value.authorizationKey?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
