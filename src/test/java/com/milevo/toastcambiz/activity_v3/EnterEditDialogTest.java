/*
 * Opens EnterEditDialog with the extras the entry list passes for a staff member's day two days
 * back, and edits the times through TimePickerDialogs. Each pick clicks a time view, sets the
 * latest picker's hour and confirms; an exit earlier than the entry is refused with a toast and
 * the shown exit stays as it was. After a valid entry and exit are saved, the visit is found on
 * the server by its new entry time and its exit is checked.
 */
package com.milevo.toastcambiz.activity_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v2.AccountTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;

import start.StartApp;
import stubs.server.StandInServer;

/** EnterEditDialog edits Kim's times of a past day; an exit before the entry is refused. */
@RunWith(RobolectricTestRunner.class)
public class EnterEditDialogTest {

    @Before
    public void start() throws Exception {
        // Every test starts from a logged-in account, so the dialog's save reaches the server.
        AccountTest.login();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    /**
     * Epoch milliseconds for a whole hour of the day in the device's zone, the same way the extras
     * are built; at(day, 9) is 09:00 local on that day.
     */
    private static long at(LocalDate day, int hour) {
        return day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * The latest dialog must be the TimePickerDialog the click opened; the minute is always set to
     * 0.
     */
    private static void pick(EnterEditDialog dialog, int view, int hour) {
        dialog.findViewById(view).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void savesTheTimesAndRefusesAnExitBeforeTheEntry() throws Exception {
        // Two days back keeps the edited day in the past.
        LocalDate day = LocalDate.now().minusDays(2);
        // as EnterListOneFragment opens it for a day with Kim's 9:00-18:00
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterEditDialog.class).putExtra("sid", "S100").putExtra("uid", "2001")
                .putExtra("time0", at(day, 0)).putExtra("time1", at(day, 9)).putExtra("time2", at(day, 18));
        EnterEditDialog dialog = Robolectric.buildActivity(EnterEditDialog.class, intent).setup().get();
        // An 8:00 exit is before the 9:00 entry, so it must be refused and 18:00 kept on screen.
        pick(dialog, R.id.tv_end_time, 8);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_enter_edit_time_check), ShadowToast.getTextOfLatestToast());
        assertEquals("18:00", ((android.widget.TextView) dialog.findViewById(R.id.tv_end_time)).getText().toString());
        // The entry moves to 10:00 first, then the exit to 19:00, so the exit stays after the
        // entry at each step.
        pick(dialog, R.id.tv_start_time, 10);
        pick(dialog, R.id.tv_end_time, 19);
        dialog.findViewById(R.id.bt_save).performClick();
        StartApp.settle();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // Staff ST1's visits are searched for the one entering at 10:00 that day; get fails the
        // test if none matches, and its exit must be 19:00.
        com.fasterxml.jackson.databind.JsonNode visit = StandInServer.store().where("staffVisits", "staffId", "ST1").stream()
                .filter(v -> v.path("enterDate").asLong() == at(day, 10)).findFirst().get();
        assertEquals(at(day, 19), visit.path("exitDate").asLong());
    }
}
