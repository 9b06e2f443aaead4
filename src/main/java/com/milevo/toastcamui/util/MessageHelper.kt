/*
 * Shows app-wide transient UI from one shared object: item-list bottom sheets, a date-time picker
 * sheet, toasts and a blocking progress dialog. The list sheet inflates a base layout, fills a
 * RecyclerView whose adapter picks a plain or switch row for each item, and reports taps and
 * closes through onItemClick. State shared across calls ties these together: currentMessage
 * suppresses a second sheet with the same message until the first is dismissed, currentToast lets
 * each toast replace the previous one, and progressDialog lets a new spinner replace any earlier
 * one.
 */
package com.milevo.toastcamui.util

import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.milevo.toastcamui.R

object MessageHelper {
	fun showBottomSheetDialog(context: Context?, bottomSheetItemList: List<BottomSheetItem>, additionalView: View? = null, headerLayoutId: Int? = null, message: String? = null, onItemClick: (BottomSheetItem?, (Boolean) -> Unit) -> Unit) {
		// A null context makes the call a silent no-op; nothing is shown and onItemClick is never
		// invoked.
		@Suppress("NAME_SHADOWING") val context = context ?: return
		// a sheet with the same non-null message is already being shown
		if (message != null && currentMessage == message) {
			return
		}
		// Only BottomSheetDismissListener or a failed show clears this, so a message stays blocked
		// until its sheet is dismissed.
		currentMessage = message

		val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view = inflater.inflate(R.layout.layout_bottom_sheet, null)
		// Both extras go into content_container, additionalView first, so an inflated header ends
		// up after it in the container.
		if (additionalView != null) {
			(view.findViewById<View>(R.id.content_container) as ViewGroup).addView(additionalView)
		}
		if (headerLayoutId != null) {
			inflater.inflate(headerLayoutId, view.findViewById<ViewGroup>(R.id.content_container), true)
		}
		val dialog = BottomSheetDialog(context)
		dialog.setContentView(view)
		// The parent is the sheet container that BottomSheetDialog wraps around the content; a
		// peek height equal to the screen height lets the sheet open at its full content height
		// instead of half-collapsed.
		BottomSheetBehavior.from(view.parent as View).setPeekHeight(context.resources.displayMetrics.heightPixels)

		val adapter = object : ListAdapter<BottomSheetItem, ItemViewHolder>(BottomSheetDiffCallback()) {
			// The row layout id doubles as the view type, so onCreateViewHolder can inflate it
			// directly.
			override fun getItemViewType(position: Int): Int {
				return when (getItem(position)) {
					is BottomSheetSwitchItem -> R.layout.layout_item_switch
					else -> R.layout.layout_item_plain
				}
			}

			override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
				return when (viewType) {
					R.layout.layout_item_switch -> SwitchItemViewHolder(inflater.inflate(viewType, null).rootView)
					else -> PlainItemViewHolder(inflater.inflate(viewType, null).rootView)
				}
			}

			override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
				getItem(position)?.apply {
					holder.bind(this)
					// Disabled items get no click listener, so tapping them does nothing; the
					// holders also dim them to half alpha.
					if (enable) {
						holder.itemView.setOnClickListener {
							// For a switch row the checked state flips and the row is redrawn
							// before the caller is told, so the caller sees the new value; the
							// caller's callback dismisses the sheet only when it reports true.
							if (getItemViewType(position) == R.layout.layout_item_switch) {
								this as BottomSheetSwitchItem
								isChecked = !isChecked
								holder.bind(this)
								onItemClick(this) { success -> if (success) dialog.dismiss() }
							} else {
								onItemClick(this) { success -> if (success) dialog.dismiss() }
							}
						}
					}
				}
			}
		}
		view.findViewById<RecyclerView>(R.id.recycler_view).apply {
			this.adapter = adapter
			layoutManager = LinearLayoutManager(context)
		}
		adapter.submitList(bottomSheetItemList)

		// dismiss() does not fire the cancel listener, so the close button reports null here
		// itself; a back press or outside tap cancels instead and reports null through the cancel
		// listener.
		view.findViewById<View>(R.id.btn_close).setOnClickListener {
			dialog.dismiss()
			onItemClick(null) { }
		}

		dialog.setOnCancelListener {
			onItemClick(null) { }
		}
		// Every dismissal path, including the two above, ends here and unblocks the message.
		dialog.setOnDismissListener(BottomSheetDismissListener)
		try {
			dialog.show()
		} catch (ignored: Throwable) {
			currentMessage = null
		}
	}

	/**
	 * A null icon hides the icon view; enable = false dims the row and leaves it without a click
	 * handler.
	 */
	@Keep
	open class BottomSheetItem(val icon: Int? = null, val label: String, val enable: Boolean = true)

	@Keep
	class BottomSheetSwitchItem(var isChecked: Boolean, icon: Int, label: String, enable: Boolean = true) : BottomSheetItem(icon, label, enable)

	/**
	 * One instance serves every sheet, since it only resets the shared message.
	 */
	private object BottomSheetDismissListener : DialogInterface.OnDismissListener {
		override fun onDismiss(dialog: DialogInterface?) {
			currentMessage = null
		}
	}

	private class BottomSheetDiffCallback : DiffUtil.ItemCallback<BottomSheetItem>() {
		override fun areItemsTheSame(oldItem: BottomSheetItem, newItem: BottomSheetItem): Boolean {
			return oldItem === newItem
		}

		override fun areContentsTheSame(oldItem: BottomSheetItem, newItem: BottomSheetItem): Boolean {
			// The item classes do not override equals, so this is also a reference comparison.
			return oldItem == newItem
		}
	}

	class PlainItemViewHolder(view: View) : ItemViewHolder(view) {
		override fun bind(item: Any?) {
			if (item is BottomSheetItem) {
				if (item.icon == null) {
					itemView.findViewById<ImageView>(R.id.icon).visibility = View.GONE
				} else {
					itemView.findViewById<ImageView>(R.id.icon).setImageResource(item.icon)
					itemView.findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
				}
				itemView.findViewById<TextView>(R.id.label).text = item.label
				itemView.alpha = if (item.enable) 1F else 0.5F
			}
		}
	}

	class SwitchItemViewHolder(view: View) : ItemViewHolder(view) {
		override fun bind(item: Any?) {
			if (item is BottomSheetSwitchItem) {
				if (item.icon == null) {
					itemView.findViewById<ImageView>(R.id.icon).visibility = View.GONE
				} else {
					itemView.findViewById<ImageView>(R.id.icon).setImageResource(item.icon)
					itemView.findViewById<ImageView>(R.id.icon).visibility = View.VISIBLE
				}
				itemView.findViewById<TextView>(R.id.label).text = item.label
				itemView.findViewById<Switch>(R.id.sw).isChecked = item.isChecked
				itemView.alpha = if (item.enable) 1F else 0.5F
			}
		}
	}

	abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
		abstract fun bind(item: Any?)
	}

	/**
	 * The time bounds and initial value go straight to DataAndTimeAdapter; confirm passes its
	 * currentTime to onTimePicked, while cancel just closes without calling back.
	 */
	fun showDateTimePicker(context: Context, initialTimeMillis: Long, minimumTimeMillis: Long, maximumTimeMillis: Long, onTimePicked: (Long) -> Unit) {
		val dialogView = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.layout_date_time_picker, null)
		val adapter = DataAndTimeAdapter(context.resources, initialTimeMillis, minimumTimeMillis, maximumTimeMillis)
		dialogView.findViewById<RecyclerView>(R.id.date_time_list).adapter = adapter
		val dialog = BottomSheetDialog(context)
		dialog.setContentView(dialogView)
		BottomSheetBehavior.from(dialogView.parent as View).setPeekHeight(context.resources.displayMetrics.heightPixels)
		dialog.show()
		dialogView.findViewById<View>(R.id.btn_cancel).setOnClickListener(CancelClickListener(dialog))
		dialogView.findViewById<View>(R.id.btn_confirm).setOnClickListener(ConfirmClickListener(onTimePicked, adapter, dialog))
	}

	private class CancelClickListener(private val dialog: BottomSheetDialog) : View.OnClickListener {
		override fun onClick(v: View?) {
			dialog.cancel()
		}
	}

	private class ConfirmClickListener(private val onTimePicked: (Long) -> Unit, private val adapter: DataAndTimeAdapter, private val dialog: BottomSheetDialog) : View.OnClickListener {
		override fun onClick(v: View?) {
			onTimePicked(adapter.currentTime)
			dialog.cancel()
		}
	}

	/**
	 * Kept so a new toast cancels the one still on screen rather than queueing behind it.
	 */
	private var currentToast: Toast? = null

	fun showToastResource(context: Context?, resId: Int) {
		if (context == null) {
			return
		}
		showToast(context, context.getString(resId))
	}

	fun showToast(context: Context?, message: String) {
		if (context == null) {
			return
		}
		currentToast?.cancel()
		currentToast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
		currentToast!!.show()
	}

	/**
	 * Message of the list sheet currently open, or null when none is being tracked.
	 */
	private var currentMessage: String? = null

	private var progressDialog: ProgressDialog? = null

	fun dismissProgressDialog() {
		progressDialog?.dismiss()
		progressDialog = null
	}

	fun showProgressDialog(context: Context?, messageId: Int? = null) {
		// The old spinner is closed even when the new call has no context to show one.
		dismissProgressDialog()
		if (context == null) {
			return
		}
		// R.string.loading is used when no message id is given; the dialog cannot be cancelled by
		// the user, so dismissProgressDialog must close it.
		progressDialog = ProgressDialog.show(context, null, context.getString(messageId ?: R.string.loading))
		progressDialog?.setProgressStyle(ProgressDialog.STYLE_SPINNER)
		progressDialog?.setCancelable(false)
		progressDialog?.show()
	}
}
