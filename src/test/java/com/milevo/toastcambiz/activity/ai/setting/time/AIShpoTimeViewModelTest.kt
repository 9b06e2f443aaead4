/*
 * Builds the shop hours view model from a setting that varies only the open time, close time and
 * all-day flag, calls save(), and reads the two LiveData values it sets. A refused save fills
 * errorMessage and leaves saved null, while an accepted one sets saved to Unit.
 */
package com.milevo.toastcambiz.activity.ai.setting.time

import android.app.Application
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.api.model.AIShopSetting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The AI shop hours screen saves only a schedule with both times, or none, unless it is open 24 hours. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AIShpoTimeViewModelTest {
    /**
     * A new view model for each call, so one call's LiveData values never carry into the next.
     */
    private fun save(open: Int?, close: Int?, allDay: Boolean?) = AIShpoTimeViewModel(RuntimeEnvironment.getApplication()).apply {
        // Every field but the shop name, the two times and the all-day flag is null.
        setSetting(AIShopSetting(null, null, "shop", null, open, close, allDay, null, null, null, null, null))
        save()
    }

    @Test
    fun anOpenTimeWithoutACloseTimeIsRefusedUnlessOpenAllDay() {
        save(540, null, false).run {
            assertEquals(R.string.msg_clip_make_err1, errorMessage.value)
            assertNull(saved.value)
        }
        // All day with a missing close time is accepted.
        assertEquals(Unit, save(540, null, true).saved.value)
        // Both times given is accepted without all day.
        assertEquals(Unit, save(540, 1320, false).saved.value)
    }
}
