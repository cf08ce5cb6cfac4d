/*
 * Helpers shared across the SDK for gated debug logging, for building a ViewModel from a class
 * plus store and factory producers, and for consuming LiveData and Rx streams while skipping
 * nulls. createViewModel pairs with ViewModelStoreProducer, which turns any owner producer into
 * the store it needs.
 */
package com.zoho.desk.platform.sdk.util

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import com.zoho.desk.platform.sdk.ZPlatformSDK

import java.util.LinkedHashMap

import kotlin.reflect.KClass

object PlatformUtils {

    fun logDebug(appId: String, message: String) {
        val config = ZPlatformSDK.getConfiguration(appId)
        // Logs only when that app's configuration has enableLogs set; the tag carries a trailing
        // space.
        if (config.enableLogs) {
            Log.d("ZohoPlatformSDK ", "appId: $appId, message: $message")
        }
    }

    fun createViewModel(
        viewModelClass: KClass<*>,
        storeProducer: ViewModelStoreProducer,
        providerProducer: (() -> Any?)?
    ): ViewModel {
        // Without a producer it falls back to invoking ViewModelFactory; whichever result is
        // produced must be a ViewModelProvider.Factory or the cast throws ClassCastException.
        val provider = (providerProducer ?: ViewModelFactory)() as ViewModelProvider.Factory
        val owner = storeProducer()
        val extra = CreationExtras.Empty
        val viewModelProvider = ViewModelProvider(owner, provider, extra)

        val kClass: KClass<*> = viewModelClass.java.kotlin
        // qualifiedName is null for local and anonymous classes, which could give no stable key.
        val key = kClass.qualifiedName ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        // The key follows ViewModelProvider's default key format, so repeated calls with the same
        // class and store return the same instance.
        @Suppress("UNCHECKED_CAST")
        return viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$key", kClass as KClass<ViewModel>)
    }

    /**
     * Scans values in insertion order and returns the first match, or null when none match or the
     * map is empty.
     */
    inline fun <T, M> LinkedHashMap<T, M>.findFirstMatch(predicate: (M) -> Boolean): M? {
        for (value in this.values) {
            if (predicate(value)) {
                return value
            }
        }
        return null
    }

    fun <T> MutableLiveData<T>.observeNonNull(
        lifecycleOwner: LifecycleOwner,
        onNonNullData: (data: T & Any) -> Unit
    ) {
        // Because the value is reset after handling, observers registered later do not get an
        // already handled value; the null dispatched by that reset is skipped by the let.
        this.observe(lifecycleOwner) { data ->
            data?.let {
                onNonNullData(it)
                // Clear the value so the same data is not delivered again
                this@observeNonNull.value = null
            }
        }
    }

    /**
     * Only an onNext consumer is given, so an error reaching this subscription goes to the
     * RxJavaPlugins error handler.
     */
    fun <T> Observable<T>.subscribeNonNull(disposable: CompositeDisposable, onNonNullData: (data: T & Any) -> Unit) {
        // Items are delivered on the main thread; the subscription goes to the disposable.
        // Hands every non-null item to the callback
        val observer = observeOn(AndroidSchedulers.mainThread()).subscribe { data: T ->
            data?.let { onNonNullData(it) }
        }
        // Adding it to the composite lets one clear or dispose of that composite end this
        // subscription together with the others.
        disposable.add(observer)
    }
}
