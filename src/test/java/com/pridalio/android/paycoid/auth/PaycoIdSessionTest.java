/*
 * Robolectric tests of SDK initialisation and of how the saved session lasts across a restart.
 * initSdk acts as a process restart through PaycoIdTestHost.newProcess and then inits the manager
 * with a fixed config; the screen tests reuse it. A restart is initSdk called again, followed by a
 * main-looper idle so the account check posted at init can run. A session whose account is in
 * AccountStore comes back; one without an account reads back as an empty token.
 */
package com.pridalio.android.paycoid.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.pridalio.android.paycoid.EnvType;
import com.pridalio.android.paycoid.LangType;
import com.pridalio.android.paycoid.PaycoIdConfig;
import com.pridalio.android.paycoid.PaycoIdManager;
import com.pridalio.android.paycoid.PaycoIdTestHost;
import com.pridalio.android.paycoid.account.AccountStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SDK init and the saved session: stored encrypted, restored after a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaycoIdSessionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Public and static so other test classes can reset the SDK. The client id "CLIENT" is the
     * value PaycoAuthScreenTest expects in the authorize URL's client_id.
     */
    public static void initSdk(Context context) throws Exception {
        PaycoIdTestHost.newProcess(context);
        PaycoIdManager.getInstance().init(context, new PaycoIdConfig.Builder().setClientId("CLIENT")
                .setClientSecret("SECRET").setServiceProviderCode("BIZCAM").setEnvType(EnvType.REAL)
                .setLangType(LangType.ENGLISH).build());
    }

    @Before
    public void setUp() throws Exception {
        initSdk(context);
    }

    @Test
    public void sessionSurvivesRestart() throws Exception {
        AuthState.getInstance().saveSession("token-1", 3600, "refresh-1", "owner@shop");
        AuthState.getInstance().setExtraInfoJson("{\"shop\":\"7\"}");
        AccountStore.saveAccount("owner@shop", "token-1");
        // Reads the raw preference from the file named after the package. The check that it does
        // not contain "token-1" shows that the token is not stored as plain text.
        String stored = context.getSharedPreferences("com.pridalio.android.paycoid", Context.MODE_PRIVATE)
                .getString("access_token", null);
        assertNotNull(stored);
        assertFalse(stored.contains("token-1"));

        initSdk(context);   // a restart
        shadowOf(Looper.getMainLooper()).idle();   // the account listener keeps a session whose account exists
        assertEquals("token-1", PaycoIdManager.getInstance().getAccessToken());
        assertEquals("7", com.pridalio.android.paycoid.util.UserDataUtils.parseKeyValues(AuthState.getInstance().getExtraInfoJson()).get("shop"));
        assertEquals("token-1", AccountStore.getToken("owner@shop"));
    }

    @Test
    public void sessionWithoutDeviceAccountIsCleared() throws Exception {
        // Nothing is saved to AccountStore for this account, so the check after the restart clears
        // the session.
        AuthState.getInstance().saveSession("token-2", 3600, "refresh-2", "gone@shop");
        initSdk(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", PaycoIdManager.getInstance().getAccessToken());
    }
}
