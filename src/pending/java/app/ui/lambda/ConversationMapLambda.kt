/*
 * Captures the six inputs a_2.k needs besides the composer: screen data, an insertion-ordered map,
 * a state value, a v0_2 source, an item and a DispatchLambda. The call then runs later with just a
 * composer and a changed value. Both caseIndex branches make the same call.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer

import F.v0_2
import app.platform.model.ZPlatformScreenData
import app.ui.callbacks.StateValue
import com.google.common.reflect.a_2
import com.zoho.desk.conversation.map.DispatchLambda
import com.zoho.desk.platform.proto.ui.item.ZPItem

class ConversationMapLambda(
    val owner: ZPlatformScreenData,
    val map: LinkedHashMap<String, Any?>,
    val state: StateValue,
    val source: v0_2,
    val item: ZPItem,
    val conversation: DispatchLambda,
    val flags: Int,
    val caseIndex: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // e_2.J receives the captured flags with bit 0 forced on, not the changed value
                // passed in, so flags 6 becomes 7.
                a_2.k(
                    owner,
                    map,
                    state,
                    source,
                    item,
                    conversation,
                    composer,
                    e_2.J(flags or 1)
                )
            }

            else -> {
                a_2.k(
                    owner,
                    map,
                    state,
                    source,
                    item,
                    conversation,
                    composer,
                    e_2.J(flags or 1)
                )
            }
        }
    }
}
