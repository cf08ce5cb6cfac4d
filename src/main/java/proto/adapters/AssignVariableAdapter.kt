package proto.adapters

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.zoho.desk.platform.proto.systemMethod.AssignVariable
import com.zoho.desk.platform.proto.systemMethod.VariableAssignment
import kotlin.reflect.KClass
import okio.ByteString
import com.squareup.wire.internal.redactElements

/**
 * Protobuf adapter for [AssignVariable] messages.
 *
 * @see AssignVariable
 */
class AssignVariableAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  typeUrl: String?,
  syntax: Syntax,
  identity: AssignVariable?,
  sourceFile: String?
) : ProtoAdapter<AssignVariable>(
  encoding, 
  type, 
  typeUrl, 
  syntax, 
  identity, 
  sourceFile
){
  /**
   * Deserializes an AssignVariable from a [ProtoReader].
   *
   * @return The decoded [AssignVariable].
   */
  override fun decode(reader: ProtoReader): AssignVariable {
    // Collects one VariableAssignment per tag-1 record, in wire order. It stays empty when none
    // arrive.
    val assignment = mutableListOf<VariableAssignment>()
    val token = reader.beginMessage()
    while (true) {
      // -1 marks the end of this message. Every other unrecognised tag is kept as an unknown
      // field.
      val tag = reader.nextTag()
      when (tag) {
        1 -> assignment.add((VariableAssignment.ADAPTER.decode(reader)))
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return AssignVariable(
      assignments = assignment,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Serializes an AssignVariable to a [ProtoWriter].
   *
   * @param writer The [ProtoWriter] to write to.
   * @param value The [AssignVariable] to serialize.
   */
  override fun encode(writer: ProtoWriter, value: AssignVariable) {
    // An empty assignments list writes no bytes for tag 1.
    VariableAssignment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assignments)
    // Unknown fields go after the known field, so they survive a decode and re-encode.
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Calculates the serialized size of an AssignVariable.
   *
   * @param value The [AssignVariable] instance.
   * @return The size in bytes of the serialized [value].
   */
  override fun encodedSize(value: AssignVariable): Int {
    var size = value.unknownFields.size
    // Must count exactly what encode writes. An empty list with no unknown fields gives a size of
    // 0.
    size += VariableAssignment.ADAPTER.asRepeated().encodedSizeWithTag(1, value.assignments)
    return size
  }

  /**
   * Creates a redacted copy of an AssignVariable.
   *
   * @param value The [AssignVariable] to redact.
   * @return A redacted [AssignVariable].
   */
  override fun redact(value: AssignVariable): AssignVariable = value.copy(
    assignments = value.assignments.redactElements(VariableAssignment.ADAPTER),
    unknownFields = ByteString.EMPTY
  )

  /**
   * Serializes an AssignVariable to a [ReverseProtoWriter].
   *
   * @param writer The [ReverseProtoWriter] to write to.
   * @param value The [AssignVariable] to serialize.
   */
  override fun encode(writer: ReverseProtoWriter, value: AssignVariable) {
    // The reverse writer emits back to front. Writing unknown fields first places them after the
    // assignments in the final bytes, as the forward encoder does.
    writer.writeBytes(value.unknownFields)
    VariableAssignment.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.assignments)
  }
}
