/*
 * Holds the name, thumbnail and check box views of one row in the camera selection list that
 * EnterSetting5Activity builds.
 */
package com.milevo.toastcambiz.activity_v5;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;

class UserItemViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    ImageView thumbImage;
    CheckBox checkBox;

    UserItemViewHolder(EnterSetting5Activity enterSetting5Activity, View itemView) {
        super(itemView);
        // Each view is looked up inside the item_view child rather than from the row root.
        nameText = itemView.findViewById(R.id.item_view).findViewById(R.id.tv_cam_name);
        thumbImage = itemView.findViewById(R.id.item_view).findViewById(R.id.niv_thumb);
        checkBox= itemView.findViewById(R.id.item_view).findViewById(R.id.check_box);
    }
}
