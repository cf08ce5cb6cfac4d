package app.screen2

import android.os.Bundle
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.screen.ZPScreen
import kotlinx.coroutines.CoroutineScope

class ScreenContentLambda2(
    private val drawerState: DrawerState,
    private val layoutDirection: LayoutDirection,
    private val app: ZPApp,
    private val screen: ZPScreen,
    private val bundle: Bundle?,
    private val primaryCallback: ScreenContentCallback,
    private val secondaryCallback: ScreenContentCallback,
    private val scope: CoroutineScope,
    private val navController: U1.G_2,
    private val stateVariables: LinkedHashMap<*, *>,
    private val actionHandler: Function1<*, *>,
    private val screenId: String,
    private val items: List<*>,
    private val eventHandler: Function1<*, *>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips this content when the caller reports no changed inputs and the composer allows
        // skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Drawer content and screen content receive the same drawerState, scope and
            // navController, so opening or closing from either side acts on one drawer.
            val drawerContent = e0.c_2.b(2107096325, composer, DrawerContentLambda(layoutDirection, app, screen, bundle, primaryCallback, secondaryCallback, scope, drawerState, navController, stateVariables, actionHandler))
            // Drawer with gestures disabled and a transparent scrim
            androidx.compose.material3.h2_2.a(
                drawerContent, Modifier, drawerState, false, 0L,
                e0.c_2.b(-447964470, composer, DrawerScreenContentLambda(layoutDirection, navController, screenId, stateVariables, app, primaryCallback, secondaryCallback, scope, drawerState, items, actionHandler, eventHandler, bundle)),
                composer, 196662
            )
        }
    }
}
