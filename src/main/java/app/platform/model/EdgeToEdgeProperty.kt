/*
 * Holds two ParamValue settings that apply to one system bar.
 */
package app.platform.model

import app.ui.callbacks.ParamValue

data class EdgeToEdgeProperty(
    val preferSystemBarHidden: ParamValue,
    val isLightAppearance: ParamValue
)
