/*
 * Defines a reusable request-builder step; OverrideToOriginalSize makes Glide load the image at
 * its original size instead of the target view's size.
 */
package com.zoho.desk.platform.sdk.v2.ui.component.imageView

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target

internal typealias RequestBuilderRunner = RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>

internal val OverrideToOriginalSize: RequestBuilderRunner = { override(Target.SIZE_ORIGINAL) }
