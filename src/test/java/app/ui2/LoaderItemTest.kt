package app.ui2

import androidx.activity.ComponentActivity
import app.action.MethodEngine
import app.chat.task.AppManager
import app.chat.task.AppRegistry
import app.logic.LogicHandler
import app.screen.engineViewState
import app.ui.binding.CircularLoaderModel
import app.ui.binding.ItemHolderFactory
import app.ui.binding.LinearLoaderModel
import app.ui.binding.LoaderItem
import app.ui.binding.currentValue
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPColor
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.type.ZPThemeColor
import com.zoho.desk.platform.proto.ui.item.ZPCircularProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPItem
import com.zoho.desk.platform.proto.ui.item.ZPLinearProgressProperty
import com.zoho.desk.platform.proto.ui.item.ZPLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/**
 * A loader's holder as ItemContent gets it (ItemHolderFactory over the screen's engine): LoaderItem with its
 * kind's model, whose colour follows the screen state it is bound to. (The running
 * indicator itself is not drawn here: its endless frames never let Robolectric's looper idle.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LoaderItemTest {

    @After
    fun tearDown() {
        AppRegistry.instances.clear()
    }

    private fun colorValue(hex: String) = TypedValue(colorValue = ZPThemeColor(lightColor = ZPColor(hexString = hex)))

    @Test
    fun theLoaderHolderHasItsKindsModelAndFollowsABoundColour() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        AppRegistry.instances["loader_test"] = AppManager().also {
            it.initialize(activity) { _, _, _ -> }
            it.setApp(ZPApp(appId = "loader_test"))
        }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogicHandler::class.java)) { _, _, _ -> null } as LogicHandler
        val engine = MethodEngine(emptyMap(), emptyMap(), "loader_test", handler, emptyMap(), null, null, emptyMap(), "s1", null, "LoaderScreen")
        val scope = CoroutineScope(Dispatchers.Unconfined)
        fun holder(item: ZPItem) = ItemHolderFactory.create(item, engineViewState(item, engine, scope, emptyMap())) as LoaderItem
        val tint = ZPInputParam(name = "tint", value_ = colorValue("388E3C"), scope = ZPScope.Screen)
        val red = ZPInputParam(value_ = colorValue("D32F2F"), scope = ZPScope.Static)

        val circular = holder(ZPItem(key = "circular", loader = ZPLoader(circularLoader = ZPCircularProgressProperty(tint)))).reference
        assertTrue(circular is CircularLoaderModel)
        // unset, the screen state gives the param's own value; set, its value
        assertEquals("388E3C", circular.color.currentValue()?.colorValue?.lightColor?.hexString)
        engine.screenStates.getOrPut("tint") { MutableStateFlow(null) }.value = colorValue("F57C00")
        assertEquals("F57C00", circular.color.currentValue()?.colorValue?.lightColor?.hexString)

        val linear = holder(ZPItem(key = "linear", loader = ZPLoader(linearLoader = ZPLinearProgressProperty(red)))).reference
        assertTrue(linear is LinearLoaderModel)
        assertEquals("D32F2F", linear.color.currentValue()?.colorValue?.lightColor?.hexString)
        scope.cancel()
        controller.pause().stop().destroy()
    }
}
