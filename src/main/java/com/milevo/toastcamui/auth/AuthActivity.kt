/*
 * Runs a full-screen authentication step of the kind given by the `type` extra and returns the
 * outcome to the caller as an activity result. If `AuthManager.authenticator` is set, it does the
 * authentication itself; otherwise this activity shows a title and hosts an `AuthFragment` web
 * page. The fragment reports back through the `LoginCallback` methods, and each success path sets
 * `RESULT_OK` and finishes. Every `finish` first removes this instance from `ActivityStack`.
 */
package com.milevo.toastcamui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.milevo.toastcamui.BoolIds
import com.milevo.toastcamui.LayoutIds
import com.milevo.toastcamui.ToastCamResourceIds
import com.milevo.toastcamui.ViewIds
import com.milevo.toastcamui.util.ActivityStack
import com.milevo.toastcamui.util.MessageHelper
import sdk.auth.core.account.idp.WebIdentityProvider
import sdk.auth.core.account.login.loginWithToken

class AuthActivity : AppCompatActivity(), AuthFragment.LoginCallback {

    /**
     * Parsed with `Type.valueOf`, so the extra must be one of the enum names, as `createIntent`
     * writes it; a missing or unknown value throws on first access.
     */
    private val type: Type by lazy { Type.valueOf(intent.getStringExtra(EXTRA_KEY_TYPE)) }
    /**
     * Created once, so back handling, the callback and the fragment transaction all use the same
     * instance.
     */
    private val webViewFragment: AuthFragment by lazy { AuthFragment.newInstance(type)}

    override fun finish() {
        ActivityStack.instance.remove(this)
        super.finish()
    }

    /**
     * A failed login only shows a toast and leaves the page open for another try.
     */
    override fun onLogin(token: String) {
        loginWithToken(WebIdentityProvider.instance, token, resources.getBoolean(BoolIds.isPhone),
                onSuccess = {
                    setResult(RESULT_OK)
                    finish()
                },
                onFailure = {
                    this@AuthActivity.showErrorMessage()
                })
    }

    override fun showErrorMessage() {
        MessageHelper.showToastResource(this@AuthActivity, ToastCamResourceIds.auth_error)
    }

    override fun onPolicyAgree(value: String) {
        val intent = Intent()
        // The page's agreement value goes back to the caller under the "agree" extra.
        intent.putExtra("agree", value)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onBackPressed() {
        // Steps back through the WebView history first and closes only when there is none left.
        if (webViewFragment.handleBackPress()) {
            return
        }

        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_auth)

        // When an authenticator is present, the title, back button and fragment are never set up.
        AuthManager.authenticator?.also {
            findViewById<FrameLayout>(ViewIds.auth_container).also { _ ->
                it.authenticate()
            }
        } ?: run {
            findViewById<TextView>(ViewIds.tv_title).also {
                it.text = when(type) {
                    Type.LOGIN -> getString(ToastCamResourceIds.login_title)
                    Type.REGISTER -> getString(ToastCamResourceIds.register_title)
                    Type.CHECK_PASSWORD -> getString(ToastCamResourceIds.check_password_title)
                    Type.PASSWORD_CHANGE -> getString(ToastCamResourceIds.password_change_title)
                    else -> "서비스 약관동의"
                }
            }

            findViewById<ImageView>(ViewIds.iv_back).also {
                it.setOnClickListener {
                    if (webViewFragment.handleBackPress()) {
                        return@setOnClickListener
                    }
                    finish()
                }
            }

            // Set before the fragment is added, so the page's bridge calls have a receiver.
            webViewFragment.callback = this

            supportFragmentManager.beginTransaction()
                    .replace(ViewIds.fragment_container, webViewFragment)
                    .commit()
        }
    }

    override fun onStop() {
        super.onStop()

        // Any stop, such as leaving the app, closes the screen without setting a result.
        finish()
    }

    /**
     * Each `value` equals its constant's name, so `valueOf(value)` gets the constant back.
     */
    enum class Type(val value: String) {
        LOGIN("LOGIN"),
        REGISTER("REGISTER"),
        CHECK_PASSWORD("CHECK_PASSWORD"),
        PASSWORD_CHANGE("PASSWORD_CHANGE"),
        POLICY_AGREE("POLICY_AGREE"),
    }


    companion object IntentFactory {
        private const val EXTRA_KEY_TYPE = "type"

        @JvmStatic
        fun createIntent(activity: Activity, type: Type): Intent {
            val intent = Intent(activity, AuthActivity::class.java)

            intent.putExtra(EXTRA_KEY_TYPE, type.value)

            return intent
        }
    }

}
