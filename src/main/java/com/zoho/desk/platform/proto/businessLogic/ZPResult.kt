/*
 * Pairs a string resultKey with a list of ZPArgument values as an immutable proto3 message, and
 * ZPResultAdapter in ADAPTER encodes and decodes it. The list is copied once at construction. From
 * then on copy, equals, hashCode and toString all work over the key, that list and the unknown
 * fields kept from decoding.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import com.zoho.desk.platform.proto.type.ZPArgument
import okio.ByteString
import proto.adapters.ZPResultAdapter

/**
 * resultKey defaults to an empty string, and under OMIT_IDENTITY an empty key is left out of the
 * encoded bytes.
 */
public class ZPResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val resultKey: String = "",
  argument: List<ZPArgument> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPResult, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list do not
   * reach this message. The REPEATED label writes each element under tag 2.
   */
  public val argument: List<ZPArgument> = immutableCopyOf("argument", argument)

  public fun copy(
    resultKey: String = this.resultKey,
    argument: List<ZPArgument> = this.argument,
    unknownFields: ByteString = this.unknownFields
  ): ZPResult = ZPResult(resultKey, argument, unknownFields)

  /**
   * Unknown fields take part in equality, so two results with the same key and arguments but
   * different unknown tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPResult) return false
    if (unknownFields != other.unknownFields) return false
    if (resultKey != other.resultKey) return false
    if (argument != other.argument) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The fields are folded in declaration order: with unknownFields hash u, key hash k and list
      // hash a, the result is (u*37+k)*37+a. Reordering these lines would change every cached
      // hash.
      result = result * 37 + resultKey.hashCode()
      result = result * 37 + argument.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // resultKey is printed on every call, even when empty, after passing through sanitize.
    // argument appears only when the list is non-empty.
    result += """resultKey=${sanitize(resultKey)}"""
    if (argument.isNotEmpty()) result += """argument=$argument"""
    return result.joinToString(prefix = "ZPResult{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated",
    level = DeprecationLevel.ERROR
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPResult> = ZPResultAdapter(FieldEncoding.LENGTH_DELIMITED,
        ZPResult::class, "type.googleapis.com/ZPResult", Syntax.PROTO_3, null, "BusinessLogic.proto")

    private const val serialVersionUID: Long = 0L
  }
}
