/*
 * Holds the side menu contents and click events as LiveData for the navigation fragment. loadMenu
 * builds an ordered list that mixes items and dividers and publishes it once. onItemClicked routes
 * each click by icon: group and dashboard go to specialItemEvent, and anything else goes to
 * clickEvent. emitSettingsEvent raises settingsEvent. Every write uses setValue, so these methods
 * must run on the main thread.
 */
package com.milevo.toastcambiz.activity.main.navigation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.main.navigation.model.NavigationDivider
import com.milevo.toastcambiz.activity.main.navigation.model.NavigationItem

/**
 * 사이드 네비게이션 ViewModel
 */
class NavigationViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Holds both NavigationItem and NavigationDivider, so consumers must check the element type.
     */
    val menuItems = MutableLiveData<List<Any>>()
    val userId = MutableLiveData<String>()
    /**
     * A Unit value means a pending request; the fragment clears it to null after handling it.
     */
    val settingsEvent = MutableLiveData<Unit>()
    val clickEvent = MutableLiveData<Any>()
    val specialItemEvent = MutableLiveData<NavigationItem>()

    fun emitSettingsEvent() {
        settingsEvent.setValue(Unit)
    }

    fun onItemClicked(item: Any) {
        when (item) {
            is NavigationItem -> {
                // Routing is by icon, not label, so any item given the group or dashboard icon
                // would go to specialItemEvent.
                when (item.icon) {
                    R.drawable.ic_side_group, R.drawable.ic_side_dashboard -> {
                        specialItemEvent.setValue(item)
                    }
                    else -> {
                        clickEvent.setValue(item)
                    }
                }
            }
            else -> {
                // Non-item values still reach clickEvent, where the fragment ignores them.
                clickEvent.setValue(item)
            }
        }
    }

    /**
     * @param userId 로그인 사용자 ID
     * @param isShowFooter POS 메뉴 표시 여부
     */
    fun loadMenu(userId: String, isShowFooter: Boolean) {
        this.userId.setValue(userId)

        // A new list is built on every call, replacing any earlier menu completely.
        val drawMenus: MutableList<Any> = ArrayList()

        drawMenus.add(NavigationItem(R.drawable.ic_side_camera, R.string.draw_menus5_array_1))
        drawMenus.add(NavigationItem(R.drawable.ic_side_clip, R.string.draw_menus5_array_4))

        drawMenus.add(NavigationDivider())

        // Main Section
        drawMenus.add(NavigationItem(R.drawable.ic_side_dashboard, R.string.draw_menus5_array_2))
        drawMenus.add(NavigationItem(R.drawable.ic_side_group, R.string.draw_menus5_array_3))

        drawMenus.add(NavigationDivider())

        // Face Recognition
        drawMenus.add(NavigationItem(R.drawable.ic_side_face_recognition, R.string.draw_menus5_array_18))

        drawMenus.add(NavigationDivider())

        // Device Section
        drawMenus.add(NavigationItem(R.drawable.ic_side_add, R.string.draw_menus5_array_16))
        drawMenus.add(NavigationItem(R.drawable.ic_side_hub, R.string.draw_menus5_array_17))

        drawMenus.add(NavigationDivider())

        // Integrated Devices
        drawMenus.add(NavigationItem(R.drawable.ic_side_sensor, R.string.draw_menus5_array_5))
        drawMenus.add(NavigationItem(R.drawable.ic_side_doorlock, R.string.draw_menus5_array_6))
        drawMenus.add(NavigationItem(R.drawable.ic_side_access, R.string.draw_menus5_array_7))
        // With isShowFooter true the menu has 17 items and 6 dividers. With it false, the POS
        // entry is left out, leaving 16 items.
        if (isShowFooter) {
            drawMenus.add(NavigationItem(R.drawable.ic_side_pos, R.string.draw_menus5_array_8))
        }
        drawMenus.add(NavigationItem(R.drawable.ic_side_did, R.string.draw_menus5_array_9))

        drawMenus.add(NavigationDivider())

        // Add Device Section
        drawMenus.add(NavigationItem(R.drawable.ic_side_add, R.string.draw_menus5_array_10))
        drawMenus.add(NavigationItem(R.drawable.ic_side_add, R.string.draw_menus5_array_11))
        drawMenus.add(NavigationItem(R.drawable.ic_side_add, R.string.draw_menus5_array_12))

        drawMenus.add(NavigationDivider())

        // CS Section
        drawMenus.add(NavigationItem(null, R.string.draw_menus5_array_13))
        drawMenus.add(NavigationItem(null, R.string.draw_menus5_array_14))

        // The list is published once, after it is complete, so observers never see a partial menu.
        menuItems.setValue(drawMenus)
    }
}
