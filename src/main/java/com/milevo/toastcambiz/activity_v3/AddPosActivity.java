/*
 * Builds a form for adding a POS: a name field, a picker over the POS ids in addedPosList, and a
 * radio list of the shop's cameras that a search box filters. onCreate seeds addedPosList from the
 * unilist intent extra, then initViews draws the cameras and calls setLoading, whose reply arrives
 * as a function-601 event that may replace addedPosList and sets posLoaded so the picker can open.
 * The complete button checks its inputs and sends requestSetPosName2, and its function-611 reply
 * shows a result message and closes the screen. Type-41 events for either request hide the
 * progress and ask the user to retry.
 */
package com.milevo.toastcambiz.activity_v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.HangulChosungMatcher;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.PosData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers a POS for the current shop: a name, one POS id from addedPosList and exactly one
 * camera, sent through requestSetPosName2.
 */
public class AddPosActivity extends BaseActivity {
	/**
	 * Read from DataRepository in onCreate and must be set before setupToolbar and initViews,
	 * which both read it.
	 */
	public ShopData			shopData	= null;
	

	private EditText		posNameInput;
	private TextView		areaSpinnerView;
	private Button			directInputButton;
	private LinearLayout	viewContainer;

	/**
	 * Parallel to itemWrappers: index i of both lists belongs to the same camera row, and the
	 * complete button relies on this to turn the checked radio into a camera id.
	 */
	private List<RadioButton> radioButtons = null;

	/**
	 * Becomes true only when a 601 reply with bool1 false arrives; until then a tap on the POS
	 * picker shows a retry message instead of opening it.
	 */
	private boolean posLoaded = false;
	
	/**
	 * Set only by the picker's OK button; while it is empty the complete button refuses to send.
	 */
	private String selectedArea = "";
	
	/**
	 * When true, the next 601 reply with bool1 set and a non-empty list clears it and calls
	 * onPosListLoaded.
	 */
	public boolean waitingForPosList = false;
	private ArrayList<CameraChoice> itemWrappers = null;

	/**
	 * Holds the camera of one shown row; the complete button reaches it by the row's index.
	 */
	private class CameraChoice
	{
		public ContentData camera = null;

		public CameraChoice ( ContentData camera, RadioButton box )
		{
			this.camera = camera;
		}
	}

	public ArrayList<PosData> posList = null;
	/**
	 * Source of the picker's choices. It starts as a copy of the unilist extra and is replaced,
	 * only when the list is non-empty, by each 601 reply with bool1 false, whose entries carry an
	 * empty name.
	 */
	public ArrayList<PosData> addedPosList = null;
	
