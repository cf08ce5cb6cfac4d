/*
 * Holds the barrel curvature and unfocused card scale values, plus a mutable flow for the
 * unfocused scale state.
 */
package app.cardlist

import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlinx.coroutines.flow.MutableStateFlow

internal class CarouselScaleParams(
    val barrelCurvature: ParamValue,
    val unFocusedCardScale: ParamValue,
    val unFocusedCardScaleState: MutableStateFlow<ZPInputParam>
) : LayoutType
