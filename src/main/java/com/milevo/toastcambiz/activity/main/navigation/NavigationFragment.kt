/*
 * Side navigation fragment that inflates its layout, binds the view model, and rebuilds the menu
 * each time its view is created. It observes three view-model streams: ordinary item clicks start
 * an activity chosen by the item's label, the settings event opens account settings, and group or
 * dashboard clicks go to an outside listener as a number. That listener is set through
 * setNavigationListener, typically by the binding adapter, and is read only when a special item is
 * clicked.
 */
package com.milevo.toastcambiz.activity.main.navigation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageActivity
import com.milevo.toastcambiz.activity.camera.AddCameraActivity
import com.milevo.toastcambiz.activity.camera.list.CameraListActivity
import com.milevo.toastcambiz.activity.iothub.list.IotHubListActivity
import com.milevo.toastcambiz.activity.main.navigation.model.NavigationItem
import com.milevo.toastcambiz.activity_v2.ClipActivity
import com.milevo.toastcambiz.activity_v2.CustomerActivity
import com.milevo.toastcambiz.activity_v2.SettingAccountActivity
import com.milevo.toastcambiz.activity_v5.AddDomeBulletActivity
import com.milevo.toastcambiz.activity_v5.AddDvrActivity
import com.milevo.toastcambiz.activity_v5.AllDIDActivity
import com.milevo.toastcambiz.activity_v5.AllListDoorlockActivity
import com.milevo.toastcambiz.activity_v5.AllListEnterActivity
import com.milevo.toastcambiz.activity_v5.AllListPosActivity
import com.milevo.toastcambiz.activity_v5.AllListSensorActivity
import com.milevo.toastcambiz.activity_v5.EmptyGuideActivity
import com.milevo.toastcambiz.common.ActivityNavigator
import com.milevo.toastcambiz.common.AppStateManager
import com.milevo.toastcambiz.common.ToastUtil
import com.milevo.toastcambiz.databinding.FragmentMainNavigationBinding
import com.milevo.toastcamcore.config.UserConfig

/**
 * 사이드 네비게이션 Fragment
 */
class NavigationFragment : Fragment() {

    /**
     * viewModels() scopes the view model to this fragment, so the same instance is reused when the
     * view is recreated.
     */
    private val viewModel: NavigationViewModel by viewModels()
    /**
     * Stays null until set from outside; while null, group and dashboard clicks are dropped.
     */
    private var navigationListener: ((Int) -> Unit)? = null

    /**
     * May be called before or after the view exists, because dispatchItemIcon reads the field at
     * click time and so the latest value wins.
     */
    fun setNavigationListener(listener: ((Int) -> Unit)?) {
        this.navigationListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = FragmentMainNavigationBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // lifecycleOwner was assigned on the previous line, so the non-null assertion holds; this
        // registers the view model on the fragment's lifecycle.
        binding.lifecycleOwner!!.lifecycle.addObserver(viewModel)

        // 메뉴 항목 로드
        viewModel.loadMenu(
            UserConfig.getLoginId(requireContext()),
            AppStateManager.getInstance().isShowFooter
        )

        // 메뉴 아이템 클릭 이벤트 관찰
        viewModel.clickEvent.observe(this, object : Observer<Any?> {
            // A value already held when observing starts belongs to an earlier click and is not replayed.
            private var skipHeld = viewModel.clickEvent.value != null

            // The flag swallows exactly one call. For example, if clickEvent still holds a camera
            // item when the view is recreated, the first delivery is dropped, and the next real
            // click navigates.
            override fun onChanged(item: Any?) {
                if (skipHeld) {
                    skipHeld = false
                    return
                }
                navigateToItem(item)
            }
        })

        // Settings 클릭 이벤트 관찰
        viewModel.settingsEvent.observe(this, object : Observer<Unit> {
            // The value is reset before opening settings so it is not delivered again on a later
            // observe. The null that this reset produces comes back through onChanged and is
            // ignored by the check.
            override fun onChanged(unit: Unit?) {
                if (unit != null) {
                    viewModel.settingsEvent.setValue(null)
                    openSettingAccount()
                }
            }
        })

        // Group/Dashboard 특수 아이템 클릭 이벤트 관찰
        viewModel.specialItemEvent.observe(this, object : Observer<NavigationItem> {
            override fun onChanged(item: NavigationItem?) {
                dispatchItemIcon(item)
            }
        })

        return binding.root
    }

