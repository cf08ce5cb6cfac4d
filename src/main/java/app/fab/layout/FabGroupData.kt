package app.fab.layout

/**
 * A FAB group's data: the bottom bar's (BottomBarFabGroupData) or the container's
 * (ContainerFabGroupData), each its proto group with its binding. The base the first commit names
 * under the renamed R3.e_2, written from its subclasses and the UI data that hold it.
 */
abstract class FabGroupData
