/*
 * Displays a QR code that encodes the chosen network setup together with an install key fetched
 * from the install key API. On view creation a background thread requests the key through
 * DeviceInstallManager.apiService, builds the payload with QrCodeUtil from the fragment arguments
 * and the user's locale, and passes the bitmap to the UI through an atomic reference. The next
 * button first opens a confirm dialog, and its OK button shows the QR code if it is ready;
 * otherwise it may start a reload and shows a not-ready toast. Once the code is shown, next stays
 * disabled for five seconds and then navigates on with the install key.
 */
package com.milevo.toastcamui.install.fragment.camera

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.milevo.toastcamcore.config.UserConfig
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.net.model.InstallKey
import com.milevo.toastcamcore.net.service.InstallKeyApi
import com.milevo.toastcamcore.util.Logger
import com.milevo.toastcamcore.util.QrCodeUtil
import com.milevo.toastcamui.R
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.BaseInstallFragment
import com.milevo.toastcamui.install.fragment.model.ApnInfo
import com.milevo.toastcamui.install.fragment.model.EapInfo
import com.milevo.toastcamui.install.fragment.model.NetworkType
import com.milevo.toastcamui.install.fragment.model.StaticIP
import com.milevo.toastcamui.util.MessageHelper
import retrofit2.Call
import retrofit2.Response
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

class BarcodeFragment : BaseInstallFragment() {
    /**
     * Set only by showQrCode after a bitmap exists, and reset in onCreateView; the next button
     * navigates when it is true and asks for confirmation otherwise.
     */
    private var qrShown: Boolean = false
    /**
     * Null while loading and after any failed load; showQrCode uses an empty or null value to
     * decide whether to reload.
     */
    private var installKey: String? = null
    private var qrContent: String? = null
    /**
     * Holds the latest loading thread, so showQrCode can check isAlive and not start a second load
     * while one is running.
     */
    private var loader: Thread? = null
    /**
     * Null means the QR code is not ready; each load clears it first.
     */
    private val qrBitmap = AtomicReference<Bitmap>()

    //------------------------------ 필요한 데이터 파싱
    private val networkType: NetworkType by lazy {
        // newInstance always stores this key, so the non-null cast succeeds for fragments built
        // through it.
        arguments?.getSerializable("networkType") as NetworkType
    }

    private val wifi: WiFiAP by lazy {
        // Without a wifi argument, a placeholder built from an empty string, the UNKNOWN type and
        // 0 is passed to the payload.
        arguments?.getParcelable<WiFiAP>("wifi") ?: WiFiAP("", WiFiAP.Type.UNKNOWN, 0)
    }

    private val password: String by lazy {
        arguments?.getString("password") ?: ""
    }

    private val staticIp: StaticIP? by lazy {
        arguments?.getParcelable<StaticIP>("staticIp")
    }

    private val eapInfo: EapInfo? by lazy {
        arguments?.getParcelable<EapInfo>("eapInfo")
    }

    private val apnInfo: ApnInfo? by lazy {
        arguments?.getParcelable<ApnInfo>("apn")
    }

    private fun loadInstallKey() {
        qrBitmap.set(null)
        // The thread is created unstarted so that loader is assigned before it runs.
        thread(start = false) {
            installKey = null

            val service: InstallKeyApi? = DeviceInstallManager.apiService
            val callKey: Call<InstallKey>? = (service?.createInstallKey())
            // The !! makes a missing service or call throw inside the try, so it is logged and
            // ends the thread like a network error, leaving installKey null.
            val response: Response<InstallKey> = try {
                (callKey?.execute())!!
            } catch (e: Exception) {
                Logger.error(e.localizedMessage)
                return@thread
            }

            // HTTP success, a non-null body and the body's own success flag are all required;
            // otherwise the thread ends with no key and no bitmap.
            if (response.isSuccessful && response.body() != null && response.body()!!.isSuccessful) {
                try {
                    // If the fragment is detached, the thread returns without producing a bitmap.
                    val context: Context = (context ?: return@thread)
                    val locale: Locale = (UserConfig.getLocale(context))
                    installKey = response.body()!!.installKey!!.trim()
                    // Exactly one of the three flags is true for a given network type; with a
                    // ko_KR locale, "KR" and "KO" are passed. Absent EAP, static IP or APN data
                    // are passed as nulls.
                    qrContent =
                            QrCodeUtil.buildWifiPayload(
                                    networkType == NetworkType.LTE,
                                    networkType == NetworkType.WIFI,
                                    networkType == NetworkType.WIRE,
                                    wifi,
                                    password,
                                    locale.country.uppercase(),
                                    locale.language.uppercase(),
                                    installKey!!,
                                    eapInfo?.certification?.value,
                                    eapInfo?.id,
                                    eapInfo?.pw,
                                    staticIp?.ip,
                                    staticIp?.subNetMask,
                                    staticIp?.gateway,
                                    apnInfo?.provider,
                                    apnInfo?.apn,
                                    apnInfo?.name,
                                    apnInfo?.password,
                                    apnInfo?.auth?.value,
                                    apnInfo?.ipType?.value
                            )
                    // Clearing the key when no payload is built lets showQrCode start a reload.
                    if (qrContent == null) {
                        installKey = null
                    } else {
                        // The bitmap side is half the screen width, for example 540 px on a 1080
                        // px screen.
                        qrBitmap.set(QrCodeUtil.createQrBitmap(resources.displayMetrics.widthPixels / 2, qrContent!!))
                    }
                } catch (e : Exception) {
                    Logger.error(e.localizedMessage)
                    installKey = null
                    qrContent = null
                }
            }
        }.also { loader = it }.start()
    }

