/*
 * Install screen for choosing between DHCP and static wired addressing. Tapping a mode moves the
 * check mark, shows or hides the static fields with an animation, and sets the Next button's
 * state. Edits to the IP, subnet mask and gateway fields each trigger a debounced validation. That
 * validation colours the fields and enables Next, and Next passes the chosen mode to
 * createNextFragment.
 */
package com.milevo.toastcamui.install.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.TransitionManager
import android.util.Patterns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class WireModeFragment : BaseInstallFragment() {
    /**
     * DHCP is the starting mode, so Next needs no field input until static is chosen.
     */
    private var dhcpSelected = true
    /**
     * Holds the latest pending validation. Each new schedule cancels it, so only the most recent
     * one runs.
     */
    private lateinit var validationJob: Job
    /**
     * The view is compared by identity with tv_dhcp, so a tap on any other view, such as
     * tv_static, selects static mode.
     */
    private val modeClickListener = View.OnClickListener { view ->
        dhcpSelected = (view === requireView().findViewById<TextView>(ViewIds.tv_dhcp))
        (view as TextView).setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.ic_check, 0)

        if (dhcpSelected) {
            requireView().findViewById<TextView>(ViewIds.tv_static).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            requireView().findViewById<Button>(ViewIds.btn_next).isEnabled = true
        } else {
            requireView().findViewById<TextView>(ViewIds.tv_dhcp).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            // A delay of 0 validates at once. For example, switching to static with empty fields
            // disables Next.
            scheduleValidation(0L)
        }

        TransitionManager.beginDelayedTransition(requireView().findViewById<LinearLayout>(ViewIds.ly_content))
        val group = requireView().findViewById<ConstraintLayout>(ViewIds.ly_static)
        group.visibility = if (dhcpSelected) View.GONE else View.VISIBLE
    }

    private inner class ValidationWatcher : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // Each keystroke restarts the 250 ms wait, so validation runs 250 ms after the last
            // edit.
            scheduleValidation(250L)
        }
    }

    private val validationWatcher = ValidationWatcher()
    private val grayColor = Color.parseColor("#777777")
    private val errorColor = Color.parseColor("#ef351c")

    private var layoutId = LayoutIds.fragment_wire_mode

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(ViewIds.tv_dhcp).setOnClickListener(modeClickListener)
        requireView().findViewById<TextView>(ViewIds.tv_static).setOnClickListener(modeClickListener)
        requireView().findViewById<Button>(ViewIds.btn_next).setOnClickListener {
            navigateTo(createNextFragment(dhcpSelected))
        }
        requireView().findViewById<EditText>(ViewIds.et_ip).addTextChangedListener(validationWatcher)
        requireView().findViewById<EditText>(ViewIds.et_subnetmask).addTextChangedListener(validationWatcher)
        requireView().findViewById<EditText>(ViewIds.et_gateway).addTextChangedListener(validationWatcher)
    }

    // Empty input keeps the normal color; only non-empty invalid input is marked.
    private fun colorFor(editText: EditText, valid: Boolean): Int =
        if (!valid && !editText.text.isNullOrBlank()) errorColor else grayColor

    /**
     * The job runs on the main dispatcher because it reads and styles views.
     */
    private fun scheduleValidation(delayMs: Long) {
        if (::validationJob.isInitialized) {
            validationJob.cancel()
        }
        validationJob = GlobalScope.launch(Dispatchers.Main) {
            delay(delayMs)
            // GlobalScope is not tied to the fragment, so the job can fire after the view is
            // destroyed. In that case it stops here.
            if (view == null) return@launch
            val ipText = requireView().findViewById<EditText>(ViewIds.et_ip)
            val ipOk = !ipText.text.isNullOrBlank() && Patterns.IP_ADDRESS.matcher(ipText.text).matches()
            ipText.setTextColor(colorFor(ipText, ipOk))

            val maskText = requireView().findViewById<EditText>(ViewIds.et_subnetmask)
            val maskOk = !maskText.text.isNullOrBlank() && Patterns.IP_ADDRESS.matcher(maskText.text).matches()
            maskText.setTextColor(colorFor(maskText, maskOk))

            val gatewayText = requireView().findViewById<EditText>(ViewIds.et_gateway)
            val gatewayOk = !gatewayText.text.isNullOrBlank() && Patterns.IP_ADDRESS.matcher(gatewayText.text).matches()
            gatewayText.setTextColor(colorFor(gatewayText, gatewayOk))

            val allValid = ipOk && maskOk && gatewayOk
            // dhcpSelected is read when the job runs, so in DHCP mode Next stays enabled even if a
            // validation from static mode fires afterwards.
            requireView().findViewById<Button>(ViewIds.btn_next).isEnabled = dhcpSelected || allValid
        }
    }

    /**
     * Subclasses decide which screen follows, based on the mode chosen when Next is clicked.
     */
    abstract fun createNextFragment(isDhcp: Boolean): BaseInstallFragment
}
