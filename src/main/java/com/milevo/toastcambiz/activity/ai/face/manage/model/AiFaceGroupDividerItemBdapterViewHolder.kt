package com.milevo.toastcambiz.activity.ai.face.manage.model

import androidx.annotation.Keep
import com.milevo.toastcambiz.activity.ai.face.manage.AiFaceManageGroupFragmentViewModel
import com.milevo.toastcambiz.databinding.ViewholderAiFaceGroupDividerItemBinding
import com.eltelin.bdapter.BdapterViewHolder
import com.eltelin.bdapter.c.d

/**
 * Every callback casts the holder to this class. A holder of any other class would throw
 * ClassCastException there.
 */
@Keep
class AiFaceGroupDividerItemBdapterViewHolder(private val binding: ViewholderAiFaceGroupDividerItemBinding): BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>(binding) {

    private val eventListener = d<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel, AiFaceGroupDividerItemBdapterViewHolder>(
    )

    /**
     * Returns eventListener.b's result unchanged, so this holder adds no decision of its own.
     */
    override fun onFailedToRecycleView(holder: BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>): Boolean {
        return eventListener.b(holder as AiFaceGroupDividerItemBdapterViewHolder)
    }

    override fun onViewRecycled(holder: BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>) {
        eventListener.e(holder as AiFaceGroupDividerItemBdapterViewHolder)
    }

    override fun getBinding(): ViewholderAiFaceGroupDividerItemBinding {
        return binding
    }

    /**
     * executePendingBindings applies item and viewModel to the views immediately instead of on the
     * next frame. The views are therefore current before eventListener.a runs.
     */
    override fun onBindViewHolder(item: AiFaceGroupDividerItem, holder: BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel) {
        getBinding().item = item
        getBinding().viewModel = viewModel
        getBinding().executePendingBindings()

        eventListener.a(item, holder as AiFaceGroupDividerItemBdapterViewHolder, viewModel)
    }

    override fun onViewAttachedToWindow(item: AiFaceGroupDividerItem, holder: BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel) {
        eventListener.c(item, holder as AiFaceGroupDividerItemBdapterViewHolder, viewModel)
    }

    override fun onViewDetachedFromWindow(holder: BdapterViewHolder<AiFaceGroupDividerItem, AiFaceManageGroupFragmentViewModel>, viewModel: AiFaceManageGroupFragmentViewModel) {
        eventListener.d(holder as AiFaceGroupDividerItemBdapterViewHolder, viewModel)
    }
}
