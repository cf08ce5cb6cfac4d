package loaders

import android.view.View
import android.widget.FrameLayout

/**
 * The bm chat's loader on the controller's loader state (the one BotChatFragment builds): shown while true, hidden otherwise.
 */
class BotProgressObserver(private val loader: FrameLayout?, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        loader?.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
