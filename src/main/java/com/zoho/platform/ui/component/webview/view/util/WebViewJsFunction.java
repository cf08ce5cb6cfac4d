/*
 * Maps each web view operation to a dotted JavaScript function name, held in jsName. The names
 * come from two script handler objects. One takes general content, styling, line height and
 * direction calls. The other takes editor calls such as editability, hints, autocomplete, focus
 * and caret coordinates.
 */
package com.zoho.platform.ui.component.webview.view.util;

public enum WebViewJsFunction {

    APPEND_BASE_NODE("ZDWebViewJsHandler.appendBaseNode"),
    SET_BACKGROUND_COLOR("ZDWebViewJsHandler.setBackgroundColor"),
    SET_COLOR("ZDWebViewJsHandler.setColor"),
    SET_FONT_SIZE("ZDWebViewJsHandler.setFontSize"),
    SET_CONTENT("ZDWebViewJsHandler.setContent"),
    GET_CONTENT("ZDWebViewJsHandler.getContent"),
    GET_PLAIN_TEXT("ZDWebViewJsHandler.getPlainText"),

    SET_EDITABLE("ZDWebViewEditorJSHandler.setEditable"),
    SET_HINT("ZDWebViewEditorJSHandler.setHint"),
    SET_HINT_WITH_STYLES("ZDWebViewEditorJSHandler.setHintWithStyle"),
    SET_AUTO_COMPLETE("ZDWebViewEditorJSHandler.setAutoComplete"),
    SET_FOCUS_TO_CONTENT("ZDWebViewEditorJSHandler.setFocusToContent"),

    SET_LINE_HEIGHT("ZDWebViewJsHandler.setLineHeight"),
    SET_DIRECTION("ZDWebViewJsHandler.setDirection"),
    GET_CARET_COORDINATES("ZDWebViewEditorJSHandler.getCaretCoordinates");
    /**
     * Full script function name, with the handler object and the method joined by a dot.
     */
    public final String jsName;

    WebViewJsFunction(String jsName) {
        this.jsName = jsName;
    }
}
