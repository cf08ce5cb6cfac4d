/*
 * Composable content for one navigation destination. It merges the back stack entry's arguments
 * with the captured ones and renders PlatformScreen for the path's target screen. Back, replace
 * and drawer-transition callbacks are wrapped into lambdas bound to the nav controller, the
 * animator and the transition state.
 */
package app.screen2

import androidx.compose.runtime.Composer

import android.os.Bundle
import app.screen.scaffold.ScreenComposables
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda

class NavComposable(
    val navPath: NavigationPath,
    val arguments: Bundle?,
    val app: ZPApp,
    val items: List<*>,
    val onBack: ScreenCallback,
    val onNavigate: ScreenCallback,
    val navController: U1.G_2,
    onBackFn: Function1<*, *>,
    val animator: R8.f_2,
    val transitionState: androidx.compose.material3.b1_2,
    onReplace: Function1<*, *>
) : Lambda<Unit>(4), Function4<y.g_2, U1.g_2, Composer, Int, Unit> {
    /**
     * Both casts throw ClassCastException if the passed functions are not function references.
     */
    val onBackFn: FunctionReferenceImpl = onBackFn as FunctionReferenceImpl
    val onReplace: FunctionReferenceImpl = onReplace as FunctionReferenceImpl

    override fun invoke(animatedScope: y.g_2, backStackEntry: U1.g_2, composer: Composer, changed: Int) {
        val toScreen = navPath.toScreen
        val compositeArgs = backStackEntry.a()
        // With an entry bundle, the captured arguments are copied into that same bundle and
        // overwrite keys with the same name; e.g. entry {id=1} plus arguments {id=2} gives id=2.
        // Null arguments add nothing. Without an entry bundle the captured arguments, possibly
        // null, are used as they are.
        val finalArgs = when {
            compositeArgs != null -> {
                compositeArgs.putAll(arguments ?: Bundle())
                compositeArgs
            }
            else -> arguments
        }

        ScreenComposables.PlatformScreen(
            app,
            toScreen,
            items,
            finalArgs,
            BackNavigationLambda(navController, items, onBackFn as Function1<*, *>, 1),
            DrawerTransitionReference(transitionState, animator, 2),
            DrawerTransitionReference(transitionState, animator, 3),
            backStackEntry,
            onBack,
            onNavigate,
            ReplaceNavigationLambda(navController, onReplace as Function1<*, *>, 1),
            composer,
            1207992840,
            8,
            8
        )
    }
}
