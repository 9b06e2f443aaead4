/*
 * Shows a list of accounts and returns the one the user picks. Callers build the launch Intent
 * with createIntent, which packs the list and the index of the current account. onCreate sets up
 * data binding, observes the view model's selection and then unpacks the extras into the view
 * model. When a non-null selection arrives, the activity puts it in the result under the
 * selected-account key with RESULT_OK and finishes.
 */
package com.milevo.toastcambiz.activity.ai.face.accounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.databinding.ActivityAiFaceAccountsBinding

class AiFaceManageAccountsActivity : AppCompatActivity(), LifecycleOwner {
    companion object {
        private const val INTENT_EXTRA_ITEMS = "extraAccounts"
        private const val INTENT_EXTRA_POSITION = "extraPosition"
        private const val INTENT_EXTRA_SELECT_ITEM = "extraSelectedAccount"

        fun createIntent(context: Context, items: List<AiFaceAccountItem>, currentItemPosition: Int): Intent {
            return Intent(context, AiFaceManageAccountsActivity::class.java).apply {
                putExtra(INTENT_EXTRA_POSITION, currentItemPosition)
                // The list is copied into an ArrayList because the parcelable list extra takes an
                // ArrayList.
                putParcelableArrayListExtra(INTENT_EXTRA_ITEMS, ArrayList<AiFaceAccountItem>(items))
            }
        }
    }

    private val viewModel: AiFaceAccountsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDataBinding()
    }

    private fun initDataBinding() {
        val binding: ActivityAiFaceAccountsBinding = DataBindingUtil.setContentView(this, R.layout.activity_ai_face_accounts)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Lets the view model receive this activity's lifecycle events.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        viewModel.selectedItem.observe(this, object: Observer<AiFaceAccountItem?> {
            override fun onChanged(item: AiFaceAccountItem?) {
                // A null value is ignored, so only an actual pick closes the screen.
                item?.let {
                    setResult(Activity.RESULT_OK, Intent().apply { putExtra(INTENT_EXTRA_SELECT_ITEM, it) })
                    finish()
                }
            }
        })

        val items: ArrayList<AiFaceAccountItem>? = intent.getParcelableArrayListExtra(INTENT_EXTRA_ITEMS)
        // The list must be present and the position must be in range. With three items and
        // position 2, the third item becomes current. A missing position defaults to 0, which
        // throws on an empty list.
        val currentItem: AiFaceAccountItem? = items!!.get(intent.getIntExtra(INTENT_EXTRA_POSITION, 0))

        viewModel.items.setValue(items)
        viewModel.currentItem.setValue(currentItem)
    }
}
