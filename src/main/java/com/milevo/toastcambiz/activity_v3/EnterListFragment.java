/*
 * Shows one day's staff entry and exit records for the hosting activity's shop. onCreateView reads
 * the day from the "frgObj" argument, falling back to now, and decides whether that day is today
 * and past dayStartHour, which places a current-time marker. onActivityCreated then requests the
 * access history through the activity's task dispatcher. Replies arrive on the main thread as
 * EventBus TaskParam events between onResume and onPause: function 515 fills the list through
 * parseStaffList and parseEvents, and function 2005 supplies live in and out counts when isToday
 * is set.
 */
package com.milevo.toastcambiz.activity_v3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.milevo.toastcam.player.timeline.model.EventTiming;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v5.EnterSetting5Activity;
import com.milevo.toastcambiz.data_v3.EnterUserData;
import com.milevo.toastcambiz.data_v3.EnterUserListAdapter;
import com.milevo.toastcambiz.data_v3.KeyValueItem;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.Collator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class EnterListFragment extends Fragment {

	/**
	 * Formats dateMillis as a day key. The same key is sent with the history request and compared
	 * with the reply's valStr1, so a reply for another day is dropped.
	 */
	DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
	
    private View noEnterListView = null; //목록없음 텍스트 표시
    private ListView enterListView = null;
    private EnterUserListAdapter adapter = null;
    private View todayTimeView = null;
    private TextView todayTimeText = null;
    private long dateMillis = 0;

    /**
     * First hour of the displayed timeline, which spans dayStartHour to 24: 18 hours, or 1080
     * minutes. Before this hour, the current day is not treated as today.
     */
    private static int dayStartHour = 6;
    
    private TextView inCountView;
    private TextView outCountView;
    
    private View summaryView = null;
    
    /**
     * Orders by code ascending, then by label using the default-locale collator. For example,
     * codes 2 and 5 give -3, so code 2 comes first; equal codes fall through to the label
     * comparison.
     */
    static final Comparator<KeyValueItem> KEY_VALUEITEM_COMPARATOR = new Comparator<KeyValueItem>() {
        private final Collator collator = Collator.getInstance();
        
        @Override
        public int compare(KeyValueItem object1, KeyValueItem object2) {
        	
            return object1.getCode()-object2.getCode()!=0?object1.getCode()-object2.getCode():collator.compare(object1.getLabel(), object2.getLabel());
        }
    };
    
    /**
     * Orders staff by nickname using the default-locale collator.
     */
    static final Comparator<EnterUserData> ENTERUSER_COMPARATOR = new Comparator<EnterUserData>() {
        private final Collator collator = Collator.getInstance();
        
        @Override
        public int compare(EnterUserData object1, EnterUserData object2) {
        	return collator.compare(object1.getNickName(), object2.getNickName());
        }
    };
    /**
     * Set in onCreateView. When true, the in and out counts come from the 2005 reply; otherwise
     * parseStaffList tallies them while reading the 515 reply.
     */
    boolean isToday = false;
    int inCount = 0;
    int outCount = 0;
    
    /**
     * Resets both counters and scans the shops for the activity's shop. For each staff entry it
     * builds an EnterUserData with its sorted events. When the day is not today, a staff member
     * counts as in if getEnterCount is above zero, and as out otherwise.
     */
    private ArrayList parseStaffList(int arealevel, JSONArray jArray){
		outCount = 0;
		inCount = 0;
		ArrayList shopList=new ArrayList();
		for (int ii2 = 0; ii2<jArray.length(); ii2++) {
	    	try{
	    		JSONObject jObj = jArray.getJSONObject(ii2);
	    		// Missing count or id fields default to 0 or an empty string instead of failing
	    		// the shop.
	    		int totalCnt = 0;
	    		try	{
	    			totalCnt = jObj.getInt("shopStaffTotCnt");
	    		}catch(Exception eee){}
	    		int currentCnt = 0;
	    		try	{
	    			currentCnt = jObj.getInt("shopStaffInOutCnt");
	    		}catch(Exception eee){}
	    		String shopId = "";
	    		try{
	    			shopId = jObj.getString("shopId");
	    		}catch(Exception ee){}
	    		// Only the entry whose shopId matches the activity's shop is read, and the method
	    		// returns on the first match. It returns an empty list when nothing matches.
	    		if(getEnterActivity().shopId.trim().equalsIgnoreCase(shopId.trim())){
	    			shopList = new ArrayList();
	    			// Checks the serialized text, so a shop without a staff array yields an empty
	    			// list.
	    			if(!jObj.toString().contains("shopStaffs"))return shopList;
	    	        JSONArray jusers = jObj.getJSONArray("shopStaffs"); 
	    	        for (int ii = 0; ii<jusers.length(); ii++) {
                    	try{
                    		JSONObject juser = jusers.getJSONObject(ii);
                    		EnterUserData addUser = new EnterUserData(juser.getString("enterStatus"),
                    				juser.getString("paycoId"),
                    				juser.getString("paycoIdMasking"),
			    					juser.getString("staffName"),  
			    					juser.toString().contains("userId")?juser.getString("userId"):"0"
			    			);
                    		addUser.setMTime(juser.getLong("lastEventDate"));
                    		addUser.setUserEnters(parseEvents(juser));
                    		// Stamps each user with this fragment's day so the adapter can place
                    		// the user's events on that day.
                    		addUser.setItemTime(dateMillis);
                    		if(!isToday){
                    			if(addUser.getEnterCount()>0){
                    				inCount++;
                    			}else{
                    				outCount++;
                    			}
                    			
                    		}
	    					try{
	    						shopList.add(addUser);
	    					}catch(Exception widgetExc){
	    						widgetExc.printStackTrace();
	    					}
                    	}catch(Exception exc){
                    		exc.printStackTrace();
                    	}
	    			}
	    	        return shopList;
	    		}
	    	}catch(Exception eee){
	    		eee.printStackTrace();
	    	}
	    }
		
		return shopList;
	}
    
    private EnterSetting5Activity activity = null;
    /**
     * Caches the host activity on first use. The cast throws if the host is not
     * EnterSetting5Activity.
     */
    private EnterSetting5Activity getEnterActivity(){
    	if(activity==null){
    		activity = (EnterSetting5Activity)getActivity();
    	}
    	return activity;
    }
    
	/**
	 * Keeps only events whose enterDate is strictly before exitDate. For example, enter 1000 with
	 * exit 900 is dropped, and equal times are dropped too. The kept events are sorted with the
	 * activity's timeline comparator, and an object without staffEvent yields an empty list.
	 */
	private ArrayList<EventTiming> parseEvents(JSONObject jObj){
		ArrayList<EventTiming> eventList = new ArrayList();
		
		try{
			if(!jObj.toString().contains("staffEvent"))return eventList;
	        JSONArray jevents = jObj.getJSONArray("staffEvent"); 
	        ArrayList kEventList = new ArrayList();
	        for (int k = 0; k<jevents.length(); k++) {
				try{
					if( jevents.getJSONObject(k).getLong("enterDate") < jevents.getJSONObject(k).getLong("exitDate") ){
						EventTiming tempSaveData = new EventTiming( 
								jevents.getJSONObject(k).getString("userId"),
								jevents.getJSONObject(k).getBoolean("onDuty"), 
								jevents.getJSONObject(k).getLong("onDutyDisplayDate"), 
								jevents.getJSONObject(k).getBoolean("offDuty"),
								jevents.getJSONObject(k).getLong("offDutyDisplayDate"), 
								jevents.getJSONObject(k).getLong("enterDate"), 
								jevents.getJSONObject(k).getLong("exitDate")
						);
						kEventList.add(tempSaveData);
					}
					
				}catch(Exception eeee){
					eeee.printStackTrace();
				}
	        }
	        Collections.sort(kEventList, new EnterSetting5Activity.TimelineItemComparator());
	        eventList.addAll(kEventList);
		}catch(Exception ix){
			ix.printStackTrace();
		}
		return eventList;
	}
	
    /**
     * Shows progress and requests the day's history for the current shop. The 515 reply, or its
     * failure, hides the progress again.
     */
    public void reloadData() {
    	getEnterActivity().setProgressVisible(true);
    	getEnterActivity().taskDispatcher.requestAccessHistory(getEnterActivity().shopData.getShopId(), dateFormat.format(dateMillis));    			
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so dateMillis is already set when the request is built.
        reloadData();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle args) {
        View v = inflater.inflate(R.layout.fragment_shop_enterlist, container, false);

        // Replaces the parameter with the fragment arguments. If they are null, getLong throws and
        // the catch falls back to the current time.
        args = getArguments();
        try {
        	dateMillis = args.getLong("frgObj");
        } catch (Exception e) {
            e.printStackTrace();
            
        	dateMillis = (new Date()).getTime();
        }
        
        DateFormat df = new SimpleDateFormat("HH:mm");
        
        try {
	        todayTimeView = v.findViewById(R.id.view_today_time);
	        todayTimeText = v.findViewById(R.id.tv_today_time);
	        
	        Calendar calendarNow = Calendar.getInstance();
	        calendarNow.setTime(new Date());
	        Calendar calendarParams = Calendar.getInstance();
	        calendarParams.setTimeInMillis(dateMillis);
            // The day is today when both the year and the day of year match the current time.
            if (calendarNow.get(Calendar.YEAR) == calendarParams.get(Calendar.YEAR)
            		&& calendarNow.get(Calendar.DAY_OF_YEAR) == calendarParams.get(Calendar.DAY_OF_YEAR)) {
            	// today
            	if (calendarNow.get(Calendar.HOUR_OF_DAY) < dayStartHour) {
                    todayTimeText.setVisibility(View.GONE);
                    
                    isToday = false;
            	} else {
                    todayTimeText.setText(df.format(System.currentTimeMillis()));
	            	ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)todayTimeView.getLayoutParams();
	            	// Usable width is the screen width minus the view margins and 70 px of padding
	            	// on each side, spread over 1080 minutes. For example, with a 1080 px width
	            	// and no margins, 940/1080 gives about 0.87 px per minute. At 12:30 that is
	            	// 390 minutes, so about 70+339=409 px, minus half the label width, which
	            	// centres the label on that point.
	            	float pxPerMin = (float)(getResources().getDisplayMetrics().widthPixels-layoutParams.leftMargin-layoutParams.rightMargin-140)/(float)((24-dayStartHour)*60);
	            	int leftMargin = 70+(int)(pxPerMin*((calendarNow.get(Calendar.HOUR_OF_DAY)-dayStartHour)*60+calendarNow.get(Calendar.MINUTE)))-getResources().getDimensionPixelSize(R.dimen.width_enterlist_time)/2;
	                RelativeLayout.LayoutParams todayLayoutParams = (RelativeLayout.LayoutParams)todayTimeText.getLayoutParams();
	                // Clamps to zero so an early time never pushes the label off the left edge.
	                todayLayoutParams.setMargins(Math.max(0, leftMargin), 0, 0, 0);
	                todayTimeText.setLayoutParams(todayLayoutParams);
	                todayTimeText.setVisibility(View.VISIBLE);
	                
	                isToday = true;
	                
	                // Asks for the live status of all staff; the 2005 reply fills the in and out
	                // counts for today.
	                getEnterActivity().taskDispatcher.requestAllShopStaff(getEnterActivity().shopData.getShopId());    			
            	}
            } else {
            	todayTimeText.setVisibility(View.GONE);
            	
                isToday = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            
            todayTimeText.setVisibility(View.GONE);
        }        
        
        summaryView = v.findViewById(R.id.view_enter_summery);
        inCountView = v.findViewById(R.id.tv_in_count);
        outCountView = v.findViewById(R.id.tv_out_count);
        noEnterListView = v.findViewById(R.id.tv_no_enter_list); 
        enterListView = v.findViewById(R.id.list_enter);
        // The adapter starts empty and is filled when the 515 reply arrives.
        adapter = new EnterUserListAdapter(getActivity(), R.layout.n_item_enter_data_slim, new ArrayList<>());
        enterListView.setAdapter(adapter);
        enterListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
				EnterUserData mdt = (EnterUserData)adapter.getItem(position);
				
				// An "empty" placeholder does nothing, and an id under five characters shows the
				// no-user message. Otherwise the detail view opens using the adapter's day; the
				// activity field has already been set by earlier getEnterActivity calls.
				if("empty".equalsIgnoreCase(mdt.userId.trim())){
					
				}else if(mdt.userId.trim().length() < 5){
					getEnterActivity().showMessage(getResources().getString(R.string.toast_no_toastcam_user));
				}else{
					activity.openEnterOne(adapter.getCalendarTime(), mdt.userId, mdt.nickName, mdt.paycoName);
				}
			}
        });

        return v;
    }
    	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam param) {
		if (param == null) return;
		
		try {
			// failed request
			if (param.getType() == 41) {
				switch (param.getFuntinType()) {
				case 2005:
					summaryView.setVisibility(View.GONE);
					break;
				case 515:
					getEnterActivity().showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
					getEnterActivity().setProgressVisible(false);
					getEnterActivity().isDirty = false;
					break;
				}
				return;
			} else {
				switch (param.getFuntinType()) {
					case 515:{
						try{
							// isDirty is cleared and progress hidden before any check, so a
							// rejected or mismatched reply still ends the loading state.
							getEnterActivity().isDirty = false;
							getEnterActivity().setProgressVisible(false);
							JSONObject jObj = new JSONObject(param.jsonString);
							
							// Stops when the activity reports an error response.
							if (!getEnterActivity().checkErrorResponse(jObj)) return;
							
							if(!dateFormat.format(dateMillis).equalsIgnoreCase(((NormalTaskParam)param).valStr1)){
								return;
							}
							// The list is cleared before parsing, so a parse failure leaves it
							// empty rather than stale.
							try { adapter.clear(); } catch(Exception eee){ eee.printStackTrace();}
							try{
								JSONObject root = jObj;
								ArrayList shopList = new ArrayList();
								// Precedence: a hiredShop category with hired shops, then a shared
								// shop with shared shops, then a shared shop with hired shops,
								// then own shops. A missing array key throws and is caught below,
								// leaving the list cleared.
								if("hiredShop".equalsIgnoreCase(getEnterActivity().shopData.getCategory()) && (root.getJSONArray("hiredShops").length() > 0)){
									JSONArray jHiredList = root.getJSONArray("hiredShops");
									shopList.addAll(parseStaffList(2, jHiredList));
								}else if(getEnterActivity().shopData.isShared() && (root.getJSONArray("sharedShops").length() > 0) ){
									JSONArray jSharedList = root.getJSONArray("sharedShops");
									shopList.addAll(parseStaffList(2, jSharedList));
								}else if(getEnterActivity().shopData.isShared() && (root.getJSONArray("hiredShops").length() > 0) ){
									JSONArray jHiredList = root.getJSONArray("hiredShops");
									shopList.addAll(parseStaffList(2, jHiredList));
								}else if( root.getJSONArray("myShops").length() > 0 ){
									JSONArray jShopList = root.getJSONArray("myShops");
									shopList.addAll(parseStaffList(1, jShopList));
								}
								
								int userCount = shopList.size()<=0?0:shopList.size();
								
								// Counts from parsing are shown only for other days; today they
								// come from the 2005 reply.
								if(!isToday){
									inCountView.setText(String.valueOf(inCount));
									outCountView.setText(String.valueOf(outCount));
								}
								adapter.setCalendarTime(dateMillis);
								adapter.addAll(shopList);
								if(shopList.size()>0){
									enterListView.setVisibility(View.VISIBLE);
									summaryView.setVisibility(View.VISIBLE);
									noEnterListView.setVisibility(View.GONE);
								}else{
									enterListView.setVisibility(View.GONE);
									summaryView.setVisibility(View.GONE);
									noEnterListView.setVisibility(View.VISIBLE);
								}
								// The time marker row is shown only when at least one staff member
								// was listed.
								if(userCount > 0){
									todayTimeView.setVisibility(View.VISIBLE);
								}else{
									todayTimeView.setVisibility(View.GONE);
								}
							}catch(Exception eee){
								eee.printStackTrace();
							}
							
						}catch (Exception e){
							e.printStackTrace();
						}
					}
	                break;
					case 2005: {
						// Replies of four characters or fewer are ignored.
						if(param.jsonString.length() <= 4){
							return;
						}
						// Applied only for today with a code of "ok". The size of the ER array
						// becomes the in count and the size of ET becomes the out count. The case
						// then falls through to default, which only breaks.
						if(isToday){
							try{
								JSONObject jObj = new JSONObject(param.jsonString);
								if(!"ok".equalsIgnoreCase(jObj.getString("code")))return;
								JSONArray jArray = jObj.getJSONObject("status").getJSONArray("ER");
								JSONArray jArray2 = jObj.getJSONObject("status").getJSONArray("ET");
								inCountView.setText(String.valueOf(jArray.length()));
								outCountView.setText(String.valueOf(jArray2.length()));
							}catch(Exception eee){
								eee.printStackTrace();
							}
						}
					}
					default:
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		try {
			// Unregistering here stops events from reaching the fragment while it is paused.
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		try {
			// Registers on every resume, pairing with the unregister in onPause, so replies are
			// handled only while the fragment is resumed.
			EventBus.getDefault().register(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
}
