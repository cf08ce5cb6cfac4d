/*
 * Wraps an input-string parameter and a list of character parameters, both ZPInputParam, in an
 * immutable Wire proto3 message. Instances never change after construction; copy is the way to
 * vary a field. Equality, hashing and text form are all built from inputString, characters and
 * unknownFields. The companion ADAPTER is given to Message and handles the wire format.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.TrimRightAdapter
import okio.ByteString

/**
 * A null inputString is the proto3 identity value, and OMIT_IDENTITY leaves it out of the encoded
 * bytes.
 */
public class TrimRight(
  @WireField(
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
  )
  val inputString: ZPInputParam? = null,
  characters: List<ZPInputParam> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrimRight, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
    tag = 2,
  )
  /**
   * Kept as an immutable copy of the argument, which protects it from later edits by the caller;
   * each element goes out as a separate tag-2 entry, and an empty list writes nothing.
   */
  val characters: List<ZPInputParam> = immutableCopyOf("characters", characters)

  public fun copy(
    inputString: ZPInputParam? = this.inputString,
    characters: List<ZPInputParam> = this.characters,
    unknownFields: ByteString = this.unknownFields,
  ): TrimRight = TrimRight(inputString, characters, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrimRight) return false
    if (unknownFields != other.unknownFields) return false
    if (inputString != other.inputString) return false
    if (characters != other.characters) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // Zero marks "not yet cached", so a hash that really is 0 is recomputed each time; for
    // example, null inputString, no characters and unknownFields hash h give (h*37 + 0)*37 + 1.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (inputString?.hashCode() ?: 0)
      result = result * 37 + characters.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only set fields are listed, so TrimRight() prints TrimRight{}.
    val result = mutableListOf<String>()
    if (inputString != null) result += """inputString=$inputString"""
    if (characters.isNotEmpty()) result += """characters=$characters"""
    return result.joinToString(prefix = "TrimRight{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TrimRight> = TrimRightAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      TrimRight::class,
      "type.googleapis.com/TrimRight",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )
  }
}
