/*
 * Holds an immutable protobuf message for a navigation entry: its id, the destination to start at
 * and an ordered list of arguments for it. Wire's Message base takes the companion ADAPTER for
 * encoding and decoding. equals, hashCode and toString all read the three fields plus
 * unknownFields. New values come only from copy, since newBuilder always throws.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPArgument
import kotlin.jvm.JvmField
import okio.ByteString
import proto.adapters.ZPNavigationAdapter
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

/**
 * Navigation metadata: the `navigationId` identifying the navigation entry,
 * the `startDestination` and its arguments.
 */
class ZPNavigation(
  navigationId: String = "",
  startDestination: String = "",
  argument: List<ZPArgument> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPNavigation, Nothing>(ADAPTER, unknownFields) {

  /**
   * Under OMIT_IDENTITY an empty id is the proto3 default and is not written, so it decodes back
   * the same as an unset field.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val navigationId: String = navigationId

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val startDestination: String = startDestination

  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2
  )
  /**
   * immutableCopyOf gives the message its own unmodifiable list, so later edits to the caller's
   * list do not reach it.
   */
  val argument: List<ZPArgument> = immutableCopyOf("argument",argument)

  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPNavigation) return false
    if (unknownFields != other.unknownFields) return false
    if (navigationId != other.navigationId) return false
    if (startDestination != other.startDestination) return false
    if (argument != other.argument) return false
    return true
  }

  override fun hashCode(): Int {
    // Worked number: if unknownFields hashes to 1 and the three field hashes are 2, 3 and 4, the
    // result is ((1*37+2)*37+3)*37+4 = 53506, which is then cached in the base field.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + navigationId.hashCode()
      result = result * 37 + startDestination.hashCode()
      result = result * 37 + argument.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    result += """navigationId=${sanitize(navigationId)}"""
    result += """startDestination=${sanitize(startDestination)}"""
    // Only the argument list is skipped when empty; both strings always print, passed through
    // sanitize.
    if (argument.isNotEmpty()) { 
      result += """argument=$argument""" }
    return result.joinToString(
      ", ", 
      "ZPNavigation{", 
      "}"
    )
  }

  /**
   * Defaults take this message's values, so copy(startDestination = x) returns a new message
   * differing only in that field, and the original is untouched.
   */
  fun copy(
    navigationId: String = this.navigationId,
    startDestination: String = this.startDestination,
    argument: List<ZPArgument> = this.argument,
    unknownFields: ByteString = this.unknownFields
  ): ZPNavigation = ZPNavigation(navigationId, startDestination, argument, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ZPNavigation> = ZPNavigationAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ZPNavigation::class,
      "type.googleapis.com/ZPNavigation",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    ) as ProtoAdapter<ZPNavigation>
  }
}
