/*
 * Lets the user search addresses by keyword, pick one from a paged list, type the remaining
 * address, and return zipcode, road address and typed detail to the caller. searchAddress starts a
 * request through taskDispatcher, and results come back asynchronously to onMessageEvent as
 * TaskParam events with function type 2006, which fill the adapter. The scroll listener asks for
 * more while loading and endReached are both false. Picking a row switches the screen from the
 * find area to the select area. The loading and staleResponses fields coordinate in-flight
 * requests across these methods.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class FindAddressActivity extends BaseActivity {
	private EditText findNameEdit = null;
	private View clearFindNameView = null;
	
	private EditText fullAddressEdit;
	private View clearFullAddressView = null;
	
	private View findAddressButton = null;
	
	private ListView addressListView = null;
	public AddressAdapter adapter =  null;
	
	private TextView selectedAddress1View = null;
	private TextView selectedAddress2View = null;

    private int page = 1;
    /**
     * Number of rows from the end at which the scroll listener asks for more.
     */
    private int scrollThreshold = 5;
    private String keyword = "";
    private boolean loading = false;
    private boolean endReached = false;
    /**
     * Count of 2006 responses still due from superseded searches; onMessageEvent drops that many
     * before handling one.
     */
    private int staleResponses = 0;

    private ZipAddress selectedAddress = null;

    private boolean searchAddress(){
        keyword = findNameEdit.getText().toString().trim();
        // Needs at least 3 characters after trimming, e.g. "ab" is refused and "abc" searches;
        // returning false leaves the IME action unconsumed.
        if(keyword.length() <= 2){
            showMessage(getString(R.string.msg_input_shop_address_check));
            return false;
        }

        // Resets the list, its scroll position and the end flag so a new keyword starts from an
        // empty page 1.
        adapter.clear();
        addressListView.smoothScrollToPosition(0);
        endReached = false;

        showProgress(true);
        // Both areas stay hidden until the response decides whether results or the error area
        // show.
        findViewById(R.id.view_error_area).setVisibility(View.GONE);
        findViewById(R.id.view_find_list_area).setVisibility(View.GONE);

        page = 1;
        // A search started while one is in flight marks one response to drop, e.g. search A
        // loading, search B starts, staleResponses becomes 1, and the next 2006 response is
        // discarded.
        if(loading){
            staleResponses++;
        }
        loading = true;
        // Sends page * 100, so 100 on a fresh search and 200 on the first scroll load.
        taskDispatcher.requestAddress2(keyword, page * 100, UserConfig.instance.getCountry(this));

        return true;
    }

	private void onAddressSelected(AdapterView adapter, View view, int position, long id){
        // Reads the row from the list's own adapter; the local shadows the field, which is set on
        // the next line for onCompleteClick.
        ZipAddress selectedAddress = (ZipAddress)adapter.getItemAtPosition(position);
        this.selectedAddress = selectedAddress;

        TextView zipView = findViewById(R.id.tv_a_zip);
        zipView.setText(selectedAddress.zipCode);

        TextView addressView1 = findViewById(R.id.tv_a_address1);
        addressView1.setText(selectedAddress.roadAddress);

        TextView addressView2 = findViewById(R.id.tv_a_address2);
        addressView2.setText(selectedAddress.jibunAddress);

        // The summary views show zip and road address; the detail views above also show the jibun
        // address.
        selectedAddress1View.setText(selectedAddress.zipCode);
        selectedAddress2View.setText(selectedAddress.roadAddress);

        findViewById(R.id.view_find_area).setVisibility(View.GONE);
        findViewById(R.id.view_select_area).setVisibility(View.VISIBLE);

        // Focus moves to the detail field, since completing needs at least 3 characters typed
        // there.
        showKeyboard(fullAddressEdit);
	}

    /**********************************************************************************************
     * 이벤트 리스너
     */
    private void clearFindName(View view){
        findNameEdit.setText("");
        findNameEdit.requestFocus();
    }

    private void onFindButtonClick(View view){
        searchAddress();
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            // Returns searchAddress's result so the keyboard's search key is consumed only when a
            // search starts.
            return searchAddress();
        }

        return false;
    }

    private void clearFullAddress(View view){
        fullAddressEdit.setText("");
        fullAddressEdit.requestFocus();
    }

    private void onBackToListClick(View view){
        findViewById(R.id.view_find_area).setVisibility(View.VISIBLE);
        findViewById(R.id.view_select_area).setVisibility(View.GONE);

        // The typed detail is cleared but selectedAddress stays set until another row is picked.
        fullAddressEdit.setText("");
        hideKeyboard(findNameEdit);
    }

    private void onCancelClick(View view){
        findViewById(R.id.view_find_area).setVisibility(View.VISIBLE);
        findViewById(R.id.view_select_area).setVisibility(View.GONE);

        fullAddressEdit.setText("");
        hideKeyboard(findNameEdit);
    }

    private void onCompleteClick(View view){
        // Checks length after trimming, so 3 spaces do not count.
        String fullAddress = fullAddressEdit.getText().toString().trim();
        if(fullAddress.length() < 3){
            showMessage(getResources().getString(R.string.msg_search_address_length));
            return;
        }

        Intent resultData = new Intent();
        resultData.putExtra("zipcode", this.selectedAddress.zipCode);
        resultData.putExtra("address1", this.selectedAddress.roadAddress);
        // address2 carries the user's typed detail, not the jibun address of the chosen row.
        resultData.putExtra("address2", fullAddress);
        setResult(Activity.RESULT_OK, resultData);
        finish();
    }
	
	TextWatcher findNameWatcher = new TextWatcher() {
	    public void afterTextChanged(Editable s) {}
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	       // The clear button appears once the field has any text; INVISIBLE keeps its layout
	       // space when empty.
	       if(s.length() >= 1){
	           clearFindNameView.setVisibility(View.VISIBLE);
	       } else {
	           clearFindNameView.setVisibility(View.INVISIBLE);
	       }
	    }
	};
	
	TextWatcher fullAddressWatcher = new TextWatcher() {
	    public void afterTextChanged(Editable s) {}
	    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	    public void onTextChanged(CharSequence s, int start, int before, int count) {
	       if(s.length() >= 1){
	    	   clearFullAddressView.setVisibility(View.VISIBLE);
	       } else {
	    	   clearFullAddressView.setVisibility(View.INVISIBLE);
	       }
	    }
	};
	
	private void setupToolbar(){
		// Any failure while setting up the action bar is logged and the screen opens without it.
		try {
			initActionBar(R.drawable.icon_top_arrow , getString(R.string.title_input_shop_address));
			getIconView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					FindAddressActivity.this.finish();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    /**********************************************************************************************
     * 기본 매서드 정의
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.v5_activity_find_address);
        appData = AppStateManager.getInstance();

		setupToolbar();

		selectedAddress1View = findViewById(R.id.tv_select_add1);
		selectedAddress2View = findViewById(R.id.tv_select_add2);

		addressListView = findViewById(R.id.list_address_search);
		ArrayList<ZipAddress> addressList = new ArrayList<>();
        // The adapter's clear and addAll work on this same list, so AddressAdapter's own getItem
        // and getCount stay in step with them.
        adapter = new AddressAdapter(getApplicationContext(), addressList);
		addressListView.setAdapter(adapter);
		addressListView.setOnItemClickListener((adapter, view, position, id) -> {
            onAddressSelected(adapter, view, position, id);
        });

		addressListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Loads more only after a search has set keyword, while more data may exist and no
                // request is pending.
                if(!keyword.isEmpty() && !endReached && !loading){
                    // Fires when the last visible row is within scrollThreshold of the end, e.g.
                    // 100 items, 10 visible, first at 85: 90 <= 90 triggers.
                    if(totalItemCount - visibleItemCount <= firstVisibleItem + scrollThreshold){
                        page++;
                        loading = true;
                        taskDispatcher.requestAddress2(keyword, page * 100, UserConfig.instance.getCountry(FindAddressActivity.this));
                    }
                }
            }
        });

        // 1. 주소찾기
        findNameEdit = (EditText)findViewById(R.id.edit_find_name);
        clearFindNameView = findViewById(R.id.view_clear_find_name);

        findAddressButton = findViewById(R.id.bt_find_address_list);

        clearFindNameView.setOnClickListener(view -> {
            clearFindName(view);
        });

        findAddressButton.setOnClickListener(view -> {
            onFindButtonClick(view);
        });

        findNameEdit.addTextChangedListener(findNameWatcher);
        findNameEdit.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            return onEditorAction(textView, actionId, keyEvent);
        });

        // 2. 나머지 주소
        fullAddressEdit = (EditText)findViewById(R.id.edit_full_address);
        clearFullAddressView = findViewById(R.id.view_clear_full_address);

        clearFullAddressView.setOnClickListener(view -> {
            clearFullAddress(view);
        });
        fullAddressEdit.addTextChangedListener(fullAddressWatcher);

        findViewById(R.id.tv_back_list_area).setOnClickListener(view -> {
            onBackToListClick(view);
        });

        findViewById(R.id.button_cancel1).setOnClickListener(view -> {
            onCancelClick(view);
        });

        findViewById(R.id.button_complete1).setOnClickListener(view -> {
            onCompleteClick(view);
        });
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(TaskParam param) {
        if(param == null)
            return;
        try{
            // Applied before the type check, so a superseded search's error response is also
            // dropped.
            if(param.getFuntinType() == 2006 && staleResponses > 0){
                staleResponses--;
                return;
            }
            // Type 41 on a 2006 event takes the error path: progress hidden, loading cleared,
            // error area shown.
            if(param.getType() == 41){
                if(param.getFuntinType() == 2006){
                    showProgress(false);
                    loading = false;
                    findViewById(R.id.view_error_area).setVisibility(View.VISIBLE);
                }
            }
            else if(param.getFuntinType() == 2006) {
                showProgress(false);
                // A body of 4 characters or fewer is not parsed; the list stays as it was and
                // loading is still cleared below.
                if (param.jsonString.length() > 4) {
                    try {
                        JSONObject json = new JSONObject(param.jsonString);
                        if ("ok".equalsIgnoreCase(json.getString("code"))) {
                            int totalCount = json.getInt("totalCount");
                            if(totalCount <= 0){
                                findViewById(R.id.view_error_area).setVisibility(View.VISIBLE);
                                return;
                            } else {
                                ArrayList<ZipAddress> addressList = new ArrayList<>();
                                JSONArray addressJSONArray = json.getJSONArray("addresses");
                                for(int i = 0; i < addressJSONArray.length(); i++){
                                    JSONObject addressJson = addressJSONArray.getJSONObject(i);
                                    ZipAddress zipAddress = new ZipAddress(
                                            addressJson.getString("zipCode"),
                                            addressJson.getString("roadAddress"),
                                            addressJson.getString("jibunAddress").isEmpty() ? addressJson.getString("relatedJibun") : addressJson.getString("jibunAddress")
                                    );
                                    addressList.add(zipAddress);
                                }
                                // Appends rather than replaces, so scroll loads add to the rows
                                // already shown.
                                adapter.addAll(addressList);
                                adapter.notifyDataSetChanged();

                                findViewById(R.id.view_find_list_area).setVisibility(View.VISIBLE);

                                // A page with fewer than 100 addresses is taken as the last, which
                                // stops further scroll loads.
                                if(addressJSONArray.length() < 100){
                                    endReached = true;
                                }

                                hideKeyboard(findNameEdit);
                            }
                        } else {
                            // A code other than "ok" or a parse failure also ends paging, so
                            // scrolling cannot retry the same request.
                            endReached = true;
                            findViewById(R.id.view_error_area).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        findViewById(R.id.view_error_area).setVisibility(View.VISIBLE);
                        e.printStackTrace();
                        endReached = true;
                    }
                }

                // Reached after the parsed branches and after a too-short body, letting the scroll
                // listener request again.
                loading = false;
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    /**********************************************************************************************
     * 서브 클레스 정의
     */
	public class ZipAddress {
	    /**
	     * Fields start empty so a row never shows null text.
	     */
	    String zipCode = "";
        String roadAddress = "";
        String jibunAddress = "";
        public ZipAddress(String zipCode, String roadAddress, String jibunAddress){
            this.zipCode = zipCode;
            this.roadAddress = roadAddress;
            this.jibunAddress = jibunAddress;
        }
    }

    public class AddressAdapter extends ArrayAdapter<ZipAddress> {
		private ArrayList<ZipAddress> items = null;
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		public AddressAdapter(Context context, ArrayList<ZipAddress> items) {
			super(context, R.layout.v5_item_zip_address, items);
			this.items = items;
		}

		@Override
		public ZipAddress getItem(int position) {
			// Reads the shared list directly instead of the superclass's copy.
			return this.items.get(position);
		}

		@Override
		public int getCount() {
			return this.items.size();
		}

		class AddressViewHolder {
            TextView zipView;
            TextView address1View;
            TextView address2View;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AddressViewHolder holder;
            // Inflates a row once and caches its three views in the tag, so recycled rows skip
            // findViewById.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.v5_item_zip_address, null);
                holder = new AddressViewHolder();
                holder.zipView = convertView.findViewById(R.id.tv_zip);
                holder.address1View = convertView.findViewById(R.id.tv_address1);
                holder.address2View = convertView.findViewById(R.id.tv_address2);
                convertView.setTag(holder);
            } else {
                holder = (AddressViewHolder) convertView.getTag();
            }

			try {
                ZipAddress zipAddress = items.get(position);
                // A null entry leaves the recycled row showing its previous text.
                if (zipAddress != null) {
                    holder.zipView.setText(zipAddress.zipCode);
                    holder.address1View.setText(zipAddress.roadAddress);
                    holder.address2View.setText(zipAddress.jibunAddress);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			// Row id is just its position in the list.
			return position;
		}


	}
}
