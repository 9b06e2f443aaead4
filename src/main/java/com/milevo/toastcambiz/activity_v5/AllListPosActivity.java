/*
 * Shows a pull-to-refresh list of shops with today's sales figures and up to two events per shop,
 * filled from JSON replies delivered through an EventBus subscriber. onCreate builds the toolbar
 * and list, then posts a first load 100 ms later. refreshShops asks taskDispatcher for data, and
 * the reply comes back to onMessageEvent on the main thread. Function type 785 rebuilds the
 * adapter from the "shops" array or shows the empty view. Types 195 and 519 match the returned
 * shop against DeviceFeatures' shops, copy its POS and devices onto it, select it and open the POS
 * detail screen, which is also where PosListAdapter's row taps lead after selectDevice succeeds.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.PosData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.task.params.ShopListTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class AllListPosActivity extends BaseActivity {
	/**
	 * Used by getView for the time and date header of open shops; onCreate sets both before the
	 * first load is posted, so they exist before any row is rendered.
	 */
	SimpleDateFormat timeFormat;
	SimpleDateFormat dateFormat;
	/**
	 * Stopped with setRefreshing(false) only when a function type 785 reply arrives, whether it is
	 * the type 41 one or a payload.
	 */
	private SwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Shared by the swipe gesture and the delayed first load; progress is hidden again by the type
	 * 41 replies and by every 785 reply.
	 */
	private void refreshShops() {
		showProgress(true);
		taskDispatcher.requestPosManager();
	}

	/**
	 * The adapter is backed by a new empty list that it also keeps as items; ArrayAdapter uses the
	 * given list as its store, so adapter.add and clear change the same list getView reads.
	 */
	private void initViews() {
		swipeRefreshLayout = findViewById(R.id.swipeContainer); 
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() { 

	        @Override
	        public void onRefresh() { 
	            refreshShops();
	        }
		});

		listView = findViewById(R.id.view_list);
		emptyView = findViewById(R.id.tv_no_event_list);
		adapter = new PosListAdapter(this, new ArrayList<ShopItem>());
		listView.setAdapter(adapter);
		// Taps on whole list items do nothing here; row clicks are handled by the contentArea and
		// addPosText listeners bound in getView.
		listView.setOnItemClickListener((parent, view, position, id) -> {
		});
	} 
	// refresh data
	private void refreshShopsDelayed() {
		refreshShops();
	}
	/**
	 * The back arrow finishes the activity; any exception while building the action bar is printed
	 * and the screen continues without that click handler.
	 */
	private void initToolbar() {
		try {
			initActionBar(R.drawable.icon_top_arrow, getString(R.string.draw_menus5_array_8));
			getIconView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
		} catch (final Exception ex) {
			ex.printStackTrace();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v5_activity_all_list_pos);

		initToolbar();

		initViews();

		initPlaceholder();
		timeFormat = new SimpleDateFormat("HH:mm");
		// The date pattern comes from a string resource, so its form follows the app's locale
		// resources.
		dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_25));
		
		
		// Handler() binds to the main looper here, so the first request runs on the main thread
		// after onCreate returns and the layout is in place.
		new Handler().postDelayed(() -> refreshShopsDelayed(), 100);
	}

	private void initPlaceholder() {
	}
	/**
	 * MAIN thread mode lets this method touch views directly; the outer try turns any failure,
	 * including a bad cast or JSON error, into a printed stack trace.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	@Override
	public void onMessageEvent(final TaskParam event) {
		if (event != null) {
			try {
				// Type 41 events carry no payload that is read here: 195 and 519 hide progress and
				// show the retry message, 785 also stops the swipe spinner.
				if (event.getType() == 41) {
					switch (event.getFuntinType()) {
					case 195:
					case 519:
						showProgress(false);
						showMessage(getString(R.string.tcui_msg_loading_wait_retry));
						break;
					case 785:
						showProgress(false);
						swipeRefreshLayout.setRefreshing(false);
						break;
					}
				} else {
					switch (event.getFuntinType()) {
					case 195:
					case 519:

						// Payloads of four characters or fewer are not parsed; for example "{}"
						// has length 2, so it skips straight to the retry message.
						if (event.jsonString.length() > 4) {

							try {
								// If the event is not a ShopListTaskParam, the cast throws, the
								// catch prints it and the retry message is shown.
								ShopListTaskParam param = (ShopListTaskParam) event;
								ShopData lastShop = param.mShopData;

								// Linear search comparing shop ids ignoring case; the first match
								// wins and returns, so the retry message below appears only when
								// no stored shop matches or an exception occurs.
								for (int i = 0; i < DeviceFeatures.getShopCount(); i++) {
									if (lastShop.getShopId().equalsIgnoreCase(DeviceFeatures.getShop(i).getShopId())){
										if(DeviceFeatures.getShop(i).hasPos()){
											ArrayList<String> listPosIds = new ArrayList<String>();
											listPosIds.add(DeviceFeatures.getShop(i).getPosId());
											// Camera id, POS id and POS name are copied from the
											// stored shop onto the returned shop before it becomes
											// the selection.
											PosData posData = new PosData();
											posData.setCameraId(DeviceFeatures.getShop(i).getCameraId());
											posData.setPosId(DeviceFeatures.getShop(i).getPosId());
											posData.setPosName(DeviceFeatures.getShop(i).getPosName());
											lastShop.setPosData(posData);
										}
										// The order matters: lastShop gets the stored devices
										// first, so the shop passed to setSelectedShop, written
										// back into DeviceFeatures and made current is complete
										// before the detail screen opens.
										lastShop.setDevices(DeviceFeatures.getShop(i).getDevices());
										setSelectedShop(lastShop);
										DeviceFeatures.getShop(i).setShopData(lastShop);
										DeviceFeatures.setCurrentShop(lastShop);
										BaseActivity.startPosDetail(this);
										return;
									}
								}

							} catch (final Exception e) {
								e.printStackTrace();
							}
						}
						showMessage(getString(R.string.tcui_msg_loading_wait_retry));
						break;
					case 785:
						showProgress(false);
						swipeRefreshLayout.setRefreshing(false);
						// The same four-character gate applies; short payloads show the empty view
						// instead of the list.
						if (event.jsonString.length() > 4) {
							try {
								JSONObject job = new JSONObject(event.jsonString);

								// A missing "code" key throws JSONException, which the catch below
								// also turns into the empty view.
								if ("ok".equalsIgnoreCase(job.getString("code"))) {
									// Clearing first makes each refresh replace the rows instead
									// of appending to them.
									adapter.clear();
									JSONArray arr = job.getJSONArray("shops");
									if(arr.length()>0) {
										for(int i=0;i<arr.length();i++) {
											// Every field starts as an empty string so closed
											// shops and missing events still give non-null values;
											// getView depends on that for its startsWith and
											// isEmpty checks.
											String todaySales="";
											String todaySalesCnt="";
											String todayCompare="";
											String eventColor1="";
											String eventName1="";
											String sime1="";
											String eventDate1="";
											String eventColor2="";
											String eventName2="";
											String sime2="";
											String eventDate2="";
											JSONObject shopJson = arr.getJSONObject(i);
											// Sales and events are read only when result is "on";
											// only the first two events are used, so a shop with
											// three events shows entries 0 and 1.
											if("on".equalsIgnoreCase(shopJson.getString("result"))) {
												todayCompare = shopJson.getString("todayCompare");
												todaySales = shopJson.getString("todaySales");
												todaySalesCnt = shopJson.getString("todaySalesCnt");
												JSONArray events = shopJson.getJSONArray("events");
												if(events.length()>=2) {
													eventColor1 = events.getJSONObject(0).getString("color");
													eventName1 = events.getJSONObject(0).getString("eventName");
													sime1 = events.getJSONObject(0).getString("sime");
													eventDate1 = events.getJSONObject(0).getString("eventDate");
													
													eventColor2 = events.getJSONObject(1).getString("color");
													eventName2 = events.getJSONObject(1).getString("eventName");
													sime2 = events.getJSONObject(1).getString("sime");
													eventDate2 = events.getJSONObject(1).getString("eventDate");
												}else if(events.length()==1) {
													eventColor1 = events.getJSONObject(0).getString("color");
													eventName1 = events.getJSONObject(0).getString("eventName");
													sime1 = events.getJSONObject(0).getString("sime");
													eventDate1 = events.getJSONObject(0).getString("eventDate");
												}
												
											}
											// shopName, shopId and isOwner are read for every
											// shop; if any is missing the loop stops and the catch
											// switches to the empty view. The sime values are
											// passed into the eventTime parameters.
											ShopItem item = new ShopItem(
													shopJson.getString("shopName"),
													shopJson.getString("shopId"),
													todayCompare,
													todaySales,
													todaySalesCnt,
													eventColor1,
													eventName1,
													sime1,
													eventDate1,
													eventColor2,
													eventName2,
													sime2,
													eventDate2,
													shopJson.getBoolean("isOwner"),
													"on".equalsIgnoreCase(shopJson.getString("result"))
											);
											adapter.add(item);
										}
										// Reached only for a non-empty array; an empty array falls
										// to the else branch and shows the empty view.
										emptyView.setVisibility(View.GONE);
										listView.setVisibility(View.VISIBLE);
										adapter.notifyDataSetChanged();
									}else {
										emptyView.setVisibility(View.VISIBLE);
										listView.setVisibility(View.GONE);
									}
								} else {
									emptyView.setVisibility(View.VISIBLE);
									listView.setVisibility(View.GONE);
								}
							} catch (final Exception ex) {
								ex.printStackTrace();

								emptyView.setVisibility(View.VISIBLE);
								listView.setVisibility(View.GONE);
							}
						} else {

							emptyView.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
						}
						break;

					default:
						break;
					}
				}
			} catch (final Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Row model built in onMessageEvent; all its strings are non-null there, which getView needs.
	 */
	class ShopItem {
		public String shopName;
		public String shopId;
		public boolean isOwner = false;
		public boolean isOpen = false;
		public String todaySales;
		public String todaySalesCount;
		public String todayCompare;
		public String eventName1;
		public String eventTime1;
		public String eventColor1;
		public String eventDate1;
		public String eventName2;
		public String eventTime2;
		public String eventColor2;
		public String eventDate2;
		/**
		 * The parameter order differs from the field order: todayCompare comes before todaySales,
		 * and each event is given as color, name, time, date.
		 */
		public ShopItem(String shopName, String shopId, String todayCompare, String todaySales,String todaySalesCount,String eventColor1,String eventName1,String eventTime1,String eventDate1,
				String eventColor2,String eventName2,String eventTime2,String eventDate2,
				boolean isOwner,boolean isOpen) {
			this.shopName = shopName;
			this.shopId = shopId;
			this.isOwner = isOwner;
			this.isOpen = isOpen;
			this.todayCompare = todayCompare;
			this.todaySales = todaySales;
			this.todaySalesCount = todaySalesCount;
			
			this.eventColor1 = eventColor1;
			this.eventName1 = eventName1;
			this.eventTime1 = eventTime1;
			this.eventDate1 = eventDate1;
			
			this.eventColor2 = eventColor2;
			this.eventName2 = eventName2;
			this.eventTime2 = eventTime2;
			this.eventDate2 = eventDate2;
		}
	}
	public class PosListAdapter extends ArrayAdapter<ShopItem> {
		private ArrayList<ShopItem> items;

		public PosListAdapter(Context context, ArrayList<ShopItem> items) {
			super(context, R.layout.v5_item_all_pos, items);
			this.items = items;
		}
		/**
		 * The tag holds the shop id set in getView; the detail screen opens only when selectDevice
		 * returns true for it.
		 */
		private void onRowClick(final View view) {
			if (selectDevice(view.getTag().toString())) {
				BaseActivity.startPosDetail(AllListPosActivity.this);
			}
		}
		/**
		 * Same flow as onRowClick, reached from the add link shown to owners.
		 */
		private void onAddClick(final View view) {
			if (selectDevice(view.getTag().toString())) {
				BaseActivity.startPosDetail(AllListPosActivity.this);
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows reuse convertView and the ViewHolder kept in its tag, so view lookups
			// run only when a row is first inflated.
			View v = convertView;
			ViewHolder viewHolder;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.v5_item_all_pos, null);
				viewHolder = new ViewHolder();
				viewHolder.title = v.findViewById(R.id.tv_title);
				viewHolder.todayTime = v.findViewById(R.id.tv_today_time);
				viewHolder.todayDate = v.findViewById(R.id.tv_date_day0);
				viewHolder.todayValue = v.findViewById(R.id.tv_today1);
				viewHolder.salesText = v.findViewById(R.id.tv_today2);
				viewHolder.salesCount = v.findViewById(R.id.tv_today3);
				viewHolder.salesIcon = v.findViewById(R.id.iv_day0_sale);
				
				viewHolder.eventDateView1 = v.findViewById(R.id.tv_item_date1);
				viewHolder.eventNameView1 = v.findViewById(R.id.tv_item_name1);
				viewHolder.eventPriceView1 = v.findViewById(R.id.tv_item_pirce1);
				
				viewHolder.eventDateView2 = v.findViewById(R.id.tv_item_date2);
				viewHolder.eventNameView2 = v.findViewById(R.id.tv_item_name2);
				viewHolder.eventPriceView2 = v.findViewById(R.id.tv_item_pirce2);
				
				viewHolder.itemView1 = v.findViewById(R.id.view_item1);
				viewHolder.itemView2 = v.findViewById(R.id.view_item2);
				viewHolder.noEventView = v.findViewById(R.id.tv_no_event);
				viewHolder.shareIcon = v.findViewById(R.id.iv_share_icon);

				viewHolder.contentArea = v.findViewById(R.id.view_content_area);
				viewHolder.noContentView = v.findViewById(R.id.view_no_content);
				viewHolder.addPosText = v.findViewById(R.id.tv_no_content_add);

				v.setTag(viewHolder);

			} else {
				viewHolder = (ViewHolder) v.getTag();
			}
			// Any exception while binding, such as Color.parseColor rejecting a color string, is
			// printed and the partly bound row is still returned.
			try {
				ShopItem item = items.get(position);
				if (item != null) {
					viewHolder.title.setText(item.shopName);
					
					// Owners get the HTML add link and no share icon; other users get the share
					// icon and no link.
					if(item.isOwner) {
						viewHolder.shareIcon.setVisibility(View.GONE);
						viewHolder.addPosText.setText(Html.fromHtml(getResources().getString(R.string.v5_manager_pos_add)));
						viewHolder.addPosText.setVisibility(View.VISIBLE);
					}else {
						viewHolder.shareIcon.setVisibility(View.VISIBLE);
						viewHolder.addPosText.setVisibility(View.GONE);
					}
					
					// Tags are reset on every bind because a recycled row still carries the
					// previous shop's id.
					viewHolder.addPosText.setTag(item.shopId);

					viewHolder.contentArea.setTag(item.shopId);

					if (item.isOpen) {

						// Set here and overwritten below once the sign prefix has been handled.
						viewHolder.todayValue.setText(item.todayCompare);
						viewHolder.salesText.setText(Html.fromHtml(
								String.format(getResources().getString(R.string.msg_underline), item.todaySales + " " +getResources().getString(R.string.msg_pos_sale_cash_per) )));
								
						viewHolder.salesCount.setText(
								String.format(getResources().getString(R.string.msg_pos_sales_summ_main_cnt), item.todaySalesCount));
						
						viewHolder.eventDateView1.setText(item.eventDate1);
						viewHolder.eventNameView1.setText(item.eventName1); 
						viewHolder.eventPriceView1.setText(item.eventTime1); 

						viewHolder.eventDateView2.setText(item.eventDate2); 
						viewHolder.eventNameView2.setText(item.eventName2); 
						viewHolder.eventPriceView2.setText(item.eventTime2); 

						// Time and date come from the clock at bind time, so each redraw of a row
						// shows the current moment.
						viewHolder.todayTime.setText(getString(R.string.msg_today_must) + " "
								+ timeFormat.format(new Date()));
						viewHolder.todayDate.setText(dateFormat.format(new Date()));

						// The leading sign picks icon and color and is then stripped: "+12%" shows
						// the up icon and "12%", "-3" shows the down icon and "3", and anything
						// else shows the neutral icon with the text trimmed.
						if (item.todayCompare.startsWith("+")) {
							viewHolder.salesIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_up));
							viewHolder.todayValue
									.setText(item.todayCompare.substring(1).trim());
							viewHolder.salesText.setTextColor(getResources().getColor(R.color.n_col_d));
				 
						} else if (item.todayCompare.startsWith("-")) {
							viewHolder.salesIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_down));
							viewHolder.todayValue
									.setText(item.todayCompare.substring(1).trim());
								viewHolder.salesText.setTextColor(getResources().getColor(R.color.n_col_e));

						} else {
							viewHolder.salesIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_pos_sales_none));
							viewHolder.todayValue.setText(item.todayCompare.trim());
								viewHolder.salesText.setTextColor(getResources().getColor(R.color.n_col_6));
						}
						// With both colors empty the "no event" text replaces both event rows;
						// otherwise each row's visibility follows its date and its text color
						// follows its color.
						if(item.eventColor1.isEmpty() && item.eventColor2.isEmpty()) {
							viewHolder.noEventView.setVisibility(View.VISIBLE);;
							
							viewHolder.itemView1.setVisibility(View.GONE);;
							viewHolder.itemView2.setVisibility(View.GONE);;
							
						}else {
							viewHolder.noEventView.setVisibility(View.GONE);
							
							// Colors are set only when present, so a recycled row with an empty
							// color keeps whatever text color it last had.
							if(!item.eventColor1.isEmpty()) {
								int eventColor = Color.parseColor(item.eventColor1);
								viewHolder.eventNameView1.setTextColor(eventColor);
								viewHolder.eventPriceView1.setTextColor(eventColor);
							}
							
							if(!item.eventColor2.isEmpty()) {
								int eventColor = Color.parseColor(item.eventColor2);
								viewHolder.eventNameView2.setTextColor(eventColor);
								viewHolder.eventPriceView2.setTextColor(eventColor);
							}
							
							if(!item.eventDate1.isEmpty()) {
								viewHolder.itemView1.setVisibility(View.VISIBLE);;
							}else {
								viewHolder.itemView1.setVisibility(View.GONE);;								
							}
							if(!item.eventDate2.isEmpty()) {
								viewHolder.itemView2.setVisibility(View.VISIBLE);;
							}else {
								viewHolder.itemView2.setVisibility(View.GONE);;								
							}
						}

						viewHolder.contentArea.setVisibility(View.VISIBLE);
						viewHolder.noContentView.setVisibility(View.GONE);

					} else {
						// Closed shops show the no-content view; noEventView keeps whatever state
						// the recycled row had.
						viewHolder.itemView1.setVisibility(View.GONE);;								
						viewHolder.itemView2.setVisibility(View.GONE);;								
						

						viewHolder.contentArea.setVisibility(View.GONE);
						viewHolder.noContentView.setVisibility(View.VISIBLE);
					}

					// Listeners are set again on each bind; they read the view's tag at click
					// time, so recycled rows act for their current shop.
					viewHolder.contentArea.setOnClickListener(view -> {
						onRowClick(view);
					});
					
					viewHolder.addPosText.setOnClickListener(view -> {
						onAddClick(view);
					});
				}

			} catch (final Exception e) {
				e.printStackTrace();
			}
			return v;
		}
		/**
		 * Holds the views found once per inflated row and stored in its tag.
		 */
		class ViewHolder {
			TextView title;
			TextView todayTime;
			TextView todayDate;
			TextView todayValue;
			TextView salesText;
			TextView salesCount;
			ImageView salesIcon;
			TextView eventDateView1;
			TextView eventNameView1;
			TextView eventPriceView1;
			TextView eventDateView2;
			TextView eventNameView2;
			TextView eventPriceView2;
			View itemView1;
			View itemView2;
			View noEventView;
			View shareIcon;

			View contentArea;
			View noContentView;
			
			TextView addPosText;
		}
	}

	/**
	 * Adapter and the two views are assigned in initViews and updated by onMessageEvent when list
	 * data arrives.
	 */
	private PosListAdapter adapter = null;
	private View emptyView = null;
	private ListView listView = null;
}
