/*
 * Defines a protobuf message for a logger action whose payload is one of two alternatives: an
 * input parameter under tag 1, or an empty nested ExportLogs message under tag 2. Instances are
 * immutable. The companion ADAPTER sizes, writes, reads and redacts them, handing each present
 * field to that field's own adapter. Unrecognised wire bytes are carried in unknownFields, so they
 * survive a decode followed by a re-encode. The init check rejects an instance with both
 * alternatives set, including one decoded from bytes that carry both tags.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString
import com.squareup.wire.internal.countNonNull

public class LoggerAction(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    oneofName = "actionType",
    schemaIndex = 0,
  )
  public val enableLogs: ZPInputParam? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.businessLogic.LoggerAction${'$'}ExportLogs#ADAPTER",
    oneofName = "actionType",
    schemaIndex = 1,
  )
  public val exportLogs: LoggerAction.ExportLogs? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LoggerAction, Nothing>(ADAPTER, unknownFields) {
  /**
   * Runs on every construction path, so copy and decode are also subject to it; with both fields
   * set, require throws IllegalArgumentException.
   */
  init {
    // enableLogs and exportLogs belong to the same oneof
    require(countNonNull(enableLogs, exportLogs) <= 1) {
      "At most one of enableLogs, exportLogs may be non-null"
    }
  }

  /**
   * Builds a new instance, so switching alternatives needs the old one cleared: copy(exportLogs =
   * ExportLogs()) on an instance holding enableLogs fails the init check.
   */
  public fun copy(
    enableLogs: ZPInputParam? = this.enableLogs,
    exportLogs: LoggerAction.ExportLogs? = this.exportLogs,
    unknownFields: ByteString = this.unknownFields,
  ): LoggerAction = LoggerAction(enableLogs, exportLogs, unknownFields)

  /**
   * Unknown bytes are compared as well as the fields, so two messages with equal fields but
   * different unrecognised bytes are unequal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LoggerAction) return false
    if (unknownFields != other.unknownFields) return false
    if (enableLogs != other.enableLogs) return false
    if (exportLogs != other.exportLogs) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode acts as a cache where 0 means not yet computed; a hash that happens to
    // compute to 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0, so with both fields null the result is the unknown-bytes hash
      // multiplied by 37 and then by 37 again, that is by 1369.
      result = result * 37 + enableLogs.hashCode()
      result = result * 37 + exportLogs.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, so an instance with neither field set prints as
    // LoggerAction{}.
    val result = mutableListOf<String>()
    if (enableLogs != null) result += """enableLogs=$enableLogs"""
    if (exportLogs != null) result += """exportLogs=$exportLogs"""
    return result.joinToString(prefix = "LoggerAction{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public class ExportLogs(
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ExportLogs, Nothing>(ADAPTER, unknownFields) {
    public fun copy(unknownFields: ByteString = this.unknownFields): ExportLogs =
        ExportLogs(unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ExportLogs) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    // Not cached, unlike the outer class; with no declared fields, the hash depends on the unknown
    // bytes alone.
    public override fun hashCode(): Int = unknownFields.hashCode()

    public override fun toString(): String =
        "ExportLogs{}"

    @Deprecated(message = "Builders are only available in a javaInterop build")
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ExportLogs> = object :
          ProtoAdapter<ExportLogs>(
        FieldEncoding.LENGTH_DELIMITED, 
        ExportLogs::class, 
        "type.googleapis.com/LoggerAction.ExportLogs", 
        PROTO_3, 
        null, 
        "BusinessLogic.proto"
      ) {
        // With no declared fields, the size is just the length of the retained unknown bytes,
        // which is 0 for a freshly built instance.
        public override fun encodedSize(`value`: ExportLogs): Int {
          var size = value.unknownFields.size
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: ExportLogs): Unit {
          writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, `value`: ExportLogs): Unit {
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): ExportLogs {
          // Every tag is unknown to this message, so each one is read and kept as raw bytes.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return ExportLogs(
            unknownFields = unknownFields
          )
        }

        // Dropping the unknown bytes leaves nothing, so the redacted copy encodes to zero bytes.
        public override fun redact(`value`: ExportLogs): ExportLogs = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LoggerAction> = object : ProtoAdapter<LoggerAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      LoggerAction::class, 
      "type.googleapis.com/LoggerAction", 
      PROTO_3, 
      null, 
      "BusinessLogic.proto"
    ) {
      public override fun encodedSize(`value`: LoggerAction): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null value, so the absent alternative adds nothing;
        // this sum has to match what encode writes.
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.enableLogs)
        size += ExportLogs.ADAPTER.encodedSizeWithTag(2, value.exportLogs)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LoggerAction): Unit {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.enableLogs)
        ExportLogs.ADAPTER.encodeWithTag(writer, 2, value.exportLogs)
        // Unknown bytes are written after the known fields, so re-encoding a decoded message moves
        // them to the end, wherever they sat in the input.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LoggerAction): Unit {
        // The reverse writer fills its buffer from the end, so steps run opposite to the forward
        // encode and the finished bytes come out the same.
        writer.writeBytes(value.unknownFields)
        ExportLogs.ADAPTER.encodeWithTag(writer, 2, value.exportLogs)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.enableLogs)
      }

      public override fun decode(reader: ProtoReader): LoggerAction {
        var enableLogs: ZPInputParam? = null
        var exportLogs: ExportLogs? = null
        // forEachTag reads fields in turn and returns the bytes of those passed to
        // readUnknownField; if a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> enableLogs = ZPInputParam.ADAPTER.decode(reader)
            2 -> exportLogs = ExportLogs.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // If both tag 1 and tag 2 were present in the input, this constructor call throws from the
        // oneof check.
        return LoggerAction(
          enableLogs = enableLogs,
          exportLogs = exportLogs,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, and unknown bytes are dropped,
      // since they may hold data this schema cannot inspect.
      public override fun redact(`value`: LoggerAction): LoggerAction = value.copy(
        enableLogs = value.enableLogs?.let(ZPInputParam.ADAPTER::redact),
        exportLogs = value.exportLogs?.let(ExportLogs.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
