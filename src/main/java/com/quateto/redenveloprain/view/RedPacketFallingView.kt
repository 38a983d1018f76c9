/*
 * Draws a background and a stream of falling packet icons on a translucent surface, and reports
 * taps on them. start() posts a short-lived thread whose run() schedules a TimerTask every 15 ms.
 * Each tick clears and redraws the canvas, moves and draws every item, drops items below the
 * screen, posts the frame, then may spawn one item through generateItem(). The timer tick and the
 * touch handler share the item list under itemsLock. surfaceCreated restarts on a fresh Timer when
 * the surface comes back after surfaceDestroyed while running; otherwise it paints only the
 * background.
 */
package com.quateto.redenveloprain.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.youliang.cytzj.R
import unnamed.LayoutSizer
import unnamed.ScreenHelper
import java.util.ArrayList
import java.util.Random
import java.util.Timer
import java.util.TimerTask

open class RedPacketFallingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback, Runnable {

    /**
     * Tracks the list size by hand: it goes up on each add in generateItem and down on each
     * removal in the tick or in removeItem.
     */
    private var itemCount = 0
    private var clickCount = 0
    private var generatedCount = 0
    private var clickListener: OnRedPacketClickListener? = null
    /**
     * X of the last spawned item, so the next spawn is placed to its left or right.
     */
    private var lastItemX = 0
    /**
     * Stays 0 until the first tick reads the canvas size.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    private var packetBitmap: Bitmap? = null
    private var drawing = true
    private var running = false
    private var destroyed = false
    private val random = Random()
    private val scale = 0.8f
    var timer: Timer? = Timer()
    private var fallingItems: MutableList<FallingItem>? = ArrayList()
    private val itemsLock = Any()
    private val paint = Paint()
    private val textPaint: Paint = Paint()

    private val backgroundBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.mipmap.red_falling_bg)
    private val packetIcon: Bitmap=BitmapFactory.decodeResource(resources, R.mipmap.red_packet_icon)
    private val iconBitmap: Bitmap = packetIcon
    /**
     * Unscaled icon size, used for hit rects, overlap checks and spawn spacing even though type 0
     * items are drawn at scale 0.8.
     */
    private val packetWidth: Int = this.iconBitmap.width
    private val packetHeight: Int = this.iconBitmap.height
    private val surfaceHolder: SurfaceHolder = this.holder
    private val matrix = Matrix()

    /**
     * Pixels each item falls per 15 ms tick; for example, density 3 gives 16.5, truncated to 16.
     */
    var speedValue = (LayoutSizer.getDensity(context) * 5.5f).toInt()

