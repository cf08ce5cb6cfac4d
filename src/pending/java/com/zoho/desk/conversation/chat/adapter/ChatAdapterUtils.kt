/*
 * Top-level helpers that fill in defaults for drawing calls, add rectangle and rounded-rectangle
 * shapes to Android paths, and build strings and string lists. Each draw helper takes a mask whose
 * set bits swap a caller argument for a fixed default before forwarding to the drawing scope.
 * Several of them also pass fixed values, such as alpha 1.0f, blend 3 or FillStyle, regardless of
 * the arguments. The path helpers cast the PathHolder to PathBuilder and reuse its lazily created
 * RectF and radii array across calls. The string helpers only append or concatenate in a fixed
 * order and add the result to a list or builder.
 */
package com.zoho.desk.conversation.chat.adapter

import android.content.Context
import android.graphics.Path
import android.graphics.RectF

import androidx.compose.ui.graphics.Path.Direction
import androidx.compose.ui.node.K_2

import com.google.protobuf.c_2
import com.google.protobuf.s_2
import com.zoho.desk.conversation.chat.NewChatModel
import com.zoho.desk.platform.proto.type.ZPInputParam
import com.zoho.desk.platform.proto.type.ZPOutput
import com.zoho.desk.platform.proto.ui.item.ZPAction
import com.zoho.desk.platform.sdk.ui.util.ContextValueUtil

import checks.IntChecker

import combinator.CombinedPredicate
import combinator.ModifierCompanion
import combinator.Modifier2

import database.AttachmentDaoImpl

import geometry.BoundsRect
import geometry.ColorParser
import geometry.CornerRadii
import geometry.RoundRectShape2
import geometry.Size2

import app.shared.MiscUtils

import graphics.BitmapImage
import graphics.BrushSpec
import graphics.CanvasPath
import graphics.ColorFilterPainter
import graphics.PaintBrush
import graphics.PathBuilder
import graphics.PathEffectHolder
import graphics.PathHolder

import drawscope.DrawingScope
import drawscope.DrawingStyle
import drawscope.FillStyle
import drawscope.StrokeStyle

import app.screen.compose.ComposeUtils

import schema.TableColumn
import schema.TableSchema

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import kotlin.jvm.internal.Intrinsics

/**
 * Adds a to the list's hash, then multiplies by prime, with Int overflow wrapping. Example: a=1,
 * prime=31 and a list hash of 10 gives (10+1)*31 = 341.
 */
fun combineHash(a: Int, prime: Int, b: List<*>): Int {
    return (b.hashCode() + a) * prime
}
fun resolveIntAttribute(default: Int, ctx: Context): Int {
    return ContextValueUtil.resolve(default, ctx).toInt()
}

/**
 * Advances the iterator by one element, which throws if it is empty or if that element is null
 * because of !!. The ClassCastException is returned without a message, not thrown, so the caller
 * must throw it.
 */
fun unexpectedTypeError(it: Iterator<*>): ClassCastException {
    it.next()!!.javaClass
    return ClassCastException()
}
fun getSessionId2(model: NewChatModel): String {
    return model.message.chat.sessionId
}

fun combineFilters(first: Modifier2, second: Modifier2): Modifier2 {
    // The check is by reference: when second is the ModifierCompanion object itself, first is
    // returned unwrapped; any other second is paired with first.
    return if (second !== ModifierCompanion) CombinedPredicate(first, second) else first
}

fun subtractOffset(m: Long, m1: Long): Long {
    // Packs (width of m minus x of m1, height of m minus y of m1). Example: a 100x50 size with
    // offset (10,5) gives (90,45), the room left from the offset to the far edges.
    return MiscUtils.packFloats((Size2.widthOf(m) - ColorParser.xOf(m1)), (Size2.heightOf(m) - ColorParser.yOf(m1)))
}

fun addPathTo(target: PathBuilder, source: PathBuilder?) {
    // source is typed PathBuilder?, so this check fails only for null.
    if (source !is PathBuilder) {
        throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
    }
    val sourcePath = source.path
    target.path.addPath(sourcePath, ColorParser.xOf(0L), ColorParser.yOf(0L))
}

