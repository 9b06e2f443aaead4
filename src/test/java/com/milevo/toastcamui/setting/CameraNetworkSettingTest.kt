/*
 * Opens CameraSettingActivity for C101, turns its ViewPager to page 1 and taps rows found by their
 * visible text. One test follows the intent started by the Wi-Fi row into
 * CameraNetworkSettingActivity and checks that the seeded network is listed. The other picks the
 * wired option in the current-network dialog and checks both StandInServer's store and the toast.
 * StartApp.settle follows each UI step so pending work finishes before the next lookup.
 */
package com.milevo.toastcamui.setting

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.milevo.toastcambiz.activity_v2.AccountTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.StartApp
import stubs.server.StandInServer

/** The camera settings' network tab, from the stand-in's network config. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class CameraNetworkSettingTest {
    @Before
    fun start() { AccountTest.login() }

    @After
    fun stop() = StandInServer.stop()

    /**
     * Depth-first; returns the first TextView whose text equals `text` exactly, or null when none
     * matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun tap(activity: android.app.Activity, text: String) {
        var view: View? = find(activity.window.decorView, text)
        // Climbs from the matched label to the nearest ancestor with a click listener, so a label
        // inside a clickable row clicks the row; a missing text fails at the !!.
        while (!view!!.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        StartApp.settle()
    }

    @Test
    fun theWifiTabShowsTheSeededNetwork() {
        val activity = Robolectric.buildActivity(CameraSettingActivity::class.java,
            CameraSettingActivity.create(RuntimeEnvironment.getApplication(), "C101", false)).setup().get()
        StartApp.settle()
        // Page 1 is the tab holding the network rows; settle lets it lay out before the search.
        activity.findViewById<ViewPager>(com.milevo.toastcamui.R.id.viewPager).currentItem = 1
        StartApp.settle()
        tap(activity, activity.getString(com.milevo.toastcamui.ToastCamResourceIds.wifiSetup))
        // The Wi-Fi screen is built from the intent the tap started.
        val wifi = Robolectric.buildActivity(CameraNetworkSettingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        StartApp.settle()
        assertTrue(StartApp.texts(wifi.window.decorView).contains("[CafeWiFi]"))
    }

    @Test
    fun theActiveNetworkIsSwitchedToTheWire() {
        val activity = Robolectric.buildActivity(CameraSettingActivity::class.java,
            CameraSettingActivity.create(RuntimeEnvironment.getApplication(), "C101", false)).setup().get()
        StartApp.settle()
        activity.findViewById<ViewPager>(com.milevo.toastcamui.R.id.viewPager).currentItem = 1
        StartApp.settle()
        tap(activity, activity.getString(com.milevo.toastcamui.ToastCamResourceIds.currentNetwork))
        // The wired option is looked up inside the window of the latest dialog, which the
        // current-network tap opened.
        var row: View? = find(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(com.milevo.toastcamui.ToastCamResourceIds.installWire))
        while (!row!!.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        StartApp.settle()
        StartApp.settle() // the tab polls the camera until the wire is active
        assertEquals(4, StandInServer.store().find("cameras", "C101").path("networkConfig").path("networkActive").asInt())
        // The stored networkActive value and the toast together confirm that the change was
        // requested and applied.
        assertEquals(activity.getString(com.milevo.toastcamui.ToastCamResourceIds.network_change_requested), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
