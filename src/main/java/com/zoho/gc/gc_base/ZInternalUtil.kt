/*
 * Holds process-wide SDK settings: the light and dark themes, the theme mode and night flags that
 * choose between them, the referer text, the service type, and hook maps keyed by app ID. Setters
 * only store values that later reads combine. setThemeType and setNightModeFlags must therefore
 * run before getCurrentThemeBuilder, and setReferer must run before the first request fixes the
 * header.
 */
package com.zoho.gc.gc_base

import android.content.res.Configuration
import java.util.HashMap

object ZInternalUtil {
    /**
     * Stays at -1 until setNightModeFlags runs, so SYSTEM mode reads as light until then.
     */
    private var nightModeFlags: Int = -1
    val asapHookMap = HashMap<String, ZDChatCallback.ZDAsapHook>()
    val tokenHookMap = HashMap<String, ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook>>()
    private var lightThemeBuilder: ZDTheme = ZDTheme.Builder(false).build()
    private var darkThemeBuilder: ZDTheme = ZDTheme.Builder(true).build()
    private var themeType: ZDThemeType = ZDThemeType.SYSTEM
    private var referer = "IM_SDK_ANDROID"
    private var given_referer = ""
    @JvmField
    var isInstantApp: Boolean = false
    @JvmField
    var serviceType: ZDServiceType = ZDServiceType.GC
    var serviceMap : HashMap<String,ZDServiceType> = HashMap<String,ZDServiceType>()

    enum class ZDServiceType{
        GC,ZIA,ASAP
    }

    @JvmStatic
    val isDarkTheme: Boolean
        get() {
            return (themeType == ZDThemeType.DARK) || (themeType == ZDThemeType.SYSTEM && nightModeFlags == Configuration.UI_MODE_NIGHT_YES)
        }

    @JvmStatic
    fun getCurrentThemeBuilder(): ZDTheme {
            return when (isDarkTheme) {
                true -> {
                    darkThemeBuilder
                }
                else -> {
                    lightThemeBuilder
                }
            }
        }

    fun setThemeBuilder(theme : ZDTheme){
        // Routes by the theme's own dark flag, so one setter fills either slot, and a second call
        // for the same mode replaces the first.
        when(theme.isDarkMode()){
            true -> {
                darkThemeBuilder = theme
            }
            else -> {
                lightThemeBuilder = theme
            }
        }
    }

    @JvmStatic
    fun setNightModeFlags(mNightModeFlags : Int){
        nightModeFlags = mNightModeFlags
    }

    @JvmStatic
    fun setThemeType(mThemeType : ZDThemeType){
        themeType = mThemeType
    }

    @JvmStatic
    fun setReferer(referer : String){
        this.given_referer = referer
    }

    @JvmStatic
    fun getReferer(): String {
        return referer + " " + given_referer
    }

    fun setTokenHook(appId : String,hook : ZDChatCallback.ZDHook<ZDChatCallback.ZDTokenHook>){
        tokenHookMap.put(appId,hook)
    }

    fun setASAPHook(appId :String ,hook: ZDChatCallback.ZDAsapHook){
        asapHookMap.put(appId,hook)
    }

    /**
     * An unknown app ID gets a new no-op hook on each call, and that hook is not stored in the
     * map.
     */
    fun getASAPHook(appId: String): ZDChatCallback.ZDAsapHook{
        return if(asapHookMap.containsKey(appId)){
            asapHookMap.get(appId)!!
        }else{
            NoOpAsapHook()
        }
    }

}
