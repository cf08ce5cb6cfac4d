/*
 * Defines an abstract kotlinx.serialization encoder that also acts as a Retrofit callback, plus a
 * companion object of standalone helpers. Every primitive encode call and every enum, element by
 * element, ends in the single encodeValue hook, which throws unless a subclass overrides it.
 * Nested structures and inline values reuse the same instance. Retrofit responses are sorted into
 * onSuccess or onError by body presence, status code and HTTP method. The companion holds array
 * splicing, HTTP header merging, Base64 and lenient formatting, trace detection, which caches its
 * reflection lookups in companion fields, and small Compose helpers.
 */
package app.util3

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.os.Trace
import android.util.Log
import android.util.TypedValue
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKeys
import app.action.MethodEngine
import app.chat.ChatCallbackHandler
import app.core.SharedInstance
import app.display.DisplayUnits
import app.graphics.DrawableTints
import app.model.Descriptor
import app.model.DescriptorList
import app.platform.PlatformRuntime
import app.platform.session.IgnoreArgLambda
import app.runtime.TriggeredActionType
import app.scroll.ItemAdapter
import app.scroll.OrientedScrollElement
import app.scroll.OverscrollHandler
import app.scroll.ScrollTarget
import app.state.LocalStateRegistry
import app.state.RegistryFactory
import app.state.StateHolderImpl
import app.ui.binding.ColorAnimationItem
import app.ui.binding.EffectBinding
import app.ui.binding.FadeEffectState
import app.ui.binding.HeaderListBuilder
import app.ui.binding.RotateEffectBinding
import app.ui.binding.ScaleEffectBinder
import app.ui.binding.SizeEffectState
import app.ui.binding.TranslateEffectBinding
import app.util.HashCodes
import app.util2.ParamResult
import app.ui.callbacks.ParamValue
import app.util2.StateHolder
import app.values.ValuesBuilder
import com.squareup.wire.ProtoReader
import com.zoho.answerbot.chat.database.AnimationSpecHandler
import com.zoho.bm.wms.CallbackTask
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.platform.proto.type.TypedValue as ProtoTypedValue
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.ui.item.AnimationSpec
import com.zoho.desk.platform.proto.ui.item.AppearanceEffect
import com.zoho.desk.platform.proto.ui.item.ColorAnimation
import com.zoho.desk.platform.proto.ui.item.ZPHorizontalAlignment
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlin.jvm.internal.Ref
import okhttp3.Headers
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.logging.Level
import java.util.logging.Logger

abstract class AbstractEncoder : Encoder, CompositeEncoder, Callback<Any> {
    companion object {

        @JvmField
        var sharedInstance: SharedInstance? = null

        @JvmStatic
        fun intsEqual(i: Int, i2: Int) = i == i2

        fun packFloats(rX: Float, rY: Float): Long {
            // Puts the raw bits of rX in the high 32 bits and rY in the low 32. The mask on rY is
            // needed because toLong sign-extends: for -1f the raw bits have the sign bit set, and
            // without the mask the high half would fill with ones and overwrite rX.
            return (rX.toRawBits().toLong() shl 32) or (rY.toRawBits().toLong() and 0xffffffffL)
        }

        fun createParagraph (
            text: String,
            style: TextStyle,
            constraints: Constraints,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver,
            spanStyles: List<AnnotatedString.Range<SpanStyle>> = emptyList(),
            maxLines: Int
        ): AndroidParagraph {
            // Builds the paragraph with no placeholders, and the false argument turns off
            // ellipsis, so text beyond maxLines is not marked with an ellipsis.
            return AndroidParagraph(
                AndroidParagraphIntrinsics(
                    text,
                    style,
                    spanStyles,
                    emptyList(),
                    fontFamilyResolver,
                    density
                ),
                maxLines,
                false,
                constraints
            )
        }

        fun combineHash(accumulator: Int, key: String): Int =
            HashCodes.combine(accumulator, 31, key)

        /**
         * Converts using the device's display metrics, so at a density of 2.0 a value of 16 dp
         * gives 32f pixels.
         */
        fun dpToPx(dp: Int, ctx: Context): Float =
            TypedValue.applyDimension(
                /* unit = */ TypedValue.COMPLEX_UNIT_DIP,
                /* value = */ dp.toFloat(),
                /* metrics = */ ctx.resources.displayMetrics
            )

        @JvmStatic
        fun createLinkedMap(reader: ProtoReader): LinkedHashMap<Any, Any> = LinkedHashMap<Any, Any>()

        /**
         * Returns a new array two slots longer with value1 and value2 at index and index + 1, and
         * everything from index onward shifted right. Example: [a, b, c] with index 1 gives [a,
         * value1, value2, b, c]. Index must lie in 0..size, or copyInto throws.
         */
        fun insertTwoElements(array: Array<Any?>, index: Int, value1: Any?, value2: Any?): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(newArray, 0, 0, index)
            array.copyInto(newArray, index + 2, index, array.size)
            newArray[index] = value1
            newArray[index + 1] = value2
            return newArray
        }

