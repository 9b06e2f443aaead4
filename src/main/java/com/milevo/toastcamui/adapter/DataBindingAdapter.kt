/*
 * Resolves each item's view holder from the runtime annotation on the item's class, numbering view
 * types in order of first appearance, and builds holders reflectively from a one-argument
 * constructor. Every bind passes the item together with the adapter-wide viewModel.
 */
package com.milevo.toastcamui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * List adapter for item models annotated with [DataBindingItemModel]: each model class picks its
 * view holder, whose binding is inflated through the binding class's static inflate.
 */
@Suppress("UNCHECKED_CAST")
open class DataBindingAdapter(diffCallback: DiffUtil.ItemCallback<out Any> = SameItemCallback) :
    ListAdapter<Any, DataBindingViewHolder<Any, Any?>>(diffCallback as DiffUtil.ItemCallback<Any>) {

    var viewModel: Any? = null
        set(value) {
            field = value
            // Rebinds every row so each holder's onBind sees the new view model; assigning the
            // same value again still triggers it.
            notifyDataSetChanged()
        }

    private val holderTypes = mutableListOf<Class<*>>()

    override fun getItemViewType(position: Int): Int {
        // Every item class must carry @DataBindingItemModel, or the !! throws. Example: items
        // whose holders are A, B, A get view types 0, 1, 0.
        val holderClass = getItem(position).javaClass.getAnnotation(DataBindingItemModel::class.java)!!.value.java
        val type = holderTypes.indexOf(holderClass)
        if (type >= 0) return type
        holderTypes.add(holderClass)
        return holderTypes.size - 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<Any, Any?> {
        // The single parameter's type is taken as the binding class; it must have a static
        // inflate(LayoutInflater, ViewGroup, boolean), called with false so RecyclerView attaches
        // the view itself.
        val constructor = holderTypes[viewType].constructors.first { it.parameterTypes.size == 1 }
        val binding = constructor.parameterTypes[0]
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(parent.context), parent, false)
        return constructor.newInstance(binding) as DataBindingViewHolder<Any, Any?>
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<Any, Any?>, position: Int) {
        holder.onBind(getItem(position), viewModel)
        // Runs the binding now instead of on the next frame, so the row is measured with its data.
        holder.getViewDataBinding().executePendingBindings()
    }

    public override fun getItem(position: Int): Any = super.getItem(position)

    /** Items are the same when equal; with no contents check, an equal item is not redrawn. */
    object SameItemCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
