package com.milevo.toastcamui.install.fragment

import androidx.appcompat.widget.PopupMenu

// Dismissing the certification popup needs no handling.
internal object PopupDismissListener : PopupMenu.OnDismissListener {
    /**
     * No handling needed; the choice is already applied on item click.
     */
    override fun onDismiss(menu: PopupMenu) {
    }
}
