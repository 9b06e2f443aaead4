package shared.core.auth.login.token

import sdk.account.auth.login.LoginSdk
import sdk.auth.core.account.idp.IdentityProvider

/** Why a token login failed. */
class LoginError(val result: LoginSdk.LoginResult)

/** Token login as the app's intro screen calls it (a deep link's login token). */
object TokenLogin {
    @JvmStatic
    fun loginWithToken(
        idp: IdentityProvider, token: String, useDefault: Boolean,
        onSuccess: () -> Unit, onFailure: (LoginError) -> Unit
    ) = LoginSdk.login(idp, token, useDefault, onSuccess) { onFailure(LoginError(it)) }
}
