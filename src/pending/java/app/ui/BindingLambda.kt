/*
 * Packs a receiver, four arguments and a kind into one zero-argument function so a call can be
 * stored and run later. invoke casts each stored value back to the type its kind expects, so a
 * mismatched value fails with ClassCastException only when the function is invoked. Kind 0 updates
 * a PopupLayout's parameters, kind 1 calls the ticket binder's triggerSendAPI, and any other kind
 * resolves a type through the receiver's eraser. Only that last branch returns a value; the first
 * two return Unit.
 */
package app.ui

import androidx.compose.ui.unit.LayoutDirection
import com.zoho.desk.asap.asap_tickets.databinders.AddEditTicketBinder
import java.util.HashMap
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser

class BindingLambda(
    val receiver: Any?,
    val argOne: Any?,
    val argTwo: Any?,
    val argThree: Any?,
    val argFour: Any?,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                val onDismissRequest = this.argOne as Function0<*>
                val properties = this.argTwo as ChatBaseHolder
                (this.receiver as PopupLayout).updateParameters(onDismissRequest, properties, this.argThree as String, this.argFour as LayoutDirection)
            }
            1 -> {
                val callback = this.argThree as Function1<*, *>
                val extras = this.argFour as HashMap<*, *>
                (this.receiver as AddEditTicketBinder).triggerSendAPI(this.argOne as HashMap<*, *>, this.argTwo as Function1<*, *>, callback, extras)
            }
            else -> {
                // The attributes are built in two steps. First argTwo is copied with the
                // descriptor's type, which is null when argThree has no descriptor. That result is
                // then copied again with a value taken from argFour, and both argOne and the final
                // attributes go to the eraser.
                val eraser: TypeParameterUpperBoundEraser = (this.receiver as JavaTypeResolver).d
                val descriptor: ClassifierDescriptor? = (this.argThree as TypeConstructor).a()
                val type: SimpleType? = descriptor?.s()
                val baseAttributes = JavaTypeAttributes.e(this.argTwo as JavaTypeAttributes, null, false, null, type, 31)
                val attributes = JavaTypeAttributes.e(baseAttributes, null, (this.argFour as JavaClassifierType).s(), null, null, 59)
                return eraser.b(this.argOne as TypeParameterDescriptor, attributes)
            }
        }
        return Unit
    }
}
