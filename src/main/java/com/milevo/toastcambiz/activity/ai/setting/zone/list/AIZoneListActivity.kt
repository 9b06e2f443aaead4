/*
 * Lists one shop's cameras with their zone counts for a chosen zone type, and opens the zone
 * editor for a selected item. createIntent packs the shop setting and the type. onCreate binds the
 * layout to AIZoneListViewModel, observes its selection and empty-zone values, and fills the list
 * from the passed setting or from a fresh fetch. Any return from the editor under request code
 * 1024 reloads the setting.
 */
package com.milevo.toastcambiz.activity.ai.setting.zone.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.milevo.toastcambiz.R
import com.milevo.toastcambiz.ViewIds
import com.milevo.toastcambiz.activity.ai.setting.zone.edit.AIZoneEditActivity
import com.milevo.toastcambiz.api.model.AIShopSetting
import com.milevo.toastcambiz.databinding.ActivityAiZoneListBinding
import com.milevo.toastcamui.util.MessageHelper

class AIZoneListActivity : AppCompatActivity(), LifecycleOwner {
    companion object {
        private const val ARG_ITEM = "item"
        private const val ARG_TYPE = "type"

        fun createIntent(context: Context, item: AIShopSetting, type: AIZoneType): Intent {
            return Intent(context, AIZoneListActivity::class.java).also {
                it.putExtra(ARG_ITEM, item)
                it.putExtra(ARG_TYPE, type)
            }
        }
    }

    /**
     * Both values are read lazily from the extras that createIntent writes.
     */
    private val item: AIShopSetting by lazy { intent.getParcelableExtra<Parcelable>(ARG_ITEM) as AIShopSetting }
    private val type: AIZoneType by lazy { intent.getSerializableExtra(ARG_TYPE) as AIZoneType }
    private val viewModel: AIZoneListViewModel by viewModels()
    private var isRestored = false
    private var restoredSelection: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isRestored = savedInstanceState != null
        // The view model outlives recreation, so its selection LiveData still holds the last pair
        // and would be redelivered to the new observer. Capturing it here lets the observer skip
        // exactly that object.
        restoredSelection = if (isRestored) viewModel.getZoneSelection().value else null

        initDataBinding()
        initUI()
    }

    private fun initDataBinding() {
        val binding: ActivityAiZoneListBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_ai_zone_list)
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this

        binding.getLifecycleOwner()!!.lifecycle.addObserver(viewModel)

        // Only the PEOPLE type warns. The toast repeats on every updateZones call that finds a
        // zero-count camera.
        if (type == AIZoneType.PEOPLE) {
            viewModel.getHasEmptyZone().observe(this, Observer {
                if (it) {
                    MessageHelper.showToastResource(this, R.string.ai_setting_area_message_1)
                }
            })
        }

        viewModel.getZoneSelection().observe(this, Observer {
            val stale = restoredSelection
            restoredSelection = null
            // Only the first delivery is compared, because restoredSelection is cleared before the
            // check. A later selectZone call builds a fresh Pair, which fails the identity test
            // and launches the editor.
            if (stale != null && it === stale) return@Observer
            it?.let { selection ->
                startActivityForResult(
                    AIZoneEditActivity.createIntent(
                        this, type, selection.first, selection.second
                    ), 1024
                )
            }
        })

        // A recreated activity refetches by shop id, using an empty string when shopId is null,
        // instead of reusing the setting stored in the intent.
        if (isRestored) {
            viewModel.loadAiSetting(item.shopId.orEmpty(), type)
        } else {
            viewModel.updateZones(item, type)
        }
    }

    private fun initUI() {
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(resources.getDrawable(R.drawable.item_recycler_divider_ee_16))
        findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(itemDecoration)
    }

    /**
     * The editor's result code and data are ignored; every return from it reloads the zones so
     * that edited counts show.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1024) {
            viewModel.loadAiSetting(item.shopId.orEmpty(), type)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
