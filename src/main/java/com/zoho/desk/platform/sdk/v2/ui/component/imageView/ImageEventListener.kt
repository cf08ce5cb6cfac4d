package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import com.bumptech.glide.load.engine.GlideException

/**
 * What PlatformImageView tells about a Glide load: a failure with Glide's exception, or a
 * completed load.
 */
interface ImageEventListener {
    fun onLoadFailure(exception: GlideException?, isFirstResource: Boolean)

    fun onLoadCompleted()
}