    /**
     * The listener receives 2 for the group icon and 1 for any other icon. Only the dashboard icon
     * reaches here besides group, so dashboard gives 1.
     */
    private fun dispatchItemIcon(item: NavigationItem?) {
        if (item == null) return
        val listener = navigationListener ?: return
        listener(if (item.icon == R.drawable.ic_side_group) 2 else 1)
    }

    /**
     * Values that are not items, such as dividers, are ignored. Labels with no branch, including
     * the dashboard and group labels that the view model sends elsewhere, do nothing.
     */
    private fun navigateToItem(item: Any?) {
        if (item !is NavigationItem) return

        when (item.label) {
            R.string.draw_menus5_array_1 -> startActivity(Intent(requireActivity(), CameraListActivity::class.java))
            R.string.draw_menus5_array_4 -> startActivity(Intent(requireActivity(), ClipActivity::class.java))
            // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task: activities above
            // it are finished and it gets the intent through onNewIntent instead of being created
            // again.
            R.string.draw_menus5_array_6 -> startActivity(Intent(requireActivity(), AllListDoorlockActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
            R.string.draw_menus5_array_7 -> startActivity(Intent(requireActivity(), AllListEnterActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
            R.string.draw_menus5_array_8 -> startActivity(Intent(requireActivity(), AllListPosActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
            R.string.draw_menus5_array_9 -> startActivity(Intent(requireActivity(), AllDIDActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
            R.string.draw_menus5_array_5 -> startActivity(Intent(requireActivity(), AllListSensorActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
            R.string.draw_menus5_array_16 -> startActivity(Intent(requireActivity(), EmptyGuideActivity::class.java).apply {
                putExtra("type", 6)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
            R.string.draw_menus5_array_10 -> {
                startActivity(Intent(requireActivity(), AddCameraActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                })
                // Called right after startActivity so the custom enter and exit animations apply
                // to this transition.
                requireActivity().overridePendingTransition(R.anim.n_activity_start_enter, R.anim.n_activity_start_exit)
            }
            // No flags are set here, so repeated clicks stack a new instance each time.
            R.string.draw_menus5_array_11 -> startActivity(Intent(requireActivity(), AddDomeBulletActivity::class.java).apply {
                putExtra("type", "add_dbc")
            })
            R.string.draw_menus5_array_12 -> startActivity(Intent(requireActivity(), AddDvrActivity::class.java).apply {
                putExtra("type", "add_dvr")
            })
            R.string.draw_menus5_array_13 -> {
                // When selectedPosition is 0, only the msg_check_network toast is shown and the
                // FAQ screen is not opened.
                if (AppStateManager.getInstance().selectedPosition == 0) {
                    ToastUtil.showToastRes(requireActivity(), R.string.msg_check_network)
                    return
                }
                // ActivityNavigator chooses the destination for the FAQ type.
                ActivityNavigator.openAgencyOrCustomer(activity, CustomerActivity.TYPE_FAQ)
            }
            R.string.draw_menus5_array_14 -> {
                // Notice
                startActivity(Intent(requireActivity(), CustomerActivity::class.java).apply {
                    putExtra("type", CustomerActivity.TYPE_NOTICE)
                })
            }
            R.string.draw_menus5_array_17 -> startActivity(Intent(requireActivity(), IotHubListActivity::class.java))
            // The intent comes from the activity's own factory rather than being built here.
            R.string.draw_menus5_array_18 -> startActivity(AiFaceManageActivity.createIntent(requireContext()))
        }
    }

    /**
     * Uses the same flags as the device lists, so an existing settings screen is brought forward
     * instead of being duplicated.
     */
    private fun openSettingAccount() {
        val intent = Intent(requireActivity(), SettingAccountActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

}
