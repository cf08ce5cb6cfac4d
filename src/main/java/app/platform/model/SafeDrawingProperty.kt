/*
 * Holds four ParamValue settings for one system bar, including colour and visibility.
 */
package app.platform.model

import app.ui.callbacks.ParamValue

data class SafeDrawingProperty(
    val preferSystemBarHidden: ParamValue,
    val isLightAppearance: ParamValue,
    val color: ParamValue,
    val isVisible: ParamValue
)
