package com.milevo.toastcambiz.activity_v5;

import android.view.View;

// 카메라 선택 시 클릭 리스너. 이전 선택은 Off, 새로 선택된 거는 On.

class ItemClickListener implements View.OnClickListener {
    final CameraSelectAdapter adapter;

    ItemClickListener(CameraSelectAdapter ca_adapter) {
        adapter = ca_adapter;
    }

    @Override
    public void onClick(View v) {

        // Refreshes the old row, stores the tapped position, then refreshes the new row, so both
        // radio buttons redraw from selectedIndex.
        adapter.notifyItemChanged(adapter.dialog.selectedIndex);
        adapter.dialog.selectedIndex = (Integer) v.getTag();
        adapter.notifyItemChanged(adapter.dialog.selectedIndex);
    }
}
