/*
 * Shows one page of a media carousel: a locally stored video or audio attachment with play, seek
 * and auto-hiding controls, a description, and a radio button or checkbox for choosing the page.
 * onCreate reads the layout, chat layout, message, page label, clickable flag and type from the
 * arguments. onActivityCreated binds the views and plays the file named by the layout id from the
 * app's files directory. It wires the Carousel* listeners, which read and write this fragment's
 * public fields, then loads the message's chat layouts on the IO dispatcher and observes them to
 * keep the selection in sync. onPause, onStop and onDestroyView pause playback, stop it, and
 * cancel the load.
 */
package com.zoho.desk.conversation.carousel

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Chronometer
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zoho.answerbot.LambdaObserver
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.ZDThemeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.Hashtable

class VideoCarouselFragment : Fragment() {
    /**
     * The view fields are public because the Carousel* listeners use them directly. They stay null
     * until onActivityCreated looks them up.
     */
    var videoView: VideoView? = null
    var loaderView: ProgressBar? = null
    var radioButton: RadioButton? = null
    var checkBox: CheckBox? = null
    var pageText: TextView? = null
    var descriptionText: TextView? = null
    var startTimeText: TextView? = null
    var endTimeText: TextView? = null
    var playIcon: ImageView? = null
    var timer: Chronometer? = null
    var seekBar: SeekBar? = null
    /**
     * This page label comes from the arguments and is shown unchanged in pageText.
     */
    var position: String? = null
    private val gson = Gson()
    /**
     * CarouselTickListener increments this once per chronometer tick while playing.
     */
    var tickCount = 0
    var controllerLayout: ConstraintLayout? = null
    var attachmentType: String? = null
    val lazyProvider = lazy(ChatDataStoreLambda(this))
    val lazyAux = lazy(ZDCarouselViewModelLambda(this, 1))
    /**
     * Every use casts this to CarouselViewModel, for selection updates and for loading chat
     * layouts.
     */
    val viewModel by lazy(ZDCarouselViewModelLambda(this, 0))
    var message: Message? = null
    var layout: Layout? = null
    var chatLayout: ChatLayout? = null
    /**
     * Enables or disables the radio button or checkbox. It stays false when no arguments are
     * given.
     */
    var clickable = false
    /**
     * Kept so that a repeated onActivityCreated, or onDestroyView, can cancel the load still in
     * flight.
     */
    private var chatLayoutsJob: Job? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.let {
            val carouselBgLayout = it.findViewById<View>(R.id.carousel_bg)
            carouselBgLayout?.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        }
        videoView = view?.findViewById(R.id.video_preview)
        timer = view?.findViewById(R.id.timmer)
        seekBar = view?.findViewById(R.id.progress)
        startTimeText = view?.findViewById(R.id.start_time)
        endTimeText = view?.findViewById(R.id.end_time)
        controllerLayout = view?.findViewById(R.id.controller)
        controllerLayout?.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        startTimeText?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        endTimeText?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        playIcon = view?.findViewById(R.id.play_icon)
        val typeIcon = view?.findViewById<ImageView>(R.id.image_type)
        loaderView = view?.findViewById(R.id.loader)
        descriptionText = view?.findViewById(R.id.description)
        radioButton = view?.findViewById(R.id.radio_button)
        checkBox = view?.findViewById(R.id.checkbox)
        pageText = view?.findViewById(R.id.page)

