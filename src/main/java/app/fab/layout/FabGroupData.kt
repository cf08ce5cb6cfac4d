package app.fab.layout

/**
 * A FAB group's data: the bottom bar's (BottomBarFabGroupData) or the container's
 * (ContainerFabGroupData), each its proto group with its binding.
 */
abstract class FabGroupData