fun addRectPath(pathHolder: PathHolder, bounds: BoundsRect) {
    val direction = Direction.CounterClockwise
    // The cast throws ClassCastException for any PathHolder that is not a PathBuilder.
    pathHolder as PathBuilder
    PathBuilder.checkRect(bounds)
    // The RectF is created once per holder and reused by later calls, including addRoundRectPath,
    // which shares the same field.
    if (pathHolder.rect == null) {
        pathHolder.rect = RectF()
    }
    pathHolder.rect!!.set(bounds.left, bounds.top, bounds.right, bounds.bottom)
    pathHolder.path.addRect(
        pathHolder.rect!!,
        when (direction) {
            Direction.CounterClockwise -> Path.Direction.CCW
            Direction.Clockwise -> Path.Direction.CW
        }
    )
}

fun addRoundRectPath(pathHolder: PathHolder, roundRect: RoundRectShape2) {
    val direction = Direction.CounterClockwise
    pathHolder as PathBuilder
    if (pathHolder.rect == null) {
        pathHolder.rect = RectF()
    }
    val rect = pathHolder.rect!!
    rect.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
    if (pathHolder.radii == null) {
        // Eight floats hold an x and y radius for each corner, in the order Android's
        // Path.addRoundRect expects: top-left, top-right, bottom-right, bottom-left. The array is
        // kept on the holder and overwritten on each call.
        pathHolder.radii = FloatArray(8)
    }
    val c = pathHolder.radii!!
    c[0] = CornerRadii.xOf(roundRect.topLeftRadius)
    c[1] = CornerRadii.yOf(roundRect.topLeftRadius)
    c[2] = CornerRadii.xOf(roundRect.topRightRadius)
    c[3] = CornerRadii.yOf(roundRect.topRightRadius)
    c[4] = CornerRadii.xOf(roundRect.bottomRightRadius)
    c[5] = CornerRadii.yOf(roundRect.bottomRightRadius)
    c[6] = CornerRadii.xOf(roundRect.bottomLeftRadius)
    c[7] = CornerRadii.yOf(roundRect.bottomLeftRadius)
    pathHolder.path.addRoundRect(
        pathHolder.rect!!,
        pathHolder.radii!!,
        when (direction) {
            Direction.CounterClockwise -> Path.Direction.CCW
            Direction.Clockwise -> Path.Direction.CW
        }
    )
}

fun drawPath(canvas: CanvasPath, path: PathHolder) {
    canvas.applyPath(path, 1)
}

// A set bit in mask selects the default value for the matching argument.
fun drawLineStyled(
    drawScope: DrawingScope,
    color: Long,
    startAngle: Float,
    sweepAngle: Float,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: StrokeStyle,
    mask: Int,
) {
    drawScope.drawArcShape(
        color,
        startAngle,
        sweepAngle,
        topLeft,
        size,
        if ((mask and 0x40) != 0) 1.0f else alpha,
        style,
        null,
        3
    )
}

fun drawCircleStyled(
    drawScope: DrawingScope,
    color: Long,
    radius: Float,
    center: Long,
    style: DrawingStyle?,
    blendMode: Int,
    mask: Int,
) {
    // Bit 4 centres the circle on the scope, bit 0x10 forces FillStyle, and bit 0x40 sets blend 3.
    // Alpha is always 1.0f, and style must be non-null when bit 0x10 is clear.
    drawScope.drawCircleShape(
        color,
        radius,
        if ((mask and 4) != 0) drawScope.center() else center,
        1.0f,
        if ((mask and 0x10) != 0) FillStyle else style!!,
        null,
        if ((mask and 0x40) != 0) 3 else blendMode
    )
}

fun drawImageStyled(
    drawScope: DrawingScope,
    image: BitmapImage,
    srcOffset: Long,
    srcSize: Long,
    dstSize: Long,
    alpha: Float,
    filter: ColorFilterPainter?,
    filterQuality: Int,
    mask: Int,
) {
    // Bit 2 zeroes the source offset, bit 0x10 makes the destination size equal the source size,
    // bit 0x20 sets alpha 1.0f, and bit 0x200 sets filter quality 1. The destination offset is
    // always 0L and the blend is always 3.
    drawScope.drawImageArea(
        image,
        if ((mask and 2) != 0) 0L else srcOffset,
        srcSize,
        0L,
        if ((mask and 0x10) != 0) srcSize else dstSize,
        if ((mask and 0x20) != 0) 1.0f else alpha,
        FillStyle,
        filter,
        3,
        if ((mask and 0x200) != 0) 1 else filterQuality
    )
}

fun drawCachedBody(scope: K_2, image: BitmapImage, filter: ColorFilterPainter?) {
    val style = FillStyle
    val drawCache = scope.a
    // The bitmap is drawn at 0L with paint obtained for FillStyle, alpha 1.0f, the given filter
    // and the fixed values 3 and 1.
    drawCache.drawParams.canvas.drawBitmap(image, 0L, drawCache.obtainPaint(null, style, 1.0f, filter, 3, 1))
}

