/*
 * Gets an app ready for BLE discovery and runs scans. prepareToDiscover asks for location
 * permissions, then checks BLE support and whether the GPS provider is on, and reports a
 * PrepareResult. That result comes through onPermissionsResult, which the host activity must call
 * from its own permission callback; it uses the callback and permission list stored by the last
 * prepare call. startStateMonitor registers a receiver that reports adapter state changes and
 * turns Bluetooth back on whenever it goes off, and stopStateMonitor undoes this and also stops
 * any scan. At most one scanner is held at a time, because startScan stops the previous one first.
 */
package com.milevo.toastcamcore.hardware.bluetooth

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.hardware.bluetooth.scanner.BluetoothScanner
import com.milevo.toastcamcore.util.PermissionRequester

object DiscoverManager {
    /**
     * A single receiver instance, so the object that is registered is the same one that is later
     * unregistered.
     */
    private val stateReceiver = BluetoothStateReceiver()
    /**
     * Permissions asked for by the last prepare call; onPermissionsResult uses them to pick out
     * its own results from other permission requests.
     */
    private var gpsPermissions: Array<String>? = null

    // listener
    private var resultListener: ((PrepareResult) -> Unit)? = null
    private var stateListener: ((BluetoothState) -> Unit)? = null

    // scanner
    private var scanner: BluetoothScanner<*>? = null

    private fun supportsBle(context: Context): Boolean {
        val packageManager = context.packageManager
        return packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
    }

