/*
 * Renders an HSV color picker as a custom view. Initial hue, saturation and value are read from
 * string properties into one remembered HSV array. A saturation/value panel and a hue bar each
 * replace that array through their callbacks, and every edit reports the new color as an
 * onColorChanged action. Only the property-map overload draws anything; the resolver overload
 * throws.
 */
package com.zoho.platform.ui.components.color_picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import argvalue.ArgValue
import argvalue.ObjectArgValue
import argvalue.StringArgValue
import colorpanel.HueBar
import colorpanel.SatValPanel
import com.zoho.platform.ui.components.core.action.ZPActionResolver
import com.zoho.platform.ui.components.core.resolver.ZPPropertyResolver
import customview.CustomViewComponent
import kotlinx.coroutines.flow.Flow

class ColorPicker : CustomViewComponent {

    /**
     * Called only from the panel and bar callbacks, so re-seeding from properties sends no event.
     */
    private fun dispatchColorChanged(
        onAction: (String, Map<String, Any?>) -> Unit,
        hsv: FloatArray
    ) {
        val color = Color.hsv(hsv[0], hsv[1], hsv[2])
        // Masking with 0xFFFFFF drops alpha. For example, hsv (0, 1, 1) gives ARGB 0xFFFF0000,
        // which is masked to 0xFF0000, formatted as "#FF0000" and parsed back as an opaque color.
        val colorHex = String.format("#%06X", 0xFFFFFF and color.toArgb())
        onAction(
            "onColorChanged",
            mapOf(
                "hue" to StringArgValue(hsv[0].toString()),
                "sat" to StringArgValue(hsv[1].toString()),
                "val" to StringArgValue(hsv[2].toString()),
                "colorHex" to ObjectArgValue(Color(android.graphics.Color.parseColor(colorHex)))
            )
        )
    }

    override val isResolverBased: Boolean
        get() = false

    @Composable
    override fun CustomView(
        modifier: Modifier,
        propertyResolver: ZPPropertyResolver,
        actionResolver: ZPActionResolver
    ) {
        // This overload fails on any call, so rendering depends on the property-map overload
        // below.
        throw IllegalStateException("Resolver CustomView(modifier, resolver, action) was invoked but not implemented. Override this method and set `isResolverBased = true`, or implement the legacy overload.")
    }

    @Composable
    override fun CustomView(
        modifier: Modifier,
        property: Map<String, Flow<ArgValue?>>,
        onAction: (String, Map<String, Any?>) -> Unit
    ) {
        val hueState = property["initial_hue"]?.collectAsState(null)
        // A missing key, a flow that has not emitted yet, a non-string value or unparsable text
        // all fall back to the default, which is 180 here.
        val initialHue = (hueState?.value as? StringArgValue)?.value?.toFloatOrNull() ?: 180.0f
        val satState = property["initial_sat"]?.collectAsState(null)
        val initialSat = (satState?.value as? StringArgValue)?.value?.toFloatOrNull() ?: 0.7f
        val valState = property["initial_val"]?.collectAsState(null)
        val initialVal = (valState?.value as? StringArgValue)?.value?.toFloatOrNull() ?: 0.6f

        // The array starts at the same defaults, so the first frame shows the default color before
        // the effect applies the parsed values.
        val hsvState = remember { mutableStateOf(floatArrayOf(180.0f, 0.7f, 0.6f)) }

        // Re-seed the picker whenever the initial values change
        LaunchedEffect(initialHue, initialSat, initialVal) {
            // User edits don't change the effect keys, so they last until an initial property
            // changes and overwrites them.
            hsvState.value = floatArrayOf(initialHue, initialSat, initialVal)
        }

        Column(
            modifier = modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fresh array is assigned instead of mutating in place, because arrays compare by
            // reference and only a new instance counts as a state change.
            SatValPanel(hsvState.value) { saturation, value ->
                val hsv = floatArrayOf(hsvState.value[0], saturation, value)
                hsvState.value = hsv
                dispatchColorChanged(onAction, hsv)
            }
            HueBar(hsvState.value) { hue ->
                val hsv = floatArrayOf(hue, hsvState.value[1], hsvState.value[2])
                hsvState.value = hsv
                dispatchColorChanged(onAction, hsv)
            }
        }
    }
}
