/*
 * FabGroupData variant that pairs a container FAB group proto with its binding.
 */
package app.fab.layout

import app.ui.binding.ContainerFabGroup
import com.zoho.desk.platform.proto.ui.ZPContainerFABGroup

data class ContainerFabGroupData(
    val zpFabGroup: ZPContainerFABGroup,
    val fabGroup: ContainerFabGroup
) : FabGroupData()
