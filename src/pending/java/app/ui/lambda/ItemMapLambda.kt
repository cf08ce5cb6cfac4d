/*
 * Defers an a_2.e call over screen data, an item and an insertion-ordered map into a (Composer,
 * Int) function. caseIndex 0 and every other value run the same call.
 */
package app.ui.lambda

import androidx.compose.runtime.Composer

import app.platform.model.ZPlatformScreenData
import com.google.common.reflect.a_2
import com.zoho.desk.platform.proto.ui.item.ZPItem

class ItemMapLambda(
    val owner: ZPlatformScreenData,
    val item: ZPItem,
    val map: LinkedHashMap<String, Any?>,
    val flags: Int,
    val caseIndex: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // e_2.J receives the flags captured at construction with the lowest bit set, so 8
                // becomes 9.
                a_2.e(
                    owner,
                    item,
                    map,
                    composer,
                    e_2.J(flags or 1)
                )
            }

            else -> {
                a_2.e(
                    owner,
                    item,
                    map,
                    composer,
                    e_2.J(flags or 1)
                )
            }
        }
    }
}
