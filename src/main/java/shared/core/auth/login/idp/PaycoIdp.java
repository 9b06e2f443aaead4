package shared.core.auth.login.idp;

import sdk.auth.core.account.idp.IdentityProvider;
import sdk.auth.core.account.idp.PaycoIdentityProvider;

/** The PAYCO identity provider, by the name the app's intro screen uses. */
public final class PaycoIdp {
    public static final IdentityProvider INSTANCE = PaycoIdentityProvider.instance;

    private PaycoIdp() {
    }
}
