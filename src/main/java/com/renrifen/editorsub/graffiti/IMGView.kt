/*
 * Keeps everything the user adds in the picture's own pixel space and converts to and from the
 * view only at the edges. onDraw scales the canvas by viewScaleX and viewScaleY, and onTouchEvent
 * divides touch coordinates by the same factors before passing them on. Strokes and stickers live
 * in two lists that drawContent draws in order, for both onDraw and saveBitmap. The current field
 * links touch handling and drawing: it names the sticker whose frame and handles onDraw adds and
 * on which the handles act.
 */
package com.renrifen.editorsub.graffiti

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.util.ArrayList

/**
 * The graffiti canvas laid over the video. It holds a picture (setImageBitmap, the size of the
 * video's frames) and, in that picture's pixels, the pen strokes, mosaic strokes and stickers
 * the user adds. The view may be shown smaller than the picture: touches are mapped back into
 * picture pixels, so saveBitmap gives the picture with everything drawn on it at full size.
 *
 * In DOODLE and MOSAIC mode a drag draws a stroke. In NONE mode a touch picks the sticker under
 * it and drags it; the picked sticker shows a frame with a delete handle (top left) and a
 * size/turn handle (bottom right).
 */
class IMGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    var mode: IMGMode = IMGMode.NONE
        set(value) {
            field = value
            // A drawing mode drops the picked sticker, so its frame and handles disappear while
            // strokes are drawn.
            if (value != IMGMode.NONE) {
                current = null
            }
            invalidate()
        }

    /**
     * Path and width are in picture pixels. mode tells drawContent whether to paint with the
     * colour or the mosaic pattern, and lets undo pick strokes by kind.
     */
    private class Stroke(val path: Path, val color: Int, val width: Float, val mode: IMGMode)

    /**
     * The matrix maps the sticker's bitmap pixels into picture pixels, carrying its place, size
     * and turn.
     */
    private class Sticker(val bitmap: Bitmap, val matrix: Matrix) {
        fun contains(x: Float, y: Float): Boolean {
            // Maps the point back into bitmap space, so a turned or scaled sticker is hit on its
            // real outline. A matrix that cannot be inverted, such as one scaled to zero, never
            // hits.
            val inverse = Matrix()
            if (!matrix.invert(inverse)) {
                return false
            }
            val p = floatArrayOf(x, y)
            inverse.mapPoints(p)
            return p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.width && p[1] <= bitmap.height
        }

        /** Corners in picture pixels: top left, top right, bottom right, bottom left. */
        fun corners(): FloatArray {
            val w = bitmap.width.toFloat()
            val h = bitmap.height.toFloat()
            val pts = floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h)
            matrix.mapPoints(pts)
            return pts
        }

        fun center(): FloatArray {
            val p = floatArrayOf(bitmap.width / 2f, bitmap.height / 2f)
            matrix.mapPoints(p)
            return p
        }
    }

    private var image: Bitmap? = null
    /**
     * Pen and mosaic strokes share one list in the order drawn, so later strokes of either kind
     * paint over earlier ones.
     */
    private val strokes = ArrayList<Stroke>()
    /**
     * Drawn first to last, so the last sticker is on top; for the same reason, hit testing walks
     * the list from the end.
     */
    private val stickers = ArrayList<Sticker>()
    /**
     * The picked sticker or null. Deleting it through its handle clears this as well.
     */
    private var current: Sticker? = null

    private var penColor = Color.WHITE
    /** Pen width in dp as shown on screen. */
    private var doodleSize = 10f
    private val density = resources.displayMetrics.density

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Built on first use and dropped by setImageBitmap, because its block size depends on the
     * picture's width.
     */
    private var mosaicShader: Shader? = null

    /**
     * The state of the gesture in progress: set on ACTION_DOWN and reset on up or cancel.
     */
    private val touchNone = 0
    private val touchStroke = 1
    private val touchMove = 2
    private val touchTransform = 3
    private var touchMode = touchNone
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Taken when a size/turn drag starts. Every move recomputes from these values instead of
     * adding to the last step.
     */
    private var startMatrix = Matrix()
    private var startCenter = floatArrayOf(0f, 0f)
    private var startVectorX = 0f
    private var startVectorY = 0f

    init {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeJoin = Paint.Join.ROUND
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        image = bitmap
        mosaicShader = null
        invalidate()
    }

    fun setPenColor(color: Int) {
        penColor = color
    }

    fun setDoodleSize(size: Int) {
        doodleSize = size.toFloat()
    }

    fun undoDoodle() {
        undo(IMGMode.DOODLE)
    }

    fun undoMosaic() {
        undo(IMGMode.MOSAIC)
    }

    private fun undo(strokeMode: IMGMode) {
        // Removes just the newest stroke of that kind and leaves strokes of the other kind in
        // place. With no stroke of that kind, nothing changes.
        for (i in strokes.indices.reversed()) {
            if (strokes[i].mode == strokeMode) {
                strokes.removeAt(i)
                invalidate()
                return
            }
        }
    }

    fun addStickerText(text: IMGText?) {
        if (text == null || text.isEmpty()) {
            return
        }
        // With density 2 and a 540-pixel-wide view over a 1080-pixel picture, the scale is 0.5 and
        // the text size 96 picture pixels, which show as 48 screen pixels.
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        paint.color = text.color
        // 24dp on screen, in picture pixels.
        paint.textSize = 24 * density / viewScaleX()
        val lines = text.text!!.split("\n")
        var textWidth = 1f
        for (line in lines) {
            textWidth = Math.max(textWidth, paint.measureText(line))
        }
        val metrics = paint.fontMetrics
        val lineHeight = metrics.descent - metrics.ascent
        val pad = paint.textSize / 4
        // The width is the widest line, the height one line height per line, each plus padding on
        // both sides. The +1 covers the fraction that toInt drops.
        val bitmap = Bitmap.createBitmap((textWidth + 2 * pad).toInt() + 1,
                (lineHeight * lines.size + 2 * pad).toInt() + 1, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (i in lines.indices) {
            // ascent is negative, so subtracting it puts each baseline a full ascent below the
            // line's top.
            canvas.drawText(lines[i], pad, pad + i * lineHeight - metrics.ascent, paint)
        }
        // The scale is 1 because the text size was already worked out in picture pixels.
        addSticker(bitmap, 1f)
    }

    fun addStickerImage(sticker: StickerImage) {
        val bitmap: Bitmap? = if (sticker.url != null) {
            decodeFile(sticker.url!!)
        } else {
            BitmapFactory.decodeResource(resources, sticker.resId)
        }
        val img = image
        if (bitmap == null || img == null) {
            return
        }
        // The longer side starts at a third of the picture's shorter side.
        val scale = Math.min(img.width, img.height) / 3f / Math.max(bitmap.width, bitmap.height)
        // A 600x400 image on a 1080x1920 picture gives 1080 / 3 / 600 = 0.6, so it starts at
        // 360x240.
        addSticker(bitmap, scale)
    }

    private fun decodeFile(path: String): Bitmap? {
        val options = BitmapFactory.Options()
        // The first pass reads only the size. The sample then doubles until the longest side fits
        // in 1024: a 3000-pixel side needs 4 (3000/2 is 1500, 3000/4 is 750).
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var sample = 1
        while (Math.max(options.outWidth, options.outHeight) / sample > 1024) {
            sample *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sample
        return BitmapFactory.decodeFile(path, options)
    }

    /** Puts the sticker in the middle of the picture, picked. */
    private fun addSticker(bitmap: Bitmap, scale: Float) {
        val img = image ?: return
        val matrix = Matrix()
        // Scales first, then shifts by half the leftover space: a 360-wide sticker on a 1080-wide
        // picture moves 360 across.
        matrix.setScale(scale, scale)
        matrix.postTranslate((img.width - bitmap.width * scale) / 2, (img.height - bitmap.height * scale) / 2)
        val sticker = Sticker(bitmap, matrix)
        stickers.add(sticker)
        current = sticker
        invalidate()
    }

    /**
     * The picture with the strokes and stickers drawn on it, as a new bitmap of the picture's
     * size (the sticker frame is left out); null when there is no picture.
     */
    fun saveBitmap(): Bitmap? {
        val img = image ?: return null
        // Drawing into a mutable copy leaves the held picture without strokes or stickers, so
        // saving can be repeated.
        val out = img.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        drawContent(Canvas(out), img)
        return out
    }

    /** Screen pixels per picture pixel across; 1 before the view has a size. */
    private fun viewScaleX(): Float {
        val img = image
        // Width and height scale separately, so the picture is stretched to fill the view: 540 /
        // 1080 gives 0.5.
        return if (img == null || width == 0) 1f else width.toFloat() / img.width
    }

    private fun viewScaleY(): Float {
        val img = image
        return if (img == null || height == 0) 1f else height.toFloat() / img.height
    }

    private fun drawContent(canvas: Canvas, img: Bitmap) {
        for (stroke in strokes) {
            // One paint serves every stroke, so the width, shader and colour are set for each
            // stroke before it is drawn.
            strokePaint.strokeWidth = stroke.width
            if (stroke.mode == IMGMode.MOSAIC) {
                strokePaint.shader = mosaicShader(img)
            } else {
                strokePaint.shader = null
                strokePaint.color = stroke.color
            }
            canvas.drawPath(stroke.path, strokePaint)
        }
        strokePaint.shader = null
        for (sticker in stickers) {
            canvas.drawBitmap(sticker.bitmap, sticker.matrix, bitmapPaint)
        }
    }

    /** Grey blocks, 1/40 of the picture's width each. */
    private fun mosaicShader(img: Bitmap): Shader {
        var shader = mosaicShader
        if (shader == null) {
            // A 2x2 tile with two greys on the diagonals, repeated, gives a checkerboard. Scaled
            // by block, each tile pixel becomes one block: 27 picture pixels on a 1080-wide
            // picture.
            val tile = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
            tile.setPixel(0, 0, Color.rgb(128, 128, 128))
            tile.setPixel(1, 1, Color.rgb(128, 128, 128))
            tile.setPixel(1, 0, Color.rgb(176, 176, 176))
            tile.setPixel(0, 1, Color.rgb(176, 176, 176))
            shader = BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            val block = Math.max(1f, img.width / 40f)
            val local = Matrix()
            local.setScale(block, block)
            shader.setLocalMatrix(local)
            mosaicShader = shader
        }
        return shader
    }

    /**
     * The picture and content are drawn on the scaled canvas. The frame and handles come after
     * restore, in view pixels, so their line widths and handle sizes stay fixed on screen whatever
     * the scale.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val img = image ?: return
        val sx = viewScaleX()
        val sy = viewScaleY()
        canvas.save()
        canvas.scale(sx, sy)
        canvas.drawBitmap(img, 0f, 0f, bitmapPaint)
        drawContent(canvas, img)
        canvas.restore()
        val sticker = current ?: return
        val c = toView(sticker.corners(), sx, sy)
        framePaint.style = Paint.Style.STROKE
        framePaint.strokeWidth = density
        framePaint.color = Color.WHITE
        // Joins each corner to the next; (i + 1) % 4 closes the last side back to the top left.
        for (i in 0 until 4) {
            val j = (i + 1) % 4
            canvas.drawLine(c[2 * i], c[2 * i + 1], c[2 * j], c[2 * j + 1], framePaint)
        }
        val r = handleRadius()
        // Delete handle: a red disc with a cross.
        framePaint.style = Paint.Style.FILL
        framePaint.color = Color.RED
        // c[0], c[1] is the top-left corner and c[4], c[5] the bottom-right one.
        canvas.drawCircle(c[0], c[1], r, framePaint)
        framePaint.color = Color.WHITE
        framePaint.strokeWidth = 2 * density
        val d = r / 2
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, framePaint)
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, framePaint)
        // Size/turn handle: a white disc with a dark dot.
        canvas.drawCircle(c[4], c[5], r, framePaint)
        framePaint.color = Color.DKGRAY
        canvas.drawCircle(c[4], c[5], r / 3, framePaint)
    }

    private fun handleRadius(): Float {
        return 12 * density
    }

    /**
     * Scales the array in place and returns it. Callers pass the fresh array from corners(), so
     * the sticker's own matrix is untouched.
     */
    private fun toView(points: FloatArray, sx: Float, sy: Float): FloatArray {
        for (i in points.indices step 2) {
            points[i] *= sx
            points[i + 1] *= sy
        }
        return points
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false lets touches pass to the views below until there is a picture.
        if (image == null) {
            return false
        }
        val sx = viewScaleX()
        val sy = viewScaleY()
        val x = event.x / sx
        val y = event.y / sy
        return if (mode == IMGMode.NONE) {
            onStickerTouch(event, x, y, sx, sy)
        } else {
            onStrokeTouch(event, x, y, sx)
        }
    }

    private fun onStrokeTouch(event: MotionEvent, x: Float, y: Float, sx: Float): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val path = Path()
                path.moveTo(x, y)
                // The width is kept in picture pixels, so the stroke looks doodleSize dp wide
                // now; mosaic strokes are three times as wide.
                var strokeWidth = doodleSize * density / sx
                // With doodleSize 10, density 2 and sx 0.5, the width is 40 picture pixels, or 120
                // for mosaic.
                if (mode == IMGMode.MOSAIC) {
                    strokeWidth *= 3
                }
                strokes.add(Stroke(path, penColor, strokeWidth, mode))
                touchMode = touchStroke
            }
            MotionEvent.ACTION_MOVE -> {
                if (touchMode == touchStroke && strokes.isNotEmpty()) {
                    // Curves to the midpoint of the last two points, with the last point as the
                    // control, which smooths the line between move events.
                    strokes[strokes.size - 1].path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (touchMode == touchStroke && strokes.isNotEmpty()) {
                    // Ends the stroke exactly at the lift point; a tap gives a path of a single
                    // zero-length line.
                    strokes[strokes.size - 1].path.lineTo(x, y)
                }
                touchMode = touchNone
            }
        }
        lastX = x
        lastY = y
        invalidate()
        return true
    }

    private fun onStickerTouch(event: MotionEvent, x: Float, y: Float, sx: Float, sy: Float): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val picked = current
                if (picked != null) {
                    val c = toView(picked.corners(), sx, sy)
                    // The handles accept touches a quarter wider than drawn, measured on screen.
                    // The delete handle is checked first, so it wins where the two overlap.
                    val r = handleRadius() * 1.25f
                    if (Math.hypot((event.x - c[0]).toDouble(), (event.y - c[1]).toDouble()) <= r) {
                        stickers.remove(picked)
                        current = null
                        touchMode = touchNone
                        invalidate()
                        return true
                    }
                    if (Math.hypot((event.x - c[4]).toDouble(), (event.y - c[5]).toDouble()) <= r) {
                        startMatrix = Matrix(picked.matrix)
                        startCenter = picked.center()
                        // The vector from the sticker's middle to the finger, in picture pixels,
                        // is the reference for size and turn.
                        startVectorX = x - startCenter[0]
                        startVectorY = y - startCenter[1]
                        touchMode = touchTransform
                        return true
                    }
                }
                var hit: Sticker? = null
                for (i in stickers.indices.reversed()) {
                    if (stickers[i].contains(x, y)) {
                        hit = stickers[i]
                        break
                    }
                }
                current = hit
                invalidate()
                if (hit == null) {
                    touchMode = touchNone
                    // Returning false on a down over empty space lets the rest of that gesture go
                    // elsewhere; the frame is already cleared.
                    return false
                }
                // The picked sticker comes to the top.
                stickers.remove(hit)
                stickers.add(hit)
                touchMode = touchMove
                lastX = x
                lastY = y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val picked = current ?: return false
                if (touchMode == touchMove) {
                    picked.matrix.postTranslate(x - lastX, y - lastY)
                    lastX = x
                    lastY = y
                } else if (touchMode == touchTransform) {
                    // The scale is the ratio of the current distance from the middle to the
                    // starting one, and the turn is the change of angle. Starting at (100, 0) and
                    // now at (0, 200) gives scale 2 and 90 degrees.
                    val vx = x - startCenter[0]
                    val vy = y - startCenter[1]
                    val startLength = Math.hypot(startVectorX.toDouble(), startVectorY.toDouble())
                    if (startLength > 0) {
                        val scale = (Math.hypot(vx.toDouble(), vy.toDouble()) / startLength).toFloat()
                        val degrees = Math.toDegrees(Math.atan2(vy.toDouble(), vx.toDouble())
                                - Math.atan2(startVectorY.toDouble(), startVectorX.toDouble())).toFloat()
                        // Each move reapplies scale and turn to the starting matrix, about the
                        // starting middle, so the steps do not build on each other.
                        picked.matrix.set(startMatrix)
                        picked.matrix.postScale(scale, scale, startCenter[0], startCenter[1])
                        picked.matrix.postRotate(degrees, startCenter[0], startCenter[1])
                    }
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchMode = touchNone
                return true
            }
        }
        return true
    }
}
