/*
 * Renders web-backed widgets in Compose and carries byte-buffer copy helpers. renderWebWidget
 * styles and keys the modifier, then sends a WebViewer to renderWebViewer and a WebEditor to
 * renderTextEditor. Each renderer keeps one ZDWebView and one unlimited command channel for the
 * composable's lifetime; one LaunchedEffect fills the channel and another drains it into the web
 * view. The byte helpers copy a bounded run out of a ReadableBuffer's memory into a ByteBuffer,
 * mirror a buffer's bounds onto a chunk, or slice a window without moving the source.
 */
package app.render2

import actions.ActionEvent
import android.os.Bundle
import android.support.v4.media.session.a_2
import androidx.activity.compose.BackHandler
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.compose.rememberNavController
import apps.AppSettings
import apps.findApp
import back.DrawerBackHandler
import binding.resolveBoolean
import binding.resolveColor
import binding.resolveFloat
import binding.resolveInt
import binding.resolveString
import binding.withItemKey
import bytes.ReadableBuffer
import chunks.BufferChunk
import com.zoho.desk.platform.proto.app.ZPApp
import com.zoho.desk.platform.proto.navigation.NavigationPath
import com.zoho.desk.platform.proto.navigation.ZPDrawerDirection
import com.zoho.desk.platform.proto.screen.ZPScreen
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.proto.ui.item.ZPTextProperty
import dropdown.EditorDropdownHost
import events.ActionInvocation
import format.optionalFloat
import format.optionalInt
import format.prepareContent
import items.ActionResolver
import items.EditorDropdown
import items.ItemActions
import items.ViewCallback
import items.WebEditor
import items.WebViewItem
import items.WebViewer
import java.io.EOFException
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import modifiers.attachWebView
import org.json.JSONObject
import resources.FontProvider
import routes.buildRoutes
import routes.resolveRoute
import screens.DrawerContent
import screens.ScreenListener
import styling.styled
import webview.ScriptInterface
import webview.ZDWebView
import webwidget.DropdownVisibility
import webwidget.EditorContent
import webwidget.WebViewConfigurator
import webwidget.WebViewFactory
import webwidget.collectEditorCommands
import webwidget.collectViewerCommands
import webwidget.forwardEditorCommands
import webwidget.forwardViewerCommands
import widget.WidgetData
import widget.WidgetEnvironment


/**
 * Builds the editor from resolved bindings, with the text style sent to the page as JSON. It shows
 * the bare editor when no dropdown is given, and otherwise wraps it in a dropdown host that shares
 * the same focus requester.
 */
@Composable
fun renderTextEditor(modifier: Modifier, data: WidgetData, editor: WebEditor, action: ItemActions, toggleEdit: Boolean, autoFocusRequester: EditorDropdown?) {

    val bgColor = editor.backgroundColor.resolveString()
    val textColor = editor.textColor.resolveString()
    val cursorColor = editor.cursorColor.resolveString()

    val context = LocalContext.current

    val environment = data.environment
    val citvm = (environment.resources.settings as AppSettings).state.collectAsState()

    // The colors are applied once, when the web view is first created. Later recompositions with
    // different colors do not recolor this instance, because remember keeps the first value.
    val editorViewModel = remember {
        ZDWebView(context).also {
            it.setColors(bgColor, textColor, cursorColor)
        }
    }

    val editorModel = editor.settings

    val labelName = data.label
    // Commands are prefixed with the label plus a dot, for example "body." for label "body", or
    // with nothing when there is no label.
    val label = (if(labelName != null) "$labelName." else "")

    // UNLIMITED lets the collector keep sending without suspending while the forwarder is still
    // behind. Both effects are keyed on Unit, so they start once and are cancelled when the editor
    // leaves composition.
    val commands = remember { Channel<String>(Channel.UNLIMITED) }
    LaunchedEffect(Unit) { collectEditorCommands(data, commands, label) }
    LaunchedEffect(Unit) { forwardEditorCommands(commands, editorViewModel) }

    // The editor accepts input only when it is editable, which defaults to true if unbound, and
    // the caller's toggle is also on.
    val isEnabled = editor.settings.isEditable.resolveBoolean(true) && toggleEdit

    val selectionBackground = editor.selectionColor.resolveString()

    val isScrollable = editorModel.isScrollable.resolveBoolean(true)
    val isMultiline = editorModel.isMultiline.resolveBoolean()
    val maxCharLength = editorModel.maxCharCount.resolveInt()
    val isCentreItemEnabled = editorModel.isCentreItemEnabled.resolveBoolean()

    // Text style handed to the editor page as JSON
    val fontProvider = environment.resources.fontProvider as FontProvider
    val textProperty = editor.textStyle
    val font = fontProvider.findFont(textProperty.fontName.resolveString())
    val textPropertyJson = JSONObject().apply {
        // The resolved color is turned into an ARGB int before a_2.n converts it.
        put("color", a_2.n(textProperty.color.resolveColor().toArgb()))
        if (font != null) {
            // fontSize is included only when the named font is found, and so is fontWeight.
            put("fontSize", font.fontSize.value.toInt())
        }
        // lineHeight and letterSpacing are added only when optionalFloat yields a value, so unset
        // spacing leaves the page's own default.
        optionalFloat(textProperty.lineSpacing.resolveFloat())?.let { put("lineHeight", it.toFloat()) }
        optionalFloat(textProperty.letterSpacing.resolveFloat())?.let { put("letterSpacing", it.toFloat()) }
        font?.fontWeight?.let { put("fontWeight", it.weight) }
        // An unbound alignment resolves to 0. A value that fromValue does not recognise adds no
        // textAlign key.
        ZPTextProperty.ZPTextAlignment.fromValue(textProperty.alignment.resolveInt(0))?.let { put("textAlign", it.name) }
        put("maxLines", optionalInt(textProperty.maxLines.resolveInt()))
        optionalInt(maxCharLength)?.let { put("maxCharCount", it.toInt()) }
    }

    val focusRequester = remember { FocusRequester() }

    val editorContent = @Composable {
        EditorContent(
            modifier,
            data,
            editorViewModel,
            isEnabled,
            focusRequester,
            action,
            bgColor,
            textColor,
            cursorColor,
            selectionBackground,
            textPropertyJson,
            isScrollable,
            isMultiline,
            isCentreItemEnabled,
            citvm
        )
    }

    // The inputs include showDropdown's current value, so the saved visibility is computed again
    // from DropdownVisibility each time that value changes.
    val dropdownVisible: Boolean = rememberSaveable(
        editorViewModel.showDropdown.value,
        init = DropdownVisibility(editorViewModel, 0)
    )

    if(autoFocusRequester == null) {
        editorContent()
    } else {
        EditorDropdownHost(
            data,
            editorViewModel.setDropdownExpanded,
            autoFocusRequester,
            dropdownVisible,
            { editorContent() },
            editorViewModel,
            focusRequester
        )
    }
}

