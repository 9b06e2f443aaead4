/*
 * Collects an SSID, a security type and, when that type needs one, a password, then hands a WiFiAP
 * to a subclass to connect. onViewCreated wires up the clear buttons, the keyboard enter handling
 * and the security spinner. Each of these looks its views up again through requireView on every
 * call rather than holding references. The submit button and the enter key both end in submitForm,
 * which checks the fields and calls connectEnterprise for EAP or connectWithPassword for every
 * other type. The spinner listener and submitForm share one rule: positions 0 and 4 need no
 * password.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.ArrayIds
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.util.ActivityStack
import com.milevo.toastcamui.util.MessageHelper

/**
 * Fragment for add an access point.
 */
abstract class WifiAddFragment : BaseInstallFragment() {

    override fun getLayoutId(): Int = LayoutIds.fragment_wifi_add

    /**
     * Runs after the layout is inflated, because each setup step reaches its views through
     * requireView, which throws before that point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindClickListeners()
        bindEditorActions()
        setupSecuritySpinner()
    }

    override fun onDestroyView() {
        // Hides the soft keyboard opened on the name field during setup before the base class
        // tears the view down.
        ActivityStack.hideKeyboard(activity!!)
        super.onDestroyView()
    }

    private fun bindClickListeners() {
        // Each clear icon empties its own field, and the watcher added in bindEditorActions then
        // hides the icon because the text has become empty.
        requireView().findViewById<ImageView>(ViewIds.img_name_clear).setOnClickListener {
            requireView().findViewById<EditText>(ViewIds.et_name).text.clear()
        }

        requireView().findViewById<ImageView>(ViewIds.img_password_clear).setOnClickListener {
            requireView().findViewById<EditText>(ViewIds.et_password).text.clear()
        }

        // The submit button and the enter key share submitForm, so both paths run the same checks.
        requireView().findViewById<Button>(ViewIds.btn_submit).setOnClickListener {
            submitForm()
        }
    }

    private fun bindEditorActions() {
        // 입력폼 엔터 처리
        val editorListener = TextView.OnEditorActionListener { view, _, _ ->
            when (view?.id) {
                // One listener serves both fields. The branch is picked by comparing the acting
                // view's id with each field's id, and any other id falls through with no action.
                requireView().findViewById<EditText>(ViewIds.et_name).id -> {
                    if (requireView().findViewById<EditText>(ViewIds.et_name).text.isBlank()) {
                        MessageHelper.showToastResource(
                            context!!,
                            ToastCamResourceIds.empty_ssid
                        )
                    } else {
                        // The password field is disabled while the spinner is on an open or EAP
                        // type, so in that case enter on the name submits the form instead of
                        // moving focus.
                        if (requireView().findViewById<EditText>(ViewIds.et_password).isEnabled) {
                            requireView().findViewById<EditText>(ViewIds.et_password)
                                .requestFocus()
                        } else {
                            submitForm()
                        }
                    }
                }

                requireView().findViewById<EditText>(ViewIds.et_password).id -> {
                    // A blank password (empty or whitespace only) stops here with a toast, and
                    // submitForm would repeat the same check.
                    if (requireView().findViewById<EditText>(ViewIds.et_password).text.isBlank()) {
                        MessageHelper.showToastResource(
                            context!!,
                            ToastCamResourceIds.empty_password
                        )
                    } else {
                        submitForm()
                    }
                }
            }
            // Returning true marks the action as handled, so the keyboard's own default action
            // does not also run, even when a field was blank.
            true
        }

        requireView().findViewById<EditText>(ViewIds.et_name).setOnEditorActionListener(
            editorListener
        )
        requireView().findViewById<EditText>(ViewIds.et_password).setOnEditorActionListener(
            editorListener
        )

        // Each field controls the visibility of its own clear icon through a separate watcher.
        requireView().findViewById<EditText>(ViewIds.et_name)
            .addTextChangedListener(ClearButtonWatcher(requireView().findViewById(ViewIds.img_name_clear)))
        requireView().findViewById<EditText>(ViewIds.et_password)
            .addTextChangedListener(ClearButtonWatcher(requireView().findViewById(ViewIds.img_password_clear)))

        // Opens the keyboard on the name field as soon as the form is set up.
        ActivityStack.showKeyboard(requireView().findViewById<EditText>(ViewIds.et_name))
    }

    /*
     * WEP, WPA, WPA2 비밀번호 필요한 보안 타입 중에 하나를 선택 하면 비밀번호 입력 폼이 활성화 된다.
     */
    private fun setupSecuritySpinner() {
        // The labels come from a resource array whose order must match the types array in
        // submitForm, because the selected position is used as an index into that array.
        val spinnerAdapter = ArrayAdapter.createFromResource(context!!,
            ArrayIds.wifi_security_types, LayoutIds.spinner_item)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        requireView().findViewById<Spinner>(ViewIds.spinner).adapter = spinnerAdapter
        requireView().findViewById<Spinner>(ViewIds.spinner).setSelection(3) // defaultValue: WPA2
        requireView().findViewById<Spinner>(ViewIds.spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Positions 0 and 4 need no password, so the password row is hidden, disabled
                    // and emptied, leaving no stale value behind. For example, switching to
                    // position 0 after typing a WPA2 password clears that password.
                    if (position == 0 || position == 4) {
                        // 0: 개방형 (OPEN)
                        // 4: EAP
                        requireView().findViewById<EditText>(ViewIds.et_password).isEnabled = false
                        requireView().findViewById<RelativeLayout>(ViewIds.ly_password).visibility =
                            View.GONE
                        requireView().findViewById<EditText>(ViewIds.et_password).text.clear()
                    } else {
                        requireView().findViewById<EditText>(ViewIds.et_password).isEnabled = true
                        requireView().findViewById<RelativeLayout>(ViewIds.ly_password).visibility =
                            View.VISIBLE
                        // Focus moves to the password only when an SSID is already entered, so
                        // focus stays on an empty name field.
                        if (requireView().findViewById<EditText>(ViewIds.et_name).text.isNotBlank()) {
                            requireView().findViewById<EditText>(ViewIds.et_password)
                                .requestFocus()
                        }
                    }
                }

                // Nothing is reset here, so the password field keeps whatever state the last
                // selection gave it.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    private fun submitForm() {
        // Blank means empty or whitespace only. Otherwise the SSID is passed exactly as typed,
        // without trimming.
        if (requireView().findViewById<EditText>(ViewIds.et_name).text.isBlank()) {
            // invalid ssid
            MessageHelper.showToastResource(context!!, ToastCamResourceIds.empty_ssid)
            return
        }

        // The index order mirrors the spinner's resource array: position 3, the default, maps to
        // WPA2, and positions 0 and 4 map to OPEN and EAP.
        val types = arrayOf(
            WiFiAP.Type.OPEN,
            WiFiAP.Type.WEP,
            WiFiAP.Type.WPA,
            WiFiAP.Type.WPA2,
            WiFiAP.Type.EAP
        )

        val security = types[requireView().findViewById<Spinner>(ViewIds.spinner).selectedItemPosition]
        val ssid = requireView().findViewById<EditText>(ViewIds.et_name).text.toString()
        val wifi = WiFiAP(ssid, security, 0)

        // EAP skips the password check and goes to connectEnterprise. OPEN goes to
        // connectWithPassword with a null password.
        if (security == WiFiAP.Type.OPEN || security == WiFiAP.Type.EAP) {
            if (security == WiFiAP.Type.EAP) {
                connectEnterprise(wifi)
            } else {
                connectWithPassword(wifi, null)
            }
        } else {
            // WEP, WPA and WPA2 require a non-blank password, which is then passed unchanged,
            // spaces included.
            if (requireView().findViewById<EditText>(ViewIds.et_password).text.isBlank()) {
                // invalid password
                MessageHelper.showToastResource(context!!, ToastCamResourceIds.empty_password)
                return
            }

            connectWithPassword(wifi, requireView().findViewById<EditText>(ViewIds.et_password).text.toString())
        }
    }

    /**
     * Each devices connect wifi by each method.
     * @param wifi access point to be connect
     */
    abstract fun connectEnterprise(wifi: WiFiAP)

    /**
     * Each devices connect wifi by each method.
     * @param wifi access point to be connect
     * @param password wifi password (nullable)
     */
    abstract fun connectWithPassword(wifi: WiFiAP, password: String?)

    /**
     * A listener class for editing controls.
     * @param clearButton button to clear input views.
     */
    class ClearButtonWatcher(private val clearButton: View) : TextWatcher {

        // Only afterTextChanged does any work. The other two callbacks are required by TextWatcher
        // and left empty.
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Shows the clear icon while the field holds any characters, whitespace included, and
        // hides it when the field is empty. A null Editable leaves the icon unchanged.
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                clearButton.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
