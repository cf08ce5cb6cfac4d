/*
 * Runs ZPlatformMainActivity under Robolectric against a protobuf definition with a "rows" list
 * screen and a "detail" screen, joined by the navigation "toDetail". start registers a data
 * provider with ZPlatformSDK that serves the definition bytes and hands RowsBinder to "rows" and
 * DetailBinder to any other screen. It then opens the activity with extras naming the app and
 * screen and drains the main looper. RowsBinder records each doPerform in performed and then
 * navigates through the handler it kept from initialize. The tests read the last screen fragment
 * and gather the texts of its views.
 */
package com.zoho.desk.platform.sdk

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.desk.asap.TestWork
import com.zoho.desk.platform.binder.core.util.ZPBaseBinder
import com.zoho.desk.platform.binder.core.ZPlatformDetailDataBridge
import com.zoho.desk.platform.binder.core.ZPlatformListDataBridge
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnDetailUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPAction
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPApp
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItemType
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPNavigation
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPScreen
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPSegment
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPScreenType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPSegmentType
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType
import com.zoho.desk.platform.sdk.provider.ZPlatformDataProvider
import com.zoho.desk.platform.sdk.ui.fragments.BaseScreenFragment
import com.zoho.desk.platform.sdk.ui.fragments.ScreenFragment
import com.zoho.desk.platform.sdk.util.ZPUIData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The old engine draws a list screen from a binder, a tap reaches doPerform, navigation opens the detail. */
@RunWith(RobolectricTestRunner::class)
class ZPlatformMainActivityTest {

    /**
     * This list is shared with the inner RowsBinder. Entries take the form "actionKey:uniqueId",
     * for example "openRow:row-1". JUnit creates a new instance for each test, so the list starts
     * empty every time.
     */
    private val performed = ArrayList<String>()

    /**
     * This returns an unbuilt builder, which addItems accepts as it is.
     */
    private fun label(key: String) = ZPItem.newBuilder().setKey(key).setItemType(ZPItemType.label)

    /**
     * The keys here must match the binders: the list pattern "rowPattern" and its label
     * "rowTitle", and the detail pattern "detailPattern" and its label "detailTitle". A tap on a
     * list item sends action key "openRow" and names navigation "toDetail", whose destination is
     * the "detail" screen.
     */
    private fun definition(): ZPApp = ZPApp.newBuilder()
        .addScreens(ZPScreen.newBuilder().setUid("rows").setRUid("rows").setScreenType(ZPScreenType.list)
            .addSegments(ZPSegment.newBuilder().setSegmentType(ZPSegmentType.listItem)
                .addActions(ZPAction.newBuilder().setUiActionType(ZPAction.ZPActionType.tap)
                    .setActionKey("openRow").addNavigationIDs("toDetail"))
                .addPatterns(ZPItem.newBuilder().setKey("rowPattern").setItemType(ZPItemType.hStack)
                    .addItems(label("rowTitle")))))
        .addScreens(ZPScreen.newBuilder().setUid("detail").setRUid("detail").setScreenType(ZPScreenType.detail)
            .addSegments(ZPSegment.newBuilder().setSegmentType(ZPSegmentType.container)
                .addPatterns(ZPItem.newBuilder().setKey("detailPattern").setItemType(ZPItemType.vStack)
                    .addItems(label("detailTitle")))))
        .addNavigations(ZPNavigation.newBuilder().setNavigationUid("toDetail").setNavigationKey("toDetail")
            .setDestinationId("detail"))
        .build()

    /**
     * This is inner so doPerform can add to the test's performed list.
     */
    private inner class RowsBinder : ZPlatformListDataBridge {
        // The handler is set only in initialize, so doPerform before initialize would throw
        // UninitializedPropertyAccessException.
        lateinit var navigation: ZPlatformOnNavigationHandler
        // The binder answers synchronously with one row: unique id "row-1", data "First row",
        // pattern "rowPattern". It ignores search and load-more.
        override fun getZPlatformListData(
            onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
            onFail: (ZPUIStateType) -> Unit, search: String?, isLoadMore: Boolean
        ) = onListSuccess(arrayListOf(ZPlatformContentPatternData("row-1", "First row", "rowPattern")))

        // Only the item keyed "rowTitle" gets text. The cast holds because the row's data is
        // always a String here.
        override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) =
            items.onEach { if (it.key == "rowTitle") it.setData(data.data as String) }

