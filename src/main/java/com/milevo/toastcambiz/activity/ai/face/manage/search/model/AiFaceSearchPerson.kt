/*
 * Search result row for a person: an id, a styled label and a thumbnail string, each of which may
 * be null.
 */
package com.milevo.toastcambiz.activity.ai.face.manage.search.model

import android.text.SpannableString
import androidx.annotation.Keep
import com.milevo.toastcambiz.R

@com.eltelin.bdapter.annotation.BdapterViewHolderStrategy(layout = R.layout.viewholder_ai_face_search_person)
@Keep
data class AiFaceSearchPerson(val id: String?, val label: SpannableString?, val thumbnail: String?)
