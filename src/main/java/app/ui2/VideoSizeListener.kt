/*
 * Size-change listener that reapplies the chosen video scale type to a VideoView inside its
 * container whenever the player reports new video dimensions.
 */
package app.ui2

import android.media.MediaPlayer
import android.widget.FrameLayout
import android.widget.VideoView
import com.zoho.desk.platform.proto.ui.item.ZPMediaPlayer

class VideoSizeListener(
    val container : FrameLayout,
    val listener: VideoView,
    val videoScaleType: ZPMediaPlayer.VideoScaleType,
    val kind: Int
) : MediaPlayer.OnVideoSizeChangedListener {
    override fun onVideoSizeChanged(p0: MediaPlayer?, p1: Int, p2: Int) {
        // p1 and p2 are the new video width and height in pixels.
        MediaPlayerComposables.applyVideoScale(container, listener, videoScaleType, p1, p2)
    }
}
