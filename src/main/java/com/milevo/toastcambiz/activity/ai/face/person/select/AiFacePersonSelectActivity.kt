/*
 * Lists items for a GROUP or DOORLOCK type, tracks which are selected and returns the launch
 * typeId to the caller once a save succeeds. createIntent packs type, account, typeId and title
 * into extras, and lazy properties read them back for the view model factory. onCreate binds the
 * layout, observes the view model's LiveData and calls fetchList. A successful save finishes with
 * RESULT_OK, and after the first non-empty item list each selection change shows or hides the list
 * through a ConstraintSet.
 */
package com.milevo.toastcambiz.activity.ai.face.person.select

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.person.select.model.AiFacePersonSelectedItem
import com.milevo.toastcambiz.databinding.ActivityAiFacePersonSelectBinding
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.util.MessageHelper
import android.view.View

internal class AiFacePersonSelectActivity : AppCompatActivity() {

    enum class Type {
        GROUP, DOORLOCK
    }

    companion object {

        private const val KEY_TYPE = "type"
        private const val KEY_TYPE_ID = "typeId"
        private const val KEY_TITLE = "title"
        private const val KEY_ACCOUNT_ID = "accountId"

        const val REQUEST_CODE = 1024

        /**
         * Extras use the companion keys that the lazy properties read back; a null account, typeId
         * or title is read back as null.
         */
        fun createIntent(context: Context, type: Type, accountId: String?, typeId: String?, title: String?): Intent {
            val intent = Intent(context, AiFacePersonSelectActivity::class.java)
            intent.putExtra(KEY_TYPE, type)
            intent.putExtra(KEY_ACCOUNT_ID, accountId)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_TYPE_ID, typeId)
            return intent
        }
    }

    /**
     * Read on first use; the type comes back as the Serializable enum that createIntent put.
     */
    private val type by lazy { intent.getSerializableExtra(KEY_TYPE) as Type }
    private val typeId by lazy { intent.getStringExtra(KEY_TYPE_ID) }
    private val title by lazy { intent.getStringExtra(KEY_TITLE) }
    private val accountId by lazy { intent.getStringExtra(KEY_ACCOUNT_ID) }

    private val viewModel by viewModels<AiFacePersonSelectViewModel> {
        AiFacePersonSelectViewModel.ViewModelFactory(
            this,
            create(type, accountId, typeId)
        )
    }

    /**
     * Makes the first animateListVisibility call run whatever the current alpha is.
     */
    private var firstLayout = true

    private lateinit var binding: ActivityAiFacePersonSelectBinding
    private val recyclerView get() = binding.recyclerView
    private val mainLayout get() = binding.lyContents
    private val ly_detail get() = findViewById<View>(R.id.ly_detail)

    /**
     * Shown means list alpha 1 with ly_detail's top margin at 90dp; hidden means alpha 0 and a 0
     * margin. When the alpha already matches, nothing runs, so repeated selection updates of the
     * same emptiness do not restart the transition.
     */
    private fun animateListVisibility(isListViewShow: Boolean) {
        if (firstLayout || isListViewShow && recyclerView.alpha != 1f || !isListViewShow && recyclerView.alpha != 0f) {
            var layout = mainLayout
            val cs = ConstraintSet()
            cs.clone(layout)
            cs.setAlpha(recyclerView.id, if (isListViewShow) 1f else 0f)
            cs.setMargin(ly_detail.id, ConstraintSet.TOP, if (isListViewShow) DensityCache.dpToPx(
                    90f,
                layout.resources
                ).toInt() else DensityCache.dpToPx(0f, layout.resources).toInt())
            // the first layout is applied without animation
            if (!firstLayout)
            TransitionManager.beginDelayedTransition(layout, AutoTransition())
            // This runs on every pass, the first included, so the initial state is set at once.
            cs.applyTo(layout)
            firstLayout = false
        }
    }
    private fun initDataBinding() {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_ai_face_person_select)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)
        // true sets the result and closes the screen, false shows a retry toast, and null is
        // ignored.
        viewModel.saveResult.observe(this, object : Observer<Boolean> {
            override fun onChanged(isSuccess: Boolean?) {
                if (isSuccess != null) {
                    if (isSuccess) {
                        finishWithResult()
                        finish()
                    } else {
                        MessageHelper.showToastResource(this@AiFacePersonSelectActivity, R.string.tcui_msg_loading_wait_retry)
                    }
                }
            }
        })
        // Removing this observer on the first non-empty list attaches the selection observer only
        // once. After that, a non-empty selection shows the list and an empty or null one hides
        // it.
        viewModel.items.observe(this, object : Observer<List<Any>> {
            override fun onChanged(items: List<Any>?) {
                if (items == null || items.isEmpty()) return
                viewModel.items.removeObserver(this)
                viewModel.selectedItems.observe(
                    this@AiFacePersonSelectActivity,
                    object : Observer<List<AiFacePersonSelectedItem>> {
                        override fun onChanged(selectedItems: List<AiFacePersonSelectedItem>?) {
                            animateListVisibility(selectedItems?.isEmpty()?.not() ?: false)
                        }
                    })
            }
        })
        viewModel.fetchList()
    }

    /**
     * Records the result only; the caller decides whether to finish.
     */
    private fun finishWithResult() {
        val intentData = Intent()
        intentData.putExtra(KEY_TYPE_ID, typeId)
        setResult(RESULT_OK, intentData)
    }

    /**
     * RESULT_OK for REQUEST_CODE sets this screen's OK result and reloads the list without
     * closing. Other result codes for that request are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE -> {
                when (resultCode) {
                    RESULT_OK -> {
                        finishWithResult()
                        viewModel.fetchList()
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
    }
}
