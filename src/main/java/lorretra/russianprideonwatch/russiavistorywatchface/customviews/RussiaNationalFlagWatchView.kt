/*
 * Draws a square watch face, either analog hands or digital time and date text, sized to 90% of
 * the view's shorter side and centered in it. onSizeChanged derives that size and the centering
 * offsets, loads the default background and shortcut overlay, then replays the last applied face.
 * applyWatchFaceResources (analog) and applyDigitalWatchFace (digital) load images and fonts from
 * assets, map 1024-unit design values onto the scaled background, and hand complication placement
 * to applyComplicationStyle. onDraw reads the clock on every frame, and a repeating animator
 * invalidates the view continuously while it is attached, so setters that do not call invalidate
 * still show on the next frame.
 */
package lorretra.russianprideonwatch.russiavistorywatchface.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.DynamicLayout
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import lorretra.russianprideonwatch.russiavistorywatchface.R

/**
 * Extends AppCompatImageView but paints the whole face itself after super.onDraw, in coordinates
 * relative to the scaled background's top-left corner.
 */
class RussiaNationalFlagWatchView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {
    /**
     * onDraw replaces it with a fresh instance on every frame, so hands, time and date always show
     * the moment of drawing.
     */
    lateinit var mCalendar: Calendar
    private var is24Hour: Boolean = true
    /**
     * Together with isAnalog and isBottom, this decides which of the four curved shortcut labels
     * onDraw draws.
     */
    var isleft: Boolean = true

    /**
     * Frame drawables behind the complication icons; onDraw draws the left and right pairs, and
     * only when the left frame is non-null.
     */
    var leftComplicationDrawable: Drawable? = null
    var rightComplicationDrawable: Drawable? = null
    var centerComplicationDrawable: Drawable? = null
    /**
     * Icons drawn over the frames; applyComplicationStyle loads them from resource ids and tints
     * them.
     */
    var leftValueDrawable: Drawable? = null
    var rightValueDrawable: Drawable? = null
    var centerValueDrawable: Drawable? = null
    private var leftComplicationBounds: Rect? = null
    private var rightComplicationBounds: Rect? = null

    private var isAnalog: Boolean = false

    /**
     * applyDigitalWatchFace first builds it from the sample "00:00" to measure the time box, and
     * each digital onDraw rebuilds it with the real time.
     */
    lateinit var dynamicLayout_bottom: DynamicLayout
    /**
     * Size of the "00:00" sample layout, kept as the fixed box the live time is centered in; the
     * live text can be narrower or wider.
     */
    var dynamic_bottom_width: Int = 0
    var dynamic_bottom_height: Int = 0

    lateinit var dynamicLayout_hour: DynamicLayout
    var dynamic_hour_width: Int = 0
    var dynamic_hour_height: Int = 0

    lateinit var dynamicLayout_min: DynamicLayout
    var dynamic_min_width: Int = 0
    var dynamic_min_height: Int = 0

    /**
     * Complication size in pixels; applyComplicationStyle replaces both with the background width
     * / 4.5.
     */
    var drawableWidth: Int = 50
    var drawableHeight: Int = 50
    lateinit var dynamicLayout_date: DynamicLayout
    var dynamic_date_width: Int = 0
    var dynamic_date_height: Int = 0
    var timePaint: TextPaint = TextPaint()
    var datePaint: TextPaint = TextPaint()
    var shortCutPaint: TextPaint = TextPaint()
    /**
     * Assigned only in onSizeChanged, so drawing shortcuts before the first layout would throw.
     */
    lateinit var overlay: Bitmap
    /**
     * Background scaled to a widthsizefactor square; every later drawing position is relative to
     * its top-left corner.
     */
    private var scaledBackground: Bitmap? = null
    private var sourceBackground: Bitmap? = null

    private var isBottom: Boolean = false

    /**
     * Margins that center scaledBackground in the view; for example, a 400x450 view with a 360 px
     * background gives 20 and 45.
     */
    private var offsetX = 0
    private var offsetY = 0

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    /**
     * Pixel positions on the scaled background, converted from 1024-unit design values by
     * applyDigitalWatchFace; x1,y1 place the time box and x3,y3 the date.
     */
    var com_y1: Float = 200f
    var x1: Float = 0f

    var y1: Float = 0f

    var x2: Float = 0f
    var y2: Float = 0f

    var x3: Float = 0f
    var y3: Float = 0f

    private var calendarNow: Calendar = Calendar.getInstance()
    var mHourBitmap: Bitmap? = null
    var mMinuteBitmap: Bitmap? = null
    var mSecondBitmap: Bitmap? = null
    /**
     * How many pixels of each scaled hand bitmap extend past the pivot point, derived from the
     * design heights in applyWatchFaceResources.
     */
    private var hourOffsetY = 0
    private var minuteOffsetY = 0
    private var secondOffsetY = 0
    private val fillPaint: Paint = Paint()
    /**
     * 90% of the view's shorter side in pixels, the edge of the square background; it stays 0
     * until the first onSizeChanged.
     */
    var widthsizefactor = 0
    /**
     * widthsizefactor / 600, used only to scale the insets of the shortcut arcs.
     */
    private var scale = 0f
    /**
     * Keeps a 10% margin between the face and the view's shorter edges.
     */
    private val ratio = 0.9f

