/*
 * Plays one audio or video source inside a single compound view, always through an embedded
 * VideoView. Construction reads the media type and path from XML attributes and inflates the video
 * or audio layout. renderView then looks up and themes the children, sizes the seek bar and, when
 * a path is set, attaches the source with its completion, prepared, error, seek and click
 * listeners. start, pause, resume and stop keep the play icons, the VideoView and the Chronometer
 * in step, and each chronometer tick moves the seek bar through onTimerTick. The companion
 * functions hold the bodies the listener classes call.
 */
package com.zoho.desk.filechooser

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

class ZDMediaPlayer : ConstraintLayout {

    private var videoPreview: VideoView? = null
    private var audioDownloadIndicator: ProgressBar? = null
    private var videoDownloadIndicator: ProgressBar? = null
    /**
     * While true, spinners replace the play controls; read only by loaderVisibility.
     */
    private var downloadLoader =  false
    internal var timer: Chronometer? = null
    internal var playAction: ImageView? = null
    internal var audioPlayIcon: ImageView? = null
    /**
     * Any value other than VIDEO inflates the audio layout; only VIDEO and AUDIO change the seek
     * bar width.
     */
    private var mediaType: String = VIDEO
    private var length: TextView? = null
    internal var progress = 0
    private var path: String? = null

