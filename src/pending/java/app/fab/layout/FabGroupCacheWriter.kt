/*
 * A suspend block that stores the group's FabGroupDetails in the mode cache's map, under the
 * bottom-bar FAB group's key.
 */
package app.fab.layout

import app.platform.model.FabGroupDetails
import com.zoho.desk.asap.localdata.ModeCache
import com.zoho.desk.platform.proto.ui.ZPBottomBarFABGroup
import kotlinx.coroutines.CoroutineScope

class FabGroupCacheWriter(
    private val cache: ModeCache,
    private val group: ZPBottomBarFABGroup,
    private val state: FabGroupDetails
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        cache.cacheMap.put(group.key, state)
    }
}
