/*
 * Wraps an ordered list of ZPMethodAction messages as one protobuf message, with the companion
 * ADAPTER passed to Wire's Message base for encoding and decoding. equals and hashCode cover the
 * list and unknownFields, and toString prints the list only when it is not empty. copy is the way
 * to derive a changed instance.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString
import proto.adapters.ParallelAdapter
import com.squareup.wire.internal.immutableCopyOf

/**
 * ZPParallel holds a group of method actions.
 */
class ZPParallel(
  actions: List<ZPMethodAction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPParallel, Nothing>(ADAPTER, unknownFields) {

  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMethodAction#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * A REPEATED field: an empty list writes nothing, and the stored copy is immutable, so the
   * message cannot change after construction.
   */
  val actions: List<ZPMethodAction> = immutableCopyOf("actions",actions)

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPParallel) return false
    if (unknownFields != other.unknownFields) return false
    if (actions != other.actions) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + actions.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    if (actions.isNotEmpty()) { 
      result += """actions=$actions""" }
    // With no actions the output is just ZPParallel{}.
    return result.joinToString(
      ", ", 
      "ZPParallel{", 
      "}"
    )
  }

  /**
   * Defaults reuse the current list and unknown data, so copy() with no arguments yields an equal
   * but distinct message.
   */
  fun copy(actions: List<ZPMethodAction> = this.actions,
      unknownFields: ByteString = this.unknownFields): ZPParallel = ZPParallel(actions, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ZPParallel> = ParallelAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPParallel::class,
      "type.googleapis.com/ZPParallel",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )
  }
}
