/*
 * Serves as a four-argument content function for a destination. It works out the start
 * destination, then builds a ScreenHostContent from that value, the second argument and all other
 * stored fields. It hands that content and the stored cornerRadius, wrapped in U0.e_2, on to
 * W.e_2.a. The first argument is cast to y.g_2 but not used beyond that check.
 */
package app.screen2

import androidx.compose.runtime.Composer

import android.os.Bundle
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.screen.ZPScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

class ComposableScreenContent(
    val startDestinationName: String?,
    val cornerRadius: Float,
    val screen: ZPScreen,
    val arguments: Bundle?,
    val app: ZPApp,
    val onNavigate: ActionSet,
    val onBack: ActionSet,
    val viewModel: U1.q_2,
    val paths: MutableList<NavigationPath>,
    val onClickPath: (NavigationPath?) -> Unit,
    val onLongClickPath: (NavigationPath?) -> Unit?,
    val onOpen: (() -> Unit)?,
    val onClose: (() -> Unit)?,
    val navigationPath: NavigationPath?,
    val extraPaths: List<NavigationPath>?,
    val requestKey: String?
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        p1 as y.g_2
        val backStackEntry = p2 as U1.g_2
        val composer = p3 as Composer
        // A non-null startDestinationName always wins. Only when it is null is the
        // "startDestination" string read from what a() returns on the second argument. If a()
        // returns null, the start destination passed on stays null.
        var startDestination: String? = startDestinationName
        if (startDestination == null) {
            val args = backStackEntry.a()
            startDestination = args?.getString("startDestination")
        }
        W.e_2.a(
            ScreenLocals.localCornerRadius.a(U0.e_2(cornerRadius)),
            e0.c_2.b(
                -1193763074,
                composer,
                ScreenHostContent(
                    screen,
                    startDestination,
                    backStackEntry,
                    arguments,
                    app,
                    onNavigate,
                    onBack,
                    viewModel,
                    paths,
                    onClickPath,
                    onLongClickPath,
                    onOpen,
                    onClose,
                    navigationPath,
                    extraPaths,
                    requestKey
                )
            ),
            composer,
            56
        )
    }
}
