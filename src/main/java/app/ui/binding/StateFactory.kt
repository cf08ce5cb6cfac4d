package app.ui.binding

import argvalue.ArgValue
import argvalue.ObjectArgValue
import argvalue.StringArgValue
import com.zoho.desk.platform.proto.type.TypedValue

/** A bound value as a custom view reads it (through CustomViewItem2's call). */
object StateFactory {

    /** A text value as a StringArgValue, any other as an ObjectArgValue of the value it holds. */
    @JvmStatic
    fun fromTypedValue(value: TypedValue): ArgValue? = value.stringValue?.let { StringArgValue(it) }
        ?: (value.boolValue ?: value.doubleValue ?: value.floatValue ?: value.intValue ?: value.longValue ?: value.colorValue)?.let { ObjectArgValue(it) }
}
