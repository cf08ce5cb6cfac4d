/*
 * Describes a media player item as a protocol buffer message. It holds one media source, taken
 * from either an authorised url or an input parameter, plus a media type, a video scale type, an
 * optional controller item and an action. The ADAPTER in the companion sizes instances, writes
 * them with a forward or a reverse writer, and reads them back field by field, keeping tags it
 * does not know as unknown fields. Instances are immutable, and copy builds a new one, so the
 * constructor's source check runs on every construction, including decode and redact. The two
 * nested enums carry their own adapters that map wire integers to constants.
 */
package com.zoho.desk.platform.proto.ui.item

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.zoho.desk.platform.proto.type.ZPInputParam
import okio.ByteString

class ZPMediaPlayer(
    @field:WireField(
        tag = 1,
        oneofName = "ZPMediaSource",
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPAuthorisedUrl#ADAPTER",
        schemaIndex = 0,
    )
    val url: ZPAuthorisedUrl? = null,
    @field:WireField(
        tag = 2,
        oneofName = "ZPMediaSource",
        adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
        schemaIndex = 1,
    )
    val source: ZPInputParam? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer${'$'}MediaType#ADAPTER",
        schemaIndex = 2,
    )
    val mediaType: MediaType? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val controllerUI: ZPItem? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer${'$'}VideoScaleType#ADAPTER",
        schemaIndex = 4,
    )
    val videoScaleType: VideoScaleType? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.zoho.desk.platform.proto.ui.item.ZPMediaPlayerAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val action: ZPMediaPlayerAction? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPMediaPlayer, Nothing>(ADAPTER, unknownFields) {
    /**
     * This check runs on every construction path, so copy(url = x) on an instance whose source is
     * already set throws IllegalArgumentException instead of replacing source.
     */
    init {
        // url and source belong to the ZPMediaSource oneof
        require(countNonNull(url, source) <= 1) { "At most one of url, source may be non-null" }
    }

    /**
     * Always throws, so new values must come from the constructor or from copy.
     */
    @Deprecated(message = "Builders are not supported")
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMediaPlayer) return false
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different preserved unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (url != other.url) return false
        if (source != other.source) return false
        if (mediaType != other.mediaType) return false
        if (controllerUI != other.controllerUI) return false
        if (videoScaleType != other.videoScaleType) return false
        if (action != other.action) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed. A hash that happens
        // to be 0 is recomputed on each call, which gives the same answer because the message is
        // immutable.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result * 37 + fieldHash, with 0 for null; for example, a
            // running value of 5 and a null url give 185.
            result = result * 37 + (url?.hashCode() ?: 0)
            result = result * 37 + (source?.hashCode() ?: 0)
            result = result * 37 + (mediaType?.hashCode() ?: 0)
            result = result * 37 + (controllerUI?.hashCode() ?: 0)
            result = result * 37 + (videoScaleType?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Null fields are left out, so an instance with only mediaType = video prints as
        // ZPMediaPlayer{mediaType=video} and an empty one prints as ZPMediaPlayer{}.
        if (url != null) result += "url=$url"
        if (source != null) result += """source=$source"""
        if (mediaType != null) result += "mediaType=$mediaType"
        if (controllerUI != null) result += "controllerUI=$controllerUI"
        if (videoScaleType != null) result += "videoScaleType=$videoScaleType"
        if (action != null) result += "action=$action"
        return result.joinToString(prefix = "ZPMediaPlayer{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults reuse this instance's values, including unknownFields. Passing a url while source
     * is set trips the init check.
     */
    fun copy(
        url: ZPAuthorisedUrl? = this.url,
        source: ZPInputParam? = this.source,
        mediaType: MediaType? = this.mediaType,
        controllerUI: ZPItem? = this.controllerUI,
        videoScaleType: VideoScaleType? = this.videoScaleType,
        action: ZPMediaPlayerAction? = this.action,
        unknownFields: ByteString = this.unknownFields
    ): ZPMediaPlayer = ZPMediaPlayer(url, source, mediaType, controllerUI, videoScaleType, action, unknownFields)

    /**
     * Integer values are the wire numbers, and fit (0) is the identity value given to the adapter.
     */
    enum class VideoScaleType(override val value: Int) : WireEnum {
        fit(0),
        fillHeight(1),
        fillWidth(2),
        fill(3),
        crop(4),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<VideoScaleType> = object : EnumAdapter<VideoScaleType>(
                VideoScaleType::class,
                Syntax.PROTO_3,
                fit
            ) {
                // Delegates to the companion lookup. A null result makes the EnumAdapter throw
                // EnumConstantNotFoundException, which decode turns into an unknown field.
                override fun fromValue(`value`: Int): VideoScaleType? = VideoScaleType.fromValue(value)
            }

            /**
             * Maps a wire number to its constant; for example, 2 gives fillWidth and 7 gives null.
             */
            @JvmStatic
            fun fromValue(`value`: Int): VideoScaleType? = when (value) {
                0 -> fit
                1 -> fillHeight
                2 -> fillWidth
                3 -> fill
                4 -> crop
                else -> null
            }
        }
    }

    /**
     * audio (0) is the identity value, but because the mediaType field is nullable, an explicit
     * audio is still written whenever it is non-null.
     */
    enum class MediaType(override val value: Int) : WireEnum {
        audio(0),
        video(1),
        ;

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<MediaType> = object : EnumAdapter<MediaType>(
                MediaType::class,
                Syntax.PROTO_3,
                audio
            ) {
                override fun fromValue(`value`: Int): MediaType? = MediaType.fromValue(value)
            }

            /**
             * Uses the same lookup scheme as VideoScaleType: 0 gives audio, 1 gives video, and any
             * other number gives null.
             */
            @JvmStatic
            fun fromValue(`value`: Int): MediaType? = when (value) {
                0 -> audio
                1 -> video
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Encodes the message as length-delimited when it is nested in another message.
         * encodedSize, both encode methods and decode must agree on the same tags for round-trips
         * to hold.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPMediaPlayer> = object : ProtoAdapter<ZPMediaPlayer>(
            FieldEncoding.LENGTH_DELIMITED,
            ZPMediaPlayer::class,
            "type.googleapis.com/ZPMediaPlayer",
            Syntax.PROTO_3,
            null,
            "UIItem.proto"
        ) {
            override fun encodedSize(`value`: ZPMediaPlayer): Int {
                var size = value.unknownFields.size
                // encodedSizeWithTag contributes 0 for a null value, so an absent url, source,
                // mediaType or videoScaleType adds nothing without an explicit check.
                size += ZPAuthorisedUrl.ADAPTER.encodedSizeWithTag(1, value.url)
                size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.source)
                size += MediaType.ADAPTER.encodedSizeWithTag(3, value.mediaType)
                // The two OMIT_IDENTITY fields are guarded explicitly. The total must match the
                // bytes both encode methods write, because a forward writer uses it as the length
                // prefix when this message is nested.
                if (value.controllerUI != null) size += ZPItem.ADAPTER.encodedSizeWithTag(4, value.controllerUI)
                size += VideoScaleType.ADAPTER.encodedSizeWithTag(5, value.videoScaleType)
                if (value.action != null) size += ZPMediaPlayerAction.ADAPTER.encodedSizeWithTag(6, value.action)
                return size
            }

            // Writes tags 3 to 6 in order, then the source fields 1 and 2, then the preserved
            // unknown bytes. At most one of tags 1 and 2 produces output because of the init
            // check.
            override fun encode(writer: ProtoWriter, `value`: ZPMediaPlayer) {
                MediaType.ADAPTER.encodeWithTag(writer, 3, value.mediaType)
                if (value.controllerUI != null) ZPItem.ADAPTER.encodeWithTag(writer, 4, value.controllerUI)
                VideoScaleType.ADAPTER.encodeWithTag(writer, 5, value.videoScaleType)
                if (value.action != null) ZPMediaPlayerAction.ADAPTER.encodeWithTag(writer, 6, value.action)
                ZPAuthorisedUrl.ADAPTER.encodeWithTag(writer, 1, value.url)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.source)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer builds its output from the end backwards, so these calls run in the
            // exact opposite order of the forward encode to give the same byte layout.
            override fun encode(writer: ReverseProtoWriter, `value`: ZPMediaPlayer) {
                writer.writeBytes(value.unknownFields)
                ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.source)
                ZPAuthorisedUrl.ADAPTER.encodeWithTag(writer, 1, value.url)
                if (value.action != null) ZPMediaPlayerAction.ADAPTER.encodeWithTag(writer, 6, value.action)
                VideoScaleType.ADAPTER.encodeWithTag(writer, 5, value.videoScaleType)
                if (value.controllerUI != null) ZPItem.ADAPTER.encodeWithTag(writer, 4, value.controllerUI)
                MediaType.ADAPTER.encodeWithTag(writer, 3, value.mediaType)
            }

            // Each field starts as null and keeps the last value read for its tag, so fields
            // missing from the input stay null.
            override fun decode(reader: ProtoReader): ZPMediaPlayer {
                var url: ZPAuthorisedUrl? = null
                var source: ZPInputParam? = null
                var mediaType: MediaType? = null
                var controllerUI: ZPItem? = null
                var videoScaleType: VideoScaleType? = null
                var action: ZPMediaPlayerAction? = null
                // forEachTag reads tags until the end of this message and returns the bytes
                // collected by readUnknownField and addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> url = ZPAuthorisedUrl.ADAPTER.decode(reader)
                        2 -> source = ZPInputParam.ADAPTER.decode(reader)
                        // An enum number that fromValue does not map, such as 2 for mediaType, is
                        // kept as an unknown varint under its tag instead of failing, so
                        // re-encoding carries it through.
                        3 -> try { mediaType = MediaType.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        4 -> controllerUI = ZPItem.ADAPTER.decode(reader)
                        5 -> try { videoScaleType = VideoScaleType.ADAPTER.decode(reader) } catch (e: EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        6 -> action = ZPMediaPlayerAction.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The unknown bytes gathered above travel with the new message, so either encode
                // method can write them back out.
                return ZPMediaPlayer(
                    url = url,
                    source = source,
                    mediaType = mediaType,
                    controllerUI = controllerUI,
                    videoScaleType = videoScaleType,
                    action = action,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the four message-typed fields through their own adapters and
            // drops the unknown bytes, while the two enum fields are copied unchanged. Only
            // whichever of url and source was already non-null can stay non-null, so the source
            // check still holds for the copy.
            override fun redact(`value`: ZPMediaPlayer): ZPMediaPlayer = value.copy(
                url = value.url?.let(ZPAuthorisedUrl.ADAPTER::redact),
                source = value.source?.let(ZPInputParam.ADAPTER::redact),
                controllerUI = value.controllerUI?.let(ZPItem.ADAPTER::redact),
                action = value.action?.let(ZPMediaPlayerAction.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
