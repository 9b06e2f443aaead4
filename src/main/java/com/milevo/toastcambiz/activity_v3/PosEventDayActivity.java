/*
 * Shows one day's POS events for the current shop as a list that can be filtered by POS and event
 * type and sorted by sales time or by "sime". onCreate reads the day, POS list, event options,
 * shop id and totals from the launching intent, then loadEvents requests page 1. Responses come
 * back through onMessageEvent on the main thread, which fills the adapter and, when a page holds
 * 100 events, asks for the next page one second later. Both filter screens return through
 * onActivityResult with request code 1253, and each filter change or sort toggle reloads from page
 * 1. loadGeneration and expectedPage together make late pages and pending follow-up requests from
 * an earlier load be ignored.
 */
package com.milevo.toastcambiz.activity_v3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.milevo.toastcam.player.timeline.model.EventFilter5Data;
import com.milevo.toastcam.player.timeline.model.EventSummary;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v5.ZoneSelectActivity;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.PosData;
import com.milevo.toastcambiz.task.params.ShopTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class PosEventDayActivity extends BaseActivity {

    /**
     * POS devices received as "arr_pos_sel"; used to resolve names and camera ids by POS id, and a
     * null or empty list makes a tap on the POS filter close the screen.
     */
    public ArrayList<PosData> posList = null;
    /**
     * Event type options received as "arr_pos_event_sel"; the same list object is refilled in
     * place when the selector returns and is sent back each time it opens, and null makes a tap on
     * the event filter close the screen.
     */
    public ArrayList<EventFilter5Data> eventFilterList = null;

    /**
     * The single POS id picked in the selector, or empty for all POS; sent unchanged as the POS
     * argument of each request.
     */
    public String selectedPosIds = "";
    /**
     * Comma-terminated zone indexes such as "1,3,"; empty when every option, or none, is selected,
     * or when the all flag is set.
     */
    public String selectedEventIds = "";
    /**
     * While true, getSelectedEventIds sends an empty event filter whatever selectedEventIds holds.
     */
    public boolean allEventsChecked = true;
    /**
     * Direction and key sent with every request; the key is either "salesTm" or "sime", set by the
     * two sort toggles.
     */
    public boolean sortDesc = true;
    public String sortKey = "salesTm";
    /**
     * selectedEventIds split into single ids, used to re-mark each option in eventFilterList.
     */
    public ArrayList<String> selectedEventIdList = new ArrayList<>();

    // UI 요소
    private View emptyView = null;
    private View eventFilterView = null;
    private View posFilterView = null;
    private View timeFilterView;
    private View payFilterView;

    private ListView listView = null;
    private PosEventDayAdapter adapter = null;

    /**
     * Each column keeps its own direction; a toggle flips it before use, so the first pay tap
     * turns false into true and sorts descending.
     */
    private boolean timeSortDesc = true;
    private boolean paySortDesc = false;
    private String shopId = "";
    private long dayTimestamp = 0;

    // Page the list is waiting for; responses for other pages belong to an earlier load.
    private int expectedPage = 1;
    /**
     * Incremented by every loadEvents; a delayed next-page request captures it and does nothing if
     * a newer load started during the delay.
     */
    private int loadGeneration = 0;

    /**
     * The adapter is created only once, so calling this again keeps the loaded rows.
     */
    private void initViews() {
        emptyView = findViewById(R.id.tv_no_enter_list);

        listView = findViewById(R.id.list_view);

        if (adapter == null) {
            adapter = new PosEventDayAdapter(this, new ArrayList());
        }
        listView.setAdapter(adapter);
        // A row tap opens the bill detail for that row's event.
        listView.setOnItemClickListener((view, v, position, id) -> onItemClick(view, v, position, id));

        eventFilterView = findViewById(R.id.view_event_filter_select2);
        posFilterView = findViewById(R.id.view_pos_filter_select2);
        timeFilterView = findViewById(R.id.view_pos_filter_time);
        payFilterView = findViewById(R.id.view_pos_filter_pay);

        // underline the filter labels
        ((TextView) findViewById(R.id.tv_event_filter_select2)).setPaintFlags(((TextView) findViewById(R.id.tv_event_filter_select2)).getPaintFlags() | 8);
        ((TextView) findViewById(R.id.tv_pos_filter_select2)).setPaintFlags(((TextView) findViewById(R.id.tv_pos_filter_select2)).getPaintFlags() | 8);
        ((TextView) findViewById(R.id.tv_pos_filter_time)).setPaintFlags(((TextView) findViewById(R.id.tv_pos_filter_time)).getPaintFlags() | 8);
        ((TextView) findViewById(R.id.tv_pos_filter_pay)).setPaintFlags(((TextView) findViewById(R.id.tv_pos_filter_pay)).getPaintFlags() | 8);
    }

    /**
     * Must run after initViews, because the four filter views are looked up there.
     */
    private void bindClickListeners() {
        eventFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (eventFilterList != null) {
                        Intent intent = new Intent(PosEventDayActivity.this, ZoneSelectActivity.class);
                        intent.putExtra("vtype", 3);
                        intent.putExtra("type", "pos_event_sel");
                        intent.putExtra("zone", eventFilterList);
                        // The selector opens with everything ticked when the all flag is set or no
                        // narrower event ids are stored.
                        intent.putExtra("all_check", allEventsChecked || selectedEventIds.length() <= 0);
                        // Both selectors use request code 1253; onActivityResult tells their
                        // results apart by the "type" extra they return.
                        startActivityForResult(intent, 1253);
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        posFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (posList == null || posList != null && posList.size() == 0) {
                        finish();
                    } else {
                        openPosSelect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        timeFilterView.setOnClickListener(view -> onTimeFilterClick(view));
        payFilterView.setOnClickListener(view -> onPayFilterClick(view));
    }

    private void onTimeFilterClick(View view) {
        toggleTimeSort();
    }

    private void onPayFilterClick(View view) {
        togglePaySort();
    }

    /**
     * position indexes the adapter's items directly, the same value getItemId returns.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        onPosBillClick(adapter.getItem(position));
    }

    /**
     * 액션바 초기화 및 구성
     */
    private void initActionBar() {
        initActionBar(
                R.drawable.icon_top_arrow,
                getResources().getString(R.string.msg_pos_sales_chart_event));

        View actionBarView = getIconView();
        actionBarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * The views and listeners are set up before the intent is read, and the sort arrows and first
     * request come after it, so the first load uses the intent's day and shop id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_event_day);
        try {
            // These defaults are replaced below by the intent values "data_time" and "shop_id".
            dayTimestamp = new Date().getTime();
            shopId = AppStateManager.getInstance().getCurrentShop().getShopId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        initActionBar();
        initViews();
        bindClickListeners();


        try {
            // Falls back to the current time when "data_time" is absent.
            dayTimestamp = getIntent().getLongExtra("data_time", new Date().getTime());
            this.posList = (ArrayList<PosData>) getIntent().getSerializableExtra("arr_pos_sel");
            this.eventFilterList = (ArrayList<EventFilter5Data>) getIntent().getSerializableExtra("arr_pos_event_sel");
            shopId = getIntent().getStringExtra("shop_id");

            SimpleDateFormat displayFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_20));
            ((TextView) findViewById(R.id.tv_date)).setText(displayFormat.format(dayTimestamp));

            ((TextView) findViewById(R.id.tv_sale_tot_sum)).setText(getIntent().getStringExtra("totalSales"));

            // Appends a space and the per-count suffix unless the text already ends with it, so
            // "12" becomes "12" + " " + suffix while an already suffixed value stays as is.
            String paymentCnt = getIntent().getStringExtra("paymentCnt");
            ((TextView) findViewById(R.id.tv_pos_sale_pay_cnt)).setText(!paymentCnt.endsWith(getResources().getString(R.string.msg_pos_sale_count_per)) ? "" + paymentCnt + " " + getResources().getString(R.string.msg_pos_sale_count_per) : paymentCnt);

        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // Sets the starting state: time arrow down, pay arrow up, and the time label highlighted,
        // because sortKey starts as "salesTm".
        updateSortIndicators();

        loadEvents();
    }

    /**
     * Rebuilds the request from the previous response's ShopTaskParam and asks for page next + 1,
     * passing valString where loadEvents passes the sort key and valString2 compared with "desc"
     * as the direction.
     */
    private void loadNextPage(ShopTaskParam task) {
        AccessRequester.requestPosEvents(
                task.date, task.next + 1, task.pageSize, task.posId,
                task.eventTps, task.shopId, task.valString, task.valString2.equals("desc"), "day");
    }

    /**
     * getTitle is treated as the POS id here, as it is in the adapter's name lookup.
     */
    public void onPosBillClick(EventSummary eventSummary) {
        Intent intent = new Intent(this, PosBillDetailActivity.class);
        intent.putExtra("data_id", eventSummary.getGroupName());
        intent.putExtra("data_time", eventSummary.getId());
        intent.putExtra("event_time", eventSummary.getStartTime());
        intent.putExtra("pos_id", eventSummary.getTitle());
        intent.putExtra("shop_id", shopId);


        // The camera id is an empty string when there is no POS list or no POS matches the id.
        PosData posData = posList != null ? findPosById(eventSummary.getTitle()) : null;
        intent.putExtra("cam_id", posData != null ? posData.getCameraId() : "");
        intent.putExtra("bill_type", eventSummary.getTypeName());
        startActivity(intent);
    }

    /**
     * Always starts at page 1 with a page size of 100 and a yyyyMMdd date string; the visible rows
     * stay until the page-1 response clears them.
     */
    private void loadEvents() {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        // Bumping the generation cancels any scheduled follow-up from the previous load, and
        // resetting expectedPage makes its later pages be ignored.
        loadGeneration++;
        expectedPage = 1;
        AccessRequester.requestPosEvents(
                dateFormat.format(dayTimestamp), 1, String.valueOf(100),
                getSelectedPosId(), getSelectedEventIds(), shopId, sortKey, sortDesc, "day");
    }


    /**
     * Row subviews cached on each row view's tag so recycled rows skip the lookups.
     */
    class ViewHolder {
        TextView typeView;
        TextView nameView;
        TextView timeView;
        TextView numberView;
    }

    /**
     * items is the same list passed to super, so ArrayAdapter add and clear change it, and getItem
     * and getCount read it directly.
     */
    public class PosEventDayAdapter extends ArrayAdapter<EventSummary> {
        private ArrayList<EventSummary> items;
        private SimpleDateFormat timeFormat;

        public PosEventDayAdapter(Context context, ArrayList<EventSummary> objects) {
            super(context, R.layout.item_pos_event_list, objects);
            this.items = objects;
            timeFormat = new SimpleDateFormat("HH:mm:ss");
        }

        @Override
        public EventSummary getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View v, ViewGroup parent) {

            ViewHolder holder;

            // Only a new row is inflated and tagged; a recycled row reuses its stored holder.
            if (v == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = inflater.inflate(R.layout.item_pos_event_list, null);
                holder = new ViewHolder();
                holder.typeView = v.findViewById(R.id.tv_type);
                holder.nameView = v.findViewById(R.id.tv_name);
                holder.timeView = v.findViewById(R.id.tv_time);
                holder.numberView = v.findViewById(R.id.tv_c_number);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }
            try {
                EventSummary item = items.get(position);

                // Even positions use one background and odd positions the other, so the stripes
                // stay correct on recycled rows.
                if (position % 2 == 0) {
                    v.setBackgroundColor(getResources().getColor(R.color.n_col_0));
                } else {
                    v.setBackgroundColor(getResources().getColor(R.color.n_col_f5));
                }


                if (item != null) {
                    holder.typeView.setText(item.getTypeName());
                    holder.nameView.setText(getPosName(item.getTitle()));
                    holder.timeView.setText(timeFormat.format(item.getStartTime()));
                    // A "-" count is shown as plain text; any other count is wrapped in the
                    // msg_underline format and rendered with Html.fromHtml.
                    if("-".equalsIgnoreCase(item.getCountText())){
                        holder.numberView.setText(item.getCountText());
                    }else {
                        holder.numberView.setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_underline), item.getCountText())));
                    }

                    try {
                        // Color.parseColor throws on an unrecognised color string; the exception
                        // is caught so the rest of the row is still shown.
                        int color = Color.parseColor(item.getColor());
                        holder.typeView.setTextColor(color);
                        holder.numberView.setTextColor(color);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return v;
        }
    }

    /**
     * Sends the POS list and the current POS id and uses the same request code as the event
     * selector.
     */
    public void openPosSelect() {
        try {
            Intent intent = new Intent(this, PosEventZoneActivity.class);
            intent.putExtra("type", "pos_sel");
            intent.putExtra("arr_pos_sel", posList);
            intent.putExtra("arr_pos_sel_id", selectedPosIds);
            startActivityForResult(intent, 1253);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the pay direction, makes "sime" the active key, refreshes the arrows and labels, then
     * reloads from page 1.
     */
    public void togglePaySort() {
        try {
            boolean desc = !this.paySortDesc;
            this.paySortDesc = desc;
            sortKey = "sime";
            sortDesc = this.paySortDesc;
            updateSortIndicators();
            loadEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as togglePaySort for the time column; since timeSortDesc starts true, the first tap
     * sorts ascending.
     */
    public void toggleTimeSort() {
        try {
            boolean desc = this.timeSortDesc ? false : true;
            this.timeSortDesc = desc;
            sortKey = "salesTm";
            sortDesc = this.timeSortDesc;
            updateSortIndicators();
            loadEvents();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first POS whose id matches without regard to case, or null; callers check that
     * posList is not null first.
     */
    public PosData findPosById(String posId) {
        for (int i = 0; i < this.posList.size(); i++) {
            if (posId.equalsIgnoreCase(this.posList.get(i).getPosId())) {
                return this.posList.get(i);
            }
        }
        return null;
    }

    /**
     * Returns an empty name when there is no POS list or no POS matches.
     */
    public String getPosName(String posId) {
        if (posList != null && posList.size() > 0) {
            for (int i = 0; i < this.posList.size(); i++) {
                if (posId.equalsIgnoreCase(this.posList.get(i).getPosId())) {
                    return this.posList.get(i).getPosName();
                }
            }
        }
        return "";
    }

    public String getSelectedPosId() {
        return selectedPosIds;
    }

    /**
     * An empty string means no event filter is applied.
     */
    public String getSelectedEventIds() {
        return allEventsChecked ? "" : selectedEventIds;
    }

    /**
     * filterType 1 colors the POS filter label and 2 the event filter label, and any other value
     * does nothing; makeGreen true uses the same color updateSortIndicators gives the active sort
     * label.
     */
    public void setFilterHighlight(int filterType, boolean makeGreen) {
        if (filterType != 1) {
            if (filterType != 2) {
                return;
            }
            if (makeGreen) {
                ((TextView) findViewById(R.id.tv_event_filter_select2)).setTextColor(-11823386);
                return;
            } else {
                ((TextView) findViewById(R.id.tv_event_filter_select2)).setTextColor(-6710887);
                return;
            }
        }
        if (makeGreen) {
            ((TextView) findViewById(R.id.tv_pos_filter_select2)).setTextColor(-11823386);
        } else {
            ((TextView) findViewById(R.id.tv_pos_filter_select2)).setTextColor(-6710887);
        }
    }

    /**
     * The two arrows follow their own direction flags independently, and only the label of the
     * active sort key gets the highlight color; any other key leaves both label colors unchanged.
     */
    public void updateSortIndicators() {
        if (timeSortDesc) {
            ((ImageView) findViewById(R.id.iv_pos_filter_time)).setImageResource(R.drawable.ic_pos_detailview_list_ar_down);
        } else {
            ((ImageView) findViewById(R.id.iv_pos_filter_time)).setImageResource(R.drawable.ic_pos_detailview_list_ar_up);
        }
        if (paySortDesc) {
            ((ImageView) findViewById(R.id.iv_pos_filter_pay)).setImageResource(R.drawable.ic_pos_detailview_list_ar_down);
        } else {
            ((ImageView) findViewById(R.id.iv_pos_filter_pay)).setImageResource(R.drawable.ic_pos_detailview_list_ar_up);
        }
        if (sortKey.equalsIgnoreCase("salesTm")) {
            ((TextView) findViewById(R.id.tv_pos_filter_time)).setTextColor(-11823386);
            ((TextView) findViewById(R.id.tv_pos_filter_pay)).setTextColor(-6710887);
        } else if (sortKey.equalsIgnoreCase("sime")) {
            ((TextView) findViewById(R.id.tv_pos_filter_time)).setTextColor(-6710887);
            ((TextView) findViewById(R.id.tv_pos_filter_pay)).setTextColor(-11823386);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; other request codes, and cancelled results, go to the
        // superclass.
        if (requestCode == 1253 && resultCode == -1) {
            try {
                if (data.getStringExtra("type").equalsIgnoreCase("pos_sel")) {
                    // Choosing all POS clears the id, so requests go out without a POS filter.
                    if (data.getBooleanExtra("all_check", false)) {
                        setFilterHighlight(1, false);
                        this.selectedPosIds = "";
                    } else {
                        PosData posData = (PosData) data.getSerializableExtra("pos_data");
                        setFilterHighlight(1, true);
                        this.selectedPosIds = posData.getPosId();
                    }
                } else if (data.getStringExtra("type").equalsIgnoreCase("pos_event_sel")) {
                    // Refilled in place rather than replaced, so the list object sent back on the
                    // next open carries these selections.
                    ArrayList<EventFilter5Data> zoneList = (ArrayList<EventFilter5Data>) data.getSerializableExtra("zone");
                    this.eventFilterList.clear();
                    this.eventFilterList.addAll(zoneList);
                    int selectedCount = 0;
                    StringBuilder sb = new StringBuilder();
                    // For example, with four options where indexes 1 and 3 are selected, sb
                    // becomes "1,3," and the count 2 differs from 4, so the ids are kept; with all
                    // four selected the ids are cleared.
                    for (int i = 0; i < this.eventFilterList.size(); i++) {
                        if (this.eventFilterList.get(i).isSelect()) {
                            selectedCount++;
                            sb.append(this.eventFilterList.get(i).getZoneIndex()).append(",");
                        }
                    }
                    if (selectedCount == this.eventFilterList.size()) {
                        this.selectedEventIds = "";
                    } else {
                        this.selectedEventIds = sb.toString();
                    }
                    // Defaults to true when the selector returns no "all_check" extra.
                    this.allEventsChecked = data.getBooleanExtra("all_check", true);
                    if (this.allEventsChecked) {
                        setFilterHighlight(2, false);
                    } else {
                        setFilterHighlight(2, true);
                    }
                    // String.split drops the trailing empty element, so "1,3," yields "1" and "3".
                    this.selectedEventIdList.clear();
                    if (!this.selectedEventIds.isEmpty()) {
                        this.selectedEventIdList.addAll(Arrays.asList(this.selectedEventIds.split(",")));
                    }
                    try {
                        // Each option is marked by comparing its zone index as a string, so the
                        // marks match selectedEventIds exactly; an empty id string leaves the list
                        // empty and every option unmarked.
                        for (int i = 0; i < this.eventFilterList.size(); i++) {
                            String zoneIdCopy = String.valueOf(this.eventFilterList.get(i).getZoneIndex());
                            if (this.selectedEventIdList.contains(zoneIdCopy)) {
                                this.eventFilterList.get(i).setIsSelect(true);
                            } else {
                                this.eventFilterList.get(i).setIsSelect(false);
                            }
                        }
                        if (this.allEventsChecked) {
                            this.selectedEventIds = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Every accepted result of either type reloads from page 1.
                loadEvents();
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * EventBus delivers on the main thread; type 41 with function 601 or 608 shows the retry
     * message and closes the screen, and other tasks with function 608 are handled as event list
     * responses.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam task) {
        if (task == null) {
            return;
        }
        try {
            if (task.getType() == 41) {
                int funcType = task.getFuntinType();
                if (funcType == 601 || funcType == 608) {
                    showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                    finish();
                }

            } else if (task.getFuntinType() == 608) {

                // A blank body shows the retry message and keeps the current rows.
                if (task.jsonString.trim().length() <= 0) {
                    showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                    return;
                }
                // Only responses tagged "day" are handled; loadEvents and loadNextPage both pass
                // "day" as their last argument.
                if ("day".equalsIgnoreCase(task.valString3)) {
                    JSONObject jsonObject = new JSONObject(task.jsonString);
                    if (jsonObject.getString("code").contains("nok")) {
                        showMessage(getResources().getString((R.string.tcui_msg_loading_wait_retry)));
                        return;
                    }

                    ShopTaskParam tp = (ShopTaskParam) task;
                    // A response next of 1 or less counts as page 1, so after page 2 is scheduled,
                    // a late page-1 response is dropped here.
                    if ((tp.next <= 1 ? 1 : tp.next) != expectedPage) {
                        return;
                    }

                    // Page 1 replaces the rows, and later pages append to them.
                    if (tp.next <= 1) {
                        adapter.clear();
                    }


                    JSONArray events = jsonObject.getJSONArray("events");
                    for (int i = 0; i < events.length(); i++) {
                        try {
                            JSONObject event = events.getJSONObject(i);
                            String eventSime = "0";
                            // Checks the raw JSON text instead of calling has(); "sime" defaults
                            // to "0" and "salesTm" to an empty string when absent.
                            if (event.toString().contains("\"sime")) {
                                eventSime = event.getString("sime");
                            }

                            String posId = event.getString("posId");
                            String salesTm = "";
                            if (event.toString().contains("salesTm")) {
                                salesTm = event.getString("salesTm");
                            }

                            // start, end, eventTp, eventNm and color are required; a missing one
                            // throws, and the catch below skips only that event.
                            long startTime = event.getLong("start");
                            long endTime = event.getLong("end");
                            String billNo = "";
                            if (event.has("billNo"))
                                billNo = event.getString("billNo");

                            String eventType = event.getString("eventTp");
                            String eventName = event.getString("eventNm");
                            String eventColor = event.getString("color");


                            EventSummary eventSummary = new EventSummary(
                                    posId,
                                    salesTm,
                                    startTime,
                                    endTime,
                                    billNo,
                                    eventType,
                                    eventName,
                                    eventColor,
                                    0,
                                    eventSime);
                            adapter.add(eventSummary);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Run after every page, so the empty message shows only when no rows are
                    // loaded at all.
                    if (this.adapter.getCount() <= 0) {
                        listView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }

                    // A full page of 100, the size loadEvents requests, means more may follow. For
                    // example, if page 1 of load 3 returns 100 events and the user toggles sorting
                    // within the second, loadGeneration becomes 4 and the callback does nothing.
                    if (events.length() >= 100) {
                        final int generation = loadGeneration;
                        new Handler().postDelayed(
                                () -> {
                                    if (generation == loadGeneration) {
                                        expectedPage = tp.next + 1;
                                        loadNextPage(tp);
                                    }
                                }, 1000);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
