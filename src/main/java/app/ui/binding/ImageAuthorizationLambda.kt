/*
 * Has onStateChanged run the image url's authorization method and returns the stringValue of the
 * TypedValue it gets back.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.ui.item.ZPImageView
import requests.MethodRequest

/**
 * An image holder's retry action.
 */
class ImageAuthorizationLambda(
    private val onStateChanged: ((Any) -> Any?)?,
    private val view: ZPImageView
) : () -> String? {
    override fun invoke(): String? {
        // Without onStateChanged this gives null; a missing url or authorization sends a null
        // method id, always with an empty argument map.
        return onStateChanged?.let {
            val url = view.url
            (it.invoke(MethodRequest(url?.authorization?.authorizationMethodId, HashMap())) as TypedValue?)?.stringValue
        }
    }
}
