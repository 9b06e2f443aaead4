/*
 * Shows an editor for one LTE APN entry (APN, name, password, authentication and IP type) during
 * install and sends the edited entry to the next screen. All state lives in the ApnInfo read from
 * the fragment arguments, which the Factory fills. The text watchers and the two bottom-sheet
 * pickers write into that same instance, and each pick refreshes its label. onViewCreated attaches
 * the listeners before filling the fields, so the initial setText calls also pass through the
 * watchers and write the shown text back into apnInfo. The Next button picks the following screen
 * based on whether a network type was supplied.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.milevo.toastcamui.DrawableIds
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.model.ApnAuth
import com.milevo.toastcamui.install.fragment.model.ApnInfo
import com.milevo.toastcamui.install.fragment.model.ApnIpType
import com.milevo.toastcamui.install.fragment.model.GenerationType
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.util.MessageHelper

class LteApnFragment : BaseInstallFragment() {
    override fun getLayoutId(): Int = LayoutIds.fragmentLteApn

    /**
     * Every lazy argument read below uses arguments!!, so the fragment must be built through
     * newInstance; otherwise the first access throws.
     */
    private val isAdd by lazy { arguments!!.getBoolean("isAdd", false) }
    /**
     * The Factory leaves this key out when the value is null, and the safe cast then yields null
     * here.
     */
    private val generationType: GenerationType? by lazy { arguments!!.getSerializable("generationType") as? GenerationType }
    private val networkType: NetworkType? by lazy { arguments!!.getSerializable("networkType") as? NetworkType }
    /**
     * The unchecked cast throws if "apn" is missing; this one instance is mutated in place by
     * every listener and handed to the next fragment.
     */
    private val apnInfo by lazy { arguments!!.getParcelable<Parcelable>("apn") as ApnInfo }

    /**
     * Builds the preset screen from the same flags. The Next button below does not use it and
     * navigates directly instead.
     */
    override fun getNextFragment(): BaseInstallFragment = LteApnPresetFragment.newInstance(isAdd, generationType, networkType)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        populateFields()
    }

    private fun populateFields() {
        // Blank or whitespace-only values are shown as an empty field rather than as spaces. The
        // watcher then stores "" for them.
        requireView().findViewById<EditText>(ViewIds.editApn).setText(
                apnInfo.apn?.takeIf { it.isNotBlank() }
        )
        requireView().findViewById<EditText>(ViewIds.editName).setText(
                apnInfo.name?.takeIf { it.isNotBlank() }
        )
        requireView().findViewById<EditText>(ViewIds.editPassword).setText(
                apnInfo.password?.takeIf { it.isNotBlank() }
        )
        showAuthLabel(apnInfo.auth)
        showIpTypeLabel(apnInfo.ipType)
    }

    private fun showAuthLabel(auth: ApnAuth) {
        val authView = requireView().findViewById<TextView>(ViewIds.tvAuth)
        // The when covers every ApnAuth constant, so it needs no else branch and maps each
        // constant to a localized label.
        authView.text = when (auth) {
            ApnAuth.NONE -> getString(ToastCamResourceIds.apnAuthNone)
            ApnAuth.CHAP -> getString(ToastCamResourceIds.apnAuthChap)
            ApnAuth.PAP -> getString(ToastCamResourceIds.apnAuthPap)
        }
    }

    private fun showIpTypeLabel(ipType: ApnIpType) {
        val ipTypeView = requireView().findViewById<TextView>(ViewIds.tvIp)
        // Same mapping for the IP type: each of the four constants gets its own label string.
        ipTypeView.text = when (ipType) {
            ApnIpType.NONE -> getString(ToastCamResourceIds.apnIpTypeNone)
            ApnIpType.IPv4 -> getString(ToastCamResourceIds.apnIpTypeIpv4)
            ApnIpType.IPV6 -> getString(ToastCamResourceIds.apnIpTypeIpv6)
            ApnIpType.IPv4N6 -> getString(ToastCamResourceIds.apnIpTypeIpv4v6)
        }
    }

    private fun setupListeners() {
        requireView().findViewById<EditText>(ViewIds.editApn).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(newValue: Editable?) {
                // A null Editable is stored as an empty string, so after any edit the field is
                // non-null.
                apnInfo.apn = newValue?.toString() ?: ""
            }
        })
        // Focus starts on the APN field only when no APN exists yet. This check runs before
        // populateFields, so it sees the value from the arguments.
        if (apnInfo.apn.isNullOrBlank()) {
            requireView().findViewById<EditText>(ViewIds.editApn).requestFocus()
        }
        requireView().findViewById<EditText>(ViewIds.editName).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(newValue: Editable?) {
                apnInfo.name = newValue?.toString() ?: ""
            }
        })
        requireView().findViewById<EditText>(ViewIds.editPassword).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(newValue: Editable?) {
                apnInfo.password = newValue?.toString() ?: ""
            }
        })
        // The sheet is rebuilt on every tap, so the checked icon always reflects the current
        // apnInfo.auth.
        requireView().findViewById<TextView>(ViewIds.tvAuth).setOnClickListener {
            // The currently selected option is shown with the checked icon
            val list = listOf(
                    MessageHelper.BottomSheetItem(if (apnInfo.auth == ApnAuth.NONE) {
                        DrawableIds.iconChecked
                    } else {
                        DrawableIds.iconUnchecked
                    }, getString(ToastCamResourceIds.apnAuthNone)),
                    MessageHelper.BottomSheetItem(if (apnInfo.auth == ApnAuth.CHAP) {
                        DrawableIds.iconChecked
                    } else {
                        DrawableIds.iconUnchecked
                    }, getString(ToastCamResourceIds.apnAuthChap)),
                    MessageHelper.BottomSheetItem(if (apnInfo.auth == ApnAuth.PAP) {
                        DrawableIds.iconChecked
                    } else {
                        DrawableIds.iconUnchecked
                    }, getString(ToastCamResourceIds.apnAuthPap))
            )
            // The chosen row is mapped back by its position, so this list's order must stay NONE,
            // CHAP, PAP. For example, tapping the third row gives index 2, which maps to PAP.
            // Index 0, or an item not found (-1), falls to NONE.
            MessageHelper.showBottomSheetDialog(requireContext(), list) { item, done ->
                apnInfo.auth = when (list.indexOf(item)) {
                    1 -> ApnAuth.CHAP
                    2 -> ApnAuth.PAP
                    else -> ApnAuth.NONE
                }

                showAuthLabel(apnInfo.auth)

                done(true)
            }
        }
        // Works like the authentication picker but offers four options. The checked row follows
        // apnInfo.ipType.
        requireView().findViewById<TextView>(ViewIds.tvIp).setOnClickListener {
            val list = listOf(
                    MessageHelper.BottomSheetItem(if (apnInfo.ipType == ApnIpType.NONE) {
                        DrawableIds.iconChecked
                    } else {
                        DrawableIds.iconUnchecked
                    }, getString(ToastCamResourceIds.apnIpTypeNone)),
                    MessageHelper.BottomSheetItem(if (apnInfo.ipType == ApnIpType.IPv4) {
                        DrawableIds.iconChecked
                    } else {
                        DrawableIds.iconUnchecked
                    }, getString(ToastCamResourceIds.apnIpTypeIpv4)),
                    MessageHelper.BottomSheetItem(if (apnInfo.ipType == ApnIpType.IPV6) {
                        DrawableIds.iconChecked
                    } else {
                        DrawableIds.iconUnchecked
                    }, getString(ToastCamResourceIds.apnIpTypeIpv6)),
                    MessageHelper.BottomSheetItem(if (apnInfo.ipType == ApnIpType.IPv4N6) {
                        DrawableIds.iconChecked
                    } else {
                        DrawableIds.iconUnchecked
                    }, getString(ToastCamResourceIds.apnIpTypeIpv4v6))
            )
            // Positions map to NONE, IPv4, IPV6 and IPv4N6 in list order. For example, the fourth
            // row gives index 3, which maps to IPv4N6. Any other index becomes NONE.
            MessageHelper.showBottomSheetDialog(requireContext(), list) { item, done ->
                apnInfo.ipType = when (list.indexOf(item)) {
                    1 -> ApnIpType.IPv4
                    2 -> ApnIpType.IPV6
                    3 -> ApnIpType.IPv4N6
                    else -> ApnIpType.NONE
                }

                showIpTypeLabel(apnInfo.ipType)

                done(true)
            }
        }
        // The edited apnInfo goes forward as is. Any blank fields have already been turned into
        // empty strings by the watchers.
        requireView().findViewById<Button>(ViewIds.btnNext).setOnClickListener {
            // When a network type was passed in, the flow continues to barcode scanning with only
            // that type and the APN set. Otherwise it goes to LTE confirmation with the isAdd
            // flag.
            if (networkType != null) {
                navigateTo(BarcodeFragment.newInstance(networkType!!, null, null, null, null, apnInfo))
            } else {
                navigateTo(LteConfirmFragment.newInstance(isAdd, apnInfo))
            }
        }
    }

    companion object Factory {
        /**
         * The only supported way to create this fragment, because the lazy properties depend on
         * the argument keys written here.
         */
        @JvmStatic
        fun newInstance(isAdd: Boolean, apnInfo: ApnInfo, generationType: GenerationType?,
                        networkType: NetworkType?) = LteApnFragment().apply {
            // Null optional values are left out of the bundle rather than stored, and the reads
            // above turn the missing keys back into null.
            arguments = Bundle().apply {
                putBoolean("isAdd", isAdd)
                putParcelable("apn", apnInfo)
                if (generationType != null) {
                    putSerializable("generationType", generationType)
                }
                if (networkType != null) {
                    putSerializable("networkType", networkType)
                }
            }
        }
    }
}