    private fun isGpsEnabled(context: Context): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }

    @JvmStatic
    fun onPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        // Results that arrive before any prepare call has stored a callback and a permission list
        // are ignored.
        if (resultListener == null || gpsPermissions == null) {
            return
        }

        // Results are matched by permission name only and requestCode is not checked, so any
        // result containing one of the stored permissions is handled here.
        if (permissions.any { gpsPermissions!!.contains(it) }) {

            // Every entry must be granted; an empty grantResults also passes, since all() on an
            // empty array is true.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {

                if (DiscoverManager.supportsBle(activity)) {

                    if (isGpsEnabled(activity)) {
                        resultListener!!.invoke(PrepareResult.READY_TO_DISCOVER)
                    } else {
                        resultListener!!.invoke(PrepareResult.DISABLE_GPS)
                    }

                } else {
                    resultListener!!.invoke(PrepareResult.NO_SUPPORT_BLE)
                }

            } else {

                // After a denial, a rationale flag of false for every permission means the user
                // chose not to be asked again, so the result is ALWAYS_REJECTED_GPS_PERMISSION
                // instead of NO_GPS_PERMISSION.
                if (gpsPermissions!!.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                    resultListener!!.invoke(PrepareResult.NO_GPS_PERMISSION)
                } else {
                    resultListener!!.invoke(PrepareResult.ALWAYS_REJECTED_GPS_PERMISSION)
                }
            }
        }
    }


    @JvmStatic
    fun prepareToDiscover(
        activity: Activity,
        requestCode: Int,
        callback: (PrepareResult) -> Unit
    ){
        // The default request asks for fine location only.
        prepareToDiscoverWithPermissions(activity, requestCode, callback, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
    }

    @JvmStatic
    fun prepareToDiscoverWithPermissions(
        activity: Activity,
        requestCode: Int,
        callback: (PrepareResult) -> Unit,
        permissions: Array<String>
    ) {
        // Both are stored before the request so onPermissionsResult can reach them later; a second
        // call replaces the first call's callback.
        resultListener = callback
        gpsPermissions = permissions

        PermissionRequester.requestPermissions(
            activity,
            permissions,
            requestCode
        ) { _ ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M and later the result goes through the activity's onRequestPermissionsResult
                // with a zero-filled grant array of the same size, so resultListener fires only if
                // the activity passes this call on to onPermissionsResult.
                activity.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    IntArray(permissions.size)
                )
            } else {
                // Below M there are no runtime permissions, so only the GPS provider decides
                // between READY_TO_DISCOVER and DISABLE_GPS.
                if (isGpsEnabled(activity)) {
                    resultListener!!.invoke(PrepareResult.READY_TO_DISCOVER)
                } else {
                    resultListener!!.invoke(PrepareResult.DISABLE_GPS)
                }
            }
        }
    }

    /**
     * The adapter is null on devices without Bluetooth, and the scan methods then do nothing with
     * the adapter.
     */
    fun getAdapter(context: Context): BluetoothAdapter? {
        return (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }

    fun startStateMonitor(context: Context, listener: (BluetoothState) -> Unit) {
        stateListener = listener
        context.registerReceiver(
            stateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )

        // fire current state listener
        val defaultAdapter = getAdapter(context)
        // A synthetic state change gives the new listener the current state at once: STATE_ON if
        // the adapter is enabled, otherwise STATE_OFF, which also covers a missing adapter.
        val fakeIntent = Intent()
        fakeIntent.putExtra(
            BluetoothAdapter.EXTRA_STATE,
            if (defaultAdapter?.isEnabled == true) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF
        )
        // Because the receiver is called directly, an adapter found off here is switched on, just
        // as after a real broadcast.
        stateReceiver.onReceive(context, fakeIntent)
    }

    fun stopStateMonitor(context: Context) {
        try {
            // unregisterReceiver throws if the receiver was never registered; the exception is
            // ignored so the listener is still cleared and the scan still stopped.
            context.unregisterReceiver(stateReceiver)
        } catch (e: Exception) {
        } finally {
            stateListener = null
            stopScan(context)
        }
    }

    fun <D : BluetoothDevice, S : BluetoothScanner<D>> startScan(
        scannerClass: Class<S>,
        context: Context,
        function: (D) -> Unit
    ) {
        stopScan(context)
        // The scanner class needs an accessible no-arg constructor; the instance is stored even
        // when no adapter exists, so a later stopScan still finds it.
        val created = scannerClass.newInstance()
        scanner = created

        getAdapter(context)?.let {
            created.startScan(it, function)
        }
    }

    /**
     * The scanner reference is cleared only when an adapter is available; without one the scanner
     * is kept and not stopped.
     */
    fun stopScan(context: Context) {
        scanner?.let { scanner ->
            getAdapter(context)?.let { adapter ->
                scanner.stopScan(adapter)
                this.scanner = null
            }
        }
    }

    private fun onStateIntent(intent: Intent) {}

    enum class PrepareResult {
        READY_TO_DISCOVER,
        NO_GPS_PERMISSION,
        ALWAYS_REJECTED_GPS_PERMISSION,
        NO_SUPPORT_BLE,
        DISABLE_GPS
    }

    private class BluetoothStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) return
            if (stateListener == null) return

            // An intent without the extra reads as STATE_OFF.
            val state = intent.getIntExtra(
                BluetoothAdapter.EXTRA_STATE,
                BluetoothAdapter.STATE_OFF
            )

            stateListener!!.invoke(BluetoothState.fromValue(state))
            onStateIntent(intent)

            // self activate bluetooth state
            if (state == BluetoothAdapter.STATE_OFF) {
                // Only the raw STATE_OFF value triggers enable(); an unknown value reaches the
                // listener as STATE_OFF through fromValue but does not turn the adapter on.
                getAdapter(context)?.let { adapter ->
                    adapter.enable()
                }
            }
        }
    }

    enum class BluetoothState(private val value: Int) {
        STATE_TURNING_ON(BluetoothAdapter.STATE_TURNING_ON),
        STATE_ON(BluetoothAdapter.STATE_ON),
        STATE_TURNING_OFF(BluetoothAdapter.STATE_TURNING_OFF),
        STATE_OFF(BluetoothAdapter.STATE_OFF);

        companion object Factory {
            /**
             * Maps the BluetoothAdapter constants back to enum entries, and fromValue falls back
             * to STATE_OFF for any other value.
             */
            private val stateByValue = BluetoothState.values().associateBy(BluetoothState::value)
            fun fromValue(type : Int) = stateByValue[type] ?: STATE_OFF
        }
    }
}
