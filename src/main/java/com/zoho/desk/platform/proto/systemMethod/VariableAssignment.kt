/*
 * Models a proto3 message that pairs a variable name with an optional ZPInputParam value and a
 * ZPScope, and converts it to and from protobuf bytes with the Wire library. VariableAssignment is
 * the immutable value, and its companion ADAPTER, a VariableAssignmentAdapter, computes encoded
 * size, encodes in forward or reverse order, decodes and redacts. A field that holds its proto3
 * default ("" for the name, null for the value, ZPScope.Method for the scope) is left off the wire
 * and comes back as that default on decode. Tags the adapter does not recognise are carried in
 * unknownFields, so a decode followed by an encode keeps them.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import okio.ByteString

/**
 * Equality, hashing and copy all include unknownFields, so two instances with equal named fields
 * but different carried-over bytes are not equal.
 */
class VariableAssignment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  val variableName: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    declaredName = "value",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  val value_: ZPInputParam? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPScope#ADAPTER",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  val scope: ZPScope = ZPScope.Method,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VariableAssignment, Nothing>(ADAPTER, unknownFields) {
  /**
   * This method always throws AssertionError, so build instances with the constructor or with
   * copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VariableAssignment) return false
    if (unknownFields != other.unknownFields) return false
    if (variableName != other.variableName) return false
    if (value_ != other.value_) return false
    if (scope != other.scope) return false
    return true
  }

  override fun hashCode(): Int {
    // The value is cached in the hashCode field inherited from Message, where 0 means it has not
    // been computed yet, so a real hash of 0 is recomputed on every call. With value_ null the
    // result is ((u*37 + n)*37 + 0)*37 + s, where u, n and s are the hashes of unknownFields, the
    // name and the scope.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + variableName.hashCode()
      result = result * 37 + (value_?.hashCode() ?: 0)
      result = result * 37 + scope.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The name always appears and passes through sanitize, value_ appears only when it is
    // non-null, and scope always appears, even at its default.
    result += """variableName=${sanitize(variableName)}"""
    if (value_ != null) result += """value_=$value_"""
    result += """scope=$scope"""
    return result.joinToString(prefix = "VariableAssignment{", separator = ", ", postfix = "}")
  }

  fun copy(
    variableName: String = this.variableName,
    value_: ZPInputParam? = this.value_,
    scope: ZPScope = this.scope,
    unknownFields: ByteString = this.unknownFields
  ): VariableAssignment = VariableAssignment(variableName, value_, scope, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VariableAssignment> = VariableAssignmentAdapter()

    private const val serialVersionUID: Long = 0L
  }
}

private class VariableAssignmentAdapter : ProtoAdapter<VariableAssignment>(
  FieldEncoding.LENGTH_DELIMITED, 
  VariableAssignment::class, 
  "type.googleapis.com/VariableAssignment",
  Syntax.PROTO_3,
  null,
  "SystemMethods.proto"
) {
  override fun encodedSize(value: VariableAssignment): Int {
    var size = value.unknownFields.size
    // These conditions must match encode exactly, because the size is what a length prefix around
    // this message is built from. A name of "" or a scope of Method adds 0 bytes, and a null
    // value_ adds nothing either.
    if (value.variableName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.variableName)
    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.value_)
    if (value.scope != ZPScope.Method) size += ZPScope.ADAPTER.encodedSizeWithTag(3, value.scope)
    return size
  }

  override fun encode(writer: ProtoWriter, value: VariableAssignment) {
    if (value.variableName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variableName)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    if (value.scope != ZPScope.Method) ZPScope.ADAPTER.encodeWithTag(writer, 3, value.scope)
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: VariableAssignment) {
    // The reverse writer fills its buffer from the end, so fields go in descending tag order with
    // unknownFields first. The finished bytes then read name, value, scope and then unknown
    // fields, the same as the forward encoder.
    writer.writeBytes(value.unknownFields)
    if (value.scope != ZPScope.Method) ZPScope.ADAPTER.encodeWithTag(writer, 3, value.scope)
    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.value_)
    if (value.variableName != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.variableName)
  }

  override fun decode(reader: ProtoReader): VariableAssignment {
    var variableName: String = ""
    var value_: ZPInputParam? = null
    var scope: ZPScope = ZPScope.Method
    // Each tag overwrites its variable, so when a tag repeats the last occurrence wins. Tags that
    // never appear leave the proto3 defaults set above.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> variableName = ProtoAdapter.STRING.decode(reader)
        2 -> value_ = ZPInputParam.ADAPTER.decode(reader)
        3 -> try {
          scope = ZPScope.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return VariableAssignment(
      variableName = variableName,
      value_ = value_,
      scope = scope,
      unknownFields = unknownFields
    )
  }

  /**
   * Only value_ is redacted, recursively through its own adapter, while variableName and scope are
   * kept and unknownFields is dropped.
   */
  override fun redact(`value`: VariableAssignment): VariableAssignment = value.copy(
    value_ = value.value_?.let(ZPInputParam.ADAPTER::redact),
    unknownFields = ByteString.EMPTY
  )
}
