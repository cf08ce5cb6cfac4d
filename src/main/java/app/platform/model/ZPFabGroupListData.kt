package app.platform.model

/**
 * The FAB groups of a bar or a container as a list (ZPBottomBarFabGroupListData,
 * ZPContainerFabGroupListData): their common base; the two subclasses call nothing on it.
 */
abstract class ZPFabGroupListData
