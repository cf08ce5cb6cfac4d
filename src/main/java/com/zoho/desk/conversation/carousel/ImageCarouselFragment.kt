/*
 * Shows one carousel page: an image from a per-app folder in internal storage, its description
 * text, and a radio button or checkbox for the choice. onCreate reads the page's layout, chat
 * layout, message, page label and clickability from the arguments. onActivityCreated then binds
 * and fills the views and needs the layout argument. The control's checked state starts from the
 * chat layout's flag. The page then loads the stored message on IO through a view model and
 * observes that view model's live data with an observer bound to this page and its parsed image
 * details.
 */
package com.zoho.desk.conversation.carousel

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.gson.Gson
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.zoho.answerbot.LambdaObserver
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.chat.database.NewChatDataStoreFactory
import com.zoho.desk.conversation.chat.view.ChatViewModelFactory
import com.zoho.desk.conversation.pojo.ChatLayout
import com.zoho.desk.conversation.pojo.Layout
import com.zoho.desk.conversation.pojo.Message
import com.zoho.gc.gc_base.ZDThemeUtil
import com.zoho.gc.gc_base.ZInternalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Hashtable

class ImageCarouselFragment: Fragment() {
    var layout: Layout?=null
    var chatLayout: ChatLayout?=null
    var message:Message?=null
    /**
     * Shown as-is in the page text view.
     */
    var position: String?=null
    /**
     * Enables the radio button or checkbox; stays false when there are no arguments.
     */
    var clickable = false
    val gson = Gson()
    /**
     * Each is built on first use, so requireContext is not called before the fragment is attached;
     * the view model comes from this fragment's own store, so each page holds its own instance.
     */
    val dataStoreLazy = lazy{NewChatDataStoreFactory.create(requireContext())}
    val viewModelFactoryLazy = lazy{ChatViewModelFactory(dataStoreLazy.value)}
    val viewModelLazy = lazy{
        ViewModelProvider(viewModelStore,viewModelFactoryLazy.value,defaultViewModelCreationExtras)[CarouselViewModel::class]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults, but layout is still required later.
        if(arguments!=null) {
            layout = requireArguments().getParcelable("layout")
            chatLayout = requireArguments().getParcelable("chatLayout")
            position = requireArguments().getString("position")
            message =  requireArguments().getParcelable("message")
            clickable = requireArguments().getBoolean("isClickable")
        }
        // Passes only the night-mode bits of the current configuration's UI mode.
        ZInternalUtil.setNightModeFlags(resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.zd_fragment_image_carousel_viewer,
            container, false
        )
        return view
    }

    /**
     * Bound in onActivityCreated; each stays null until then, or if the inflated layout has no
     * view with that id.
     */
    var previewImage: ImageView? = null
    var imageTypeView: ImageView? = null
    var loader: ProgressBar? = null
    var radioButton: RadioButton? = null
    var checkBox: CheckBox? = null
    var pageView: TextView? = null
    var descriptionView: TextView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.findViewById<View>(R.id.carousel_bg)?.let {
            it.setBackgroundColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.WINDOW_BACKGROUND))
        }
        previewImage = view?.findViewById(R.id.preview)
        imageTypeView = view?.findViewById(R.id.image_type)
        loader = view?.findViewById(R.id.loader)
        descriptionView = view?.findViewById(R.id.description)
        radioButton = view?.findViewById(R.id.radio_button)
        checkBox = view?.findViewById(R.id.checkbox)
        pageView = view?.findViewById(R.id.page)
        pageView?.text = position
        pageView?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        descriptionView?.setTextColor(ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.TEXT_COLOR_PRIMARY))
        val content = layout!!.content

        // The layout content is JSON parsed into a string map; the entries read below are source,
        // value and action.
        val imageDetails : Hashtable<String, String> = gson.fromJson(content,Hashtable::class.java) as Hashtable<String, String>

        val sourceUrl: String? = imageDetails["source"] as String?

        message?.let { chat ->
            val filesDir = requireContext().filesDir
            // The image is looked up as filesDir/appId/layoutId in the app's private files
            // directory; if that file does not exist, no load is started.
            val zdImage = File(filesDir.getAbsolutePath(), chat.chat.appId)
            val file = File(zdImage.absolutePath,layout?.id?:"")
            if (file.exists()) Glide.with(previewImage!!).load(file.absolutePath)
                .apply(
                    RequestOptions()
                        .transforms(FitCenter()))
                .listener(object :RequestListener<Drawable>{
                    // Both outcomes hide the loader and the type badge; returning false lets Glide
                    // go on to set the image or the failure drawable on the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        loader?.visibility = View.GONE
                        imageTypeView?.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        loader?.visibility = View.GONE
                        imageTypeView?.visibility = View.GONE
                        return false
                    }
                })
                .into(previewImage!!)
        }
            // A missing value entry leaves the description empty.
            val value: String? = imageDetails["value"] as String?
            descriptionView?.text = value
            // action picks the control: REPLY (case-sensitive) shows a radio button, SELECT a
            // checkbox, each checked from the chat layout's flag and enabled only when clickable;
            // any other or missing action leaves both controls as inflated.
            val action: String? = imageDetails["action"] as String?


        if (action.equals("REPLY", ignoreCase = false)) {
            radioButton?.visibility = View.VISIBLE
            radioButton?.isEnabled = clickable
            radioButton?.isClickable = clickable
            radioButton?.isChecked = chatLayout?.isSelected ?: false
            checkBox?.visibility = View.GONE
        } else if (action.equals("SELECT", ignoreCase = false)) {
            checkBox?.visibility = View.VISIBLE
            checkBox?.isChecked = chatLayout?.isSelected ?: false
            checkBox?.isEnabled = clickable
            checkBox?.isClickable = clickable
            radioButton?.visibility = View.GONE
        }
        // Listeners are attached whatever the action, so a hidden control still has one.
        radioButton?.setOnClickListener(
            CarouselPageClickListener(this)
        )
        checkBox?.setOnCheckedChangeListener(
            CarouselPageCheckedListener(this,1)
        )

        viewModelLazy.value.run {
            // Unlike the image step, which skips a null message, this step needs the message
            // argument.
            val messageId = message!!.chat.messageId
            // The page's layouts load on IO in the view's lifecycle scope. It is cancelled
            // when this fragment's view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                viewModelLazy.value.getChatLayouts(messageId)

            }
        }

        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed; it
        // gets the first value the load posts and each later one while the collection runs.
        viewModelLazy.value.chatLayoutsLiveData.observe(viewLifecycleOwner,
            LambdaObserver(2, CarouselSelectionSync(24,this,imageDetails))
        )




    }

}
