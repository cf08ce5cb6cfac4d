/*
 * A function object called once per list row to build that row's item tree. It narrows the row's
 * items to ZPItem, casts the row state map, and resolves the row's arguments. It then passes a
 * copy of the owner data to TextHelper.processItemTree, with an ItemActionLambda bound to these
 * method params and a kind code.
 */
package app.ui.binding

import app.text.compose.TextHelper
import app.ui.callbacks.ViewStateGenerationData
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPArgument
import com.zoho.desk.platform.proto.ui.item.ZPItem
import kotlinx.coroutines.flow.MutableStateFlow

class ItemsUpdateLambda(
    private val owner: ViewStateGenerationData,
    private val kind: Int
) : (List<Any?>, HashMap<*, *>, HashMap<String, MutableStateFlow<TypedValue>?>, List<ZPArgument>) -> Unit {

    /**
     * Each parent argument name reads the current value of its flow in methodParams, and an empty
     * TypedValue is used when the name is absent or its flow is null. For example, names a and b
     * with only a present give the map {a to a's value, b to TypedValue()}. Duplicate names keep
     * the last entry. The single-map list is placed before owner.parentArgs, so row arguments come
     * first.
     */
    override operator fun invoke(
        items: List<Any?>,
        itemState: HashMap<*, *>,
        methodParams: HashMap<String, MutableStateFlow<TypedValue>?>,
        parentArgs: List<ZPArgument>
    ) {
        // The row's arguments, as the list controller resolved them into the row's context.
        val rowArgs = listOf(parentArgs.associate { it.argumentName to (methodParams[it.argumentName]?.value ?: TypedValue()) })
        // The cast is unchecked for the nested types, so a state map shaped differently only fails
        // later, when an entry is read.
        @Suppress("UNCHECKED_CAST")
        val rowStates = itemState as Map<String, Map<String, kotlinx.coroutines.flow.StateFlow<TypedValue?>>>
        // Kinds 0 to 4 are forwarded to ItemActionLambda unchanged. Any other value, including
        // negative ones, is forwarded as 5. In every branch, items that are not ZPItem are
        // dropped.
        when (kind) {
            0 -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.filterIsInstance<ZPItem>(),
                        itemStates = rowStates,
                        getStateVariable = ItemActionLambda(owner, methodParams, 0),
                        parentArgs = rowArgs + owner.parentArgs
                    )
                )
            }

            1 -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.filterIsInstance<ZPItem>(),
                        itemStates = rowStates,
                        getStateVariable = ItemActionLambda(owner, methodParams, 1),
                        parentArgs = rowArgs + owner.parentArgs
                    )
                )
            }

            2 -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.filterIsInstance<ZPItem>(),
                        itemStates = rowStates,
                        getStateVariable = ItemActionLambda(owner, methodParams, 2),
                        parentArgs = rowArgs + owner.parentArgs
                    )
                )
            }

            3 -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.filterIsInstance<ZPItem>(),
                        itemStates = rowStates,
                        getStateVariable = ItemActionLambda(owner, methodParams, 3),
                        parentArgs = rowArgs + owner.parentArgs
                    )
                )
            }

            4 -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.filterIsInstance<ZPItem>(),
                        itemStates = rowStates,
                        getStateVariable = ItemActionLambda(owner, methodParams, 4),
                        parentArgs = rowArgs + owner.parentArgs
                    )
                )
            }
            else -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.filterIsInstance<ZPItem>(),
                        itemStates = rowStates,
                        getStateVariable = ItemActionLambda(owner, methodParams, 5),
                        parentArgs = rowArgs + owner.parentArgs
                    )
                )
            }
        }
    }
}