fun drawPathStyled(
    drawScope: DrawingScope,
    brush: PaintBrush,
    start: Long,
    end: Long,
    strokeWidth: Float,
    cap: Int,
    alpha: Float,
    mask: Int,
) {
    // Bit 0x10 replaces cap with 0 and bit 0x40 replaces alpha with 1.0f. The two nulls and the
    // blend of 3 are fixed.
    drawScope.drawBrushLine(
        brush,
        start,
        end,
        strokeWidth,
        if ((mask and 0x10) != 0) 0 else cap,
        null,
        if ((mask and 0x40) != 0) 1.0f else alpha,
        null,
        3
    )
}

fun drawRectStyled(
    drawScope: DrawingScope,
    color: Long,
    start: Long,
    end: Long,
    strokeWidth: Float,
    cap: Int,
    pathEffect: PathEffectHolder?,
    blendMode: Int,
    mask: Int,
) {
    // Bit 0x10 sets cap 0, bit 0x20 drops the path effect, and bit 0x100 sets blend 3. Alpha is
    // always 1.0f.
    drawScope.drawColorLine(
        color,
        start,
        end,
        strokeWidth,
        if ((mask and 0x10) != 0) 0 else cap,
        if ((mask and 0x20) != 0) null else pathEffect,
        1.0f,
        null,
        if ((mask and 0x100) != 0) 3 else blendMode
    )
}

fun drawPathFill(
    drawScope: DrawingScope,
    path: PathHolder,
    brush: PaintBrush,
    alpha: Float,
    style: StrokeStyle?,
    mask: Int,
) {
    // The blend value passed is always 3, not a caller value. Without bit 8, style must
    // be non-null.
    drawScope.drawBrushPath(
        path,
        brush,
        if ((mask and 4) != 0) 1.0f else alpha,
        if ((mask and 8) != 0) FillStyle else style!!,
        null,
        3
    )
}

fun drawPathAlpha(
    drawScope: DrawingScope,
    path: PathHolder,
    color: Long,
    alpha: Float,
    style: DrawingStyle?,
    mask: Int,
) {
    // The same mask layout as drawPathFill, with a colour instead of a brush: bit 4 sets alpha
    // 1.0f, bit 8 selects FillStyle, and style must be non-null otherwise. The blend is always 3.
    drawScope.drawColorPath(
        path,
        color,
        if ((mask and 4) != 0) 1.0f else alpha,
        if ((mask and 8) != 0) FillStyle else style!!,
        null,
        3
    )
}

fun drawLineAt(
    drawScope: DrawingScope,
    brush: PaintBrush,
    topLeft: Long,
    size: Long,
    alpha: Float,
    style: DrawingStyle?,
    mask: Int,
) {
    // The offset is settled first because bit 4 sizes the rectangle from it. Example: with bit 2
    // clear, topLeft (10,5) and a 100x50 scope, bit 4 gives a 90x45 rectangle reaching the scope's
    // far edges.
    val offset = if ((mask and 2) != 0) 0L else topLeft
    drawScope.drawBrushRect(
        brush,
        offset,
        if ((mask and 4) != 0) subtractOffset(drawScope.size(), offset) else size,
        if ((mask and 8) != 0) 1.0f else alpha,
        if ((mask and 0x10) != 0) FillStyle else style!!,
        null,
        3
    )
}

fun drawRectAt(
    drawScope: DrawingScope,
    color: Long,
    size: Long,
    alpha: Float,
    filter: ColorFilterPainter?,
    mask: Int,
) {
    // The top-left is always 0L, so bit 4 covers the full scope size. Bit 0x20 drops the filter,
    // and bit 0x40 chooses blend 3 over 0. Style is always FillStyle.
    drawScope.drawColorRect(
        color,
        0L,
        if ((mask and 4) != 0) subtractOffset(drawScope.size(), 0L) else size,
        if ((mask and 8) != 0) 1.0f else alpha,
        FillStyle,
        if ((mask and 0x20) != 0) null else filter,
        if ((mask and 0x40) != 0) 3 else 0
    )
}

