/*
 * Feeds Firebase data messages into whichever service the manifest registers for the
 * MESSAGING_EVENT action, then inspects what the NotificationManager shadow recorded. push builds
 * the intent from key/value pairs and starts that service once. tapLatest replays the newest
 * notification's content intent into MainActivity, whose started activities show which screen the
 * tap leads to. Each test signs in through AccountTest.login with noticeId set to "1", and the
 * local server is stopped afterwards.
 */
package com.milevo.toastcambiz.fcm

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.MainActivity
import com.milevo.toastcambiz.activity.ai.face.event.player.AiFaceEventPlayerActivity
import com.milevo.toastcambiz.activity_v2.AccountTest
import com.milevo.toastcambiz.activity_v2.SettingAccPriActivity
import com.milevo.toastcambiz.common.AppStateManager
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
import org.robolectric.shadows.ShadowDialog
import start.StartApp
import stubs.server.StandInServer

/** Data pushes reaching the app's messaging service: the notification on its channel, and the screen a tap opens. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks for the shadow of the current NotificationManager instead of
     * holding one from construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Before
    fun start() {
        AccountTest.login()
        AppStateManager.getInstance().noticeId = "1"
    }

    @After
    fun stop() = StandInServer.stop()

    /** A data push as Firebase delivers it: to the service the manifest registers for MESSAGING_EVENT. */
    @Suppress("UNCHECKED_CAST")
    private fun push(vararg data: Pair<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        data.forEach { intent.putExtra(it.first, it.second) }
        // single() fails the test if the manifest registers no service, or more than one, for this
        // action.
        val service = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        // Building by class name keeps the test on whatever class the manifest names, and
        // startCommand hands the intent to the service.
        Robolectric.buildService(Class.forName(service) as Class<Service>, intent).create().startCommand(0, 1)
    }

    private fun tapLatest(): MainActivity {
        // savedIntent is the intent wrapped in the notification's PendingIntent, that is, what a
        // tap would launch.
        val tap = shadowOf(notifications.allNotifications.last().contentIntent).savedIntent
        assertEquals("com.milevo.toastcambiz.FCM", tap.action)
        // settle lets MainActivity finish handling the FCM intent before the caller reads its
        // started activities.
        return Robolectric.buildActivity(MainActivity::class.java, tap).setup().get().also { StartApp.settle() }
    }

    @Test
    fun aPushShowsItsNotificationAndTheTapOpensItsScreen() {
        push("title" to "Location terms", "msg" to "Please agree again", "regDate" to "1780000123456", "eventType" to "lbsAgree")
        val shown = notifications.allNotifications.single()
        // The notification must be posted on the "ch_tcb" channel, with the push title as its
        // title.
        assertEquals("ch_tcb", shown.channelId)
        assertEquals("Location terms", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        val main = tapLatest()
        // generateSequence pulls started activities until the shadow returns null, so every screen
        // MainActivity launched is collected, not just the first.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(opened.toString(), opened.contains(SettingAccPriActivity::class.java.name))
    }

    /** A push without a msg key, the word only in its title, still shows its notification with the default text. */
    @Test
    fun aPushWithoutMsgShowsTheDefaultText() {
        push("title" to "New msg box", "regDate" to "1780000400000", "eventType" to "push")
        val shown = notifications.allNotifications.single()
        // With no msg extra, the notification text falls back to "toast cam".
        assertEquals("toast cam", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun anAccessPushAsksForTheCheckAndAShortDateShowsNothing() {
        // A regDate this short produces no notification at all.
        push("msg" to "Door", "regDate" to "1234567", "eventType" to "accessDetect")
        assertEquals(0, notifications.size())
        push("msg" to "Mina came in", "regDate" to "1780000123456", "eventType" to "accessDetect")
        // The tap on the valid access push makes MainActivity open a dialog whose text includes
        // the enter-check message.
        tapLatest()
        val dialog = StartApp.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog, dialog.contains(app.getString(R.string.msg_enter_check_dialog_msg)))
    }

    @Test
    fun posAndFacePushesOpenTheirEventOnTheShopsPage() {
        // The pos push carries shop and camera ids, and its tap must start a player screen given
        // that cameraId.
        push("title" to "Sale", "msg" to "Refund at the counter", "regDate" to "1780000200000", "eventType" to "pos", "shopId" to "S100", "cameraId" to "C101")
        val pos = tapLatest()
        val player = generateSequence { shadowOf(pos).nextStartedActivity }.toList()
        assertTrue(player.toString(), player.any { it.component!!.className.endsWith("PlayerActivity") && it.getStringExtra("cameraId") == "C101" })
        // The face push carries an eventId instead, which must reach AiFaceEventPlayerActivity.
        push("msg" to "Mina was seen", "regDate" to "1780000300000", "eventType" to "faceDetect", "shopId" to "S100", "eventId" to "F1")
        val face = tapLatest()
        val event = generateSequence { shadowOf(face).nextStartedActivity }.toList()
        assertTrue(event.toString(), event.any { it.component!!.className == AiFaceEventPlayerActivity::class.java.name && it.getStringExtra("eventId") == "F1" })
    }
}