        override fun initialize(
            arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
            listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler
        ) {
            navigation = navigationHandler
            onSuccess()
        }

        // It records the tap first, then navigates by the key "toDetail", which equals the
        // definition's navigationKey.
        override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
            performed.add("$actionKey:${data?.uniqueId}")
            navigation.startNavigation(ZPlatformNavigationData.invoke().setNavigationKey("toDetail").build())
        }
    }

    private class DetailBinder : ZPlatformDetailDataBridge {
        /**
         * The header row has null data, so bindItems writes fixed text instead of reading data.
         */
        override fun getZPlatformHeaderData(
            onHeaderSuccess: (ZPlatformContentPatternData) -> Unit, onFail: (ZPUIStateType) -> Unit
        ) = onHeaderSuccess(ZPlatformContentPatternData("detail-1", null, "detailPattern"))

        override fun bindItems(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>) =
            items.onEach { if (it.key == "detailTitle") it.setData("Row detail") }

        override fun initialize(
            arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPUIStateType) -> Unit,
            detailUIHandler: ZPlatformOnDetailUIHandler, navigationHandler: ZPlatformOnNavigationHandler
        ) = onSuccess()
    }

    private fun start(screenId: String): ZPlatformMainActivity {
        val appId = "engine-test"
        ZPlatformSDK.getInstance(appId).initialize(object : ZPlatformDataProvider {
            // The whole definition goes over as serialized bytes, just as a host would supply it.
            override fun prepareUIData(onSuccess: (ZPUIData) -> Unit, onFail: () -> Unit) =
                onSuccess(ZPUIData.ByteArray(definition().toByteArray()))

            // Any screen id other than "rows", including the detail screen, gets a DetailBinder.
            override fun prepareBinder(screenRId: String, screenType: ZPScreenType, module: String, arguments: Bundle?): ZPBaseBinder? =
                if (screenRId == "rows") RowsBinder() else DetailBinder()
        })
        // The extras name the SDK instance set up above and the rUid of the screen to open first.
        val intent = Intent(RuntimeEnvironment.getApplication(), ZPlatformMainActivity::class.java)
            .putExtra("Z_PLATFORM_APP_ID", appId).putExtra("Z_PLATFORM_SCREEN_R_UID", screenId)
        val activity = TestWork.open(ZPlatformMainActivity::class.java, intent)
        // This drains tasks queued on the main looper, so the screen is built before the caller
        // inspects it.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @After
    fun tearDown() = TestWork.end()

    /**
     * After navigation the detail fragment is the last one listed. last() throws
     * NoSuchElementException if no screen fragment is attached.
     */
    private fun topScreen(activity: ZPlatformMainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<BaseScreenFragment>().last()

    /**
     * This walks the tree depth-first in child order. TextView is checked before ViewGroup, so any
     * TextView subclass counts as a leaf, and other leaves add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listRowsComeFromTheBinderAndATapOpensTheDetail() {
        val activity = start("rows")
        // The list screen is a ScreenFragment, and its RecyclerView must already be laid out after
        // start.
        val list: RecyclerView = (topScreen(activity) as ScreenFragment).recyclerView!!
        // Child 0 is the single row that the binder supplied.
        val row = list.getChildAt(0)
        assertEquals(listOf("First row"), texts(row))

        row.performClick()
        // Draining the looper again lets the navigation to the detail screen finish before the
        // assertions.
        ShadowLooper.idleMainLooper()
        // Exactly one tap reached doPerform, with the row's unique id.
        assertEquals(listOf("openRow:row-1"), performed)
        assertEquals("detail", topScreen(activity).zpScreen.rUid)
        // Only the label text remains in the detail view, and it comes from
        // DetailBinder.bindItems.
        assertEquals(listOf("Row detail"), texts(topScreen(activity).requireView()))
    }

    @Test
    fun aScreenIdTheDefinitionLacksOpensTheFirstScreen() {
        // ScreenNavigator.pushScreen falls back to the first screen when no rUid matches.
        assertEquals("rows", topScreen(start("no-such-screen")).zpScreen.rUid)
    }
}
