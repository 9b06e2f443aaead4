/*
 * Carries no data; adding an instance to the list shows the loading row layout named in the
 * annotation.
 */
package com.milevo.toastcambiz.activity.ai.face.person.pool.fragment.model

import androidx.annotation.Keep

import com.milevo.toastcambiz.R
import com.eltelin.bdapter.annotation.BdapterViewHolderStrategy

@Keep
@BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_pool_loading_item)
class AiFacePoolLoadingItem
