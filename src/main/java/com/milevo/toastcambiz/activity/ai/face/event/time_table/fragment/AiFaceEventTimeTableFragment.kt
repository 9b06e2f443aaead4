/*
 * Shows one day of face events as rows in a RecyclerView timetable and opens the event player when
 * a row is picked. newInstance cuts a timestamp back to local midnight and stores a 24-hour
 * start/end window in the arguments. onViewCreated runs observeData, which watches the selected
 * item and passes the shop id and that window to the fragment view model's init. It then runs
 * setupRecyclerView, which adds a decoration that draws row dividers and a dashed red current-time
 * line with a time label over the rows.
 */
package com.milevo.toastcambiz.activity.ai.face.event.time_table.fragment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerActivity
import com.milevo.toastcambiz.activity.ai.face.event.time_table.AiFaceEventTimeTableViewModel
import com.milevo.toastcambiz.databinding.FragmentAiFaceEventTimeTableBinding
import com.milevo.toastcambiz.widget.TimeTable
import com.milevo.toastcamui.display.DensityCache
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class AiFaceEventTimeTableFragment : Fragment() {

    companion object {
        /**
         * Zeroes hour, minute, second and millisecond in the default time zone, so any time on a
         * day gives the same key. For example, 15:42 becomes 00:00 that day, and endTime is start
         * plus 86,400,000 ms.
         */
        fun newInstance(time: Long): AiFaceEventTimeTableFragment {
            val calendar = GregorianCalendar.getInstance()

            calendar.timeInMillis = time
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0

            val startTime = calendar.timeInMillis
            val endTime: Long = startTime + 24 * 60 * 60 * 1000 // +24h

            return AiFaceEventTimeTableFragment().apply {
                arguments = Bundle().apply {
                    putLong("startTime", startTime)
                    putLong("endTime", endTime) // 24 hours
                }
            }
        }
    }

    /**
     * Shared with the host activity and read for shopId, shopName and isShared; the fragment does
     * not set them.
     */
    private val activityViewModel by activityViewModels<AiFaceEventTimeTableViewModel>()
    /**
     * Scoped to this fragment; it takes the time window through init and exposes the selected
     * item.
     */
    private val viewModel by viewModels<AiFaceEventTimeTableFragmentViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAiFaceEventTimeTableBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registers the view model as an observer of the fragment's own lifecycle, not the view
        // lifecycle.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // observeData also starts loading through viewModel.init, before the decoration is
        // attached.
        observeData()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val recyclerView: RecyclerView = requireView().findViewById(ViewIds.recyclerView)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = Color.parseColor("#e0e0e0")
                strokeWidth = DensityCache.dpToPx(1f, resources)
            }

            private val currentTimePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#ef351c")
                strokeWidth = DensityCache.dpToPx(1f, resources)
            }

            // Formats hours on a 24-hour clock with the default locale and time zone.
            private val timeFormat = SimpleDateFormat("HH:mm")
            // Measured once, from the first label drawn, and reused after that; only its height is
            // read.
            private var textRect: Rect? = null

            /**
             * 현재 시간을 나타내는 숫자 (톱니) 의 크기 dp 단위
             */
            private val labelSize = 44f to 20f

            private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL
                color = Color.WHITE
                textSize = DensityCache.dpToPx(13f, resources)
                textAlign = Paint.Align.CENTER
            }

            // Gives 1dp dashes with 1dp gaps on the current-time line.
            private val dashEffect = DashPathEffect(
                floatArrayOf(
                    DensityCache.dpToPx(1f, resources),
                    DensityCache.dpToPx(1f, resources)
                ), 0f
            )

            // Draws the row dividers and the current time marker
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                // Draws nothing unless the layout manager is a LinearLayoutManager. With no
                // visible items both positions are NO_POSITION, so no child or holder is found and
                // nothing is drawn.
                val layoutManager = parent.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()

                    drawDividers(c, layoutManager, firstPosition, lastPosition)
                    drawCurrentTimeLine(c, firstPosition, lastPosition)
                }
            }

            private fun drawDividers(
                c: Canvas,
                layoutManager: LinearLayoutManager,
                firstPosition: Int,
                lastPosition: Int
            ) {

                // Draws a line along the top edge of each visible row; a position with no attached
                // view is skipped.
                for (i in firstPosition..lastPosition) {
                    val child = layoutManager.findViewByPosition(i)
                    if (child != null) {
                        c.drawLine(
                            child.left.toFloat(),
                            child.top.toFloat(),
                            child.right.toFloat(),
                            child.top.toFloat(),
                            gridPaint
                        )
                    }
                }

                // 마지막 아이템까지만 그림
                val lastChild: View? = layoutManager.findViewByPosition(lastPosition)
                // Draws one more line under the last visible row to close the grid.
                if (lastChild != null) {
                    c.drawLine(
                        lastChild.left.toFloat(),
                        lastChild.bottom.toFloat(),
                        lastChild.right.toFloat(),
                        lastChild.bottom.toFloat(),
                        gridPaint
                    )
                }
            }

            private fun drawCurrentTimeLine(c: Canvas, firstPosition: Int, lastPosition: Int) {
                // Both the first and last visible holders must be the timetable row type. If
                // either is missing, the marker is not drawn.
                val firstChildHolder = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
                    .findViewHolderForLayoutPosition(firstPosition) as? AiFaceEventTimeTableItemBdapterViewHolder
                    ?: return

                val lastChildHolder = requireView().findViewById<RecyclerView>(ViewIds.recyclerView)
                    .findViewHolderForLayoutPosition(lastPosition) as? AiFaceEventTimeTableItemBdapterViewHolder
                    ?: return

                val timeTable = firstChildHolder.itemView.findViewById<TimeTable>(ViewIds.timetable)
                val now = System.currentTimeMillis()
                // Builds the marker x by adding the first row's TimeTable offset, the
                // RecyclerView's left edge, its left padding and the TimeTable's x for now. The
                // first visible row serves as the horizontal reference for every row.
                val start = firstChildHolder.itemView.findViewById<TimeTable>(ViewIds.timetable).left +
                    requireView().findViewById<RecyclerView>(ViewIds.recyclerView).left +
                    requireView().findViewById<RecyclerView>(ViewIds.recyclerView).paddingLeft +
                    timeTable.xForTime(now)
                val lastChild = lastChildHolder.itemView
                // The line runs from the top of the canvas down to the bottom of the last visible
                // row.
                val bottom = lastChild.bottom.toFloat()

                // The shared paint is set to dashed stroke here and to solid fill below on every
                // call. Keep this order so the line and the label box do not take each other's
                // style.
                currentTimePaint.style = Paint.Style.STROKE
                currentTimePaint.pathEffect = dashEffect

                // draw line
                c.drawPath(
                    Path().apply {
                        moveTo(start, 0f)
                        lineTo(start, bottom)
                    },
                    currentTimePaint
                )

                // draw label
                val left = if (start + DensityCache.dpToPx(labelSize.first, resources) >= c.width) {
                    start - DensityCache.dpToPx(labelSize.first, resources)
                } else {
                    start
                }
                // Places a 44dp-wide label box to the right of the marker, or to its left if it
                // would reach the canvas width. For example, at density 3 on a 1080px canvas with
                // the marker at 1000, 1000+132 is at least 1080, so the box spans 868 to 1000.
                val right = if (start + DensityCache.dpToPx(labelSize.first, resources) >= c.width) {
                    start
                } else {
                    start + DensityCache.dpToPx(labelSize.first, resources)
                }

                currentTimePaint.pathEffect = null
                currentTimePaint.style = Paint.Style.FILL_AND_STROKE
                // Draws the box at the top of the canvas, 20dp tall, behind the label text.
                c.drawRect(left, 0f, right, DensityCache.dpToPx(labelSize.second, resources), currentTimePaint)

                val timeText = timeFormat.format(Date(now))
                if (textRect == null) {
                    textRect = Rect().apply {
                        labelPaint.getTextBounds(timeText, 0, timeText.length, this)
                    }
                }
                // The baseline equals (boxHeight - offset)/2 + offset, which centres the text's
                // bounds height in the box. For example, box 60, bounds height 30 and descent 8
                // give offset 22 and baseline 41.
                val textDescentOffset = textRect!!.height() - labelPaint.descent()
                // The x is the middle of the box; Align.CENTER centres the text on it.
                c.drawText(
                    timeText,
                    (left + right) * 0.5f,
                    (DensityCache.dpToPx(labelSize.second, resources) - textDescentOffset) * 0.5f +
                        textDescentOffset,
                    labelPaint
                )
            }
        })
    }

    private fun observeData() {
        // Observed with the view lifecycle; a null item is ignored. A non-null item opens the
        // player as a PEOPLE event, with its person and event ids and the activity's shop details.
        viewModel.getSelectedItem().observe(viewLifecycleOwner) {
            if (it != null) {
                startActivity(
                    AiFaceEventPlayerActivity.createIntent(
                        context = requireContext(),
                        type = AiFaceEventPlayerActivity.Type.PEOPLE,
                        triggerId = it.personId,
                        title = it.personName,
                        shopId = activityViewModel.shopId,
                        shopTitle = activityViewModel.shopName,
                        isShared = activityViewModel.isShared(),
                        eventId = it.eventId
                    )
                )
            }
        }
        // shopId!! throws if the activity view model has no shop. If the arguments or keys are
        // missing, both bounds fall back to separate current-time reads, giving a window of almost
        // no length.
        viewModel.init(
            activityViewModel.shopId!!,
            arguments?.getLong("startTime", System.currentTimeMillis()) ?: System.currentTimeMillis(),
            arguments?.getLong("endTime", System.currentTimeMillis()) ?: System.currentTimeMillis()
        )
    }
}
