/*
 * Defines an immutable message that pairs a list of ZPInputParam values with an optional ZPItem,
 * plus any unrecognized bytes kept from decoding. Instances are built through the constructor or
 * copy. They are compared and hashed over all three parts, and the companion's ADAPTER reads and
 * writes their wire form.
 */
package com.zoho.desk.platform.proto.app

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.ZPItem
import proto.adapters.UIPatternAdapter
import kotlin.jvm.JvmField
import okio.ByteString

public class UIPattern(
  inputParams: List<ZPInputParam> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val item: ZPItem? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UIPattern, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is passed through immutableCopyOf before it is stored, so every
   * method reads this property, not the raw argument. The name string labels the list in any error
   * that call raises.
   */
  public val inputParams: List<ZPInputParam> = immutableCopyOf("inputParams", inputParams)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UIPattern) return false
    if (unknownFields != other.unknownFields) return false
    if (inputParams != other.inputParams) return false
    if (item != other.item) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Message. A value of 0 means nothing has been
    // computed yet, so the combined hash is worked out once and then reused.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + inputParams.hashCode()
      result = result * 37 + (item?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Fields print only when set, so an empty instance prints UIPattern{}.
    if (inputParams.isNotEmpty()) result += """inputParams=$inputParams"""
    if (item != null) result += """item=$item"""
    return result.joinToString(prefix = "UIPattern{", separator = ", ", postfix = "}")
  }

  public fun copy(
    inputParams: List<ZPInputParam> = this.inputParams,
    item: ZPItem? = this.item,
    unknownFields: ByteString = this.unknownFields,
  ): UIPattern = UIPattern(inputParams, item, unknownFields)

  public companion object {
    // Reading and writing are delegated to UIPatternAdapter from proto.adapters, given
    // length-delimited encoding, the type URL, proto3 syntax and the source file name.
    @JvmField
    public val ADAPTER: ProtoAdapter<UIPattern> = UIPatternAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      UIPattern::class,
      "type.googleapis.com/UIPattern",
      PROTO_3,
      null,
      "App.proto",
    )

    private const val serialVersionUID: Long = 0L
  }
}