    var fontSize = 43
    var typeface: Typeface? = null

    var topShortcutLeft = "ALARM"
    var topShortcutRight = "CALENDER"
    var bottomShortcutLeft = "FLASH"
    var bottomShortcutRight = "FIND.PHONE"
    private var shortCutVisible = false
    private var complicationVisible: Boolean = true

    private var fromWallPaper: Boolean = false

    var timeTextSize = 240
    var dateTextSize = 70
    var batteryTextSize = 60
    var color = Color.parseColor("#892d39")
    /**
     * Kept for loading the shortcut font in onSizeChanged.
     */
    var context1: Context? = context

    // Stopped while the view is detached from its window and started again when it is attached.
    val animator: ValueAnimator

    // The last face applied, run again by onSizeChanged so it is rebuilt for the new size with
    // the hour format set since.
    private var appliedFace: (() -> Unit)? = null

    init {
        typeface = ResourcesCompat.getFont(
            context,
            R.font.russia_flag_words_myttf
        )

        // Its animated value is never read; only the update callbacks matter, because each one
        // forces a redraw so the second hand sweeps smoothly.
        animator = ValueAnimator.ofFloat(360.0f, 0.0f)
        animator.interpolator = LinearInterpolator()
        // A repeat count of -1 makes it run until the view is detached, restarting each cycle.
        animator.repeatCount =
            -1 /* ValueAnimator.INFINITE */
        animator.repeatMode = ValueAnimator.RESTART
        animator.addUpdateListener { invalidate() }
        animator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the redraw loop after a reattach; the check avoids restarting an animator that
        // is already running.
        if (!animator.isStarted) animator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so no further invalidations are requested for a view without a
        // window.
        animator.cancel()
        super.onDetachedFromWindow()
    }


