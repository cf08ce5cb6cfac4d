/*
 * Holds one loosely typed value as a proto3 message whose eleven fields form the single oneof
 * "value". The value can be a string, a number, a boolean, a byte string, a nested Struct or
 * ListValue, a File or a ZPThemeColor. The constructor's init block rejects more than one set
 * field, and copy goes back through that same check. Encoding goes through the companion ADAPTER
 * handed to the Message base class, while equals, hashCode and toString each walk the eleven
 * fields in tag order alongside unknownFields.
 */
package com.zoho.desk.platform.proto.type

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import proto.adapters.TypedValueAdapter
import okio.ByteString
import com.squareup.wire.internal.sanitize

/**
 * Every field defaults to null, so TypedValue() is a valid empty value with no member of the oneof
 * chosen.
 */
class TypedValue(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "value",
    schemaIndex = 0,
  )
  val stringValue: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    oneofName = "value",
    schemaIndex = 1,
  )
  val intValue: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    oneofName = "value",
    schemaIndex = 2,
  )
  val boolValue: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT",
    oneofName = "value",
    schemaIndex = 3,
  )
  val floatValue: Float? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    oneofName = "value",
    schemaIndex = 4,
  )
  val doubleValue: Double? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.zoho.desk.platform.proto.type.Struct#ADAPTER",
    oneofName = "value",
    schemaIndex = 5,
  )
  val jsonObject: Struct? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.zoho.desk.platform.proto.type.ListValue#ADAPTER",
    oneofName = "value",
    schemaIndex = 6,
  )
  val jsonArray: ListValue? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    oneofName = "value",
    schemaIndex = 7,
  )
  val byteValue: ByteString? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    oneofName = "value",
    schemaIndex = 8,
  )
  val longValue: Long? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.zoho.desk.platform.proto.type.File#ADAPTER",
    oneofName = "value",
    schemaIndex = 9,
  )
  val fileValue: File? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.zoho.desk.platform.proto.type.ZPThemeColor#ADAPTER",
    oneofName = "value",
    schemaIndex = 10,
  )
  val colorValue: ZPThemeColor? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TypedValue, Nothing>(ADAPTER, unknownFields) {
  // countNonNull counts the set fields; zero or one passes, and two or more make require throw
  // IllegalArgumentException with the message below, e.g. TypedValue(intValue = 1, boolValue =
  // true).
  init {
    // Only one member of the "value" oneof may be set.
    require(countNonNull(stringValue, intValue, boolValue, floatValue, doubleValue, jsonObject, jsonArray, byteValue, longValue, fileValue, colorValue) <= 1) {
      "At most one of stringValue, intValue, boolValue, floatValue, doubleValue, jsonObject, jsonArray, byteValue, longValue, fileValue, colorValue may be non-null"
    }
  }

  // Arguments default to this instance's fields, so changing kinds needs the old one cleared: on a
  // value holding stringValue, copy(intValue = 2) keeps stringValue too and fails the init check,
  // while copy(stringValue = null, intValue = 2) works.
  public fun copy(
    stringValue: String? = this.stringValue,
    intValue: Int? = this.intValue,
    boolValue: Boolean? = this.boolValue,
    floatValue: Float? = this.floatValue,
    doubleValue: Double? = this.doubleValue,
    jsonObject: Struct? = this.jsonObject,
    jsonArray: ListValue? = this.jsonArray,
    byteValue: ByteString? = this.byteValue,
    longValue: Long? = this.longValue,
    fileValue: File? = this.fileValue,
    colorValue: ZPThemeColor? = this.colorValue,
    unknownFields: ByteString = this.unknownFields,
  ): TypedValue = TypedValue(stringValue, intValue, boolValue, floatValue, doubleValue, jsonObject,
      jsonArray, byteValue, longValue, fileValue, colorValue, unknownFields)

  // Two values are equal only when unknownFields and all eleven fields match; since at most one
  // field is set, this means the same kind with equal contents.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TypedValue) return false
    if (unknownFields != other.unknownFields) return false
    if (stringValue != other.stringValue) return false
    if (intValue != other.intValue) return false
    if (boolValue != other.boolValue) return false
    if (floatValue != other.floatValue) return false
    if (doubleValue != other.doubleValue) return false
    if (jsonObject != other.jsonObject) return false
    if (jsonArray != other.jsonArray) return false
    if (byteValue != other.byteValue) return false
    if (longValue != other.longValue) return false
    if (fileValue != other.fileValue) return false
    if (colorValue != other.colorValue) return false
    return true
  }

  // The result is cached in the inherited hashCode field, which is 0 until first computed, so a
  // hash that itself comes out as 0 is recomputed on every call. Each step multiplies by 37 and
  // adds a field's hash, or 0 for null, so field order changes the result.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (stringValue?.hashCode() ?: 0)
      result = result * 37 + (intValue?.hashCode() ?: 0)
      result = result * 37 + (boolValue?.hashCode() ?: 0)
      result = result * 37 + (floatValue?.hashCode() ?: 0)
      result = result * 37 + (doubleValue?.hashCode() ?: 0)
      result = result * 37 + (jsonObject?.hashCode() ?: 0)
      result = result * 37 + (jsonArray?.hashCode() ?: 0)
      result = result * 37 + (byteValue?.hashCode() ?: 0)
      result = result * 37 + (longValue?.hashCode() ?: 0)
      result = result * 37 + (fileValue?.hashCode() ?: 0)
      result = result * 37 + (colorValue?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // For example, TypedValue(intValue = 5) prints as TypedValue{intValue=5}.
  override fun toString(): String {
    val result = ArrayList<String>()
    // Only set members are listed, so an empty value prints as "TypedValue{}". stringValue goes
    // through sanitize, while the others print their own toString.
    if (stringValue != null) result += """stringValue=${sanitize(stringValue)}"""
    if (intValue != null) result += """intValue=$intValue"""
    if (boolValue != null) result += """boolValue=$boolValue"""
    if (floatValue != null) result += """floatValue=$floatValue"""
    if (doubleValue != null) result += """doubleValue=$doubleValue"""
    if (jsonObject != null) result += """jsonObject=$jsonObject"""
    if (jsonArray != null) result += """jsonArray=$jsonArray"""
    if (byteValue != null) result += """byteValue=$byteValue"""
    if (longValue != null) result += """longValue=$longValue"""
    if (fileValue != null) result += """fileValue=$fileValue"""
    if (colorValue != null) result += """colorValue=$colorValue"""
    return result.joinToString(prefix = "TypedValue{", separator = ", ", postfix = "}")
  }

  // Always throws AssertionError; instances are made with the constructor or copy instead.
  @Deprecated(message = "Builders are not available in this build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // Handed to the Message base class by the constructor as the adapter for this type, built with
    // length-delimited encoding and proto3 syntax.
    @JvmField
    public val ADAPTER: ProtoAdapter<TypedValue> = TypedValueAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      TypedValue::class,
      "type.googleapis.com/TypedValue",
      Syntax.PROTO_3,
      null,
      "Type.proto"
    )

    // Fixed serial version for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