    /**
     * 1f forces full brightness and -1f returns control to the system setting; writing the
     * attributes back makes the window apply them.
     */
    private fun setScreenBrightness(brightness: Float) {
        val layoutParams = activity!!.window.attributes
        layoutParams.screenBrightness = brightness
        activity!!.window.attributes = layoutParams
    }

    private fun showQrCode() {
        if (qrBitmap.get() != null) {
            qrShown = true
            setScreenBrightness(1f)
            val nextButton: Button = (requireView().findViewById(R.id.btn_next))
            nextButton.isEnabled = false
            // onDestroyView removes this pending callback.
            nextButton.postDelayed(enableNextRunnable, 5000L)
            requireView().findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(qrBitmap.get())
            requireView().findViewById<View>(R.id.vi_up).visibility = View.GONE
            requireView().findViewById<View>(R.id.vi_dn).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_message).text = Html.fromHtml(getString(R.string.barcode_guide_message))
            // The player releases itself when playback completes.
            MediaPlayer.create(context, R.raw.barcode_sound).apply { setOnCompletionListener { it.release() } }.start()
        } else {
            // A missing or empty key triggers a reload unless a load is still running
            if (loader?.isAlive != true && installKey.isNullOrEmpty()) {
                loadInstallKey()
            }

            // The toast appears even when a reload starts, so the user must press next again.
            MessageHelper.showToastResource(context!!, R.string.barcode_not_ready)
        }
    }

    private fun showConfirmDialog() {
        val alertDialog: AlertDialog.Builder = (AlertDialog.Builder(context))
        alertDialog.setTitle(R.string.barcode_confirm_title)
        alertDialog.setMessage(Html.fromHtml(resources.getString(R.string.barcode_confirm_message)))
        // Only OK can close the dialog, and it always proceeds to showQrCode.
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(android.R.string.ok) { _, _ ->
            showQrCode()
        }.show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        qrShown = false
        // Loading starts before the view exists; the result is only stored and is applied to the
        // view later in showQrCode.
        loadInstallKey()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getNextFragment(): BaseInstallFragment {
        return CameraGenerationSelectFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_barcode
    }

    override fun onDestroyView() {
        // Restores the system brightness before the view goes away.
        setScreenBrightness(-1f)
        requireView().findViewById<Button>(R.id.btn_next).removeCallbacks(enableNextRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val nextButton: Button = (requireView().findViewById(R.id.btn_next))
        nextButton.setOnClickListener {
                if (qrShown) {
                    // qrShown implies a bitmap, and a bitmap is only created after installKey is
                    // assigned, so the key is present here.
                    navigateTo(BarcodeServerConnectingFragment.newInstance(
                            installKey!!, networkType, wifi, staticIp))
                } else {
                    showConfirmDialog()
                }
        }
    }

    /**
     * Kept as one field so the same instance is posted and later removed.
     */
    private val enableNextRunnable = Runnable { requireView().findViewById<Button>(R.id.btn_next).isEnabled = true }

    companion object Factory {
        @JvmStatic
        fun newInstance(networkType: NetworkType, wifiAP: WiFiAP?, password: String?, staticIP: StaticIP? = null,
                        eapInfo: EapInfo? = null, apn: ApnInfo? = null): BarcodeFragment {
            // Null optional values are left out, so the lazy properties fall back to their
            // defaults or to null.
            val args = Bundle()
            args.putSerializable("networkType", networkType)
            wifiAP?.let { args.putParcelable("wifi", it) }
            password?.let { args.putString("password", it) }
            staticIP?.let { args.putParcelable("staticIp", it) }
            eapInfo?.let { args.putParcelable("eapInfo", it) }
            apn?.let { args.putParcelable("apn", it) }

            return (BarcodeFragment()).apply {
                arguments = args
            }
        }
    }
}
