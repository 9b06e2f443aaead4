package com.milevo.toastcamcore.hardware.bluetooth.model

import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConComplete
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConCompleteEth
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConCompleteLte
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConError
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConErrorEth
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConErrorLte
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConEthIng
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConEthIngEth
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConEthIngLte
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConIdle
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConIdleEth
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConIdleLte
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConLteIng
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConLteIngLte
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConLteOkLte
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConRegIng
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConRegIngEth
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConRegIngLte
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConWifiError
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConWifiErrorEth
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConWifiIng
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConWifiIngEth
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConWifiIngLte
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ConWifiOk
import com.milevo.toastcamcore.hardware.bluetooth.model.v1.ResetOk
import com.milevo.toastcamcore.hardware.bluetooth.model.v2.ConStatusResponse

/** Maps v1 connection-status strings to the matching v2 status response. */
val responses: Map<String, ConStatusResponse> = mapOf(
    ConIdle to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.CON_IDLE
    ),
    ConIdleLte to ConStatusResponse(
        ConStatusResponse.NetworkType.LTE,
        ConStatusResponse.Status.CON_IDLE
    ),
    ConIdleEth to ConStatusResponse(
        ConStatusResponse.NetworkType.LAN,
        ConStatusResponse.Status.CON_IDLE
    ),
    ConWifiIng to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.CON_ING
    ),
    ConWifiIngEth to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.CON_ING
    ),
    ConWifiIngLte to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.CON_ING
    ),
    ConLteIng to ConStatusResponse(
        ConStatusResponse.NetworkType.LTE,
        ConStatusResponse.Status.CON_ING
    ),
    ConLteIngLte to ConStatusResponse(
        ConStatusResponse.NetworkType.LTE,
        ConStatusResponse.Status.CON_ING
    ),
    ConLteOkLte to ConStatusResponse(
        ConStatusResponse.NetworkType.LTE,
        ConStatusResponse.Status.CON_OK
    ),
    ConEthIng to ConStatusResponse(
        ConStatusResponse.NetworkType.LAN,
        ConStatusResponse.Status.CON_ING
    ),
    ConEthIngEth to ConStatusResponse(
        ConStatusResponse.NetworkType.LAN,
        ConStatusResponse.Status.CON_ING
    ),
    ConEthIngLte to ConStatusResponse(
        ConStatusResponse.NetworkType.LAN,
        ConStatusResponse.Status.CON_ING
    ),
    ConWifiOk to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.CON_OK
    ),
    ConWifiError to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.CON_ERROR
    ),
    ConWifiErrorEth to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.CON_ERROR
    ),
    ConRegIng to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.REG_ING
    ),
    ConRegIngEth to ConStatusResponse(
        ConStatusResponse.NetworkType.LAN,
        ConStatusResponse.Status.REG_ING
    ),
    ConRegIngLte to ConStatusResponse(
        ConStatusResponse.NetworkType.LTE,
        ConStatusResponse.Status.REG_ING
    ),
    ResetOk to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.REG_COMPLETE
    ),
    ConComplete to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.REG_COMPLETE
    ),
    ConCompleteEth to ConStatusResponse(
        ConStatusResponse.NetworkType.LAN,
        ConStatusResponse.Status.REG_COMPLETE
    ),
    ConCompleteLte to ConStatusResponse(
        ConStatusResponse.NetworkType.LTE,
        ConStatusResponse.Status.REG_COMPLETE
    ),
    ConError to ConStatusResponse(
        ConStatusResponse.NetworkType.WiFi,
        ConStatusResponse.Status.REG_ERROR
    ),
    ConErrorEth to ConStatusResponse(
        ConStatusResponse.NetworkType.LAN,
        ConStatusResponse.Status.REG_ERROR
    ),
    ConErrorLte to ConStatusResponse(
        ConStatusResponse.NetworkType.LTE,
        ConStatusResponse.Status.REG_ERROR
    )
)
