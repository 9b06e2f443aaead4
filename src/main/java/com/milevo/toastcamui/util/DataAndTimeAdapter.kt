/*
 * Builds a scrollable date-and-time picker as a horizontal row of ten columns, each column being
 * its own vertical RecyclerView with a snap helper, showing a range of integers through a
 * PickerAdapter. The outer adapter gives every column a fixed width and attaches one shared scroll
 * listener to all of them. Once every column has stopped scrolling, the centered item of each
 * column is read back into a Calendar, the day is clamped to the month's length, and the result is
 * clamped to the min/max range. The clamped time becomes currentTime, and every column is scrolled
 * to match it.
 */
package com.milevo.toastcamui.util

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import java.util.Calendar
import java.util.Date

class DataAndTimeAdapter(
    val resources: Resources,
    private val initialTimeMillis: Long,
    private val minTimeMillis: Long,
    private val maxTimeMillis: Long
) : RecyclerView.Adapter<DataAndTimeAdapter.ColumnHolder>() {
    class ColumnHolder(width: Int, itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        init {
            itemView.minimumWidth = width
        }

        /**
         * Attaches the picker only on the first bind, which also hands the PickerAdapter the
         * recyclerView that selectedIndex and scrollToIndex depend on; both need this to have run
         * first, since the property is lateinit.
         */
        fun bindPicker(pickerAdapter: PickerAdapter) {
            val recyclerView = itemView as RecyclerView
            if (recyclerView.adapter == null) {
                recyclerView.adapter = pickerAdapter
                pickerAdapter.recyclerView = recyclerView
            }
        }
    }
    /**
     * Lists minValue..maxValue inclusive, and position p shows minValue + p; for example, 1..12
     * gives 12 rows, and index 2 shows 3.
     */
    class PickerAdapter(
        val minValue: Int,
        private val maxValue: Int,
        private val labelFormat: (Int) -> String
    ) : RecyclerView.Adapter<PickerAdapter.ItemHolder>() {
        class ItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
            init {
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                itemView.layoutParams = RecyclerView.LayoutParams(-1, -2)
            }

            fun setLabel(value : Int, labelFormat : (Int) -> String) {
                itemView.findViewById<TextView>(ViewIds.tvMessage).text = labelFormat(value)
            }
        }
        lateinit var recyclerView: RecyclerView

        // Index of the item whose center is closest to the center of the column.
        private val centerPosition get() : Int {
            val layoutManager = requireLinearLayoutManager()
            // Vertical midpoint of the area inside the top and bottom padding.
            val center = recyclerView.paddingTop + (recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom) / 2
            // Stays NO_POSITION (-1) when no child is laid out, which updateTimeFromPickers treats
            // as "not ready".
            var best = RecyclerView.NO_POSITION
            var bestDistance = Int.MAX_VALUE
            for (i in 0 until layoutManager.childCount) {
                val child = layoutManager.getChildAt(i) ?: continue
                val childCenter = (layoutManager.getDecoratedTop(child) + layoutManager.getDecoratedBottom(child)) / 2
                val distance = Math.abs(childCenter - center)
                if (distance < bestDistance) {
                    bestDistance = distance
                    best = layoutManager.getPosition(child)
                }
            }
            return best
        }

        private fun requireLinearLayoutManager() = recyclerView.layoutManager as LinearLayoutManager

        /**
         * An adapter position, not a value; the value is minValue + selectedIndex.
         */
        val selectedIndex get() = centerPosition

        fun scrollToIndex(i: Int) {
            // Halts any fling or snap still running so that it does not move the column on from
            // the requested item.
            recyclerView.stopScroll()
            requireLinearLayoutManager().scrollToPositionWithOffset(i, 0)
        }

        override fun getItemCount() = maxValue - minValue + 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val root = inflater.inflate(LayoutIds.timeItem, parent, false)
            return ItemHolder(root.rootView)
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val value = minValue + position
            holder.setLabel(value, labelFormat)
        }
    }

    private val calendar = Calendar.getInstance()
    /**
     * 16dp converted to pixels.
     */
    private val unit = resources.displayMetrics.density * 16f
    private val screenWidth = resources.displayMetrics.widthPixels
    /**
     * Column order is spacer, year, month, day, spacer, hour, minute, second, AM/PM, spacer; the
     * two update methods address columns by these indices. The year range comes from the years of
     * minTimeMillis and maxTimeMillis, read through the shared calendar.
     */
    private val pickerAdapters = arrayOf(
        PickerAdapter(0, 0) { "" },
        PickerAdapter(calendar.apply { timeInMillis = minTimeMillis }[Calendar.YEAR], calendar.apply { timeInMillis = maxTimeMillis }[Calendar.YEAR]) { "$it${resources.getString(ToastCamResourceIds.yearSuffix)}" },
        PickerAdapter(1, 12) { "$it${resources.getString(ToastCamResourceIds.monthSuffix)}" },
        PickerAdapter(1, 31) { "$it${resources.getString(ToastCamResourceIds.daySuffix)}" },
        PickerAdapter(0, 0) { "" },
        PickerAdapter(1, 12) { "$it${resources.getString(ToastCamResourceIds.hourSuffix)}" },
        PickerAdapter(0, 59) { "$it${resources.getString(ToastCamResourceIds.minuteSuffix)}" },
        PickerAdapter(0, 59) { "$it${resources.getString(ToastCamResourceIds.secondSuffix)}" },
        PickerAdapter(0, 1) { if (it == 0) "AM" else "PM" },
        PickerAdapter(0, 0) { "" }
    )

    /**
     * Width left after the three spacer columns is split into eight shares: two for the year and
     * one for each of the other six columns. For example, at 1080px and density 3, unit is 48,
     * each share is (1080-144)/8 = 117, and the year column gets 234.
     */
    private val itemWidths = arrayOf(
        unit.toInt(),
        (screenWidth - (3 * unit).toInt()) / 8 * 2,
        (screenWidth - (3 * unit).toInt()) / 8,
        (screenWidth - (3 * unit).toInt()) / 8 ,
        unit.toInt(),
        (screenWidth - (3 * unit).toInt()) / 8,
        (screenWidth - (3 * unit).toInt()) / 8,
        (screenWidth - (3 * unit).toInt()) / 8 ,
        (screenWidth - (3 * unit).toInt()) / 8,
        unit.toInt()
    )

    var currentTime : Long = initialTimeMillis
        private set

    // Counts running scrolls across all columns; the time is read back once every column has settled.
    private val scrollListener = object: RecyclerView.OnScrollListener() {
        // Shared by every column, so it counts scrolls in progress across the whole row.
        private var scrollingCount = 0
        private var currentState = -1

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState : Int) {
            when {
                newState == RecyclerView.SCROLL_STATE_DRAGGING -> ++scrollingCount
                // A SETTLING state is counted only when the previous state seen, from any column,
                // was also SETTLING.
                newState == RecyclerView.SCROLL_STATE_SETTLING && newState == currentState -> ++scrollingCount
                newState == RecyclerView.SCROLL_STATE_IDLE -> --scrollingCount
            }
            currentState = newState
            if (scrollingCount <= 0) {
                // Reset to zero so that surplus IDLE events cannot leave the count negative.
                scrollingCount = 0
                updateTimeFromPickers()
            }
        }
    }
    private fun updateTimeFromPickers(isFirstSet: Boolean = false) {
        // Skips the update while any column has no centered item.
        if (!isFirstSet && pickerAdapters.any{ it.selectedIndex == -1 }) return

        calendar.apply {
            timeInMillis = minTimeMillis
            val minYear = get(Calendar.YEAR)
            // Clearing makes the day default to 1, so date below is the first of the chosen month.
            clear()
            set(Calendar.YEAR, minYear + pickerAdapters[1].selectedIndex)
            set(Calendar.MONTH, pickerAdapters[2].selectedIndex)
            val date = time
            add(Calendar.MONTH, 1)
            // One month forward and one day back gives the month's last day; for February 2024,
            // that is March 1 minus one day, which is the 29th.
            add(Calendar.DAY_OF_YEAR, -1)
            // If the picker shows 31 in February 2024, diff is 2, so day becomes 29 and the day
            // column scrolls to index 28.
            var day = pickerAdapters[3].let { it.minValue + it.selectedIndex }
            // Pull the day back to the last day of the chosen month.
            day.also { pickerDay ->
                var fn = get(Calendar.DATE)
                (pickerDay - fn).also { diff ->
                    if (diff > 0) (pickerDay - diff).also {
                        day = it
                        pickerAdapters[3].scrollToIndex(day - 1)
                    }
                }
            }
            clear()
            time = date
            set(Calendar.DATE, day)
            // Index 0..11 maps to hours 1..12.
            val hour = pickerAdapters[5].selectedIndex + 1
            var hourOfDay = pickerAdapters[8].selectedIndex
            val isPM = hourOfDay != 0
            // AM/PM index 0 gives an offset of 0, and any other index gives 12.
            hourOfDay = if (isPM) 12 else 0
            // 12 AM passes 0 and 12 PM passes 12; otherwise hour plus offset is passed, so 3 PM
            // passes 15.
            if (hour == 12) {
                set(Calendar.HOUR, hourOfDay)
            } else {
                set(Calendar.HOUR, hour + hourOfDay)
            }
            set(Calendar.MINUTE, pickerAdapters[6].selectedIndex)
            set(Calendar.SECOND, pickerAdapters[7].selectedIndex)
            // Keep the picked time within the allowed range.
            updatePickersFromTime(timeInMillis.let { if (it > maxTimeMillis) maxTimeMillis else if (it >= minTimeMillis) it else minTimeMillis })
        }
    }
    private fun updatePickersFromTime(time: Long) {
        // Records the clamped time before the columns are moved to show it.
        currentTime = time
        calendar.apply {
            timeInMillis = minTimeMillis
            val minYear = get(Calendar.YEAR)
            clear()
            this.time = Date(time)
            // HOUR is 0..11, so noon and midnight give 0.
            val hour = get(Calendar.HOUR) % 12
            pickerAdapters[1].scrollToIndex(get(Calendar.YEAR) - minYear)
            pickerAdapters[2].scrollToIndex(get(Calendar.MONTH))
            pickerAdapters[3].scrollToIndex(get(Calendar.DATE) - 1)
            // Hour 0 maps to index 11 (label 12); hour 3 maps to index 2 (label 3).
            pickerAdapters[5].scrollToIndex(if (hour == 0) 11 else hour - 1)
            pickerAdapters[6].scrollToIndex(get(Calendar.MINUTE))
            pickerAdapters[7].scrollToIndex(get(Calendar.SECOND))
            pickerAdapters[8].scrollToIndex(if(get(Calendar.AM_PM) == Calendar.AM) 0 else 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val root = inflater.inflate(LayoutIds.dateAndTime, parent, false)
        (root.rootView as RecyclerView).also {
            LinearSnapHelper().attachToRecyclerView(it)
            it.addOnScrollListener(scrollListener)
        }

        // viewType equals the column position, so it selects that column's width.
        return ColumnHolder(itemWidths[viewType], root.rootView)
    }

    override fun getItemViewType(position: Int): Int {
        // A distinct view type per column keeps holders from being recycled between columns with
        // different widths and pickers.
        return position
    }

    override fun getItemCount(): Int {
        return pickerAdapters.size
    }

    override fun onBindViewHolder(holder: ColumnHolder, position: Int) {
        holder.bindPicker(pickerAdapters[position])
        // Binding the last column triggers the first scroll of every column to initialTimeMillis.
        if (position == itemCount - 1) updatePickersFromTime(initialTimeMillis)
    }
}