	/**
	 * Rebuilds the camera rows on every call, including each search keystroke. itemWrappers and
	 * radioButtons are always reset, so both hold exactly the rows shown.
	 */
	private void showContentList(ArrayList<ContentData> list) {
		try {
			this.viewContainer.removeAllViews();
			itemWrappers = new ArrayList<CameraChoice>();
			radioButtons = new ArrayList<RadioButton>();

			// A null or empty list leaves the container and both index lists empty, so the
			// complete button finds no camera.
			if (list != null && list.size() > 0) {
				for ( int i = 0; i < list.size(); i++ )
				{
					final ContentData cvd = list.get(i);
					final View root = getLayoutInflater().inflate(R.layout.n_item_add_shop, null, false);
					final View item_view = root.findViewById(R.id.item_view);
					CheckBox checkBox = root.findViewById(R.id.check_box);
					// Each row layout holds both a checkbox and a radio button; only the radio is
					// shown, so one camera is picked at a time.
					checkBox.setVisibility(View.GONE);
					RadioButton radioBox = root.findViewById(R.id.radio_btn);
					radioBox.setVisibility(View.VISIBLE);

					TextView tvTitle = root.findViewById(R.id.tv_cam_name);
					final ImageView thumb = root.findViewById(R.id.niv_thumb);

					final CheckBox box = checkBox;
					final RadioButton box2 = radioBox;

					radioButtons.add(box2);
					itemWrappers.add ( new CameraChoice(cvd, box2) );

					// Checking one radio unchecks every other shown radio; unchecking fires this
					// listener with false, which does nothing, so the calls do not recurse.
					box2.setOnCheckedChangeListener (new RadioButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if (isChecked) {uncheckOthers(buttonView);}
						}
					});

					tvTitle.setText(cvd.getIpcamNickName());
					String url = cvd.getThumbUrl();
					thumb.setScaleType(ImageView.ScaleType.FIT_XY);
					// A null bitmap leaves the thumbnail transparent.
					ImageLoader.INSTANCE.loadBitmap(url, (aBitmap)->{
						if (null != aBitmap) {
							thumb.setImageBitmap(aBitmap);
						} else {
							thumb.setImageResource(android.R.color.transparent);
						}
						return null;
					});

					// The hidden checkbox is always unchecked here, so each listed camera's
					// selected flag is reset to false on every rebuild, such as after a search
					// keystroke.
					box.setChecked(false);
					cvd.setSelected ( box.isChecked() );

					// A tap anywhere on the row goes through selectItem, which checks this row's
					// radio and so triggers uncheckOthers.
					item_view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							try
							{
								selectItem(box2, cvd);
							} catch (Exception E)
							{
								E.printStackTrace();
							}
						}
					});

					viewContainer.addView(root);
					try
					{
						// divider between items, none after the last one
						if (i == list.size() - 1) continue;
						RelativeLayout line = new RelativeLayout(this);
						// Clamped to at least 1 pixel, so a dimension that resolves to 0 still
						// draws a visible line.
						int dividerHeight = getResources().getDimensionPixelSize(R.dimen.devider_1dp);
						dividerHeight = dividerHeight < 1 ? 1 : dividerHeight;
						LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dividerHeight, 0f);
						line.setLayoutParams(lineParams);
						line.setBackgroundColor(Color.rgb(243, 243, 243));

						viewContainer.addView(line);
					} catch (Exception E)
					{
						E.printStackTrace();
					}


				}
			}
		} catch (Exception E) {
			E.printStackTrace();
		}
	}

	/**
	 * Compares by identity, so the button that was just checked stays checked.
	 */
	private void uncheckOthers(CompoundButton buttonView) {
		for (RadioButton rb : radioButtons) {
			if (rb != buttonView) rb.setChecked(false);
		}
	}

	private void setupToolbar() {
		if(shopData.getShopName() == null || shopData.getShopName().equalsIgnoreCase("")) {
			initActionBar(R.drawable.icon_top_arrow, "");
		} else {
			initActionBar(R.drawable.icon_top_arrow, shopData.getShopName());
		}
		getIconView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {finish();}
		});
	}

	/**
	 * Only the tapped camera's selected flag is set here; the radio listener unchecks the other
	 * rows.
	 */
	private void selectItem(RadioButton box, ContentData cvd)
	{
		try
		{
			box.setChecked(true);
			cvd.setSelected ( box.isChecked() );
		} catch ( Exception E )
		{
			E.printStackTrace();
		}
	}

	private void bindSearchWatcher() {
		((EditText) findViewById(R.id.edit_input_pos_search)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					// With no cameras on the shop the list is left as it is, so typing changes
					// nothing.
					if (shopData.getContentList() == null || shopData.getContentList().size() == 0) {
						return;
					}

					ArrayList<ContentData> items = new ArrayList<ContentData>();
					for (int i = 0; i < shopData.getContentList().size(); i++) {
						// Each keystroke re-runs the match over all shop cameras with the whole
						// query, so deleting characters widens the list again; the rebuild in
						// showContentList also drops any checked radio.
						if (HangulChosungMatcher.matchChosung(shopData.getContentList().get(i).getIpcamNickName(), s.toString())) {
							items.add(shopData.getContentList().get(i));
						}
					}
					showContentList(items);

				} catch (Exception E) {
					E.printStackTrace();
				}
			}

			@Override
			public void afterTextChanged(Editable s) {}
		});
	}

	private void initViews() {
		try {
			showContentList(shopData.getContentList());

			bindSearchWatcher();

			// Sends requestAllPos2 with false; the reply is handled as function 601 in
			// onMessageEvent.
			setLoading(false);

			this.directInputButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startMessageDialog(AddPosActivity.this, 20, null);
				}
			});
			
			this.areaSpinnerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(posLoaded) {
						final ArrayList<String> posIDs = new ArrayList<String>();
						// With no added POS ids a no-item message is shown and no dialog opens.
						if(addedPosList != null && addedPosList.size() > 0) {
							for(int i = 0; i < addedPosList.size(); i++) {
								posIDs.add(addedPosList.get(i).getPosId());
							}							
						} else {
							showMessage(getResources().getString(R.string.msg_pos_add_noitem));
							return;
						}
						final String[] items = posIDs.toArray(new String[posIDs.size()]);
						int selectedItem = 0;

						// Preselects the entry equal to the current label, ignoring case; with no
						// match it starts at 0, and with duplicates the last match wins. For ids
						// P1 and P2 and a label of p2, the dialog opens on index 1.
						for (int i = 0; i < items.length; i++) {
							if (areaSpinnerView.getText().toString().equalsIgnoreCase(items[i])) {
								selectedItem = i;
							}
						}
						AlertDialog.Builder builder = new AlertDialog.Builder(AddPosActivity.this);
						builder.setTitle(getResources().getString(R.string.msg_pos_sel2));
						builder.setSingleChoiceItems(items, selectedItem, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
							}
						});

						builder.setPositiveButton(getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// The preselected index means one row is checked even if the user
								// taps nothing before OK.
								ListView lw = ((AlertDialog) dialog).getListView();
								selectedArea = items[lw.getCheckedItemPosition()].toString();
								areaSpinnerView.setText(selectedArea);
							}
						});

						builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
						builder.show();
					} else{
						showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
					}
					

				}
			});			
			
			findViewById(R.id.button_complete1).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try
					{
						// Checks run in the order name, POS, camera; the first failure shows its
						// message and no request is sent.
						if(posNameInput.getText().toString().trim().equalsIgnoreCase("")){
							showMessage(getResources().getString(R.string.msg_pos_name_alert));
							return;
						}
						
						// Besides an unset selectedArea, a label still reading the msg_pos_sel
						// text also counts as no choice.
						if(selectedArea.isEmpty() || areaSpinnerView.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.msg_pos_sel))) {
							showMessage(getResources().getString(R.string.msg_pos_select_alert));
							return;
						}
						
						String cameraId = "";

						// With at most one radio checked, the loop yields that row's camera id or
						// leaves cameraId empty.
						for ( int i = 0; i < radioButtons.size(); i++ ) {
							if(radioButtons.get(i).isChecked()) {
								cameraId = itemWrappers.get(i).camera.getIpcamId();
							}
						}

						if(cameraId.isEmpty()) {
							showMessage(getResources().getString(R.string.msg_shop_cam_alert));
							return;
						}

						// The progress stays on until a 611 reply or a type-41 error for 611 hides
						// it.
						showProgress(true);

						taskDispatcher.requestSetPosName2(shopData.getShopId(), selectedArea, cameraId, posNameInput.getText().toString(), true);						

					} catch (Exception E)
					{
						E.printStackTrace();
					}
				}
			});
			findViewById(R.id.button_cancel1).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();					
				}
			});
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onPosListLoaded()
	{
	}

	public void setLoading(boolean loading) {
		taskDispatcher.requestAllPos2(shopData.getShopId(), loading);
	}	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for request code 1223 are dropped without reaching the base class; all others
		// are passed on.
		if (requestCode == 1223) {
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sales);

		shopData = DataRepository.getShopData();
		setupToolbar();

		ArrayList<PosData> unilist = (ArrayList<PosData>) getIntent().getSerializableExtra("unilist");
		addedPosList = new ArrayList<PosData>();

		if (unilist != null) {
			addedPosList.addAll(unilist);
		}
		// The sales layout is reused: the tab bar and the list view are hidden and the add form is
		// shown.
		findViewById(R.id.linear_tab_bar).setVisibility(View.GONE);

		findViewById(R.id.view1_list).setVisibility(View.GONE);
		findViewById(R.id.view1_add).setVisibility(View.VISIBLE);		
		findViewById(R.id.view1).setVisibility(View.VISIBLE);
		
		this.posNameInput = findViewById(R.id.edit_input_pos_name);
		this.areaSpinnerView = findViewById(R.id.view_spinner_area);		
		this.directInputButton = findViewById(R.id.button_direct_input);
		
		this.viewContainer	= findViewById(R.id.view_addview);

		// All view fields must be bound before initViews, which wires listeners on them and sends
		// the first POS request.
		initViews();
	}

	@Override
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam param) {
		if (param == null) {
			return;
		}
		try {
			// Type 41 marks a failed request; only failures of functions 601 and 611 are reported,
			// the rest are ignored.
			if (param.getType() == 41) {
				if (param.getFuntinType() == 601
						|| param.getFuntinType() == 611) {
					showProgress(false);
					showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
				}
				return;
			}else {
				switch (param.getFuntinType()) {



				case 601: {
					try {
						// The progress is hidden before parsing, so it also goes away when the
						// reply cannot be parsed.
						showProgress(false);
						JSONObject json = new JSONObject(param.jsonString);
						String code = json.getString("code");
						if (code.equalsIgnoreCase("ok")) {

							// bool1 picks the list to fill: true builds posList with names, false
							// marks the POS list loaded and rebuilds addedPosList with empty
							// names.
							if(param.bool1) {
								JSONArray jArray = json.getJSONArray("posLit");
								if (jArray.length() > 0) {
									posList = new ArrayList<PosData>();
									for (int i = 0; i < jArray.length(); i++) {
										JSONObject jObject = (JSONObject) jArray.get(i);
										String cameraId = "";
										// cameraId is optional in each entry; its presence is
										// tested by a substring search of the entry's JSON text,
										// and when absent it becomes an empty string.
										if(jObject.toString().contains("cameraId")) {
											cameraId = jObject.getString("cameraId");
										}
										PosData mData = new PosData(jObject.getString("posId"), jObject.getString("posName"), cameraId);
										posList.add(mData);
									}

									if (waitingForPosList)
									{
										waitingForPosList = false;
										onPosListLoaded();
									}
								} else {
									// An empty list with bool1 set shows the no-item message and
									// leaves posList as it was.
									showMessage(getResources().getString(R.string.msg_pos_add_noitem));
									return;
								}							
							} else {
								// Set before the list is checked, so an empty reply still enables
								// the picker, which then keeps the earlier addedPosList.
								posLoaded = true;
								JSONArray jArray = json.getJSONArray("posLit");
								if (jArray.length() > 0) {
									addedPosList = new ArrayList<PosData>();
									for (int i = 0; i < jArray.length(); i++) {
										JSONObject jObject = (JSONObject) jArray.get(i);
										String cameraId = "";
										if(jObject.toString().contains("cameraId")) {
											cameraId = jObject.getString("cameraId");
										}
										PosData mData = new PosData(jObject.getString("posId"), "", cameraId);
										addedPosList.add(mData);
									}
								}
							}
						}					
					} catch (Exception E) {
						E.printStackTrace();
					}
				}
				break;
				
				case 611: {
					showProgress(false);
					JSONObject json;
					try {
						json = new JSONObject(param.jsonString);
						String code = json.getString("code");
						// On success bool1 picks which completion message is shown before the
						// screen finishes; any other code keeps the form open with a retry
						// message.
						if (code.equalsIgnoreCase(okLabel)) {
							
							if(param.bool1) {
								showMessage(getResources().getString(R.string.msg_complete_add_pos));								
							} else {
								showMessage(getResources().getString(R.string.msg_complete_add_pos2));
							}
							
							finish();
						} else {
							showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));				
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}															
				}				
					break;
				default:
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
}
