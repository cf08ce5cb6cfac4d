/*
 * Holds a target JSON value, either jsonObject or jsonArray but never both, together with an
 * ordered list of path/value updates, in an immutable Wire proto3 message. The init block enforces
 * the either-or rule, and it runs for every construction, including each copy call. PathValuePair
 * is the nested element type of updates and follows the same pattern: constructor-fixed fields,
 * copy, and equals, hashCode and toString built from the fields plus unknownFields. Each class
 * passes its own companion ADAPTER to Message for encoding.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * jsonObject and jsonArray share the oneof valueType, so at most one of them may be set; both may
 * be null.
 */
public class UpdateNestedValue(
  @WireField(
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    oneofName = "valueType",
    schemaIndex = 0,
    tag = 1,
  )
  public val jsonObject: ZPInputParam? = null,
  @WireField(
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    oneofName = "valueType",
    schemaIndex = 1,
    tag = 2,
  )
  public val jsonArray: ZPInputParam? = null,
  updates: List<UpdateNestedValue.PathValuePair> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateNestedValue, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    adapter = "com.zoho.desk.platform.proto.systemMethod.UpdateNestedValue${'$'}PathValuePair#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
    tag = 5,
  )
  /**
   * Stored as an immutable copy; list order is kept and encoded as repeated tag-5 entries, one per
   * PathValuePair.
   */
  val updates: List<UpdateNestedValue.PathValuePair> = immutableCopyOf("updates", updates)

  init {
    // require throws IllegalArgumentException on failure, so UpdateNestedValue(jsonObject = a,
    // jsonArray = b) fails; on an instance with jsonObject set, copy(jsonArray = b) also fails
    // unless jsonObject = null is passed too.
    require(countNonNull(jsonObject, jsonArray) <= 1) {
        "At most one of jsonObject, jsonArray may be non-null"
    }
  }

  /**
   * Any argument left out keeps the current value, so switching the oneof means clearing the other
   * member explicitly.
   */
  public fun copy(
    jsonObject: ZPInputParam? = this.jsonObject,
    jsonArray: ZPInputParam? = this.jsonArray,
    updates: List<UpdateNestedValue.PathValuePair> = this.updates,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateNestedValue = UpdateNestedValue(jsonObject, jsonArray, updates, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateNestedValue) return false
    // unknownFields is compared first, so two messages with equal known fields but different
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (jsonObject != other.jsonObject) return false
    if (jsonArray != other.jsonArray) return false
    if (updates != other.updates) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    // Cached in Message's hashCode field; each null oneof member adds 0 before the next multiply
    // by 37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (jsonObject?.hashCode() ?: 0)
      result = result * 37 + (jsonArray?.hashCode() ?: 0)
      result = result * 37 + updates.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (jsonObject != null) result += """jsonObject=$jsonObject"""
    if (jsonArray != null) result += """jsonArray=$jsonArray"""
    if (updates.isNotEmpty()) result += """updates=$updates"""
    return result.joinToString(prefix = "UpdateNestedValue{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateNestedValue> = UpdateNestedValueAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      UpdateNestedValue::class,
      Syntax.PROTO_3
    )
  }

  /**
   * One update entry: a path parameter and the value to put there, both optional ZPInputParam;
   * value_ maps to the schema name value, and under OMIT_IDENTITY a null member is not encoded.
   */
  public class PathValuePair(
    @WireField(
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
      tag = 1,
    )
    public val path: ZPInputParam? = null,
    @WireField(
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      declaredName = "value",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
      tag = 2,
    )
    public val value_: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<PathValuePair, Nothing>(ADAPTER, unknownFields) {
    public fun copy(
      path: ZPInputParam? = this.path,
      value_: ZPInputParam? = this.value_,
      unknownFields: ByteString = this.unknownFields,
    ): PathValuePair = PathValuePair(path, value_, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PathValuePair) return false
      if (unknownFields != other.unknownFields) return false
      if (path != other.path) return false
      if (value_ != other.value_) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = hashCode
      // Null path and value_ each contribute 0, so an entry with both null hashes to
      // unknownFields.hashCode()*37*37.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (path?.hashCode() ?: 0)
        result = result * 37 + (value_?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      // Fields print under their Kotlin names, so the value shows as value_=, and an empty pair
      // prints PathValuePair{}.
      if (path != null) result += """path=$path"""
      if (value_ != null) result += """value_=$value_"""
      return result.joinToString(prefix = "PathValuePair{", separator = ", ", postfix = "}")
    }

    @Deprecated(message = "Builders are deprecated")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      public val ADAPTER: ProtoAdapter<PathValuePair> =
          UpdateNestedValuePathValuePairAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            PathValuePair::class,
            Syntax.PROTO_3
          )
    }
  }
}
