@file:JvmName("ConnectionStates")

package com.milevo.toastcamcore.hardware.bluetooth.model.v1

/**
 * Connection states are exact strings. A ":ETH" or ":LTE" suffix makes a distinct state, so a
 * match on the base name alone misses those variants.
 */
private const val notReady = "NOTREADY"
private const val conIdle = "CON_IDLE"
private const val conIdleEth = "CON_IDLE:ETH"
private const val conIdleLte = "CON_IDLE:LTE"
private const val conWifiIng = "CON_WIFI_ING"
private const val conWifiIngEth = "CON_WIFI_ING:ETH"
private const val conWifiIngLte = "CON_WIFI_ING:LTE"
private const val conLteIng = "CON_LTE_ING"
private const val conLteIngLte = "CON_LTE_ING:LTE"
private const val conLteOkLte = "CON_LTE_OK:LTE"
private const val conEthIng = "CON_ETH_ING"
private const val conEthIngEth = "CON_ETH_ING:ETH"
private const val conEthIngLte = "CON_ETH_ING:LTE"
private const val conWifiOk = "CON_WIFI_OK"
private const val conWifiError = "CON_WIFI_ERROR"
private const val conWifiErrorEth = "CON_WIFI_ERROR:ETH"
private const val conRegIng = "CON_REG_ING"
private const val conRegIngEth = "CON_REG_ING:ETH"
private const val conRegIngLte = "CON_REG_ING:LTE"
private const val resetOk = "RESET_OK"
private const val conComplete = "CON_COMPLETE"
private const val conCompleteEth = "CON_COMPLETE:ETH"
private const val conCompleteLte = "CON_COMPLETE:LTE"
private const val conError = "CON_ERROR"
private const val conErrorLte = "CON_ERROR:LTE"

fun getConComplete() = conComplete

fun getConCompleteEth() = conCompleteEth

fun getConCompleteLte() = conCompleteLte

fun getConError() = conError

fun getConErrorLte() = conErrorLte

fun getConEthIng() = conEthIng

fun getConEthIngEth() = conEthIngEth

fun getConEthIngLte() = conEthIngLte

fun getConLteIng() = conLteIng

fun getConLteIngLte() = conLteIngLte

fun getConLteOkLte() = conLteOkLte

fun getConIdle() = conIdle

fun getConIdleEth() = conIdleEth

fun getConIdleLte() = conIdleLte

fun getNotReady() = notReady

fun getResetOk() = resetOk

fun getConRegIng() = conRegIng

fun getConRegIngEth() = conRegIngEth

fun getConRegIngLte() = conRegIngLte

fun getConWifiOk() = conWifiOk

fun getConWifiIng() = conWifiIng

fun getConWifiIngEth() = conWifiIngEth

fun getConWifiIngLte() = conWifiIngLte

fun getConWifiError() = conWifiError

fun getConWifiErrorEth() = conWifiErrorEth
