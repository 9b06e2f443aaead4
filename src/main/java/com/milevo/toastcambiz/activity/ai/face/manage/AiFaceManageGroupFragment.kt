/*
 * Shows the current account's face groups and turns user actions into dialogs, toasts and screen
 * launches. The activity-scoped view model supplies the current account, add requests and search
 * results. The fragment-scoped view model holds the list, sort type, error messages and newly
 * created group ids, and the fragment observes each of these in onViewCreated. Group screens are
 * started for a result under one request code, and a returned group id goes back to the view model
 * through refreshGroup. The list is reloaded on every resume and after a group is created.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.accounts.AiFaceAccountItem
import com.milevo.toastcambiz.activity.ai.face.group.AiFaceGroupActivity
import com.milevo.toastcambiz.activity.ai.face.manage.model.AiFaceGroupItem
import com.milevo.toastcambiz.activity.ai.face.person.list.AiFacePersonStaticListActivity
import com.milevo.toastcambiz.databinding.FragmentAiFaceManageGroupBinding
import com.milevo.toastcamui.display.DensityCache
import com.milevo.toastcamui.util.MessageHelper

class AiFaceManageGroupFragment: Fragment() {

    /**
     * Every AiFaceGroupActivity launch uses this code, and onActivityResult handles only results
     * that carry it.
     */
    private val requestCode = 1024

    /**
     * Scoped to the host activity, so any fragment that asks for this type with activityViewModels
     * in the same activity gets the same instance.
     */
    private val activityViewModel: AiFaceManageViewModel by activityViewModels()

    /**
     * Scoped to this fragment alone; it also backs the data binding set up in onCreateView.
     */
    private val viewModel: AiFaceManageGroupFragmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentAiFaceManageGroupBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The view model is added as an observer of the fragment's own lifecycle, not the view
        // lifecycle, so it receives this fragment's lifecycle events.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Reloading on each resume lets the list pick up changes made in screens opened from here
        // once the user returns.
        viewModel.loadItems(false)
    }

    /**
     * Only a RESULT_OK result for this request code that carries an "extraGroupId" extra refreshes
     * a group. A cancelled result or a missing extra does nothing, and any other request code goes
     * to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            this.requestCode -> {
                when (resultCode) {
                    Activity.RESULT_OK -> data?.let {
                        val id = data.getStringExtra("extraGroupId")
                        id?.let {
                            viewModel.refreshGroup(id)
                        }
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each account change passes that account's id to setSearchKeyword, or null when there is
        // no account.
        activityViewModel.getCurrentAccount().observe(viewLifecycleOwner, Observer { accountItem: AiFaceAccountItem? ->
            viewModel.setSearchKeyword(accountItem?.id)
        })

        activityViewModel.getAddRequest().observe(viewLifecycleOwner, Observer {
            // This observer lives as long as the view, so it can fire while this fragment is
            // not in front. Only a resumed fragment opens the add dialog.
            if (isResumed) {
                showAddGroupDialog()
            }
        })

        activityViewModel.getSearchResult().observe(viewLifecycleOwner, Observer { pair ->
            pair ?: return@Observer
            // A search result that arrives while no account is selected is dropped.
            val account = activityViewModel.getCurrentAccount().value ?: return@Observer
            // The first element of the pair is used as the group id. A null first value opens
            // nothing.
            pair.first?.let { groupId ->
                startActivityForResult(AiFaceGroupActivity.newIntent(requireActivity(), account, groupId), requestCode)
            }
        })

        // error message
        viewModel.errorMessageId.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            MessageHelper.showToastResource(requireContext(), it)
        })

        // add group
        viewModel.createdGroupId.observe(viewLifecycleOwner, Observer {
            it ?: return@Observer
            val account = activityViewModel.getCurrentAccount().value

            // Without a current account, a created group id is ignored: the list is not reloaded
            // and no screen opens.
            account ?: return@Observer

            // Reloads the list so the new group shows up, then opens that group by its id.
            viewModel.loadItems(false)

            startActivityForResult(AiFaceGroupActivity.newIntent(requireActivity(), account, it), requestCode)
        })

        // The sort menu is anchored to the clicked view and starts from the current sortType; the
        // chosen type goes back through setSortType.
        viewModel.clickedSortView.observe(viewLifecycleOwner, Observer {
            val targetView = it ?: return@Observer
            showSortMenu(
                context = requireContext(),
                view = targetView,
                type = viewModel.sortType
            ) { sortType ->
                viewModel.setSortType(sortType)
            }
        })

        viewModel.clickedGroup.observe(viewLifecycleOwner, Observer { groupItemOrNull: AiFaceGroupItem? ->
            val groupItem = groupItemOrNull ?: return@Observer
            val account = activityViewModel.getCurrentAccount().value

            if (account == null) {
                return@Observer
            }
            // The NO_GROUP_ID item opens the static person list without asking for a result, so on
            // return the list is refreshed only by the reload in onResume.
            if (groupItem.id == AiFaceGroupItem.NO_GROUP_ID) {
                startActivity(
                    AiFacePersonStaticListActivity.createIntent(requireContext(),
                        account
                    )
                )
            } else {
                startActivityForResult(AiFaceGroupActivity.newIntent(requireActivity(), account, groupItem.id), requestCode)
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Builds the add dialog in code: a message, a single-line field prefilled with a default name,
     * and a clear icon over the field's end. A non-empty name goes to createGroup, and the new id
     * comes back through the createdGroupId observer. For an empty name, a toast is shown and a
     * new dialog is opened, because the positive button has already dismissed this one.
     */
    private fun showAddGroupDialog() {
        val linearLayout = LinearLayout(requireContext())
        linearLayout.orientation = LinearLayout.VERTICAL

        val textView = TextView(requireContext())
        textView.setText(R.string.ai_face_group_add_message)
        textView.setTextColor(Color.parseColor("#8a000000"))
        linearLayout.addView(textView)

        val editText = EditText(requireContext())
        editText.setHint(R.string.ai_face_group_add_hint_limit)
        editText.setText(R.string.ai_face_group_add_hint)
        // Typed and pasted input is capped at 15 characters.
        editText.filters = arrayOf(InputFilter.LengthFilter(15))
        editText.setSingleLine(true)
        // move the cursor to the end of the preset text once laid out
        editText.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The selection is set after layout so the cursor lands after the prefilled name.
                // The listener then removes itself so later layouts don't jump the cursor to the
                // end while the user edits.
                editText.setSelection(editText.text.length)
                editText.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })

        val closeImageView = ImageView(requireContext())
        // The 4dp padding on every side widens the clear icon's touch area.
        val paddingSize = DensityCache.dpToPx(4f,
            closeImageView.resources
        ).toInt()
        closeImageView.setImageResource(R.drawable.icon_input_x)
        closeImageView.scaleType = ImageView.ScaleType.CENTER
        closeImageView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inside the FrameLayout this pins the icon to the field's end. It is added after the
        // EditText, so it is drawn on top.
        layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        closeImageView.layoutParams = layoutParams
        closeImageView.setOnClickListener {
            editText.text.clear()
        }

        editText.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The icon is hidden whenever the field is empty, since clearing it again would do
                // nothing.
                closeImageView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) { }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        })

        val frameLayout = FrameLayout(requireContext())
        frameLayout.addView(editText)
        frameLayout.addView(closeImageView)

        linearLayout.addView(frameLayout)

        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.ai_face_group_add_title)
        // The view gets 24dp spacing on the left and right, 16dp at the top and none at the
        // bottom.
        builder
            .setView(
                linearLayout,
                DensityCache.dpToPx(24f, resources).toInt(),
                DensityCache.dpToPx(16f, resources).toInt(),
                DensityCache.dpToPx(24f, resources).toInt(),
                0
            )
        builder.setPositiveButton(R.string.msg_complete) { dialog, which ->
            if (editText.text.isNotEmpty()) {
                viewModel.createGroup(groupName = editText.text.toString())
            } else {
                MessageHelper.showToastResource(requireContext(), R.string.ai_setting_need_input)
                showAddGroupDialog()
            }
        }

        // A null listener means cancel only dismisses the dialog.
        builder.setNegativeButton(R.string.msg_button_cancel, null)
        val alertDialog = builder.create()
        // Asks the window to show the soft keyboard as soon as the dialog appears.
        alertDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        alertDialog.show()
    }
}
