/*
 * Puts several unrelated behaviours behind one class. Each constructor fills the three untyped
 * fields differently and records the choice in invoke. The shadow role reads two ShadowState
 * objects back through firstShadowStyle and secondShadowStyle. The pool role pairs h, which
 * obtains an object, with b, which hands it back. The draw-scope role reads and writes size,
 * canvas, density and layout direction through newArgs. Role 12 collects animator entries in k.
 */
package app.ui.binding

import app.ui.callbacks.ParamValue
import app.ui.callbacks.CardItem
import android.animation.ValueAnimator
import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.ui.unit.LayoutDirection
import androidx.work.impl.WorkDatabase_Impl
import com.squareup.wire.o_2
import com.zoho.bm.chat.database.ShadowState
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPShadowProperty
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import state.StateValueBase
import state.ValueVariableType
import variable.StateVariableProvider

/**
 * Shared holder of up to three values; [invoke] tells which role an instance plays
 * and how [onSubmit], [options] and [newArgs] are to be read.
 */
open class GenericFactory : ShadowStyles, ShadowBinder, p1.c_2, t3.b_2, H2.g_2, v1.g_2 {
    /**
     * Role tag: 0 shadow, 3 argument range, 5 pool, 6 draw scope, 8 database, 12 animator
     * list, and other values from the invoke-only constructor. Methods cast the fields for their
     * own role, so calling one on another role throws ClassCastException.
     */
    @JvmField
    val invoke: Int

    @JvmField
    val onSubmit: Any?

    @JvmField
    var options: Any? = null

    @JvmField
    val newArgs: Any?

    constructor(onSubmit: Any?, options: Any?, newArgs: Any?, invoke: Int) {
        this.invoke = invoke
        this.onSubmit = onSubmit
        this.options = options
        this.newArgs = newArgs
    }

    /**
     * newArgs takes the first property's ShadowState and options the second's, to match
     * firstShadowStyle and secondShadowStyle. onSubmit keeps the provider.
     */
    constructor(property: ZPShadowProperty?, secondProperty: ZPShadowProperty?, getStateVariable: (CardItem) -> ParamValue) {
        invoke = 0
        onSubmit = getStateVariable
        options = ShadowState(secondProperty, getStateVariable)
        newArgs = ShadowState(property, getStateVariable)
    }

    constructor(database: WorkDatabase_Impl) {
        invoke = 8
        onSubmit = database
        AtomicBoolean(false)
        options = com.zoho.desk.conversation.chat.database.c_2(database, 13)
        newArgs = com.zoho.desk.conversation.chat.database.c_2(database, 14)
    }

    constructor(argumentRange: IntRange, methods: Array<Method>?, method: Method?) {
        invoke = 3
        onSubmit = argumentRange
        options = methods
        newArgs = method
    }

    /**
     * options keeps its null initializer here until y stores a layer in it.
     */
    constructor(drawScope: q0.b_2) {
        invoke = 6
        newArgs = drawScope
        onSubmit = k0.b_2(this, 11)
    }

    /**
     * Pool role: h and b use newArgs as the pool, onSubmit as the source of new objects and
     * options for the check on its a field in b.
     */
    constructor(pool: p1.d_2, factory: l3.a_2, resetter: k2.k) {
        invoke = 5
        newArgs = pool
        onSubmit = factory
        options = resetter
    }

    /**
     * Tag 12 starts an empty list in onSubmit and keeps in newArgs the listener that k attaches to
     * each animator. Any other tag builds onSubmit from a fresh random UUID string and starts
     * newArgs as an empty list.
     */
    constructor(invoke: Int) {
        this.invoke = invoke
        when (invoke) {
            12 -> {
                onSubmit = ArrayList<Any?>()
                options = null
                newArgs = B4.h_2(this, 11)
            }
            else -> {
                val randomId = UUID.randomUUID().toString()
                onSubmit = k2.k.p(randomId)
                options = e9.C_2.e
                newArgs = ArrayList<Any?>()
            }
        }
    }

    fun A(size: Long) {
        (newArgs as q0.b_2).a.d = size
    }

    override fun a(): ClipDescription {
        return options as ClipDescription
    }

    /**
     * Sets e().a to true on an l3.b_2 object, the reverse of h. When options' a is not 1, o must
     * be a MutableList and is cleared, or the cast throws. The object is then handed to newArgs's
     * b, and that call's result is returned.
     */
    override fun b(o: Any?): Boolean {
        if (o is l3.b_2) {
            o.e().a = true
        }
        when ((options as k2.k).a) {
            1 -> {
            }
            else -> (o as MutableList<*>).clear()
        }
        return (newArgs as p1.d_2).b(o)
    }

    override fun secondShadowStyle(): ShadowStyle {
        return options as ShadowState
    }

