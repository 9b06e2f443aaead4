/*
 * Lists the Wi-Fi access points that a subclass feeds in through addAccessPoint, and passes the
 * one the user taps to onWifiSelected. The screen switches between three states: loading (progress
 * bar and message, refresh disabled), empty (tv_empty) and list. startScanning sets the loading
 * state, calls the subclass's onScanStarted hook and starts a 30-second worker that switches to
 * the empty state if the adapter is still empty. onDestroyView stops that worker and calls
 * onScanStopped, so subclasses should start and stop their own scan in these two hooks.
 */
package com.milevo.toastcamui.install.fragment

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.milevo.toastcamcore.hardware.wifi.WiFiAP
import com.milevo.toastcamcore.util.Logger
import com.milevo.toastcamcore.util.PollingHelper
import com.milevo.toastcamui.R
import com.milevo.toastcamui.install.fragment.adapter.WiFiListAdapter

/**
 * WiFi APs 와 연동되어 처리하는 Fragment
 */
abstract class WiFiListFragment : BaseInstallFragment() {

    /**
     * Built on first use from the fragment's context, so it should not be touched before the
     * fragment is attached.
     */
    private val listAdapter: WiFiListAdapter
            by lazy { WiFiListAdapter(context, R.layout.item_wifi) }
    /**
     * Holds the pending empty-state check; it is null once the view is destroyed.
     */
    private var scanWorker: PollingHelper.Worker? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_wifi_list
    }

    protected abstract fun onExtraButtonClick()

    protected abstract fun onWifiSelected(wifi: WiFiAP)

    /**
     * Wifi 탐색을 시작할 때 호출
     */
    protected abstract fun onScanStarted()

    /**
     * View 가 제거될 때 호출
     */
    protected abstract fun onScanStopped()

    /**
     * Runs before super so the worker is stopped while the view still exists, because its callback
     * reaches showEmptyState, whose requireView calls throw once the view is gone.
     */
    override fun onDestroyView() {
        onScanStopped()
        scanWorker?.stop()
        scanWorker = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Configure buttons
        requireView().findViewById<Button>(R.id.btn_refresh).setOnClickListener { startScanning() }
        requireView().findViewById<Button>(R.id.btn_extra).setOnClickListener { onExtraButtonClick() }
        // Configure list
        setupListView()
        startScanning()
    }

    private fun setupListView() {
        val listView = requireView().findViewById<ListView>(R.id.listView)
        listView.adapter = listAdapter
        // Casts the tapped row back to WiFiAP, since the adapter only ever holds what
        // addAccessPoint adds.
        listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id -> onWifiSelected(listAdapter.getItem(position) as WiFiAP) }
    }

    /**
     * 30초 후 표시할 Wifi List 가 없다면 showEmptyState 호출
     */
    private fun startScanning() {
        // Show loading
        requireView().findViewById<ListView>(R.id.listView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_message).visibility = View.VISIBLE
        requireView().findViewById<Button>(R.id.btn_refresh).isEnabled = false
        // Schedule a worker to display empty message if nothing is found
        scanWorker?.stop()
        // The previous worker is stopped first, so pressing refresh again leaves only one check
        // running. The check runs off the UI thread, so the empty state is posted to the UI
        // thread, and it is skipped if the fragment has no activity.
        scanWorker = PollingHelper.startWorker(intervalMillis = 30000L, timeoutMillis = 0) {
            if (listAdapter.isEmpty) {
                activity?.runOnUiThread { showEmptyState() }
            }
        }
        // Notify listener
        onScanStarted()
    }

    /**
     * Wifi List 가없을대에 화면에 표시하는 상태 처리
     */
    protected fun showEmptyState() {
        requireView().findViewById<ListView>(R.id.listView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_message).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btn_refresh).isEnabled = true
    }

    /**
     * List 에 WiFiAP 추가
     *
     * @param wifi
     */
    protected fun addAccessPoint(wifi: WiFiAP) {
        Logger.debug(wifi.name)
        // A result from a repeated scan that the adapter already finds is not added a second time.
        if (listAdapter.getPosition(wifi) == -1) {
            listAdapter.add(wifi)
        }
        // The list is shown and refresh is re-enabled even when the access point was a duplicate.
        // This also replaces an empty state shown earlier.
        requireView().findViewById<ListView>(R.id.listView).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_message).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btn_refresh).isEnabled = true

    }
}
