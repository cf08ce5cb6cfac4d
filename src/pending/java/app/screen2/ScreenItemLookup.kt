/*
 * Picks one layout segment by index and runs the shared item preparation for it against the given
 * map, the normal screen before the drawer screen. Each nullable step in a layout chain
 * short-circuits, so a missing layout, bar or segment just skips that screen.
 */
package app.screen2

/**
 * Hands the item of one screen segment to [ScreenViewModel.prepareItem],
 * first for the normal screen and then for the drawer screen.
 *
 * [stateIndex] selects the segment:
 * 0 = bottom navigation bar, 1 = collapsing header, 2 = container,
 * 3 = floating header (normal screen only), else = top navigation bar.
 * Returns [Unit] when the last lookup found an item, otherwise null.
 */
class ScreenItemLookup(
    val screenState: ScreenViewModel,
    val itemMap: LinkedHashMap<String, Any?>,
    val stateIndex: Int
) : suspend (Any?) -> Unit? {
    override suspend fun invoke(scope: Any?): Unit? {
        // Any index outside 0..3, negatives included, falls to the top navigation branch;
        // stateIndex 7, for example, prepares top segment items.
        return when (stateIndex) {
            0 -> {
                // The normal screen's result is dropped and only the drawer lookup sets the return
                // value: with a normal bottom item but no drawer one, prepareItem runs once and
                // null is returned.
                screenState.screen.normalScreen
                    ?.layout
                    ?.bottomNavigationBar
                    ?.bottomNavigationSegment
                    ?.item
                    ?.let { ScreenViewModel.prepareItem(screenState, itemMap, it) }

                screenState.screen.drawerScreen
                    ?.layout
                    ?.bottomNavigationBar
                    ?.bottomNavigationSegment
                    ?.item
                    ?.let {
                        ScreenViewModel.prepareItem(screenState, itemMap, it)
                        // prepareItem's own result is discarded and replaced by Unit, which tells
                        // the caller an item was found.
                        Unit
                    }
            }
            // Same two-step pattern as index 0, reaching the collapsing header through the
            // container.
            1 -> {
                screenState.screen.normalScreen
                    ?.layout
                    ?.container
                    ?.collapsingHeader
                    ?.collapsingHeaderSegment
                    ?.item
                    ?.let { ScreenViewModel.prepareItem(screenState, itemMap, it) }

                screenState.screen.drawerScreen
                    ?.layout
                    ?.container
                    ?.collapsingHeader
                    ?.collapsingHeaderSegment
                    ?.item
                    ?.let {
                        ScreenViewModel.prepareItem(screenState, itemMap, it)
                        Unit
                    }
            }
            // Both lookups may call prepareItem on the same itemMap, the normal screen first.
            2 -> {
                screenState.screen.normalScreen
                    ?.layout
                    ?.container
                    ?.containerSegment
                    ?.item
                    ?.let { ScreenViewModel.prepareItem(screenState, itemMap, it) }

                screenState.screen.drawerScreen
                    ?.layout
                    ?.container
                    ?.containerSegment
                    ?.item
                    ?.let {
                        ScreenViewModel.prepareItem(screenState, itemMap, it)
                        Unit
                    }
            }
            // The only branch whose return value comes from the normal screen, since the drawer
            // screen is not checked; a floating header without an item gives null.
            3 -> {
                screenState.screen.normalScreen
                    ?.layout
                    ?.container
                    ?.floatingHeader
                    ?.item
                    ?.let {
                        ScreenViewModel.prepareItem(screenState, itemMap, it)
                        Unit
                    }
            }
            else -> {
                // The top navigation bar is read straight from the layout, not through the
                // container.
                screenState.screen.normalScreen
                    ?.layout
                    ?.topNavigationBar
                    ?.topNavigationSegment
                    ?.item
                    ?.let { ScreenViewModel.prepareItem(screenState, itemMap, it) }

                screenState.screen.drawerScreen
                    ?.layout
                    ?.topNavigationBar
                    ?.topNavigationSegment
                    ?.item
                    ?.let {
                        ScreenViewModel.prepareItem(screenState, itemMap, it)
                        Unit
                    }
            }
        }
    }
}
