package app.ui.binding

import app.ui.callbacks.ParamValue

/**
 * An image view's property as the image holders hand it on: tint, the image's and the placeholder
 * image's scale types, whether the image is cached, and the placeholder text's style, as its
 * implementations' getters give them.
 */
interface ImageState {
    val tintColor: ParamValue
    val scaleType: ParamValue
    val placeHolderImageScaleType: ParamValue
    val imageCacheEnabled: ParamValue
    val placeHolderText: TabDescriptor
}
