/*
 * Image view for drawing freehand strokes over a bitmap. Each touch-down starts a Holder with its
 * own path and paint, and each move extends the newest path. onDraw paints every path to the
 * screen and also into a mutable copy of the image through mCanvas. setImageBitmap must run before
 * clear or getBitmap, which read the lateinit bitmaps.
 */
package com.mivenia.android.lib_forms_ui.signature

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

@SuppressLint("AppCompatCustomView")
class DrawingBoard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var modifiedImageWidth: Int = 0
    private var modifiedImageHeight: Int = 0

    private lateinit var originalImage: Bitmap
    private lateinit var modifiedImage: Bitmap
    private lateinit var mCanvas: Canvas

    /**
     * Strokes in drawing order; touch moves always extend the last entry.
     */
    private val holderList: MutableList<Holder> = mutableListOf()

    @ColorInt
    private var currentColor = Color.YELLOW

    init {
        holderList.add(Holder())
    }

    /**
     * The color is read when a Holder is created, so colorChanged affects only strokes started
     * afterwards.
     */
    private inner class Holder(
        var color: Int = currentColor
    ) {
        val path: Path = Path()
        val paint: Paint = Paint().apply {
            color = this@Holder.color
            isDither = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = 12f
        }
    }

    /**
     * Rescales from the untouched original, discarding strokes already drawn into modifiedImage,
     * and points mCanvas at the new bitmap.
     */
    private fun adjustDrawableAreaDimensions(width: Int, height: Int) {
        modifiedImage = Bitmap.createScaledBitmap(
            this.originalImage,
            width,
            height,
            true
        )
        modifiedImageWidth = width
        modifiedImageHeight = height
        this.mCanvas = Canvas(modifiedImage)
    }

    private fun resetPaths() {
        holderList.forEach {
            it.path.reset()
        }
        invalidate()
    }

    fun clear() {
        resetPaths()
        setImageBitmap(originalImage)
        // Rescales to the size recorded by the last adjustment, so the drawable copy matches the
        // view again.
        adjustDrawableAreaDimensions(modifiedImageWidth, modifiedImageHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        holderList.forEach {
            if (::modifiedImage.isInitialized) {
                // Strokes are also drawn into modifiedImage, which is what getBitmap returns; this
                // is skipped until a bitmap has been set.
                mCanvas.drawBitmap(modifiedImage, matrix, null)
                mCanvas.drawPath(it.path, it.paint)
            }
            canvas.drawPath(it.path, it.paint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (::modifiedImage.isInitialized) {
            adjustDrawableAreaDimensions(w, h)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                holderList.add(Holder())
                // A new Holder per touch-down stops separate strokes from being joined by a line.
                holderList[holderList.size - 1].path.moveTo(x, y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                holderList[holderList.size - 1].path.lineTo(x, y)
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP -> {
                invalidate()
                return true
            }
            else -> false
        }
    }

    override fun setImageBitmap(bm: Bitmap) {
        originalImage = bm
        // A mutable copy lets strokes be drawn into it without changing the caller's bitmap.
        modifiedImage = originalImage.copy(originalImage.config!!, true)
        mCanvas = Canvas(modifiedImage)
        super.setImageBitmap(bm)
    }

    fun colorChanged(@ColorInt color: Int) {
        currentColor = color
    }

    /**
     * Scales the drawn copy back to the original size, so a 400x200 image shown in an 800x400 view
     * is returned at 400x200.
     */
    fun getBitmap(): Bitmap {
        return Bitmap.createScaledBitmap(
            modifiedImage,
            originalImage.width,
            originalImage.height,
            true
        )
    }
}
