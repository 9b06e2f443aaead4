@file:JvmName("TokenLoginKt")

package sdk.auth.core.account.login

import sdk.account.auth.login.LoginSdk
import sdk.auth.core.account.idp.IdentityProvider

/** Opens a cloud session with a token the provider's sign-in page handed back. */
fun loginWithToken(
    provider: IdentityProvider, token: String, useDefault: Boolean,
    onSuccess: () -> Unit, onFailure: (LoginSdk.LoginResult) -> Unit
) = LoginSdk.login(provider, token, useDefault, onSuccess, onFailure)
