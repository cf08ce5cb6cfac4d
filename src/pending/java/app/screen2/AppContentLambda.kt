/*
 * A Composer lambda that passes its stored app, screen id, bundle, event flow and tag, along with
 * the current composer, to o_2.k.
 */
package app.screen2

import androidx.compose.runtime.updateChangedFlags
import android.os.Bundle
import androidx.compose.runtime.Composer
import app.storage.EventFlow
import com.squareup.wire.o_2
import com.zoho.desk.platform.proto.app.ZPApp

class AppContentLambda(
    private val app: ZPApp,
    private val screenId: String,
    private val bundle: Bundle,
    private val state: EventFlow,
    private val tag: String,
    private val flags: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags come from the captured flags with bit 1 set, not from the incoming
        // changed argument.
        val changed2 = updateChangedFlags(flags or 1)
        o_2.k(app, screenId, bundle, state, tag, composer, changed2)
        return
    }
}
