package com.zoho.desk.platform.binder.core

import android.graphics.Typeface

import com.zoho.desk.platform.binder.core.data.ZPlatformThemeColorPalette
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import java.io.InputStream

import org.json.JSONObject

/**
 * This is the bridge through which the host app provides UI data to the SDK.
 *
 * The functions in this interface are implemented by the host app to provide data to the SDK.
 *
 * This class provides the following functionalities:
 * - Providing the UI response to the SDK through both [getUIResponse] overloads
 * - Providing the UI response array to the SDK through [getUIResponseArray]
 * - Providing the UI response stream (as InputStream) to the SDK through both [getUIResponseStream] overloads
 * - Providing the UI response stream array (as InputStream) to the SDK through [getUIResponseStreamArray]
 * - Providing the UI response byte array to the SDK through [getUIResponseByteArray]
 * - Providing fonts to the SDK through [getFont]
 * - Providing the theme color palette to the SDK through [getThemeColorPalette]
 */
public interface ZPlatformUIDataBridge : ZPlatformBaseDataBridge {

    /**
     * Provides UI response to the SDK.
     * Call the onSuccess final argument with a JSONObject of the response.
     * Call onFail final argument if you could not get the response.
     *
     * @param onSuccess the onSuccess func, called with a JSONObject if the
     *                  response was gotten successfully.
     * @param onFail the onFail func, called if the response was not gotten.
     */
    @Deprecated("")
    public fun getUIResponse(onSuccess: (JSONObject) -> Unit, onFail: () -> Unit) {}

    /**
     * Provides UI response to the SDK.
     * Call the onSuccess final argument with a JSONObject of the response.
     * Call onFail final argument if you could not get the response.
     *
     * @param screenUId the UI response is provided based on the given screenUId
     * @param onSuccess the onSuccess func, called with a JSONObject if the
     *                  response was gotten successfully.
     * @param onFail the onFail func, called if the response was not gotten.
     */
    @Deprecated("")
    public fun getUIResponse(screenUId: String, onSuccess: (JSONObject) -> Unit, onFail: () -> Unit) {}

    /**
     * Provides UI response as InputStream to the SDK.
     * Call the onSuccess final argument with a InputStream of the response.
     * Call onFail final argument if you could not get the response.
     *
     * @param onSuccess the onSuccess func, called with an InputStream if the
     *                  response was gotten successfully.
     * @param onFail the onFail func, called if the response was not gotten.
     */
    public fun getUIResponseStream(onSuccess: (InputStream) -> Unit, onFail: () -> Unit)

    /**
     * Provides UI response as InputStream to the SDK.
     * Call the onSuccess final argument with a InputStream of the response.
     * Call onFail final argument if you could not get the response.
     *
     * @param screenUId the UI response is provided based on the given screenUId
     * @param onSuccess the onSuccess func, called with an InputStream if the
     *                  response was gotten successfully.
     * @param onFail the onFail func, called if the response was not gotten.
     */
    public fun getUIResponseStream(screenUId: String, onSuccess: (InputStream) -> Unit, onFail: () -> Unit) {}

    /**
     * Provides UI response to the SDK.
     * Call the onSuccess final argument with a list of JSONObject of the response.
     * Call onFail final argument if you could not get the response.
     *
     * @param onSuccess the onSuccess function, called with a list of JSONObject if the
     *                  response was gotten successfully.
     * @param onFail the onFail function, called if the response was not gotten.
     *
     * @return True if using Array functions; otherwise false.
     */
    @Deprecated("")
    public fun getUIResponseArray(onSuccess: (List<JSONObject>) -> Unit, onFail: () -> Unit): Boolean {
        // Returning false by default tells the caller this implementation does not use the array
        // form. An override that delivers data through onSuccess should return true, as the return
        // doc describes.
        return false
    }

    /**
     * Provides UI response as InputStream to the SDK.
     *
     * @param onSuccess the onSuccess function, called with a InputStream List if the
     *                  response was gotten successfully.
     * @param onFail the onFail function, called if the response was not gotten.
     *
     * @return True if using Array functions; otherwise false.
     */
    public fun getUIResponseStreamArray(onSuccess: (List<InputStream>) -> Unit, onFail: () -> Unit): Boolean {
        // False by default, meaning the stream-array form is not used. This matches the other
        // array-style providers in this interface, so an implementation that supplies a list of
        // streams should return true.
        return false
    }

    /**
     * Provides UI response as byte array to the SDK.
     *
     * @param onSuccess the onSuccess function, called with a byte array if the
     *                  response was gotten successfully.
     * @param onFail the onFail function, called if the response was not gotten.
     *
     * @return True if using these functions; otherwise false.
     */
    public fun getUIResponseByteArray(onSuccess: (ByteArray) -> Unit, onFail: () -> Unit): Boolean {
        // False by default, meaning the byte-array form is not used. Return true only when the
        // data is actually delivered through onSuccess here.
        return false
    }

    /**
     * Provides the font for a given font weight.
     *
     * @param fontWeight Font weight type.
     *
     * @return Font for the specified weight, or null.
     */
    public fun getFont(fontWeight: ZPlatformUIProtoConstants.ZPFontWeightType): Typeface? {
        // Null means no font is supplied for this weight. The default body returns null for every
        // weight.
        return null
    }

    /**
     * Provides the theme color palette.
     *
     * @param isDarkTheme True if the dark theme is active.
     *
     * @return ZPlatformThemeColorPalette instance containing the theme color palette, or null.
     */
    public fun getThemeColorPalette(isDarkTheme: Boolean): ZPlatformThemeColorPalette? {
        // Null means no palette is supplied. The flag selects which variant is asked for, so an
        // override may be called for dark and light separately.
        return null
    }

    /**
     * Determines whether to enable the action of copy text by long pressing the text itself in text views.
     *
     * @return *true* if the text copy action is enabled; *false* otherwise.
     */
    public fun enableTextCopyAction(): Boolean {
        // Off by default, so long-press copying needs an explicit override returning true.
        return false
    }
}
