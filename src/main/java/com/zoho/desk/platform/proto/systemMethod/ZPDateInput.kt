/*
 * Defines the date input message that the week requests carry, together with its wire codec. A
 * date is given either as a millis parameter or as a FormattedDate of date-time, format and locale
 * parameters, with an optional timezone beside either. The oneof rule is enforced in the
 * constructor, so every path that builds a value, whether direct construction, copy or decode,
 * rejects one carrying both forms. Each message's companion ADAPTER sizes, writes, reads and
 * redacts it, handing nested parameters to ZPInputParam.ADAPTER, and WeekDay supplies the numeric
 * codes and adapter the week requests use.
 */
package com.zoho.desk.platform.proto.systemMethod

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import com.squareup.wire.internal.countNonNull

/**
 * Every field is nullable and absent by default; millis and formattedDate are the two members of
 * the dateInput oneof, while timezone stands outside it and may accompany either or neither.
 */
class ZPDateInput(
  @field:WireField(
    tag = 1,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    oneofName = "dateInput",
    schemaIndex = 0
  )
  val millis: ZPInputParam? = null,

  @field:WireField(
    tag = 2,
    adapter = "com.zoho.desk.platform.proto.systemMethod.ZPDateInput${'$'}FormattedDate#ADAPTER",
    oneofName = "dateInput",
    schemaIndex = 1
  )
  val formattedDate: FormattedDate? = null,

  @field:WireField(
    tag = 3,
    adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
    schemaIndex = 2
  )
  val timezone: ZPInputParam? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPDateInput, Nothing>(ADAPTER, unknownFields) {
  /**
   * Runs on each construction, so a value with both millis and formattedDate set throws
   * IllegalArgumentException; zero or one non-null member passes.
   */
  init {
    // millis and formattedDate belong to the same oneof
    require(countNonNull(millis, formattedDate) <= 1) {
      "At most one of millis, formattedDate may be non-null"
    }
  }

  /**
   * Always throws AssertionError; build values with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Goes through the constructor, so the oneof check applies again: calling copy(formattedDate =
   * f) on a value whose millis is set throws unless millis = null is passed as well.
   */
  public fun copy(
    millis: ZPInputParam? = this.millis,
    formattedDate: FormattedDate? = this.formattedDate,
    timezone: ZPInputParam? = this.timezone,
    unknownFields: ByteString = this.unknownFields
  ): ZPDateInput = ZPDateInput(millis, formattedDate, timezone, unknownFields)

  /**
   * Compares the retained unknown bytes as well as every field, so two values that differ only in
   * unknown fields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ZPDateInput) return false
    if (unknownFields != other.unknownFields) return false
    if (millis != other.millis) return false
    if (formattedDate != other.formattedDate) return false
    if (timezone != other.timezone) return false
    return true
  }

  /**
   * Caches the result in the base Message hashCode slot, where 0 means not yet computed. Each
   * field folds in as result * 37 plus its hash, or plus 0 when null, and a total that happens to
   * be 0 is recomputed on the next call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (millis?.hashCode() ?: 0)
      result = result * 37 + (formattedDate?.hashCode() ?: 0)
      result = result * 37 + (timezone?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a value holding just a timezone prints as
   * ZPDateInput{timezone=...} and an empty one as ZPDateInput{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (millis != null) result += """millis=${millis!!}"""
    if (formattedDate != null) result += "formattedDate=$formattedDate"
    if (timezone != null) result += """timezone=${timezone!!}"""
    return result.joinToString(prefix = "ZPDateInput{", separator = ", ", postfix = "}")
  }

  /**
   * Carries three independent nullable parameters with no oneof check, so any combination,
   * including all absent, constructs without error.
   */
  public class FormattedDate(
    @field:WireField(
      tag = 1,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
    )
    val dateTime: ZPInputParam? = null,

    @field:WireField(
      tag = 2,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 1
    )
    val format: ZPInputParam? = null,

    @field:WireField(
      tag = 3,
      adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
      schemaIndex = 2
    )
    val locale: ZPInputParam? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FormattedDate, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available for this message")
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public fun copy(
      dateTime: ZPInputParam? = this.dateTime,
      format: ZPInputParam? = this.format,
      locale: ZPInputParam? = this.locale,
      unknownFields: ByteString = this.unknownFields
    ): FormattedDate = FormattedDate(dateTime, format, locale, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FormattedDate) return false
      if (unknownFields != other.unknownFields) return false
      if (dateTime != other.dateTime) return false
      if (format != other.format) return false
      if (locale != other.locale) return false
      return true
    }

    /**
     * Uses the same cached, 37-multiplier scheme as the outer hashCode.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dateTime?.hashCode() ?: 0)
        result = result * 37 + (format?.hashCode() ?: 0)
        result = result * 37 + (locale?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (dateTime != null) result += """dateTime=${dateTime!!}"""
      if (format != null) result += """format=${format!!}"""
      if (locale != null) result += """locale=${locale!!}"""
      return result.joinToString(prefix = "FormattedDate{", separator = ", ", postfix = "}")
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<FormattedDate> = object :
          ProtoAdapter<FormattedDate>(
        FieldEncoding.LENGTH_DELIMITED, 
        FormattedDate::class, 
        "type.googleapis.com/ZPDateInput.FormattedDate", 
        Syntax.PROTO_3, 
        null, 
        "ZPDateInput.proto"
      ) {
        // encodedSizeWithTag counts nothing for a null value, just as encodeWithTag writes nothing
        // for one, so absent fields cost no bytes and the size matches what encode emits.
        override fun encodedSize(`value`: FormattedDate): Int {
          var size = value.unknownFields.size
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.dateTime)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.format)
          size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.locale)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: FormattedDate): Unit {
          ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.dateTime)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.format)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.locale)
          writer.writeBytes(value.unknownFields)
        }

        // Writes back to front, so locale comes before format and dateTime here, which leaves tags
        // 1, 2, 3 in ascending order in the finished buffer.
        override fun encode(writer: ReverseProtoWriter, `value`: FormattedDate): Unit {
          writer.writeBytes(value.unknownFields)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.locale)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.format)
          ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.dateTime)
        }

        // Fields not seen stay null; a repeated tag overwrites the earlier value, and tags other
        // than 1 to 3 are stored as unknown fields.
        override fun decode(reader: ProtoReader): FormattedDate {
          var dateTime: ZPInputParam? = null
          var format: ZPInputParam? = null
          var locale: ZPInputParam? = null
          val unknownFields = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> dateTime = ZPInputParam.ADAPTER.decode(reader)
              2 -> format = ZPInputParam.ADAPTER.decode(reader)
              3 -> locale = ZPInputParam.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FormattedDate(
            dateTime = dateTime,
            format = format,
            locale = locale,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
          )
        }

        // Redacts each present parameter through ZPInputParam.ADAPTER and discards unknown fields,
        // leaving absent ones null.
        override fun redact(`value`: FormattedDate): FormattedDate = value.copy(
          dateTime = value.dateTime?.let(ZPInputParam.ADAPTER::redact),
          format = value.format?.let(ZPInputParam.ADAPTER::redact),
          locale = value.locale?.let(ZPInputParam.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Proto3 enum whose wire numbers run from 0 for SUNDAY to 6 for SATURDAY; SUNDAY, as 0, is the
   * value the week request adapters leave off the wire.
   */
  public enum class WeekDay(
    override val `value`: Int
  ) : WireEnum {
    SUNDAY(0),
    MONDAY(1),
    TUESDAY(2),
    WEDNESDAY(3),
    THURSDAY(4),
    FRIDAY(5),
    SATURDAY(6);

    public companion object {
      /**
       * Decodes a varint and looks it up through fromValue. When that returns null, the adapter
       * throws EnumConstantNotFoundException carrying the number, which the week request adapters
       * catch in order to keep the raw value.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<WeekDay> = object : EnumAdapter<WeekDay>(
        WeekDay::class,
        Syntax.PROTO_3,
        SUNDAY
      ) {
        public override fun fromValue(`value`: Int): WeekDay? = WeekDay.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): WeekDay? = when (value) {
        0 -> SUNDAY
        1 -> MONDAY
        2 -> TUESDAY
        3 -> WEDNESDAY
        4 -> THURSDAY
        5 -> FRIDAY
        6 -> SATURDAY
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ZPDateInput> = object : ProtoAdapter<ZPDateInput>(
      FieldEncoding.LENGTH_DELIMITED, 
      ZPDateInput::class, 
      "type.googleapis.com/ZPDateInput", 
      Syntax.PROTO_3, 
      null, 
      "ZPDateInput.proto"
    ) {
      // Sums all three fields with no oneof branching, since the constructor already ensures that
      // at most one of millis and formattedDate is non-null, and a null one counts for nothing.
      override fun encodedSize(`value`: ZPDateInput): Int {
        var size = value.unknownFields.size
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.millis)
        size += FormattedDate.ADAPTER.encodedSizeWithTag(2, value.formattedDate)
        size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.timezone)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ZPDateInput): Unit {
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.millis)
        FormattedDate.ADAPTER.encodeWithTag(writer, 2, value.formattedDate)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.timezone)
        writer.writeBytes(value.unknownFields)
      }

      // Timezone is written first and millis last, so the buffer reads tags 1, 2, 3 from the
      // front.
      override fun encode(writer: ReverseProtoWriter, `value`: ZPDateInput): Unit {
        writer.writeBytes(value.unknownFields)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.timezone)
        FormattedDate.ADAPTER.encodeWithTag(writer, 2, value.formattedDate)
        ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.millis)
      }

      // Collects tags in whatever order they arrive; input carrying both tag 1 and tag 2 sets both
      // variables, and the constructor call at the end then throws IllegalArgumentException.
      override fun decode(reader: ProtoReader): ZPDateInput {
        var millis: ZPInputParam? = null
        var formattedDate: FormattedDate? = null
        var timezone: ZPInputParam? = null
        val unknownFields = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> millis = ZPInputParam.ADAPTER.decode(reader)
            2 -> formattedDate = FormattedDate.ADAPTER.decode(reader)
            3 -> timezone = ZPInputParam.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ZPDateInput(
          millis = millis,
          formattedDate = formattedDate,
          timezone = timezone,
          unknownFields = reader.endMessageAndGetUnknownFields(unknownFields)
        )
      }

      // Each present field is replaced by its redacted form and so stays non-null, which keeps the
      // oneof count unchanged; unknown fields are dropped.
      override fun redact(`value`: ZPDateInput): ZPDateInput = value.copy(
        millis = value.millis?.let(ZPInputParam.ADAPTER::redact),
        formattedDate = value.formattedDate?.let(FormattedDate.ADAPTER::redact),
        timezone = value.timezone?.let(ZPInputParam.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
