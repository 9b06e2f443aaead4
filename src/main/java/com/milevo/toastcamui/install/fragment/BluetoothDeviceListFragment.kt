/*
 * Lists nearby Bluetooth devices during installation and marks the ones already registered, for
 * subclasses that supply the device type, layout, texts, discovery routine and next screen. When
 * the view is created it builds the adapter, starts the Bluetooth service and requests the
 * installed controllers in parallel. The service's prepare result either starts a scan or shows a
 * dialog. Plain Bluetooth devices go straight into the adapter, while installed-type devices wait
 * in pendingDevices until serial numbers arrive and rebuildDeviceItems can match them. Each scan
 * arms a 30-second handler message that stops discovery and, if nothing was found, offers a retry.
 */
package com.milevo.toastcamui.install.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.milevo.toastcamcore.hardware.bluetooth.DiscoverManager
import com.milevo.toastcamcore.hardware.bluetooth.device.BluetoothDevice
import com.milevo.toastcamcore.hardware.bluetooth.device.ConnectType
import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.DeviceType
import com.milevo.toastcamcore.net.controllerService
import com.milevo.toastcamcore.net.model.Controllers
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.install.DeviceInstallManager
import com.milevo.toastcamui.install.fragment.adapter.DeviceAdapter
import com.milevo.toastcamui.install.fragment.adapter.DeviceItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BluetoothDeviceListFragment : BaseInstallFragment(), DeviceInstallManager.BluetoothStateListener {

	companion object {
		/**
		 * Handler message code for the scan timeout; it is the only code sent to or removed from
		 * scanTimeOut.
		 */
		private const val MESSAGE_SCAN_TIME_OUT = 0
		/**
		 * Milliseconds before a scan is abandoned: 30000 ms is 30 seconds.
		 */
		private const val SCAN_TIME_OUT = 30000L
	}

	/**
	 * One shared listener for the timeout dialog's negative button; it ends the whole install flow
	 * whichever button value arrives.
	 */
	private object ScanStopListener: DialogInterface.OnClickListener {
		override fun onClick(dialog: DialogInterface?, which: Int) {
			DeviceInstallManager.runFinishCallback()
		}
	}

	abstract fun getDeviceType(): DeviceType
	abstract fun getItemLayoutId(): Int

	abstract fun getFirstDescription(): Spanned
	abstract fun getSecondDescription(): Spanned?

	abstract fun createNextFragment(deviceId: String?, device: BluetoothDevice, isAdd: Boolean) : BaseInstallFragment
	/**
	 * Starts discovery and reports each found device through the callback; startScan always passes
	 * onDevice.
	 */
	abstract fun startDiscovery(onDevice : (device: BluetoothDevice) -> Unit)

	/**
	 * Null until onViewCreated builds it, so earlier callbacks that touch it do nothing.
	 */
	var adapter: DeviceAdapter? = null
		private set
	// Serial numbers of the registered controllers
	private var nameFilters: List<String>? = null
	/**
	 * Controller list from the last successful response; null until loadControllers answers.
	 */
	private var controllers: List<Controllers.Item>? = null

	/**
	 * Created on first use, and the no-argument Handler binds to the looper of that thread. The
	 * dialog appears only when the adapter exists and holds zero items; a null adapter compares as
	 * null, not 0, so no dialog is shown.
	 */
	private val scanTimeOut: Handler by lazy {
		object: Handler() {
			override fun handleMessage(msg: Message) {
				stopScan()
				if (adapter?.itemCount == 0) {
					AlertDialog.Builder(context!!)
						.apply {
							setTitle(ToastCamResourceIds.scanTimeOutTitle)
							setMessage(ToastCamResourceIds.scanTimeOutMessage)
							// Retry calls startScan, which clears the list and arms a new timeout.
							setPositiveButton(ToastCamResourceIds.retry) { _, _ ->
								this@BluetoothDeviceListFragment.startScan()
							}
							setNegativeButton(ToastCamResourceIds.finishInstall, ScanStopListener)
							// Cancel skips to the subclass's next screen, if it returns one.
							setNeutralButton(android.R.string.cancel) { _, _ ->
								getNextFragment()?.let {
									navigateTo(it)
								}
							}
						}
						.show()
				}
			}
		}
	}

	/**
	 * Maps each outcome of preparing discovery to an action; only READY_TO_DISCOVER begins a scan,
	 * and a missing location permission moves on after a message.
	 */
	private val prepareResult: (DiscoverManager.PrepareResult) -> Unit = {
		when (it) {
			DiscoverManager.PrepareResult.READY_TO_DISCOVER -> startScan()
			DiscoverManager.PrepareResult.DISABLE_GPS -> InstallDialogs.showLocationSettingsDialog(this)
			DiscoverManager.PrepareResult.NO_SUPPORT_BLE -> InstallDialogs.showBleNotSupported(this)
			DiscoverManager.PrepareResult.ALWAYS_REJECTED_GPS_PERMISSION -> InstallDialogs.showPermissionDialog(this)
			DiscoverManager.PrepareResult.NO_GPS_PERMISSION -> {
				InstallDialogs.showCancelMessage(this)
				getNextFragment()?.let {
					navigateTo(it)
				}
			}
		}
	}

	/**
	 * Installed-type devices waiting to be matched against serial numbers; emptied only by a
	 * rebuild pass that finds a non-empty filter list.
	 */
	private val pendingDevices: MutableList<BluetoothDevice> = ArrayList()

	private fun loadControllers() {
		// A failed request is ignored, so nameFilters stays null and pending installed devices are
		// never listed.
		API.instance.controllerService.getInstalledController(getDeviceType())
			.enqueue(object : Callback<Controllers> {
				override fun onFailure(call: Call<Controllers>, t: Throwable) {
				}

				override fun onResponse(call: Call<Controllers>, response: Response<Controllers>) {
					controllers = response.body()?.list
					// Keeps only non-null serial numbers, e.g. items with serials "A1" and null
					// give ["A1"].
					nameFilters = controllers?.filter {it.serialNo != null }?.map { it.serialNo!! }
					rebuildDeviceItems()
				}
			})
	}

	private fun onDevice(device: BluetoothDevice) {
		// Discovery results arriving while the fragment is hidden are dropped.
		if (!isVisible) {
			return
		}
		if (device.connectType == ConnectType.BLUETOOTH) {
			adapter?.addOrUpdateDevice(
				DeviceItem(
					device
				)
			)
			view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.visibility = View.VISIBLE
		} else if (device.connectType == ConnectType.BLUETOOTH_INSTALLED) {
			pendingDevices.add(device)
			rebuildDeviceItems()
		}
	}

	/**
	 * Does nothing when the fragment is not attached. Stops any earlier discovery and timeout
	 * first, so two scans or two timeouts never overlap. The list is then cleared and hidden until
	 * a device arrives.
	 */
	private fun startScan() {
		if (!isAdded){
			return
		}
		stopScan()
		startDiscovery(::onDevice)
		scanTimeOut.sendEmptyMessageDelayed(MESSAGE_SCAN_TIME_OUT, SCAN_TIME_OUT)

		view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.visibility = View.GONE
		adapter?.clearDevices()
	}

	private fun stopScan() {
		scanTimeOut.removeMessages(MESSAGE_SCAN_TIME_OUT)
		// Throws if the fragment has no context.
		DiscoverManager.stopScan(context!!)
	}

	// Adds the installed devices whose names contain a registered serial number, with their controller details
	private fun rebuildDeviceItems() {
		// Returns with pending devices kept while the filters are null (not loaded) or empty.
		nameFilters?.let { nameFilters ->
			if (nameFilters.isEmpty()) {
				return
			}
			synchronized(pendingDevices) {
				ArrayList<BluetoothDevice>().apply {
					// A device matches when its name contains any serial, e.g. name "CAM-A1X"
					// matches filter "A1".
					pendingDevices.filterTo(this) { device ->
						nameFilters.any { filter ->
							device.name.contains(filter)
						}
					}

					// The set drops devices that compare equal; each gets the first controller
					// whose serial appears in its name, and that controller's id, label, date and
					// thumbnail.
					toSet().forEach { device ->
						val item =
							controllers?.firstOrNull { item -> item.serialNo != null && device.name.contains(item.serialNo!!) }
						adapter?.addOrUpdateDevice(
							DeviceItem(
								device,
								item?.controllerId,
								item?.labelName,
								item?.regDate,
								item?.thumbnailPath
							)
						)
					}
				}

				// Matched and unmatched devices are both discarded, so an unmatched device
				// reappears only if discovery reports it again.
				pendingDevices.clear()

				// Elvis binds tighter than the comparison, so a null adapter counts as 0 items.
				if (adapter?.itemCount ?: 0 > 0) {
					view?.findViewById<RecyclerView>(ViewIds.recyclerView)?.visibility = View.VISIBLE
				}
			}
		}
	}

	override fun onBluetoothOff() {
		stopScan()
	}

	override fun onBluetoothOn() {
		startScan()
	}

	/**
	 * Stopping here also removes a pending timeout, so the dialog cannot fire after the view is
	 * gone.
	 */
	override fun onDestroyView() {
		stopScan()
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// A null label means no controller matched, so the add path runs with no id; a labelled
		// device asks first, then reuses its controllerId with isAdd false.
		adapter = DeviceAdapter(getItemLayoutId()) { item ->
			if (item.labelName == null) {
				navigateTo(createNextFragment(null, item.device, true))
			} else {
				AlertDialog.Builder(context)
					.apply {
						setTitle(item.labelName)
						setMessage(ToastCamResourceIds.registeredDeviceMessage)
						setPositiveButton(android.R.string.yes) { _, _ ->
							navigateTo(
								createNextFragment(
									item.controllerId,
									item.device,
									false
								)
							)
						}
						// No just closes the dialog.
						setNegativeButton(android.R.string.no, null)
					}
					.show()
			}
		}

		requireView().findViewById<RecyclerView>(ViewIds.recyclerView).adapter = adapter
		requireView().findViewById<SwipeRefreshLayout>(ViewIds.ly_refresh).apply {
			setOnRefreshListener {
				startScan()
				// The spinner is hidden at once while the new scan continues in the background.
				requireView().findViewById<SwipeRefreshLayout>(ViewIds.ly_refresh).isRefreshing = false
			}
		}
		requireView().findViewById<TextView>(ViewIds.tv_v2).text = getFirstDescription()
		requireView().findViewById<TextView>(ViewIds.tv_v3).text = getSecondDescription()
		// The first scan begins from prepareResult. Controllers load in parallel, so devices may
		// arrive before serial numbers; pendingDevices holds them until then.
		DeviceInstallManager.startBluetoothService(activity!!, prepareResult)
		loadControllers()
	}
}
