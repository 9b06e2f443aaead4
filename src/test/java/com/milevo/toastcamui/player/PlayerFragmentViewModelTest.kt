package com.milevo.toastcamui.player

import android.app.Application
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player's live state and timeline range rules, as the fragment and its binding drive them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerFragmentViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val vm = PlayerFragmentViewModel(app)

    @Test
    fun playbackRejoinsLiveWithinFiveSecondsAndOneStepOfNow() {
        vm.isLive.value = false
        vm.updatePlaybackTime(System.currentTimeMillis() - 60_000)
        assertEquals(false, vm.isLive.value)
        assertEquals(true, vm.notLive.value)

        vm.updatePlaybackTime(System.currentTimeMillis() - 5_500)
        assertEquals(true, vm.isLive.value)
    }

    @Test
    fun rangeButtonSelectsTheLevelAndTheLabelZoomsOutOneStep() {
        vm.selectRange(ViewIds.rangeOneHour)
        vm.updateTimelineLabel()
        assertEquals(app.getString(ToastCamResourceIds.timelineRangeOneHour), vm.timelineLabel.value)

        // no camera info yet counts as cloud available, so the label button steps the level
        vm.refreshTimelineRange()
        assertEquals("10m", vm.timelineRange.value!!.label)
        vm.refreshTimelineRange()
        assertEquals("24h", vm.timelineRange.value!!.label)
    }
}
