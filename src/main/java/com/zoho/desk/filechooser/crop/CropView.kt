/*
 * Shows a decoded image scaled to the view's width and lets the user move or resize a crop
 * rectangle over it. Measuring sets viewWidth and viewHeight. onSizeChanged then scales the bitmap
 * and resets the crop to the whole image. onDraw needs that scaled bitmap, so layout must run
 * before the first draw. On touch, ACTION_DOWN picks one drag mode, ACTION_MOVE shifts crop edges
 * within the view bounds, and ACTION_UP or ACTION_CANCEL clears the mode.
 */
package com.zoho.desk.filechooser.crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.zoho.desk.filechooser.ZDImageCropActivity

import java.io.File
import kotlin.math.max
import kotlin.math.min

class CropView(
    activity: ZDImageCropActivity, val file: File
) :
    View(activity, null, 0) {
    private var dragBottomRight = false
    private var dragBottomLeft = false
    /**
     * Set in onMeasure and used as the right bound for drags. onSizeChanged also scales the bitmap
     * to this width.
     */
    internal var viewWidth = 0
    private var viewHeight = 0
    private lateinit var output: Bitmap
    // touch event (x, y)
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Half-width of the touch band around each edge and corner, in view pixels. With crop 0..400,
     * a press at (200,200) moves the whole rectangle and one at (10,10) grabs the top-left corner.
     */
    private val touchSlop = 70f
    /**
     * Current crop rectangle in view pixels. These 400 values are replaced by the full image
     * bounds in onSizeChanged.
     */
    internal var cropLeft = 0f
    internal var cropTop = 0f
    internal var cropRight = 400f
    internal var cropBottom = 400f
    private var anchorX = cropLeft
    private var anchorY = cropTop
    /**
     * Crop edges snapshotted when a move begins, so each move step is computed from the starting
     * rectangle rather than accumulated.
     */
    private var startLeft = 0f
    private var startTop = 0f
    private var startRight = 0f
    private var startBottom = 0f
    /**
     * ACTION_DOWN sets at most one of these flags, because its checks form a single if-else chain.
     */
    private var dragLeft = false
    private var dragTop = false
    private var dragRight = false
    private var dragBottom = false
    private var dragMove = false
    private var dragTopLeft = false
    private var dragTopRight = false

    var src: Bitmap = OrientedBitmapDecoder.decodeOrientedBitmap(file)
    /**
     * Width over height of the source, so a 2000x1000 image gives 2.0. It is used to derive the
     * scaled bitmap height.
     */
    internal val aspectRatio = src.width.toFloat() / src.height

    private var cropRect = RectF(cropLeft, cropTop, cropRight, cropBottom)
    private val borderPaint: Paint = Paint()
    /**
     * Area dimmed by the overlay. It starts empty because the sizes are still 0, and onSizeChanged
     * rebuilds it.
     */
    private var imageRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
    private val overlayPaint = Paint()

    /**
     * Records each event's position, then acts on the action type. It returns true for every
     * event, so the view keeps receiving the rest of the gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            touchX = it.x
            touchY = it.y

            when (it.action) {
                // Clearing every mode means later moves change nothing until a new press.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    dragLeft = false
                    dragTop = false
                    dragRight = false
                    dragBottom = false
                    dragMove = false
                    dragTopLeft = false
                    dragTopRight = false
                    dragBottomRight = false
                    dragBottomLeft = false
                    invalidate()
                }
                MotionEvent.ACTION_DOWN -> {
                    // A press at least touchSlop inside every edge starts a whole-rectangle move.
                    // It is tested first, so such presses never resize.
                    if ((touchX > cropLeft + touchSlop && touchX < cropRight - touchSlop && touchY > cropTop + touchSlop && touchY < cropBottom - touchSlop)) {
                        dragMove = true

                        startLeft = cropLeft
                        startTop = cropTop
                        startRight = cropRight
                        startBottom = cropBottom

                        // The anchors update only inside the view, otherwise the previous anchor
                        // is kept.
                        if (touchY in 0F..viewHeight.toFloat()) {
                            anchorY = touchY
                        }
                        if (touchX in 0F..viewWidth.toFloat()) {
                            anchorX = touchX
                        }
                    } else if (touchX in (cropLeft - touchSlop..cropLeft + touchSlop) && touchY in (cropTop - touchSlop..cropTop + touchSlop)) {
                        // Corners are tested before edges. So a press at (cropLeft, cropTop + 30)
                        // grabs the top-left corner even though it is also in the left edge band.
                        dragTopLeft = true
                    } else if ((touchX in (cropRight - touchSlop..cropRight + touchSlop) && touchY in (cropTop - touchSlop..cropTop + touchSlop))) {
                        dragTopRight = true
                    } else if ((touchX in (cropRight - touchSlop..cropRight + touchSlop) && touchY in (cropBottom - touchSlop..cropBottom + touchSlop))) {
                        dragBottomRight = true
                    } else if ((touchX in (cropLeft - touchSlop..cropLeft + touchSlop) && touchY in (cropBottom - touchSlop..cropBottom + touchSlop))) {
                        dragBottomLeft = true
                    } else if ((touchX > cropLeft - touchSlop && touchX < cropLeft + touchSlop && touchY > cropTop && touchY < cropBottom)) {
                        // Edge bands count only strictly between the perpendicular edges, which
                        // leaves the zones beyond the corners to the corner checks.
                        dragLeft = true
                    } else if ((touchY > cropTop - touchSlop && touchY < cropTop + touchSlop && touchX > cropLeft && touchX < cropRight)) {
                        dragTop = true
                    } else if ((touchX > cropRight - touchSlop && touchX < cropRight + touchSlop && touchY > cropTop && touchY < cropBottom)) {
                        dragRight = true
                    } else if ((touchY > cropBottom - touchSlop && touchY < cropBottom + touchSlop && touchX > cropLeft && touchX < cropRight)) {
                        dragBottom = true
                    }
                    invalidate()
                }
                MotionEvent.ACTION_MOVE -> {
                    // Shifts the snapshot by the finger's offset while keeping it inside the view.
                    // With start 100..300, anchorX 150, viewWidth 500 and touchX 450, right
                    // becomes min(600, 500) = 500 and left min(400, 300) = 300, so the width stays
                    // 200.
                    if (dragMove) {
                        if (touchX > anchorX) {
                            cropRight = min(touchX - anchorX + startRight, viewWidth.toFloat())
                            cropLeft =
                                min(touchX - anchorX + startLeft, viewWidth - (startRight - startLeft))
                        }
                        // Leftward case with the same start: touchX 0 gives left max(-50, 0) = 0
                        // and right max(150, 200) = 200.
                        if (touchX < anchorX) {
                            cropRight = max(startRight - (anchorX - touchX), startRight - startLeft)
                            cropLeft = max(startLeft - (anchorX - touchX), 0f)
                        }
                        if (touchY > anchorY) {
                            cropBottom = min(touchY - anchorY + startBottom, viewHeight.toFloat())
                            cropTop =
                                min(touchY - anchorY + startTop, viewHeight - (startBottom - startTop))
                        }
                        if (touchY < anchorY) {
                            cropBottom = max(startBottom - (anchorY - touchY), startBottom - startTop)
                            cropTop = max(startTop - (anchorY - touchY), 0f)
                        }
                        cropRect.set(cropLeft, cropTop, cropRight, cropBottom)
                        invalidate()
                    }
                    // Edge and corner drags move only the grabbed sides. A side moves only while
                    // the finger is inside the view and at least 100 pixels from the opposite
                    // side, otherwise it keeps its last value.
                    if (dragTopLeft && touchX > 0 && touchX < cropRight - 100) {
                        cropLeft = touchX
                    }
                    if (dragTopLeft && touchY > 0 && touchY < cropBottom - 100) {
                        cropTop = touchY
                    }
                    if (dragTopRight && touchY > 0 && touchY < cropBottom - 100) {
                        cropTop = touchY
                    }
                    if (dragTopRight && touchX > cropLeft + 100 && touchX < viewWidth) {
                        cropRight = touchX
                    }
                    if (dragBottomRight && touchX > cropLeft + 100 && touchX < viewWidth) {
                        cropRight = touchX
                    }
                    if (dragBottomRight && touchY > cropTop + 100 && touchY < viewHeight) {
                        cropBottom = touchY
                    }
                    if (dragBottomLeft && touchX > 0 && touchX < cropRight - 100) {
                        cropLeft = touchX
                    }
                    if (dragBottomLeft && touchY > cropTop + 100 && touchY < viewHeight) {
                        cropBottom = touchY
                    }
                    if (dragLeft && touchX > 0 && touchX < cropRight - 100) {
                        cropLeft = touchX
                    }
                    if (dragTop && touchY > 0 && touchY < cropBottom - 100) {
                        cropTop = touchY
                    }
                    if (dragRight && touchX > cropLeft + 100 && touchX < viewWidth) {
                        cropRight = touchX
                    }
                    if (dragBottom && touchY > cropTop + 100 && touchY < viewHeight) {
                        cropBottom = touchY
                    }
                    // Runs on every move, even when no flag is set.
                    cropRect.set(cropLeft, cropTop, cropRight, cropBottom)
                    invalidate()
                }
            }
        }
        return true
    }

    init {
        with(borderPaint) {
            this.style = Paint.Style.STROKE
            this.strokeWidth = 10f
            this.color = Color.WHITE
            // Dashes are 150 pixels long with 300-pixel gaps, starting 100 pixels into the
            // pattern.
            this.pathEffect = DashPathEffect(floatArrayOf(150f, 300f), 100f)
        }

        with(overlayPaint) {
            this.style = Paint.Style.FILL
            // Translucent black that dims the image outside the crop.
            this.color = Color.parseColor("#99000000")
        }
    }

    /**
     * Draws the image and dims all of it. It then clips to the crop and draws the image again, so
     * only the crop shows undimmed. Finally it strokes the dashed border within that clip.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Stops the parent from intercepting touches, so containers such as scroll views don't
        // take over crop drags.
        parent.requestDisallowInterceptTouchEvent(true)
        canvas.drawBitmap(output, 0f, 0f, null)
        canvas.drawRect(imageRect, overlayPaint)
        canvas.clipRect(cropRect)
        canvas.drawBitmap(output, 0f, 0f, null)
        canvas.drawRect(cropRect, borderPaint)
    }

    /**
     * Width comes from the width spec and height from the source aspect ratio. A 2000x1000 image
     * in a 1080-wide spec measures 1080x540.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val aspectRatio = src.width.toFloat() / src.height

        var width = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        var height = width / aspectRatio

        // When the source width equals the spec width exactly, the height spec minus 10 sets the
        // height and the width is derived from it.
        if (src.width.toFloat() == width) {
            height = MeasureSpec.getSize(heightMeasureSpec) - 10f;

            val widthFactor = src.height.toFloat() / src.width
            width = height / widthFactor
        }

        viewWidth = width.toInt()
        viewHeight = height.toInt()

        setMeasuredDimension(viewWidth, viewHeight)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // output bitmap result
        val width = viewWidth
        // Uses viewWidth rather than w and derives the height from aspectRatio, so the bitmap,
        // crop and overlay share one box.
        val height = (width / aspectRatio).toInt()

        // select rect default
        cropLeft = 0f
        cropRight = width.toFloat()
        cropTop = 0f
        cropBottom = height.toFloat()
        cropRect =
            RectF(
                cropLeft,
                cropTop,
                cropRight,
                cropBottom
            )

        // resize bitmap
        output = Bitmap.createScaledBitmap(
            src,
            width,
            height,
            true
        )

        imageRect =
            RectF(0f, 0f, width.toFloat(), height.toFloat())
    }
}
