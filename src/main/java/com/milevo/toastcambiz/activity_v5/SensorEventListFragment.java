/*
 * Shows one day's sensor events for the host SensorOneEventActivity as a timeline list. The day
 * comes from the "frgObj" argument. onResume registers on the EventBus and calls the host's
 * deleteEvent with that day's key, and a swipe refresh does the same and then calls refreshEvent.
 * Results come back as TaskParam messages in onMessageEvent, which parses the JSON into events,
 * seeds the per-hour headerChecked flags and calls updateEventList to push header and event rows
 * into EventAdapter. EventAdapter draws each row's dot and bars by comparing its hour with the row
 * above, and row clicks go back to the host by landing type.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.data_v5.Event5Data;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamui.util.GlideHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class SensorEventListFragment extends Fragment {
    /**
     * Formats dayMillis as the yyyyMMdd day key, which is passed to the host and compared with
     * valString3 and with the type-41 request key in onMessageEvent.
     */
    DateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Turns each event's playStartTime into the HH:mm text shown as the row time.
     */
    DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    private SwipeRefreshLayout swipeRefresh;
    private View emptyView = null;
    private ListView listView = null;
    private EventAdapter adapter = null;

    /**
     * Millisecond time of the day this list shows; after onCreateView sets it, only its yyyyMMdd
     * form is used.
     */
    private long dayMillis = 0;

    /**
     * Per-hour flag keyed by event hour, rebuilt on each successful load and flipped by header
     * clicks; each load seeds at most one hour as true (see onMessageEvent).
     */
    private HashMap<Integer,Boolean> headerChecked = new HashMap<>();

    /**
     * Parsed events for the day in server order, without header rows; updateEventList derives the
     * displayed rows from it.
     */
    private ArrayList<Event5Data> events = new ArrayList<>();
    /**
     * Hour of day (0–23) from the "check_time" argument when it falls on the same calendar day as
     * dayMillis, else -1; it decides which hour is seeded true in headerChecked.
     */
    private int currentHour = -1;

    /**
     * Rebuilds the adapter rows from events. Only one header row is added, ahead of the first
     * event and carrying that event's hour, because lastHeaderHour leaves -1 after the first pass;
     * later hour changes get no header and are split visually by EventAdapter instead. For hours
     * 9, 9, 10 the rows are header(9), e9, e9, e10.
     */
    private void updateEventList() {
    	// List에 표시할 형태로 변환
        ArrayList<Event5Data> EventsWithHeader = new ArrayList<>();
        int lastHeaderHour = -1;
        for (int index = 0;index < events.size(); index++) {
            Event5Data finEvent = events.get(index);
            if (lastHeaderHour == -1) {
                EventsWithHeader.add(new Event5Data(finEvent.getHour()));
                lastHeaderHour = finEvent.getHour();
            }
            EventsWithHeader.add(finEvent);
        }
        // With no events only visibility changes: the adapter keeps whatever rows it had, hidden
        // behind the empty view.
        if (EventsWithHeader.size() > 0) {
            // EventAdapter's getItem and getCount read the same list object given to the
            // ArrayAdapter constructor, which clear and addAll modify, so these calls replace the
            // rows the ListView draws.
            adapter.clear();
            adapter.addAll(EventsWithHeader);
            adapter.notifyDataSetChanged();
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cached cast of getActivity(). onMessageEvent reads this field directly, and onResume fills
     * it through getHostActivity right after registering on the bus.
     */
    private SensorOneEventActivity hostActivity = null;

    /**
     * Casts lazily, so the host must be a SensorOneEventActivity or the first use throws
     * ClassCastException.
     */
    private SensorOneEventActivity getHostActivity() {
        if (hostActivity == null) {
            hostActivity = (SensorOneEventActivity) getActivity();
        }
        return hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.v5_fragment_event_sensor_one, container, false);
        Bundle bundle = getArguments();

        try {
            // Bundle.getLong returns 0 for a missing key, so the fallback to the current time runs
            // only when the call throws, as it does when getArguments() is null.
            dayMillis = bundle.getLong("frgObj");
        } catch (Exception ex) {
            ex.printStackTrace();
            dayMillis = new Date().getTime();
        }
        try {
            GregorianCalendar.getInstance().setTime(new Date());
            Calendar todayDate = GregorianCalendar.getInstance();
            todayDate.setTimeInMillis(dayMillis);

            // A missing "check_time" reads as 0 (the epoch), so currentHour normally stays -1; a
            // null bundle throws into the catch below with the same result.
            Calendar detailDate = GregorianCalendar.getInstance();
            detailDate.setTimeInMillis(bundle.getLong("check_time"));

            // Compares year and day of year in the default time zone: if dayMillis and check_time
            // fall on one day and check_time is 14:32, currentHour becomes 14.
            if (todayDate.get(Calendar.YEAR) == detailDate.get(Calendar.YEAR) && todayDate.get(Calendar.DAY_OF_YEAR) == detailDate.get(Calendar.DAY_OF_YEAR)) {
                currentHour = detailDate.get(Calendar.HOUR_OF_DAY);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        swipeRefresh = rootView.findViewById(R.id.swipeContainer);
        // Pull-to-refresh calls the host's deleteEvent with the day key and then refreshEvent; the
        // spinner is turned off later in onMessageEvent, not here.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHostActivity().deleteEvent(dayFormat.format(dayMillis));
                try {
                    getHostActivity().refreshEvent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        emptyView = rootView.findViewById(R.id.view_no_event_list);

        listView = rootView.findViewById(R.id.list_events);
        // Starts empty; rows arrive through updateEventList once onMessageEvent has parsed a
        // result.
        adapter = new EventAdapter(getActivity(), new ArrayList<Event5Data>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                final Event5Data rowData = adapter.getItem(pos);
                // Header clicks flip that hour's headerChecked flag and rebuild the rows. This
                // unboxes the stored Boolean, so it expects an entry for the hour, which
                // onMessageEvent puts for every hour it loads.
                if ("header".equalsIgnoreCase(rowData.getEventType())) {
                    // 시간 헤더 클릭 시 펼침 상태 전환
                    boolean checked = headerChecked.get(rowData.getHour());
                    headerChecked.put(rowData.getHour(), !checked);
                    updateEventList();
                } else {
                    // 이벤트 Row 클릭
                    switch (rowData.getEventLandingType()) {
                        case 1:
                            getHostActivity().handleEvent(rowData);
                            break;
                        case 2:
                            getHostActivity().openEvent(rowData);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        return rootView;
    }

    /**
     * Handling GreenRobot EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TaskParam taskParam) {
        // Runs on the main thread for every TaskParam posted while the fragment is resumed.
        // Type-41 messages are handled and then always return. Other messages are processed only
        // when their function type is 2011 and both valString3 (the day) and valString (the shop)
        // match this list.
        if (taskParam != null) {
            try {
                if (taskParam.getType() == 41) {
                    if(taskParam.getFuntinType()==2011){
                        // A type-41 message for this list must carry valString equal to
                        // shopId_yyyyMMdd_0. On a match the list switches to the empty view and
                        // both the swipe spinner and the host's progress stop.
                        String requestKey = hostActivity.shopId + "_" + dayFormat.format(dayMillis) +"_0";
                        if (requestKey.equalsIgnoreCase(taskParam.valString)) {
                            swipeRefresh.setRefreshing(false);
                            listView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            getHostActivity().showProgress(false);
                        }
                    }
                    return;
                } else if (taskParam.getFuntinType() == 2011) {
                    if (dayFormat.format(dayMillis).equalsIgnoreCase(taskParam.valString3) && getHostActivity().shopId.equalsIgnoreCase(taskParam.valString)) {
                    	
                        // Payloads of four characters or fewer skip parsing but still reach the
                        // setRefreshing(false) after this block.
                        if (taskParam.jsonString.length() > 4) {
                            try {
                                JSONObject root = new JSONObject(taskParam.jsonString);
                                // The host's progress is hidden as soon as the payload parses as
                                // JSON, before the code check, so a non-ok code also hides it.
                                getHostActivity().showProgress(false);
                                if ("ok".equalsIgnoreCase(root.getString("code"))) {
                                    // Both collections are cleared only after a code of "ok", so a
                                    // failed response leaves earlier events in memory while the
                                    // empty view is shown.
                                    events.clear();
                                    headerChecked.clear();
                                    JSONArray jArray = root.getJSONArray("shopEvents");

                                    if (jArray.length() > 0) {
                                    	final int SIZE = jArray.length();
                                        for (int index=0; index < SIZE; index++) {
                                            JSONObject jItem = jArray.getJSONObject(index);

                                            // Optional fields default to an empty string when
                                            // absent, and status falls back to eventType. "hour"
                                            // is read as a string here and with getInt below,
                                            // which org.json converts from a numeric string. The
                                            // last argument is true only when the host's nowTime
                                            // equals this item's regDate and the host's non-empty
                                            // eventId equals this item's eventId, ignoring case. A
                                            // missing required key throws into the catch below,
                                            // keeping the events added so far but skipping
                                            // updateEventList.
                                            events.add(new Event5Data(
                                                    jItem.getString("eventId"),
                                                    jItem.has("controllerId") ? jItem.getString("controllerId") : "",
                                                    jItem.getString("hour"),
                                                    timeFormat.format(jItem.getLong("playStartTime")),
                                                    "",
                                                    jItem.getLong("playStartTime"),
                                                    jItem.getString("aosMessage"),
                                                    jItem.getString("eventType"),
                                                    jItem.getString("landingPage"),
                                                    (jItem.has("status") ? jItem.getString("status") : jItem.getString("eventType")),
                                                    jItem.getInt("index"),
                                                    jItem.has("sensorId") ? jItem.getString("sensorId") : "",
                                                    jItem.has("monitoringCameraId") ? jItem.getString("monitoringCameraId") : "",
                                                    jItem.has("person") ? jItem.getString("person") : "",
                                                    (getHostActivity().nowTime == jItem.getLong("regDate")) && !getHostActivity().eventId.isEmpty() && getHostActivity().eventId.equalsIgnoreCase(jItem.getString("eventId"))
												    ));
                                            // Seeds each hour once, on its first item: with no
                                            // currentHour only the hour of item 0 is true,
                                            // otherwise only currentHour is. Hours 9, 9, 10 give
                                            // {9: true, 10: false} with currentHour -1 and {9:
                                            // false, 10: true} with currentHour 10.
                                            if (headerChecked.get(jItem.getInt("hour")) == null) {
                                                headerChecked.put(jItem.getInt("hour"), currentHour == -1 ? index == 0 : (currentHour == jItem.getInt("hour")));

                                                if (currentHour == -1 ? index == 0 : currentHour == jItem.getInt("hour")) {
                                                    headerChecked.size();
                                                }
                                            }
                                        }
                                        updateEventList();
                                    } else {
                                        // An ok response with an empty shopEvents array has
                                        // already cleared events, so the list is shown as empty.
                                        listView.setVisibility(View.GONE);
                                        emptyView.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    listView.setVisibility(View.GONE);
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ee) {
                                ee.printStackTrace();
                            }
                        }
                        // Stops the swipe spinner for any message matching this day and shop,
                        // whether or not the payload parsed.
                        swipeRefresh.setRefreshing(false);
                    }
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The fragment listens only between onResume and onPause, so results posted while it
            // is paused are not delivered here.
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // EventBus throws on a second register of the same subscriber; the catch keeps that
            // from crashing the resume.
            EventBus.getDefault().register(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every resume makes the same deleteEvent call for this day as the swipe refresh, but
        // without refreshEvent.
        getHostActivity().deleteEvent(dayFormat.format(dayMillis));
    }


    /**
     * ArrayAdapter over the mixed header and event rows built by updateEventList; getItem and
     * getCount read the items list passed in, and item ids are positions.
     */
    public class EventAdapter extends ArrayAdapter<Event5Data> {
        private ArrayList<Event5Data> items;

        public EventAdapter(Context context, ArrayList<Event5Data> items) {
            super(context, R.layout.v5_item_event_all, items);
            this.items = items;
        }


        @Override
        public Event5Data getItem(int pos) {
            return items.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row once and caches its views in a ViewHolder tag. Recycled views keep
            // the state of the row they last showed, which is why the checks below set a value in
            // each of their outcomes.
            ViewHolder viewHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.v5_item_event_all, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.timeText = convertView.findViewById(R.id.tv_time1);
                viewHolder.icon = convertView.findViewById(R.id.iv_icon);
                viewHolder.messageText = convertView.findViewById(R.id.tv_message);
                viewHolder.dot = convertView.findViewById(R.id.img_dot);
                viewHolder.barTop = convertView.findViewById(R.id.img_bar_top);
                viewHolder.barCenter = convertView.findViewById(R.id.img_bar_center);
                convertView.findViewById(R.id.img_bar_bt);
                viewHolder.marginBottom = convertView.findViewById(R.id.view_margin_bottom);
                viewHolder.contentArea = convertView.findViewById(R.id.view_content_area);
                convertView.findViewById(R.id.tv_header_date);
                viewHolder.header = convertView.findViewById(R.id.view_header);
                convertView.findViewById(R.id.view_close);
                convertView.findViewById(R.id.iv_close);
                viewHolder.headerMarginTop = convertView.findViewById(R.id.view_header_margint);
                convertView.findViewById(R.id.view_header_linet);
                viewHolder.headerMarginBottom = convertView.findViewById(R.id.view_header_marginb);
                viewHolder.headerMarginBottomLine = convertView.findViewById(R.id.view_header_marginb_line);
                viewHolder.headLineBottom = convertView.findViewById(R.id.view_header_lineb);
                viewHolder.line = convertView.findViewById(R.id.view_line);

                viewHolder.contentLine1 = convertView.findViewById(R.id.view_content_line1);
                viewHolder.contentLine2 = convertView.findViewById(R.id.view_content_line2);
                viewHolder.contentLine3 = convertView.findViewById(R.id.view_content_line3);

                viewHolder.personArea = convertView.findViewById(R.id.ly_person);
                viewHolder.thumbPerson = convertView.findViewById(R.id.thumb_person);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            try {
                Event5Data rowData = items.get(position);

                Event5Data targetData = null;
                // targetData is the row directly above, or null for the first row, and drives the
                // timeline joins below.
                if (position != 0) {
                    targetData = items.get(position - 1);
                } else {
                    targetData = null;
                }

                if (rowData != null) {
                    // Header와 Contents 영역 구분
                    if ("header".equalsIgnoreCase(rowData.getEventType())) {
                        viewHolder.contentArea.setVisibility(View.GONE);
                        viewHolder.marginBottom.setVisibility(View.GONE);
                        
                        viewHolder.header.setVisibility(View.GONE);
                        viewHolder.headerMarginTop.setVisibility(View.GONE);
                        viewHolder.headLineBottom.setVisibility(View.GONE);
                        viewHolder.headerMarginBottom.setVisibility(View.VISIBLE);
                        viewHolder.headerMarginBottomLine.setVisibility(View.GONE);
                        viewHolder.personArea.setVisibility(View.GONE);
                    } else {
                        viewHolder.contentArea.setVisibility(View.VISIBLE);
                        viewHolder.header.setVisibility(View.GONE);
                        viewHolder.headerMarginTop.setVisibility(View.GONE);
                        viewHolder.headerMarginBottom.setVisibility(View.GONE);

                        // Message text is rendered as HTML. The icon shows only for EStatus DLO
                        // (unlock image) or DLC (lock image) and is hidden otherwise.
                        viewHolder.messageText.setText(Html.fromHtml(rowData.getViewMessage()));
                        if("DLO".equalsIgnoreCase(rowData.getEStatus())){
                            viewHolder.icon.setVisibility(View.VISIBLE);
                            viewHolder.icon.setImageResource(R.drawable.ic_doorlock_event_unlock);
                        }else if("DLC".equalsIgnoreCase(rowData.getEStatus())){
                            viewHolder.icon.setVisibility(View.VISIBLE);
                            viewHolder.icon.setImageResource(R.drawable.ic_doorlock_event_lock);
                        }else{
                            viewHolder.icon.setVisibility(View.GONE);
                        }

                        viewHolder.timeText.setText(rowData.getDetectTime());

                        // Reset before the name check so a recycled row does not keep another
                        // row's person area.
                        viewHolder.personArea.setVisibility(View.GONE);

                        // Timeline joins: rows at position 0 or 1 (the first event after the
                        // single leading header) get a dot with no bars. A row whose hour differs
                        // from the row above gets a dot, a top bar and the bottom margin, and a
                        // row in the same hour gets both bars and no dot. For header(9), e9, e9,
                        // e10 that is a dot, then bars, then a dot with margin.
                        if (position <= 1) {
                            viewHolder.dot.setVisibility(View.VISIBLE);
                            viewHolder.barTop.setVisibility(View.INVISIBLE);
                            viewHolder.barCenter.setVisibility(View.INVISIBLE);
                            viewHolder.marginBottom.setVisibility(View.GONE);

                        } else
                            // Time 변경시, Header 다음
                            if (targetData != null && "header".equalsIgnoreCase(targetData.getEventType())) {
                                viewHolder.dot.setVisibility(View.VISIBLE);
                                viewHolder.barTop.setVisibility(View.VISIBLE);
                                viewHolder.barCenter.setVisibility(View.INVISIBLE);
                                viewHolder.marginBottom.setVisibility(View.GONE);
                            } else {
                                // Time 변경시, Header 없는 Hour이므로 분리
                                if (targetData != null && rowData.getHour() != targetData.getHour()) {
                                    viewHolder.dot.setVisibility(View.VISIBLE);
                                    viewHolder.barTop.setVisibility(View.VISIBLE);
                                    viewHolder.barCenter.setVisibility(View.INVISIBLE);
                                    viewHolder.marginBottom.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolder.dot.setVisibility(View.GONE);
                                    viewHolder.barTop.setVisibility(View.VISIBLE);
                                    viewHolder.barCenter.setVisibility(View.VISIBLE);
                                    viewHolder.marginBottom.setVisibility(View.GONE);

                                }
                            }

                        // Any non-null person name, even an empty one, loads the thumbnail through
                        // Glide with center crop and shows the person area.
                        if(rowData.getPersonName()!=null){
                            GlideHelper.getRequestManager(viewHolder.thumbPerson).asBitmap().load(rowData.getPersonThumbnail()).centerCrop().into(viewHolder.thumbPerson);
                            viewHolder.personArea.setVisibility(View.VISIBLE);
                        }
                    }

                    // 리스트 마지막이면 Line 표시
                    if (position >= items.size() - 1) {
                        viewHolder.line.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.line.setVisibility(View.GONE);
                    }

                    // Selected rows get a pale yellow background on the content area and its three
                    // lines; both branches set all four so recycled rows drop an old highlight.
                    if(rowData.isSetSelect()){
                        viewHolder.contentArea.setBackgroundColor(0xFFFFF9B9);
                        viewHolder.contentLine1.setBackgroundColor(0xFFFFF9B9);
                        viewHolder.contentLine2.setBackgroundColor(0xFFFFF9B9);
                        viewHolder.contentLine3.setBackgroundColor(0xFFFFF9B9);
                    }else{
                        viewHolder.contentArea.setBackgroundColor(0x0FFFFFFF);
                        viewHolder.contentLine1.setBackgroundColor(0xFFFFFFFF);
                        viewHolder.contentLine2.setBackgroundColor(0xFFFFFFFF);
                        viewHolder.contentLine3.setBackgroundColor(0xFFFFFFFF);
                    }

                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }

            return convertView;
        }


        /**
         * Views looked up once when a row is inflated and kept as the row's tag.
         */
        class ViewHolder {
            TextView timeText;
            ImageView icon;
            TextView messageText;
            View dot;
            View barTop;
            View barCenter;
            View marginBottom;
            View contentArea;

            View contentLine1;
            View contentLine2;
            View contentLine3;

            View header;
            View headerMarginTop;
            View headerMarginBottom;
            View headLineBottom;
            View line;

            View headerMarginBottomLine;

            // for Person Picker
            View personArea;
            ImageView thumbPerson;
        }
    }


}