    /**
     * Computes the left and right complication rectangles on the scaled background, loads
     * leftCompId and rightCompId as icons tinted with textColor, and gives each frame and its icon
     * the same bounds. It needs scaledBackground and a left frame; otherwise it only logs. The
     * right frame is expected to be set as well.
     */
    fun applyComplicationStyle(leftCompId: Int, rightCompId: Int, textColor: String) {
        if (scaledBackground != null && leftComplicationDrawable != null) {
            Log.e("TAG", "isAnalog:isAnalog $isAnalog")
            // Both sides use the width, so icons are square; for example, a 360 px background
            // gives 80 x 80.
            drawableWidth = (scaledBackground!!.width / 4.5).toInt()
            drawableHeight = (scaledBackground!!.width / 4.5).toInt()
            if (!isAnalog) {
                // Digital layout puts one icon near each side edge: with 360 px, the left starts
                // at 24 and the right at 360 - 80 - 32 = 248.
                val marginStart = scaledBackground!!.width / 15
                // Vertically centers the icons on the time line, so dynamicLayout_bottom and y1
                // must already be set by applyDigitalWatchFace.
                val centerH = y1 + dynamicLayout_bottom.height / 2 - drawableHeight / 2
                leftComplicationBounds = Rect(
                    marginStart, centerH.toInt(), marginStart + drawableWidth,
                    (centerH + drawableHeight).toInt()
                )

                val marginRightStart =
                    (scaledBackground!!.width - drawableWidth - drawableWidth / 2.5f).toInt()
                rightComplicationBounds = Rect(
                    marginRightStart, centerH.toInt(),
                    (marginRightStart + drawableWidth),
                    (centerH + drawableHeight).toInt()
                )
            } else {
                // Analog layout places both icons side by side above the bottom edge, separated by
                // twice marginCenter around the vertical center line.
                val halfDrawWidth = drawableWidth
                val marginBottom = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20F, resources.displayMetrics
                ).toInt()
                val marginCenter = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5F, resources.displayMetrics
                ).toInt()
                // For example, at density 2 with 360 px: marginCenter is 10, so the left icon
                // starts at 180 - 80 - 10 = 90 and the right at 360 - 90 - 80 = 190, with top 360
                // - 80 - 40 = 240.
                val marginLeftStart = scaledBackground!!.width / 2 - halfDrawWidth - marginCenter
                val centerH = scaledBackground!!.height - drawableHeight - marginBottom
                leftComplicationBounds = Rect(
                    marginLeftStart,
                    centerH, marginLeftStart + halfDrawWidth,
                    centerH + drawableHeight
                )

                val marginRightStart =
                    (scaledBackground!!.width - marginLeftStart - halfDrawWidth)
                rightComplicationBounds = Rect(
                    marginRightStart,
                    scaledBackground!!.height - drawableHeight - marginBottom,
                    (marginRightStart + halfDrawWidth),
                    centerH + drawableHeight
                )
            }
            leftValueDrawable = resources.getDrawable(leftCompId)
            // SRC_IN keeps the icon's shape and alpha but replaces its colors with the text color.
            leftValueDrawable!!.setColorFilter(
                Color.parseColor(textColor),
                PorterDuff.Mode.SRC_IN
            )
            // Frame and icon share bounds, so the icon fills the frame exactly.
            leftComplicationDrawable!!.bounds = leftComplicationBounds!!
            leftValueDrawable!!.bounds = leftComplicationBounds!!
            rightValueDrawable = resources.getDrawable(rightCompId)
            rightValueDrawable!!.setColorFilter(
                Color.parseColor(textColor),
                PorterDuff.Mode.SRC_IN
            )
            rightComplicationDrawable!!.bounds = rightComplicationBounds!!
            rightValueDrawable!!.bounds = rightComplicationBounds!!
        } else {
            Log.d("DigitalClockView", " drawble is null")
        }
    }

    /**
     * Recomputes every size-dependent value from scratch, then replays the applied face so its
     * bitmaps and positions match the new size.
     */
    override fun onSizeChanged(r: Int, h: Int, oldwidth: Int, oldheight: Int) {
        super.onSizeChanged(r, h, oldwidth, oldheight)
        Log.d("DigitalClock", " size is change::")
        viewWidth = r
        viewHeight = h
        Log.d("DigitalClock", " width::$viewWidth")
        Log.d("DigitalClock", " height::$viewHeight")
        // Uses the shorter side, or 320 when width is 0; for example, 400x450 gives 400,
        // widthsizefactor 360 and scale 0.6.
        val factor = if (viewWidth <= 0) {
            320F
        } else viewWidth.takeIf { it <= viewHeight }?.toFloat() ?: viewHeight.toFloat()
        widthsizefactor = (factor * ratio).toInt()
        scale = widthsizefactor / 600f
        calendarNow.time
        Log.d("DigitalClock", " config::")
        // Default background, used until an applied face replaces it.
        val mDrawable: Drawable = resources.getDrawable(R.drawable.bg, null)
        sourceBackground = (mDrawable as BitmapDrawable).bitmap
        shortCutPaint = TextPaint()
        shortCutPaint.setColor(Color.WHITE)
        // Shortcut text is fontSize / 6.1 dp; with 43 that is about 7.05 dp, truncated to whole
        // pixels.
        shortCutPaint.setTextSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (fontSize / 6.1f).toFloat(),
                getResources().getDisplayMetrics()
            ).toInt()
                .toFloat()
        )
        val shorttf = ResourcesCompat.getFont(
            context1!!, R.font.shortcut_font
        )
        shortCutPaint.setTypeface(shorttf)
        mCalendar = Calendar.getInstance()

        fillPaint.setAntiAlias(true)
        fillPaint.setStyle(Paint.Style.FILL)
        fillPaint.setColor(0x75000000)
        fillPaint.setStrokeWidth(5f)

        fillPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                fontSize.toFloat(), resources.displayMetrics).toInt().toFloat()
        fillPaint.typeface = typeface
        fillPaint.strokeCap = Paint.Cap.ROUND
        fillPaint.strokeJoin = Paint.Join.ROUND

        // Scaled to a square regardless of the source's aspect ratio.
        scaledBackground =
            Bitmap.createScaledBitmap(sourceBackground!!, widthsizefactor, widthsizefactor, true)
        // The shortcut overlay is scaled to the background so both line up at the same origin.
        val drawable = resources.getDrawable(R.drawable.shortvut_overlay)
        var flashBitmap = (drawable as BitmapDrawable).bitmap
        flashBitmap = Bitmap.createScaledBitmap(
            flashBitmap,
            scaledBackground!!.width,
            scaledBackground!!.height, true
        )
        overlay = flashBitmap
        offsetX = ((viewWidth - (scaledBackground!!.width).toFloat()) / 2).toInt()
        offsetY = ((viewHeight - (scaledBackground!!.height).toFloat()) / 2).toInt()
        // Default battery and steps icons in white; this does nothing until some face has supplied
        // a left frame.
        applyComplicationStyle(
            R.drawable.battery,
            R.drawable.com_steps,
            "#ffffff"
        )
        // An applied face replaces the default background, hands, positions and complication
        // style, scaled for the new size.
        appliedFace?.invoke()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d("DigitalClock", " onDraw$canvas")
        canvas.drawColor(Color.TRANSPARENT)

        // This translation is made before any save, so the restore after the face branch keeps it
        // and the ring and shortcuts below line up with the background.
        canvas.translate(offsetX.toFloat(), offsetY.toFloat())
        mCalendar = Calendar.getInstance()

        canvas.drawBitmap(scaledBackground!!, 0f, 0f, null)
        // Complications are hidden in wallpaper mode or when turned off; the left frame's presence
        // gates all four drawables.
        if (!fromWallPaper && complicationVisible) {
            if (leftComplicationDrawable != null) {
                leftComplicationDrawable!!.draw(canvas)
                leftValueDrawable!!.draw(canvas)
                rightComplicationDrawable!!.draw(canvas)
                rightValueDrawable!!.draw(canvas)
            }
        }

        if (isAnalog) {
            // Adding the milliseconds makes the second hand move continuously; for example,
            // 3:30:15.5 gives 93 degrees for seconds.
            val seconds =
                mCalendar.get(Calendar.SECOND) + mCalendar.get(Calendar.MILLISECOND) / 1000f
            val secondsRotation = seconds * 6f
            val minutesRotation = mCalendar.get(Calendar.MINUTE) * 6f
            val hourHandOffset = mCalendar.get(Calendar.MINUTE) / 2f
            // HOUR runs 0–11, and each minute adds half a degree, so 3:30 gives 3 * 30 + 15 = 105
            // degrees.
            val hoursRotation = (mCalendar.get(Calendar.HOUR) * 30) + hourHandOffset

            // This save is matched by the restore after the analog/digital branch.
            canvas.save()
            canvas.rotate(
                hoursRotation,
                (scaledBackground!!.width / 2).toFloat(),
                (scaledBackground!!.height / 2).toFloat()
            )
            // Each hand bitmap stands upright from the center, moved down by its offset so that
            // part of it lies past the pivot.
            canvas.drawBitmap(
                mHourBitmap!!,
                (scaledBackground!!.width / 2).toFloat() - mHourBitmap!!.width / 2,
                (scaledBackground!!.height / 2).toFloat() - (mHourBitmap!!.height - hourOffsetY),
                Paint()
            )
            // Rotations accumulate, so each one subtracts the previous angle; the minute hand ends
            // at 180 - 105 + 105 = 180 degrees at 3:30.
            canvas.rotate(
                minutesRotation - hoursRotation,
                (scaledBackground!!.width / 2).toFloat(),
                (scaledBackground!!.height / 2).toFloat()
            )
            canvas.drawBitmap(
                mMinuteBitmap!!,
                (scaledBackground!!.width / 2).toFloat() - mMinuteBitmap!!.width / 2,
                (scaledBackground!!.height / 2).toFloat() - (mMinuteBitmap!!.height - minuteOffsetY),
                Paint()
            )
            canvas.rotate(
                secondsRotation - minutesRotation,
                (scaledBackground!!.width / 2).toFloat(),
                (scaledBackground!!.height / 2).toFloat()
            )
            canvas.drawBitmap(
                mSecondBitmap!!,
                (scaledBackground!!.width / 2).toFloat() - mSecondBitmap!!.width / 2,
                (scaledBackground!!.height / 2).toFloat() - (mSecondBitmap!!.height - secondOffsetY),
                Paint()
            )

        } else {
            // The pattern depends only on is24Hour; for example, 15:07 shows "03:07" in 12-hour
            // mode and "15:07" in 24-hour mode.
            val currentTime = when {
                isBottom && !is24Hour -> {
                    SimpleDateFormat("hh:mm", Locale.getDefault()).format(mCalendar.time)
                }
                isBottom && is24Hour -> {
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(mCalendar.time)
                }
                !isBottom && !is24Hour -> {
                    SimpleDateFormat("hh:mm", Locale.getDefault()).format(mCalendar.time)
                }
                else -> {
                    SimpleDateFormat("HH:mm", Locale.getDefault()).format(mCalendar.time)
                }
            }
            val rect = Paint()
            rect.color = Color.TRANSPARENT

            // Box sized from the "00:00" sample at (x1, y1); it is filled with a transparent
            // paint, so it leaves nothing visible.
            val r = Rect(
                x1.toInt(), y1.toInt(), (x1 + dynamic_bottom_width).toInt(),
                (y1 + dynamic_bottom_height).toInt()
            )
            Log.e(
                "drawDigitalWatchFace",
                "drawDigitalWatchFace: $dynamic_bottom_width" + "____" + dynamic_bottom_height
            )
            canvas.drawRect(r, rect)
            // fixme: @Deprecated
            dynamicLayout_bottom =
                DynamicLayout(
                    currentTime,
                    timePaint,
                    timePaint.measureText(currentTime).toInt(),
                    Layout.Alignment.ALIGN_NORMAL,
                    0f,
                    0f,
                    false
                )
            // Centers the text in the box; for example, a box from 80 to 280 with 150 px of text
            // gives 180 - 75 = 105. This local value hides the field of the same name.
            val x1 = r.centerX() - dynamicLayout_bottom.width / 2
            Log.e(
                "drawDigitalWatchFace",
                "rect.centerX(): " + r.centerX() + "____" + dynamicLayout_bottom.width.toString()
            )
            canvas.save()
            canvas.translate(x1.toFloat(), y1)
            dynamicLayout_bottom.draw(canvas)
            canvas.restore()


            // showDate leaves one save open, which the following restore closes.
            showDate(canvas)

        }
        canvas.restore()
        if (fromWallPaper) {
            // The ring is decoded and scaled on every frame and drawn at the background's origin.
            val frontBitmap = resources.getDrawable(R.drawable.transperent_ring)
            var fromBitmap = (frontBitmap as BitmapDrawable).bitmap
            fromBitmap =
                Bitmap.createScaledBitmap(
                    fromBitmap,
                    scaledBackground!!.width,
                    scaledBackground!!.height,
                    true
                )
            canvas.drawBitmap(
                fromBitmap, 0f, 0f, null
            )
        }
        if (!fromWallPaper && shortCutVisible) {
            // The overlay and the curved labels are drawn only outside wallpaper mode.
            canvas.drawBitmap(
                overlay, 0f, 0f, null
            )
            // The full background width is used for both edges of the square the arcs follow.
            val halfW = scaledBackground!!.width.toFloat()
            val bgHalf = scaledBackground!!.width / 2f
            val midH = scaledBackground!!.height / 2f
            val arcPadding = 32f * scale
            val arcPadding2 = 18f * scale
            val firstRect = RectF(
                arcPadding,
                arcPadding, halfW - arcPadding, halfW - arcPadding
            )
            val path = Path()

            // A 40-degree clockwise arc centered on 3 o'clock, inset by 32 * scale from the edge.
            path.addArc(
                firstRect, -20.0f, 40.0f
            )
            val secondRect = RectF(
                arcPadding2,
                arcPadding2, halfW - arcPadding2, halfW - arcPadding2
            )
            val path2 = Path()

            // A 40-degree arc from 200 to 160 degrees around 9 o'clock, run counterclockwise, so
            // after rotation into the lower half its text reads upright from left to right.
            path2.addArc(
                secondRect, 440.0f - 240.0f, -40.0f
            )
            canvas.save()
            // Turning -135 degrees moves the first arc to the upper left and the second to the
            // lower right.
            canvas.rotate(
                -135.0f, bgHalf, midH
            )
            // The top-left label is drawn on analog faces, or on digital faces when isleft is
            // false.
            if (!isleft || isAnalog) {
                canvas.drawTextOnPath(topShortcutLeft, path, 0.0f, 0.0f, shortCutPaint)
            }
            if (isAnalog || isleft || !isBottom) {
                canvas.drawTextOnPath(bottomShortcutRight, path2, 0.0f, 0.0f, shortCutPaint)
            }
            canvas.save()
            // A further 90 degrees, -45 in total, moves the first arc to the upper right and the
            // second to the lower left.
            canvas.rotate(
                90.0f, bgHalf, midH
            )
            canvas.drawTextOnPath(topShortcutRight, path, 0.0f, 0.0f, shortCutPaint)

            // The bottom-left label is drawn on analog faces, or on digital faces that are neither
            // bottom nor left.
            if (isAnalog || (!isBottom && !isleft)) {
                canvas.drawTextOnPath(bottomShortcutLeft, path2, 0.0f, 0.0f, shortCutPaint)
            }
            canvas.restore()
        }

        Log.d("isComplicationVisible", "  ::$complicationVisible")

    }

    // Leaves the canvas translated; the caller's final restore() undoes it.
    private fun showDate(canvas: Canvas) {
        // fixme: @Deprecated
        val date = SimpleDateFormat("EE,dd MMM", Locale.getDefault()).format(mCalendar.time)
        dynamicLayout_date = DynamicLayout(
            date,
            datePaint,
            datePaint.measureText(date).toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            0f,
            0f,
            false
        )
        canvas.save()
        // Positioned at the date's design coordinates (x3, y3) on the scaled background.
        canvas.translate(x3, y3)
        dynamicLayout_date.draw(canvas)
    }


    fun setTextData(sizeText: String) {
        // Expects three underscore-separated integers, in the order battery, time and date; for
        // example, "60_240_70" sets 60, 240 and 70.
        val result =
            sizeText.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (result.isNotEmpty()) {
            batteryTextSize = Integer.parseInt(result[0])
            timeTextSize = Integer.parseInt(result[1])
            dateTextSize = Integer.parseInt(result[2])
        }
        invalidate()
    }

    /**
     * These setters invalidate immediately; the plain setters below wait for the animator's next
     * frame.
     */
    fun setComplicationVisibleAndRedraw(flag: Boolean) {
        complicationVisible = flag
        invalidate()
    }

    fun setShortCutVisibleAndRedraw(shortVisible: Boolean) {
        this.shortCutVisible = shortVisible
        invalidate()
    }


    /**
     * Applies an analog face: it loads the background, hands and complication frames from assets,
     * scales the hands from a 1024-unit design to the background, and places the complication
     * icons. It also records itself so onSizeChanged can repeat it at the new size.
     */
    fun applyWatchFaceResources(
        bg: String, hour: String, minute: String,
        second: String, complication: String, hourHeight: Int, minuteHeight: Int,
        secondHeight: Int, compLeftId: Int, compRightId: Int, compBottomId: Int,
        middleLeftId: Int, middleRightId: Int, middleBottomId: Int, color: String,
    ) {
        // Replays this same call with the same arguments after every size change.
        appliedFace = {
            applyWatchFaceResources(bg, hour, minute, second, complication, hourHeight, minuteHeight,
                secondHeight, compLeftId, compRightId, compBottomId, middleLeftId, middleRightId,
                middleBottomId, color)
        }
        fromWallPaper = false
        // An id of 0 selects the built-in frame; any other id loads the single asset named by
        // complication, the same for every slot.
        leftComplicationDrawable = if (compLeftId == 0) {
            resources.getDrawable(R.drawable.digital_comp)
        } else {
            loadDrawableFromAssets(context, complication)
        }
        rightComplicationDrawable = if (compRightId == 0) {
            resources.getDrawable(R.drawable.digital_comp)
        } else {
            loadDrawableFromAssets(context, complication)
        }
        centerComplicationDrawable = if (compBottomId == 0) {
            resources.getDrawable(R.drawable.digital_comp)
        } else {
            loadDrawableFromAssets(context, complication)
        }

        isAnalog = true
        Log.e("DEVICE_WATCHFACE", "1111: $bg")
        sourceBackground = loadBitmapFromAssets(
            context, bg
        )

        // Before the first layout widthsizefactor is 0, so the background stays unscaled until the
        // replay from onSizeChanged.
        scaledBackground =
            if (widthsizefactor != 0) Bitmap.createScaledBitmap(
                sourceBackground!!,
                widthsizefactor,
                widthsizefactor, false
            ) else sourceBackground
        // Before layout the view size is 0, so these offsets are negative until the face is
        // replayed.
        offsetX = ((viewWidth - scaledBackground!!.width) / 2)
        offsetY = ((viewHeight - scaledBackground!!.height) / 2)
        mHourBitmap = loadBitmapFromAssets(context, hour)
        Log.e("mHourBitmap", "setAnalogPreview: $mHourBitmap")
        mMinuteBitmap = loadBitmapFromAssets(context, minute)
        mSecondBitmap = loadBitmapFromAssets(context, second)

        val scaledBackgroundWidth = scaledBackground!!.width
        val scaledBackgroundHeight = scaledBackground!!.height

        // Hands are drawn for a 1024-px design; for example, a 40x300 hand on a 360 px background
        // becomes 14x105, using integer division.
        val newHourWidth = mHourBitmap!!.width * scaledBackgroundWidth / 1024
        val newHourHeight = mHourBitmap!!.height * scaledBackgroundHeight / 1024
        // Rescales the design tail length to the new height; with hourHeight 50 the offset becomes
        // 50 * 105 / 300 = 17 px.
        hourOffsetY = hourHeight * newHourHeight / mHourBitmap!!.height
        mHourBitmap =
            Bitmap.createScaledBitmap(mHourBitmap!!, newHourWidth, newHourHeight, true)

        val newMinuteWidth = mMinuteBitmap!!.width * scaledBackgroundWidth / 1024
        val newMinuteHeight = mMinuteBitmap!!.height * scaledBackgroundHeight / 1024
        minuteOffsetY = minuteHeight * newMinuteHeight / mMinuteBitmap!!.height
        mMinuteBitmap =
            Bitmap.createScaledBitmap(mMinuteBitmap!!, newMinuteWidth, newMinuteHeight, true)

        val newSecondWidth = mSecondBitmap!!.width * scaledBackgroundWidth / 1024
        val newSecondHeight = mSecondBitmap!!.height * scaledBackgroundHeight / 1024
        secondOffsetY = secondHeight * newSecondHeight / mSecondBitmap!!.height
        mSecondBitmap =
            Bitmap.createScaledBitmap(mSecondBitmap!!, newSecondWidth, newSecondHeight, true)

        // fromWallPaper was cleared above, so here this always runs.
        if (!fromWallPaper) {
            applyComplicationStyle(middleLeftId, middleRightId, color)
        }

        invalidate()
    }

    companion object Loaders {
        @JvmStatic
        fun loadBitmapFromAssets(context: Context, imageName: String?): Bitmap? {
            Log.d("LoadingImage", " image name::$imageName")
            return try {
                //get input steam on the asset and read it using bitmap factory
                val STREAM = context.assets.open(imageName!!)
                STREAM.use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                Log.d("LoadingImage", "Error reading the image")
                null
            }
        }

        @JvmStatic
        fun loadDrawableFromAssets(context: Context, imageName: String?): Drawable? {
            return try {
                val inputStream: InputStream = context.assets.open(imageName!!)
                val options = BitmapFactory.Options()
                // Marks the decoded image as high-density, so the drawable is sized by the screen
                // density relative to that.
                options.inDensity =
                    DisplayMetrics.DENSITY_HIGH
                inputStream.use { Drawable.createFromResourceStream(context.resources, null, it, null, options) }
            } catch (e: IOException) {
                Log.d("DigitalClockView", "Error reading the image")
                null
            }
        }
    }

    /**
     * Applies a digital face: it loads the background and font from assets, converts the 1024-unit
     * positions and text sizes to background pixels, measures sample strings to fix the time and
     * date boxes, and places the complications. It also records itself for replay on size changes.
     */
    fun applyDigitalWatchFace(
        resource: String, font: String, comY1Val: Float, complication: String, x1Val: Float,
        y1Val: Float, hourValX: Float, hourValy: Float, minValx: Float, minValy: Float,
        digitalTimeTextSize: Int, digitalHourSize: Int, compLeftValueId: Int, compRightValueId: Int,
        compBottomValueId: Int, compLeftCId: Int, compRightCId: Int, compCenterId: Int,
        textColor: String, mshadowcolor: String,
        IS_BOTTOM: Boolean, IS_24_TIME_FORMAT: Boolean, isLeft: Boolean,
    ) {
        // The replay passes the current is24Hour field rather than the argument, so a later
        // set24Hour survives a size change.
        appliedFace = {
            applyDigitalWatchFace(resource, font, comY1Val, complication, x1Val, y1Val, hourValX,
                hourValy, minValx, minValy, digitalTimeTextSize, digitalHourSize, compLeftValueId,
                compRightValueId, compBottomValueId, compLeftCId, compRightCId, compCenterId,
                textColor, mshadowcolor, IS_BOTTOM, is24Hour, isLeft)
        }
        isAnalog = false
        this.isleft = isLeft
        fromWallPaper = false
        isBottom = IS_BOTTOM
        is24Hour = IS_24_TIME_FORMAT

        val mDrawable = loadDrawableFromAssets(
            context, resource
        ) as BitmapDrawable
        var previewBitmap: Bitmap? = mDrawable.bitmap
        Log.e("DEVICE_WATCHFACE", "11: $resource")
        if (previewBitmap == null) {
            val defaultDrawable: Drawable = resources.getDrawable(R.drawable.bg)
            previewBitmap = (defaultDrawable as BitmapDrawable).bitmap
        }
        sourceBackground = previewBitmap
        // Unscaled before the first layout, as in the analog path.
        previewBitmap =
            if (widthsizefactor != 0) Bitmap.createScaledBitmap(
                previewBitmap!!,
                widthsizefactor,
                widthsizefactor, false
            ) else previewBitmap
        scaledBackground = previewBitmap
        offsetX = ((viewWidth - scaledBackground!!.width) / 2)
        offsetY = ((viewHeight - scaledBackground!!.height) / 2)
        val previewBgWidth = previewBitmap!!.width
        val previewBgHeight = previewBitmap.height

        Log.e("app", " width1::$previewBgWidth")

        Log.e("app", "  view y1::$y1Val")
        // Design values are in a 1024-unit space; for example, 512 on a 360 px background gives
        // 180 px.
        com_y1 = previewBgHeight.toFloat() * comY1Val / 1024f
        x1 = previewBgWidth.toFloat() * x1Val / 1024f
        y1 = previewBgHeight.toFloat() * y1Val / 1024f
        x3 = previewBgWidth.toFloat() * minValx / 1024f
        y3 = previewBgHeight.toFloat() * minValy / 1024f
        x2 = previewBgWidth.toFloat() * hourValX / 1024f
        y2 = previewBgHeight.toFloat() * hourValy / 1024f
        Log.e("app", "  after scale y1::$y1Val")

        setTypeFace(font)
        timePaint.color = Color.parseColor(textColor)
        datePaint.color = Color.parseColor(textColor)
        // Text gets a shadow offset 5 px right and 4 px down with a 2 px blur.
        timePaint.setShadowLayer(2f, 5f, 4f, Color.parseColor(mshadowcolor))
        datePaint.setShadowLayer(2f, 5f, 4f, Color.parseColor(mshadowcolor))
        // Integer math truncates; for example, 360 * 240 / 1024 gives 84 px.
        timePaint.textSize = (previewBgWidth * digitalTimeTextSize / 1024).toFloat()
        datePaint.textSize = (previewBgWidth * digitalHourSize / 1024).toFloat()

        // Measured on "00:00" so the box width is settled before the live time is drawn.
        dynamicLayout_bottom = DynamicLayout(
            "00:00",
            timePaint,
            timePaint.measureText("00:00").toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            0f,
            0f,
            false
        )
        dynamic_bottom_width = dynamicLayout_bottom.width
        dynamic_bottom_height = dynamicLayout_bottom.height

        dynamicLayout_hour = DynamicLayout(
            "00",
            timePaint,
            timePaint.measureText("00").toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            0f,
            0f,
            false
        )
        dynamic_hour_width = dynamicLayout_hour.width
        dynamic_hour_height = dynamicLayout_hour.height

        dynamicLayout_min = DynamicLayout(
            "00",
            timePaint,
            timePaint.measureText("00").toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            0f,
            0f,
            false
        )
        dynamic_min_width = dynamicLayout_min.width
        dynamic_min_height = dynamicLayout_min.height

        // A sample string fixes the date box size; the drawn date uses a different format and
        // width.
        dynamicLayout_date = DynamicLayout(
            "Thu Mon 00",
            datePaint,
            datePaint.measureText("Thu Mon 00").toInt(),
            Layout.Alignment.ALIGN_NORMAL,
            0f,
            0f,
            false
        )
        dynamic_date_width = dynamicLayout_date.width
        dynamic_date_height = dynamicLayout_date.height

        if (isAnalog) {
            leftComplicationDrawable = if (compLeftCId == 0) {
                resources.getDrawable(R.drawable.digital_comp)
            } else {
                loadDrawableFromAssets(context, complication)
            }
            rightComplicationDrawable = if (compRightCId == 0) {
                resources.getDrawable(R.drawable.digital_comp)
            } else {
                loadDrawableFromAssets(context, complication)
            }
            centerComplicationDrawable = if (compCenterId == 0) {
                resources.getDrawable(R.drawable.digital_comp)
            } else {
                loadDrawableFromAssets(context, complication)
            }
        } else {
            // Digital faces use the built-in frame on both sides.
            rightComplicationDrawable = resources.getDrawable(R.drawable.digital_comp)
            leftComplicationDrawable = resources.getDrawable(R.drawable.digital_comp)
        }

        if (!fromWallPaper) {
            applyComplicationStyle(compLeftValueId, compRightValueId, textColor)
        }

        invalidate()
    }

    /**
     * Replaces one frame when the digital time is hidden, the left one if isOnlyLeft and otherwise
     * the right one, with compLeft choosing between the built-in frame (0) and the asset. It then
     * reloads, retints and repositions both icons.
     */
    fun updateComplication(
        compLeftId: Int,
        compRightId: Int,
        compCenterId: Int,
        color: String,
        isOnlyLeft: Boolean,
        compLeft: Int,
        isShowDigitalTime: Boolean,
        complication: String
    ) {
        if (!isShowDigitalTime) {
            if (isOnlyLeft) {
                leftComplicationDrawable = if (compLeft == 0) {
                    resources.getDrawable(R.drawable.digital_comp)
                } else {
                    loadDrawableFromAssets(context, complication)
                }

            } else {
                rightComplicationDrawable = if (compLeft == 0) {
                    resources.getDrawable(R.drawable.digital_comp)
                } else {
                    loadDrawableFromAssets(context, complication)
                }
            }
        }

        applyComplicationStyle(compLeftId, compRightId, color)
        invalidate()
    }

    /**
     * These setters do not invalidate; the change shows on the next animator frame while the view
     * is attached.
     */
    fun set24Hour(is24: Boolean) {
        is24Hour = is24
    }

    fun setAnalog(analog: Boolean) {
        isAnalog = analog
    }

    fun setBottom(bottom: Boolean) {
        isBottom = bottom
    }

    fun setBottomLeft(bottomLeft: String) {
        bottomShortcutLeft = bottomLeft
        invalidate()
    }

    fun setBottomRight(bottomRight: String) {
        bottomShortcutRight = bottomRight
        invalidate()
    }

    fun setTopLeft(topLeft: String) {
        topShortcutLeft = topLeft
        invalidate()
    }

    fun setTopRight(topRight: String) {
        topShortcutRight = topRight
        invalidate()
    }

    fun setComplicationVisible(visible: Boolean) {
        complicationVisible = visible
    }

    fun setFromWallPaper(wallPaper: Boolean) {
        fromWallPaper = wallPaper
    }

    fun setShortCutVisible(visible: Boolean) {
        shortCutVisible = visible
    }

    /**
     * The time and date paints share the new font; fillPaint keeps the typeface it was given in
     * onSizeChanged.
     */
    fun setTypeFace(font: String) {
        val tf = Typeface.createFromAsset(context.assets, font)
        typeface = tf
        timePaint.typeface = tf
        datePaint.typeface = tf
    }
}
