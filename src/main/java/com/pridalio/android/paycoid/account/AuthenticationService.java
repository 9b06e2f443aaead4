/*
 * Hosts the account authenticator for the system: onCreate builds one authenticator bound to this
 * service, and onBind hands out its binder, so binding relies on onCreate having run first.
 */
package com.pridalio.android.paycoid.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that allows Android to use the PAYCO ID Authenticator
 */
public class AuthenticationService extends Service {

    private PaycoAccountAuthenticator authenticator;

    @Override
    public IBinder onBind(final Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        authenticator = new PaycoAccountAuthenticator(this);
    }

    @Override
    public void onDestroy() {
    }

}
