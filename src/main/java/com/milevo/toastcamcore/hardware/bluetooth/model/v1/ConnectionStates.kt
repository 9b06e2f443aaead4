/*
 * Defines the connection state values as top-level string constants, which the JvmName annotation
 * places in a Java class named ConnectionStates. Values are built from a base state such as
 * CON_IDLE, and some states also have variants suffixed ":ETH" or ":LTE". Each getter below
 * returns one constant unchanged, so Java code can call methods such as
 * ConnectionStates.getConIdle().
 */
@file:JvmName("ConnectionStates")

package com.milevo.toastcamcore.hardware.bluetooth.model.v1

/**
 * Private, so code outside this file can read it only through getNotReady.
 */
private const val notReady = "NOTREADY"
const val ConIdle = "CON_IDLE"
/**
 * The suffix is part of the value, so an equality check against ConIdle does not match
 * "CON_IDLE:ETH", and each variant has to be compared on its own.
 */
const val ConIdleEth = "CON_IDLE:ETH"
const val ConIdleLte = "CON_IDLE:LTE"
const val ConWifiIng = "CON_WIFI_ING"
const val ConWifiIngEth = "CON_WIFI_ING:ETH"
const val ConWifiIngLte = "CON_WIFI_ING:LTE"
const val ConLteIng = "CON_LTE_ING"
const val ConLteIngLte = "CON_LTE_ING:LTE"
const val ConLteOkLte = "CON_LTE_OK:LTE"
const val ConEthIng = "CON_ETH_ING"
const val ConEthIngEth = "CON_ETH_ING:ETH"
const val ConEthIngLte = "CON_ETH_ING:LTE"
const val ConWifiOk = "CON_WIFI_OK"
const val ConWifiError = "CON_WIFI_ERROR"
const val ConWifiErrorEth = "CON_WIFI_ERROR:ETH"
const val ConRegIng = "CON_REG_ING"
const val ConRegIngEth = "CON_REG_ING:ETH"
const val ConRegIngLte = "CON_REG_ING:LTE"
const val ResetOk = "RESET_OK"
const val ConComplete = "CON_COMPLETE"
const val ConCompleteEth = "CON_COMPLETE:ETH"
const val ConCompleteLte = "CON_COMPLETE:LTE"
const val ConError = "CON_ERROR"
const val ConErrorEth = "CON_ERROR:ETH"
const val ConErrorLte = "CON_ERROR:LTE"

fun getConComplete() = ConComplete

fun getConCompleteEth() = ConCompleteEth

fun getConCompleteLte() = ConCompleteLte

fun getConError() = ConError

fun getConErrorLte() = ConErrorLte

fun getConEthIng() = ConEthIng

fun getConEthIngEth() = ConEthIngEth

fun getConEthIngLte() = ConEthIngLte

fun getConLteIng() = ConLteIng

fun getConLteIngLte() = ConLteIngLte

fun getConLteOkLte() = ConLteOkLte

fun getConIdle() = ConIdle

fun getConIdleEth() = ConIdleEth

fun getConIdleLte() = ConIdleLte

fun getNotReady() = notReady

fun getResetOk() = ResetOk

fun getConRegIng() = ConRegIng

fun getConRegIngEth() = ConRegIngEth

fun getConRegIngLte() = ConRegIngLte

fun getConWifiOk() = ConWifiOk

fun getConWifiIng() = ConWifiIng

fun getConWifiIngEth() = ConWifiIngEth

fun getConWifiIngLte() = ConWifiIngLte

fun getConWifiError() = ConWifiError

fun getConWifiErrorEth() = ConWifiErrorEth
