/*
 * Parallax layout settings: an intensity binding, a child key, and the flow receiving intensity
 * updates.
 */
package app.cardlist

import app.ui.callbacks.ParamValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import kotlinx.coroutines.flow.MutableStateFlow

internal class ParallaxLayout(

    val intensity: ParamValue,

    val parallaxChildKey: String,

    val intensityState: MutableStateFlow<ZPInputParam>,
) : LayoutType
