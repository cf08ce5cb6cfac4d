/*
 * A TypedValue function that returns its input unchanged, with one shared IDENTITY instance.
 */
package app.ui.binding

import com.zoho.desk.platform.proto.type.TypedValue

class IdentityTransform : (TypedValue) -> TypedValue {

    companion object {
        val IDENTITY = IdentityTransform()
    }
    
    override fun invoke(value: TypedValue): TypedValue = value
}
