package com.milevo.toastcamcore.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.milevo.toastcamcore.hardware.bluetooth.command.v1.V1CommandBuilder
import com.milevo.toastcamcore.hardware.wifi.WiFiAP

/**
 * The QR install path: the camera reads from the code the same settings the v1 Bluetooth install
 * command carries (no serial number: the camera has not been read yet).
 */
object QrCodeUtil {
    /** Null when no network is chosen, or Wi-Fi is chosen without an access point. */
    @JvmStatic
    fun buildWifiPayload(isLte: Boolean, isWifi: Boolean, isWire: Boolean, wifi: WiFiAP?, password: String?,
                         country: String, language: String, installKey: String,
                         eapCertification: Int?, eapId: String?, eapPassword: String?,
                         ip: String?, subnetMask: String?, gateway: String?,
                         provider: String?, apn: String?, apnName: String?, apnPassword: String?, auth: Int?, ipType: Int?): String? {
        val command = when {
            isLte -> V1CommandBuilder.buildLteCommand("", country, language, installKey, provider, apn, apnName, apnPassword, auth, ipType)
            isWire -> V1CommandBuilder.buildLanCommand("", country, language, installKey, ip, subnetMask, gateway)
            isWifi -> V1CommandBuilder.buildWiFiApCommandAlt(wifi ?: return null, password.orEmpty(), "", country, language, installKey, eapCertification, eapId, eapPassword)
            else -> return null
        }
        return String(command.data, Charsets.UTF_8)
    }

    /** A black-on-white QR code of size x size pixels. */
    @JvmStatic
    fun createQrBitmap(size: Int, text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}
