/*
 * Holds the bindable state of one keyed UI data item and reports each change as a typed event.
 * Every setter first stores the new value and only then calls onDataChangedEvent, so a handler
 * that reads the property back sees the new value. Property initializers write the backing fields
 * directly, so building an item fires no events. The nested value, image and accessibility holders
 * are inner classes, so their setters report through the same onDataChangedEvent of the item that
 * created them.
 */
package com.zoho.desk.platform.binder.core.data

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

import com.zoho.desk.platform.binder.core.util.ZPItemBinder

open class ZPDataItem(val key: String) {

    /**
     * Does nothing here, so changes go unobserved unless a subclass overrides it. The setters do
     * not compare old and new values, so assigning the same value twice fires two events.
     */
    open fun onDataChangedEvent(event: ZPDataChangeEvent) {

    }

    /**
     * Replacing the whole holder fires OnValueChanged. Setting a field inside it, such as
     * value.text, fires only the matching finer event, such as OnValueTextChanged.
     */
    var value = ZPValue()
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnValueChanged(value))
        }

    var conditionalValue: String? = null
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnConditionalValueChanged(value))
        }


    var dataColor: Int? = null
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnDataColorChanged(value))
        }


    var placeholder: String? = null
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnPlaceholderChanged(value))
        }


    var datasource: ZPItemBinder? = null
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnDatasourceChanged(value))
        }

    /**
     * Any Int is accepted and passed on unchanged, with no clamping to a range.
     */
    var progressValue: Int = 0
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnProgressValueChanged(value))
        }



    /**
     * Behaves like value: swapping the holder fires OnImageValueChanged, while editing one of its
     * fields fires that field's own event.
     */
    var imageValue = ZPImageValue()
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnImageValueChanged(value))
        }

    // Shortcut to the drawable held by imageValue
    var icon: Drawable?
        get() = imageValue.drawable
        set(value) {
            // Goes through the drawable setter of the current imageValue, so this fires
            // OnImageValueDrawableChanged and never OnImageValueChanged.
            imageValue.drawable = value
        }

    var isChecked = false
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnIsCheckedChanged(value))
        }

    var isVisible: Boolean = true
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnVisibilityChanged(value))
        }

    var isEnabled: Boolean = true
        set(value) {
            field = value
            onDataChangedEvent(ZPDataChangeEvent.OnIsEnabledChanged(value))
        }

    /**
     * Declared val, so it is never replaced and can only be changed field by field through its own
     * setters.
     */
    val accessibility: ZPAccessibility = ZPAccessibility()

    enum class ZPAccessibilityStatus {
        ENABLE_ACCESSIBILITY, DISABLE_ACCESSIBILITY, DISABLE_ACCESSIBILITY_FOR_DESCENDANTS
    }

    /**
     * Each of its five setters sends the same OnAccessibilityChanged event carrying this whole
     * object. A handler cannot tell which field changed and must read the fields it needs.
     */
    inner class ZPAccessibility {

        var contentDescription: String? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnAccessibilityChanged(this))
            }

        var isScreenReaderFocusable: Boolean = false
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnAccessibilityChanged(this))
            }

        var isHapticFeedbackEnabled: Boolean? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnAccessibilityChanged(this))
            }

        var isKeyboardNavigationCluster: Boolean = false
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnAccessibilityChanged(this))
            }


        var accessibilityStatus: ZPAccessibilityStatus = ZPAccessibilityStatus.ENABLE_ACCESSIBILITY
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnAccessibilityChanged(this))
            }
    }

    /**
     * Being inner, an instance stays bound to the item it was created from. A ZPValue made from
     * item A and assigned to item B still reports its text changes through A's onDataChangedEvent.
     */
    inner class ZPValue {
        var text: CharSequence? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnValueTextChanged(value))
            }

        var maxLength: Int? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnValueMaxLengthChanged(value))
            }

        var date: ZPlatformDate? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnValueDateChanged(value))
            }

    }

    /**
     * Is inner for the same reason as ZPValue. Its four image sources are stored independently,
     * and setting one does not clear the others.
     */
    inner class ZPImageValue {
        var uri: Uri? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnImageValueUriChanged(value))
            }


        var bitmap: Bitmap? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnImageValueBitmapChanged(value))
            }


        var drawable: Drawable? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnImageValueDrawableChanged(value))
            }

        var url: ZPlatformImageUrl? = null
            set(value) {
                field = value
                onDataChangedEvent(ZPDataChangeEvent.OnImageValueUrlChanged(value))
            }
    }

    /**
     * The type is abstract but not sealed, so a when over it needs an else branch. Each event is a
     * data class and compares by its fields. Because ZPValue, ZPImageValue and ZPAccessibility are
     * plain classes, the events that carry them compare by reference.
     */
    abstract class ZPDataChangeEvent {
        data class OnDatasourceChanged(val datasource: ZPItemBinder?) : ZPDataChangeEvent()
        data class OnVisibilityChanged(val isVisible: Boolean) : ZPDataChangeEvent()
        data class OnValueTextChanged(val text: CharSequence?) : ZPDataChangeEvent()
        data class OnValueMaxLengthChanged(val maxLength: Int?) : ZPDataChangeEvent()
        data class OnValueDateChanged(val date: ZPlatformDate?) : ZPDataChangeEvent()
        data class OnValueChanged(val value: ZPValue) : ZPDataChangeEvent()
        data class OnProgressValueChanged(val progressValue: Int) : ZPDataChangeEvent()
        data class OnDataColorChanged(val dataColor: Int?) : ZPDataChangeEvent()
        data class OnPlaceholderChanged(val placeholder: String?) : ZPDataChangeEvent()
        data class OnConditionalValueChanged(val conditionalValue: String?) : ZPDataChangeEvent()
        data class OnIsEnabledChanged(val isEnabled: Boolean) : ZPDataChangeEvent()
        data class OnIsCheckedChanged(val isChecked: Boolean) : ZPDataChangeEvent()
        data class OnAccessibilityChanged(val accessibility: ZPAccessibility) : ZPDataChangeEvent()
        data class OnImageValueUriChanged(val uri: Uri?) : ZPDataChangeEvent()
        data class OnImageValueBitmapChanged(val bitmap: Bitmap?) : ZPDataChangeEvent()
        data class OnImageValueDrawableChanged(val drawable: Drawable?) : ZPDataChangeEvent()
        data class OnImageValueUrlChanged(val url: ZPlatformImageUrl?) : ZPDataChangeEvent()
        data class OnImageValueChanged(val imageValue: ZPImageValue) : ZPDataChangeEvent()

    }

}
