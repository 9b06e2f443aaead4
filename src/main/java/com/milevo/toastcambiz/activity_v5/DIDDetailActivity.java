/*
 * Shows one item's detail screen (its label, connection status and a list of scheduled content
 * files with thumbnails) and lets an owner rename or delete it. onCreate reads the shop and item
 * ids from the intent, and onResume asks taskDispatcher for the details each time the screen comes
 * back. Results of the info, delete and rename requests all arrive on the main thread through
 * onMessageEvent, which switches on the event's function type and updates the views or closes the
 * screen. The dialogs only send requests; every view change after them happens when the matching
 * event comes back.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamui.util.GlideHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class DIDDetailActivity extends BaseActivity {
	private String shopId = "";
	private String dataId = "";
	private String dataName = "'"; 
	
	private View contentListView = null;
	private View noContentView = null;
	
	/**
	 * Set from the "shop_own" extra, defaulting to false; it decides whether the rename area and
	 * delete button are shown, and both dialogs check it again before doing anything.
	 */
	private boolean isOwner = false;
	
    Map<Integer, JSONObject> contentList = new HashMap<Integer, JSONObject>();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v6_activity_did_detail);
        
        // Any exception while reading the extras finishes the activity and returns before the
        // toolbar, views or listeners are set up.
        try{
        	shopId = getIntent().getStringExtra("shop_id");
        	isOwner = getIntent().getBooleanExtra("shop_own", false);
        	dataId = getIntent().getStringExtra("data_id");
        	dataName = getIntent().getStringExtra("data_name");
        }catch (Exception ex){
        	ex.printStackTrace();
        	this.finish();
        	return;
        }
        
        setupToolbar();
        setupViews();
        bindListeners();
    }	
    
	private void bindListeners() {
		findViewById(R.id.bt_delete).setOnClickListener((v) -> showDeleteDialog(v));
		findViewById(R.id.view_rename_area).setOnClickListener((v) -> showRenameDialog(v));
	}
	
	private void setupViews() {
		contentListView = findViewById(R.id.view_content_list);
		noContentView = findViewById(R.id.view_no_content);
		
		// Formats the msg_modify text into the msg_underline string and renders the result as
		// HTML; a failure here is only logged so the rest of the setup still runs.
		try{
			((TextView)findViewById(R.id.tv_rename)).setText(Html.fromHtml(String.format(getResources().getString(R.string.msg_underline), getString(R.string.msg_modify))));
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Shows the name passed in the intent until the info response replaces it; a null or empty
		// extra leaves the layout's own text in place.
		if(dataName != null && !dataName.isEmpty()){
			((TextView)findViewById(R.id.tv_sensor_name)).setText(dataName.trim());
		}
		
		if(isOwner){
			findViewById(R.id.view_rename_area).setVisibility(View.VISIBLE);
			findViewById(R.id.bt_delete).setVisibility(View.VISIBLE);
		}else{
			findViewById(R.id.view_rename_area).setVisibility(View.GONE);
			findViewById(R.id.bt_delete).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Asks for confirmation and, on Yes, sends the delete request; the outcome is handled in
	 * onMessageEvent under function type 816, which closes the screen on success. The No button
	 * has a null listener, so it only dismisses the dialog.
	 */
	private void showDeleteDialog(View v) {
		if(!isOwner) return;
		DialogInterface.OnClickListener RightBttonPress2 = null;
		DialogInterface.OnClickListener LeftButtonPress2 = new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		    	taskDispatcher.requestDeleteDid(shopId, dataId);
		    }
		};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getResources().getString(R.string.msg_did_delete_request));
		builder.setPositiveButton(getResources().getString(R.string.msg_button_yes), LeftButtonPress2);
		builder.setNegativeButton(getResources().getString(R.string.msg_button_no), RightBttonPress2);
		builder.show();
	}
	

	private void showRenameDialog(View v) {
		if(!isOwner) return;
		DialogInterface.OnClickListener RightBttonPress2 = null;
		// Final so the positive-button listener below can read the typed text when the dialog is
		// confirmed.
		final EditText editText = new EditText(this);
		final DialogInterface.OnClickListener LeftButtonPress2 = new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int which) {
		        // A blank or whitespace-only name shows a message instead of sending, and the
		        // builder's button still dismisses the dialog, so the user must reopen it; a name
		        // that passes is sent untrimmed.
		        if(editText.getText().toString().trim().length() < 1){
		        	showMessage(getResources().getString(R.string.msg_sensor_name_set));
		        	return;
		        }
		    	taskDispatcher.requestSetDidName(shopId, dataId, editText.getText().toString());
		    }
		};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.msg_sensor_name_edit));
        
        LinearLayout container= new LinearLayout(this);
        container.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 30 on the left and right, 20 on top.
        params.setMargins(30, 20, 30, 0);
        // Prefills the field with the name currently shown, which setSelectAllOnFocus then selects
        // so typing replaces it.
        editText.setText(((TextView)findViewById(R.id.tv_sensor_name)).getText().toString());
        editText.setSingleLine(true);
    	InputFilter[] filters = new InputFilter[1];
    	filters[0] = new InputFilter.LengthFilter(10);
        editText.setFilters(filters);
        editText.setSelectAllOnFocus(true);
        container.addView(editText, params);
        builder.setView(container);
        
        builder.setPositiveButton(getResources().getString(R.string.msg_button_ok), LeftButtonPress2);
		builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), RightBttonPress2);
        AlertDialog dialog = builder.create();
        // The dialog's window exists only after create(), so the soft input mode is set between
        // create() and show() to open the keyboard together with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dialog.show();
	}
	
	private void setupToolbar() {
		try{
			initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.title_did_detail));
			
	        getIconView().setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                finish();
	            }
	        });
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	@Subscribe (threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam event) {
		if(event == null) return;
		try{
			// events of type 41 only close the progress and, for delete and rename, ask to retry
			if(event.getType() == 41){
				switch(event.getFuntinType()){
					case 815:
						showProgress(false);
						break;
						
					case 816:
						showProgress(false);
		        		showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						break;
						
					case 817:
						showProgress(false);
		        		showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
						break;
				
					default:
						break;
				}
				return;
			}
			
			// Every other event type carries a response in jsonString. Function type 815 fills the
			// detail, 816 follows a delete and 817 follows a rename, matching the requests sent by
			// onResume and the two dialogs.
			switch(event.getFuntinType()){
				case 815:
					showProgress(false);
					try{
						// Responses of four characters or fewer are ignored, and only a "code" of
						// "ok" in any letter case updates the screen; a parse error is logged and
						// leaves the previous views as they were.
						if(event.jsonString.length()> 4){
							JSONObject joR = new JSONObject(event.jsonString);
							if("ok".equalsIgnoreCase(joR.getString("code"))){
								JSONObject joDetail = joR.getJSONObject("did");
								dataName = joDetail.getString("labelName");
								((TextView)findViewById(R.id.tv_sensor_name)).setText(dataName.trim());
								((TextView)findViewById(R.id.tv_network_state)).setText(joDetail.getString("connectStatus"));
								
								// An empty list hides the content list and shows the no-content
								// view; otherwise the count is shown in parentheses, e.g. "(3)"
								// for three items.
								JSONArray jaContents = joR.getJSONArray("didContentList");
								if(jaContents.length() <= 0){
									contentListView.setVisibility(View.GONE);
									noContentView.setVisibility(View.VISIBLE);
								}else{
									noContentView.setVisibility(View.GONE);									
									((TextView)findViewById(R.id.tv_count)).setText("("+jaContents.length()+")");
									contentListView.setVisibility(View.VISIBLE);
									
									LinearLayout linearRoot = findViewById(R.id.view_line1);
									// Old rows are cleared first because onResume requests the
									// detail again each time, and each response rebuilds the whole
									// list.
									linearRoot.removeAllViews();
									for(int i=0; i< jaContents.length();i++){
										JSONObject content = jaContents.getJSONObject(i);
										
										LayoutInflater li = getLayoutInflater();
										View itemRow = li.inflate(R.layout.v6_item_did_content, null, false);
										((TextView)itemRow.findViewById(R.id.tv_item_title)).setText(content.getString("fileName"));
										// The schedule is shown as the raw start and stop strings
										// joined by "~".
										String date = content.getJSONObject("schedule").getString("startAt") + "~" +content.getJSONObject("schedule").getString("stopAt");
										((TextView)itemRow.findViewById(R.id.tv_item_date)).setText(date);
										
										//type, thumbnail
										boolean isMovie = false;
										try{
											// A "movie" file hides the duration view, and any
											// other type shows its "duration" field through
											// formatDuration. A missing fileType leaves isMovie
											// false, and any failure is only logged.
											isMovie = "movie".equalsIgnoreCase(content.getString("fileType"));
											itemRow.findViewById(R.id.tv_item_duration).setVisibility(isMovie ? View.GONE: View.VISIBLE);
											if(!isMovie){
												int duration = content.getInt("duration");
												((TextView)itemRow.findViewById(R.id.tv_item_duration)).setText(formatDuration(duration));
											}
										}catch(Exception e){
											e.printStackTrace();
										}
										
										ImageView thumbnail = itemRow.findViewById(R.id.iv_item_thumbnail);
										String url = null;
										
										try{
											SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMdd");
											// Appending today's date as a query string changes the
											// URL, and with it Glide's cache key, once per
											// calendar day; without thumbnailUrl the url stays
											// null.
											if(content.has("thumbnailUrl")) url = content.getString("thumbnailUrl") + "?"+sdfNow.format(new Date());
										}catch(Exception e){
											e.printStackTrace();
										}
										// The placeholder depends on isMovie:
										// did_video_thumbnail for movies, img_thumbnail otherwise.
										GlideHelper.getRequestManager(this).asBitmap().load(url).placeholder(isMovie? R.drawable.did_video_thumbnail : R.drawable.img_thumbnail)
								        .into(thumbnail);
										
										linearRoot.addView(itemRow);
									}
								}
							}
						}
					}catch(Exception e){
						e.printStackTrace();
					}
		        	break; 
		        	
				case 816:
					showProgress(false);
					// On an "ok" code, RESULT_OK is set for the caller, the screen finishes and
					// the inner break leaves the switch before the retry message. A parse error or
					// any other code falls through to the retry message.
					if(event.jsonString.length()> 4){
						try{
							JSONObject joR = new JSONObject(event.jsonString);
							if("ok".equalsIgnoreCase(joR.getString("code"))){
								showMessage(getResources().getString(R.string.msg_cam_delete_comp));
								setResult(RESULT_OK);
								finish();
								break;
							}
						}catch(Exception e){
							e.printStackTrace();
						}
						showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
					}
					break;
					
				case 817:
					showProgress(false);
					if(event.jsonString.length()> 4){
						try{
							JSONObject joR = new JSONObject(event.jsonString);
							if("ok".equalsIgnoreCase(joR.getString("code"))){
								showMessage(getResources().getString(R.string.msg_sensor_rename_comp));
								// The new name comes from the event's valString3 rather than from
								// the response JSON.
								dataName = event.valString3;
								((TextView)findViewById(R.id.tv_sensor_name)).setText(dataName.trim());
								break;
							}
						}catch(Exception e){
							e.printStackTrace();
						}
						showMessage(getResources().getString(R.string.msg_sensor_rename_fail));
					}
					break;
				default:
					break;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
    /**
     * Formats seconds as mm:ss below one hour and as hh:mm:ss from one hour on. For example, 45
     * gives "00:45", 125 gives "02:05" and 3725 gives "01:02:05", while zero or a negative value
     * gives "00:00".
     */
    public String formatDuration(long play_time){
        if (play_time <= 0) {
            return "00:00";
        }
        else if (play_time < 60) {
            return "00:" + String.format("%02d", (int)play_time);
        }
        else if (play_time < 60*60) {
            return String.format("%02d:%02d", play_time / 60, play_time % 60);
        }else{
        	int hours = (int)((play_time/3600l)%24);
        	int min = (int)((play_time/60l)%60);
        	int sec = (int)play_time%60;
        	return String.format("%02d:%02d:%02d", hours, min, sec);
        }
    }
	
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the detail and content list reload after
        // returning from another screen; the answer arrives as function type 815.
        try{
        	taskDispatcher.requestDidInfo(shopId, dataId);
        }catch(Exception e){
        	e.printStackTrace();
        }
    }
}
