package com.zoho.desk.platform.sdk.v2.ui.component

import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.desk.platform.proto.ZPlatformUIProto.ZPItem
import com.zoho.desk.platform.sdk.ui.classic.constrainStackPosition

/**
 * Handles child item layout for a [ConstraintLayout] by constraining
 * the child view to the position given in its size attribute.
 *
 * @param layout the [ConstraintLayout] to constrain children within
 */
internal class ConstraintChildLayoutHandler(
    private val layout: ConstraintLayout
) : (ZPItem) -> Unit {
    override fun invoke(childItem: ZPItem) {
        // The key's hash must equal the id given to the child view when it was created, or the
        // constraint matches no view.
        layout.constrainStackPosition(childItem.key.hashCode(), childItem.itemSizeAttribute.position)
    }
}
