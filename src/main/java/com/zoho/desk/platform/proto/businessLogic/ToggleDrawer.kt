/*
 * Holds a single proto3 boolean, showDrawer, as an immutable message whose wire form is handled by
 * the ToggleDrawerAdapter kept in ADAPTER. copy makes changed instances. Equality, hashing and the
 * text form all come from showDrawer plus any unknown fields kept from decoding.
 */
package com.zoho.desk.platform.proto.businessLogic

import proto.adapters.ToggleDrawerAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class ToggleDrawer(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val showDrawer: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleDrawer, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so changed values must come from copy or the constructor; the HIDDEN level
   * keeps Kotlin callers from seeing this method.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleDrawer) return false
    if (unknownFields != other.unknownFields) return false
    if (showDrawer != other.showDrawer) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the hash as not yet computed, so a real hash of zero is recomputed on each call;
    // otherwise it is cached, e.g. with unknownFields hash h and showDrawer true the result is
    // h*37 + 1231.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + showDrawer.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """showDrawer=$showDrawer"""
    return result.joinToString(prefix = "ToggleDrawer{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep the current values, so copy(showDrawer = true) keeps the unknown fields
   * from the source.
   */
  public fun copy(showDrawer: Boolean = this.showDrawer, unknownFields: ByteString =
      this.unknownFields): ToggleDrawer = ToggleDrawer(showDrawer, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // Passed to the Message base through the constructor, so every instance encodes and decodes
    // through this one adapter.
    @JvmField
    public val ADAPTER: ProtoAdapter<ToggleDrawer> = ToggleDrawerAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ToggleDrawer::class,
      "type.googleapis.com/ToggleDrawer",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    ) as ProtoAdapter<ToggleDrawer>
  }
}
