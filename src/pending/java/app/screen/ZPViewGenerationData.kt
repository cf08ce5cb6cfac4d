package app.screen

import androidx.compose.foundation.layout.b_2
import com.zoho.desk.platform.proto.ui.item.ZPItem
import foundation.ComposeBinding

/**
 * Immutable bundle of inputs for one item; includeMargin defaults to true.
 */
data class ZPViewGenerationData(
    val key: String,
    val zpItem: ZPItem,
    val scope: Any?,
    val componentListener: ListViewContract,
    val itemKeyPrefix: String?,
    val systemBarPadding: ComposeBinding = b_2.a(),
    val includeMargin: Boolean = true,
)
