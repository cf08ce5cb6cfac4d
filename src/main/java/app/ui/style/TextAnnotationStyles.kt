/*
 * Builds a TextAnnotationStyleNew from a possibly null ZPTextAnnotationStyle. Each field is
 * wrapped in a font, colour or value variable, and the caller's getStateVariable callback turns
 * each variable into its resolved ParamValue.
 */
package app.ui.style

import app.ui.binding.TextAnnotationStyleNew
import app.ui.binding.inputParam
import app.ui.callbacks.CardItem
import app.ui.callbacks.ColorVariable
import app.ui.callbacks.FontVariable
import app.ui.callbacks.ParamValue
import app.ui.callbacks.ValueVariable
import com.zoho.desk.platform.proto.type.TypedValue
import com.zoho.desk.platform.proto.type.ZPScope
import com.zoho.desk.platform.proto.ui.item.ZPTextAnnotationStyle

/**
 * Converts a [ZPTextAnnotationStyle] proto to a [TextAnnotationStyleNew]
 * by resolving all state-bound parameters via [getStateVariable].
 */
fun ZPTextAnnotationStyle?.toStyleState(getStateVariable: (CardItem) -> ParamValue): TextAnnotationStyleNew {
    // With a null receiver every this?. read is null, so each variable carries only its default
    // TypedValue. Those defaults are 0f letter spacing, 0 for decoration and baseline, and an
    // empty string for the url. Decoration and baseline are wrapped as static-scope input params
    // built from their enum's value.
    return TextAnnotationStyleNew(
        fontId =  getStateVariable.invoke(FontVariable(this?.font, TypedValue())),
        color = getStateVariable.invoke(ColorVariable(this?.color)),
        bgColor = getStateVariable.invoke(ColorVariable(this?.bgColor)),
        letterSpacing = getStateVariable.invoke(ValueVariable(this?.letterSpacing, TypedValue(floatValue = 0f))),
        textDecoration = getStateVariable.invoke(ValueVariable(inputParam(ZPScope.Static, this?.textDecoration?.value), TypedValue(intValue = 0))),
        baseline = getStateVariable.invoke(ValueVariable(inputParam(ZPScope.Static, this?.baseline?.value), TypedValue(intValue = 0))),
        url = getStateVariable.invoke(ValueVariable(this?.url, TypedValue(stringValue = "")))
    )
}
