/*
 * Shared chat helpers with no state of their own. They format byte counts, validate email and URL
 * input and build matching error labels, open links in a Chrome custom tab with fallbacks, and
 * draw a round letter avatar. inputValidation and validationErrorMessage both go through
 * isValidEmail and isValidUrl, so changing those patterns changes both results.
 */
package com.zoho.desk.conversation.chat.util

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.zoho.desk.conversation.R
import com.zoho.desk.conversation.util.ZDResourceUtil
import com.zoho.desk.conversation.util.ZDUIUtil
import com.zoho.gc.gc_base.ZDThemeUtil
import androidx.browser.customtabs.CustomTabsIntent
import java.text.DecimalFormat
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.log10
import kotlin.math.pow

object ZDUtil {

    /**
     * Picks the unit by powers of 1024 rather than always using MB: 1,572,864 bytes gives a
     * base-1024 log of about 2.06, so digitGroups is 2 and the result is "1.5 MB". Zero or
     * negative input returns "0" with no unit.
     */
    fun bytesToMb(bytes: Long): String {
        if (bytes <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(bytes.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(
            bytes / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

    /**
     * Empty input always fails; EMAIL and URL are checked against patterns, and any other type
     * accepts every non-empty value.
     */
    fun inputValidation(value: String, type: String): Boolean {
        if (value.isEmpty()) {
            return false
        }
        return when (type) {
            "EMAIL" -> {
                isValidEmail(value)
            }
            "URL" -> {
                isValidUrl(value)
            }
            else -> {
                true
            }
        }
    }

    /**
     * Unlike inputValidation, empty input gets no special case, so an empty EMAIL value yields the
     * validation message.
     */
    fun validationErrorMessage(value: String, type: String): String {
        return when (type) {
            "EMAIL" -> {
                if (isValidEmail(value)) "" else ZDResourceUtil.renderLabel(
                    ZDResourceUtil.ZDResourceName.EMAIL_VALIDATION
                )
            }

            "URL" -> {
                if (isValidUrl(value)) "" else ZDResourceUtil.renderLabel(
                    ZDResourceUtil.ZDResourceName.URL_VALIDATION
                )
            }

            else -> {
                ""
            }
        }
    }

    fun openCustomTab(activity: Activity, url: String) {
        if (url.startsWith("http")) {
            val uri = Uri.parse(url)
            val builder = CustomTabsIntent.Builder()
            // OR-ing in 0xff000000 makes the accent color fully opaque for the toolbar.
            val intCol = 0xff000000.toInt() or ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
            builder.setToolbarColor(intCol)
            val customTabsIntent = builder.build()
            // Chrome is tried first; if starting it throws, the link opens through a plain
            // ACTION_VIEW intent, and in this branch a failure of that intent propagates.
            try {
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.intent.data = uri
                activity.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
            } catch (e: Exception) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                activity.startActivity(intent)
            }
        } else {
            // Input without an http prefix is given an https scheme prefix.
            val builder = Uri.parse("https://$url")
                .buildUpon()
            val customTabBuilder = CustomTabsIntent.Builder()
            val intCol = 0xff000000.toInt() or ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
            customTabBuilder.setToolbarColor(intCol)
            val customTabsIntent = customTabBuilder.build()
            try {
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.intent.data = builder.build()
                activity.startActivity(customTabsIntent.intent, customTabsIntent.startAnimationBundle)
            } catch (e: Exception) {
                // Here a failure of the fallback intent is caught and ignored, so the call returns
                // without opening anything.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, builder.build())
                    activity.startActivity(intent)
                } catch (e: Exception) { }
            }
        }
    }

    fun isValidEmail(email: String?): Boolean {
        val pattern =
            Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\." + "[a-zA-Z0-9_+&*-]+)*@" + "(?:[a-zA-Z0-9-]+\\.)+[a-z" + "A-Z]{2,7}$")
        return if (email == null) false else pattern.matcher(email).matches()
    }

    fun isValidUrl(url: String?): Boolean {

        // Requires an http, https, ftp or ftps scheme followed by ://, so a bare host without a
        // scheme fails.
        val urlValidator = "^(ht|f)tp(s?)\\:\\/\\/[-.\\w]*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\:\\'\\/\\\\+=&amp;%\\$#_@]*)?$"

        val patternUrl: Pattern = Pattern.compile(urlValidator)
        val matcherUrl: Matcher = patternUrl.matcher(url)

        return matcherUrl.matches()
    }

    fun getTextAvatar(view: View, name: String): Drawable {

        // name must be non-empty, because first() throws on an empty string.
        val firstLetter = name.first().uppercaseChar()

        val size = ZDUIUtil.convertDpToPxInt(40f, view.context)

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val paint = Paint().apply {
            isAntiAlias = true
            color = ZDThemeUtil.getColor(ZDThemeUtil.ZDColorEnum.COLOR_ACCENT)
            style = Paint.Style.FILL
        }

        canvas.drawPaint(paint)

        paint.apply {
            color = Color.WHITE
            textSize = view.context.resources.getDimension(R.dimen.avatar_text_size)
            textAlign = Paint.Align.CENTER
        }

        // Center alignment handles x; since ascent is negative, subtracting the mean of descent
        // and ascent places the baseline so the glyph is centered vertically.
        val xPos = canvas.width / 2
        val yPos = (canvas.height / 2 - (paint.descent() + paint.ascent()) / 2)

        canvas.drawText(firstLetter.toString(), xPos.toFloat(), yPos, paint)

        val circularBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val circularCanvas = Canvas(circularBitmap)

        // The square letter bitmap becomes a shader, and drawing a circle of radius size/2 with it
        // gives a round avatar with transparent corners.
        val circularPaint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        circularCanvas.drawCircle(size / 2f, size / 2f, size / 2f, circularPaint)

        return BitmapDrawable(view.context.resources, circularBitmap)
    }


}
