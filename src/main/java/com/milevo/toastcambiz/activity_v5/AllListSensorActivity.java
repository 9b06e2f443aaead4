/*
 * Shows every shop's sensors in one pull-to-refresh list, and from it opens a sensor's detail
 * screen or the add-sensor flow. Each onResume and each swipe requests all sensors. onMessageEvent
 * parses the function type 786 reply into one SensorItem per shop, and SensorAdapter draws each as
 * a title row with the shop's sensors split over two lines. Tapping a sensor or the add text first
 * calls selectDevice for that shop. When it returns false, needLogin or pendingDetail, plus
 * selectedItem, hold the wanted action until a 195 or 519 reply that matches a content group runs
 * it. A RESULT_OK from the detail screen closes this screen with RESULT_OK too.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.PosData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.data_v5.SensorItem;
import com.milevo.toastcambiz.data_v5.SensorListItem;
import com.milevo.toastcambiz.task.params.ShopListTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

// 모든 센서 목록 화면
public class AllListSensorActivity extends BaseActivity {
    private SwipeRefreshLayout refreshLayout;
    private ListView listView = null;
    private SensorAdapter adapter = null;
    /**
     * Shown instead of listView when the 786 reply is short or unparsable, has a code other than
     * ok, or lists no shops.
     */
    private View emptyView = null;

    /**
     * Set when the add text was tapped but selectDevice returned false, so the 195/519 handler
     * starts the add-sensor flow later. Both tap handlers set one of needLogin and pendingDetail
     * and clear the other, and onRestart clears both, so at most one deferred action is live at a
     * time.
     */
    boolean needLogin = false;
    /**
     * Set when a sensor was tapped but selectDevice returned false, so the 195/519 handler opens
     * the detail screen for selectedItem later.
     */
    boolean pendingDetail = false;
    /**
     * Last sensor passed to openSensorDetail, kept so the deferred detail launch can fill the same
     * extras as a direct one.
     */
    SensorListItem selectedItem = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.v5_activity_all_list_sensor);


        setupToolbar();
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads on every resume, so the list also refreshes after coming back from the detail or
        // add-sensor screen; the 786 reply turns the progress off.
        showProgress(true);
        taskDispatcher.requestAllSensors();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Drops any deferred action from before the user left, so a later 195 or 519 reply does
        // not start the add-sensor or detail screen unasked.
        needLogin = false;
        pendingDetail = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1024 is the request code both detail launches use; a RESULT_OK from the detail screen is
        // passed on to this screen's caller and closes this list.
        if (requestCode == 1024) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskParam) {
        if (taskParam != null) {
            try {
                // Type 41 replies are not parsed here: for the shop replies the handler stops
                // progress and asks the user to retry, and for the list reply it only stops
                // progress and the swipe spinner.
                if (taskParam.getType() == 41) {
                    switch (taskParam.getFuntinType()) {

                        case 195:
                        case 519:
                            showProgress(false);
                            showMessage(getString(R.string.tcui_msg_loading_wait_retry));
                            break;

                        case 786:
                            showProgress(false);
                            refreshLayout.setRefreshing(false);
                            break;
                    }
                }
                else {

                    switch (taskParam.getFuntinType()) {

                        case 195:
                        case 519:
                            // A reply of four characters or fewer falls straight through to the
                            // retry message. Otherwise the reply's ShopData is matched, ignoring
                            // case, against each content group's shop id. The first match gets
                            // that group's POS details copied in (only when it has POS) along with
                            // its option, and becomes the selected and current shop.
                            if (taskParam.jsonString.length() > 4) {
                                try {
                                    ShopData shopData = ((ShopListTaskParam) taskParam).mShopData;
                                    for (int i = 0; i < appData.getContentGroupCount(); i++) {
                                        if (shopData.getShopId().equalsIgnoreCase(appData.getContentGroupAt(i).getShopId())) {
                                            if (appData.getContentGroupAt(i).hasPos()) {
                                                new ArrayList<>().add(appData.getContentGroupAt(i).getPosId());
                                                PosData posData = new PosData();
                                                posData.setPosCode(appData.getContentGroupAt(i).getPosCode());
                                                posData.setPosId(appData.getContentGroupAt(i).getPosId());
                                                posData.setPosName(appData.getContentGroupAt(i).getPosName());
                                                shopData.setPosData(posData);
                                            }
                                            shopData.setOption(appData.getContentGroupAt(i).getOption());
                                            setSelectedShop(shopData);
                                            appData.getContentGroupAt(i).setShopData(shopData);
                                            appData.setCurrentShop(shopData);

                                            // Either deferred action runs here, once the matching
                                            // shop has been made current.
                                            if (needLogin) {
                                                BaseActivity.startAddSensor(this);
                                            }
                                            if (pendingDetail) {
                                                // Builds the same extras as openSensorDetail from
                                                // the stored selectedItem, so a deferred launch
                                                // matches a direct one.
                                                Intent detailIntent = new Intent(AllListSensorActivity.this, SensorDetail5Activity.class);
                                                detailIntent.putExtra("shop_id", selectedItem.shopId);
                                                detailIntent.putExtra("shop_own", selectedItem.shopOwner);
                                                detailIntent.putExtra("ss_name",selectedItem.getName());
                                                detailIntent.putExtra("ss_state",selectedItem.getStatus());
                                                detailIntent.putExtra("ss_time",selectedItem.getEventTime());
                                                detailIntent.putExtra("ss_type",selectedItem.getType());
                                                detailIntent.putExtra("ss_id",selectedItem.getSensorId());
                                                detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                startActivityForResult(detailIntent, 1024);
                                            }
                                            // Returning skips the retry message below. That
                                            // message shows only when the reply is too short, no
                                            // content group has the shop id, or an exception, such
                                            // as a failed cast, interrupts the match.
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            showMessage(getString(R.string.tcui_msg_loading_wait_retry));
                            break;

                        case 786:
                            // The progress indicator and the swipe spinner stop whatever the reply
                            // contains.
                            showProgress(false);
                            refreshLayout.setRefreshing(false);

                            if (taskParam.jsonString.length() > 4) {
                                try {

                                    JSONObject jsonObject = new JSONObject(taskParam.jsonString);
                                    String code = jsonObject.getString("code");
                                    if("ok".equalsIgnoreCase(code)) {

                                        // The list is rebuilt from scratch on each ok reply, so
                                        // shops missing from the reply drop out of the list.
                                        adapter.clear();

                                        JSONArray jShops = jsonObject.getJSONArray("shops");
                                        if(jShops.length() > 0){
                                            for (int i = 0; i < jShops.length(); i++) {
                                                try {
                                                    JSONObject jShop = jShops.getJSONObject(i);
                                                    ArrayList<SensorListItem> SArr = new ArrayList<SensorListItem>();

                                                    // Sensors are read only when the shop's result is
                                                    // on. Any other result still adds the shop, with an
                                                    // empty sensor list and hasItem false, which getView
                                                    // draws as the no-content view.
                                                    if("on".equalsIgnoreCase(jShop.getString("result"))) {
                                                        JSONArray jSensors = jShop.getJSONArray("sensors");
                                                        for (int j = 0; j < jSensors.length(); j++) {
                                                            // A sensor missing any required field is skipped on
                                                            // its own, so one bad entry does not drop the rest
                                                            // of its shop. status and installDate are optional,
                                                            // and status defaults to an empty string.
                                                            try {
                                                                JSONObject jSens = jSensors.getJSONObject(j);

                                                                SensorListItem tmpItem = new SensorListItem
                                                                        (jSens.getString("sensorId"),
                                                                                jSens.getString("sensorName"),
                                                                                jSens.has("status")?jSens.getString("status"):"",
                                                                                jSens.getString("eventStatus"),
                                                                                jSens.getString("detectTime"),
                                                                                jSens.getString("sensorType"),
                                                                                jSens.getLong("eventRegDate"),
                                                                                jSens.getString("sensorStatus"),
                                                                                jSens.getString("controllerStatus"));

                                                                if (jSens.has("installDate")) tmpItem.setInitDate(jSens.getString("installDate"));
                                                                SArr.add(tmpItem);

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                        }
                                                    }

                                                    // A shop missing shopName, shopId, isOwner or result
                                                    // is skipped by the catch below, while the other
                                                    // shops are still added.
                                                    adapter.add(new SensorItem(jShop.getString("shopName"), jShop.getString("shopId"), jShop.getBoolean("isOwner"),
                                                            "on".equalsIgnoreCase(jShop.getString("result")), SArr));
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            emptyView.setVisibility(View.GONE);
                                            listView.setVisibility(View.VISIBLE);
                                            adapter.notifyDataSetChanged();

                                            // This break leaves the switch and skips the
                                            // empty-view lines below. Those lines run only when
                                            // the reply is short or unparsable, the code is not
                                            // ok, or the shops array is empty.
                                            break;
                                        }
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            emptyView.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            break;

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Draws one row per shop: a title, a share icon for shops the user does not own or an add link
     * for owned ones, and the shop's sensors spread across two horizontal lines.
     */
    public class SensorAdapter extends ArrayAdapter<SensorItem> {

        private ArrayList<SensorItem> items;
        public SensorAdapter(Context context, ArrayList<SensorItem> aItems) {
            super(context, R.layout.v5_item_all_sensors, aItems);

            this.items = aItems;
        }

        class ViewHolder {
            TextView titleView;
            LinearLayout line1Layout;
            LinearLayout line2Layout;

            View shareIcon;
            View contentArea;
            View noContentView;
            TextView addText;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A row is inflated only when no recycled view is passed in; the ViewHolder kept in
            // the tag saves the findViewById lookups on reuse.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.v5_item_all_sensors, null);

                holder = new ViewHolder();
                holder.titleView = convertView.findViewById(R.id.tv_title);
                
                holder.line1Layout = convertView.findViewById(R.id.view_line1);
                holder.line2Layout = convertView.findViewById(R.id.view_line2);

                holder.shareIcon = convertView.findViewById(R.id.iv_share_icon);
                holder.contentArea = convertView.findViewById(R.id.view_content_area);
                holder.noContentView = convertView.findViewById(R.id.view_no_content);
                holder.addText = convertView.findViewById(R.id.tv_no_content_add);
                convertView.setTag(holder);

            }
            else {
                holder = (ViewHolder)convertView.getTag();
            }

            try {

                SensorItem item = items.get(position);
                // A reused row still holds the previous shop's sensor cells, so both lines are
                // emptied before the new cells are added.
                holder.line1Layout.removeAllViews();
                holder.line2Layout.removeAllViews();

                if(item != null) {

                    holder.titleView.setText(item.shopname);

                    // Owners get the add link and no share icon; non-owners get the share icon and
                    // no add link.
                    if(item.owner) {
                        holder.shareIcon.setVisibility(View.GONE);
                        holder.addText.setText(Html.fromHtml(getResources().getString(R.string.v5_manager_sensor_add)));
                        holder.addText.setVisibility(View.VISIBLE);
                    }

                    else {
                        holder.shareIcon.setVisibility(View.VISIBLE);
                        holder.addText.setVisibility(View.GONE);
                    }

                    // onManageClick reads this shop id tag and passes it to selectDevice.
                    holder.addText.setTag(item.shopid);
                    // A shop whose result is on but that has no sensors takes the no-content
                    // branch, the same as a shop whose result was not on.
                    if(item.hasItem && item.sensArr.size() > 0) {

                        for(int i=0; i < item.sensArr.size(); i++) {

                            View fitHolder = getLayoutInflater().inflate(R.layout.v6_item_sensor_all,null,false);

                            ((ImageView)fitHolder.findViewById(R.id.view_sensor_icon)).setImageResource(getDashboardIcon(item.sensArr.get(i).getType(),"",-1));
                            ((TextView)fitHolder.findViewById(R.id.tv_name)).setText(item.sensArr.get(i).getName());

                            // An empty install date shows the msg_manage_u text in place of a
                            // date.
                            if (item.sensArr.get(i).getInitDate().isEmpty()) {
                                ((TextView)fitHolder.findViewById(R.id.tv_time)).setText(Html.fromHtml(getResources().getString(R.string.msg_manage_u)));
                            }
                            else {
                                ((TextView)fitHolder.findViewById(R.id.tv_time)).setText(item.sensArr.get(i).getInitDate());
                            }

                            // Status codes 0, 1 and 5 colour the name n_col_6, and codes 2 and 3
                            // colour it n_col_10. Any other code keeps the colour of the freshly
                            // inflated cell layout.
                            switch (item.sensArr.get(i).getSensorStatusCode()) {
                                case 0:
                                case 1:
                                    ((TextView)fitHolder.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.n_col_6));
                                    break;
                                case 2:
                                    ((TextView)fitHolder.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.n_col_10));
                                    break;

                                case 3:
                                    ((TextView)fitHolder.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.n_col_10));
                                    break;
                                case 5:
                                    ((TextView)fitHolder.findViewById(R.id.tv_name)).setTextColor(getResources().getColor(R.color.n_col_6));
                                    break;
                            }

                            // The shop id and owner flag are copied onto each sensor, so the
                            // tapped cell's tag alone carries what openSensorDetail needs for
                            // selectDevice and the extras.
                            item.sensArr.get(i).shopId = item.shopid;
                            item.sensArr.get(i).shopOwner = item.owner;
                            fitHolder.setTag(item.sensArr.get(i));
                            fitHolder.setOnClickListener(v -> onSensorClick(v));

                            // 센서를 두 줄에 번갈아 배치
                            switch (i%2) {
                                // With five sensors, indices 0, 2 and 4 go to line1 and indices 1
                                // and 3 go to line2, so line1 holds the extra cell when the count
                                // is odd.
                                case 0:
                                    holder.line1Layout.addView(fitHolder);
                                    break;
                                case 1:
                                    holder.line2Layout.addView(fitHolder);
                                    break;
                            }

                        }

                        holder.contentArea.setVisibility(View.VISIBLE);
                        holder.noContentView.setVisibility(View.GONE);
                    }
                    else {
                        holder.contentArea.setVisibility(View.GONE);
                        holder.noContentView.setVisibility(View.VISIBLE);
                    }

                    holder.addText.setOnClickListener(v -> onManageClick(v));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

        /**
         * If selectDevice accepts the shop, the add-sensor flow starts now. Otherwise needLogin
         * defers it to the next matching 195 or 519 reply, and pendingDetail is cleared so only
         * this action runs.
         */
        private void onManageClick(View v){
            if(selectDevice(v.getTag().toString())){
                BaseActivity.startAddSensor(AllListSensorActivity.this);
            } else {
                pendingDetail = false;
                needLogin = true;
            }
        }

        private void onSensorClick(View v) {
            try {
                // The cast relies on the SensorListItem tag that getView sets; a failure is only
                // logged.
                openSensorDetail((SensorListItem)v.getTag());
            }

            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void initViews() {
        refreshLayout = this.findViewById(R.id.swipeContainer);
        // A swipe repeats the all-sensors request that onResume sends, and the 786 reply stops the
        // spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showProgress(true);
                taskDispatcher.requestAllSensors();
            }
        });

        listView = findViewById(R.id.view_list);
        emptyView = findViewById(R.id.tv_no_event_list);
        // The adapter starts empty and is filled by the 786 reply.
        adapter = new SensorAdapter(this, new ArrayList<SensorItem>());
        listView.setAdapter(adapter);

    }

    private void initData() {

    }



    private void onCloseClick (View v) {
        finish();
    }
    

    private void setupToolbar() {
        try {

            initActionBar(R.drawable.icon_top_arrow, getString(R.string.draw_menus5_array_5));
            // back button click
            this.getIconView().setOnClickListener(v -> onCloseClick(v));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Opens the detail screen at once when selectDevice accepts the sensor's shop. Otherwise it
     * sets pendingDetail so the 195 or 519 reply opens the screen later.
     */
    public void openSensorDetail(SensorListItem item) {
        if(item == null) return;
        try {
            // Stored before selectDevice runs, so the deferred path in onMessageEvent can read it.
            selectedItem = item;

            if(selectDevice(item.shopId)) {
                Intent detailIntent = new Intent(AllListSensorActivity.this, SensorDetail5Activity.class);
                detailIntent.putExtra("shop_id", selectedItem.shopId);
                detailIntent.putExtra("shop_own", selectedItem.shopOwner);
                detailIntent.putExtra("ss_name",selectedItem.getName());
                detailIntent.putExtra("ss_state",selectedItem.getStatus());
                detailIntent.putExtra("ss_time",selectedItem.getEventTime());
                detailIntent.putExtra("ss_type",selectedItem.getType());
                detailIntent.putExtra("ss_id",selectedItem.getSensorId());
                // CLEAR_TOP with SINGLE_TOP reuses an existing detail screen in the task rather
                // than stacking a second copy. Request code 1024 routes the result to
                // onActivityResult.
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(detailIntent, 1024);
            }
            else {
                needLogin = false;
                pendingDetail = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
