/*
 * Shows a bottom sheet where the user picks a start and end time, then hands the pair back through
 * PickListener. newInstance stores the host activity and both times, turning missing ones into the
 * current moment. onViewCreated then passes the times to DoorLockPickerDialogViewModel, which owns
 * the rows and the validation. The sheet closes when the view model fires dismissEvent, or when it
 * fires confirmEvent, after the callback has received the view model's current times.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.password

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.databinding.MenuDoorlockPassBottomBinding

class DoorLockPickerDialog: BottomSheetDialogFragment() {
    /**
     * Both values come from startMillis and endMillis, so they arrive non-null, with 0 where the
     * view model holds no time.
     */
    interface PickListener {
        fun onPicked(startTime: Long?, endTime: Long?)
    }

    private fun observeViewModel() {
        viewModel.confirmEvent.observe(this) {
            it?.also {
                // The times are read when confirm fires, so the callback gets the last values
                // written by the picker.
                callback?.onPicked(viewModel.startMillis, viewModel.endMillis)
                dismiss()
            }
        }
        viewModel.dismissEvent.observe(this) { it?.also { dismiss() } }
    }

    /**
     * Set only through newInstance; onCreateDialog and onCreateView use it with !!, so it must be
     * present whenever those run.
     */
    private var activity: DoorlockPasswordActivity? = null
    private val viewModel: DoorLockPickerDialogViewModel by viewModels()
    private var dialogView: View? = null
    private var startTime: Long? = null
    private var endTime: Long? = null
    var callback: PickListener? = null

    /**
     * Runs on an existing instance but fills and returns a new dialog. Null times become now here,
     * and setTimes in the view model again turns null or non-positive values into now.
     */
    fun newInstance(activity: DoorlockPasswordActivity, startTime: Long?, endTime: Long?): DoorLockPickerDialog {
        val dialog = DoorLockPickerDialog()
        dialog.activity = activity
        dialog.startTime = startTime ?: System.currentTimeMillis()
        dialog.endTime = endTime ?: System.currentTimeMillis()
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the framework (rotation, process restore), the sheet has no activity, times
        // or callback, so it closes before onCreateDialog would need them.
        if (activity == null) dismissAllowingStateLoss()
    }

    /**
     * setTimes runs after the observers are attached; it builds the three rows and leaves
     * validState false.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModel()
        viewModel.setTimes(startTime, endTime)
    }

    private fun initViews() {

    }

    /**
     * The dialog is built on the stored activity and gets the show listener before its content
     * view is set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialogView = LayoutInflater.from(context).inflate(R.layout.menu_doorlock_pass_bottom, null, false)
        return BottomSheetDialog(activity!!).apply {
            setOnShowListener(BottomSheetShowListener(this))
            setContentView(dialogView!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MenuDoorlockPassBottomBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registering the view model on this fragment's lifecycle makes its ON_RESUME handler run
        // each time the sheet resumes.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.recyclerView)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // The divider between list rows is drawn with this drawable in place of the default one.
        itemDecoration.setDrawable(activity!!.resources.getDrawable(R.drawable.item_recycler_divider_ee_16))
        recyclerView.addItemDecoration(itemDecoration)

        return binding.root
    }

    private class BottomSheetShowListener(private val dialog: BottomSheetDialog) : DialogInterface.OnShowListener {
        override fun onShow(di: DialogInterface) {
            // Clearing the click listener on the area outside the sheet stops a tap there from
            // reaching the dialog's own handler.
            dialog.window!!.findViewById<View>(R.id.touch_outside)
                .setOnClickListener(null)
            val bottomSheet = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
            // The behavior is changed only when the sheet's layout params carry one, so the cast
            // below never receives null.
            if ((bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior != null) {
                val behavior = dialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                    .layoutParams as CoordinatorLayout.LayoutParams
                (behavior.behavior as BottomSheetBehavior<*>).apply {
                    // With hiding turned off, dragging the sheet down cannot hide it.
                    isHideable = false
                    skipCollapsed = true
                }
            }
        }
    }
}
