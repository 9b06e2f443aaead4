/*
 * GroupCamera variant that the annotation binds to SubGroupCameraViewHolder instead. The
 * constructor passes the group id, name and camera straight through, and equals and hashCode defer
 * to GroupCamera, so equality behaves exactly as in the base class.
 */
package com.milevo.toastcambiz.activity.main.group.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.main.group.viewholder.SubGroupCameraViewHolder
import com.milevo.toastcambiz.api.model.Group
import com.milevo.toastcamui.adapter.DataBindingItemModel

@DataBindingItemModel(value = SubGroupCameraViewHolder::class)
@Keep
class SubGroupCamera(private val _groupId: String, private val _groupName: String, private val _camera: Group.Camera) : GroupCamera(_groupId, _groupName, _camera) {

    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

}
