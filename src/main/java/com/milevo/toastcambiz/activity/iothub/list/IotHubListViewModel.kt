/*
 * Holds the list rows and the empty flag that the layout binds to. It turns user actions into
 * LiveData values (finish, setting, shop detail) that IotHubListActivity observes and acts on.
 */
package com.milevo.toastcambiz.activity.iothub.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItem
import com.milevo.toastcambiz.activity.iothub.list.model.IotHubItemEmpty
import com.milevo.toastcambiz.activity.main.shop.ShopDetailRepository
import com.milevo.toastcambiz.api.model.MainShopDetail
import java.text.SimpleDateFormat

class IotHubListViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {
    /**
     * The pattern comes from a string resource and is applied with the default locale.
     */
    val dateFormat = SimpleDateFormat(app.getString(R.string.iothub_manage_install_date))
    /**
     * Starts true, which matches the empty initial item list.
     */
    val emptyState = MutableLiveData<Boolean>().apply { value = true }

    private val mutableItems = MutableLiveData<List<Any>>().apply { value = ArrayList() }
    val items: LiveData<List<Any>> get() = mutableItems

    val finishEvent = MutableLiveData<Unit>()
    val settingEvent = MutableLiveData<IotHubItem>()
    val shopDetail = MutableLiveData<MainShopDetail.Shop>()

    fun fetchItems() {
        DeviceManageRepository.loadItems {
            // On failure the callback gives null, so items become null and emptyState becomes
            // true, the same as a load with no shops.
            mutableItems.value = it
            emptyState.value = it.isNullOrEmpty()
        }
    }

    fun onAddClick(item: IotHubItemEmpty) {
        // Shared shops are ignored. For other shops the detail is fetched, and a failed fetch
        // leaves shopDetail unchanged.
        if (item.header.isShared) return

        ShopDetailRepository.getShopDetail(item.header.shopId!!, 0, {
            shopDetail.value = it.shop
        }, {
        })
    }

    fun requestFinish() {
        finishEvent.value = Unit
    }

    fun requestSetting(item: IotHubItem) {
        settingEvent.value = item
    }
}
