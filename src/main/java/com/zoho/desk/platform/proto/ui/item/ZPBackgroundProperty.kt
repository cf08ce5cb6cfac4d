/*
 * Defines an immutable proto3 message that describes a background: an image taken either from a
 * URL description or from an input parameter, plus a scale type, a blur value and a visual effect.
 * Each message class is paired with a companion ProtoAdapter that computes the encoded size,
 * writes, reads and redacts it, and encodedSize must stay in step with what encode writes. The
 * nested ZPUrlImage carries the URL, a header map, a cache flag and two load actions, and the
 * outer adapter hands field 1 to ZPUrlImage's adapter. Tags that no adapter recognises are kept as
 * unknownFields and written back after the known fields.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

/**
 * imageUrl and imageRes share the oneof "Image", so a value may hold at most one of them; the
 * other three fields are independent. Instances are immutable, and copy is the way to derive
 * changed values.
 */
class ZPBackgroundProperty(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPBackgroundProperty${'$'}ZPUrlImage#ADAPTER",
        oneofName = "Image",
        schemaIndex = 0,
    )
    val imageUrl: ZPUrlImage? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        oneofName = "Image",
        schemaIndex = 1,
    )
    val imageRes: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPImageProperty${'$'}ZPImageScaleType#ADAPTER",
        schemaIndex = 2,
    )
    val imageScaleType: ZPImageProperty.ZPImageScaleType? = null,
    @Deprecated(message = "blurIntensity is deprecated")
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPBlurType#ADAPTER",
        schemaIndex = 3,
    )
    val blurIntensity: ZPBlurType? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPVisualEffect#ADAPTER",
        schemaIndex = 4,
    )
    val visualEffect: ZPVisualEffect? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ZPBackgroundProperty, Nothing>(ADAPTER, unknownFields) {
    /**
     * The constructor check runs for every instance, including those built by copy and by the
     * adapter's decode, so the oneof rule holds no matter how a value is made.
     */
    init {
        // Passing both imageUrl and imageRes as non-null throws IllegalArgumentException; passing
        // both as null is allowed and means no image is set.
        require(countNonNull(imageUrl, imageRes) <= 1) {
            "At most one of imageUrl, imageRes may be non-null"
        }
    }

    /**
     * Builds a new instance through the constructor, so setting the second oneof member without
     * clearing the first (for example copy(imageRes = x) on a value that has an imageUrl) fails
     * the init check.
     */
    fun copy(
        imageUrl: ZPUrlImage? = this.imageUrl,
        imageRes: ZPInputParam? = this.imageRes,
        imageScaleType: ZPImageProperty.ZPImageScaleType? = this.imageScaleType,
        blurIntensity: ZPBlurType? = this.blurIntensity,
        visualEffect: ZPVisualEffect? = this.visualEffect,
        unknownFields: ByteString = this.unknownFields,
    ): ZPBackgroundProperty = ZPBackgroundProperty(imageUrl, imageRes, imageScaleType,
        blurIntensity, visualEffect, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPBackgroundProperty) return false
        // unknownFields takes part in equality, so two values with the same known fields but
        // different unrecognised bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (imageUrl != other.imageUrl) return false
        if (imageRes != other.imageRes) return false
        if (imageScaleType != other.imageScaleType) return false
        if (blurIntensity != other.blurIntensity) return false
        if (visualEffect != other.visualEffect) return false
        return true
    }

    override fun hashCode(): Int {
        // The hashCode field from Message caches the result, with 0 meaning it has not been
        // computed yet; if the real hash happens to be 0, it is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null fields call Kotlin's nullable hashCode, which gives 0, so an unset field adds
            // nothing beyond the multiplication by 37.
            result = result * 37 + imageUrl.hashCode()
            result = result * 37 + imageRes.hashCode()
            result = result * 37 + imageScaleType.hashCode()
            result = result * 37 + blurIntensity.hashCode()
            result = result * 37 + visualEffect.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists only the non-null fields, so a value with only imageScaleType set prints as
     * "ZPBackgroundProperty{imageScaleType=...}", and an empty value prints as
     * "ZPBackgroundProperty{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (imageUrl != null) result += """imageUrl=$imageUrl"""
        if (imageRes != null) result += """imageRes=$imageRes"""
        if (imageScaleType != null) result += """imageScaleType=$imageScaleType"""
        if (blurIntensity != null) result += """blurIntensity=$blurIntensity"""
        if (visualEffect != null) result += """visualEffect=$visualEffect"""
        return result.joinToString(prefix = "ZPBackgroundProperty{", separator = ", ", postfix = "}")
    }

    /**
     * Hidden from Kotlin callers and always throws AssertionError; use copy to change a value
     * instead.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Nested message describing an image to be loaded from a URL, with request headers, a cache
     * flag and actions for load success and failure. Every field is optional and defaults to null
     * or an empty map.
     */
    class ZPUrlImage(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val url: ZPInputParam? = null,
        headers: Map<String, ZPInputParam> = emptyMap(),
        @field:WireField(
            tag = 3,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
        )
        val isImageCacheEnabled: ZPInputParam? = null,
        @field:WireField(
            tag = 4,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3,
        )
        val onImageLoadSuccess: ZPAction? = null,
        @field:WireField(
            tag = 5,
            adapter = "com.zoho.desk.platform.proto.ui.item.ZPAction#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 4,
        )
        val onImageLoadFailure: ZPAction? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<ZPUrlImage, Nothing>(ADAPTER, unknownFields) {
        // Declared in the class body rather than in the constructor so that the incoming map can
        // be copied before it is stored.
        @field:WireField(
            tag = 2,
            keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            schemaIndex = 1,
        )
        // immutableCopyOf stores a read-only copy, so later changes to the caller's map do not
        // show up in this message.
        val headers: Map<String, ZPInputParam> = immutableCopyOf("headers", headers)

        // Passing this.headers back through the constructor copies the map again, which keeps it
        // read-only after copy.
        fun copy(
            url: ZPInputParam? = this.url,
            headers: Map<String, ZPInputParam> = this.headers,
            isImageCacheEnabled: ZPInputParam? = this.isImageCacheEnabled,
            onImageLoadSuccess: ZPAction? = this.onImageLoadSuccess,
            onImageLoadFailure: ZPAction? = this.onImageLoadFailure,
            unknownFields: ByteString = this.unknownFields,
        ): ZPUrlImage = ZPUrlImage(url, headers, isImageCacheEnabled, onImageLoadSuccess,
            onImageLoadFailure, unknownFields)

        // The header maps are compared by content, so their entry order does not affect equality.
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPUrlImage) return false
            if (unknownFields != other.unknownFields) return false
            if (url != other.url) return false
            if (headers != other.headers) return false
            if (isImageCacheEnabled != other.isImageCacheEnabled) return false
            if (onImageLoadSuccess != other.onImageLoadSuccess) return false
            if (onImageLoadFailure != other.onImageLoadFailure) return false
            return true
        }

        // Uses the same caching scheme as the outer hashCode, with 0 treated as "not yet
        // computed".
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + url.hashCode()
                result = result * 37 + headers.hashCode()
                result = result * 37 + isImageCacheEnabled.hashCode()
                result = result * 37 + onImageLoadSuccess.hashCode()
                result = result * 37 + onImageLoadFailure.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (url != null) result += """url=$url"""
            // An empty header map is left out of the text, just as null fields are.
            if (headers.isNotEmpty()) result += """headers=$headers"""
            if (isImageCacheEnabled != null) result += """isImageCacheEnabled=$isImageCacheEnabled"""
            if (onImageLoadSuccess != null) result += """onImageLoadSuccess=$onImageLoadSuccess"""
            if (onImageLoadFailure != null) result += """onImageLoadFailure=$onImageLoadFailure"""
            return result.joinToString(prefix = "ZPUrlImage{", separator = ", ", postfix = "}")
        }

        @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        companion object {
            // Message is Serializable, and this fixes the serial form's version identifier.
            private const val serialVersionUID: Long = 0L

            // Singleton adapter that other messages use for this type, including the outer adapter
            // for field 1.
            @JvmField
            val ADAPTER: ProtoAdapter<ZPUrlImage> = object : ProtoAdapter<ZPUrlImage>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPUrlImage::class,
                "type.googleapis.com/ZPBackgroundProperty.ZPUrlImage",
                PROTO_3,
                null,
                "UIItem.proto"
            ) {
                // The map adapter is built once, on first use. Each header entry is encoded as its
                // own tag-2 record with a string key and a ZPInputParam value.
                private val headersAdapter: ProtoAdapter<Map<String, ZPInputParam>> by lazy {
                    newMapAdapter(STRING, ZPInputParam.ADAPTER)
                }

                // Must add up to exactly what encode writes. Null fields are skipped, and an empty
                // header map adds no bytes.
                override fun encodedSize(`value`: ZPUrlImage): Int {
                    var size = value.unknownFields.size
                    if (value.url != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.url)
                    size += headersAdapter.encodedSizeWithTag(2, value.headers)
                    if (value.isImageCacheEnabled != null) size += ZPInputParam.ADAPTER.encodedSizeWithTag(3, value.isImageCacheEnabled)
                    if (value.onImageLoadSuccess != null) size += ZPAction.ADAPTER.encodedSizeWithTag(4, value.onImageLoadSuccess)
                    if (value.onImageLoadFailure != null) size += ZPAction.ADAPTER.encodedSizeWithTag(5, value.onImageLoadFailure)
                    return size
                }

                // Writes the fields in ascending tag order and then appends the saved unknown
                // bytes unchanged.
                override fun encode(writer: ProtoWriter, `value`: ZPUrlImage) {
                    if (value.url != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
                    headersAdapter.encodeWithTag(writer, 2, value.headers)
                    if (value.isImageCacheEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.isImageCacheEnabled)
                    if (value.onImageLoadSuccess != null) ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onImageLoadSuccess)
                    if (value.onImageLoadFailure != null) ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onImageLoadFailure)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the fields are written in
                // reverse. That makes the final bytes come out in the same order as the forward
                // encode, with unknownFields last.
                override fun encode(writer: ReverseProtoWriter, `value`: ZPUrlImage) {
                    writer.writeBytes(value.unknownFields)
                    if (value.onImageLoadFailure != null) ZPAction.ADAPTER.encodeWithTag(writer, 5, value.onImageLoadFailure)
                    if (value.onImageLoadSuccess != null) ZPAction.ADAPTER.encodeWithTag(writer, 4, value.onImageLoadSuccess)
                    if (value.isImageCacheEnabled != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 3, value.isImageCacheEnabled)
                    headersAdapter.encodeWithTag(writer, 2, value.headers)
                    if (value.url != null) ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.url)
                }

                override fun decode(reader: ProtoReader): ZPUrlImage {
                    var url: ZPInputParam? = null
                    // Header entries are gathered into a mutable map here; the constructor later
                    // stores a read-only copy.
                    val headers = mutableMapOf<String, ZPInputParam>()
                    var isImageCacheEnabled: ZPInputParam? = null
                    var onImageLoadSuccess: ZPAction? = null
                    var onImageLoadFailure: ZPAction? = null
                    // forEachTag reads fields until the message ends and returns the bytes of all
                    // unrecognised tags, which become unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If a tag appears more than once, the last value read wins, because
                            // each case simply assigns the field.
                            1 -> url = ZPInputParam.ADAPTER.decode(reader)
                            // Each tag-2 record holds one entry, so the entries are merged; a key
                            // that is repeated keeps the value read last.
                            2 -> headers.putAll(headersAdapter.decode(reader))
                            3 -> isImageCacheEnabled = ZPInputParam.ADAPTER.decode(reader)
                            4 -> onImageLoadSuccess = ZPAction.ADAPTER.decode(reader)
                            5 -> onImageLoadFailure = ZPAction.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPUrlImage(url, headers, isImageCacheEnabled, onImageLoadSuccess, onImageLoadFailure, unknownFields)
                }

                // Redacts nested messages and the header values and clears unknownFields; null
                // fields stay null.
                override fun redact(`value`: ZPUrlImage): ZPUrlImage = value.copy(
                    url = value.url?.let(ZPInputParam.ADAPTER::redact),
                    headers = value.headers.redactElements(ZPInputParam.ADAPTER),
                    isImageCacheEnabled = value.isImageCacheEnabled?.let(ZPInputParam.ADAPTER::redact),
                    onImageLoadSuccess = value.onImageLoadSuccess?.let(ZPAction.ADAPTER::redact),
                    onImageLoadFailure = value.onImageLoadFailure?.let(ZPAction.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }

    /**
     * Shared adapter for the outer message, named by its type URL and tied to the proto3 syntax of
     * UIItem.proto.
     */
    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ZPBackgroundProperty> = object :
                ProtoAdapter<ZPBackgroundProperty>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPBackgroundProperty::class,
                "type.googleapis.com/ZPBackgroundProperty",
                PROTO_3,
                null,
                "UIItem.proto"
            ) {
            // Null fields are passed straight to encodedSizeWithTag, which gives 0 for a null
            // value, so no null checks are needed here.
            override fun encodedSize(`value`: ZPBackgroundProperty): Int {
                var size = value.unknownFields.size
                size += ZPUrlImage.ADAPTER.encodedSizeWithTag(1, value.imageUrl)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.imageRes)
                size += ZPImageProperty.ZPImageScaleType.ADAPTER.encodedSizeWithTag(3,
                    value.imageScaleType)
                size += ZPBlurType.ADAPTER.encodedSizeWithTag(4, value.blurIntensity)
                size += ZPVisualEffect.ADAPTER.encodedSizeWithTag(5, value.visualEffect)
                return size
            }

            // Writes tags 3 to 5 before the oneof tags 1 and 2. Protobuf readers accept fields in
            // any order, and decode here matches on tag, not on position.
            override fun encode(writer: ProtoWriter, `value`: ZPBackgroundProperty) {
                ZPImageProperty.ZPImageScaleType.ADAPTER.encodeWithTag(writer, 3,
                    value.imageScaleType)
                ZPBlurType.ADAPTER.encodeWithTag(writer, 4, value.blurIntensity)
                ZPVisualEffect.ADAPTER.encodeWithTag(writer, 5, value.visualEffect)
                ZPUrlImage.ADAPTER.encodeWithTag(writer, 1, value.imageUrl)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.imageRes)
                // Unknown bytes go last, after all the known fields.
                writer.writeBytes(value.unknownFields)
            }

            // Writes in the exact reverse of the forward encode, so both writers produce the same
            // byte order.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPBackgroundProperty) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.imageRes)
                ZPUrlImage.ADAPTER.encodeWithTag(writer, 1, value.imageUrl)
                ZPVisualEffect.ADAPTER.encodeWithTag(writer, 5, value.visualEffect)
                ZPBlurType.ADAPTER.encodeWithTag(writer, 4, value.blurIntensity)
                ZPImageProperty.ZPImageScaleType.ADAPTER.encodeWithTag(writer, 3,
                    value.imageScaleType)
            }

            // Rebuilds a value through the constructor, so a stream that carries both tag 1 and
            // tag 2 fails the oneof check with IllegalArgumentException.
            override fun decode(reader: ProtoReader): ZPBackgroundProperty {
                var imageUrl: ZPUrlImage? = null
                var imageRes: ZPInputParam? = null
                var imageScaleType: ZPImageProperty.ZPImageScaleType? = null
                var blurIntensity: ZPBlurType? = null
                var visualEffect: ZPVisualEffect? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> imageUrl = ZPUrlImage.ADAPTER.decode(reader)
                        2 -> imageRes = ZPInputParam.ADAPTER.decode(reader)
                        // An enum number that this build does not know is not dropped. It is saved
                        // as a varint unknown field, so re-encoding the value keeps it.
                        3 -> try {
                                imageScaleType = ZPImageProperty.ZPImageScaleType.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                // e.value is the enum number that could not be matched, and it is
                                // stored under the same tag so that it is written back under tag 3
                                // or 4.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, (e.value).toLong())
                            }
                        4 -> try {
                                blurIntensity = ZPBlurType.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, (e.value).toLong())
                            }
                        // Field 5 has no enum fallback like tags 3 and 4, so any exception from
                        // its adapter is passed on to the caller.
                        5 -> visualEffect = ZPVisualEffect.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ZPBackgroundProperty(imageUrl, imageRes, imageScaleType, blurIntensity,
                    visualEffect, unknownFields)
            }

            // Only the message-typed fields are redacted. imageScaleType and blurIntensity are
            // kept as they are, and unknownFields is cleared.
            override fun redact(`value`: ZPBackgroundProperty): ZPBackgroundProperty =
                    value.copy(
                imageUrl = value.imageUrl?.let(ZPUrlImage.ADAPTER::redact),
                imageRes = value.imageRes?.let(ZPInputParam.ADAPTER::redact),
                visualEffect = value.visualEffect?.let(ZPVisualEffect.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
