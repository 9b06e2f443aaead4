/*
 * Shows the time zones fetched from the server, marks the camera's current zone, and returns the
 * zone the user taps to the calling screen. onCreate reads the current zone code from the intent,
 * attaches an adapter over an empty list, and asks CameraTasks for the zone list. The reply
 * arrives later through onMessageEvent on the main thread, which refills that same list. The
 * current zone is kept out of the sort and inserted at the top with its check flag set, while the
 * other zones are ordered by TimezoneComparator.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.TimeZoneInfo;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class SettingTimezoneActivity extends BaseActivity {

	private ListView listView;
	private CameraTimeAdapter adapter;
	/**
	 * Compared with each server zone code to decide which row is checked and moved to the top.
	 */
	private int nowTimezoneCode = 0;

	/**
	 * 화면 초기화. 리스트뷰에 타임존 데이터를 구성한다. API를 호출하여 필요한 데이터를 불러온다.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.n_activity_setting_timezone);
		initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.title_cam_time_setting));
		getIconView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		try{
			// The camera settings' factory passes the current zone code as the text "now_timezone".
			// Without it (or with a non-numeric one) the code stays 0, and then no row is checked
			// unless the server returns a code of 0.
			nowTimezoneCode = Integer.parseInt(getIntent().getStringExtra("now_timezone"));
		}catch(Exception e){
			e.printStackTrace();
		}

		listView = findViewById(R.id.ListView_Camera_Time);
		// The one ArrayList is held both by ArrayAdapter and by the adapter's items field, so add,
		// clear and insert and the direct sort in onMessageEvent all act on the same rows.
		adapter = new CameraTimeAdapter(getApplicationContext(), R.layout.n_item_camera_time, new ArrayList<TimeZoneInfo>());

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// The caller reads these three extras only on RESULT_OK; leaving through the back
				// arrow finishes with no result set.
				Intent it = new Intent();
				it.putExtra("select_area_id", adapter.getItem(position).getAreaId());
				it.putExtra("select_area", adapter.getItem(position).getAreaName());
				it.putExtra("select_area_time", adapter.getItem(position).getOffset());
				setResult(Activity.RESULT_OK, it);
				finish();
			}
		});

		// The request is asynchronous, so the list stays empty until the reply event reaches
		// onMessageEvent.
		CameraTasks.requestTimezones();

	}

	/**
	 * 데이터 수신될 경우 처리
	 */
	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(final TaskParam rp) {
		if (rp == null) {
			return;
		}

		try {
			// A type 41 event only shows a message, and only for function type 66; network type 0
			// picks the network message, any other type picks the retry message.
			if (rp.getType() == 41) {
				if (rp.getFuntinType() == 66) {

					if (GpsSettings.getNetworkType() == 0){
						showMessage(getResources().getString(R.string.msg_check_network));
					}else {
						showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
					}
				}
				return;
			}

			// Events with any other function type are ignored.
			if (rp.getFuntinType() == 66) {
				showProgress(false);

				// An empty or all-whitespace reply is treated as a failure and gets the same
				// message choice as a type 41 event.
				if (rp.jsonString.trim().length() > 0) {
					// Parse the JSON array.
					try {

						JSONArray ja = new JSONArray(rp.jsonString);
						// Clearing first keeps a repeated reply from doubling the rows.
						adapter.clear();

						TimeZoneInfo item = null;

						for (int i = 0; i < ja.length(); i++) {
							JSONObject json = ja.getJSONObject(i);
							// A non-numeric code makes Integer.valueOf throw; the catch below
							// shows the retry message, and rows added so far stay in the list but
							// are not sorted or refreshed.
							String zoneCode = json.getString(codeLabel);
							String areaExName = "";
							// Turns any escaped slash left in the text into a plain one, e.g.
							// "Asia\/Seoul" becomes "Asia/Seoul".
							String stdOffset =  json.getString("offset").replace("\\/", "/");
							String areaName = json.getString("localName").replace("\\/","/");
							// If several entries match, only the last one is kept as the checked
							// item; the earlier matches are neither kept nor added.
							if(nowTimezoneCode == Integer.valueOf(zoneCode)){
								item = new TimeZoneInfo(zoneCode, areaName, areaExName, stdOffset);
								item.setChecked(true); //on
							}else{
								adapter.add(new TimeZoneInfo(zoneCode, areaName, areaExName, stdOffset));
							}

						}

						// This sorts the list the adapter displays, through getItems rather than a
						// copy.
						Collections.sort(adapter.getItems(), new TimezoneComparator());
						// Inserting after the sort keeps the current zone first, whatever its
						// offset.
						if(item != null) adapter.insert(item, 0);
						adapter.notifyDataSetChanged();

					} catch (Exception ex) {

						showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						ex.printStackTrace();
					}
				} else {

					if (GpsSettings.getNetworkType() == 0){
						showMessage(getResources().getString(R.string.msg_check_network));
					}else {
						showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
					}
				}


			}
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	public class CameraTimeAdapter extends ArrayAdapter<TimeZoneInfo> {
		private ArrayList<TimeZoneInfo> items;

		public CameraTimeAdapter(Context context, int textViewResourceId, ArrayList<TimeZoneInfo> items) {
			super(context, textViewResourceId, items);

			this.items = items;
		}

		/**
		 * Reads from the shared items list, the same rows the base adapter holds.
		 */
		@Override
		public TimeZoneInfo getItem(int position) {
			return items.get(position);
		}

		public ArrayList<TimeZoneInfo> getItems() {
			return items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			ViewHolder holder;

			// A new row view is inflated only when none can be reused; its holder is stored in the
			// tag so later calls skip the findViewById lookups.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.n_item_camera_time, null);

				holder = new ViewHolder();
				holder.areaName = (TextView) v.findViewById(R.id.TextView_Area_Name);
				holder.areaName.setTypeface(Typeface.SANS_SERIF);

				holder.detailAreaName = v.findViewById(R.id.TextView_Detail_Area_Name);
				holder.detailAreaName.setTypeface(Typeface.SANS_SERIF);

				holder.timeView = v.findViewById(R.id.TextView_Time);
				holder.timeView.setTypeface(Typeface.SANS_SERIF);
				holder.checkBox = v.findViewById(R.id.iv_checkbox);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			try {
				TimeZoneInfo data = items.get(position);
				// Underscores become spaces, e.g. "Ho_Chi_Minh" is shown as "Ho Chi Minh".
				holder.areaName.setText(data.getAreaName().replace("_"," "));
				boolean checked = data.isChecked();

				// INVISIBLE rather than GONE keeps the checkbox's space, so checked and unchecked
				// rows line up.
				if(checked){
					holder.checkBox.setVisibility(View.VISIBLE);
				}else{
					holder.checkBox.setVisibility(View.INVISIBLE);
				}

				holder.detailAreaName.setVisibility(View.GONE);
				// An offset of "+09:00" is shown as "GMT +09:00".
				holder.timeView.setText("GMT " + data.getOffset());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return v;
		}

		class ViewHolder {
			TextView areaName;
			TextView detailAreaName;
			TextView timeView;
			ImageView checkBox;
		}
	}
	/**
	 * Offsets with the same leading sign are compared as plain strings in ascending order. Any
	 * other pair is compared in reverse. For "-05:00" against "+09:00", the result is
	 * "-05:00".compareTo("+09:00"), which is positive because '-' sorts after '+', so the "+"
	 * offset sorts after the "-" one. An offset with neither sign also takes the reversed branch.
	 */
	static class TimezoneComparator implements java.util.Comparator<TimeZoneInfo>{
		@Override
		public int compare(TimeZoneInfo s1, TimeZoneInfo s2){

			if(s1.getOffset().startsWith("+") && s2.getOffset().startsWith("+")){
				return s1.getOffset().compareTo(s2.getOffset());
			}else if(s1.getOffset().startsWith("-") && s2.getOffset().startsWith("-")){
				return s1.getOffset().compareTo(s2.getOffset());
			}else{
				return s2.getOffset().compareTo(s1.getOffset());
			}

		}
	}

}
