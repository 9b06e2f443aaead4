/*
 * Shows one face group of an account and lets the user rename it, edit its people, open a person
 * or delete it. The launching intent supplies the account, group id and optional searched person
 * id, which initDataBinding passes to AiFaceGroupViewModel.loadGroup. The view model drives the
 * screen through LiveData that this activity observes: one-shot events are set back to null before
 * acting, and a successful delete or rename sets RESULT_OK with the group id. Child screens are
 * started with REQUEST_CODE_GROUP_EDIT, and their OK result sets RESULT_OK the same way and
 * refreshes the person list.
 */
package com.milevo.toastcambiz.activity.ai.face.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.person.detail.AiFacePersonDetailActivity
import com.milevo.toastcambiz.activity.ai.face.person.select.AiFacePersonSelectActivity
import com.milevo.toastcambiz.databinding.ActivityAiFaceGroupBinding
import com.milevo.toastcamui.util.ActivityStack
import com.milevo.toastcamui.util.MessageHelper

class AiFaceGroupActivity : AppCompatActivity() {
    //region intent params
    private val groupId: String? by lazy {
        intent.getStringExtra(EXTRA_GROUP_ID)
    }
    private val searchedPersonId: String? by lazy {
        intent.getStringExtra(EXTRA_SEARCHED_PERSON_ID)
    }
    /**
     * First read in initDataBinding, where both the person-select launch and loadGroup depend on
     * its id.
     */
    private val account: AiFaceAccountItem by lazy {
        intent.getParcelableExtra<AiFaceAccountItem>(EXTRA_ACCOUNT)
    }
    //endregion

    private val viewModel by viewModels<AiFaceGroupViewModel>()

    /**
     * Returns the group id under the same key used for the input extra, so the caller reads one
     * key either way; a null groupId is put as a null extra.
     */
    private fun setResultWithGroupId() {
        val data = Intent().apply {
            putExtra(EXTRA_GROUP_ID, groupId)
        }
        setResult(Activity.RESULT_OK, data)
    }

    /**
     * Only the OK button calls deleteGroup; the outcome comes back through groupDeletedResult
     * rather than from this dialog.
     */
    private fun showDeleteDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.msg_enter_noti_time_delete)
            .setMessage(R.string.ai_face_group_delete_message)
            .setPositiveButton(R.string.msg_button_ok) { _, _ ->
                viewModel.deleteGroup()
            }
            .setNegativeButton(R.string.msg_button_cancel, null)
            .show()
    }

    private fun initDataBinding() {
        // setContentView must run before initUI looks up the name field, which is why onCreate
        // calls this method first.
        DataBindingUtil.setContentView<ActivityAiFaceGroupBinding>(this, R.layout.activity_ai_face_group).apply {
            viewModel = this@AiFaceGroupActivity.viewModel
            lifecycleOwner = this@AiFaceGroupActivity
            lifecycleOwner!!.lifecycle.addObserver(this@AiFaceGroupActivity.viewModel)
        }

        // A null value is ignored; true returns the group id and closes the screen, while false
        // keeps it open and shows a retry toast.
        viewModel.groupDeletedResult.observe(this) { successDelete ->
            successDelete?.let {
                if (it) {
                    setResultWithGroupId()
                    finish()
                } else {
                    MessageHelper.showToastResource(this, R.string.tcui_msg_loading_wait_retry)
                }
            }
        }

        // Unlike a delete, a saved name only marks the result and keeps the screen open for
        // further edits.
        viewModel.nameSavedResult.observe(this) {
            if (it == true) {
                setResultWithGroupId()
            }
        }

        viewModel.editPeopleEvent.observe(this) {
            it?.let {
                // Clearing the event fires this observer again with null, which the let skips, so
                // one event starts one screen.
                viewModel.editPeopleEvent.value = null
                startActivityForResult(
                    AiFacePersonSelectActivity.createIntent(
                        this@AiFaceGroupActivity, AiFacePersonSelectActivity.Type.GROUP, account.id, groupId, getString(R.string.ai_face_group_people_edit)
                    ), REQUEST_CODE_GROUP_EDIT
                )
            }
        }

        viewModel.deleteEvent.observe(this) { // 삭제 이벤트.
            it?.let {
                viewModel.deleteEvent.value = null
                showDeleteDialog()
            }
        }

        viewModel.selectedPerson.observe(this) {
            it?.let { item ->
                viewModel.selectedPerson.value = null
                // Uses the same request code as the people editor, so an OK result from either
                // screen refreshes the list.
                startActivityForResult(
                    AiFacePersonDetailActivity.createIntent(this, account, item.id),
                    REQUEST_CODE_GROUP_EDIT
                )
            }
        }

        // groupId may be null, because newIntent accepts a null group; it then matches no group.
        viewModel.loadGroup(account.id!!, groupId.orEmpty(), searchedPersonId)
    }

    private fun initUI() {
        // Saves on any editor action, whatever its actionId, and returning true consumes the
        // event.
        findViewById<EditText>(ViewIds.editGroupName).setOnEditorActionListener { v, actionId, event ->
            viewModel.saveGroupName()
            ActivityStack.hideKeyboard(this)
            true
        }
    }

    /**
     * Only REQUEST_CODE_GROUP_EDIT (1024) is handled here; other codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_GROUP_EDIT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // 결과를 전달하고 인물 목록을 새로고침.
                    setResultWithGroupId()
                    viewModel.refreshPersonList()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initUI()
    }

    companion object {
        const val EXTRA_ACCOUNT = "extraAccount"
        const val EXTRA_GROUP_ID = "extraGroupId"
        const val REQUEST_CODE_GROUP_EDIT = 1024
        const val EXTRA_SEARCHED_PERSON_ID = "extraSearchedPersonId"

        /**
         * groupId may be null; searchedPersonId defaults to null when the caller omits it.
         */
        fun newIntent(context: Context, account: AiFaceAccountItem, groupId: String?, searchedPersonId: String? = null): Intent {
            return Intent(context, AiFaceGroupActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT, account)
                putExtra(EXTRA_GROUP_ID, groupId)
                putExtra(EXTRA_SEARCHED_PERSON_ID, searchedPersonId)
            }
        }
    }
}