fun drawCachedRect(
    scope: K_2,
    brush: BrushSpec,
    topLeft: Long,
    size: Long,
    cornerRadius: Long,
    style: DrawingStyle?,
    mask: Int,
) {
    // Bit 2 zeroes the offset, and bit 4 computes the size with subtractOffset from scope.f() and
    // that offset. Bit 0x20 selects FillStyle, and style must be non-null otherwise. Alpha is
    // always 1.0f and the blend 3.
    val offset = if ((mask and 2) != 0) 0L else topLeft
    scope.d(
        brush,
        offset,
        if ((mask and 4) != 0) subtractOffset(scope.f(), offset) else size,
        cornerRadius,
        1.0f,
        if ((mask and 0x20) != 0) FillStyle else style!!,
        null,
        3
    )
}

fun addFourStrings(dao: AttachmentDaoImpl, a: String, channelName: String, sessionId: String, arrayId: String) {
    // The four strings are executed one at a time in argument order.
    dao.execute(a)
    dao.execute(channelName)
    dao.execute(sessionId)
    dao.execute(arrayId)
}

fun newBuilderWithFourStrings(a: String, channelName: String, sessionId: String, arrayId: String, selfContactId: String): StringBuilder {
    return StringBuilder(a).append(channelName).append(sessionId).append(arrayId).append(selfContactId)
}

fun appendFunctionAndChar(builder: StringBuilder, cb: Function1<*, *>?, arrayId: Char): String {
    // StringBuilder.append on a null object appends the text "null", so a null cb still yields a
    // string.
    builder.append(cb)
    builder.append(arrayId)
    return builder.toString()
}

fun newBuilderWithIntAndString(a: String, documentId: Int, responseText: String): StringBuilder {
    return StringBuilder(a).append(documentId).append(responseText)
}

fun appendIntAndChar(builder: StringBuilder, index: Int, char: Char): String {
    builder.append(index)
    builder.append(char)
    return builder.toString()
}

fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
    return builder.toString()
}

fun concatChecked(prefix: String, url: String, paramName: String): String {
    val result = prefix + url
    Intrinsics.checkNotNullParameter(result, paramName)
    return result
}

fun newBuilderWithStrings(a: String, channelName: String, sessionId: String): StringBuilder {
    return StringBuilder(a).append(channelName).append(sessionId)
}

fun appendBooleanAndString(builder: StringBuilder, characterEncoding: Boolean, downloadId: String): String {
    builder.append(characterEncoding)
    builder.append(downloadId)
    return builder.toString()
}

fun addParamToList(a: String, param: ZPInputParam?, list: ArrayList<String>) {
    // A null param is appended as "null". The same holds for the map, list, output and action
    // variants below.
    list.add(StringBuilder(a).append(param).toString())
}

fun addMapToList(a: String, b: Map<*, *>?, list: ArrayList<String>) {
    list.add(StringBuilder(a).append(b).toString())
}

fun addListToList(a: String, b: List<*>?, list: ArrayList<String>) {
    list.add(StringBuilder(a).append(b).toString())
}

fun addOutputToList(a: String, output: ZPOutput?, list: ArrayList<String>) {
    list.add(StringBuilder(a).append(output).toString())
}

fun addConcatenatedToList(a: String, item: String, list: ArrayList<String>) {
    // Unlike its neighbours, this puts item first and a after it, escaped by
    // ComposeUtils.escapeSpecialChars, with no StringBuilder.
    list.add(item + ComposeUtils.escapeSpecialChars(a))
}

fun addActionToList(a: String, action: ZPAction?, list: ArrayList<String>) {
    list.add(StringBuilder(a).append(action).toString())
}

fun <T> putAndCreateSet(map: HashMap<String, TableColumn>, key: String, value: TableColumn, d: Int): HashSet<T> {
    // The returned set is new, empty and unrelated to the map; d only sets its initial capacity.
    map[key] = value
    return HashSet(d)
}

fun validateInts(a: Int, b: Int, c: Int, d: Int, s: Int) {
    // Each value is checked separately in argument order: a, b, c, d, then s.
    IntChecker.check(a)
    IntChecker.check(b)
    IntChecker.check(c)
    IntChecker.check(d)
    IntChecker.check(s)
}

fun concatWithParams(prefix: String, key: TableSchema?, s: String, value: TableSchema?): String {
    // Null schemas are appended as "null", in the order prefix, key, s, value.
    return StringBuilder(prefix).append(key).append(s).append(value).toString()
}

fun appendLongToString(n: Long, prefix: String): String {
    return StringBuilder(prefix).append(n).toString()
}

fun appendIntToString(n: Int, prefix: String): String {
    return StringBuilder(prefix).append(n).toString()
}

fun s_2.toUtf8String(checked: s_2): String {
    // The check runs on the checked argument, while the returned string comes from the receiver.
    c_2.checkByteStringIsUtf8(checked)
    return z()
}
