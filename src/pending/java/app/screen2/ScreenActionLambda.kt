/*
 * A Composer lambda that forwards a named screen action and its view model to
 * NavigationUtilsKt.handleScreenAction.
 */
package app.screen2

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composer
import app.navigation.NavigationUtilsKt
import com.zoho.desk.platform.proto.screen.ZPScreenAction

class ScreenActionLambda(
    private val name: String,
    private val action: ZPScreenAction,
    private val viewModel: ScreenViewModel,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags come from the captured flags with bit 1 set. The incoming changed
        // value is ignored.
        val changed2 = updateChangedFlags(flags or 1)
        NavigationUtilsKt.handleScreenAction(name, action, viewModel, composer, changed2)
        return
    }
}
