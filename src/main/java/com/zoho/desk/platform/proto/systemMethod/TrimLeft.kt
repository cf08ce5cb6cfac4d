/*
 * Holds one input-string parameter and a list of character parameters, all ZPInputParam, as an
 * immutable Wire proto3 message. All state is fixed in the constructor, and copy builds changed
 * instances. equals, hashCode and toString each read the same two fields plus unknownFields.
 * Encoding and decoding go through the companion ADAPTER, which the constructor passes to Message.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.TrimLeftAdapter
import okio.ByteString

/**
 * inputString is OMIT_IDENTITY, so when it is null, its proto3 default, nothing is written for tag
 * 1.
 */
public class TrimLeft(
  @WireField(
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    tag = 1,
  )
  val inputString: ZPInputParam? = null,
  characters: List<ZPInputParam> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TrimLeft, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
    tag = 2,
  )
  /**
   * Stored through Wire's immutableCopyOf, so the caller's list can change later without affecting
   * this message; as a REPEATED field each element is encoded as its own tag-2 entry.
   */
  val characters: List<ZPInputParam> = immutableCopyOf("characters", characters)

  public fun copy(
    inputString: ZPInputParam? = this.inputString,
    characters: List<ZPInputParam> = this.characters,
    unknownFields: ByteString = this.unknownFields,
  ): TrimLeft = TrimLeft(inputString, characters, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TrimLeft) return false
    if (unknownFields != other.unknownFields) return false
    if (inputString != other.inputString) return false
    if (characters != other.characters) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // The result is cached in Message's hashCode field, and a real hash of 0 is recomputed on
    // every call; with both fields empty and unknownFields hashing to h, the result is h*37*37 +
    // 1, because an empty list hashes to 1.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (inputString?.hashCode() ?: 0)
      result = result * 37 + characters.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Null and empty fields are skipped, so a default instance prints TrimLeft{}.
    val result = mutableListOf<String>()
    if (inputString != null) result += """inputString=$inputString"""
    if (characters.isNotEmpty()) result += """characters=$characters"""
    return result.joinToString(prefix = "TrimLeft{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<TrimLeft> = TrimLeftAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      TrimLeft::class,
      "type.googleapis.com/TrimLeft",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )
  }
}
