/*
 * Binds EnterUserData rows to a slim list item that shows a name, an account, a timeline bar and a
 * last-record line. The constructor casts its context, so the adapter must be created from an
 * EnterSetting5Activity. The shared calendar, moved through setCalendarTime, picks the day whose
 * 06:00-to-next-midnight window every row's timeline draws. A row for an exited user shows only
 * its empty view. A row with timings clears the time text, and a row with none shows the
 * last-record time when mTime falls on today or earlier.
 */
package com.milevo.toastcambiz.data_v3;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.milevo.toastcam.player.timeline.Enter2TimelineView;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v5.EnterSetting5Activity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class EnterUserListAdapter extends ArrayAdapter<EnterUserData>{

	/**
	 * This is the same list object that is passed to the base ArrayAdapter, and getItem and
	 * getCount read it directly.
	 */
	private ArrayList<EnterUserData> userList = null;
	private EnterSetting5Activity activity = null;
	private Calendar calendar=null;
	public EnterUserListAdapter(Context context, int textViewResourceId, ArrayList<EnterUserData> enter_users) {
		super(context, textViewResourceId, enter_users);
		activity = (EnterSetting5Activity) context;
		userList = enter_users;
	
		calendar = Calendar.getInstance();
	}

	@Override
	public EnterUserData getItem(int i){
		return userList.get(i);
	}
	
	public long getCalendarTime(){
		return calendar.getTimeInMillis();
	}
	public void setCalendarTime(long time){
		calendar.setTimeInMillis(time);
	}

	@Override
	public int getCount(){
		return userList.size();
	}

	/**
	 * Caches the looked-up child views of an inflated row in its tag, so a recycled row skips
	 * findViewById.
	 */
	class ViewHolder{
		View	emptyView;
		View 	userView;
		TextView nameView;
		TextView accountView;
		View stateView;
		
		Enter2TimelineView timelineView;
		TextView timeView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A recycled convertView is reused as is, and its ViewHolder comes from the tag that was
		// set when it was first inflated.
		View rowView = convertView;
		ViewHolder holder;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.n_item_enter_data_slim, null);
			holder = new ViewHolder();
			holder.emptyView = rowView.findViewById(R.id.view_empty);
			holder.userView = rowView.findViewById(R.id.view_user);
			holder.nameView = (TextView) rowView.findViewById(R.id.tv_user_name);
			holder.accountView = (TextView) rowView.findViewById(R.id.tv_user_account);
			holder.stateView = rowView.findViewById(R.id.tv_state);
			
			rowView.findViewById(R.id.view_enter_icon_in);
			rowView.findViewById(R.id.view_enter_icon_out);
			rowView.findViewById(R.id.view_enter_icon_inout);
			

			holder.timeView = (TextView) rowView.findViewById(R.id.tv_list_inout_time);
			holder.timelineView =  (Enter2TimelineView) rowView.findViewById(R.id.view_time_bar);

			rowView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Any exception while binding is printed, and the row is still returned with whatever it
		// showed before.
		try{
			final EnterUserData item = userList.get(position);

			if(item != null){
				// The nickname is put into the msg_underline format string and parsed as HTML.
				holder.nameView.setText(Html.fromHtml(String.format(activity.getResources().getString(R.string.msg_underline), item.nickName) ));
				holder.accountView.setText(item.paycoName);
				
				// An exited row returns early and leaves its timeline and time views untouched, so
				// only the user view is hidden. Non-exit rows switch both views back, because a
				// recycled row may have come from an exited one.
				if(item.getStatus() == EnterUserData.STATUS_EXIT){
					holder.emptyView.setVisibility(View.VISIBLE);
					holder.userView.setVisibility(View.GONE);
					return rowView;
				}else{
					holder.emptyView.setVisibility(View.GONE);
					holder.userView.setVisibility(View.VISIBLE);
				}

				Calendar todayCal = Calendar.getInstance();
				final Calendar todayTimeCal= Calendar.getInstance();
				
				// Copies the adapter calendar's date and moves it to 06:00:00.000 of that day. The
				// row's timeline window starts from this point.
				todayCal.setTime(this.calendar.getTime());
				todayCal.set(Calendar.HOUR_OF_DAY, 6);
				todayCal.set(Calendar.MINUTE, 0);
				todayCal.set(Calendar.SECOND, 0);
				todayCal.set(Calendar.MILLISECOND, 0);
						
				todayTimeCal.setTime(new Date());
				
				try {

					holder.timelineView.setCamName("");

					// The window runs 18 hours plus one second. For example, 06:00:00 on the
					// chosen day gives an end of 00:00:01 on the next day.
					holder.timelineView.setRange(todayCal.getTimeInMillis(), todayCal.getTimeInMillis() +
							TimeUnit.HOURS.toMillis(18) + 1000);
					holder.timelineView.setDrawData(item.userEnters);
					
					// Only the row at position 0 is flagged as first. Every other position resets
					// the flag, because its view may be recycled.
					if(position == 0) {
						holder.timelineView.setFirst(true);
					}else {
						holder.timelineView.setFirst(false);
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
					holder.timelineView.setVisibility(View.VISIBLE);
					holder.timeView.setVisibility(View.VISIBLE);
					holder.accountView.setVisibility(View.VISIBLE);
					holder.stateView.setVisibility(View.VISIBLE);
				SimpleDateFormat sdf_m = new SimpleDateFormat("MM/dd(EEE) HH:mm");

				try{
					// userEnters is never null here because the constructor creates it. When
					// timings exist, the time text is cleared and the timeline alone shows them.
					if(item.userEnters.size() > 0){

						Calendar startCal = Calendar.getInstance();
						startCal.setTimeInMillis(item.userEnters.get(0).getOnDutyTime());
						
						if(todayTimeCal.get(Calendar.DAY_OF_YEAR) != todayCal.get(Calendar.DAY_OF_YEAR)) {
							Calendar endCal = Calendar.getInstance();
							endCal.setTimeInMillis(item.userEnters.get(item.userEnters.size()-1).getOffDutyTime());
						}
						
						
						holder.timeView.setText("");
					}else{
						Calendar todayFullCal = Calendar.getInstance();
						todayFullCal.setTimeInMillis(item.getMTime());

						// This compares year, then day-of-year. An mTime of 0 shows the
						// no-data string instead of a formatted date.
						if(todayTimeCal.get(Calendar.YEAR) > todayFullCal.get(Calendar.YEAR)
								|| (todayTimeCal.get(Calendar.YEAR) == todayFullCal.get(Calendar.YEAR)
								&& todayTimeCal.get(Calendar.DAY_OF_YEAR) >= todayFullCal.get(Calendar.DAY_OF_YEAR))){
							holder.timeView.setText(Html.fromHtml(String.format(activity.getResources().getString(R.string.msg_enter_last_record),
									((item.getMTime() == 0) ? activity.getResources().getString(R.string.msg_enter_list_no_data) :  sdf_m.format(item.getMTime()))) ));
						}else{
							// An mTime on a later day than today, such as tomorrow, comes here and
							// clears the text.
							holder.timeView.setText("");
						}
					}
				}catch (Exception e) {
					e.printStackTrace();
				}
				
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}
		
		return rowView;
	}
	
}
