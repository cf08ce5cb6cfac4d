/*
 * Takes a route string and always returns Unit. Variants 0 to 2 pass the nav controller, stored
 * callback and route to NavHostGraphBuilder.handleRoute; any other variant passes them to
 * NavRouteBuilder.navigateOrConfirm. The callback must be a FunctionReferenceImpl, or construction
 * throws.
 */
package app.screen2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

class NavBackPressHandler(
    val navController: U1.G_2,
    onBackPress: Function1<*, *>,
    val variant: Int
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "performBackPress",
    "invoke\$performBackPress(Landroidx/navigation/NavHostController;Lkotlin/jvm/functions/Function1;Ljava/lang/String;)V",
    0
), Function1<String, Any?> {
    val onBackPress: FunctionReferenceImpl = onBackPress as FunctionReferenceImpl

    override fun invoke(route: String): Any? {
        when (variant) {
            0, 1, 2 -> NavHostGraphBuilder.handleRoute(navController, onBackPress as Function1<String, Unit>, route)
            else -> NavRouteBuilder.navigateOrConfirm(navController, onBackPress as Function1<String, Unit>, route)
        }
        return Unit
    }
}