    companion object{
        const val VIDEO = "video"
        const val AUDIO = "audio"

        // The listeners' bodies (PlayerClickListener, PlayerTimerTickListener).
        @JvmStatic
        fun toggleActionVisibility(player: ZDMediaPlayer, view: View) {
                    // Shows the overlay if hidden and hides it if shown, so each tap on the video
                    // reverses the previous one.
                    player.playAction?.let { action ->
                        action.visibility = if (action.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    }
        }

        @JvmStatic
        fun onAudioIconClick(player: ZDMediaPlayer, view: View): Unit = with(player) {
            // start and pause already set both icons; this sets the audio icon once more to match
            // the new state.
            if (isPlaying()) {
                pause()
                audioPlayIcon?.setImageResource(R.drawable.zd_play)
            } else {
                start()
                audioPlayIcon?.setImageResource(R.drawable.zd_pause)
            }
        }

        @JvmStatic
        fun onPlayPauseClick(player: ZDMediaPlayer, view: View): Unit = with(player) {
            // Pausing brings the play overlay back over the video; starting hides it so it does
            // not cover playback.
            if (isPlaying()) {
                pause()
                playAction?.visibility = View.VISIBLE
            } else {
                start()
                playAction?.visibility = View.GONE
            }
        }

        @JvmStatic
        fun onTimerTick(player: ZDMediaPlayer, audioProgress: AppCompatSeekBar, view: Chronometer): Unit = with(player) {
            // Seek bar position as a rounded percentage: at 15000 ms of 60000 ms, 15000 * 1.0 /
            // 60000 * 100 = 25.
            val duration = duration()
            audioProgress.progress = (getCurrentPosition() * 1.0 / duration * 100).roundToInt()
        }

        /** The player's error step (MediaErrorListener's other kind): the timer stops and both play icons are restored. */
        @JvmStatic
        fun onError(player: ZDMediaPlayer, mp: android.media.MediaPlayer?, what: Int, extra: Int): Boolean {
            // Returning true marks the error as handled, so the VideoView's completion listener is
            // not called as well.
            player.timer?.stop()
            player.audioPlayIcon?.setImageResource(R.drawable.zd_play)
            player.playAction?.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
            return true
        }
    }

    /**
     * Every constructor ends in initPlayer; with no attributes the type falls back to VIDEO and
     * the path stays null.
     */
    constructor(context: Context) : super(context) {
        initPlayer(context, null,0,0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPlayer(context, attrs,0,0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initPlayer(context, attrs, defStyle,0)
    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int) : super(context, attrs, defStyle,defStyleRes) {
        initPlayer(context, attrs, defStyle,defStyleRes)
    }

    /**
     * Caches the inflated children in fields, so it must run after inflation; setMediaType runs it
     * again without re-inflating.
     */
    private fun renderView() {
        videoPreview =  findViewById(R.id.video_preview)
        val audioProgress = findViewById<AppCompatSeekBar>(R.id.audio_progress)
        audioProgress.progressDrawable.setColorFilter(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT), PorterDuff.Mode.MULTIPLY)
        audioProgress.thumbTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        length = findViewById(R.id.length)
        length?.setTextColor(if(mediaType == AUDIO)ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_SECONDARY) else Color.WHITE )
        audioPlayIcon = findViewById(R.id.play_status_icon)
        playAction = findViewById(R.id.play_action)
        audioPlayIcon?.imageTintList = ZDUIUtil.getTintColorList(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        timer = findViewById(R.id.timer)
        audioDownloadIndicator = findViewById(R.id.audio_download_indicator)
        audioDownloadIndicator?.let {
            DrawableCompat.setTint(it.indeterminateDrawable,ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        }
        videoDownloadIndicator = findViewById(R.id.video_download_indicator)
        videoDownloadIndicator?.let {
            DrawableCompat.setTint(it.indeterminateDrawable,ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT))
        }
        // Sizes the seek bar and, for audio, shrinks the VideoView before any source is attached.
        type()
        // Without a path no source or VideoView listeners are attached; a later setPath takes
        // effect only when this method runs again.
        path?.let {
            videoPreview?.apply {
                tag =it
                setVideoURI(Uri.parse(it))
                // At the end of playback the seek bar returns to 0 and both buttons show play
                // again, ready for a restart.
                this.setOnCompletionListener {
                    audioProgress.progress = 0
                    timer?.stop()
                    audioPlayIcon?.setImageResource(R.drawable.zd_play)
                    playAction?.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
                }
                // Once prepared the duration is known, so the length label is filled, e.g. 65000
                // ms shows 01:05.
                this.setOnPreparedListener {
                    length?.text = getDuration(duration().toLong())
                    playAction?.setImageResource(if (this@ZDMediaPlayer.isPlaying()) R.drawable.zd_pause_video else R.drawable.zd_baseline_play_circle_filled_24)
                }
                this.setOnErrorListener(com.zoho.desk.conversation.chat.holder.MediaErrorListener(this@ZDMediaPlayer, 1))
                audioProgress.progress = 0
                audioProgress.setOnSeekBarChangeListener(MediaSeekListener(
                    this@ZDMediaPlayer,
                    this
                ))

                // Tapping the video toggles the play button overlay
                this.setOnClickListener(PlayerClickListener(this@ZDMediaPlayer, 0))
                // Sets the overlay icon now as well, before preparation completes.
                playAction?.setImageResource(if (this@ZDMediaPlayer.isPlaying()) R.drawable.zd_pause_video else R.drawable.zd_baseline_play_circle_filled_24)
            }
        }
        // Each control gets its own PlayerClickListener kind: 1 for the audio icon and 2 for the
        // video overlay, alongside 0 on the video itself.
        audioPlayIcon?.setOnClickListener(PlayerClickListener(this, 1))
        playAction?.setOnClickListener(PlayerClickListener(this, 2))
        // Applies the current loader state to the freshly found views.
        loaderVisibility()

    }

    private fun getCurrentPosition(): Int {
        // 0 when there is no VideoView, which makes the tick percentage 0.
        return videoPreview?.currentPosition ?: 0
    }

    private fun initPlayer(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.ZDMediaPlayer)
        // A missing attribute gives VIDEO; the path may stay null.
        mediaType = (attributes.getString(R.styleable.ZDMediaPlayer_mediaType)) ?: VIDEO
        path = (attributes.getString(R.styleable.ZDMediaPlayer_path))
        // Inflation must come before renderView, whose lookups depend on this layout.
        View.inflate(context,if(mediaType == VIDEO) R.layout.zd_video_layout else R.layout.zd_media_player_layout,this)
        renderView()
        attributes.recycle()

    }

    private fun loaderVisibility() {
        audioDownloadIndicator?.visibility = if (downloadLoader) View.VISIBLE else View.GONE
        videoDownloadIndicator?.visibility = if (downloadLoader) View.VISIBLE else View.GONE
        audioPlayIcon?.visibility = if (downloadLoader) View.GONE else View.VISIBLE
        // The lookup is used without a null check, so the inflated layout must hold a view with
        // this id.
        findViewById<ConstraintLayout>(R.id.audio_action_icon).visibility =  if(mediaType == VIDEO) View.GONE else View.VISIBLE
        // The overlay appears only for video and only while no download is shown.
        playAction?.visibility =  if(mediaType == VIDEO && downloadLoader.not()) View.VISIBLE else View.GONE
    }


    private fun startTimer() {
        val audioProgress = findViewById<AppCompatSeekBar>(R.id.audio_progress)
        // Each call attaches a new tick listener, replacing the one from any earlier start.
        timer?.start()
        // Keeps the seek bar in step with the playback position
        timer?.setOnChronometerTickListener(PlayerTimerTickListener(audioProgress, this))
    }
    private fun stopTimer() {
        timer?.stop()
    }
    private fun type() {
        val size = findViewById<AppCompatSeekBar>(R.id.audio_progress)
        val params = size.layoutParams as ConstraintLayout.LayoutParams
        when(mediaType) {
            VIDEO -> {
                // Video: the seek bar takes 90% of its constraint width.
                params.matchConstraintPercentWidth = 0.9f
            }
            AUDIO -> {
                // Audio still plays through the VideoView, so that view stays in the layout but is
                // made 1 pixel high; the seek bar takes half the width.
                videoPreview?.run {
                    val param = layoutParams as ConstraintLayout.LayoutParams
                    param.height =1
                }
                params.matchConstraintPercentWidth = .5f
            }
        }
        // Reassigning the params applies the width change.
        size.layoutParams = params
    }

    /**
     * Unlike setDownloadLoader, this refreshes the spinners and controls straight away.
     */
    fun downloadLoader(download: Boolean) {
        this.downloadLoader = download
        loaderVisibility()
    }

    fun duration(): Int {
        // -1 when there is no VideoView.
        return videoPreview?.duration ?: -1
    }

    fun getDownloadLoader(): Boolean {
        return downloadLoader
    }

    fun getDuration(milliseconds: Long): String? {
        // Seconds left over after whole minutes, and minutes after whole hours: 3725000 ms gives
        // hrs 1, min 62 - 60 = 2, sec 3725 - 3720 = 5, formatted "01:02:05".
        val sec = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(milliseconds)
        )
        val min = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(milliseconds)
        )
        val hrs = TimeUnit.MILLISECONDS.toHours(milliseconds)
        return when (hrs) {
            // Under an hour the hours field is dropped: 65000 ms gives hrs 0, min 1, sec 5, shown
            // as "01:05".
            0L ->
                String.format("%02d:%02d", min, sec)
            else ->
                String.format("%02d:%02d:%02d", hrs, min, sec)
        }
    }

    fun getPath(): String? {
        return path
    }

    fun getTimer(): Chronometer? {
        return timer
    }

    fun getVideoPreview(): VideoView? {
        return videoPreview
    }

    fun isPlaying(): Boolean {
        return videoPreview?.isPlaying ?: false
    }

    fun pause() {
        audioPlayIcon?.setImageResource(R.drawable.zd_play)
        playAction?.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
        videoPreview?.pause()
        timer?.stop()
    }

    fun resume() {
        audioPlayIcon?.setImageResource(R.drawable.zd_pause)
        playAction?.setImageResource(R.drawable.zd_pause_video)
        videoPreview?.resume()
        // Restarts the chronometer and its tick listener so the seek bar follows playback again.
        startTimer()
    }

    fun setDownloadLoader(download: Boolean) {
        // Stores the flag only; the views change the next time loaderVisibility runs, as through
        // downloadLoader.
        this.downloadLoader = download
    }

    fun setMediaType(mediaType: String) {
        // The layout inflated at construction is kept; only the sizing and the child lookups are
        // redone.
        this.mediaType = mediaType

        type()
        renderView()

    }

    fun setPath(path: String?) {
        // Stored only; the source is attached the next time renderView runs.
        this.path = path
    }

    fun setTimer(timer: Chronometer?) {
        // Replaces the reference only; the previous chronometer keeps any tick listener already
        // set on it.
        this.timer = timer
    }

    fun setVideoPreview(videoPreview: VideoView?) {
        this.videoPreview = videoPreview
    }

    fun start() {
        audioPlayIcon?.setImageResource(R.drawable.zd_pause)
        playAction?.setImageResource(R.drawable.zd_pause_video)
        videoPreview?.start()
       startTimer()
    }

    fun stop() {
        audioPlayIcon?.setImageResource(R.drawable.zd_play)
        playAction?.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
        // stopPlayback releases the VideoView's player, unlike pause, which keeps the position for
        // a later start.
        videoPreview?.stopPlayback()
        stopTimer()
    }

}