    override fun d(): Uri {
        return onSubmit as Uri
    }

    override fun e() {
        (options as t6.i2_2).invoke()
    }

    override fun f() {
    }

    override fun g(): Uri {
        return newArgs as Uri
    }

    /**
     * Tag 7 combines three provided values with two I4.e_2 instances. Any other tag takes the
     * Context path, reading a context from onSubmit and one provider each from options and
     * newArgs.
     */
    override fun get(): Any? {
        when (invoke) {
            7 -> {
                val typeTwo = I4.e_2(2)
                val typeOne = I4.e_2(1)
                val firstProvided = (onSubmit as E9.W_2).get() as w3.c_2
                val secondProvided = (options as holder.ValueHolder).get() as x3.j_2
                val thirdProvided = (newArgs as r2.g_2).get() as x3.k
                return r3.n_2(typeTwo, typeOne, firstProvided, secondProvided, thirdProvided)
            }
            else -> {
                val context = (onSubmit as K4.f_2).a as Context
                val firstProvided = (options as P7.a_2).get() as y3.d_2
                val secondProvided = (newArgs as k2.k).get() as x3.b_2
                return x3.d_2(context, firstProvided, secondProvided)
            }
        }
    }

    /**
     * Asks newArgs for an object first and calls j on onSubmit only when that yields null. The log
     * line is written only when verbose logging is enabled for the FactoryPools tag. Clearing the
     * l3.b_2 flag undoes the flag that b sets.
     */
    override fun h(): Any? {
        var o = (newArgs as p1.d_2).h()
        if (o == null) {
            o = (onSubmit as l3.a_2).j()
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + o!!.javaClass.toString())
            }
        }
        if (o is l3.b_2) {
            o.e().a = false
        }
        return o
    }

    /**
     * Left empty, so this class applies and clears no shadow itself.
     */
    override fun clearShadow(property: ZPShadowProperty?) {
    }

    override fun j(): Any? {
        return null
    }

    /**
     * Only for tag 12 instances: newArgs becomes a listener on every animator passed in, and the
     * new entry is appended to the list in onSubmit.
     */
    fun k(states: IntArray, animator: ValueAnimator) {
        val stateAnimator = k2.k(states, animator)
        animator.addListener(newArgs as B4.h_2)
        (onSubmit as ArrayList<Any?>).add(stateAnimator)
    }

    override fun applyShadow(property: ZPShadowProperty?) {
    }

    override fun firstShadowStyle(): ShadowStyle {
        return newArgs as ShadowState
    }

    /**
     * Builds an encoding context over the stream from both encoder maps and the fallback, then
     * looks up the encoder that onSubmit holds for u3.a_2's class. If none is registered it throws
     * g5.b_2 with a message built from "No encoder for " and that class; otherwise the message is
     * written through the context.
     */
    @Throws(IOException::class)
    fun o(message: u3.a_2, stream: ByteArrayOutputStream) {
        val otherEncoders = options as HashMap<*, *>
        val encoders = onSubmit as HashMap<*, *>
        val fallbackEncoder = newArgs as i5.a_2
        val context = j5.e_2(stream, encoders, otherEncoders, fallbackEncoder)
        val encoder: g5.a_2? = encoders[u3.a_2::class.java] as g5.d_2?
        if (encoder == null) {
            val text = W.o_2.k(u3.a_2::class.java, "No encoder for ")
            throw g5.b_2(text)
        }
        encoder.a(message, context)
    }

    /**
     * Cancel runs the callback in onSubmit, and success runs the one in newArgs.
     */
    override fun onCancel() {
        (onSubmit as t6.i2_2).invoke()
    }

    override fun onSuccess() {
        (newArgs as t6.i2_2).invoke()
    }

    /**
     * These getters share the object reached through newArgs's a field with A, w, x and z, so a
     * setter's change shows in the matching getter.
     */
    fun p(): o0.u_2 {
        return (newArgs as q0.b_2).a.c
    }

    fun q(): U0.b_2 {
        return (newArgs as q0.b_2).a.a
    }

    fun s(): r0.c_2? {
        return options as r0.c_2?
    }

    fun t(): LayoutDirection {
        return (newArgs as q0.b_2).a.b
    }

    fun v(): Long {
        return (newArgs as q0.b_2).a.d
    }

    fun w(canvas: o0.u_2) {
        (newArgs as q0.b_2).a.c = canvas
    }

    fun x(density: U0.b_2) {
        (newArgs as q0.b_2).a.a = density
    }

    /**
     * s reads this layer back and gives null when none has been stored.
     */
    fun y(layer: r0.c_2?) {
        options = layer
    }

    fun z(direction: LayoutDirection) {
        (newArgs as q0.b_2).a.b = direction
    }
}
