package com.milevo.toastcambiz.api.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** The shop list orders of the main screen (AppStateManager sort order 0..3): own shops first. */
class ShopSortTest {
    private fun shop(id: String, name: String?, myShop: Boolean?, regDate: Long?) =
        MainShop.Item(id, name, myShop, regDate, false)

    private val shops = MainShop("ok", null, null, null, listOf(
        shop("a", "Cafe", false, 3L), shop("b", "Bakery", true, 1L), shop("c", null, true, 2L), shop("d", "Deli", null, 4L)))

    private fun order(sortCondition: Int) = shops.sortedShop(sortCondition).map { it.shopId }

    @Test
    fun ownShopsComeFirstInEachOrder() {
        assertEquals(listOf("c", "b", "a", "d"), order(2)) // names ascending, a null name first
        assertEquals(listOf("b", "c", "a", "d"), order(3)) // names descending
        assertEquals(listOf("c", "b", "a", "d"), order(0)) // newest first
        assertEquals(listOf("b", "c", "a", "d"), order(1)) // oldest first
    }

    @Test
    fun noShopsGiveAnEmptyList() {
        assertEquals(emptyList<MainShop.Item>(), MainShop("ok", null, null, null, null).sortedShop(0))
    }
}
