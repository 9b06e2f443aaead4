/*
 * Keeps the shop list, the selected shop ID and a loading flag as LiveData for the shop screen.
 * fetchShopItems turns loading on, asks ShopRepository for the shops, then updates the list and
 * the selection and turns loading off, whether the request succeeds or fails.
 */
package com.milevo.toastcambiz.activity.main.shop

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.milevo.toastcambiz.api.model.MainShop

class ShopViewModel(
    app: Application
) : AndroidViewModel(app), LifecycleObserver {

    private val isLoading = MutableLiveData<Boolean>().apply { value = false }

    private val shopItems = MutableLiveData<List<MainShop.Item>>()
    private val selectedShopId = MutableLiveData<String>()

    val loading: MutableLiveData<Boolean>
        get() = isLoading

    val ShopItems: LiveData<List<MainShop.Item>>
        get() = shopItems

    val SelectedShopId: LiveData<String>
        get() = selectedShopId

    /**
     * An explicit ID always wins, even if it is not in the list. A null or blank ID keeps the
     * current selection, or picks the first shop when nothing is selected yet. For example, the
     * list [A, B] with no argument and no prior selection selects A.
     */
    fun fetchShopItems(selectedShopId: String? = null) {
        isLoading.value = true
        ShopRepository.fetchShops(getApplication(), { shopListItems ->
            shopItems.value = shopListItems

            // An empty list clears the selection, even when an ID was requested.
            if(shopListItems.isEmpty()) {
                this.selectedShopId.value = null
            } else if (selectedShopId.isNullOrBlank()) {
                if (this.selectedShopId.value == null) {
                    this.selectedShopId.value = shopListItems.first().shopId
                }
            } else {
                this.selectedShopId.value = selectedShopId
            }

            loading.value = false
        }, {
            // On failure the list is emptied and the selection cleared, so observers never keep
            // stale shops.
            shopItems.value = emptyList()
            this.selectedShopId.value = null
            loading.value = false
        })
    }

}
