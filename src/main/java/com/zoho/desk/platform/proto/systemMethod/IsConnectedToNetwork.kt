/*
 * Models a proto3 message that has no fields. The only data it carries is the unknownFields bytes
 * kept from decoding, so two instances are equal exactly when those bytes match. Encoding and
 * decoding go through the companion ADAPTER, which the constructor hands to the Message base
 * class.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.IsConnectedToNetworkAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import kotlin.jvm.JvmField
import okio.ByteString

class IsConnectedToNetwork @JvmOverloads constructor(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IsConnectedToNetwork, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IsConnectedToNetwork) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages that have fields, this hash is not cached; it is simply the hash of
   * unknownFields.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = "IsConnectedToNetwork{}"

  fun copy(unknownFields: ByteString = this.unknownFields): IsConnectedToNetwork =
      IsConnectedToNetwork(unknownFields)

  companion object {
    // Every instance shares this adapter through the constructor, registered under the
    // IsConnectedToNetwork type URL of SystemMethods.proto.
    @JvmField
    val ADAPTER: ProtoAdapter<IsConnectedToNetwork> = IsConnectedToNetworkAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      IsConnectedToNetwork::class,
      "type.googleapis.com/IsConnectedToNetwork",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
