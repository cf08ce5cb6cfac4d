/*
 * Converts a media player UI action to and from protobuf bytes. The action holds five optional
 * nested actions under tags 1 to 5: play or pause, stop, seek, fast forward or rewind, and
 * playback speed. Each nested action is handed to its own type's ADAPTER, so this class only
 * routes tags and keeps unrecognised bytes. The forward and reverse encode methods produce the
 * same byte layout, and encodedSize has to agree with them. redact rebuilds the action from
 * redacted nested actions and drops the unknown bytes.
 */
package com.zoho.desk.platform.proto.businessLogic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class ZPMediaPlayerUIActionAdapter(
  encoding: FieldEncoding,
  kc: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<ZPMediaPlayerUIAction>(
  encoding,
  kc,
  "type.googleapis.com/ZPMediaPlayerUIAction",
  syntax,
  null,
  "BusinessLogic.proto"
) {
  override fun decode(reader: ProtoReader): ZPMediaPlayerUIAction {
    var playMedia: ZPMediaPlayerUIAction.ZPPlayMedia? = null
    var stopMedia: ZPMediaPlayerUIAction.ZPStopMedia? = null
    var seekAction: ZPMediaPlayerUIAction.ZPSeekTo? = null
    var fastForwardOrRewind: ZPMediaPlayerUIAction.ZPFastForwardOrRewind? = null
    var mediaPlaybackSpeed: ZPMediaPlayerUIAction.ZPMediaPlaybackSpeed? = null
    val unknownFields = reader.beginMessage().let { token ->
      while (true) {
        // Any tag other than 1 to 5 goes to reader.readUnknownField, and a tag of -1 ends the loop. If a tag
        // repeats, the later value replaces the earlier one.
        when (val tag = reader.nextTag()) {
          -1 -> break
          // Each tag decodes its own nested message, and nothing here checks that only one action
          // is present. All five fields can therefore be non-null together.
          1 -> playMedia = ZPMediaPlayerUIAction.ZPPlayMedia.ADAPTER .decode(reader)
          2 -> stopMedia = ZPMediaPlayerUIAction.ZPStopMedia.ADAPTER .decode(reader)
          3 -> seekAction = ZPMediaPlayerUIAction.ZPSeekTo.ADAPTER .decode(reader)
          4 -> fastForwardOrRewind = ZPMediaPlayerUIAction.ZPFastForwardOrRewind.ADAPTER .decode(reader)
          5 -> mediaPlaybackSpeed = ZPMediaPlayerUIAction.ZPMediaPlaybackSpeed.ADAPTER .decode(reader)
          else -> reader.readUnknownField(tag)
        }
      }
      reader.endMessageAndGetUnknownFields(token)
    }
    // Local names differ from the constructor's: playMedia fills playOrPauseMedia, seekAction
    // fills seekTo, and mediaPlaybackSpeed fills setPlaybackSpeed.
    return ZPMediaPlayerUIAction(
      playOrPauseMedia = playMedia,
      stopMedia = stopMedia,
      seekTo = seekAction,
      fastForwardOrRewind = fastForwardOrRewind,
      setPlaybackSpeed = mediaPlaybackSpeed,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, value: ZPMediaPlayerUIAction) {
    // Unlike the fast-forward adapter, fields are passed without a null check. encodeWithTag
    // writes nothing for a null value, so an absent action adds no bytes.
    ZPMediaPlayerUIAction.ZPPlayMedia.ADAPTER.encodeWithTag(writer, 1, value.playOrPauseMedia)
    ZPMediaPlayerUIAction.ZPStopMedia.ADAPTER.encodeWithTag(writer, 2, value.stopMedia)
    ZPMediaPlayerUIAction.ZPSeekTo.ADAPTER.encodeWithTag(writer, 3, value.seekTo)
    ZPMediaPlayerUIAction.ZPFastForwardOrRewind.ADAPTER .encodeWithTag(writer, 4, value.fastForwardOrRewind)
    ZPMediaPlayerUIAction.ZPMediaPlaybackSpeed.ADAPTER .encodeWithTag(writer, 5, value.setPlaybackSpeed)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: ZPMediaPlayerUIAction): Int {
    var size = value.unknownFields.size
    // Each size counts the field's tag and framing as well as its body. A null field adds 0, which
    // matches what encode writes for it.
    size += ZPMediaPlayerUIAction.ZPPlayMedia.ADAPTER.encodedSizeWithTag(1, value.playOrPauseMedia)
    size += ZPMediaPlayerUIAction.ZPStopMedia.ADAPTER.encodedSizeWithTag(2, value.stopMedia)
    size += ZPMediaPlayerUIAction.ZPSeekTo.ADAPTER.encodedSizeWithTag(3, value.seekTo)
    size += ZPMediaPlayerUIAction.ZPFastForwardOrRewind.ADAPTER.encodedSizeWithTag(4, value.fastForwardOrRewind)
    size += ZPMediaPlayerUIAction.ZPMediaPlaybackSpeed.ADAPTER.encodedSizeWithTag(5, value.setPlaybackSpeed)
    return size
  }

  /**
   * Only non-null actions are redacted, each by its own adapter, and a null stays null.
   */
  override fun redact(value: ZPMediaPlayerUIAction): ZPMediaPlayerUIAction = value.copy(
    playOrPauseMedia = value.playOrPauseMedia?.let { playMedia -> ZPMediaPlayerUIAction.ZPPlayMedia.ADAPTER.redact(playMedia) },
    stopMedia = value.stopMedia?.let { stopMedia -> ZPMediaPlayerUIAction.ZPStopMedia.ADAPTER.redact(stopMedia) },
    seekTo = value.seekTo?.let { seekTo -> ZPMediaPlayerUIAction.ZPSeekTo.ADAPTER.redact(seekTo) },
    fastForwardOrRewind = value.fastForwardOrRewind?.let { fastForwardOrRewind -> ZPMediaPlayerUIAction.ZPFastForwardOrRewind.ADAPTER.redact(fastForwardOrRewind) },
    setPlaybackSpeed = value.setPlaybackSpeed?.let { setPlaybackSpeed -> ZPMediaPlayerUIAction.ZPMediaPlaybackSpeed.ADAPTER.redact(setPlaybackSpeed) },
    unknownFields = ByteString.EMPTY
  )

  /**
   * The fields are written in reverse: unknown bytes first, then tags 5 down to 1. The finished
   * buffer then reads tags 1 to 5 followed by the unknown bytes, the same as encode(ProtoWriter).
   * Changing the order here without changing it there makes the two outputs differ.
   */
  override fun encode(writer: ReverseProtoWriter, value: ZPMediaPlayerUIAction) {
    writer.writeBytes(value.unknownFields)
    ZPMediaPlayerUIAction.ZPMediaPlaybackSpeed.ADAPTER .encodeWithTag(writer, 5, value.setPlaybackSpeed)
    ZPMediaPlayerUIAction.ZPFastForwardOrRewind.ADAPTER .encodeWithTag(writer, 4, value.fastForwardOrRewind)
    ZPMediaPlayerUIAction.ZPSeekTo.ADAPTER.encodeWithTag(writer, 3, value.seekTo)
    ZPMediaPlayerUIAction.ZPStopMedia.ADAPTER.encodeWithTag(writer, 2, value.stopMedia)
    ZPMediaPlayerUIAction.ZPPlayMedia.ADAPTER.encodeWithTag(writer, 1, value.playOrPauseMedia)
  }
}
