// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (play-services-auth, which needs
// the Play services app): builds the client, and reads a sign-in result. The sign-in screen is not
// on this host: the result intent hands back the signed-in account's server auth code (extra
// "serverAuthCode", as whoever answers the sign-in puts it); a result without one is the
// cancelled sign-in (status 12501).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String code = data == null ? null : data.getStringExtra("serverAuthCode");
        if (code == null) return Tasks.forException(new ApiException(new Status(12501)));
        return Tasks.forResult(new GoogleSignInAccount(code));
    }
}
