/*
 * Builds views from ZPItem protos with generateItemView into a LinearLayout inside a Robolectric
 * activity, then checks that each view follows the ComponentDataItem the screen hands out for its
 * key: visibility, hint and text, and image. Each data item is made on first request and kept in a
 * map, so a test changes it after generation and idles the main looper before it reads the view.
 * The other tests cover ItemListViewHandler events reaching ScreenViewModel, conditional style
 * choice, a growing PageViewPagerAdapter and an AutocompleteAdapter redraw.
 */
package com.zoho.desk.platform.sdk.v2.ui.component

import android.database.DataSetObserver
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.zoho.desk.asap.TestWork
import com.zoho.desk.platform.binder.core.ZPListView
import com.zoho.desk.platform.binder.core.ZPPageView
import com.zoho.desk.platform.binder.core.data.ZPListItemDataSource
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPConditionalOption
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPConditionalStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemInput
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPInputType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemStyle
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.sdk.data.ComponentDataItem
import com.zoho.desk.platform.sdk.provider.AppDataHolder
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.util.DeleteEvent
import com.zoho.desk.platform.sdk.util.InsertEvent
import com.zoho.desk.platform.sdk.util.ZPUIData
import com.zoho.desk.platform.sdk.v2.ui.component.autocomplete.adapter.AutocompleteAdapter
import com.zoho.desk.platform.sdk.v2.ui.component.util.ScreenComponent
import com.zoho.desk.platform.sdk.v2.ui.component.util.ZPViewGenerationData
import com.zoho.desk.platform.sdk.v2.ui.component.util.generateItemView
import com.zoho.desk.platform.sdk.v2.ui.component.util.resolveItemStyle
import com.zoho.desk.platform.sdk.v2.ui.component.viewpager.adapter.PageViewPagerAdapter
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ItemListViewHandler
import com.zoho.desk.platform.sdk.v2.ui.viewmodel.ScreenViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The v2 engine: generated rows and inputs follow their data items; list handler calls reach the view model. */
@RunWith(RobolectricTestRunner::class)
class ViewGenerationTest {