fun isSameInt(i: Int, i2: Int): Boolean {
    return i == i2
}

@Composable
fun renderWebWidget(modifier: Modifier, data: WidgetData, html: WebViewItem) {

    val componentWidth = html.size
    val componentHeight = html.style
    val childModifier = html.placement

    val dimens = data.dimens
    val enabled = data.enabled

    // Applies the size, style and placement first, then withItemKey, so the item key wraps the
    // fully styled modifier.
    val completeModifier = modifier.styled(componentWidth, componentHeight, data.values, dimens, enabled, childModifier)

    val secureModifier = completeModifier.withItemKey(data.item.key, data.environment)

    val web = html.webView

    when(web) {

        is WebViewer -> {
            renderWebViewer(secureModifier, data, web, html.actions)
        }

        is WebEditor -> {
            // The enabled flag comes from the widget style and defaults to true, and
            // renderTextEditor then ANDs it with the editor's own editable setting.
            renderTextEditor(secureModifier, data, web, html.actions, html.style.isEnabled.resolveBoolean(true), html.dropdown)
        }

        else -> {

        }
    }

}

@Composable
fun renderWebViewer(modifier: Modifier, data: WidgetData, viewer: WebViewer, action: ItemActions) {
    val content = prepareContent(viewer.content.resolveString())
    val bgColor = viewer.backgroundColor.resolveString()
    val textColor = viewer.textColor.resolveString()
    val cursorColor = viewer.cursorColor.resolveString()

    val context = LocalContext.current

    val citvm = (data.environment.resources.settings as AppSettings).state.collectAsState()

    val viewModel = remember {
        ZDWebView(context).also {
            it.setColors(bgColor, textColor, cursorColor)
            // Page script can call the bridge by the name ZPlatformHandler, and ViewCallback
            // receives the widget's actions and data.
            it.addJavascriptInterface(ScriptInterface(ViewCallback(26, action, data)), "ZPlatformHandler")
        }
    }

    val labelName = data.label

    val label = (if(labelName != null) "$labelName." else "")

    val commands = remember { Channel<String>(Channel.UNLIMITED) }
    LaunchedEffect(Unit) { collectViewerCommands(data, commands, label) }
    LaunchedEffect(Unit) { forwardViewerCommands(commands, viewModel) }

    val settings = viewer.settings

    // Height showing and global height inference default to true when unbound. The other flags use
    // resolveBoolean's own default.
    val shouldShowHeight = settings.shouldShowHeight.resolveBoolean(true)

    val shouldShowWidth = settings.shouldShowWidth.resolveBoolean()

    val shouldMinimizeIframeCaching = settings.shouldMinimizeIframeCaching.resolveBoolean()

    val shouldInferHeightGlobally = settings.shouldInferHeightGlobally.resolveBoolean(true)

    val shouldCacheIframe = settings.shouldCacheIframe.resolveBoolean()

    val shouldRetainIframeSizeInCache = settings.shouldRetainIframeSizeInCache.resolveBoolean()

    val isOverrideUrlEnabled = settings.isOverrideUrlEnabled.resolveBoolean()

    renderWebView(
        modifier.composed { attachWebView(viewModel, data) },
        viewModel,
        WebViewConfigurator(
            content,
            bgColor,
            textColor,
            cursorColor,
            action,
            data,
            shouldShowHeight,
            shouldShowWidth,
            shouldMinimizeIframeCaching,
            shouldInferHeightGlobally,
            shouldCacheIframe,
            shouldRetainIframeSizeInCache,
            isOverrideUrlEnabled,
            citvm
        )
    )
}

