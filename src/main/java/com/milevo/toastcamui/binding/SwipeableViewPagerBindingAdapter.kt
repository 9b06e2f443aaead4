/*
 * Copies the Boolean bound to binding:swipeable onto a SwipeableViewPager's swipeable property.
 */
@file:JvmName("SwipeableViewPagerBindingAdapter")

package com.milevo.toastcamui.binding

import androidx.databinding.BindingAdapter
import com.milevo.toastcamui.widget.SwipeableViewPager

@BindingAdapter("binding:swipeable")
fun bindSwipeable(viewPager: SwipeableViewPager, swipeable: Boolean) {
    viewPager.swipeable = swipeable
}
