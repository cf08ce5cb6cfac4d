package app.ui.binding

import app.text.compose.TextHelper
import app.ui.callbacks.ViewStateGenerationData
import app.ui.callbacks.ZPItemWithPrefix
import com.zoho.desk.platform.proto.ui.item.ZPItem

/**
 * Rebuilds an item tree from new items, per-item states, method params and arguments. kind only
 * selects the mode passed to ItemActionLambda.
 */
class ItemsUpdateLambda(
    private val owner: ViewStateGenerationData,
    private val kind: Int
) : (List<ZPItem>, Map<String, Any?>, Map<String, Any?>, List<Any?>) -> Unit {

    override operator fun invoke(
        items: List<ZPItem>,
        itemState: Map<String, Any?>,
        methodParams: Map<String, Any?>,
        parentArgs: List<Any?>
    ) {
        // Every branch is the same except for the mode number. Any kind outside 0 to 4, including
        // negatives, is treated as 5.
        when (kind) {
            0 -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.map {
                            // An empty prefix leaves item keys as they are, so a key in itemState
                            // must match the item key exactly.
                            ZPItemWithPrefix(
                                item = it,
                                keyPrefix = ""
                            )
                        },
                        itemStates = itemState,
                        getStateVariable = ItemActionLambda(owner, methodParams, 0),
                        parentArgs = parentArgs + owner.parentArgs
                    )
                )
            }

            1 -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.map {
                            ZPItemWithPrefix(
                                item = it,
                                keyPrefix = ""
                            )
                        },
                        itemStates = itemState,
                        getStateVariable = ItemActionLambda(owner, methodParams, 1),
                        parentArgs = parentArgs + owner.parentArgs
                    )
                )
            }

            2 -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.map {
                            ZPItemWithPrefix(
                                item = it,
                                keyPrefix = ""
                            )
                        },
                        itemStates = itemState,
                        getStateVariable = ItemActionLambda(owner, methodParams, 2),
                        parentArgs = parentArgs + owner.parentArgs
                    )
                )
            }

            3 -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.map {
                            ZPItemWithPrefix(
                                item = it,
                                keyPrefix = ""
                            )
                        },
                        itemStates = itemState,
                        getStateVariable = ItemActionLambda(owner, methodParams, 3),
                        parentArgs = parentArgs + owner.parentArgs
                    )
                )
            }

            4 -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.map {
                            ZPItemWithPrefix(
                                item = it,
                                keyPrefix = ""
                            )
                        },
                        itemStates = itemState,
                        getStateVariable = ItemActionLambda(owner, methodParams, 4),
                        parentArgs = parentArgs + owner.parentArgs
                    )
                )
            }
            else -> {
                TextHelper.processItemTree(
                    owner.copy(
                        items = items.map {
                            ZPItemWithPrefix(
                                item = it,
                                keyPrefix = ""
                            )
                        },
                        itemStates = itemState,
                        getStateVariable = ItemActionLambda(owner, methodParams, 5),
                        parentArgs = parentArgs + owner.parentArgs
                    )
                )
            }
        }
    }
}
