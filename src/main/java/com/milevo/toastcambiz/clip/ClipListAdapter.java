/*
 * Lays out a list of ClipItem rows for ClipAdapterBase as groups: rootItems[i] supplies the header
 * text and groups[i] holds that header's rows. Rows use one flat position space across all groups,
 * and getItem, isLastInGroup and getGroupForPosition map a position back by walking the groups in
 * order. bindView fills each row with time, date, name, icon and thumbnail, and shows a checkbox
 * in select mode or delete mode. onClick toggles the checked flag in those modes and otherwise
 * asks ClipActivity to open the clip. addGroup must run before addItem can add to that group
 * index.
 */
package com.milevo.toastcambiz.clip;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v2.ClipActivity;
import com.milevo.toastcambiz.data.ClipAdapterBase;
import com.milevo.toastcambiz.data.ClipItem;
import com.milevo.toastcamcore.net.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class ClipListAdapter extends ClipAdapterBase implements View.OnClickListener {
    private Activity activity;
    /**
     * groups and rootItems are parallel lists: addGroup appends to both, and clear empties both.
     */
    private ArrayList<ArrayList<ClipItem>>    groups     = new ArrayList<>();
    private ArrayList<ClipItem>                rootItems = new ArrayList<>();
    /**
     * The two modes are set independently. bindView and onClick test selectMode first, so
     * select-mode behaviour wins when both are on.
     */
    private boolean                             selectMode            = false;
    private boolean deleteMode = false;

    // 생성자
    public ClipListAdapter(Activity activity, LayoutInflater inflater, int rowLayout, int headerLayout, int footerLayout) {
        super(inflater, rowLayout, headerLayout, footerLayout, 0);
        this.activity        = activity;

        groups.clear();
        rootItems.clear();
    }

    /**
     * Counts checked items across every group and allows one more while the count is below 5. With
     * 4 checked it returns true, so a fifth can be checked. With 5 checked it returns false. Any
     * exception also gives false.
     */
    private boolean canSelectMore() {
        try {
            int selCount = 0;
            for (int i = 0; i < groups.size(); i++) {
                for (int j = 0; j < groups.get(i).size(); j++) {
                    if (groups.get(i).get(j).isChecked()) {
                        selCount ++;
                    }
                }
            }

            if (selCount < 5) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unchecks all items only while a mode is on, so switching the last active mode off leaves
     * existing checks in place.
     */
    private void clearSelections() {
        if (selectMode || deleteMode) {
            try {
                for (int i = 0; i < groups.size(); i++) {
                    for (int j = 0; j < groups.get(i).size(); j++) {
                        groups.get(i).get(j).setChecked(false);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Position is a flat row index. With group sizes [3,2] and position 4, the loop subtracts 3 to
     * get 1 in the second group, and 1+1 equals its size, so the result is true. A position past
     * the end gives false.
     */
    private boolean isLastInGroup(int position) {
        try {
            for (int i = 0; i < groups.size(); i++) {
                if (position < groups.get(i).size()) {
                    return groups.get(i).size() == (position + 1);
                } else {
                    position -= groups.get(i).size();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private void setCheckIcon(ImageView view, boolean checked) {
        if (checked) {
            view.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_select_on));
        } else {
            view.setImageDrawable(activity.getResources().getDrawable(R.drawable.btn_select_uncheck));
        }
    }

    @Override
    protected void bindView(View view, final int position) {
        try {
            ClipItem item = (ClipItem) getItem(position);

            // The bottom margin view is shown only under the last row of each group.
            if (isLastInGroup(position)) {
                view.findViewById(R.id.view_margin_bt).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.view_margin_bt).setVisibility(View.GONE);
            }

            ImageView img = view.findViewById(R.id.NetworkImageView_Thumb);
            TextView tv_time1 = view.findViewById(R.id.TextView_Time1);
            TextView tv_time2 = view.findViewById(R.id.TextView_Time2);
            TextView tv_date1 = view.findViewById(R.id.TextView_date1);
            TextView tv_date2 = view.findViewById(R.id.TextView_date2);
            TextView tv_duration = view.findViewById(R.id.TextView_duration);
            TextView tv_name = view.findViewById(R.id.TextView_Clip_Name);
            ImageView checkbox = view.findViewById(R.id.checkbox);
            ImageView tabIcon = view.findViewById(R.id.iv_vod_type_icon);
            
            // vodType 0 gets the clip icon, and any other value gets the timelapse icon.
            if (item.getVodType() == 0) {
                tabIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_clip_small));
            } else {
                tabIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_timelaps_small));
            }

            String timePattern = activity.getResources().getString(R.string.date_str_4);
            SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern);

            String datePattern = activity.getResources().getString(R.string.date_str_20);
            SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern);
            // An empty time zone ID falls back to Asia/Seoul. Otherwise TimeZone.getTimeZone is
            // used, which returns GMT for an ID it does not recognise.
            timeFormat.setTimeZone(item.getTimeZoneId().length() < 1 ? TimeZone.getTimeZone("Asia/Seoul") : TimeZone.getTimeZone(item.getTimeZoneId()));

            dateFormat.setTimeZone(item.getTimeZoneId().length() < 1 ? TimeZone.getTimeZone("Asia/Seoul") : TimeZone.getTimeZone(item.getTimeZoneId()));

            // Start and end times are taken as epoch milliseconds by the Date constructor.
            Date start = new Date(item.getStartTime());
            Date end = new Date(item.getEndTime());

            String startTime = timeFormat.format(start);
            String endTime = timeFormat.format(end);
            String startDate = dateFormat.format(start);
            String endDate = dateFormat.format(end);

            tv_time1.setText(startTime);
            tv_time2.setText(endTime);
            tv_date1.setText(startDate);
            tv_date2.setText(endDate);
            tv_duration.setText(item.getDurationText());
            tv_name.setText(item.getClipName());

            // The duration text is shown only for media type 4.
            if (item.getMediaType() == 4) {
                tv_duration.setVisibility(View.VISIBLE);
            } else {
                tv_duration.setVisibility(View.GONE);
            }

            // These conditions match the ones onClick checks, so a visible checkbox always marks
            // an item the current mode lets the user toggle.
            if (selectMode && !item.isLocked()) { // select mode
                setCheckIcon(checkbox, item.isChecked());
                checkbox.setVisibility(View.VISIBLE);
            } else if (deleteMode && !item.isLocked() && item.getMediaType() == ClipItem.MEDIA_TYPE_VIDEO && item.isSelectable()) { // delete mode
                setCheckIcon(checkbox, item.isChecked());
                checkbox.setVisibility(View.VISIBLE);
            } else {
                checkbox.setVisibility(View.GONE);
            }

            // The tag keyed by R.id.NetworkImageView_Thumb stores the URL of the bitmap actually
            // shown, and the plain tag stores the URL last requested. A reload starts when nothing
            // has been shown yet or a different URL was shown. An unchanged URL falls to the else
            // branch.
            Object tagImage = img.getTag(R.id.NetworkImageView_Thumb);
            String newTag = item.getThumbnailUrl().trim();
            if(tagImage == null || (tagImage.getClass().equals(String.class) && !tagImage.equals(newTag))) {

                // Clearing first keeps a recycled row from showing its previous clip's thumbnail
                // while the new one loads.
                img.setImageResource(android.R.color.transparent);

                img.setTag(R.id.NetworkImageView_Thumb, null);
                // The callback compares this plain tag with its own URL, so a result for a row
                // that has since been rebound is dropped.
                img.setTag(newTag);
    
                String url = item.getThumbnailUrl().trim();
                // Only URLs longer than 10 characters are loaded. Shorter ones leave the row with
                // the transparent image set above.
                if (url.trim().length() > 10) {
                    img.setBackgroundColor(Color.TRANSPARENT);
    
                    img.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader.INSTANCE.loadBitmap(url, result -> {
                        if (!newTag.equals(img.getTag())) {
                            return null;
                        }
                        if (result != null) {
                            img.setImageBitmap(result);
                            img.setTag(R.id.NetworkImageView_Thumb, newTag);
                        } else {
                            img.setImageResource(android.R.color.transparent);
                            // Clearing the keyed tag on failure lets the next bind try the load
                            // again.
                            img.setTag(R.id.NetworkImageView_Thumb, null);
                        }
                        return null;
                    });
                }
            } else {
                img.setBackgroundResource(R.drawable.img_thumbnail);
            }

            // The flat position stored here is parsed back in onClick to find the item.
            view.setTag(position);
            view.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getChildCount(int position) {
        return (groups == null) ? 0 : groups.get(position).size();
    }

    @Override
    protected int getTotalChildCount() {
        int totalCount = 0;
        try {
            for (int i = 0; i < groups.size(); i++) {
                totalCount += groups.get(i).size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalCount;
    }

    @Override
    public Object getItem(int position) {
        try {
            for (int i = 0; i < groups.size(); i++) {
                if (position < groups.get(i).size()) {
                    return groups.get(i).get(position);
                } else {
                    position -= groups.get(i).size();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected String getHeaderText(int position) {
        // The position here is a group index into rootItems, not a flat row position.
        return rootItems == null ? "" : rootItems.get(position).getTitle();
    }

    @Override
    protected int getGroupCount() {
        try {
            return groups == null ? 0 : groups.size();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Keeps a running total of group sizes. With sizes [3,2] and position 3, the first total of 3
     * is not above 3, and the second total of 5 is, so the result is group 1. Positions past the
     * end give -1.
     */
    @Override
    protected int getGroupForPosition(int position) {
        int totalCount = 0;

        if (groups == null) {
            return -1;
        }

        for (int i = 0; i < groups.size(); i++) {
            totalCount += groups.get(i).size();
            if (position < totalCount) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The index must name a group already made by addGroup. Otherwise the
     * IndexOutOfBoundsException is caught and printed, and the item is not added.
     */
    public void addItem(int index, ClipItem item) {
        try {
            groups.get(index).add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addGroup(ClipItem item) {
        if (rootItems == null || groups == null) {
            return;
        }

        rootItems.add(item);
        groups.add(new ArrayList<>());
    }

    public void clear()     {
        if (rootItems == null || groups == null) {
            return;
        }
    
        rootItems.clear();
        groups.clear();
    }

    @Override
    public void onClick(View v) {
        try {
            // Converts the tag set in bindView back into a flat position.
            ClipItem item = (ClipItem) getItem(Integer.valueOf(v.getTag().toString()));
            if(selectMode) {
                if (!item.isLocked()) {
                    // Select mode toggles any unlocked item with no limit, and updateDeleteCount
                    // runs even when the item was locked.
                    item.setChecked(item.isChecked() ? false : true);
                    this.notifyDataSetChanged();
                }
                
                ((ClipActivity)activity).updateDeleteCount();
                
            } else if (deleteMode) {
                // Delete mode toggles only unlocked, selectable videos. Unchecking always works, but
                // checking works only while canSelectMore allows it.
                if (!item.isLocked() && item.getMediaType() == ClipItem.MEDIA_TYPE_VIDEO && item.isSelectable()) {
                    if (item.isChecked()) {
                        item.setChecked(item.isChecked() ? false : true);
                        this.notifyDataSetChanged();
                    } else if (canSelectMore()) {
                        item.setChecked(item.isChecked() ? false : true);
                        this.notifyDataSetChanged();
                    }
                }
                
            } else {
                ((ClipActivity)activity).openClip(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first item, in group order, whose name matches case-insensitively, or null when
     * none does.
     */
    public ClipItem findItem(String filename) {
        try {
            for (int i = 0; i < groups.size(); i++) {
                for (int j = 0; j < groups.get(i).size(); j++) {
                    if (groups.get(i).get(j).getName().equalsIgnoreCase(filename)) {
                        return groups.get(i).get(j);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getRootSize() {
        return (rootItems != null ? rootItems.size() : 0);
    }

    /**
     * Gives the same count as getTotalChildCount.
     */
    public int getTotalCount() {
        int totalCount = 0;
        try {
            for (int i = 0; i < groups.size(); i++) {
                totalCount += groups.get(i).size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalCount;
    }

    public int getSelectedCount() {
        int totalCount = 0;
        try {
            for (int i = 0; i < groups.size(); i++) {
                for (int j = 0; j < groups.get(i).size(); j++) {
                    if (groups.get(i).get(j).isChecked()) {
                        totalCount ++;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalCount;
    }

    /**
     * The mode is stored before clearSelections runs, so switching it on wipes old checks.
     * ClipActivity then gets 1 for on and 0 for off.
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        clearSelections();
        
        ((ClipActivity)activity).setSelectionMode(this.selectMode ? 1 : 0);
    }

    /**
     * Unlike setSelectMode, this reports nothing to ClipActivity.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        
        clearSelections();
    }
}
