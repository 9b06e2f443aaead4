/*
 * Shows WiFiAP entries as rows with a name, one of four signal icons, and a lock icon that is
 * hidden only for open access points. The list starts empty, and getView reuses recycled rows
 * through a holder kept in each view's tag.
 */
package com.milevo.toastcamui.install.fragment.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevo.toastcamcore.hardware.wifi.WiFiAP;
import com.milevo.toastcamui.DrawableIds;
import com.milevo.toastcamui.ViewIds;
import com.milevo.toastcamui.LayoutIds;

import java.util.ArrayList;

/**
 * WiFi list adapter responsible for WiFi list view in install mode
 *
 * */
public class WiFiListAdapter extends ArrayAdapter<WiFiAP> {

    /**
     * Backed by a fresh empty ArrayList, so entries come only from ArrayAdapter's add methods
     * after construction.
     */
    public WiFiListAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId, new ArrayList<WiFiAP>());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WiFiItemViewHolder viewHolder;

        // Child views are looked up once per inflated row and kept in the tag, so recycled rows
        // skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(LayoutIds.wifiListItem, null);
            viewHolder = new WiFiItemViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(ViewIds.wifiNameText);
            viewHolder.lockIcon = (ImageView) convertView.findViewById(ViewIds.wifiLockIcon);
            viewHolder.signalIcon = (ImageView) convertView.findViewById(ViewIds.wifiSignalIcon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (WiFiItemViewHolder) convertView.getTag();
        }

        WiFiAP item = getItem(position);

        // Concatenating with an empty string makes a null name show as the text null.
        viewHolder.nameText.setText(item.getName() + "");
        viewHolder.nameText.setTypeface(Typeface.SANS_SERIF);

        // The bounds are strictly greater-than: above 90 gives level 4, 61 to 90 level 3, 31 to 60
        // level 2, and 30 or below level 1; for example, 60 shows level 2.
        if (item.getSignal() > 90) {
            viewHolder.signalIcon.setImageResource(DrawableIds.wifiSignal4);
        } else if (item.getSignal() > 60) {
            viewHolder.signalIcon.setImageResource(DrawableIds.wifiSignal3);
        } else if (item.getSignal() > 30) {
            viewHolder.signalIcon.setImageResource(DrawableIds.wifiSignal2);
        } else {
            viewHolder.signalIcon.setImageResource(DrawableIds.wifiSignal1);
        }

        // Both branches set visibility because a recycled row may still carry the previous entry's
        // lock state.
        if (item.getType() == WiFiAP.Type.OPEN) {
            viewHolder.lockIcon.setVisibility(View.GONE);
        } else {
            viewHolder.lockIcon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Reference view holder
     *
     * */
    static class WiFiItemViewHolder {
        TextView nameText;
        ImageView lockIcon;
        ImageView signalIcon;
    }
}
