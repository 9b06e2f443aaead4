/*
 * Collects credentials for the access point passed in the arguments under "wifi" and hands them to
 * the subclass's connect. onViewCreated shows the SSID, wires the Next button, then shows either
 * the EAP layout or the single-password layout depending on the access point's type. In both
 * layouts the keyboard's editor action and the Next button run the same nextClickListener. The EAP
 * path also keeps the certification chosen from a popup menu in a field that is read when the
 * EapInfo is built. The keyboard is shown on the first field and hidden before connecting and when
 * the view is destroyed.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu

import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.util.Logger
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.MenuIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.model.Certification
import com.milevo.toastcamui.install.fragment.model.EapInfo
import com.milevo.toastcamui.util.KeyboardHelper
import com.milevo.toastcamui.util.MessageHelper

abstract class WiFiSettingFragment : BaseInstallFragment() {
    override fun getLayoutId(): Int = LayoutIds.fragment_wifi_setting

    /**
     * Resolved lazily on first use, which is onViewCreated. Missing arguments or a missing or
     * wrongly typed "wifi" entry throws TypeCastException.
     */
    private val wifi: WiFiAP by lazy {
        arguments?.getParcelable<WiFiAP>("wifi") as? WiFiAP ?: throw TypeCastException(
            "null cannot be cast to non-null type com.milevo.toastcamcore.hardware.wifi.WiFiAP"
        )
    }

    /**
     * Decides both which layout is shown and which submit branch nextClickListener takes.
     */
    private val isEAP: Boolean by lazy {
        wifi.type == WiFiAP.Type.EAP
    }

    /**
     * Starts as MSCHAPV2 and is changed only by the certification popup. It is read only when an
     * EapInfo is built.
     */
    private var certification: Certification

    init {
        certification = Certification.MSCHAPV2
    }

    private fun showEapLayout() {
        requireView().findViewById<TextView>(ViewIds.tv_title).setText(ToastCamResourceIds.wifi_eap_title)
        requireView().findViewById<LinearLayout>(ViewIds.ly_eap).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(ViewIds.ly_none_eap).visibility = View.GONE
        // One watcher is attached to both the user id and password fields. Next is enabled only
        // when neither is blank. For example, id "a" with password "   " keeps Next disabled,
        // because isBlank treats whitespace as blank.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                val button = requireView().findViewById<Button>(ViewIds.btn_next)
                val editId = requireView().findViewById<EditText>(ViewIds.et_user_id)
                button.isEnabled =
                    !editId.text.isBlank() && !requireView().findViewById<EditText>(ViewIds.et_user_password).text.isBlank()
            }
        }
        requireView().findViewById<ImageView>(ViewIds.img_user_id_clear).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View?) {
                requireView().findViewById<EditText>(ViewIds.et_user_id).text.clear()
            }
        })
        requireView().findViewById<EditText>(ViewIds.et_user_id).addTextChangedListener(
            textWatcher
        )
        requireView().findViewById<EditText>(ViewIds.et_user_id).addTextChangedListener(
            WifiAddFragment.ClearButtonWatcher(
                requireView().findViewById(
                    ViewIds.img_user_id_clear
                )
            )
        )
        requireView().findViewById<ImageView>(ViewIds.img_user_password_clear)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    requireView().findViewById<EditText>(ViewIds.et_user_password).text.clear()
                }
            })
        requireView().findViewById<EditText>(ViewIds.et_user_password).addTextChangedListener(
            textWatcher
        )
        requireView().findViewById<EditText>(ViewIds.et_user_password).addTextChangedListener(
            WifiAddFragment.ClearButtonWatcher(requireView().findViewById<ImageView>(ViewIds.img_user_password_clear))
        )
        // Pressing the keyboard action on the password field submits exactly as Next does.
        // Returning true consumes the action.
        requireView().findViewById<EditText>(ViewIds.et_user_password)
            .setOnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
                nextClickListener.onClick(null)
                return@setOnEditorActionListener true
            }
        // Each tap builds a new popup anchored to the tapped label. Choosing an item copies its
        // title into the label.
        requireView().findViewById<TextView>(ViewIds.tv_eap_certification).setOnClickListener { view ->
            val popupMenu = PopupMenu(requireContext(), view)
            popupMenu.menuInflater.inflate(MenuIds.menu_eap_certification, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(menuItem: MenuItem): Boolean {
                    requireView().findViewById<TextView>(ViewIds.tv_eap_certification).text = menuItem.title
                    // Only menu_mschapv2 maps to MSCHAPV2. Every other menu item maps to NONE.
                    certification = (if (menuItem.itemId == ViewIds.menu_mschapv2) {
                        Certification.MSCHAPV2
                    } else {
                        Certification.NONE
                    })
                    return true
                }
            })
            popupMenu.setOnDismissListener(PopupDismissListener)
            popupMenu.show()
        }
        // Both fields are empty on entry and the watcher reacts only to later edits, so Next has
        // to start disabled here.
        requireView().findViewById<Button>(ViewIds.btn_next).isEnabled = false
        KeyboardHelper.showKeyboard(requireView().findViewById(ViewIds.et_user_id))
    }

    /**
     * Unlike the EAP layout, Next is never disabled here. A blank password is caught at submit
     * time with a toast instead.
     */
    private fun showNoneEapLayout() {
        requireView().findViewById<TextView>(ViewIds.tv_title).setText(ToastCamResourceIds.wifi_password_title)
        requireView().findViewById<LinearLayout>(ViewIds.ly_eap).visibility = View.GONE
        requireView().findViewById<LinearLayout>(ViewIds.ly_none_eap).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(ViewIds.img_password_clear)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    requireView().findViewById<EditText>(ViewIds.et_password).text.clear()
                }
            })
        requireView().findViewById<EditText>(ViewIds.et_password).addTextChangedListener(
            WifiAddFragment.ClearButtonWatcher(requireView().findViewById(ViewIds.img_password_clear))
        )
        requireView().findViewById<EditText>(ViewIds.et_password)
            .setOnEditorActionListener { _: TextView?, _: Int, _: KeyEvent? ->
                nextClickListener.onClick(null)
                return@setOnEditorActionListener true
            }
        KeyboardHelper.showKeyboard(requireView().findViewById(ViewIds.et_password))
    }

    override fun onDestroyView() {
        // The keyboard is hidden before super runs, while the activity is still attached.
        KeyboardHelper.hideKeyboard(requireActivity())
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Surrounding whitespace in the access point's name is trimmed for display only. The
        // untrimmed wifi object is what reaches connect.
        requireView().findViewById<TextView>(ViewIds.tv_ssid).text = (wifi.name as CharSequence).trim()
        // Next is wired before the branch, so both layouts share one submit handler.
        requireView().findViewById<Button>(ViewIds.btn_next).setOnClickListener(nextClickListener)
        if (isEAP) {
            showEapLayout()
        } else {
            showNoneEapLayout()
        }
    }

    /**
     * Declared as a property initializer, so it already exists when onViewCreated and the
     * editor-action lambdas reference it. The view argument is ignored, which is why editor
     * actions pass null.
     */
    private val nextClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View?) {
            val eap = isEAP
            val editId = requireView().findViewById<EditText>(ViewIds.et_user_id)
            val id = editId.text.toString()
            val editPassword = requireView().findViewById<EditText>(ViewIds.et_user_password)
            Logger.error(eap.toString() + " :: " + id)
            // The non-EAP branch reads et_password; this local shadows the EAP password field
            // looked up above. A blank password shows a toast and stops.
            if (!isEAP) {
                val editPassword = requireView().findViewById<EditText>(ViewIds.et_password)
                if (editPassword.text.isBlank()) {
                    MessageHelper.showToastResource(requireContext(), ToastCamResourceIds.wifi_password_empty)
                    return
                }
                KeyboardHelper.hideKeyboard(requireActivity())
                // Passes a password with no EapInfo.
                connect(wifi, editPassword.text.toString(), null)
            } else if (!editId.text.isBlank()) {
                if (!editPassword.text.isBlank()) {
                    KeyboardHelper.hideKeyboard(requireActivity())
                    // Passes no password, only an EapInfo holding the current certification and
                    // the typed id and password.
                    connect(
                        wifi, null, EapInfo(
                            certification,
                            editId.text.toString(), editPassword.text.toString()
                        )
                    )
                }
            }
        }
    }

    /**
     * In the calls made by this class, exactly one of password and eapInfo is non-null, and wifi
     * is always the argument-supplied access point.
     */
    abstract fun connect(wifi: WiFiAP?, password: String?, eapInfo: EapInfo?)
}
