package app.cardlist

import app.flow2.SectionedListController

/**
 * A grid view's screen node (GridViewBinder): its controller, the section descriptor and the grid's layout.
 */
interface GridNode : ScreenNode {
    val listBinder: SectionedListController
    val listDescriptor: ListDescriptor?
    val layout: GridItemLayout

    override fun getScreen(): SectionedListController = listBinder
}
