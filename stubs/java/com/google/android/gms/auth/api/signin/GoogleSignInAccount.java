// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (play-services-auth, which
// needs the Play services app): the signed-in account, with the one member the app reads.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String serverAuthCode;

    public GoogleSignInAccount(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }
}
