/*
 * Lets the user draw, delete, select, drag and reshape polygon zones on a view. Each zone keeps
 * its vertices as a flat list of alternating x,y integers in toPermille units, so a shape follows
 * the view size. Outside edit mode, each ACTION_UP goes to handleTouchAdd, which removes the zone
 * whose remove button was hit, starts a new drawingItem, or adds a vertex. A zone joins list once
 * addPoint reports it finished. In edit mode, ACTION_DOWN picks a zone through selectItemAt and
 * ACTION_MOVE drags a vertex or the whole zone. colors is the pool of free colors: addItem takes
 * from it, and removeItem or the list setter refills it.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.edit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.setting.zone.list.AIZoneType
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.ToastCamArrayIds
import kotlin.math.abs

class AreaView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {
    /**
     * A polygon zone. data holds x then y for each vertex, so its size is twice the vertex count.
     * The Parcelable methods let the view save and restore it.
     */
    @Keep
    class Item(
        val color: String,
        var zoneIndex: String?,
        var endOfEdit: Boolean = false,
        val data: MutableList<Int> = mutableListOf(),
    ) : Parcelable {

        companion object {
            /**
             * Counts ints, not vertices, so 32 entries means a limit of 16 vertices.
             */
            private const val maxPointCount = 32

            @JvmField
            val CREATOR: Parcelable.Creator<Item> = ItemCreator()
        }

        /**
         * Index in data of the x of the touched vertex, or -1 when no vertex is touched. It is
         * always even, because it is only set from loops that step by 2.
         */
        var selectedPosition: Int = -1
            private set

        /**
         * A square hit test: both distances along the axes, converted back to pixels, must be
         * under removeHitSize. Empty data gives false; otherwise index must be even and inside
         * data.
         */
        private fun hitTestForPoint(index: Int, x: Int, y: Int, width: Int, height: Int, removeHitSize: Float): Boolean =
            data.isNotEmpty() &&
                    abs(data[index] - x).fromPermille(width) < removeHitSize &&
                    abs(data[index + 1] - y).fromPermille(height) < removeHitSize

        /**
         * True when the vertex lies within gap pixels of any edge of the width by height area.
         */
        private fun isBorder(index: Int, width: Int, height: Int, gap: Float): Boolean =
            (data[index].fromPermille(width) < gap || data[index].fromPermille(width) > width - gap) ||
                    (data[index + 1].fromPermille(height) < gap || data[index + 1].fromPermille(height) > height - gap)

        /**
         * Returns false whenever the zone is finished, which tells handleTouchAdd to commit it.
         */
        fun addPoint(x: Int, y: Int, width: Int, height: Int, removeHitSize: Float): Boolean {
            // With three or more vertices (size above 4), a tap near the first vertex closes the
            // shape without storing the tapped point. For example, after (100,100), (300,100),
            // (300,300), a tap at the first vertex closes a triangle.
            if (data.size > 4 && hitTestForPoint(0, x, y, width, height, removeHitSize)) {
                endOfEdit = true
                return false
            }
            data.add(x)
            data.add(y)
            // The 16th vertex is kept and then closes the shape.
            if (data.size == maxPointCount) {
                endOfEdit = true
                return false
            }
            return true
        }

        /**
         * Builds an open polyline in pixel coordinates, plus the same points for drawing dots.
         * Callers close the path themselves when they need it closed.
         */
        fun getPathAndPoint(width: Int, height: Int): Pair<Path, List<PointF>> {
            val path = Path()
            val pointList = mutableListOf<PointF>()
            for (pointIndex in 0 until data.size step 2) {
                val fPointX = data[pointIndex].fromPermille(width)
                val fPointY = data[pointIndex + 1].fromPermille(height)
                pointList += PointF(fPointX, fPointY)
                if (pointIndex == 0) {
                    path.moveTo(fPointX, fPointY)
                } else {
                    path.lineTo(fPointX, fPointY)
                }
            }
            return Pair(path, pointList)
        }

        /**
         * Picks the first vertex that lies more than twice hitAreaSize from every edge, so the
         * remove button sits away from the borders. If every vertex is near a border, it falls
         * back to vertex 0.
         */
        fun getRemovePointIndex(width: Int, height: Int, hitAreaSize: Float): Int {
            val gap = hitAreaSize * 2
            for (pointIndex in 0 until data.size step 2) {
                if (!isBorder(pointIndex, width, height, gap)) {
                    return pointIndex
                }
            }
            return 0
        }

        /**
         * Even-odd ray casting in data units, so x and y must already be toPermille values. Each
         * edge from vertex j to vertex i that straddles the line at y, with its crossing right of
         * x, flips result. Example: square (0,0), (10,0), (10,10), (0,10) and point (5,5). Only
         * edge (10,0)-(10,10) crosses right of 5, so result is true. The straddle check keeps the
         * divisor nonzero, and integer division truncates the crossing.
         */
        fun hitTest(x: Int, y: Int): Boolean {
            var result = false
            val pointCount = data.size / 2
            val listOfX = mutableListOf<Int>()
            val listOfY = mutableListOf<Int>()
            data.forEachIndexed { index, value ->
                if (index % 2 == 0) {
                    listOfX += value
                } else {
                    listOfY += value
                }
            }
            var j = pointCount - 1
            for (i in 0 until pointCount) {
                if ((listOfY[i] > y) != (listOfY[j] > y)) {
                    if (x < (listOfX[j] - listOfX[i]) * (y - listOfY[i]) / (listOfY[j] - listOfY[i]) + listOfX[i]) {
                        result = !result
                    }
                }
                j = i
            }
            return result
        }

        /**
         * Tests the same vertex that drawRemoveButton chooses, so the tap area matches the drawn
         * button.
         */
        fun hitTestForRemoveArea(x: Int, y: Int, width: Int, height: Int, hitAreaSize: Float): Boolean =
            getRemovePointIndex(width, height, hitAreaSize).let { index ->
                hitTestForPoint(index, x, y, width, height, hitAreaSize)
            }

        /**
         * Checks every vertex; when several overlap, the last hit wins. A hitAreaSize of 0 can
         * never pass the strict comparison, so onTouchEvent uses it to clear the selection.
         */
        fun invalidateSelectedPosition(x: Int, y: Int, width: Int, height: Int, hitAreaSize: Float) {
            selectedPosition = -1
            for (pointIndex in 0 until data.size step 2) {
                if (hitTestForPoint(pointIndex, x, y, width, height, hitAreaSize)) {
                    selectedPosition = pointIndex
                }
            }
        }

        /**
         * Adds x to every x value and y to every y value, with no clamping, unlike
         * setSelectedPositionData.
         */
        fun move(x: Int, y: Int) {
            data.forEachIndexed { index, _ ->
                if (index % 2 == 0) {
                    data[index] += x
                } else {
                    data[index] += y
                }
            }
        }

        /**
         * Writes an absolute, clamped position for the selected vertex. It does nothing when no
         * vertex is selected.
         */
        fun setSelectedPositionData(x: Int, y: Int) {
            if (selectedPosition == -1) {
                return
            }
            data[selectedPosition] = x.clampPermille()
            data[selectedPosition + 1] = y.clampPermille()
        }

        override fun describeContents(): Int = 0

        /**
         * The write order must match createFromParcel: color, zoneIndex, endOfEdit as 0 or 1, the
         * count, then the values. selectedPosition is not written, so a restored item starts at
         * -1.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(color)
            parcel.writeString(zoneIndex)
            parcel.writeInt(if (endOfEdit) 1 else 0)
            parcel.writeInt(data.size)
            data.forEach { parcel.writeInt(it) }
        }

        class ItemCreator : Parcelable.Creator<Item> {
            /**
             * Rebuilds the list by reading the written count and then that many ints.
             */
            override fun createFromParcel(parcel: Parcel): Item =
                Item(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    mutableListOf<Int>().apply {
                        repeat(parcel.readInt()) {
                            this += parcel.readInt()
                        }
                    },
                )

            override fun newArray(arraySize: Int): Array<Item?> = arrayOfNulls(arraySize)
        }
    }

    /**
     * onItemAdded and onItemRemoved fire after list and colors have been updated.
     */
    interface EventHandler {
        fun onItemAdded(item: Item)

        fun onItemRemoved(item: Item)

        fun onMaxSizeReached(maxSize: Int)

        fun onItemReleased(item: Item)
    }

    var onEventHandler: EventHandler? = null

    /**
     * Fixes the order of the color pool. Its four entries match the non-TABLE maxSize.
     */
    private val defaultColors = arrayListOf("#FF7900", "#59A1D6", "#91C90C", "#EFD600")

    /**
     * The zone being drawn. It is not in list until addPoint finishes it.
     */
    private var drawingItem: Item? = null

    private var selectedItem: Item? = null
        set(value) {
            field = value
        }

    /**
     * Setting the list drops any drawing and selection and rebuilds colors from the current type.
     * Set type before list. TABLE gets maxSize copies of one color; other types get the defaults
     * that no item uses.
     */
    var list: MutableList<Item> = mutableListOf()
        set(value) {
            drawingItem = null
            selectedItem = null
            field = value
            colors =
                if (type == AIZoneType.TABLE) {
                    MutableList(maxSize) { "#8013ca" }
                } else {
                    defaultColors.filterNot {
                        value.any { item -> item.color == it }
                    }.toMutableList()
                }
            invalidate()
        }

    var type: AIZoneType = AIZoneType.PEOPLE

    /**
     * remove takes only the first matching entry, so for TABLE one copy of the shared color is
     * removed.
     */
    private fun addItem(item: Item) {
        list.add(item)
        colors.remove(item.color)
        onEventHandler?.onItemAdded(item)
    }

    var colors: MutableList<String> = defaultColors.toMutableList()

    /**
     * Radius of the vertex dots: 6dp converted by density.
     */
    private val circleSize: Float by lazy {
        resources.displayMetrics.density * 6
    }

    private val selectedCircleSize: Float by lazy {
        resources.displayMetrics.density * 24
    }

    private val selectedCircleColor: Int by lazy {
        Color.parseColor("#66FFFFFF")
    }

    /**
     * 24dp in pixels. It is the tap radius for vertices, the remove button and closing a shape;
     * getRemovePointIndex doubles it as the border gap.
     */
    private val hitTestSize: Float by lazy {
        resources.displayMetrics.density * 24
    }

    private val removeBitmap: Bitmap by lazy {
        BitmapFactory.decodeResource(resources, DrawableIds.areaRemove)
    }

    /**
     * Read on each use, so it follows type: 16 zones for TABLE, 4 for other types.
     */
    private val maxSize: Int
        get() =
            if (type == AIZoneType.TABLE) {
                16
            } else {
                4
            }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var removeX = 0f

    private var removeY = 0f

    /**
     * Set from an XML attribute. When false, touches go to View and onDraw applies the fit
     * transform.
     */
    private var interactive = true

    private val fitMatrix = Matrix()

    private val clipBounds = Rect()

    private val fitRect = RectF()

    var playerMatrix: Matrix = Matrix()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Resets alpha to 255 because drawItem leaves it lowered for the fill.
     */
    private fun drawRemoveButton(canvas: Canvas, item: Item) {
        val position = item.getRemovePointIndex(width, height, hitTestSize)
        removeX = item.data[position].fromPermille(canvas.width)
        removeY = item.data[position + 1].fromPermille(canvas.height)
        paint.alpha = 255
        canvas.drawBitmap(
            removeBitmap,
            removeX - (removeBitmap.width / 2),
            removeY - (removeBitmap.height / 2),
            paint,
        )
    }

    /**
     * Draw order: the outline (closed only when the zone is finished), the halo of the selected
     * vertex, then the vertex dots in edit mode or while drawing. The translucent fill comes last.
     * Setting color from an opaque string also resets alpha, so strokes and dots are opaque.
     */
    private fun drawItem(canvas: Canvas, item: Item) {
        val (path, pointList) = item.getPathAndPoint(width, height)
        if (item.endOfEdit) {
            path.close()
        }
        paint.run {
            color = Color.parseColor(item.color)
            style = Paint.Style.STROKE
        }
        canvas.drawPath(path, paint)
        if (item.selectedPosition != -1) {
            paint.color = selectedCircleColor
            paint.style = Paint.Style.FILL
            canvas.drawCircle(
                item.data[item.selectedPosition].fromPermille(width),
                item.data[item.selectedPosition + 1].fromPermille(height),
                selectedCircleSize,
                paint,
            )
        }
        if (editMode || !item.endOfEdit) {
            paint.color = Color.parseColor(item.color)
            paint.style = Paint.Style.FILL
            pointList.forEach {
                canvas.drawCircle(it.x, it.y, circleSize, paint)
            }
        }
        // Closing here makes the fill a closed shape even for a zone still being drawn.
        path.close()
        paint.color = Color.parseColor(item.color)
        paint.style = Paint.Style.FILL
        // Of 255: 148 for the selected zone and 122 for the others.
        paint.alpha = if (selectedItem == item) {
            148
        } else {
            122
        }
        canvas.drawPath(path, paint)
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 14 * resources.displayMetrics.density
    }

    /**
     * Finds the largest 16:9 rectangle centered in the clip bounds and maps the whole clip onto
     * it. A 1000×1000 clip gives a height of 562.5 and top 218.75. A 2000×900 clip would need 1125
     * of height, so the width becomes 1600 with left 200.
     */
    private fun updateFitMatrix(canvas: Canvas) {
        canvas.getClipBounds(clipBounds)
        val width = clipBounds.width().toFloat()
        val height = clipBounds.height().toFloat()
        val scaledWidth = width
        val scaledHeight = (9f * width) / (16f)
        val trackedWidth: Float
        val trackedHeight: Float
        if (scaledHeight > height) {
            trackedWidth = (16f * height) / (9f)
            trackedHeight = height
        } else {
            trackedWidth = scaledWidth
            trackedHeight = scaledHeight
        }
        val left = (width - trackedWidth) / (2f)
        val top = (height - trackedHeight) / (2f)
        val right = left + trackedWidth
        val bottom = top + trackedHeight
        fitRect.set(left, top, right, bottom)
        fitMatrix.reset()
        fitMatrix.setRectToRect(RectF(clipBounds), fitRect, Matrix.ScaleToFit.FILL)
    }

    init {
        // Outline width of 2dp.
        paint.strokeWidth = 2 * resources.displayMetrics.density
        readAttributes(context, attrs, 0)
    }

    /**
     * Defaults to interactive when the attribute is absent. The TypedArray is recycled once read.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) =
        attrs?.let {
            context.obtainStyledAttributes(it, ToastCamArrayIds.areaViewAttrs, defStyle, 0)
        }?.let {
            interactive = it.getBoolean(ToastCamArrayIds.areaViewInteractive, true)
            it.recycle()
        }

    /**
     * Last finger position in pixels. Dragging a whole zone moves it by the change since the
     * previous event.
     */
    private val touchPoint = PointF(0f, 0f)

    /**
     * Switching mode drops any drawing and selection.
     */
    var editMode: Boolean = false
        set(value) {
            drawingItem = null
            selectedItem = null
            field = value
            invalidate()
        }

    /**
     * save and restore keep the fit matrices from reaching later drawing. The zone being drawn is
     * painted last, so it stays on top.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        if (interactive.not()) {
            updateFitMatrix(canvas)
            // setMatrix replaces the canvas matrix, and playerMatrix is applied after the fit
            // transform.
            canvas.setMatrix(fitMatrix)
            canvas.concat(playerMatrix)
        }
        list.forEach {
            drawItem(canvas, it)
        }
        if (editMode.not() && interactive) {
            list.filter { it.endOfEdit }.forEach {
                drawRemoveButton(canvas, it)
            }
        }
        drawingItem?.run {
            drawItem(canvas, this)
        }
        canvas.restore()
    }

    /**
     * Removal comes first: when a remove button is hit, or the limit is reached, drawingItem stays
     * null and no vertex is added for that tap.
     */
    private fun handleTouchAdd(x: Int, y: Int) {
        if (drawingItem == null) {
            val item = list.firstOrNull {
                it.hitTestForRemoveArea(
                    x = x,
                    y = y,
                    width = width,
                    height = height,
                    hitAreaSize = hitTestSize,
                )
            }
            if (item != null) {
                removeItem(item)
            } else if (list.size < maxSize) {
                // Takes the first free color, and the same tap then adds the first vertex below.
                drawingItem = Item(colors[0], null)
            } else {
                onEventHandler?.onMaxSizeReached(maxSize)
            }
        }
        drawingItem?.let {
            if (it.addPoint(x, y, width, height, hitTestSize).not()) {
                addItem(it)
                drawingItem = null
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (interactive.not()) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (editMode) {
                    touchPoint.set(event.x, event.y)
                    // Hit tests run in data units, while touchPoint keeps pixels.
                    selectItemAt(
                        x = event.x.toPermille(width),
                        y = event.y.toPermille(height),
                        width = width,
                        height = height,
                        hitAreaSize = hitTestSize,
                    )
                    if (selectedItem != null) {
                        invalidate()
                    }
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (editMode) {
                    selectedItem?.run {
                        // With no vertex selected, the whole zone follows the finger. touchPoint
                        // is updated each time, so each delta covers only one event.
                        if (selectedPosition == -1) {
                            move(
                                x = (event.x - touchPoint.x).toPermille(width),
                                y = (event.y - touchPoint.y).toPermille(height),
                            )
                            touchPoint.x = event.x
                            touchPoint.y = event.y
                        } else {
                            setSelectedPositionData(
                                x = event.x.toPermille(width),
                                y = event.y.toPermille(height),
                            )
                        }
                        invalidate()
                    }
                }
            }

            // CANCEL ends an edit gesture like UP does, but only UP adds a vertex.
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP,
            -> {
                if (editMode) {
                    selectedItem?.let {
                        it.invalidateSelectedPosition(
                            -1,
                            -1,
                            width,
                            height,
                            0f,
                        )
                        onEventHandler?.onItemReleased(it)
                    }
                    selectedItem = null
                } else if (event.action == MotionEvent.ACTION_UP) {
                    handleTouchAdd(
                        x = event.x.toPermille(width),
                        y = event.y.toPermille(height),
                    )
                }
                invalidate()
            }
        }

        return true
    }

    /**
     * Returns the color to the pool in defaultColors order. For example, pool [#91C90C] plus
     * #FF7900 becomes [#FF7900, #91C90C]. For TABLE the pool is rebuilt instead.
     */
    private fun removeItem(item: Item) {
        list.remove(item)
        colors =
            if (type == AIZoneType.TABLE) {
                MutableList(maxSize) { "#8013ca" }
            } else {
                (colors + item.color).let { available ->
                    defaultColors.filter { it in available }
                }.toMutableList()
            }
        onEventHandler?.onItemRemoved(item)
    }

    /**
     * A vertex hit wins over an inside hit, and the first zone in list order with a vertex hit is
     * chosen; later zones are skipped. Otherwise the first zone containing the point is selected.
     * Its selectedPosition stays -1, so a drag moves the whole zone.
     */
    private fun selectItemAt(x: Int, y: Int, width: Int, height: Int, hitAreaSize: Float) {
        selectedItem = null
        list.forEach {
            if (selectedItem != null) {
                return@forEach
            }
            it.invalidateSelectedPosition(x, y, width, height, hitAreaSize)
            if (it.selectedPosition != -1) {
                selectedItem = it
            }
        }
        if (selectedItem == null) {
            selectedItem = list.firstOrNull {
                it.hitTest(x, y)
            }
        }
    }
}
