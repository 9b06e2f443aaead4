/*
 * Runs the doorlock face-recognition settings screen, binding its layout to a view model built
 * around the "doorlockId" extra. The view model's LiveData events drive navigation: a refresh
 * event opens camera selection, a person click opens person detail, and an account id opens person
 * selection. Camera and person selection both start for a result under one request code, and any
 * OK result makes the view model reload its rows. On finish, the last confirmed enabled state
 * becomes the result code.
 */
package com.milevo.toastcambiz.activity.sensor.doorlock.aiface

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.camera.select.AiCameraSelectActivity
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailActivity
import com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectActivity
import com.milevo.toastcambiz.activity.sensor.doorlock.aiface.model.DoorlockAiFaceSettingPersonItem
import com.milevo.toastcambiz.databinding.ActivityDoorlockAiFaceSettingBinding

class DoorlockAiFaceSettingActivity : AppCompatActivity() {
    /**
     * The factory lambda runs on first access of viewModel, here in initDataBinding; the !! throws
     * if the activity was started without a "doorlockId" extra, so callers should go through
     * createIntent.
     */
    private val viewModel: DoorlockAiFaceSettingViewModel by viewModels {
        val repository = DoorlockAiFaceRepository(deviceId = intent.getStringExtra("doorlockId")!!)
        return@viewModels DoorlockAiFaceSettingViewModel.Factory(this, repository)
    }

    fun initDataBinding() {
        val binding: ActivityDoorlockAiFaceSettingBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_doorlock_ai_face_setting)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Registering the view model as an observer is what makes its ON_CREATE handler call
        // fetchItems; without this line the list stays empty when the screen opens.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
    }

    fun initViewModel() {
        viewModel.refreshEvent.observe(this) { openCameraSelect() }
        viewModel.personClickEvent.observe(this) { openPersonDetail(it) }
        viewModel.accountIdEvent.observe(this) { openPersonSelect(it) }
    }

    override fun finish() {
        // use stays null until a load succeeds, so then no result is set here; otherwise true
        // gives RESULT_OK and false gives RESULT_CANCELED.
        viewModel.use?.let { setResult(if (it) Activity.RESULT_OK else Activity.RESULT_CANCELED) }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Both child screens share this code, so an OK result from either one triggers the
            // same reload.
            REQUEST_CODE_EDIT_DOORLOCK_SETTING -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.fetchItems()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun openCameraSelect() {
        val intent = AiCameraSelectActivity.createIntent(
            this,
            getString(R.string.xgxxyjpg_01959),
            intent.getStringExtra("shopId"),
            intent.getStringExtra("doorlockId"),
            type = AiCameraSelectActivity.Type.DOORLOCK
        )
        startActivityForResult(intent, REQUEST_CODE_EDIT_DOORLOCK_SETTING)
    }

    /**
     * Guards against a null value reaching the observer.
     */
    private fun openPersonDetail(item: Pair<DoorlockAiFaceSettingPersonItem, AiFaceAccountItem>?) {
        if (item == null) {
            return
        }
        startActivity(
            AiFacePersonDetailActivity.createIntent(
                this,
                item.second,
                item.first.id
            )
        )
    }

    private fun openPersonSelect(accountId: String?) {
        // accountIdEvent carries null when the repository finds no account, and then nothing is
        // opened.
        accountId ?: return
        val intent = AiFacePersonSelectActivity.createIntent(
            this,
            AiFacePersonSelectActivity.Type.DOORLOCK,
            accountId,
            intent.getStringExtra("doorlockId"),
            getString(R.string.ai_face_mansge_person_registed)
        )
        startActivityForResult(intent, REQUEST_CODE_EDIT_DOORLOCK_SETTING)
    }

    companion object {
        private const val REQUEST_CODE_EDIT_DOORLOCK_SETTING = 0x0400

        /**
         * The extras are read back under these exact keys, and the view model factory also passes
         * them to the SavedStateHandle.
         */
        fun createIntent(context: Context, shopId: String, doorlockId: String): Intent {
            val intent = Intent(context, DoorlockAiFaceSettingActivity::class.java)
            intent.putExtra("shopId", shopId)
            intent.putExtra("doorlockId", doorlockId)
            return intent
        }
    }
}