    init {
        textPaint.textSize = ScreenHelper.dpToPx(context, 35f)
        textPaint.isAntiAlias = true
        // Registers for surface callbacks so the surface lifecycle drives drawing; the translucent
        // format lets the cleared areas show through.
        surfaceHolder.addCallback(this)
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT)
    }

    interface OnRedPacketClickListener {
        fun onRedPacketClick(item: FallingItem?, x: Int, y: Int)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is hit-tested, but every event returns true so the view keeps getting
        // the gesture.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            synchronized(itemsLock) {
            for (i in 0 until fallingItems!!.size) {
                // The timer thread waits on itemsLock while this loop runs, so it can't shrink the
                // list meanwhile.
                if (i >= fallingItems!!.size) continue
                val item = fallingItems!![i]
                // The hit rect is built from the item's current position, not from item.rect.
                val rect = Rect(
                    item.x, item.y,
                    item.x + if (item.type == 0) packetWidth else packetBitmap!!.width,
                    item.y + if (item.type == 0) packetHeight else packetBitmap!!.height
                )
                Log.e("devuser", "点击的坐标----x:${event.x},y:${event.y}")
                Log.e("devuser", "点击的type:${item.type}")
                if (rect.contains(event.x.toInt(), event.y.toInt())) {
                    clickCount++
                    if (item.type == 1 && clickListener != null) {
                        stopDrawing()
                        removeItem(item)
                        drawing = false
                    } else {
                        clickListener?.let {
                            it.onRedPacketClick(item, event.x.toInt(), event.y.toInt())
                            removeItem(item)
                        }
                    }
                    Log.d("Falling", "count: $clickCount")
                    // Stops at the first hit, so one tap removes at most one item.
                    break
                }
            }
            }
            Log.e("ACTION_DOWN", "点击了区域 X...:${event.x},Y:${event.y}")
            Log.e("ACTION_DOWN", "点击了区域 X...:${event.x},Y:${event.y}")
            return true
        }
        return true
    }

    override fun run() {
        // The posted thread ends once this schedules; all drawing runs on the Timer's thread,
        // starting at once and repeating every 15 ms.
        timer?.scheduleAtFixedRate(object : TimerTask() {
            private var canvas: Canvas? = null

            override fun run() {
                try {
                    // If locking fails, the exception is swallowed and canvas?. skips drawing, yet
                    // positions still advance; unlockCanvasAndPost(canvas!!) then throws, so no
                    // item spawns that tick.
                    canvas = surfaceHolder.lockCanvas()
                    if (screenHeight == 0) {
                        screenHeight = canvas!!.height
                        screenWidth = canvas!!.width
                    }
                    canvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    canvas!!.drawBitmap(backgroundBitmap, 0f, 0f, paint)
                } catch (_: Exception) {}

                Log.e("run1111", "run11111111---:" + drawing + "fallingItems-size:" + fallingItems!!.size)
                var i = 0
                synchronized(itemsLock) {
                while (i < fallingItems!!.size) {
                    val fallingItem = fallingItems!![i]
                    // Uses the device screen height from ScreenHelper, not the canvas height; i--
                    // cancels the i++ below so the element shifted into slot i is not skipped.
                    if (fallingItem.y > ScreenHelper.getScreenHeight(context) + 100) {
                        fallingItems!!.remove(fallingItem)
                        itemCount--
                        i--
                    } else {
                        // setRotate resets the matrix for each item, so transforms never build up;
                        // the rotation of 360 is a full turn about the icon centre.
                        matrix.setRotate(fallingItem.rotation.toFloat(), packetWidth.toFloat() / 2, packetHeight.toFloat() / 2)

                        val s = if (fallingItem.type == 0) scale else 1.0f
                        // Scaling happens about the origin before the translate, so the icon's
                        // top-left lands at (x, y).
                        matrix.postScale(s, s)
                        matrix.postTranslate(fallingItem.x.toFloat(), fallingItem.y.toFloat())
                        canvas?.drawBitmap(fallingItem.bitmap!!, matrix, paint)
                        // The item moves after it is drawn, so each frame shows the position from
                        // before this tick.
                        fallingItem.y += fallingItem.speed

                        // Only top and bottom are updated because x never changes after spawning.
                        fallingItem.rect?.apply {
                            top = fallingItem.y
                            bottom = fallingItem.y + if (fallingItem.type == 0) packetHeight else packetBitmap!!.height
                        }
                    }
                    i++
                }
                }

                try {
                    surfaceHolder.unlockCanvasAndPost(canvas!!)
                    Log.e("run1111", "fallingItems-size:" + fallingItems!!.size)
                    // Runs only when the frame was posted without an exception.
                    synchronized(itemsLock) { generateItem() }
                } catch (_: Exception) {}
            }
        }, 0, 15)
    }

    open fun setOnRedPacketClickListener(listener: OnRedPacketClickListener?) {
        clickListener = listener
    }

    override fun surfaceCreated(surfaceHolder: SurfaceHolder) {
        initPaint()
        // True only when start() ran and the surface was destroyed since; a cancelled Timer cannot
        // take new tasks, so a new one is created.
        if (destroyed && running) {
            drawing = true
            timer?.cancel()
            timer = Timer()
            post { val thread = Thread(this); thread.start() }
        } else {
            val canvas = surfaceHolder.lockCanvas()
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            canvas?.drawBitmap(backgroundBitmap, 0f, 0f, paint)
            surfaceHolder.unlockCanvasAndPost(canvas)
        }
    }

    override fun surfaceChanged(surfaceHolder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    /**
     * Only sets flags; the Timer keeps ticking, and surfaceCreated decides whether to restart.
     */
    override fun surfaceDestroyed(surfaceHolder: SurfaceHolder) {
        drawing = false
        destroyed = true
    }

    fun initPaint() {
        paint.isAntiAlias = true
    }

    open fun stopDrawing() {
        timer?.cancel()
        drawing = false
        // Clearing running stops surfaceCreated from restarting the animation.
        running = false
    }

    fun removeItem(moveModel: FallingItem) {
        // Moving y off-screen also affects any code still holding this item.
        moveModel.y = -100
        if (fallingItems!!.contains(moveModel)) {
            fallingItems!!.remove(moveModel)
            itemCount--
        }
    }

    fun intersects(a: Rect, b: Rect) = a.intersects(b.left, b.top, b.right, b.bottom)

    /**
     * Called under itemsLock from the timer tick.
     */
    fun generateItem() {
        Log.e("curGenerateCount", "curGenerateCount:$itemCount")
        generatedCount++
        val fallingModel = FallingItem()
        // Left choice is in [0, lastItemX - packetWidth), right choice in [lastItemX, screenWidth
        // - packetWidth]; with width 1080, packetWidth 200, lastItemX 500, these are 0..299 and
        // 500..880.
        val distance1 = if (lastItemX > packetWidth) random.nextInt(lastItemX - packetWidth) else 0
        val distance2 = if (lastItemX + packetWidth - 1 < screenWidth)
            random.nextInt(screenWidth - lastItemX - packetWidth + 1) + lastItemX else 0

        // A side that is unavailable, or whose random pick is 0, yields 0 and the other side is
        // used; when both are 0, x stays 0.
        if (distance1 > 0 && distance2 > 0)
            fallingModel.x = if (random.nextBoolean()) distance1 else distance2
        else {
            if (distance1 == 0) fallingModel.x = distance2
            if (distance2 == 0) fallingModel.x = distance1
        }

        // Keeps the icon inside the right edge.
        if (fallingModel.x > screenWidth - packetWidth)
            fallingModel.x = screenWidth - packetWidth
        fallingModel.y = -100
        fallingModel.speed = speedValue
        fallingModel.rotation = 360
        fallingModel.bitmap = packetIcon
        fallingModel.type = 0
        lastItemX = fallingModel.x
        fallingModel.rect = Rect(fallingModel.x, fallingModel.y,
            fallingModel.x + packetWidth, fallingModel.y + packetHeight)

        // A spawn is dropped if its rect, starting at y -100, overlaps any existing item's rect.
        var hasCoverView = false
        fallingItems?.forEach {
            if (intersects(fallingModel.rect!!, it.rect!!))
                hasCoverView = true
        }
        Log.e("falling", "hasCoverView:$hasCoverView")
        if (hasCoverView) return

        // Only two out of eight attempts actually add the new item
        val prob = random.nextInt(8)
        // With 15 ms ticks, an item that passes the overlap check is added on average once every
        // four ticks, about every 60 ms.
        if (prob == 0 || prob == 1) {
            fallingItems?.add(fallingModel)
            itemCount++
        }
    }

    open fun start() {
        running = true
        // The thread is started from the UI thread via post, and its run() then schedules the
        // Timer.
        post { val thread = Thread(this); thread.start() }
    }

    /**
     * Inner class, so each item holds a reference to its view.
     */
    inner class FallingItem {
        var x = 0
        var y = 0
        var rotation = 0
        var type = 0
        var speed = 0
        var rect: Rect? = null
        var bitmap: Bitmap? = null
    }
}
