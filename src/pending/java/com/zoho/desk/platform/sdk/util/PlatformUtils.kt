package com.zoho.desk.platform.sdk.util

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zoho.desk.platform.sdk.ZPlatformSDK

import java.util.LinkedHashMap

import kotlin.reflect.KClass

object PlatformUtils {

    fun logDebug(appId: String, message: String) {
        val config = ZPlatformSDK.getConfiguration(appId)
        // The configuration is looked up on every call, and the message is dropped when enableLogs
        // is false.
        if (config.enableLogs) {
            Log.d("ZohoPlatformSDK ", "appId: $appId, message: $message")
        }
    }

    fun createViewModel(
        viewModelClass: KClass<*>,
        storeProducer: ViewModelStoreProducer,
        providerProducer: (() -> Any?)?
    ): ViewModel {
        // Without a producer, the shared ViewModelFactory is used. The result must be a
        // ViewModelProvider.Factory, or the cast throws ClassCastException.
        val provider = (providerProducer ?: ViewModelFactory.viewModelFactory)() as ViewModelProvider.Factory
        val owner = storeProducer()
        val extra = N1.a_2.b
        val viewModelProvider = com.zoho.desk.asap.api.localdata.a_2(owner, provider, extra)

        val kClass: KClass<*> = viewModelClass.java.kotlin
        // Local and anonymous classes have no qualified name, so they are rejected here.
        val key = kClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        // The key is androidx's default prefix plus the qualified class name, so each class gets
        // one entry per store.
        return viewModelProvider.s("androidx.lifecycle.ViewModelProvider.DefaultKey:$key", kClass)
    }

    /**
     * Scans values in insertion order and returns the first match. It returns null when the map is
     * empty or nothing matches.
     */
    inline fun <T, M> LinkedHashMap<T, M>.findFirstMatch(predicate: (M) -> Boolean): M? {
        for (value in this.values) {
            if (predicate(value)) {
                return value
            }
        }
        return null
    }

    fun MutableLiveData<Any?>.observeNonNull(
        lifecycleOwner: LifecycleOwner,
        onNonNullData: (data: Any) -> Unit
    ) {
        // Setting null after delivery makes this observer run again with null, which the let block
        // skips.
        this.observe(lifecycleOwner) { data ->
            data?.let {
                onNonNullData(it)
                // Clear the value so the same data is not delivered again
                this@observeNonNull.value = null
            }
        }
    }

    fun O7.b_2<Any?>.subscribeNonNull(disposable: z7.b_2, onNonNullData: (data: Any) -> Unit) {
        // Throws NullPointerException when no scheduler is set.
        val scheduler = y7.b_2.a ?: throw NullPointerException("scheduler == null")
        val bufferSize = x7.a_2.a
        io.reactivex.internal.functions.b_2.b(bufferSize, "bufferSize")
        // Hands every non-null item to the callback
        val observer = E7.a_2 { data: Any? ->
            data?.let { onNonNullData(it) }
        }
        try {
            val worker = scheduler.a()
            u(io.reactivex.internal.operators.observable.a_2(observer, worker, bufferSize))
        } catch (e: NullPointerException) {
            // A NullPointerException passes through unchanged. Any other failure is rethrown as a
            // NullPointerException with the original as its cause.
            throw e
        } catch (e: Throwable) {
            n9.l_2.F(e)
            android.support.v4.media.session.a_2.J(e)
            val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            wrapped.initCause(e)
            throw wrapped
        }
        // The observer is handed to the disposable only after subscribing succeeds.
        disposable.c(observer)
    }
}
