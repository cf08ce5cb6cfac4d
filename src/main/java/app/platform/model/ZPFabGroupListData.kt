package app.platform.model

/**
 * The FAB groups of a bar or a container as a list (ZPBottomBarFabGroupListData,
 * ZPContainerFabGroupListData): their common base, which the first commit names under the merged
 * CommonHelpers; written from the two subclasses, which call nothing on it.
 */
abstract class ZPFabGroupListData
