/*
 * Scale layout settings: off-screen scale and opacity bindings, plus the flows that receive their
 * updates when bound as StateValue.
 */
package app.cardlist

import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlinx.coroutines.flow.MutableStateFlow

internal class ScaleLayout(

    val offScreenScale: ParamValue,

    val offScreenOpacity: ParamValue,

    val offScreenScaleState: MutableStateFlow<ZPInputParam>,

    val offScreenOpacityState: MutableStateFlow<ZPInputParam>,
) : LayoutType
