package sdk.account.auth.login

import com.milevo.toastcamcore.net.API
import com.milevo.toastcamcore.net.PhoneTablet
import com.milevo.toastcamcore.net.userService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import sdk.account.auth.login.model.Idp
import com.milevo.toastcamcore.net.model.LoginResult as ServerLoginResult

/**
 * Login SDK: trades an identity provider's access token for a session of the cloud service
 * (`handyLogin/cookie`, whose cookies the API's cookie jar keeps). `useDefault` is the phone flag
 * sent as the device type. A login whose user has not agreed to the policy fails with
 * [LoginResult.PolicyNotAgreed]; the same login with the agreement map then opens the session.
 */
object LoginSdk {

    enum class LoginResult { Success, PolicyNotAgreed, Failed }

    fun login(idp: Idp, token: String, useDefault: Boolean, onSuccess: () -> Unit, onFailure: (LoginResult) -> Unit) =
        loginWithAgreement(idp, token, useDefault, emptyMap(), onSuccess, onFailure)

    fun loginWithAgreement(
        idp: Idp, token: String, useDefault: Boolean, agreement: Map<String, String>,
        onSuccess: () -> Unit, onFailure: (LoginResult) -> Unit
    ) {
        API.instance.userService.loginWithCookie(token, PhoneTablet.fromValue(useDefault), agreement)
            .enqueue(object : Callback<ServerLoginResult> {
                override fun onResponse(call: Call<ServerLoginResult>, response: Response<ServerLoginResult>) {
                    val result = response.body()
                    when {
                        result == null || !result.isSuccessful -> onFailure(LoginResult.Failed)
                        !result.policyAgree -> onFailure(LoginResult.PolicyNotAgreed)
                        else -> onSuccess()
                    }
                }

                override fun onFailure(call: Call<ServerLoginResult>, t: Throwable) = onFailure(LoginResult.Failed)
            })
    }
}
