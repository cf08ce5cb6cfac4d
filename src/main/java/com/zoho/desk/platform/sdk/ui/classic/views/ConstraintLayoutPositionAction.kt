/*
 * Places a child in a constraint layout stack, using the hash code of the item's key as the
 * child's id and the item's size-attribute position for placement.
 */
package com.zoho.desk.platform.sdk.ui.classic.views

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.constrainStackPosition

internal class ConstraintLayoutPositionAction(
    private val layout: ConstraintLayout
) : (ZPItem) -> Unit {

    override fun invoke(component: ZPItem) {
        layout.constrainStackPosition(component.key.hashCode(), component.itemSizeAttribute.position)
    }
}
