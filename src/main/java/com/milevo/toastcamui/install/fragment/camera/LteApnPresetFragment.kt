/*
 * Fetches LTE APN presets from the server when the view is created and lists them, with a
 * manual-entry row at the end, so the user can pick one to prefill the APN form. Picking a row, or
 * getting no usable presets, opens LteApnFragment with the chosen or a blank ApnInfo plus this
 * fragment's own arguments. The pending request is kept in presetCall and cancelled in
 * onDestroyView, so a late response cannot touch a destroyed view. getNextFragment chooses the
 * next install step by whether a generation type was passed.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.lteApnPresetService
import com.milevo.toastcamcore.net.model.LteApnPresets
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.adapter.ApnItem
import com.milevo.toastcamui.install.fragment.adapter.ApnAdapter
import com.milevo.toastcamui.install.fragment.model.ApnAuth
import com.milevo.toastcamui.install.fragment.model.ApnInfo
import com.milevo.toastcamui.install.fragment.model.toApnInfo
import com.milevo.toastcamui.install.fragment.model.ApnIpType
import com.milevo.toastcamui.install.fragment.model.GenerationType
import com.milevo.toastcamui.install.fragment.model.NetworkType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LteApnPresetFragment : BaseInstallFragment() {
    override fun getLayoutId(): Int = LayoutIds.fragmentLteApnPreset

    /**
     * Read from the bundle set by newInstance; the `!!` means the fragment must be created with
     * arguments.
     */
    private val isAdd by lazy { arguments!!.getBoolean("isAdd", false) }
    /**
     * Null when newInstance got no generation type, because the key is then never written;
     * getNextFragment branches on this.
     */
    private val generationType by lazy {
        arguments!!.getSerializable("generationType") as? GenerationType
    }
    private val networkType by lazy {
        arguments!!.getSerializable("networkType") as? NetworkType
    }

    /**
     * Kept so onDestroyView can cancel the request; each loadPresets call replaces it.
     */
    private var presetCall: Call<LteApnPresets>? = null

    private fun loadPresets() {
        // The request runs asynchronously through enqueue, and Retrofit on Android delivers the
        // callbacks on the main thread, where initRecyclerView touches views.
        val call = API.instance.lteApnPresetService.getApnPresets()
        presetCall = call
        call.enqueue(object : Callback<LteApnPresets> {
            override fun onResponse(call: Call<LteApnPresets>, response: Response<LteApnPresets>) {
                // A non-successful HTTP response has a null body, so it takes the same
                // manual-entry path as an empty list.
                initRecyclerView(response.body()?.apns)
            }

            override fun onFailure(call: Call<LteApnPresets>, t: Throwable) {
                // The cancel from onDestroyView arrives here, and returning avoids navigating or
                // calling requireView after the view is gone.
                if (call.isCanceled) return
                initRecyclerView(null)
            }
        })
    }

    private fun initRecyclerView(presets: List<LteApnPresets.Apn>?) {
        // With nothing to choose from, the list is skipped and a blank form opens directly.
        if (presets.isNullOrEmpty()) {
            showAPNPreset(null)
            return
        }

        // Tapping a row passes its ApnItem, whose apn is null for the manual row.
        val adapter = ApnAdapter { showAPNPreset(it) }
        // The last entry lets the user enter the APN manually
        val items = presets.map {
            // For example, two presets give three rows: both labels, then the manual row.
            ApnItem(it.label, it)
        } + ApnItem(getString(ToastCamResourceIds.lteApnManual), null)

        adapter.submitList(items)
        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
    }

    private fun showAPNPreset(apnItem: ApnItem?) {
        navigateTo(
            LteApnFragment.newInstance(
                isAdd = isAdd,
                apnInfo = apnItem?.apn?.let { toApnInfo(it) } ?: ApnInfo(
                    "", "", "", "",
                    ApnAuth.NONE, ApnIpType.NONE
                ),
                generationType = generationType,
                networkType = networkType
            )
        )
    }

    override fun getNextFragment(): BaseInstallFragment {
        // With a generation type the flow moves on to ConnectTypeFragment for it. Without one, the
        // Bluetooth device is disconnected and the camera list is shown again.
        return if (generationType != null) {
            ConnectTypeFragment.newInstance(generationType!!)
        } else {
            DeviceInstallManager.disconnectBluetoothDevice()
            BluetoothCameraListFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPresets()
    }

    override fun onDestroyView() {
        // Cancelling before the view is destroyed means onFailure sees isCanceled and returns.
        presetCall?.cancel()
        presetCall = null
        super.onDestroyView()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(
            isAdd: Boolean,
            generationType: GenerationType? = null,
            networkType: NetworkType? = null
        ): LteApnPresetFragment {
            return LteApnPresetFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isAdd", isAdd)
                    // Null values are left out of the bundle, so the lazy reads above return null
                    // for them.
                    generationType?.let {
                        putSerializable("generationType", it)
                    }
                    networkType?.let {
                        putSerializable("networkType", it)
                    }
                }
            }
        }
    }
}
