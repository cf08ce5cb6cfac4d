/*
 * Holds a protobuf message with a single optional ZPInputParam for a local file URL, tied to the
 * companion ADAPTER through Wire's Message base. Equality and hashing include unknownFields, so a
 * decoded message carrying unrecognised data is not equal to one built in code with the same
 * field.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString
import proto.adapters.ZPPreviewAdapter

/**
 * ZPPreview holds the local file URL input of a preview.
 */
class ZPPreview(
  localFileUrl: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPPreview, Nothing>(ADAPTER, unknownFields) {

  /**
   * A message-typed field under OMIT_IDENTITY: null is its unset state and is not written.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val localFileUrl: ZPInputParam? = localFileUrl

  /**
   * Always throws AssertionError, so use copy to derive a changed message.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPPreview) return false
    if (unknownFields != other.unknownFields) return false
    if (localFileUrl != other.localFileUrl) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null localFileUrl adds 0, so the hash then equals unknownFields.hashCode() times 37.
      result = result * 37 + (localFileUrl?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    // A null localFileUrl is omitted, leaving ZPPreview{}.
    localFileUrl?.let { result += """localFileUrl=${it}""" }
    return result.joinToString(
      ", ", 
      "ZPPreview{", 
      "}"
    )
  }

  fun copy(localFileUrl: ZPInputParam? = this.localFileUrl,
      unknownFields: ByteString = this.unknownFields): ZPPreview = ZPPreview(localFileUrl, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // The adapter is created once when the companion initialises and is shared by every instance
    // through the Message constructor.
    @JvmField
    val ADAPTER: ProtoAdapter<ZPPreview> = ZPPreviewAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPPreview::class,
      "type.googleapis.com/ZPPreview",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )
  }
}
