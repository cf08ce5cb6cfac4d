/*
 * Describes a label item as an immutable protobuf message: its text, text styling, a list of
 * annotation properties, a copy-enabling flag, an action and dropdown settings, all optional. The
 * companion ADAPTER measures, writes and reads the message field by field using each nested type's
 * own adapter. Unrecognised tags survive in unknownFields and are written back. Redaction, copy,
 * equality, hashing and toString each walk the same set of fields, so adding a field means
 * updating every one of them along with the constructor.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString
import kotlin.jvm.JvmField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

/**
 * Fields tagged OMIT_IDENTITY use proto3 rules, where an unset value is not written. The repeated
 * annotations arrive as a plain constructor parameter, and the stored property is declared in the
 * body.
 */
class ZPLabel(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val text: ZPInputParam? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextProperty#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        declaredName = "property",
        schemaIndex = 1,
    )
    val property_: ZPTextProperty? = null,
    annotationProperty: List<ZPTextAnnotationProperty> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val enableTextCopy: ZPInputParam? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPCommonAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val action: ZPCommonAction? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPDropdownProperty#ADAPTER",
        schemaIndex = 5,
    )
    val dropdownProperty: ZPDropdownProperty? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPLabel, Nothing>(ADAPTER, unknownFields) {

    /**
     * Declared in the body so that the constructor argument can be passed through immutableCopyOf
     * before it is stored. Its schemaIndex 2 keeps it in schema position between property_ and
     * enableTextCopy.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPTextAnnotationProperty#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 2,
    )
    /**
     * The field name is passed to immutableCopyOf so that any failure it reports can name the
     * field.
     */
    val annotationProperty: List<ZPTextAnnotationProperty> =
        immutableCopyOf("annotationProperty", annotationProperty)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ZPLabel> = object : ProtoAdapter<ZPLabel>(
          FieldEncoding.LENGTH_DELIMITED, 
          ZPLabel::class, 
          "type.googleapis.com/ZPLabel",
          Syntax.PROTO_3,
          null,
          "UIItem.proto"
        ) {
            // Each element of the repeated field is counted as a separate tag-3 record, and an
            // empty list adds 0. For example, two annotations whose bodies are 4 and 6 bytes add
            // (1+1+4) + (1+1+6) = 14.
            override fun encodedSize(value: ZPLabel): Int {
                var size = value.unknownFields.size
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.text)
                size += ZPTextProperty.ADAPTER.encodedSizeWithTag(2, value.property_)
                // asRepeated wraps the element adapter so one call sizes the whole list.
                size += ZPTextAnnotationProperty.ADAPTER.asRepeated().encodedSizeWithTag(3, value.annotationProperty)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(4, value.enableTextCopy)
                size += ZPCommonAction.ADAPTER.encodedSizeWithTag(5, value.action)
                size += ZPDropdownProperty.ADAPTER.encodedSizeWithTag(6, value.dropdownProperty)
                return size
            }

            // Tags are written in ascending order, and list elements keep their list order. The
            // unknown bytes always come last.
            override fun encode(writer: ProtoWriter, value: ZPLabel) {
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.text)
                ZPTextProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                ZPTextAnnotationProperty.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.annotationProperty)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.enableTextCopy)
                ZPCommonAction.ADAPTER.encodeWithTag(writer, 5, value.action)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 6, value.dropdownProperty)
                writer.writeBytes(value.unknownFields)
            }

            // Exact mirror of the forward encode, because the reverse writer prepends. Unknown
            // bytes go in first so that they end up last in the output.
            override fun encode(writer: ReverseProtoWriter, value: ZPLabel) {
                writer.writeBytes(value.unknownFields)
                ZPDropdownProperty.ADAPTER.encodeWithTag(writer, 6, value.dropdownProperty)
                ZPCommonAction.ADAPTER.encodeWithTag(writer, 5, value.action)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 4, value.enableTextCopy)
                ZPTextAnnotationProperty.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.annotationProperty)
                ZPTextProperty.ADAPTER.encodeWithTag(writer, 2, value.property_)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.text)
            }

            // Each scalar or message field keeps the last value seen for its tag. Absent fields
            // stay null and absent annotations leave an empty list.
            override fun decode(reader: ProtoReader): ZPLabel {
                var text: ZPInputParam? = null
                var property_: ZPTextProperty? = null
                // A mutable accumulator is used here because tag 3 may occur any number of times
                // and in any position among the other tags.
                val annotationProperty = mutableListOf<ZPTextAnnotationProperty>()
                var enableTextCopy: ZPInputParam? = null
                var action: ZPCommonAction? = null
                var dropdownProperty: ZPDropdownProperty? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = ZPInputParam.ADAPTER.decode(reader)
                        2 -> property_ = ZPTextProperty.ADAPTER.decode(reader)
                        // Appends in arrival order, so the decoded list order matches the order of
                        // the records on the wire.
                        3 -> annotationProperty.add(ZPTextAnnotationProperty.ADAPTER.decode(reader))
                        4 -> enableTextCopy = ZPInputParam.ADAPTER.decode(reader)
                        5 -> action = ZPCommonAction.ADAPTER.decode(reader)
                        6 -> dropdownProperty = ZPDropdownProperty.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable list is handed to the constructor, where it passes through
                // immutableCopyOf before being stored.
                return ZPLabel(
                    text = text,
                    property_ = property_,
                    annotationProperty = annotationProperty,
                    enableTextCopy = enableTextCopy,
                    action = action,
                    dropdownProperty = dropdownProperty,
                    unknownFields = unknownFields,
                )
            }

            // Each present nested message and each annotation element is replaced by its redacted
            // form, and unknown bytes are dropped.
            override fun redact(value: ZPLabel): ZPLabel = value.copy(
                text = value.text?.let { ZPInputParam.ADAPTER.redact(it) },
                property_ = value.property_?.let { ZPTextProperty.ADAPTER.redact(it) },
                annotationProperty = value.annotationProperty.redactElements(ZPTextAnnotationProperty.ADAPTER),
                enableTextCopy = value.enableTextCopy?.let { ZPInputParam.ADAPTER.redact(it) },
                action = value.action?.let { ZPCommonAction.ADAPTER.redact(it) },
                dropdownProperty = value.dropdownProperty?.let { ZPDropdownProperty.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY,
            )
        }
    }

    @Deprecated(message = "Builders are not available in this build")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Unnamed arguments keep the current values. The result is a new ZPLabel, so the annotation
     * list passes through immutableCopyOf again.
     */
    fun copy(
        text: ZPInputParam? = this.text,
        property_: ZPTextProperty? = this.property_,
        annotationProperty: List<ZPTextAnnotationProperty> = this.annotationProperty,
        enableTextCopy: ZPInputParam? = this.enableTextCopy,
        action: ZPCommonAction? = this.action,
        dropdownProperty: ZPDropdownProperty? = this.dropdownProperty,
        unknownFields: ByteString = this.unknownFields,
    ): ZPLabel = ZPLabel(text, property_, annotationProperty, enableTextCopy, action, dropdownProperty, unknownFields)

    /**
     * Annotation lists must match element by element in the same order for two labels to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPLabel) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (property_ != other.property_) return false
        if (annotationProperty != other.annotationProperty) return false
        if (enableTextCopy != other.enableTextCopy) return false
        if (action != other.action) return false
        if (dropdownProperty != other.dropdownProperty) return false
        return true
    }

    /**
     * Same caching scheme as the other messages, where 0 means not yet computed. Field order here
     * fixes the hash, so reordering these lines changes every hash value.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + property_.hashCode()
            result = result * 37 + annotationProperty.hashCode()
            result = result * 37 + enableTextCopy.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + dropdownProperty.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Null fields and an empty annotation list are left out. For example, a label built with no
     * arguments prints ZPLabel{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (text != null) result += """text=$text"""
        if (property_ != null) result += """property_=$property_"""
        // An empty list is treated like an unset field, so "annotationProperty=[]" never appears.
        if (annotationProperty.isNotEmpty()) result += """annotationProperty=$annotationProperty"""
        if (enableTextCopy != null) result += """enableTextCopy=$enableTextCopy"""
        if (action != null) result += """action=$action"""
        if (dropdownProperty != null) result += """dropdownProperty=$dropdownProperty"""
        return result.joinToString(prefix = "ZPLabel{", separator = ", ", postfix = "}")
    }
}
