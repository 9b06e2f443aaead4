/*
 * Runs a Bluetooth LE scan and reports each device that a subclass accepts to a single listener.
 * startScan stores the listener and starts scanning, using the LE scanner API on Lollipop and
 * later and the older adapter callback before that. Both callbacks lead into handleFoundDevice,
 * which asks createDevice for a typed device and passes any non-null result to the listener.
 * stopScan clears the listener and stops the scan using the same callback object, so results that
 * arrive after stopping are ignored.
 */
package com.milevo.toastcamcore.hardware.bluetooth.scanner

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Build
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import java.util.concurrent.atomic.AtomicReference

abstract class BluetoothScanner<D : BluetoothDevice> {

    /**
     * The callback is created lazily and then reused, so stopScan gives the platform the same
     * instance that startScan registered; a new object would not match the running scan.
     */
    private val scanCallbackLazy = lazy {
        object : ScanCallback() {
            private fun handleResult(result: ScanResult) {
                this@BluetoothScanner.handleFoundDevice(result.device)
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {
                results.forEach { result -> handleResult(result) }
            }

            override fun onScanResult(callbackType: Int, result: ScanResult) {
                handleResult(result)
            }
        }
    }
    private val scanCallback: ScanCallback
        get() {
            return scanCallbackLazy.value
        }


    private val leScanCallbackLazy = lazy {
        object : BluetoothAdapter.LeScanCallback {
            override fun onLeScan(device: android.bluetooth.BluetoothDevice, rssi: Int, scanRecord: ByteArray?) {
                this@BluetoothScanner.handleFoundDevice(device)
            }
        }
    }
    private val leScanCallback: BluetoothAdapter.LeScanCallback
        get() {
            return leScanCallbackLazy.value
        }


    /**
     * Chooses the callback whose type matches the running API level. The cast is unchecked, so the
     * requested class must match the branch taken, as it does at every call here.
     */
    private fun <S> selectCallback(c: Class<S>): S {
        @Suppress("UNCHECKED_CAST")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            scanCallback as S
        else
            leScanCallback as S
    }


    /**
     * Holds the current listener, or null when no scan is active. handleFoundDevice reads it for
     * each result and ignores devices while it is null.
     */
    private val listener: AtomicReference<((D) -> Unit)> = AtomicReference()

    protected abstract fun createDevice(device: android.bluetooth.BluetoothDevice): D?
    private fun handleFoundDevice(device: android.bluetooth.BluetoothDevice) {
        listener.get()?.also { listener ->
            createDevice(device)
                    ?.also {
                        try {
                            val setPairingConfirmationMethod = device.javaClass.getMethod("setPairingConfirmation", Boolean::class.javaPrimitiveType)
                            setPairingConfirmationMethod.invoke(device, true)

                            val cancelPairingUserInputMethod = device.javaClass.getMethod("cancelPairingUserInput")
                            cancelPairingUserInputMethod.invoke(device)

                        } catch (e: Exception) {
                            // nop.
                        }
                        // The listener is called whether or not the reflective calls above
                        // succeeded, because any exception there is swallowed.
                        listener(it)
                    }
        }
    }

    fun startScan(bluetoothAdapter: BluetoothAdapter, listener: (D) -> Unit) {
        this.listener.set(listener)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Low-latency mode with a report delay of zero asks for each result to be delivered at
            // once instead of in batches.
            val scanSettings = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(0)
                    .build()

            // If the adapter has no LE scanner, as when Bluetooth is off, no scan starts, but the
            // listener stays set.
            bluetoothAdapter
                    .bluetoothLeScanner?.run {
                        startScan(emptyList(), scanSettings, selectCallback(ScanCallback::class.java))
                    }
        } else {
            @Suppress("DEPRECATION")
            bluetoothAdapter.startLeScan(selectCallback(BluetoothAdapter.LeScanCallback::class.java))
        }
    }

    fun stopScan(bluetoothAdapter: BluetoothAdapter) {
        this.listener.set(null)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            bluetoothAdapter
                    .bluetoothLeScanner?.run {
                        stopScan(selectCallback(ScanCallback::class.java))
                    }
        } else {
            @Suppress("DEPRECATION")
            bluetoothAdapter.stopLeScan(selectCallback(BluetoothAdapter.LeScanCallback::class.java))
        }
    }
}
