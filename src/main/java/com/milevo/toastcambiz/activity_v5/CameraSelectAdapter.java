/*
 * Binds each camera in the dialog's contentList to a row showing its nickname, a thumbnail, and a
 * radio button checked only at the dialog's selectedIndex. Each radio button carries its position
 * as a tag and has an ItemClickListener, which moves selectedIndex to that position and refreshes
 * both the old and the new row.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcamcore.net.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 카메라 선택을 위한 딜로그 어댑터.

class CameraSelectAdapter extends RecyclerView.Adapter<CameraSelect5Dialog. CameraItemHolder> {
    final CameraSelect5Dialog dialog;

    CameraSelectAdapter(CameraSelect5Dialog camera_dialog) {
        dialog = camera_dialog;
    }


    @Override
    public void onBindViewHolder(@NonNull CameraSelect5Dialog. CameraItemHolder holder, int position) {

        try {
            ContentData item = dialog.contentList.get(position);

            holder.nameView.setText(item.getIpcamNickName());
            holder.thumbView.setImageResource(R.drawable.img_thumbnail);
            // 썸네일을 불러오지 못하면 기본 이미지 표시
            ImageLoader.INSTANCE.loadBitmap(item.getThumbUrl(), new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    // The bitmap arrives later. If the holder has meanwhile been recycled for
                    // another position, the bitmap is dropped, so a row never shows another
                    // camera's thumbnail.
                    if(holder.getAdapterPosition() != position) return null;
                    if(bitmap != null) holder.thumbView.setImageBitmap(bitmap);
                    else holder.thumbView.setImageResource(R.drawable.img_thumbnail);

                    return null;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The checked state is set on every bind, so a recycled row never keeps an earlier row's
        // check.
        holder.radioButton.setChecked(dialog.selectedIndex == position);
        holder.radioButton.setTag(position);
        holder.radioButton.setOnClickListener(new ItemClickListener(this));
    }
    @Override
    @NonNull
    public  CameraSelect5Dialog.CameraItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        final View view = inflater.inflate(R.layout.v5_item_camera_select, parent, false);

        // CameraItemHolder is an inner class of the dialog, so it has to be created through the
        // dialog instance.
        return dialog.new CameraItemHolder(view);
    }

    @Override
    public int getItemCount() {
        return dialog.contentList.size();
    }
}
