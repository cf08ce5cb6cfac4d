/*
 * Models a media-player command as a protobuf message that holds at most one of five nested
 * actions: play or pause, stop, seek, fast-forward or rewind, and playback-speed change. Each
 * nested class holds a ZPInputParam player key plus its own parameter. Each class has a companion
 * ProtoAdapter that sizes, writes, reads and redacts it. The outer adapter hands each action to
 * the matching nested adapter under tags 1 to 5, and the nested adapters hand their parameters to
 * ZPInputParam.ADAPTER. Tags that aren't recognised on read are kept in unknownFields and written
 * back after the known fields; instances are immutable and change only through copy, which reruns
 * the constructor checks.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlin.jvm.JvmField
import okio.ByteString
import com.squareup.wire.internal.countNonNull

/**
 * Holds one media-player action. All five properties belong to the oneof MediaPlayerAction, so a
 * valid instance has either none of them or exactly one of them non-null. Decoding an empty byte
 * string gives the instance with all five null.
 */
class ZPMediaPlayerUIAction(
    @field:WireField(
        tag = 1,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction\$ZPPlayMedia#ADAPTER",
        oneofName = "MediaPlayerAction",
        schemaIndex = 0,
    )
    val playOrPauseMedia: ZPPlayMedia? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction\$ZPStopMedia#ADAPTER",
        oneofName = "MediaPlayerAction",
        schemaIndex = 1,
    )
    val stopMedia: ZPStopMedia? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction\$ZPSeekTo#ADAPTER",
        oneofName = "MediaPlayerAction",
        schemaIndex = 2,
    )
    val seekTo: ZPSeekTo? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction\$ZPFastForwardOrRewind#ADAPTER",
        oneofName = "MediaPlayerAction",
        schemaIndex = 3,
    )
    val fastForwardOrRewind: ZPFastForwardOrRewind? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction\$ZPMediaPlaybackSpeed#ADAPTER",
        oneofName = "MediaPlayerAction",
        schemaIndex = 4,
    )
    val setPlaybackSpeed: ZPMediaPlaybackSpeed? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ZPMediaPlayerUIAction, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError, so no builder can be obtained here. Create instances with the
     * constructor, or derive them from an existing one with copy.
     */
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

     /**
      * Any argument left out keeps its current value, but the result is built by the constructor,
      * so the oneof check runs again. For example, calling copy(stopMedia = s) on an instance
      * whose seekTo is set leaves two actions non-null and throws IllegalArgumentException. To
      * switch actions, pass seekTo = null in the same call.
      */
     fun copy(
         playOrPauseMedia:  ZPPlayMedia? = this.playOrPauseMedia,
         stopMedia:   ZPStopMedia? = this.stopMedia,
         seekTo:   ZPSeekTo? = this.seekTo,
         fastForwardOrRewind:  ZPFastForwardOrRewind? = this.fastForwardOrRewind,
         setPlaybackSpeed:  ZPMediaPlaybackSpeed? = this.setPlaybackSpeed,
        unknownFields: ByteString = this.unknownFields
    ) = ZPMediaPlayerUIAction(playOrPauseMedia, stopMedia, seekTo, fastForwardOrRewind, setPlaybackSpeed, unknownFields)

    /**
     * Equality needs matching unknownFields bytes as well as matching action fields. Nested
     * actions compare through their own equals, so two seeks that differ only in
     * positionInMilliseconds are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ZPMediaPlayerUIAction) return false
        if (unknownFields != other.unknownFields) return false
        if (playOrPauseMedia != other.playOrPauseMedia) return false
        if (stopMedia != other.stopMedia) return false
        if (seekTo != other.seekTo) return false
        if (fastForwardOrRewind != other.fastForwardOrRewind) return false
        if (setPlaybackSpeed != other.setPlaybackSpeed) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field, where 0 means not yet computed. An
     * instance whose hash really works out to 0 recomputes it on every call. The value doesn't
     * change between calls because every input is immutable.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null field still takes part as 0 after the multiply, so the position of a field
            // affects the result. Example: with unknownFields hash u and only stopMedia set, with
            // hash 5, the chain gives u*37^5 + 5*37^3. Int overflow wraps silently.
            result = result * 37 + (playOrPauseMedia?.hashCode() ?: 0)
            result = result * 37 + (stopMedia?.hashCode() ?: 0)
            result = result * 37 + (seekTo?.hashCode() ?: 0)
            result = result * 37 + (fastForwardOrRewind?.hashCode() ?: 0)
            result = result * 37 + (setPlaybackSpeed?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null actions are listed, and unknownFields are never printed. An empty action
     * prints ZPMediaPlayerUIAction{}, and a stop prints
     * ZPMediaPlayerUIAction{stopMedia=ZPStopMedia{...}}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (playOrPauseMedia != null) result += """playOrPauseMedia=$playOrPauseMedia"""
        if (stopMedia != null) result += """stopMedia=$stopMedia"""
        if (seekTo != null) result += """seekTo=$seekTo"""
        if (fastForwardOrRewind != null) result += """fastForwardOrRewind=$fastForwardOrRewind"""
        if (setPlaybackSpeed != null) result += """setPlaybackSpeed=$setPlaybackSpeed"""
        return result.joinToString(
            separator = ", ",
            prefix = "ZPMediaPlayerUIAction{",
            postfix = "}",
        )
    }

    /**
     * Enforces the oneof on every path that creates an instance, including decode, copy and
     * redact. countNonNull counts the non-null arguments among the five. If there is more than
     * one, require throws IllegalArgumentException with the message below.
     */
    init {
        require(countNonNull(playOrPauseMedia, stopMedia, seekTo, fastForwardOrRewind, setPlaybackSpeed) <= 1) {
            "At most one of " +
                    "playOrPauseMedia, stopMedia, seekTo, fastForwardOrRewind, setPlaybackSpeed may be non-null"
        }
    }

    /**
     * Play, pause or toggle request for the player given by mediaPlayerKey. playMode defaults to
     * toggle, which is also the value produced when tag 2 is absent from the bytes. So an explicit
     * toggle and a missing mode can't be told apart after a round trip.
     */
    class ZPPlayMedia(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val mediaPlayerKey: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction\$ZPPlayMedia\$ZPPlayMode#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val playMode: ZPPlayMode = ZPPlayMode.toggle,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPPlayMedia, Nothing>(ADAPTER, unknownFields) {

        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

         /**
          * Follows the same rules as the outer copy: arguments left out keep their current values,
          * including any unknown fields kept from decode.
          */
         fun copy(
             mediaPlayerKey:  ZPInputParam? = this.mediaPlayerKey,
             playMode:   ZPPlayMode = this.playMode,
            unknownFields: ByteString = this.unknownFields
        ) = ZPPlayMedia(mediaPlayerKey, playMode, unknownFields)

        /**
         * playMode is compared by enum identity, so a toggle decoded from missing bytes equals a
         * toggle set explicitly in the constructor.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPPlayMedia) return false
            if (unknownFields != other.unknownFields) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (playMode != other.playMode) return false
            return true
        }

        /**
         * playMode is never null, so it is hashed directly, without the null fallback used for the
         * optional key.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (mediaPlayerKey?.hashCode() ?: 0)
                result = result * 37 + playMode.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mediaPlayerKey != null) {
                result += """mediaPlayerKey=$mediaPlayerKey"""
            }
            // playMode is printed every time because it can't be null, so a default instance
            // prints ZPPlayMedia{playMode=toggle}.
            result += """playMode=$playMode"""
            return result.joinToString(
                separator = ", ",
                prefix = "ZPPlayMedia{",
                postfix = "}",
            )
        }

        /**
         * Play modes as stored on the wire, where value is the integer written. toggle owns 0, so
         * it is the proto3 default, and the encoders below skip it.
         */
        enum class ZPPlayMode(override val value: Int) : WireEnum {
            toggle(0),

            play(1),

            pause(2);

            companion object {
                /**
                 * The third constructor argument makes toggle the identity value. On read, the
                 * adapter maps integers through fromValue below. If fromValue returns null, the
                 * adapter throws EnumConstantNotFoundException, which ZPPlayMedia's decode
                 * catches.
                 */
                @JvmField
                val ADAPTER: ProtoAdapter<ZPPlayMode> = object:EnumAdapter<ZPPlayMode>(
                    ZPPlayMode::class,
                    Syntax.PROTO_3,
                    toggle
                ){

                    // Delegates to the companion lookup, so the adapter and Kotlin callers use one
                    // mapping from integers to constants.
                    override fun fromValue(value: Int): ZPPlayMode? = ZPPlayMode.fromValue(value)
                }

                @JvmStatic
                fun fromValue(value: Int): ZPPlayMode? = when (value) {
                    0 -> toggle
                    1 -> play
                    2 -> pause
                    else -> null
                }
            }
        }

        companion object {
            /**
             * Handles ZPPlayMedia as a length-delimited field. encodedSize must count exactly the
             * bytes that the encode methods emit, because a parent that uses the forward writer
             * takes its length prefix from that count.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPPlayMedia> = object : ProtoAdapter<ZPPlayMedia>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPPlayMedia::class, 
                "type.googleapis.com/ZPMediaPlayerUIAction.ZPPlayMedia", 
                Syntax.PROTO_3, 
                null
            ) {
                // Adds the bytes of any retained unknown fields to the tagged key.
                // encodedSizeWithTag returns 0 for a null key, so a message with no key and
                // playMode toggle measures only its unknown bytes.
                override fun encodedSize(value: ZPPlayMedia): Int {
                    var size = value.unknownFields.size
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mediaPlayerKey)
                    // The toggle check must match the one in both encode methods. For playMode =
                    // play, the size grows by a one-byte tag and a one-byte varint, 2 bytes in
                    // all; for toggle it grows by nothing.
                    if (value.playMode != ZPPlayMode.toggle) size += ZPPlayMode.ADAPTER.encodedSizeWithTag(2, value.playMode)
                    return size
                }

                // Writes the key under tag 1, then the mode under tag 2, then the unknown bytes.
                // Leaving out the toggle mode here is what lets a decoder fall back to its
                // default.
                override fun encode(writer: ProtoWriter, value: ZPPlayMedia) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
                    if (value.playMode != ZPPlayMode.toggle) ZPPlayMode.ADAPTER.encodeWithTag(writer, 2, value.playMode)
                    // Unknown fields go last, so a reader that does know those tags still finds
                    // the recognised fields first in tag order.
                    writer.writeBytes(value.unknownFields)
                }

                // This writer fills its buffer from the end backwards. The calls therefore run in
                // the reverse order of the forward encode, and the final bytes come out in the
                // same layout.
                override fun encode(writer: ReverseProtoWriter, value: ZPPlayMedia) {
                    writer.writeBytes(value.unknownFields)
                    if (value.playMode != ZPPlayMode.toggle) ZPPlayMode.ADAPTER.encodeWithTag(writer, 2, value.playMode)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
                }

                // Starts from the same defaults as the constructor, so a field missing from the
                // input keeps its default. If a tag appears twice, the later value replaces the
                // earlier one and the two are not merged.
                override fun decode(reader: ProtoReader): ZPPlayMedia {
                    var mediaPlayerKey: ZPInputParam? = null
                    var playMode: ZPPlayMode = ZPPlayMode.toggle
                    // forEachTag reads until the end of this message's bytes. It returns a
                    // ByteString of every field passed to readUnknownField or addUnknownField, and
                    // that becomes the new instance's unknownFields.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> mediaPlayerKey = ZPInputParam.ADAPTER.decode(reader)
                            // An integer outside 0 to 2 throws inside this try. Catching it lets
                            // decoding continue, and playMode keeps whatever value it held before
                            // this tag.
                            2 -> try {
                                playMode = ZPPlayMode.ADAPTER.decode(reader)
                            } catch (e: EnumConstantNotFoundException) {
                                // Stores the raw integer as a varint unknown field so a later
                                // encode can write it back. Example: bytes carrying mode 7 decode
                                // to playMode toggle, with tag 2 value 7 in unknownFields. Encode
                                // then skips playMode, because it is toggle, and writes tag 2
                                // value 7 from the unknown bytes.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Named arguments keep this call tied to the right parameters even though the
                    // constructor's parameter order could change.
                    return ZPPlayMedia(
                        mediaPlayerKey = mediaPlayerKey,
                        playMode = playMode,
                        unknownFields = unknownFields
                    )
                }

                // Clears unknownFields and passes the key through ZPInputParam's redact. playMode
                // is kept as is, but an unrecognised mode stored in unknownFields is lost.
                override fun redact(value: ZPPlayMedia): ZPPlayMedia = value.copy(
                    mediaPlayerKey = value.mediaPlayerKey?.let(ZPInputParam.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Java serialization version number for this message type.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Stop request that carries only the key of the player to act on. An instance with a null key
     * encodes to nothing beyond its unknown bytes.
     */
    class ZPStopMedia(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val mediaPlayerKey: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPStopMedia, Nothing>(ADAPTER, unknownFields) {

        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

         /**
          * Copying with no arguments gives an equal but separate instance that keeps the same
          * unknown fields.
          */
         fun copy(
             mediaPlayerKey: ZPInputParam? = this.mediaPlayerKey,
            unknownFields: ByteString = this.unknownFields
        ) = ZPStopMedia(mediaPlayerKey, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPStopMedia) return false
            if (unknownFields != other.unknownFields) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            return true
        }

        /**
         * With a null key the result is unknownFields.hashCode() * 37, so two keyless stops with
         * the same unknown bytes hash the same.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (mediaPlayerKey?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // A null key gives ZPStopMedia{}, since the only field is left out.
            if (mediaPlayerKey != null) result += """mediaPlayerKey=$mediaPlayerKey"""
            return result.joinToString(
                separator = ", ",
                prefix = "ZPStopMedia{",
                postfix = "}",
            )
        }

        companion object {
            /**
             * Handles ZPStopMedia as a length-delimited field. Tag 1 is the only tag it
             * recognises, and any other tag is kept as unknown.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPStopMedia> = object : ProtoAdapter<ZPStopMedia>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPStopMedia::class, 
                "type.googleapis.com/ZPMediaPlayerUIAction.ZPStopMedia", 
                Syntax.PROTO_3, 
                null
            ) {
                // The size is the unknown bytes plus the tagged key, which counts as 0 when the
                // key is null. It must match what the two encode methods write.
                override fun encodedSize(value: ZPStopMedia): Int {
                    var size = value.unknownFields.size
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mediaPlayerKey)
                    return size
                }

                // Writes the key before the unknown bytes, so known fields come first in the
                // output.
                override fun encode(writer: ProtoWriter, value: ZPStopMedia) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverses the forward order, because this writer prepends; the unknown bytes are
                // written first here so they end up last.
                override fun encode(writer: ReverseProtoWriter, value: ZPStopMedia) {
                    writer.writeBytes(value.unknownFields)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
                }

                // Only tag 1 is read as the key. A second occurrence of tag 1 replaces the first,
                // and every other tag goes through readUnknownField into unknownFields.
                override fun decode(reader: ProtoReader): ZPStopMedia {
                    var mediaPlayerKey: ZPInputParam? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> mediaPlayerKey = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPStopMedia(
                        mediaPlayerKey = mediaPlayerKey,
                        unknownFields = unknownFields
                    )
                }

                // Drops unknown bytes and leaves any key masking to ZPInputParam's own redact. A
                // null key stays null.
                override fun redact(value: ZPStopMedia): ZPStopMedia = value.copy(
                    mediaPlayerKey = value.mediaPlayerKey?.let(ZPInputParam.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Java serialization version number for this message type.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Seek request for one player. positionInMilliseconds is a ZPInputParam and not a number, so
     * nothing here checks its range or sign.
     */
    class ZPSeekTo(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val mediaPlayerKey: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val positionInMilliseconds: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPSeekTo, Nothing>(ADAPTER, unknownFields) {

        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

         fun copy(
             mediaPlayerKey: ZPInputParam? = this.mediaPlayerKey,
            positionInMilliseconds:   ZPInputParam? = this.positionInMilliseconds,
            unknownFields: ByteString = this.unknownFields
        ) = ZPSeekTo(mediaPlayerKey, positionInMilliseconds, unknownFields)

        /**
         * The key and the position must both match, along with the unknown bytes, for two seeks to
         * be equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPSeekTo) return false
            if (unknownFields != other.unknownFields) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (positionInMilliseconds != other.positionInMilliseconds) return false
            return true
        }

        /**
         * The hash covers the unknown bytes, the key and the position in that order, with 0 for
         * each null. Example: with unknown hash u, key hash k and no position, the result is (u*37
         * + k)*37.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (mediaPlayerKey?.hashCode() ?: 0)
                result = result * 37 + (positionInMilliseconds?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * Each field is listed only when it is set, so a seek with neither field prints
         * ZPSeekTo{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mediaPlayerKey != null) {
                result += """mediaPlayerKey=$mediaPlayerKey"""
            }
            if (positionInMilliseconds != null) {
                result += """positionInMilliseconds=$positionInMilliseconds"""
            }
            return result.joinToString(
                separator = ", ",
                prefix = "ZPSeekTo{",
                postfix = "}",
            )
        }

        companion object {
            /**
             * Handles ZPSeekTo with two ZPInputParam fields, tags 1 and 2. Both are optional, and
             * each is written only when it is non-null.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPSeekTo> = object : ProtoAdapter<ZPSeekTo>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPSeekTo::class, 
                "type.googleapis.com/ZPMediaPlayerUIAction.ZPSeekTo", 
                Syntax.PROTO_3, 
                null
            ) {
                // Each tagged field adds 0 when it is null, so an empty seek measures only its
                // unknown bytes. This sum must stay in step with both encode methods.
                override fun encodedSize(value: ZPSeekTo): Int {
                    var size = value.unknownFields.size
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mediaPlayerKey)
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.positionInMilliseconds)
                    return size
                }

                // Writes the key, then the position, then the unknown bytes, in ascending tag
                // order.
                override fun encode(writer: ProtoWriter, value: ZPSeekTo) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.positionInMilliseconds)
                    writer.writeBytes(value.unknownFields)
                }

                // The position, tag 2, is written before the key, tag 1, because this writer
                // prepends; the output still reads tag 1 first.
                override fun encode(writer: ReverseProtoWriter, value: ZPSeekTo) {
                    writer.writeBytes(value.unknownFields)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.positionInMilliseconds)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
                }

                // Fields may arrive in any order. Input that has tag 2 before tag 1 gives the same
                // instance as the reverse order, and a repeated tag keeps only its last value.
                override fun decode(reader: ProtoReader): ZPSeekTo {
                    var mediaPlayerKey: ZPInputParam? = null
                    var positionInMilliseconds: ZPInputParam? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> mediaPlayerKey = ZPInputParam.ADAPTER.decode(reader)
                            2 -> positionInMilliseconds = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPSeekTo(
                        mediaPlayerKey = mediaPlayerKey,
                        positionInMilliseconds = positionInMilliseconds,
                        unknownFields = unknownFields
                    )
                }

                // Redacts both nested parameters through ZPInputParam's adapter and empties
                // unknownFields. Null fields stay null, because let runs only on non-null values.
                override fun redact(value: ZPSeekTo): ZPSeekTo = value.copy(
                    mediaPlayerKey = value.mediaPlayerKey?.let(ZPInputParam.ADAPTER::redact),
                    positionInMilliseconds =
                        value.positionInMilliseconds?.let(ZPInputParam.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Java serialization version number for this message type.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Fast-forward or rewind request. The single offsetInMilliseconds field serves both
     * directions, and this code gives it no direction or sign rule.
     */
    class ZPFastForwardOrRewind(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val mediaPlayerKey: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val offsetInMilliseconds: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPFastForwardOrRewind, Nothing>(ADAPTER, unknownFields) {

        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

         fun copy(
             mediaPlayerKey: ZPInputParam? = this.mediaPlayerKey,
            offsetInMilliseconds: ZPInputParam? = this.offsetInMilliseconds,
            unknownFields: ByteString = this.unknownFields
        ) = ZPFastForwardOrRewind(mediaPlayerKey, offsetInMilliseconds, unknownFields)

        /**
         * Equality needs the same unknown bytes, key and offset.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPFastForwardOrRewind) return false
            if (unknownFields != other.unknownFields) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (offsetInMilliseconds != other.offsetInMilliseconds) return false
            return true
        }

        /**
         * Same hash chain as the seek: unknown bytes, then key, then offset, with 0 for each null
         * field.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (mediaPlayerKey?.hashCode() ?: 0)
                result = result * 37 + (offsetInMilliseconds?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * The offset is printed only when it is set, after the key if that is present.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mediaPlayerKey != null) result += """mediaPlayerKey=$mediaPlayerKey"""
            if (offsetInMilliseconds != null) {
                result += """offsetInMilliseconds=$offsetInMilliseconds"""
            }
            return result.joinToString(
                separator = ", ",
                prefix = "ZPFastForwardOrRewind{",
                postfix = "}",
            )
        }

        companion object {
            /**
             * Handles ZPFastForwardOrRewind as a length-delimited field with the key at tag 1 and
             * the offset at tag 2.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPFastForwardOrRewind> = object :
                ProtoAdapter<ZPFastForwardOrRewind>(
                FieldEncoding.LENGTH_DELIMITED, 
                ZPFastForwardOrRewind::class, 
                "type.googleapis.com/ZPMediaPlayerUIAction.ZPFastForwardOrRewind", 
                Syntax.PROTO_3, 
                null
            ) {
                // Sum of the unknown bytes and the two tagged fields; a null field counts as 0. It
                // must match the encoders byte for byte.
                override fun encodedSize(value: ZPFastForwardOrRewind): Int {
                    var size = value.unknownFields.size
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mediaPlayerKey)
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.offsetInMilliseconds)
                    return size
                }

                // Known fields in ascending tag order, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: ZPFastForwardOrRewind) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.offsetInMilliseconds)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs the forward order backwards for the prepending writer: unknown bytes first,
                // then tag 2, then tag 1.
                override fun encode(writer: ReverseProtoWriter, value: ZPFastForwardOrRewind) {
                    writer.writeBytes(value.unknownFields)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.offsetInMilliseconds)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
                }

                // Any tag other than 1 or 2 is kept through readUnknownField, so re-encoding
                // writes it back.
                override fun decode(reader: ProtoReader): ZPFastForwardOrRewind {
                    var mediaPlayerKey: ZPInputParam? = null
                    var offsetInMilliseconds: ZPInputParam? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> mediaPlayerKey = ZPInputParam.ADAPTER.decode(reader)
                            2 -> offsetInMilliseconds = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPFastForwardOrRewind(
                        mediaPlayerKey = mediaPlayerKey,
                        offsetInMilliseconds = offsetInMilliseconds,
                        unknownFields = unknownFields
                    )
                }

                // Empties unknownFields and passes each non-null parameter through ZPInputParam's
                // redact.
                override fun redact(value: ZPFastForwardOrRewind): ZPFastForwardOrRewind =
                    value.copy(
                    mediaPlayerKey = value.mediaPlayerKey?.let(ZPInputParam.ADAPTER::redact),
                    offsetInMilliseconds =
                        value.offsetInMilliseconds?.let(ZPInputParam.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Java serialization version number for this message type.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    /**
     * Playback-speed change for one player. speedRate is a ZPInputParam, so nothing here checks
     * that a rate is positive or within any bound.
     */
    class ZPMediaPlaybackSpeed(
        @field:WireField(
            tag = 1,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
        )
        val mediaPlayerKey: ZPInputParam? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.zoho.desk.platform.proto.type.ZPInputParam#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
        )
        val speedRate: ZPInputParam? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ZPMediaPlaybackSpeed, Nothing>(ADAPTER, unknownFields) {

        @Deprecated("Builders are deprecated and only available in a javaInterop build")
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        /**
         * Leaving out speedRate keeps the current rate; passing null clears it.
         */
        fun copy(
            mediaPlayerKey: ZPInputParam? = this.mediaPlayerKey,
            speedRate: ZPInputParam? = this.speedRate,
            unknownFields: ByteString = this.unknownFields
        ) = ZPMediaPlaybackSpeed(mediaPlayerKey, speedRate, unknownFields)

        /**
         * Equality needs the same unknown bytes, key and rate.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is ZPMediaPlaybackSpeed) return false
            if (unknownFields != other.unknownFields) return false
            if (mediaPlayerKey != other.mediaPlayerKey) return false
            if (speedRate != other.speedRate) return false
            return true
        }

        /**
         * Unknown bytes, then key, then rate are folded with a factor of 37, using 0 for each
         * null.
         */
        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (mediaPlayerKey?.hashCode() ?: 0)
                result = result * 37 + (speedRate?.hashCode() ?: 0)
                hashCode = result
            }
            return result
        }

        /**
         * A speed change with neither field set prints ZPMediaPlaybackSpeed{}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (mediaPlayerKey != null) result += """mediaPlayerKey=$mediaPlayerKey"""
            if (speedRate != null) result += """speedRate=$speedRate"""
            return result.joinToString(
                separator = ", ",
                prefix = "ZPMediaPlaybackSpeed{",
                postfix = "}",
            )
        }

        companion object {
            /**
             * Handles ZPMediaPlaybackSpeed as a length-delimited field with the key at tag 1 and
             * the rate at tag 2.
             */
            @JvmField
            val ADAPTER: ProtoAdapter<ZPMediaPlaybackSpeed> = object : ProtoAdapter<ZPMediaPlaybackSpeed>(
                FieldEncoding.LENGTH_DELIMITED,
                ZPMediaPlaybackSpeed::class,
                "type.googleapis.com/ZPMediaPlayerUIAction.ZPMediaPlaybackSpeed",
                Syntax.PROTO_3,
                null
            ) {
                // The size must equal the bytes that the encoders produce. Each null field counts
                // as 0.
                override fun encodedSize(value: ZPMediaPlaybackSpeed): Int {
                    var size = value.unknownFields.size
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(1, value.mediaPlayerKey)
                    size += ZPInputParam.ADAPTER.encodedSizeWithTag(2, value.speedRate)
                    return size
                }

                // Writes tag 1, then tag 2, then the unknown bytes.
                override fun encode(writer: ProtoWriter, value: ZPMediaPlaybackSpeed) {
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.speedRate)
                    writer.writeBytes(value.unknownFields)
                }

                // Reverse order for the prepending writer, giving the same final layout as the
                // forward encode.
                override fun encode(writer: ReverseProtoWriter, value: ZPMediaPlaybackSpeed) {
                    writer.writeBytes(value.unknownFields)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 2, value.speedRate)
                    ZPInputParam.ADAPTER.encodeWithTag(writer, 1, value.mediaPlayerKey)
                }

                // Reads the key and the rate in any order. Other tags end up in unknownFields, and
                // a repeated tag keeps its last value.
                override fun decode(reader: ProtoReader): ZPMediaPlaybackSpeed {
                    var mediaPlayerKey: ZPInputParam? = null
                    var speedRate: ZPInputParam? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> mediaPlayerKey = ZPInputParam.ADAPTER.decode(reader)
                            2 -> speedRate = ZPInputParam.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return ZPMediaPlaybackSpeed(
                        mediaPlayerKey = mediaPlayerKey,
                        speedRate = speedRate,
                        unknownFields = unknownFields
                    )
                }

                // Redacts the key and the rate through ZPInputParam's adapter and drops the
                // unknown bytes.
                override fun redact(value: ZPMediaPlaybackSpeed): ZPMediaPlaybackSpeed = value.copy(
                    mediaPlayerKey = value.mediaPlayerKey?.let(ZPInputParam.ADAPTER::redact),
                    speedRate = value.speedRate?.let(ZPInputParam.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY
                )
            }

            /**
             * Java serialization version number for this message type.
             */
            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        /**
         * Handles the outer action message. It hands each action to its nested adapter, which
         * writes that action as a length-delimited field under the matching tag from 1 to 5.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ZPMediaPlayerUIAction> = object : ProtoAdapter<ZPMediaPlayerUIAction>(
            FieldEncoding.LENGTH_DELIMITED, 
            ZPMediaPlayerUIAction::class, 
            "type.googleapis.com/ZPUIFramework.ZPMediaPlayerUIAction", 
            Syntax.PROTO_3, 
            null
        ) {
            // Each null action counts as 0, so under the oneof at most one term is non-zero.
            // Example: a stop whose body is n bytes, with n below 128, adds one tag byte, one
            // length byte and n.
            override fun encodedSize(value: ZPMediaPlayerUIAction): Int {
                var size = value.unknownFields.size
                size += ZPPlayMedia.ADAPTER.encodedSizeWithTag(1, value.playOrPauseMedia)
                size += ZPStopMedia.ADAPTER.encodedSizeWithTag(2, value.stopMedia)
                size += ZPSeekTo.ADAPTER.encodedSizeWithTag(3, value.seekTo)
                size += ZPFastForwardOrRewind.ADAPTER.encodedSizeWithTag(4,
                    value.fastForwardOrRewind)
                size += ZPMediaPlaybackSpeed.ADAPTER.encodedSizeWithTag(5,
                    value.setPlaybackSpeed)
                return size
            }

            // Calls the adapters in tag order. Under the oneof at most one call writes anything,
            // and the unknown bytes follow.
            override fun encode(writer: ProtoWriter, value: ZPMediaPlayerUIAction) {
                ZPPlayMedia.ADAPTER.encodeWithTag(writer, 1, value.playOrPauseMedia)
                ZPStopMedia.ADAPTER.encodeWithTag(writer, 2, value.stopMedia)
                ZPSeekTo.ADAPTER.encodeWithTag(writer, 3, value.seekTo)
                ZPFastForwardOrRewind.ADAPTER.encodeWithTag(writer, 4,
                    value.fastForwardOrRewind)
                ZPMediaPlaybackSpeed.ADAPTER.encodeWithTag(writer, 5,
                    value.setPlaybackSpeed)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse of the forward sequence, because this writer prepends; the unknown bytes
            // come first here and end up last in the output.
            override fun encode(writer: ReverseProtoWriter, value: ZPMediaPlayerUIAction) {
                writer.writeBytes(value.unknownFields)
                ZPMediaPlaybackSpeed.ADAPTER.encodeWithTag(writer, 5,
                    value.setPlaybackSpeed)
                ZPFastForwardOrRewind.ADAPTER.encodeWithTag(writer, 4,
                    value.fastForwardOrRewind)
                ZPSeekTo.ADAPTER.encodeWithTag(writer, 3, value.seekTo)
                ZPStopMedia.ADAPTER.encodeWithTag(writer, 2, value.stopMedia)
                ZPPlayMedia.ADAPTER.encodeWithTag(writer, 1, value.playOrPauseMedia)
            }

            // Assigns each action tag as it is read. Bytes that carry two different action tags
            // set two locals, and the constructor's require then throws IllegalArgumentException.
            // If the same action tag appears twice, only its last value is kept.
            override fun decode(reader: ProtoReader): ZPMediaPlayerUIAction {
                var playOrPauseMedia: ZPPlayMedia? = null
                var stopMedia: ZPStopMedia? = null
                var seekTo: ZPSeekTo? = null
                var fastForwardOrRewind: ZPFastForwardOrRewind? = null
                var setPlaybackSpeed: ZPMediaPlaybackSpeed? = null
                // Each nested decode reads only the length-delimited body of its own field, so the
                // outer loop resumes at the next tag.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> playOrPauseMedia = ZPPlayMedia.ADAPTER.decode(reader)
                        2 -> stopMedia = ZPStopMedia.ADAPTER.decode(reader)
                        3 -> seekTo = ZPSeekTo.ADAPTER.decode(reader)
                        4 -> fastForwardOrRewind = ZPFastForwardOrRewind.ADAPTER.decode(reader)
                        5 -> setPlaybackSpeed = ZPMediaPlaybackSpeed.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The oneof check runs in this constructor call, so a malformed payload fails here
                // and not during tag reading.
                return ZPMediaPlayerUIAction(
                    playOrPauseMedia = playOrPauseMedia,
                    stopMedia = stopMedia,
                    seekTo = seekTo,
                    fastForwardOrRewind = fastForwardOrRewind,
                    setPlaybackSpeed = setPlaybackSpeed,
                    unknownFields = unknownFields
                )
            }

            // Redacts the one set action through its own adapter and clears the outer unknown
            // bytes. Nulls stay null, so the oneof still holds in the copy.
            override fun redact(value: ZPMediaPlayerUIAction): ZPMediaPlayerUIAction = value.copy(
                playOrPauseMedia = value.playOrPauseMedia?.let(ZPPlayMedia.ADAPTER::redact),
                stopMedia = value.stopMedia?.let(ZPStopMedia.ADAPTER::redact),
                seekTo = value.seekTo?.let(ZPSeekTo.ADAPTER::redact),
                fastForwardOrRewind =
                    value.fastForwardOrRewind?.let(ZPFastForwardOrRewind.ADAPTER::redact),
                setPlaybackSpeed = value.setPlaybackSpeed?.let(ZPMediaPlaybackSpeed.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Java serialization version number for the outer message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
