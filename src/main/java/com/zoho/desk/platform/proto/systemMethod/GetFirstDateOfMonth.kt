/*
 * Pairs an optional ZPDateInput with an output format, given as a ZPInputParam, in an immutable
 * proto3 message serialized by the GetFirstDateOfMonthAdapter in ADAPTER. Only outputFormat
 * carries the OMIT_IDENTITY label, while date uses the default label. Equality, hashing and
 * toString all read both fields along with unknownFields.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import proto.adapters.GetFirstDateOfMonthAdapter
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Message holding the optional date input and the output format.
 */
class GetFirstDateOfMonth(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ZPDateInput#ADAPTER",
    schemaIndex = 0,
  )
  val date: ZPDateInput? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val outputFormat: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) :
  Message<GetFirstDateOfMonth, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so changed values come from copy.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFirstDateOfMonth) return false
    // Retained unknown bytes take part in the comparison, so matching date and outputFormat alone
    // do not make two messages equal.
    if (unknownFields != other.unknownFields) return false
    if (date != other.date) return false
    if (outputFormat != other.outputFormat) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The hash is kept in the inherited hashCode field, and 0 stands for unset, so a hash that is
    // really 0 gets recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (date?.hashCode() ?: 0)
      // A null field adds 0; with hashes 2, 0 and 5 for unknownFields, date and outputFormat the
      // result is (2*37+0)*37+5 = 2743.
      result = result * 37 + (outputFormat?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = ArrayList<String>()
    if (date != null) result += """date=$date"""
    // Null fields are skipped, so with only outputFormat set the text is
    // GetFirstDateOfMonth{outputFormat=...}.
    if (outputFormat != null) result += """outputFormat=$outputFormat"""
    return result.joinToString(prefix = "GetFirstDateOfMonth{", separator = ", ", postfix = "}")
  }

  fun copy(
    date: ZPDateInput? = this.date,
    outputFormat: ZPInputParam? = this.outputFormat,
    unknownFields: ByteString = this.unknownFields,
  ): GetFirstDateOfMonth = GetFirstDateOfMonth(date, outputFormat, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GetFirstDateOfMonth> = GetFirstDateOfMonthAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      GetFirstDateOfMonth::class,
      "type.googleapis.com/GetFirstDateOfMonth",
      Syntax.PROTO_3,
      null,
      "SystemMethods.proto"
    )
  }
}
