// Moves to src/test/java/com/milevo/toastcambiz/activity/sensor/doorlock/password/ once the door lock
// password screen is built (it waits on ViewholderDateTimePickerItemBinding, ViewholderTitleArrowItemBinding
// and ViewholderTitleMsgArrowItemBinding); it passes in a build that includes them.
package com.milevo.toastcambiz.activity.sensor.doorlock.password

import android.app.Application
import com.milevo.toastcambiz.activity.sensor.doorlock.password.model.TitleArrowItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date

/** The door lock password's valid-time window: confirm is enabled only for a future end after the start. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DoorlockValidTimeTest {

    private val hour = 3_600_000L

    private fun dialog(start: Long?, end: Long?) =
        DoorLockPickerDialogViewModel(RuntimeEnvironment.getApplication()).apply { setTimes(start, end) }

    private fun valid(vm: DoorLockPickerDialogViewModel): Boolean? {
        vm.validate()
        return vm.validState.value
    }

    @Test
    fun windowRules() {
        val now = System.currentTimeMillis()
        assertEquals(false, dialog(now + hour, now + 2 * hour).validState.value)
        assertEquals(true, valid(dialog(now + hour, now + 2 * hour)))
        assertEquals(false, valid(dialog(now + hour, now + hour)))
        assertEquals(false, valid(dialog(now - 2 * hour, now - hour)))
    }

    @Test
    fun pickingAStartAfterTheEndDisablesConfirm() {
        val now = System.currentTimeMillis()
        val vm = dialog(now + hour, now + 2 * hour)
        vm.pickerListener.onDateChanged("", Date(now + 3 * hour))
        assertEquals(false, vm.validState.value)
        assertEquals(now + 3 * hour, vm.startMillis)
        vm.onArrowItemClick(TitleArrowItem("end", 1))
        vm.pickerListener.onDateChanged("", Date(now + 4 * hour))
        assertEquals(true, vm.validState.value)
    }
}