        /**
         * Returns a new array without the two slots at index and index + 1. Example: [a, b, c, d]
         * with index 1 gives [a, d]. Requires index + 2 <= size.
         */
        fun removeTwoElements(array: Array<Any?>, index: Int): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(newArray, 0, 0, index)
            array.copyInto(newArray, index, index + 2, array.size)
            return newArray
        }

        /**
         * Returns a new array without the slot at index. Example: [a, b, c] with index 2 gives [a,
         * b]. Requires index < size.
         */
        fun removeOneElement(array: Array<Any?>, index: Int): Array<Any?> {
            val newArray = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(newArray, 0, 0, index)
            array.copyInto(newArray, index, index + 1, array.size)
            return newArray
        }

        /**
         * Reports the whole text as extracted content rather than a changed range, and copies the
         * selection unchanged.
         */
        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val extractedText = ExtractedText()
            val text = value.annotatedString.text
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            // A partialStartOffset of -1 tells the input method that the entire text is being
            // reported, not just a partial replacement.
            extractedText.partialStartOffset = -1
            val selection = value.selection
            extractedText.selectionStart = selection.start
            extractedText.selectionEnd = selection.end
            // The single-line flag is set only when the text contains no newline, and it is
            // recalculated on every call from the current text.
            extractedText.flags = if (!value.annotatedString.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return extractedText
        }

        /**
         * Creates a [DescriptorList] holding [descriptor].
         */
        @JvmStatic
        fun createWithDescriptor(descriptor: Descriptor): DescriptorList {
            return DescriptorList().apply {
                this.add(descriptor)
            }
        }

        /***
         * Extracts the five bits of [key] that start at bit [shiftBy].
         */
        @JvmStatic
        fun extractBits(key: Int, shiftBy: Int): Int {
            // Example: key 416 (13 shifted left by 5) with shiftBy 5 gives 13. Bits above the
            // five-bit window are discarded by the mask.
            return (key shr shiftBy) and 0x1f
        }

        @JvmStatic
        fun setDrawableTint(
            drawable: Drawable,
            tintColor: Int
        ){
            DrawableTints.setTint(drawable, tintColor)
        }

        /**
         * Cached reflective handle to Trace.isTagEnabled. It stays null until the reflection
         * fallback in isTraceEnabled succeeds, and from then on the direct call is skipped.
         */
        @JvmField
        var traceMethod: Method? = null

        /**
         * Cached value of Trace.TRACE_TAG_APP, read by reflection together with traceMethod and
         * passed to it on each call.
         */
        @JvmField
        var traceTagApp: Long = 0

        /**
         * First tries the public Trace.isEnabled while nothing is cached. If that method or class
         * is missing at runtime, it looks up TRACE_TAG_APP and isTagEnabled by reflection once,
         * caches them, and invokes them on this and later calls.
         */
        @JvmStatic
        fun isTraceEnabled(): Boolean {
            try {
                if (traceMethod == null) {
                    return android.os.Trace.isEnabled()
                }
            } catch (ignored: NoSuchMethodError) {
                // falls back to reflection below
            } catch (ignored: NoClassDefFoundError) {
                // falls back to reflection below
            }

            try {
                if (traceMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    traceMethod = Trace::class.java.getMethod(
                        "isTagEnabled",
                        Long::class.javaPrimitiveType
                    )
                }
                return traceMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled itself is passed on to the caller, not
                // swallowed. A RuntimeException is rethrown as is and any other cause is wrapped.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }
                // Any other reflection failure, such as a missing field or denied access, is only
                // logged, and the method answers false.
                Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            }
            return false
        }

        /**
         * Returns true if [header] is not a hop-by-hop header.
         */
        fun isEndToEndHeader(header: String): Boolean {
            // Compares case-insensitively against the eight connection-level header names. Any
            // other name, including an empty one, counts as end-to-end.
            return (!("Connection".equals(header, ignoreCase = true))
                    && !("Keep-Alive".equals(header, ignoreCase = true))
                    && !("Proxy-Authenticate".equals(header, ignoreCase = true))
                    && !("Proxy-Authorization".equals(header, ignoreCase = true))
                    && !("TE".equals(header, ignoreCase = true))
                    && !("Trailers".equals(header, ignoreCase = true))
                    && !("Transfer-Encoding".equals(header, ignoreCase = true))
                    && !("Upgrade".equals(header, ignoreCase = true)))
        }

        @JvmStatic
        @Composable
        fun isDarkTheme(): Boolean {
            val configuration = LocalConfiguration.current
            // Masks uiMode down to its night bits, so a configuration with UI_MODE_NIGHT_UNDEFINED
            // or NIGHT_NO returns false. Reading LocalConfiguration makes callers recompose when
            // the configuration changes.
            return configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }

