/*
 * Holds one database action as an immutable proto3 message: a transaction name, an ordered list of
 * arguments, an optional input parameter, an output and an optional flowable flag. Encoding and
 * decoding go through the companion ADAPTER, which the constructor hands to Wire's Message base
 * along with any unknown fields, so bytes for tags this class does not recognise survive a round
 * trip. Changed instances come from copy, since newBuilder only throws, and equals, hashCode and
 * toString all read the same five fields plus the unknown fields.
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
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import okio.ByteString
import proto.adapters.DatabaseActionAdapter

class DatabaseAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val transactionName: String = "",
  arguments: List<ZPArgument> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 2,
  )
  val list: ZPInputParam? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.zoho.desk.platform.proto.type.ZPOutput#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val returnValue: ZPOutput? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 4,
  )
  val isFlowable: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DatabaseAction, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPArgument#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Stored through immutableCopyOf rather than as the caller's list, so the message keeps a
   * read-only list that later edits to the passed list cannot change.
   */
  val arguments: List<ZPArgument> = immutableCopyOf("arguments", arguments)

  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    transactionName: String = this.transactionName,
    arguments: List<ZPArgument> = this.arguments,
    list: ZPInputParam? = this.list,
    returnValue: ZPOutput? = this.returnValue,
    isFlowable: Boolean? = this.isFlowable,
    unknownFields: ByteString = this.unknownFields,
  ): DatabaseAction = DatabaseAction(transactionName, arguments, list, returnValue, isFlowable, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DatabaseAction) return false
    // Unknown fields are compared first, so two actions with identical known fields but different
    // preserved unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (transactionName != other.transactionName) return false
    if (arguments != other.arguments) return false
    if (list != other.list) return false
    if (returnValue != other.returnValue) return false
    // isFlowable is nullable and has no OMIT_IDENTITY label, so null and false are distinct values
    // here and compare unequal.
    if (isFlowable != other.isFlowable) return false
    return true
  }

  override fun hashCode(): Int {
    // Starts from the value cached by the Message base; 0 means not yet computed, so a hash that
    // happens to total 0 is recomputed on every call. Each field folds in as result * 37 + its
    // hash, with a null field adding 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + transactionName.hashCode()
      result = result * 37 + arguments.hashCode()
      result = result * 37 + (list?.hashCode() ?: 0)
      result = result * 37 + (returnValue?.hashCode() ?: 0)
      result = result * 37 + (isFlowable?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // transactionName is always printed, passed through sanitize, while the other fields appear
    // only when non-empty or non-null, so DatabaseAction(transactionName = "t") prints
    // DatabaseAction{transactionName=t}.
    result += """transactionName=${sanitize(transactionName)}"""
    if (arguments.isNotEmpty()) result += """arguments=$arguments"""
    if (list != null) result += """list=$list"""
    if (returnValue != null) result += """returnValue=$returnValue"""
    if (isFlowable != null) result += """isFlowable=$isFlowable"""
    return result.joinToString(prefix = "DatabaseAction{", separator = ", ", postfix = "}")
  }

  companion object {
    /**
     * Serializes as a length-delimited proto3 message named by its DatabaseAction type URL and
     * declared in BusinessLogic.proto; the field-level reading and writing is done by
     * DatabaseActionAdapter.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DatabaseAction> = DatabaseActionAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      DatabaseAction::class,
      "type.googleapis.com/DatabaseAction",
      Syntax.PROTO_3,
      null,
      "BusinessLogic.proto"
    )

    private const val serialVersionUID: Long = 0L
  }
}
