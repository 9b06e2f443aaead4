/*
 * Starts EditTextDialog with a 90-day range in epoch milliseconds, then types addresses into its
 * field and presses send. An empty address and one with nothing after the @ are each refused with
 * the same toast while the dialog stays open; a well-formed address finishes the dialog and leaves
 * an excelMails record on the server with that email.
 */
package com.milevo.toastcambiz.activity_v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v2.AccountTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;
import stubs.server.StandInServer;

/** EditTextDialog mails the entry records' Excel to an address; an empty or malformed one is refused. */
@RunWith(RobolectricTestRunner.class)
public class EnterExcelMailTest {

    @Before
    public void start() throws Exception {
        // A logged-in account lets the send reach the server.
        AccountTest.login();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void onlyAWellFormedAddressIsSent() throws Exception {
        // as EnterOneActivity's Excel button starts it: the last 90 days
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTextDialog.class)
                .putExtra("start", System.currentTimeMillis() - 90 * 86400_000L).putExtra("end", System.currentTimeMillis());
        // The range start is 90 × 86,400,000 ms = 7,776,000,000 ms before now; the L suffix makes
        // the product long, which int could not hold.
        EditTextDialog dialog = Robolectric.buildActivity(EditTextDialog.class, intent).setup().get();
        // Both bad addresses must bring this same refusal text.
        String refused = RuntimeEnvironment.getApplication().getString(R.string.msg_chare_check_email);
        for (String address : new String[]{"", "kim@"}) {
            ((EditText) dialog.findViewById(R.id.edit_1)).setText(address);
            dialog.findViewById(R.id.bt_ok2).performClick();
            assertEquals(refused, ShadowToast.getTextOfLatestToast());
            assertFalse(dialog.isFinishing());
        }
        ((EditText) dialog.findViewById(R.id.edit_1)).setText("kim@example.com");
        dialog.findViewById(R.id.bt_ok2).performClick();
        StartApp.settle();
        assertTrue(dialog.isFinishing());
        assertEquals("kim@example.com", StandInServer.store().list("excelMails").get(0).path("email").asText());
        // The end date reaches the server as eight characters rather than the thirteen-digit
        // millisecond value the dialog was given.
        assertEquals(8, StandInServer.store().list("excelMails").get(0).path("endDate").asText().length());
    }
}