/**
 * Adds all mappings from the specified Builder to this Builder (without replacement).
 *
 * @param builder [ValuesBuilder] to add mappings from
 */
        @JvmStatic
        fun ValuesBuilder.putAllEntries(builder: ValuesBuilder) {
            // Appends every value list of builder under its name, so existing values under the
            // same name are kept and the new ones follow them.
            builder.entries().forEach { (name, value) ->
                this.appendAll(name, value)
            }
        }

        /**
         * Merges a stored header set (the receiver) with a newer one (other). Newer end-to-end
         * headers win, but the content headers of the receiver are kept.
         */
        @JvmStatic
        fun Headers.mergeHeaders(other: Headers): Headers {
            val headers = HeaderListBuilder(2)
            for (i in 0 until size) {
                val fieldName = name(i)
                val fieldValue = value(i)
                val isInformationalWarning = "Warning".equals(
                    fieldName,
                    true
                ) && fieldValue.startsWith("1")
                // A receiver header is kept when it is not a Warning whose value starts with "1",
                // and it is a content header, a hop-by-hop header, or a name missing from other.
                // Example: Cache-Control present in both is dropped here and taken from other
                // below, while Content-Type always stays from the receiver.
                if (!isInformationalWarning && ("Content-Length".equals(
                        fieldName,
                        true
                    )
                    || "Content-Encoding".equals(fieldName, true)
                    || "Content-Type".equals(fieldName, true)
                    || !isEndToEndHeader(fieldName) || other[fieldName] == null)
                ) {
                    headers.add(fieldName, fieldValue)
                }
            }
            for (i in 0 until other.size) {
                val fieldName = other.name(i)
                // The content headers of other are skipped, so the receiver's values for them are
                // never duplicated or replaced.
                if ("Content-Length".equals(fieldName, true)
                    || "Content-Encoding".equals(fieldName, true)
                    || "Content-Type".equals(fieldName, true)
                ) {
                    continue
                }
                // Hop-by-hop headers of other are never copied, so only the receiver's
                // connection-level headers can survive the merge.
                if (isEndToEndHeader(fieldName)) {
                    headers.add(fieldName, other.value(i))
                }
            }
            return headers.build()
        }


        /**
         * Encodes the bytes to base 64
         *
         * @return the encoded string
         */
        fun base64Encode(bytesToEncode: ByteArray): String {
            val encodeTable = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            val bytesToEncodeLength = bytesToEncode.size
            // Capacity guess of four characters per started group of three input bytes. It rounds
            // up by one group when the length is a multiple of three.
            val encodedBytesLength = 4 * (bytesToEncodeLength / 3 + 1)
            val stringBuffer = StringBuffer(encodedBytesLength)
            var i = 0
            // Each pass consumes up to three bytes and always writes four characters, padding with
            // '=' when the input runs out. Example: one byte gives two characters plus "==", two
            // bytes give three plus "=", and three bytes give four with no padding.
            while (i < bytesToEncodeLength) {
                stringBuffer.append(
                    encodeTable[0x3F and (bytesToEncode[i].toInt() shr 2)]
                )
                var next = 0x3F and (bytesToEncode[i].toInt() shl 4)
                if (++i < bytesToEncodeLength) {
                    next = next or (0x0F and (bytesToEncode[i].toInt() shr 4))
                }
                stringBuffer.append(encodeTable[next])
                if (i < bytesToEncodeLength) {
                    next = 0x3F and (bytesToEncode[i].toInt() shl 2)
                    if (++i < bytesToEncodeLength) {
                        next = next or (0x03 and (bytesToEncode[i].toInt() shr 6))
                    }
                    stringBuffer.append(encodeTable[next])
                } else {
                    // Advances i past the end so the check below also pads the fourth character,
                    // giving the "==" ending for a single trailing byte.
                    ++i
                    stringBuffer.append('=')
                }
                if (i < bytesToEncodeLength) {
                    stringBuffer.append(encodeTable[0x3F and bytesToEncode[i].toInt()])
                } else {
                    stringBuffer.append('=')
                }
                i++
            }

            // Copies the result character by character through a byte array and back into a new
            // string. The text is the same because every character comes from the ASCII table or
            // '='.
            val string = stringBuffer.toString()
            val retVal = ByteArray(string.length)
            for (j in retVal.indices) {
                retVal[j] = string[j].code.toByte()
            }
            var sb: StringBuffer = StringBuffer()
            for (j in 0 until retVal.size) {
                sb.append(retVal[j].toInt().toChar())
            }
            return sb.toString()
        }

        @JvmStatic
        @Composable
        fun rememberStateHolder(): StateHolderImpl {
            // The holder is restored from saved state through StateHolderImpl.Saver when
            // available, otherwise created by RegistryFactory.
            val stateHolder = rememberSaveable(saver = StateHolderImpl.Saver, init = RegistryFactory)
            // Reassigned on every recomposition so the holder always points at the registry
            // currently provided by the composition.
            stateHolder.parentRegistry = LocalStateRegistry.current
            return stateHolder
        }

        /**
         * Only a zero-length string becomes null; whitespace-only strings are returned unchanged.
         */
        @JvmStatic
        fun emptyToNull(value: String): String? = if (value.length == 0) null else value

        /**
         * Replaces each `%s` in [template] with the next argument; arguments left over are
         * appended in square brackets. Arguments whose toString() throws are described instead.
         */
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            // The argument array is overwritten in place with the string form of each argument
            // before formatting begins.
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (i in values.indices) {
                val arg = values[i]
                values[i] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Describes the failing argument as class name plus identity hash, logs a
                        // warning, and substitutes a marker, so one bad argument cannot make the
                        // whole call fail.
                        val objectToString =
                            arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for " + objectToString,
                            e
                        )
                        StringBuilder("<").append(objectToString).append(" threw ")
                            .append(e.javaClass.name).append(">").toString()
                    }
                }
            }
            // Capacity estimate of 16 characters per argument on top of the template length; the
            // builder grows if that is too small.
            val builder = StringBuilder(values.size * 16 + template.length)
            var templateStart = 0
            var i = 0
            // Stops at whichever runs out first, the placeholders or the arguments. Example: ("%s
            // + %s", 1) gives "1 + %s", because unmatched placeholders stay literal.
            while (i < values.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // Arguments without a placeholder are listed after the text. Example: ("a %s", 1, 2)
            // gives "a 1 [2]".
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (j in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[j])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        @Composable
        fun applyOrientedModifier(
            modifier: Modifier,
            state: ScrollTarget,
            overscrollEffect: OverscrollHandler,
            reverseScrolling: Boolean,
            direction: LayoutDirection,
            orientation: Orientation,
            enabled: Boolean
        ): Modifier {
            // When disabled the modifier is returned unchanged, so no scroll element is attached.
            return if (!enabled) {
                modifier
            } else {
                // Keyed on all five inputs, so a change to any of them creates a new element.
                // Because remember only runs on the enabled branch, disabling and re-enabling also
                // starts with a fresh element.
                val element = remember(state, overscrollEffect, reverseScrolling, direction, orientation) {
                    OrientedScrollElement(state, overscrollEffect, reverseScrolling, direction, orientation)
                }
                modifier.then(element)
            }
        }
    }

    override fun beginCollection(descriptor: SerialDescriptor, collectionSize: Int): CompositeEncoder {
        // The announced collection size is ignored; collections are encoded like any other
        // structure on this same encoder.
        return beginStructure(descriptor)
    }

    override fun encodeInt(value: Int) {
        // Each primitive encode call funnels into encodeValue, so a subclass only needs to
        // override that one method to accept primitive values.
        encodeValue(value)
    }

    override fun encodeLong(value: Long) {
        encodeValue(value)
    }

    override fun <T> encodeSerializableValue(serializer: SerializationStrategy<T>, value: T) {
        // Lets the serializer drive encoding by calling back into this encoder's primitive and
        // structure methods.
        serializer.serialize(this, value)
    }

    override fun encodeInline(descriptor: SerialDescriptor): Encoder {
        // Inline values are encoded by this same encoder, so an inline wrapper is written exactly
        // like the value it holds.
        return this
    }

    /**
     * Decides the outcome from the body, not from the success flag. Any non-null body reaches
     * onSuccess, and a null body is an error unless it is an HTTP 204 answer to PUT, POST or
     * DELETE, in which case onSuccess receives null.
     */
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val body = response.body()
        if (body == null) {
            val exception: ZDPortalException
            // A null body with any status other than 204 gives code 106. The error body goes to
            // onErrorBody first, and then onError receives a separately created exception with the
            // same code and message.
            if (response.code() != 204) {
                onErrorBody(ZDPortalException(106, "Server exception"), response.errorBody())
                exception = ZDPortalException(106, "Server exception")
                onError(exception)
                return
            }
            // An empty body is only accepted for requests that modify data.
            if (!"put".equals(call.request().method, ignoreCase = true)
                && !"post".equals(call.request().method, ignoreCase = true)
                && !"delete".equals(call.request().method, ignoreCase = true)
            ) {
                // A 204 answer to any other method, such as GET, is reported as code 104 because
                // the caller expected data.
                exception = ZDPortalException(104, "No data")
                onError(exception)
                return
            }
        }
        onSuccess(body)
    }

    override fun encodeIntElement(descriptor: SerialDescriptor, index: Int, value: Int) {
        // Every *Element method follows this order: the encodeElement hook first, then the value.
        // A subclass can therefore record the element index or name before the value arrives.
        encodeElement(descriptor, index)
        encodeInt(value)
    }

    override fun encodeString(value: String) {
        encodeValue(value)
    }

    /**
     * Receives the error body of an unsuccessful response; does nothing by default.
     */
    open fun onErrorBody(exception: ZDPortalException, errorBody: ResponseBody?) {}

    /**
     * Returns this same encoder, so nested structures share all state and hooks with their parent.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeEncoder {
        return this
    }

    /**
     * No-op; a subclass that tracks nesting must override both this and beginStructure.
     */
    override fun endStructure(descriptor: SerialDescriptor) {
    }

    /**
     * Called before each element is encoded; does nothing by default.
     */
    open fun encodeElement(descriptor: SerialDescriptor, index: Int) {
    }

    /**
     * Default sink for every primitive and enum index. It throws, so a subclass that does not
     * override it rejects all primitive values with a message naming the value's type and the
     * encoder's type.
     */
    open fun encodeValue(value: Any) {
        throw SerializationException("Non-serializable ${value::class} is not supported by ${this::class} encoder")
    }

    override fun encodeLongElement(descriptor: SerialDescriptor, index: Int, value: Long) {
        encodeElement(descriptor, index)
        encodeLong(value)
    }

    override fun encodeNull() {
        // Nulls are rejected by default; a subclass that supports nullable values must override
        // this.
        throw SerializationException("'null' is not supported by default")
    }

    override fun encodeDouble(value: Double) {
        encodeValue(value)
    }

    override fun encodeShort(value: Short) {
        encodeValue(value)
    }

    override fun encodeByte(value: Byte) {
        encodeValue(value)
    }

    override fun <T> encodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T
    ) {
        encodeElement(descriptor, index)
        encodeSerializableValue(serializer, value)
    }

    override fun encodeByteElement(descriptor: SerialDescriptor, index: Int, value: Byte) {
        encodeElement(descriptor, index)
        encodeByte(value)
    }

    override fun encodeBoolean(value: Boolean) {
        encodeValue(value)
    }

    override fun encodeStringElement(descriptor: SerialDescriptor, index: Int, value: String) {
        encodeElement(descriptor, index)
        encodeString(value)
    }

    override fun encodeBooleanElement(descriptor: SerialDescriptor, index: Int, value: Boolean) {
        encodeElement(descriptor, index)
        encodeBoolean(value)
    }

    override fun encodeFloat(value: Float) {
        encodeValue(value)
    }

    override fun encodeDoubleElement(descriptor: SerialDescriptor, index: Int, value: Double) {
        encodeElement(descriptor, index)
        encodeDouble(value)
    }

    override fun encodeChar(value: Char) {
        encodeValue(value)
    }

    override fun encodeShortElement(descriptor: SerialDescriptor, index: Int, value: Short) {
        encodeElement(descriptor, index)
        encodeShort(value)
    }

    override fun encodeCharElement(descriptor: SerialDescriptor, index: Int, value: Char) {
        encodeElement(descriptor, index)
        encodeChar(value)
    }

    /**
     * Always true, so properties that still hold their default value are encoded like any other
     * element.
     */
    override fun shouldEncodeElementDefault(descriptor: SerialDescriptor, index: Int): Boolean {
        return true
    }

    override fun encodeFloatElement(descriptor: SerialDescriptor, index: Int, value: Float) {
        encodeElement(descriptor, index)
        encodeFloat(value)
    }

    override fun <T : Any> encodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        serializer: SerializationStrategy<T>,
        value: T?
    ) {
        encodeElement(descriptor, index)
        // Passes the value on to encodeNullableSerializableValue, so a null value ends in
        // encodeNull, which throws unless a subclass overrides it.
        encodeNullableSerializableValue(serializer, value)
    }

    override fun encodeInlineElement(descriptor: SerialDescriptor, index: Int): Encoder {
        encodeElement(descriptor, index)
        // Encodes using the element's own descriptor. Since encodeInline returns this, the
        // returned encoder is this same instance.
        return encodeInline(descriptor.getElementDescriptor(index))
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // Every transport failure, whatever the throwable, is reported as code 106 without passing
        // the cause on.
        onError(ZDPortalException(106, "Server exception"))
    }

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        // Enums are written as their element index within the descriptor, not as their name.
        encodeValue(index)
    }

    /**
     * Receives code 106 for server or transport failures and code 104 for an empty answer where
     * data was expected.
     */
    abstract fun onError(exception: ZDPortalException)

    /**
     * Receives the parsed body, or null for a 204 answer to PUT, POST or DELETE.
     */
    abstract fun onSuccess(result: Any?)
}
