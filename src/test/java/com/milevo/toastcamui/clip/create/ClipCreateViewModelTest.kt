/*
 * Checks ClipCreateViewModel's range rules without any screen. Each test sets the view model's
 * LiveData fields, calls createClip or adjustTimestamp, and reads back errorMessage, endTimestamp,
 * clipDuration and createSuccess. JUnit builds a fresh test instance per method, so each test gets
 * its own view model. errorMessage is reset to null between steps so each assertion sees only the
 * newest outcome.
 */
package com.milevo.toastcamui.clip.create

import android.app.Application
import com.milevo.toastcamui.ToastCamResourceIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Clip create's range rules: 5 s to 120 min, ending at least 2 minutes before now. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClipCreateViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val vm = ClipCreateViewModel(app)

    @Test
    fun lengthOutsideFiveSecondsToTwoHoursIsRefused() {
        val invalid = app.getString(ToastCamResourceIds.clipLengthInvalid)
        vm.startTimestamp.value = 1_000_000L
        // 1,004,999 − 1,000,000 = 4,999 ms, one millisecond under five seconds.
        vm.endTimestamp.value = 1_004_999L
        vm.createClip()
        assertEquals(invalid, vm.errorMessage.value)

        vm.errorMessage.value = null
        // 120 * 60 * 1000 + 1 = 7,200,001 ms past the start, one millisecond over two hours.
        vm.endTimestamp.value = 1_000_000L + 120 * 60 * 1000 + 1
        vm.createClip()
        assertEquals(invalid, vm.errorMessage.value)
    }

    @Test
    fun endIsKeptTwoMinutesBeforeNowAndAfterTheStart() {
        val now = System.currentTimeMillis()
        vm.startTimestamp.value = now - 10 * 60 * 1000
        vm.timestamp.value = now
        // A timestamp of now falls inside the last two minutes, so adjustTimestamp pulls the end
        // back and reports it as too recent.
        vm.adjustTimestamp()
        assertEquals(app.getString(ToastCamResourceIds.clipEndTooRecent), vm.errorMessage.value)
        val end = vm.endTimestamp.value!!
        // The lower bound uses the earlier now, and the upper bound reads the clock again, so the
        // check holds however long the call took.
        assert(end <= System.currentTimeMillis() - 2 * 60 * 1000 && end >= now - 2 * 60 * 1000)
        assertEquals(end - vm.startTimestamp.value!!, vm.clipDuration.value)

        vm.errorMessage.value = null
        // Twenty minutes ago is before the ten-minutes-ago start, so the range is refused and the
        // previous end stays.
        vm.timestamp.value = now - 20 * 60 * 1000
        vm.adjustTimestamp()
        assertEquals(app.getString(ToastCamResourceIds.clipRangeInvalid), vm.errorMessage.value)
        assertEquals(end, vm.endTimestamp.value)
        assertNull(vm.createSuccess.value)
    }
}