/**
 * Copies exactly dst.remaining() bytes from src, starting at absolute index srcOffset, into dst at
 * its position, and advances dst by that count. src's position and limit are left unchanged. For
 * example, dst at position 4 with limit 10 and srcOffset 3 copies src bytes 3 to 8 into dst 4 to
 * 9, leaving dst at position 10.
 */
fun  copyTo(srcByteBuffer: ByteBuffer, dstByteBuffer: ByteBuffer, srcOffset: Int) {

    // The number of bytes copied is what the destination can still take
    val dstRemainingBytes = dstByteBuffer.remaining()
    val srcAndDstHaveArray = srcByteBuffer.hasArray() &&
            !srcByteBuffer.isReadOnly &&
            dstByteBuffer.hasArray() &&
            !dstByteBuffer.isReadOnly

    // The fast path needs both buffers to expose writable backing arrays. arrayOffset is added
    // because a buffer may start partway into its array.
    if (srcAndDstHaveArray) {
        val srcByteArray = srcByteBuffer.array()
        val srcAbsoluteOffset = srcByteBuffer.arrayOffset() + srcOffset
        val dstByteArray = dstByteBuffer.array()
        val dstByteBufferPosition = dstByteBuffer.position()
        val dstAbsoluteOffset = dstByteBuffer.arrayOffset() + dstByteBufferPosition
        System.arraycopy(srcByteArray, srcAbsoluteOffset, dstByteArray, dstAbsoluteOffset, dstRemainingBytes)
        // System.arraycopy bypasses the buffer, so the position has to be moved by hand.
        dstByteBuffer.position(dstByteBufferPosition + dstRemainingBytes)
    } else {
        // The copy works on a duplicate so that changing its window does not disturb the caller's
        // src. put then advances dst's position by the window size.
        val duplicate = srcByteBuffer.duplicate() as ByteBuffer
        duplicate.limit(srcOffset + dstRemainingBytes)
        duplicate.position(srcOffset)
        dstByteBuffer.put(duplicate)
    }

}

/**
 * Moves length bytes from the read buffer's memory, starting at its read position, into buffer at
 * its position. The readable span writePosition minus readPosition is checked first, so a short
 * source fails with EOFException before anything is copied.
 */
fun readBufferContent(readBuffer: ReadableBuffer, buffer: ByteBuffer, length: Int) {
    val source = readBuffer.memory
    val offset = readBuffer.readPosition

    if (readBuffer.writePosition - offset < length) {
        throw EOFException("Not enough bytes to read a buffer content of size $length.")
    }

    val limit = buffer.limit()
    try {
        // Narrowing the limit makes copyTo take exactly length bytes, because copyTo copies
        // whatever remains. With position 2, limit 100 and length 4, the limit becomes 6, and
        // position ends at 6. A length beyond buffer's capacity makes limit throw
        // IllegalArgumentException.
        buffer.limit(buffer.position() + length)
        copyTo(source, buffer, offset)
    } finally {
        // The caller's limit is restored even if the copy throws.
        buffer.limit(limit)
    }

    // Runs only after a successful copy, so a failed copy does not consume input.
    readBuffer.discard(length)
}

fun applyBufferBounds(chunk: BufferChunk, buffer: ByteBuffer) {
    // The chunk takes the buffer's limit as its write limit and the buffer's position as its read
    // position.
    chunk.setWriteLimit(buffer.limit())
    chunk.setReadPosition(buffer.position())
}

/**
 * Returns a view of length bytes starting at startIndex that shares the source's content. Index 0
 * of the view is source index startIndex, so startIndex 8 with length 4 covers source bytes 8 to
 * 11. Working on a duplicate leaves the source's position and limit untouched.
 */
fun sliceBuffer(source: ByteBuffer, startIndex: Int, length: Int): ByteBuffer {
    val duplicate = source.duplicate()
    duplicate.position(startIndex)
    duplicate.limit(startIndex + length)
    return duplicate.slice() as ByteBuffer
}
