/*
 * Shows the beta apply form through data binding and turns the view model's LiveData into UI
 * effects. A non-null errorMessage opens a dialog with one OK button, and finished becoming true
 * sets RESULT_OK and closes the screen.
 */
package com.milevo.toastcambiz.activity.ai.face.betaservice

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.databinding.ActivityAiFaceBetaApplyBinding

class AiFaveBetaApplyActivity : AppCompatActivity() {

    private val viewModel: AiFaceBetaApplyViewModel by viewModels()

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityAiFaceBetaApplyBinding>(
            this,
            R.layout.activity_ai_face_beta_apply
        ).run {
            viewModel = this@AiFaveBetaApplyActivity.viewModel
            lifecycleOwner = this@AiFaveBetaApplyActivity
            lifecycleOwner!!.lifecycle.addObserver(this@AiFaveBetaApplyActivity.viewModel)
        }

        // event 처리
        viewModel.errorMessage.observe(this, Observer {
            it?.let {
                AlertDialog.Builder(this)
                    .setMessage(it)
                    .setPositiveButton(R.string.msg_button_ok, null)
                    .show()
            }
        })

        viewModel.finished.observe(this, Observer {
            // Comparing with true skips both the initial false and a null value.
            if (true == it) {
                // The info screen launches this one with FLAG_ACTIVITY_FORWARD_RESULT, so this
                // result goes to whichever activity started the info screen.
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
    }
}
