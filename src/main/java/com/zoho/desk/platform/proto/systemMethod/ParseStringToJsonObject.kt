/*
 * Immutable proto3 message that wraps one optional ZPInputParam at tag 1 and holds any unmatched
 * wire bytes in unknownFields. The companion ADAPTER, passed to the Message superclass, handles
 * serialization. Equality, hashing and printing look only at input and unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import proto.adapters.ParseStringToJsonObjectAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

public class ParseStringToJsonObject(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val input: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ParseStringToJsonObject, Nothing>(ADAPTER, unknownFields) {
  /**
   * Unconditionally throws AssertionError, so use the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Both arguments default to the present values, so copy() with no arguments makes an equal
   * message.
   */
  public fun copy(input: ZPInputParam? = this.input, unknownFields: ByteString =
      this.unknownFields): ParseStringToJsonObject = ParseStringToJsonObject(input, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ParseStringToJsonObject) return false
    if (unknownFields != other.unknownFields) return false
    if (input != other.input) return false
    return true
  }

  /**
   * Stored in the inherited hashCode field after the first non-zero result. If the result is 0, it
   * is recomputed each call. With input null, the result is 37 times unknownFields.hashCode().
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + input.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * input is printed only when it is non-null. Otherwise the text is ParseStringToJsonObject{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (input != null) result += """input=$input"""
    return result.joinToString(prefix = "ParseStringToJsonObject{", separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The adapter gets the length-delimited encoding, the class, its type URL, proto3 syntax, a
     * null identity value and the schema file name.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ParseStringToJsonObject> = ParseStringToJsonObjectAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      ParseStringToJsonObject::class,
      "type.googleapis.com/ParseStringToJsonObject",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )}
  }
