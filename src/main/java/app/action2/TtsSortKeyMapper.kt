/*
 * Turns each list item into a sort key by running the method's ascending or descending selector
 * action through the executor, with the item passed in through the shared params map.
 */
package app.action2

import app.action.ActionExecutor
import com.zoho.desk.platform.proto.businessLogic.ZPSystemMethod
import com.zoho.desk.platform.proto.type.TypedValue

/**
 * Maps a value through sort key extraction (ascending/descending).
 */
class TtsSortKeyMapper(
    private val executor: ActionExecutor,
    private val chunkMethod: ZPSystemMethod,
    private val chunkParams: HashMap<String, TypedValue?>,
    private val chunkDefaultValue: Long?,
    private val kind: Int
) : (TypedValue) -> TypedValue? {

    /**
     * kind 0 picks sortListAscending and any other kind picks sortListDescending; each call
     * overwrites $listItem in the same map, so the map only holds the latest item.
     */
    override fun invoke(p1: TypedValue): TypedValue? = if (kind == 0) {
        executor.executeAction(
            action = chunkMethod.sortListAscending?.selector!!,
            params = chunkParams.also { it["\$listItem"] = p1 },
            actionKey = "",
            parentId = chunkDefaultValue
        )
    } else {
        executor.executeAction(
            action = chunkMethod.sortListDescending?.selector!!,
            params = chunkParams.also { it["\$listItem"] = p1 },
            actionKey = "",
            parentId = chunkDefaultValue
        )
    }
}
