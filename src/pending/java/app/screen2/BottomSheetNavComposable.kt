/*
 * Composable body for a navigation destination, called with the back stack entry and the composer
 * as its second and third arguments. It provides providedState's current value under
 * LocalBottomSheet and composes a BottomSheetContainer inside that provider. All captured
 * navigation data and the back stack entry are passed on to the container.
 */
package app.screen2

import android.os.Bundle
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import composable.ComposableLambdas
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Lambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.RuntimeFunctions

/**
 * Content of a bottom sheet navigation destination: provides the current sheet state
 * to [BottomSheetContainer] through [BottomSheetLocals].
 */
class BottomSheetNavComposable(
    val providedState: MutableState,
    val navigationPath: NavigationPath,
    val arguments: Bundle,
    val app: ZPApp,
    val pathList: List<*>,
    val primaryAction: Function0<*>,
    val secondaryAction: Function0<*>,
    val primaryHandler: NavigationHandler,
    val secondaryHandler: NavigationHandler,
    val changed: Int,
    val navController: NavHostController,
    primaryFunction: Function1<*, *>,
    secondaryFunction: Function1<*, *>,
) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * These casts run at construction, so a function object that is not a function reference fails
     * here with ClassCastException rather than when the sheet is composed.
     */
    val primaryFunction: FunctionReferenceImpl = primaryFunction as FunctionReferenceImpl
    val secondaryFunction: FunctionReferenceImpl = secondaryFunction as FunctionReferenceImpl

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val backStackEntry = p2 as NavBackStackEntry
        val composer = p3 as Composer
        // providedState.value is read on each invocation, so the provided sheet is the one current
        // at that composition.
        val providedValue = BottomSheetLocals.LocalBottomSheet.provides(providedState.value)
        RuntimeFunctions.compositionLocalProvider(
            providedValue,
            ComposableLambdas.rememberComposableLambda(
                1065644744, composer,
                BottomSheetContainer(
                    navigationPath, backStackEntry, arguments, app, pathList, primaryAction,
                    secondaryAction, primaryHandler, secondaryHandler, changed, navController,
                    primaryFunction as Function1<*, *>, secondaryFunction as Function1<*, *>
                )
            ),
            composer, 56
        )
        return Unit
    }
}
