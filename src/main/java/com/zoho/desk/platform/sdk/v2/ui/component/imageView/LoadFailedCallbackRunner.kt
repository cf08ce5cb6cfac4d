/*
 * Callback type receiving Glide's load exception, possibly null, and the first-resource flag.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import com.bumptech.glide.load.engine.GlideException

internal typealias ImageLoadFailedCallback= (e: GlideException?, isFirstResource: Boolean) -> Unit
