/*
 * Loads a device's network configuration, turns it into setting list items and drives switching
 * the device to another network. connect fetches the config and posts it to networkConfig, and
 * while the observed lifecycle is started an observer rebuilds items from it.
 * requestNetworkConnect swaps the current-network button for a loading item and asks the device to
 * change network. On success it polls the config until the active network matches, or until a
 * timeout reports failure. Polling runs on the main dispatcher and pauses through awaitStarted
 * while the lifecycle is stopped, and failures rebuild the list by re-posting the last config.
 */
package com.milevo.toastcamui.setting.fragment

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.model.Network
import com.milevo.toastcamcore.net.model.NetworkConfig
import com.milevo.toastcamcore.net.model.matchesFlags
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.display.replaceElement
import com.milevo.toastcamui.setting.model.NetworkSettingButtonItem
import com.milevo.toastcamui.setting.model.NetworkSettingLoadingItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout

class CameraNetworkSettingFragmentViewModel(app: Application) :
    AndroidViewModel(app),
    LifecycleObserver {

    /**
     * True only between ON_START and ON_STOP; awaitStarted reads it to decide whether to suspend.
     */
    private var started = false
    private var deviceId: String? = null
    private var network: Network? = null
    private var pollingJob: Job? = null
    /**
     * Holds the polling coroutine parked in awaitStarted, which onStart resumes and clears.
     */
    private var startContinuation: Continuation<Unit>? = null

    /**
     * This job has no parent, so cancelling it in onCleared stops every coroutine launched from
     * scope.
     */
    private val viewModelJob = SupervisorJob(null)
    /**
     * The main dispatcher lets the coroutines call setValue on the LiveData fields directly.
     */
    private val scope = CoroutineScope(Dispatchers.Main + viewModelJob)
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    /**
     * Starts as an empty list, so the list is never null before the first config arrives.
     */
    private val itemList: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>().apply { setValue(emptyList()) }
    val items: LiveData<List<Any>>
        get() = itemList

    val networkConfig: MutableLiveData<NetworkConfig.Item> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { setValue(false) }
    private var deviceType: DeviceType = DeviceType.CAMERA

    /**
     * Checks the config every 5 s for up to 120 s, so at most 24 delays fit before the timeout.
     * Each round first waits until the lifecycle is started, so time spent stopped still counts
     * toward the limit.
     */
    private fun startPolling(type: Network) {
        // Only one poll runs at a time; a new request replaces the previous one.
        pollingJob?.cancel()
        pollingJob = scope.launch {
            try {
                withTimeout(120_000) {
                    while (isActive) {
                        awaitStarted()
                        delay(5_000)
                        // Without a device id there is nothing to poll, so failure is reported and
                        // the job is cancelled.
                        if (deviceId.isNullOrBlank()) {
                            onConnectFailed()
                            cancel()
                        }

                        NetworkSettingItemFactory.loadNetworkConfig(deviceType, deviceId!!) { config ->
                            config?.let {
                                // Polling stops once the device reports the requested network
                                // among its active flags; posting the config rebuilds the items
                                // through the observer.
                                if (it.networkActive?.let { active -> matchesFlags(active, type) } == true) {
                                    networkConfig.setValue(it)
                                    cancel()
                                }
                            }
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                // Reached when 120 s pass without a match.
                onConnectFailed()
            }
        }
    }

    private fun onConnectFailed() {
        pollingJob = null
        toastMessage.setValue(ToastCamResourceIds.networkConnectFailed)
        // Re-posting the current config runs the observer again, which rebuilds the list and so
        // puts the button back in place of the loading item.
        networkConfig.setValue(networkConfig.value)
    }

    private val networkConfigObserver = Observer<NetworkConfig.Item> { config ->
        if (config != null) {
            itemList.setValue(
                NetworkSettingItemFactory.createItems(
                    getApplication<Application>().resources,
                    config,
                    network!!
                )
            )
        }
    }

    val buttonItem: MutableLiveData<NetworkSettingButtonItem> = MutableLiveData()
    val toastMessage: MutableLiveData<Int> = MutableLiveData()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        started = true
        startContinuation?.resume(Unit)
        startContinuation = null
        // Registered on start and removed on stop, so the list is rebuilt only while the owner is
        // visible.
        networkConfig.observeForever(networkConfigObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        started = false
        networkConfig.removeObserver(networkConfigObserver)
    }

    // Suspends until the lifecycle owner is started; resumed from onStart otherwise.
    internal suspend fun awaitStarted() {
        // Resumes at once if already started; otherwise it parks the continuation for onStart, and
        // a later waiter replaces the parked one.
        suspendCancellableCoroutine<Unit> { continuation ->
            if (started) {
                continuation.resume(Unit)
                startContinuation = null
            } else {
                startContinuation = continuation
            }
        }
    }


    fun connect(deviceId: String, network: Network, deviceType: DeviceType) {
        this.deviceId = deviceId
        this.deviceType = deviceType
        loading.setValue(true)
        NetworkSettingItemFactory.loadNetworkConfig(deviceType, deviceId) { config ->
            loading.setValue(false)
            // For example, if the adapter passes Network.NONE and the device reports only WiFi
            // available (no wire, no LTE), WIFI is used instead.
            val actualNetwork = if (config != null && config.isWiFiAvailable && !config.isWireAvailable && !config.isLTEAvailable) {
                Network.WIFI
            } else {
                network
            }
            this.network = actualNetwork
            networkConfig.setValue(config)
        }
    }

    fun postButtonItem(item: NetworkSettingButtonItem) {
        buttonItem.setValue(item)
    }

    fun requestNetworkConnect(network: Network) {
        itemList.value?.toMutableList()?.apply {
            // The list must hold a button with the current-network id, or this cast throws.
            val button = this.firstOrNull { i -> i is NetworkSettingButtonItem && i.id == ToastCamResourceIds.currentNetwork } as NetworkSettingButtonItem
            // The loading item keeps the button's id, so the row stays in the same place while the
            // change is pending.
            replaceElement(button, NetworkSettingLoadingItem(button.id))
            itemList.setValue(this)

            // A failed change skips polling and restores the list right away through the re-posted
            // config.
            NetworkSettingItemFactory.changeNetwork(deviceType, deviceId!!, network) {
                if (it?.isSuccessful == true) {
                    startPolling(network)
                } else {
                    toastMessage.setValue(ToastCamResourceIds.networkConnectFailed)
                    networkConfig.setValue(networkConfig.value)
                }
            }
        }
    }

    /**
     * Does nothing until connect has set both the device and the network. It drops any running
     * poll and then reloads using the stored network, which may be the WIFI chosen by connect.
     */
    fun reconnect() {
        if (deviceId == null || network == null) {
            return
        }
        pollingJob?.cancel()
        pollingJob = null
        connect(deviceId!!, network!!, deviceType)
    }
}
