/*
 * Media player action that pairs a player view key with the requested play mode.
 */
package app.viewaction

import com.zoho.desk.platform.proto.businessLogic.ZPMediaPlayerUIAction

internal data class PlayOrPause(val mediaPlayerViewKey: String, val playMode: ZPMediaPlayerUIAction.ZPPlayMedia.ZPPlayMode):
    MediaPlayerAction()
