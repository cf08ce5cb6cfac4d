/*
 * Adapts one of several lambda classes into a LiveData Observer. kind selects the class the lambda
 * is cast to before each new value is passed to it. The lambda is also exposed as
 * functionDelegate, and equality and hashing use it, so two adapters wrapping the same lambda are
 * interchangeable as observers.
 */
package com.zoho.answerbot.chat

import androidx.lifecycle.Observer
import com.zoho.messaging.CallbackLambda
import com.zoho.bm.chat.ChatStateLambda
import com.zoho.desk.conversation.map.DispatchLambda
import com.zoho.gc.chat.ChatStateCallback
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

class ObserverFunctionAdapter(private val function: Lambda<*>, private val kind: Int) :
    Observer<Any?>, FunctionAdapter {

    override fun onChanged(newValue: Any?) {
        when (kind) {
            // If kind does not match the wrapped lambda's class, the cast throws
            // ClassCastException. Kinds 2 and 3 share the CallbackLambda path.
            0 -> (function as ChatVisibilityLambda).invoke(newValue)
            1 -> ((function as ChatStateLambda).invoke(newValue))
            2, 3 -> ((function as CallbackLambda).invoke(newValue))
            4 -> ((function as DispatchLambda).invoke(newValue))
            else -> ((function as ChatStateCallback).invoke(newValue))
        }
    }

    override val functionDelegate: kotlin.Function<*>
        get() = when (kind) {
            0 -> function
            1 -> function
            2, 3 -> function
            4 -> function
            else -> function
        }

    /**
     * Matches only another Observer that is also a FunctionAdapter whose delegate equals this
     * lambda. The kind of the other adapter is ignored.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> other is Observer<*> && other is FunctionAdapter &&
                    (function as ChatVisibilityLambda == other.functionDelegate)


            1 -> other is Observer<*> && other is FunctionAdapter &&
                    (function as ChatStateLambda == other.functionDelegate)


            2, 3 -> other is Observer<*> && other is FunctionAdapter &&
                    (function as CallbackLambda == other.functionDelegate)


            4 -> other is Observer<*> && other is FunctionAdapter &&
                    (function as DispatchLambda == other.functionDelegate)


            else -> other is Observer<*> && other is FunctionAdapter &&
                    (function as ChatStateCallback == other.functionDelegate)

        }
    }

    /**
     * Hashes the wrapped lambda alone, consistent with equals comparing only the delegate.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> function.hashCode()
            1 -> function.hashCode()
            2, 3 -> function.hashCode()
            4 -> function.hashCode()
            else -> function.hashCode()
        }

    }
}
