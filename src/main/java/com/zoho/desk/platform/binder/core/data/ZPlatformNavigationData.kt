/*
 * Describes one navigation request: a target key, an optional Bundle, a pop-up target, a request
 * key, three flags and native-action data. Instances come only from Builder, whose setters record
 * values and return the same Builder for chaining. build() copies those values onto a new object
 * whose setters are private, so callers can read the fields but cannot change them. The companion
 * invoke lets callers write ZPlatformNavigationData() to get a Builder.
 */
package com.zoho.desk.platform.binder.core.data

import android.net.Uri
import android.os.Bundle

class ZPlatformNavigationData private constructor(){

    /**
     * Never null on a built object, because build() always hands over the Builder's own instance,
     * even when no intent setter was called.
     */
    var intentData: ZPlatformIntentData? = null
        private set
    var navigationKey: String? = null
        private set
    var passData: Bundle? = null
        private set
    var popUpTo: String? = null
        private set
    var requestKey: String ? = null
        private set
    var isAdd: Boolean = false
        private set
    var isFinish: Boolean = false
        private set
    var isPassOn: Boolean = false
        private set

    class Builder {

        private var navigationKey: String? = null
        /**
         * Created once per Builder and handed over by reference, so every object built from the
         * same Builder shares it, and later setter calls change those objects too.
         */
        private val intentData =  ZPlatformIntentData()
        private var passData: Bundle? = null
        private var popUpTo: String? = null
        private var requestKey: String ? = null
        private var isAdd: Boolean = false
        private var isFinish: Boolean = false
        private var isPassOn: Boolean = false

        fun setNavigationKey(navigationKey: String?): Builder {
            this.navigationKey = navigationKey
            return this
        }

        fun passData(data: Bundle): Builder {
            this.passData = data
            return this
        }
        /**
         * A request key implies add mode: isAdd becomes true, and no setter clears it again.
         */
        fun setRequestKey(requestKey: String): Builder {
            this.requestKey = requestKey
            this.isAdd = true
            return this
        }
        fun add(): Builder {
            this.isAdd = true
            return this
        }
        fun popUpTo(screen: String): Builder {
            this.popUpTo = screen
            return this
        }
        fun finishCurrentScreen(): Builder {
            this.isFinish = true
            return this
        }
        fun passOn(): Builder {
            this.isPassOn = true
            return this
        }
        /**
         * View variant: sets isActionView to true and leaves any file type or text from an earlier
         * call in place.
         */
        fun setShareIntentData(uri: Uri) : Builder {
            this.intentData.nativeActionFileURI = uri
            this.intentData.isActionView = true
            return this
        }
        /**
         * Share variant with a file: resets isActionView to false, so whichever overload is called
         * last decides the flag.
         */
        fun setShareIntentData(uri: Uri, fileType: String) : Builder {
            this.intentData.nativeActionFileURI  = uri
            this.intentData.nativeActionFileType  = fileType
            this.intentData.isActionView = false
            return this
        }
        fun setShareIntentData(text: String, fileType : String = "text/*") : Builder {
            this.intentData.isActionView = false
            this.intentData.nativeActionFileType = fileType
            this.intentData.nativeActionText = text
            return this
        }
        /**
         * Only stores the URI; isActionView keeps whatever an earlier call set.
         */
        fun setCameraIntentData(fileURI: Uri) : Builder {
            this.intentData.nativeActionFileURI = fileURI
            return this
        }
        fun setDocumentWriterData(name: String, type: String = "*/*") : Builder {
            intentData.nativeActionName = name
            intentData.nativeActionFileType = type
            return this
        }
        fun setDocumentPreviewData(path: Uri, type: String = "*/*") : Builder {
            intentData.nativeActionFileURI = path
            intentData.nativeActionFileType = type
            return this
        }
        fun setPackageName(packageName: String) : Builder {
            intentData.nativeActionPackageName = packageName
            return this
        }

        fun setSpeechIndentLanguage(locale: String) : Builder{
            intentData.nativeActionLanguage = locale
            return this
        }

        fun onPackageNotFound(callback: () -> Unit) : Builder{
            intentData.onPackageNonFoundCallback = callback
            return this
        }


        /**
         * Copies each field onto a new instance; passData and intentData are assigned by
         * reference, not copied.
         */
        fun build() : ZPlatformNavigationData {
            return ZPlatformNavigationData().also {
                it.isAdd = isAdd
                it.isFinish = isFinish
                it.isPassOn = isPassOn
                it.navigationKey = this.navigationKey
                it.requestKey = this.requestKey
                it.intentData = this.intentData
                it.passData = this.passData
                it.popUpTo = this.popUpTo
            }
        }

    }

    companion object {

        /**
         * Because the constructor is private, a call written as ZPlatformNavigationData() outside
         * the class resolves to this operator and yields a fresh Builder, while build() inside the
         * class still reaches the private constructor.
         */
        operator fun invoke() : Builder {
            return Builder()
        }
    }
}