        pageText?.text = position
        pageText?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        descriptionText?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        // Parses the layout's JSON content into a string map. Its "value" becomes the description,
        // and its "action" chooses between the radio button and the checkbox.
        val layoutContentMap = gson.fromJson(layout!!.content, Hashtable::class.java) as Hashtable<String, String>
        // Local copies of the mutable properties let the null checks below smart-cast.
        val message = message
        val layout = layout
        if (attachmentType?.contains("AUDIO") == true) {
            videoView!!.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ON_PRIMARY))
            playIcon!!.setImageResource(R.drawable.zd_attachment_audio_type)
        }

        if (message != null) {
            // The attachment is read from filesDir/<chat appId>/<layout id>; for example, appId 7
            // and layout id v1 give filesDir/7/v1.
            val storageDir = File(
                requireContext().filesDir.absolutePath,
                message.chat.appId
            )
            val file = File(storageDir.absolutePath, layout!!.id)
            if (file.exists()) {
                val path = file.absolutePath
                if (path.isNotEmpty()) {
                    val attachmentURL = Uri.parse(path)
                    videoView!!.setVideoURI(attachmentURL)
                    // Starting, seeking to 1 ms and pausing leaves the view paused on a frame near
                    // the start.
                    videoView!!.start()
                    videoView!!.seekTo(1)
                    videoView!!.pause()
                    // Kind 1 on the play icon toggles playback, while kind 2 on the video and kind
                    // 3 on the detail preview toggle the controls.
                    playIcon!!.setOnClickListener(CarouselClickListener(this, 1))
                    videoView!!.setOnCompletionListener(CarouselCompletionListener(this))
                    seekBar!!.progress = 0
                    seekBar!!.setOnSeekBarChangeListener(SeekBarListener(this))
                    videoView!!.setOnClickListener(CarouselClickListener(this, 2))
                    val detailPreview = view?.findViewById<View>(R.id.detail_preview)
                    detailPreview?.setOnClickListener(CarouselClickListener(this, 3))
                }
                // The loader is hidden whenever the file exists, even if the listeners above were
                // skipped.
                loaderView!!.visibility = View.GONE
                playIcon!!.visibility = View.VISIBLE
                playIcon!!.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
            } else {
                // When the file is missing, the play icon shows the audio or video type icon and
                // the loader stays visible.
                playIcon!!.visibility = View.VISIBLE
                if(attachmentType?.contains("AUDIO") == true) playIcon!!.setImageResource(R.drawable.zd_attachment_audio_type)
                else if(attachmentType?.contains("VIDEO") == true) playIcon!!.setImageResource(R.drawable.zd_attachment_video_type)
                loaderView!!.visibility = View.VISIBLE
            }
        }
        descriptionText?.text = layoutContentMap.get("value")
        // The comparison is case-sensitive. A missing or other action matches neither branch, so
        // both buttons keep their inflated visibility.
        if (layoutContentMap.get("action").equals("REPLY", false)) {
            radioButton?.visibility = View.VISIBLE
            radioButton?.isEnabled = clickable
            radioButton?.isClickable = clickable
            // A null chatLayout leaves the button unchecked.
            radioButton?.isChecked = chatLayout?.isSelected() ?: false
            checkBox?.visibility = View.GONE
        } else if (layoutContentMap.get("action").equals("SELECT", false)) {
            checkBox?.visibility = View.VISIBLE
            checkBox?.isChecked = chatLayout?.isSelected() ?: false
            checkBox?.isEnabled = clickable
            checkBox?.isClickable = clickable
            radioButton?.visibility = View.GONE
        }
        // These listeners are attached whatever the action is.
        radioButton?.setOnClickListener(CarouselClickListener(this, 0))
        checkBox?.setOnCheckedChangeListener(CarouselPageCheckedListener(this, 0))

        val chatViewModel = viewModel as CarouselViewModel
        // message!! throws if no message argument was supplied.
        val messageId = message!!.chat.messageId
        // Cancelling first keeps repeated activity creation from running parallel loads. The job
        // runs in the view model's scope, so only onDestroyView stops it once the view is gone.
        chatLayoutsJob?.cancel()
        chatLayoutsJob = chatViewModel.viewModelScope.launch(Dispatchers.IO) { chatViewModel.getChatLayouts(messageId) }
        (viewModel as CarouselViewModel).chatLayoutsLiveData.observe(
            viewLifecycleOwner,
            LambdaObserver(3, CarouselSelectionSync(25, this, layoutContentMap))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field keeps its default, and onActivityCreated then throws at
        // layout!!.
        if (arguments != null) {
            layout = requireArguments().getParcelable("layout")
            chatLayout = requireArguments().getParcelable("chatLayout")
            position = requireArguments().getString("position")
            message = requireArguments().getParcelable("message")
            clickable = requireArguments().getBoolean("isClickable")
            val pos = requireArguments().getInt("pos")
            attachmentType = requireArguments().getString("type")
        }
    }

    /**
     * The fragment manager adds the returned view itself, so it is not attached to the container
     * here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.zd_fragment_video_carousel_viewer, container, false)
    }

    /**
     * Shows the playback controls and posts a delayed task on [view].
     */
    fun showControls(view: View) {
        controllerLayout!!.visibility = View.VISIBLE
        playIcon!!.visibility = View.VISIBLE
        // Each call posts a new task, so repeated calls within 3000 ms queue several of them.
        view.postDelayed(CarouselControlsHideRunnable(this), 3000L)
    }

    override fun onPause() {
        // The icon is reset to play so that it matches the paused video when the page is shown
        // again.
        playIcon!!.setImageResource(R.drawable.zd_baseline_play_circle_filled_24)
        videoView!!.pause()
        timer!!.stop()
        super.onPause()
    }

    override fun onStop() {
        // onStop stops playback altogether, going beyond the pause in onPause.
        videoView!!.stopPlayback()
        super.onStop()
    }

    override fun onDestroyView() {
        chatLayoutsJob?.cancel()
        // Cleared so a later view starts without a stale job reference.
        chatLayoutsJob = null
        super.onDestroyView()
    }



}
