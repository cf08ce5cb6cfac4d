/*
 * Immutable bundle of the inputs used to generate one view from a ZPItem, with zero padding and
 * margins included by default.
 */
package app.screen

import androidx.compose.foundation.layout.PaddingValues
import com.zoho.desk.platform.proto.ui.item.ZPItem

data class ZPViewGenerationData(
    val key: String,
    val zpItem: ZPItem,
    val scope: Any?,
    val componentListener: ScreenState,
    val itemKeyPrefix: String?,
    val systemBarPadding: PaddingValues = PaddingValues(),
    val includeMargin: Boolean = true,
)
