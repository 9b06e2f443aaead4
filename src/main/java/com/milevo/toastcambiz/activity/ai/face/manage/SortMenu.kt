/*
 * Shows a popup of four sort choices with the current SortType checked, and reports a different
 * choice through onSelected.
 */
package com.milevo.toastcambiz.activity.ai.face.manage

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.milevo.toastcambiz.R

fun showSortMenu(context: Context, view: View, type: SortType, onSelected: (SortType) -> Unit) {
    val selectedId = when (type) {
        SortType.NAME_ASC -> R.id.sort1
        SortType.NAME_DESC -> R.id.sort2
        SortType.DATE_ASC -> R.id.sort3
        SortType.DATE_DESC -> R.id.sort4
    }
    PopupMenu(context, view).apply {
        inflate(R.menu.ai_face_sort)
        // Initial check selected
        menu.findItem(selectedId).isChecked = true

        // selectedId is the value captured when the menu was built, so every click unchecks that
        // item rather than the last one clicked.
        setOnMenuItemClickListener lit@ {
            menu.findItem(selectedId).isChecked = false
            it.isChecked = true

            // Picking the already selected option only restores its check and skips onSelected.
            if (selectedId == it.itemId) {
                return@lit true
            }

            // Any id other than sort1 to sort3, including sort4, maps to DATE_DESC.
            val newSortType = when (it.itemId) {
                R.id.sort1 -> SortType.NAME_ASC
                R.id.sort2 -> SortType.NAME_DESC
                R.id.sort3 -> SortType.DATE_ASC
                else -> SortType.DATE_DESC
            }

            onSelected(newSortType)

            true
        }
        show()
    }
}
