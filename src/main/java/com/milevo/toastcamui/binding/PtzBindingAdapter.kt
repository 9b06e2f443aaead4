/*
 * Reports presses and releases of a PTZ direction view, calling the listener only when the touch
 * changes between pressed and released.
 */
@file:JvmName("PtzBindingAdapter")

package com.milevo.toastcamui.binding

import android.view.MotionEvent
import android.view.View
import androidx.databinding.BindingAdapter
import com.milevo.toastcamui.ptz.PtzViewModel

@BindingAdapter("binding:direction", "binding:onPTZListener", requireAll = true)
fun bindPtzTouchListener(
    view: View,
    direction: PtzViewModel.Direction,
    listener: (direction: PtzViewModel.Direction, isReleased: Boolean) -> Unit
){
    // Starts as released, so ACTION_DOWN reports (direction, false), moves report nothing, and
    // ACTION_UP or ACTION_CANCEL reports (direction, true).
    var preState = true
    view.setOnTouchListener{ _, event ->
        // Notify only when the pressed/released state changes
        if(preState != (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)){
            preState =  !preState
            listener(direction, preState)

        }
        false
    }
}
