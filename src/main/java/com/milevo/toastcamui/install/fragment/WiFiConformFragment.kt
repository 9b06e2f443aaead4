package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamui.R
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.model.EapInfo

/**
 * Subclasses implement onConfirm. Arguments must hold "wifi" and may hold "wifiPassword" and
 * "eapInfo".
 */
abstract class WiFiConformFragment : BaseInstallFragment(), View.OnClickListener {

    /**
     * Read lazily on first use, in onViewCreated at the latest. The hard cast throws if "wifi" is
     * missing.
     */
    private val wifi: WiFiAP by lazy {
        arguments?.getParcelable<Parcelable>("wifi") as WiFiAP
    }

    private val password: String? by lazy {
        arguments?.getString("wifiPassword")
    }

    /**
     * The safe cast gives null when "eapInfo" is missing or of another type. Rows then show the
     * none label.
     */
    private val eapInfo: EapInfo? by lazy {
        arguments?.getParcelable<Parcelable>("eapInfo") as? EapInfo
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wifi_conform
    }

    /**
     *
     * WiFiAP wifi, String password, EapInfo eapInfo
     * 입력받은 값을 설정하기
     */
    abstract fun onConfirm(wifi: WiFiAP, password: String?, eapInfo: EapInfo?)

    /**
     * 버튼 클릭 처리
     */
    override fun onClick(v: View?) {
        // A null view or any other id does nothing.
        when (v?.id) {
            R.id.btn_back -> {
                /**
                 *  * 되돌아가기 Button 클릭
                 */
                activity!!.onBackPressed()
            }
            // The raw argument values are passed on, not the &nbsp;-escaped text shown on screen.
            R.id.btn_next -> {
                /**
                 * 다음 Button 클릭
                 */
                onConfirm(
                        wifi,
                        password,
                        eapInfo
                )
            }
        }
    }
    /**
     *
     * @param view View
     * @param savedInstanceState Bundle?
     * 처음 onCreateView 가 생성될때 호출
     *
     *  * 정보 설정
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /**
         *  * 사용자 정보 설정
         */
        requireView().findViewById<TextView>(R.id.tv_user).text = DeviceInstallManager.installKey

        /**
         *  * Wifi Name 설정
         */
        requireView().findViewById<TextView>(R.id.tv_ap).text =
                Html.fromHtml(String.format(resources.getString(R.string.tcui_label_format), escapeSpaces(wifi.name)))
        /**
         *  * Wifi Type 설정
         */
        requireView().findViewById<TextView>(R.id.tv_type).text =
                if ((wifi.type == WiFiAP.Type.UNKNOWN) || (wifi.type == WiFiAP.Type.OPEN))
                    // UNKNOWN and OPEN both read as "none", since neither shows a security type.
                    getString(R.string.tcui_label_none)
                else
                    wifi.type.message

        /**
         *  * Wifi Password 설정
         */
       requireView().findViewById<TextView>(R.id.tv_password).text =
                if (password == null)
                    // Only null shows "none". A non-null password is escaped and formatted.
                    getString(R.string.tcui_label_none)
                else
                    Html.fromHtml(String.format(resources.getString(R.string.tcui_label_format), escapeSpaces(password!!)))

        /**
         * 해당 Fragment 는 EapType 에 따라서 설정이 변경되는 Fragment이므로 EapType 따른 정보 설정
         */
        if (wifi.type == WiFiAP.Type.EAP) {
            /**
             *  * EAP 타입이라면 비밀번호레이아웃 안보이기
             */
            requireView().findViewById<LinearLayout>(R.id.ly_password).visibility = View.GONE
            /**
             *  * EAP 아이디를 설정한다.
             */
            val eapInfo = eapInfo
            // The local copy lets the null check smart-cast, which the lazy property can't. The id
            // and pw are still asserted non-null with !!, which throws if either is missing. Each
            // space becomes &nbsp;, so "a  b" keeps both spaces in HTML.
            requireView().findViewById<TextView>(R.id.tv_eap_id).text =
                if (eapInfo == null)
                    getString(R.string.tcui_label_none)
                else
                    Html.fromHtml(String.format(resources.getString(R.string.tcui_label_format), escapeSpaces(eapInfo.id!!)))
            /**
             *  * EAP 비밀번호를 설정한다.
             */
            requireView().findViewById<TextView>(R.id.tv_eap_password).text =
                if (eapInfo == null)
                    getString(R.string.tcui_label_none)
                else
                    Html.fromHtml(String.format(resources.getString(R.string.tcui_label_format), escapeSpaces(eapInfo.pw!!)))

        } else {
            /**
             *  * EAP 아이디 비밀번호레이아웃 안보이기
             */
            requireView().findViewById<LinearLayout>(R.id.ly_eap_id).visibility = View.GONE
            // For non-EAP types only the EAP rows are hidden. The password row stays visible.
            requireView().findViewById<LinearLayout>(R.id.ly_eap_password).visibility = View.GONE
        }

        /**
         *  * 되돌아가기, 다음 Button 에 클릭기능을 설정한다.
         */
        requireView().findViewById<Button>(R.id.btn_back).setOnClickListener(this)
         requireView().findViewById<Button>(R.id.btn_next).setOnClickListener(this)
    }

    /**
     *
     * @param value String
     * @return String
     * " " replace 처리
     */
    private fun escapeSpaces(value: String): String {
        //Html정보에서는 " " 하나를 넣어도 붙어서 화면에 표시됨으로 " " 부로를 "&nbsp;" 특수문자로 변경해서 " " 이렇게 표시
        return TextUtils.htmlEncode(value).replace(" ".toRegex(), "&nbsp;")
    }
}
