/*
 * Runs sign-in flows for the UI layer. Each start method stores one pending request code and
 * listener, then launches AuthActivity. The host activity must pass its onActivityResult here so
 * the listener gets called. loginWithIdp first tries an SDK login directly and opens the
 * policy-agreement screen only when the SDK reports the policy as not agreed. In that case it
 * keeps the provider, token and device flag for the retry. All pending state sits in one object,
 * so a new request replaces an earlier one, whose listener is then never called.
 */
package com.milevo.toastcamui.auth

import android.app.Activity
import android.content.Intent
import com.fasterxml.jackson.core.type.TypeReference
import com.milevo.toastcamcore.util.JacksonHelper
import com.milevo.toastcamui.BoolIds
import sdk.account.auth.login.LoginSdk
import sdk.account.auth.login.LoginSdk.LoginResult
import sdk.account.auth.login.model.Idp

object AuthManager {
    private var requestSet: RequestSet? = null
    private var idp: Idp? = null
    /**
     * Non-null only while the policy-agreement screen is open, and onActivityResult uses it to
     * choose the agreement branch.
     */
    private var token: String? = null

    private var useDefault: Boolean? = null

    /** A sign-in that replaces the web page when set; AuthActivity runs it instead of loading the page. */
    var authenticator: Authenticator? = null

    interface Authenticator {
        fun authenticate()
    }

    val session : AuthSession? = null

    class RequestSet(val requestCode: Int, val listener: OnAuthListener)

    class AuthSession {
        fun code(): Int = throw NullPointerException()
    }

    interface OnAuthListener {
        fun onSuccess()
        fun onFailure()
    }

    /**
     * A concrete subclass lets Jackson keep the generic Map<String, String> type when it reads the
     * agreement JSON.
     */
    class StringMapTypeRef : TypeReference<Map<String, String>>()

    /**
     * Returns false for results it does not own, so the caller can route them elsewhere. The idp,
     * token and flag are read as call arguments before the fields are cleared below. The callbacks
     * use the captured set, so clearing the fields does not affect the login.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val set = requestSet
        if (set != null && set.requestCode == requestCode) {
            if (token != null) {
                val json = data?.getStringExtra("agree")
                if (json == null) {
                    set.listener.onFailure()
                } else {
                    val map = JacksonHelper.ObjectMapper.readValue(json, StringMapTypeRef())
                    LoginSdk.loginWithAgreement(idp!!, token!!, useDefault!!, map,
                        { set.listener.onSuccess() },
                        { set.listener.onFailure() }
                    )
                }
            } else if (resultCode == Activity.RESULT_OK) {
                set.listener.onSuccess()
            } else {
                set.listener.onFailure()
            }
            requestSet = null
            useDefault = null
            token = null
            idp = null
            return true
        } else {
            return false
        }
    }

    fun loginWithIdp(activity: Activity, requestCode: Int, idp: Idp, token: String, listener: OnAuthListener) {
        // The isPhone resource value is stored so that a retry after agreement passes the same
        // flag.
        useDefault = activity.resources.getBoolean(BoolIds.isPhone)
        LoginSdk.login(idp, token, useDefault!!, {
            listener.onSuccess()
        }, { result ->
            if (result == LoginResult.PolicyNotAgreed) {
                AuthManager.idp = idp
                AuthManager.token = token
                requestSet = RequestSet(requestCode, listener)
                activity.startActivityForResult(AuthActivity.createIntent(activity, AuthActivity.Type.POLICY_AGREE), requestCode)
            } else {
                listener.onFailure()
            }
        })
    }

    fun startLogin(activity: Activity, requestCode: Int, listener: OnAuthListener) {
        requestSet = RequestSet(requestCode, listener)
        activity.startActivityForResult(AuthActivity.createIntent(activity, AuthActivity.Type.LOGIN), requestCode)
    }

    fun startRegister(activity: Activity, requestCode: Int, listener: OnAuthListener) {
        requestSet = RequestSet(requestCode, listener)
        activity.startActivityForResult(AuthActivity.createIntent(activity, AuthActivity.Type.REGISTER), requestCode)
    }

    /**
     * No request code or listener is recorded, so onActivityResult never handles this screen.
     */
    fun startPasswordChange(activity: Activity) {
        activity.startActivity(AuthActivity.createIntent(activity, AuthActivity.Type.PASSWORD_CHANGE))
    }

    fun checkPassword(activity: Activity, requestCode: Int, listener: OnAuthListener) {
        requestSet = RequestSet(requestCode, listener)
        activity.startActivityForResult(AuthActivity.createIntent(activity, AuthActivity.Type.CHECK_PASSWORD), requestCode)
    }

}
