/*
 * Shows the detail screen for one AI-face person. It reads an account and a person id from its
 * intent, passes them to AiFacePersonDetailViewModel to load, and treats that view model's
 * LiveData fields as events. Dialog-request fields are set back to null before their dialog opens.
 * The person observer removes itself after the first person arrives, so the tab pager is built
 * only once. Rename and delete go back to the view model, and their results return through
 * personUpdated, finishEvent or loadFailed.
 */
package com.milevo.toastcambiz.activity.ai.face.person.detail

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.person.detail.fragment.AiFacePersonPagerAdapter
import com.milevo.toastcambiz.api.model.AIFacePerson
import com.milevo.toastcambiz.databinding.ActivityAiFacePersonDetailBinding
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.util.MessageHelper

class AiFacePersonDetailActivity: AppCompatActivity(), LifecycleOwner {

    companion object {
        private const val EXTRA_ACCOUNT = "extraAccount"
        private const val EXTRA_PERSON_ID = "extraMode"

        /**
         * Builds the launch intent. The lazy account and personId fields read these extras back
         * under the same keys, so a key changed here must change there too.
         */
        fun createIntent(context: Context, account: AiFaceAccountItem?, personId: String?): Intent {
            return Intent(context, AiFacePersonDetailActivity::class.java).also {
                it.putExtra(EXTRA_ACCOUNT, account)
                it.putExtra(EXTRA_PERSON_ID, personId)
            }
        }
    }

    private val viewModel by viewModels<AiFacePersonDetailViewModel>()
    /**
     * This is read on first access, which happens in initViewModel. getParcelableExtra gives null
     * when the extra is absent.
     */
    private val account by lazy {
        intent.getParcelableExtra<AiFaceAccountItem>(EXTRA_ACCOUNT)
    }
    private val personId by lazy {
        intent.getStringExtra(EXTRA_PERSON_ID)
    }
    /**
     * While deletedMode is true, one back press only clears it and the screen stays; only a
     * press with the flag false leaves.
     */
    override fun onBackPressed() {
        if (viewModel.deletedMode.value == true) {
            viewModel.deletedMode.setValue(false)
            return
        }
        super.onBackPressed()
    }

    /**
     * The order matters: initDataBinding sets the content view that initUI and setupViewPager
     * search with findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        initViewModel()
        initUI()
    }

    private fun initDataBinding() {
        DataBindingUtil.setContentView<ActivityAiFacePersonDetailBinding>(this,
            R.layout.activity_ai_face_person_detail).apply {
            viewModel = this@AiFacePersonDetailActivity.viewModel
            // The lifecycle owner lets layout expressions follow the view model's LiveData. The
            // next line also registers the view model as an observer of this activity's lifecycle.
            lifecycleOwner = this@AiFacePersonDetailActivity
            lifecycleOwner!!.lifecycle.addObserver(this@AiFacePersonDetailActivity.viewModel)
        }
    }

    private fun initUI() {
        setSupportActionBar(findViewById<Toolbar>(ViewIds.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<AppBarLayout>(ViewIds.appBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout?, verticalOffset: Int) {
                layout ?: return
                // verticalOffset runs from 0 when the bar is fully expanded to -totalScrollRange
                // when it is collapsed. With a range of 300, the stored value falls from 300 to 0,
                // which is the distance still left to collapse.
                viewModel.scrollOffset.setValue(layout.totalScrollRange + verticalOffset)
            }
        })
    }

    private fun initViewModel() {
        viewModel.loadFailed.observe(this, Observer {
            // loadFailed is true only after a failed initial load, and that closes the screen. A
            // false value comes from a failed rename or delete, which only shows the toast.
            it ?: return@Observer
            MessageHelper.showToastResource(this, R.string.tcui_msg_loading_wait_retry)
            if (it == true) {
                finish()
            }
        })
        viewModel.deleteDialog.observe(this, Observer {
            it ?: return@Observer
            // Cleared before showing, so the stored Unit is not redelivered to a new observer, for
            // example after recreation, and the dialog does not reopen.
            viewModel.deleteDialog.setValue(null)
            showDeleteDialog()
        })
        viewModel.personUpdated.observe(this, Observer {
            it ?: return@Observer
            // Tells the calling screen that the person changed. After a delete, this result is
            // already set when finishEvent finishes the activity.
            setResult(Activity.RESULT_OK)
        })
        viewModel.finishEvent.observe(this, Observer {
            it ?: return@Observer
            finish()
        })
        viewModel.renameDialog.observe(this, Observer {
            it ?: return@Observer
            viewModel.renameDialog.setValue(null)
            showRenameDialog()
        })
        // Sets up the pager once, on the first loaded person
        viewModel.person.observe(this, object : Observer<AIFacePerson> {
            override fun onChanged(person: AIFacePerson?) {
                person ?: return
                setupViewPager()
                // Without this, each later person update, such as the one after a rename, would
                // build a new adapter and mediator.
                viewModel.person.removeObserver(this)
            }
        })
        viewModel.load(account, personId)
    }

    private fun setupViewPager() {
        val viewPagerAdapter = AiFacePersonPagerAdapter(this)
        // ViewPager2
        val viewPager2 = findViewById<ViewPager2>(ViewIds.viewPager)
        viewPager2.adapter = viewPagerAdapter

        // Each tab takes the adapter's title for its position, and the mediator keeps the tabs and
        // pages in step.
        TabLayoutMediator(
            findViewById<TabLayout>(ViewIds.tabLayout),
            viewPager2
        ) { tab, position ->
            tab.setText(viewPagerAdapter.getTabTitle(position))
        }.attach()
    }

    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.ai_face_person_delete_title)
        builder.setMessage(R.string.ai_face_person_delete_msg)
        builder.setPositiveButton(R.string.msg_button_remove, DialogInterface.OnClickListener { di, which ->
            viewModel.deletePerson()
        })
        builder.setNegativeButton(R.string.msg_button_cancel, null)
        builder.show()
    }

    private fun showRenameDialog() {
        val rename = EditText(this)
        rename.setText(viewModel.person.value?.person?.name)
        rename.setHint(R.string.ai_face_person_create_name_size)
        // Limits the name to 20 characters, whether typed or pasted.
        rename.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(20))

        val dialog = AlertDialog.Builder(this)
        dialog.setTitle(R.string.msg_sensor_name_edit)
        // Pads the field by 16dp on the left and right, converted to pixels for this screen's
        // density.
        dialog.setView(
            rename,
            DensityCache.dpToPx(16f, resources).toInt(),
            0,
            DensityCache.dpToPx(16f, resources).toInt(),
            0
        )

        dialog.setPositiveButton(R.string.msg_button_save, DialogInterface.OnClickListener { dialog, which ->
            if ((rename.text?.length ?: 0) > 0) {
                viewModel.renamePerson(rename.text.toString())
            } else {
                MessageHelper.showToastResource(this, R.string.ai_setting_need_input)
                showRenameDialog()
            }
        })

        dialog.setNegativeButton(R.string.msg_button_cancel, null)
        dialog.show()
    }
}