    private val activity = TestWork.open(ComponentActivity::class.java, null)
    private val parent = LinearLayout(activity).also { activity.setContentView(it) }
    /**
     * Holds one data item per item key, created by getViewData on first request; tests read it
     * with getValue, which throws if generation never asked for that key.
     */
    private val data = HashMap<String, ComponentDataItem>()
    /**
     * The provider answers every UI data request with a failure and every binder request with
     * null, so views come from the item protos alone.
     */
    private val screen = ScreenComponent(
        appDataProvider = AppDataHolder("v2-test", ZPApp.getDefaultInstance(), object : ZPlatformDataProvider {
            override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFail: () -> Unit) = onFail()
            override fun prepareBinder(screenRId: String, screenType: ZPScreenType, module: String, arguments: Bundle?): ZPBaseBinder? = null
        }),
        lifecycleScope = activity.lifecycleScope,
        getViewData = { item -> data.getOrPut(item.key) { ComponentDataItem(item.key, activity.lifecycleScope) } },
        proceedDoPerform = {},
        setOnPerformAction = {}
    )

    @After
    fun tearDown() = TestWork.end()

    private fun generate(item: ZPItem.Builder) {
        generateItemView(ZPViewGenerationData(parent, item.build(), {}, screen))
        // Runs the work posted to the main looper during generation before the test inspects the
        // views.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aRowHidesWithItsDataItem() {
        generate(ZPItem.newBuilder().setKey("row").setItemType(ZPItemType.hStack)
            .addItems(ZPItem.newBuilder().setKey("title").setItemType(ZPItemType.label)))
        // Generated views are found by the hash code of their item key.
        val row = parent.findViewById<LinearLayout>("row".hashCode())
        assertEquals(LinearLayout.HORIZONTAL, row.orientation)
        assertNotNull(row.findViewById<TextView>("title".hashCode()))

        // Hiding the data item reaches the view only after the main looper is idled.
        data.getValue("row").isVisible = false
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, row.visibility)
    }

    @Test
    fun anEmailInputTakesHintAndTextFromItsDataItem() {
        generate(ZPItem.newBuilder().setKey("mail").setItemType(ZPItemType.textInput)
            .setInput(ZPItemInput.newBuilder().setInputType(ZPInputType.email)))
        val input = parent.findViewById<EditText>("mail".hashCode())
        // An email input gets the text class combined with the email address variation.
        assertEquals(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT, input.inputType)

        data.getValue("mail").placeholder = "you@example.com"
        data.getValue("mail").value.text = "a@b.c"
        ShadowLooper.idleMainLooper()
        assertEquals("you@example.com", input.hint.toString())
        assertEquals("a@b.c", input.text.toString())
    }

    @Test
    fun listHandlerCallsReachTheViewModelInOrder() {
        val viewModel = ScreenViewModel()
        val events = ArrayList<Any>()
        // The collector is launched and the looper idled before any event is sent, so it is
        // already collecting when delete and insert run.
        viewModel.signalEventsView.onEach { events.add(it) }.launchIn(viewModel.viewModelScope)
        ShadowLooper.idleMainLooper()

        // Two separate handlers on the same view model: the events arrive in call order, each
        // carrying its position and count.
        ItemListViewHandler(viewModel).delete(3, 1)
        ItemListViewHandler(viewModel).insert(0, 2)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(DeleteEvent(3, 1), InsertEvent(0, 2)), events)
    }

    @Test
    fun anImageNamingAnUnknownDrawableShowsTheDefaultIcon() {
        generate(ZPItem.newBuilder().setKey("logo").setItemType(ZPItemType.imageView)
            .setInput(ZPItemInput.newBuilder().setPlaceholder("no_such_drawable")))
        val image = parent.findViewById<ImageView>("logo".hashCode())

        // With no drawable in the data item and a placeholder that names no existing resource, the
        // view still ends up with a drawable.
        data.getValue("logo").imageValue.drawable = null
        ShadowLooper.idleMainLooper()
        assertNotNull(image.drawable)
    }

    @Test
    fun aConditionalStyleForAnEndingTakesValuesWithThatEnding() {
        val pdfStyle = ZPItemStyle.newBuilder().setBgColorId("pdfBackground")
        val app = ZPApp.newBuilder().addConditionalStyles(ZPConditionalStyle.newBuilder().setUid("byType")
            .addOptions(ZPConditionalOption.newBuilder().setCondition(ZPConditionalOption.ZPCondition.endsWith)
                .setValue(".pdf").setStyle(pdfStyle))).build()
        val item = ZPItem.newBuilder().setKey("file").setItemType(ZPItemType.label).setConditionalStyleUid("byType").build()
        // Same screen with only its app replaced by one that holds the byType conditional style;
        // getViewData and the rest carry over through copy.
        val styled = screen.copy(appDataProvider = AppDataHolder("v2-test", app, screen.appDataProvider.platformDataProvider))
        val chosen = ArrayList<String>()

        // "report.pdf" ends with ".pdf", so the option's style is chosen and pdfBackground is
        // recorded.
        resolveItemStyle(item, styled, "report.pdf") { chosen.add(it.bgColorId) }
        // ".pdf draft" only starts with ".pdf", so no option matches and the style passed on has
        // no bgColorId set, which a proto string reads as empty.
        resolveItemStyle(item, styled, ".pdf draft") { chosen.add(it.bgColorId) }
        assertEquals(listOf("pdfBackground", ""), chosen)
    }

    @Test
    fun aPageViewThatGrowsGivesEachNewPageAnId() {
        // Read by numberOfPages on every call, so raising it after the adapter exists grows the
        // page view.
        var pages = 1
        val pageView = object : ZPPageView {
            override fun numberOfPages() = pages
        }
        val host = TestWork.open(FragmentActivity::class.java, null)
        val adapter = PageViewPagerAdapter("pages", ZPViewGenerationData(parent, ZPItem.getDefaultInstance(), {}, screen),
            host.supportFragmentManager, host.lifecycle, pageView, arrayListOf())
        // Id of the only page while the count is still 1.
        val first = adapter.getItemId(0)

        // With three pages the first keeps its id and each of the three gets a distinct one.
        pages = 3
        val ids = (0 until adapter.itemCount).map { adapter.getItemId(it) }
        assertEquals(first, ids[0])
        assertEquals(3, ids.toSet().size)
    }

    @Test
    fun anAutocompleteDiffToNoRowsRedrawsTheDropDownOnce() {
        val list = object : ZPListView {
            override fun prepareListViewData(listDataSource: ZPListItemDataSource) {}
            override fun getItemCount() = 0
        }
        val adapter = AutocompleteAdapter("auto", list, screen, emptyList())
        var redraws = 0
        adapter.registerDataSetObserver(object : DataSetObserver() { override fun onChanged() { redraws++ } })
        // A diff from two rows to none, made only of removals.
        adapter.attachItems(DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = 2
            override fun getNewListSize() = 0
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
        }))
        // All the removals end in a single onChanged call to the registered observer.
        assertEquals(1, redraws)
    }
}
