package shared.core.auth.login.idp;

import sdk.auth.core.account.idp.IdentityProvider;
import sdk.auth.core.account.idp.WebIdentityProvider;

/** The identity provider of Japanese accounts: the service's own web login. */
public final class JapanIdp {
    public static final IdentityProvider INSTANCE = WebIdentityProvider.instance;

    private JapanIdp() {
    }
}
