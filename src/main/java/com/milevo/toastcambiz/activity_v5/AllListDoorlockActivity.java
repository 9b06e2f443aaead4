/*
 * Shows every shop with its door lock sensors, laid out in two columns per shop, and opens a
 * sensor's detail screen or the door lock add screen from that list. Each onResume and each
 * swipe-to-refresh calls requestDoorLockManager, and the reply comes back to onMessageEvent as a
 * TaskParam with function type 802, whose JSON is rebuilt into SensorItem rows. A sensor tap or
 * add tap first asks selectDevice; when that returns false, a pending flag records the action, and
 * a later 195 or 519 event stores the fetched shop data and then carries the action out. An OK
 * result from the detail screen (request 1024) is passed to this activity's caller and closes the
 * list.
 */
package com.milevo.toastcambiz.activity_v5;

import android.app.Activity;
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

public class AllListDoorlockActivity extends BaseActivity {

    /**
     * Stopped through setRefreshing(false) in the 802 handler, both for replies of type 41 and for
     * normal replies.
     */
    private SwipeRefreshLayout swipeRefreshLayout;

    private ListView listView = null;
    private SensorAdapter adapter = null;
    private View noEventView = null;

    /**
     * pendingLogin and pendingDetailOpen are set together and always opposite: onAddClick sets
     * pendingLogin and clears pendingDetailOpen, and openSensorDetail does the reverse. The
     * 195/519 handler reads them, and onRestart clears both.
     */
    boolean pendingLogin = false;
    boolean pendingDetailOpen = false;
    /**
     * Kept so that the deferred detail launch in the 195/519 handler can build the same extras as
     * openSensorDetail after that method has returned.
     */
    private SensorListItem selectedSensor = null;

    private void setupViews() {
        swipeRefreshLayout = findViewById(R.id.swipeContainer);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hidden again by the 802 reply, or by a type-41 reply with function 802, 195 or
                // 519.
                showProgress(true);
                taskDispatcher.requestDoorLockManager();
            }
         });

        listView = findViewById(R.id.view_list);
        noEventView = findViewById(R.id.tv_no_event_list);

        // ArrayAdapter keeps this same list as its backing store, and SensorAdapter.items points
        // to it too, so the adapter.clear() and adapter.add() calls in the 802 handler change
        // exactly what getView reads.
        adapter = new SensorAdapter(this, new ArrayList<SensorItem>());
        listView.setAdapter(adapter);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void setupToolbar() {
        try {
            initActionBar(R.drawable.icon_top_arrow, getString(R.string.draw_menus5_array_6));
            // The toolbar's icon works as a back button and closes only this screen. The catch
            // logs a failure here and onCreate carries on.
            getIconView().setOnClickListener((v) -> {onBackClick(v);});

        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * One row per shop, holding its sensors as small views inflated for every bind, plus an add
     * link that is shown only to the shop's owner.
     */
    public class SensorAdapter extends ArrayAdapter<SensorItem> {

        private ArrayList<SensorItem> items;

        public SensorAdapter(Context context, ArrayList<SensorItem> items) {
            super(context, R.layout.v5_item_all_doorlock, items);
            this.items = items;
        }

        private void onSensorClick(View v) {
            try {
                // The tag is the SensorListItem stored at bind time, with shopId and shopOwner
                // already copied in. A failed cast or a missing tag is caught and logged, so the
                // tap does nothing.
                SensorListItem item = (SensorListItem) v.getTag();
                AllListDoorlockActivity.this.openSensorDetail(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void onAddClick(View v) {
            // The tag is the shop id set in getView. When selectDevice returns true the add screen
            // opens at once; otherwise the add is deferred until the 195/519 event arrives.
            if (AllListDoorlockActivity.this.selectDevice(v.getTag().toString())) {
                AllListDoorlockActivity.startDoorlockAdd(AllListDoorlockActivity.this);
            } else {
                AllListDoorlockActivity.this.pendingDetailOpen = false;
                AllListDoorlockActivity.this.pendingLogin = true;
            }
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Standard view-holder recycling: the row layout is inflated and its child views
            // looked up only once per row view, then taken from the tag when ListView reuses the
            // row.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.v5_item_all_doorlock, null);

                holder = new ViewHolder();

                holder.titleView = convertView.findViewById(R.id.tv_title);
                holder.line1Layout = convertView.findViewById(R.id.view_line1);
                holder.line2Layout = convertView.findViewById(R.id.view_line2);
                holder.shareIconView = convertView.findViewById(R.id.iv_share_icon);

                holder.contentArea = convertView.findViewById(R.id.view_content_area);
                holder.noContentView = convertView.findViewById(R.id.view_no_content);
                holder.noContentAddView = convertView.findViewById(R.id.tv_no_content_add);

                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            try {
                // Any exception during binding is caught below and the row is still returned,
                // possibly still showing content from its previous position.
                final SensorItem item = items.get(position);

                // A recycled row still holds the sensor views of the shop it showed before.
                // Without clearing, sensors from several shops would pile up in one row.
                holder.line1Layout.removeAllViews();
                holder.line2Layout.removeAllViews();

                if (item != null){

                    holder.titleView.setText(item.shopname);

                    // Owners get the add link. Shared shops show the share icon and no add link.
                    if (item.owner) {
                        holder.shareIconView.setVisibility(View.GONE);
                        holder.noContentAddView.setText(Html.fromHtml(getResources().getString(R.string.v5_manager_dlock_add)));
                        holder.noContentAddView.setVisibility(View.VISIBLE);

                    } else {
                        holder.shareIconView.setVisibility(View.VISIBLE);
                        holder.noContentAddView.setVisibility(View.GONE);
                    }

                    holder.noContentAddView.setTag(item.shopid);

                    // hasItem is true only when the shop's result was "on". A shop that is "on"
                    // but has no sensors also falls to the no-content view.
                    if(item.hasItem && item.sensArr.size() > 0) {

                        for (int i = 0; i < item.sensArr.size(); i++) {


                            // A fresh sensor view is inflated on every bind, because the column
                            // layouts were emptied above.
                            View v =  getLayoutInflater().inflate(R.layout.v6_item_sensor_all, null, false);
                            ImageView ivsIcon = v.findViewById(R.id.view_sensor_icon);
                            ivsIcon.setImageResource(AllListDoorlockActivity.this.getDashboardIcon(item.sensArr.get(i).getType(), "", -1));

                            TextView tvName = v.findViewById(R.id.tv_name);
                            tvName.setText(item.sensArr.get(i).getName());

                            // A sensor with no install date shows the fixed message text instead
                            // of a time.
                            if (item.sensArr.get(i).getInitDate().isEmpty()) {
                                TextView tvTime = v.findViewById(R.id.tv_time);
                                tvTime.setText(Html.fromHtml(getResources().getString(R.string.msg_manage_u)));

                            } else {
                                TextView tvTime = v.findViewById(R.id.tv_time);
                                tvTime.setText(item.sensArr.get(i).getInitDate());

                            }


                            // The name colour marks whether the sensor is connected; the time text
                            // keeps its default colour.
                            if (item.sensArr.get(i).isConnectedOn()) {
                                TextView tvNameText = v.findViewById(R.id.tv_name);
                                tvNameText.setTextColor(getResources().getColor(R.color.n_col_10));

                            } else {
                                TextView tvNameText = v.findViewById(R.id.tv_name);
                                tvNameText.setTextColor(getResources().getColor(R.color.n_col_6));

                            }

                            // Copied into each sensor so that a tap, which only sees the sensor,
                            // still knows its shop id and ownership for selectDevice and the
                            // detail extras.
                            item.sensArr.get(i).shopId = item.shopid;
                            item.sensArr.get(i).shopOwner = item.owner;

                            v.setTag(item.sensArr.get(i));

                            v.setOnClickListener((view) -> {
                                onSensorClick(view);
                            });

                            // Sensors alternate between the two columns by index. With five
                            // sensors, indexes 0, 2 and 4 go to line1 and 1 and 3 go to line2. The
                            // default case can never be reached.
                            switch (i % 2) {
                                case 0:
                                    holder.line1Layout.addView(v);
                                    break;

                                case 1:
                                    holder.line2Layout.addView(v);
                                    break;

                                default:
                                    break;

                            }

                        }

                        holder.contentArea.setVisibility(View.VISIBLE);
                        holder.noContentView.setVisibility(View.GONE);

                    } else {
                        holder.contentArea.setVisibility(View.GONE);
                        holder.noContentView.setVisibility(View.VISIBLE);

                    }

                    // Set for every shop, but only owners can see the link, because it is hidden
                    // for shared shops.
                    holder.noContentAddView.setOnClickListener((v) -> {
                        onAddClick(v);
                    });
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return convertView;
        }

    }

    /**
     * Opens the detail screen for a tapped sensor, or defers the opening when selectDevice returns
     * false.
     */
    public void openSensorDetail(SensorListItem item) {

        if (item == null) {
            return;
        }

        try {
            // Stored before selectDevice is called, so the deferred path in onMessageEvent finds
            // this sensor.
            selectedSensor = item;

            if (AllListDoorlockActivity.this.selectDevice(item.shopId)) {

                Intent intent = new Intent(AllListDoorlockActivity.this, SensorDetail5Activity.class);
                intent.putExtra("shop_id", selectedSensor.shopId);
                intent.putExtra("shop_own", selectedSensor.shopOwner);
                intent.putExtra("ss_name", selectedSensor.getName());
                intent.putExtra("ss_state", selectedSensor.getStatus());
                intent.putExtra("ss_time", selectedSensor.getEventTime());
                intent.putExtra("ss_type", selectedSensor.getType());
                intent.putExtra("ss_id", selectedSensor.getSensorId());

                // CLEAR_TOP with SINGLE_TOP reuses a detail screen already on the back stack
                // instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // Request code 1024 is the only one that onActivityResult acts on; the deferred
                // launch in onMessageEvent uses it too.
                AllListDoorlockActivity.this.startActivityForResult(intent, 1024);

            } else {
                AllListDoorlockActivity.this.pendingLogin = false;
                AllListDoorlockActivity.this.pendingDetailOpen = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, and any result other than OK, leaves this list open.
        if (requestCode == 1024) {

            // pass the detail screen's OK result on and close this list too
            if (resultCode == Activity.RESULT_OK) {
                AllListDoorlockActivity.this.setResult(Activity.RESULT_OK);
                AllListDoorlockActivity.this.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar and views are set up here, before onResume sends its first request, because
        // the 802 handler uses swipeRefreshLayout, listView and adapter.
        setContentView(R.layout.v5_activity_all_list_sensor);

        setupToolbar();
        setupViews();
        initEvents();
    }

    /**
     * Delivered on the main thread, so the handler can change views directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam params) {

        if (params != null) {
            try {
                // Replies of type 41 only stop the progress display, and show the retry message
                // for 195 and 519. The early return keeps them away from the parsing below.
                if (params.getType() == 41) {

                    switch (params.getFuntinType()) {
                        case 802:
                            showProgress(false);
                            swipeRefreshLayout.setRefreshing(false);
                            break;


                        case 195:
                        case 519:
                            showProgress(false);
                            showMessage(getString(R.string.tcui_msg_loading_wait_retry));
                            break;
                    }

                    return;
                }

                // Function types 195 and 519 carry shop data for the deferred actions; 802 carries
                // the door lock list.
                switch (params.getFuntinType()) {

                    case 195:
                    case 519:

                        // A reply of four characters or fewer is treated as empty and goes
                        // straight to the retry message.
                        if (params.jsonString.length() > 4) {
                            try {

                                // replace the stored shop info with the fetched one
                                ShopListTaskParam shopParam = (ShopListTaskParam) params;
                                ShopData shopInfo = shopParam.mShopData;

                                // Matches the fetched shop to the stored shop by id, ignoring
                                // case. When no stored shop matches, the loop ends and the retry
                                // message is shown.
                                for (int i = 0; i < DeviceFeatures.getShopCount(); i++) {
                                    if (shopInfo.getShopId().equalsIgnoreCase(DeviceFeatures.getShop(i).getShopId())) {

                                        // copy previous pos info
                                        if (DeviceFeatures.getShop(i).hasPosData()) {
                                            ArrayList<String> posids = new ArrayList<>();
                                            posids.add(DeviceFeatures.getShop(i).getPosId());

                                            PosData posData = new PosData();
                                            posData.setCameraId(DeviceFeatures.getShop(i).getCameraId());
                                            posData.setPosId(DeviceFeatures.getShop(i).getPosId());
                                            posData.setPosName(DeviceFeatures.getShop(i).getPosName());

                                            shopInfo.addPosData(posData);
                                        }

                                        // The fetched shop data is kept, but the stored shop's
                                        // flags are carried over onto it.
                                        shopInfo.setFlags(DeviceFeatures.getShop(i).getFlags());

                                        // The fetched shop becomes the selected shop and replaces
                                        // the stored entry, both in memory and through
                                        // saveShopData, before any pending action runs.
                                        setSelectedShop(shopInfo);

                                        DeviceFeatures.getShop(i).setShopData(shopInfo);
                                        DeviceFeatures.saveShopData(shopInfo);

                                        // At most one of the two pending actions is set, because
                                        // each tap handler clears the other flag.
                                        if (pendingLogin) {
                                            startDoorlockAdd(this);
                                        }

                                        if (pendingDetailOpen) {
                                            // Builds the same extras and flags as
                                            // openSensorDetail, from the sensor saved when it was
                                            // tapped.
                                            Intent intent = new Intent(AllListDoorlockActivity.this, SensorDetail5Activity.class);
                                            intent.putExtra("shop_id", selectedSensor.shopId);
                                            intent.putExtra("shop_own", selectedSensor.shopOwner);
                                            intent.putExtra("ss_name", selectedSensor.getName());
                                            intent.putExtra("ss_state", selectedSensor.getStatus());
                                            intent.putExtra("ss_time", selectedSensor.getEventTime());
                                            intent.putExtra("ss_type", selectedSensor.getType());
                                            intent.putExtra("ss_id", selectedSensor.getSensorId());

                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                            AllListDoorlockActivity.this.startActivityForResult(intent, 1024);
                                        }

                                        // A successful match returns here, so the retry message
                                        // below is reached only when the reply was short, no shop
                                        // matched, or an exception was thrown.
                                        return;
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        showMessage(getString(R.string.tcui_msg_loading_wait_retry));
                        break;


                    case 802:

                        // The progress display stops whatever the reply holds, so a failed reply
                        // does not leave the spinner running.
                        showProgress(false);
                        swipeRefreshLayout.setRefreshing(false);

                        if (params.jsonString.length() > 4) {
                            try {
                                JSONObject json = new JSONObject(params.jsonString);
                                // Only a "code" of "ok" replaces the list. Any other code leaves
                                // the old rows in the adapter but shows the empty view below.
                                if ("ok".equalsIgnoreCase(json.getString("code"))) {

                                    // The list is cleared before it is refilled, so the rows of
                                    // the last reply are not kept.
                                    adapter.clear();

                                    JSONArray shops = json.getJSONArray("shops");
                                    if (shops.length() > 0) {

                                        for (int i = 0; i < shops.length(); i++) {

                                            try {
                                                JSONObject shop = shops.getJSONObject(i);

                                                ArrayList<SensorListItem> sensArry = new ArrayList<>();

                                                // Sensors are read only when the shop's result is
                                                // "on"; any other result gives the shop an empty
                                                // sensor list.
                                                if ("on".equalsIgnoreCase(shop.getString("result"))) {

                                                    JSONArray sensors = shop.getJSONArray("sensors");

                                                    for (int j = 0; j < sensors.length(); j++) {
                                                        // Each sensor is parsed in its own try, so one
                                                        // sensor with a missing key is skipped and the rest
                                                        // of the shop is kept.
                                                        try {
                                                            JSONObject sensor = sensors.getJSONObject(j);

                                                            SensorListItem sens = new SensorListItem(
                                                                    sensor.getString("sensorId"),
                                                                    sensor.getString("sensorName"),
                                                                    sensor.has("status") ? sensor.getString("status") : "",
                                                                    sensor.getString("eventStatus"),
                                                                    sensor.getString("detectTime"),
                                                                    sensor.getString("sensorType"),
                                                                    sensor.getLong("eventRegDate"),
                                                                    sensor.getString("sensorStatus"),
                                                                    sensor.getString("controllerStatus")
                                                            );

                                                            // installDate is optional. When it is absent, the
                                                            // init date stays as the constructor set it, and
                                                            // getView shows the fixed message only if that value
                                                            // is empty.
                                                            if (sensor.has("installDate")) {
                                                                sens.setInitDate(sensor.getString("installDate"));
                                                            }

                                                            sensArry.add(sens);

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }

                                                // A shop missing shopName, shopId, isOwner or result
                                                // is skipped by the catch below, with the other
                                                // shops still added.
                                                SensorItem item = new SensorItem(shop.getString("shopName"),
                                                        shop.getString("shopId"), shop.getBoolean("isOwner"),
                                                        "on".equalsIgnoreCase(shop.getString("result")), sensArry);

                                                adapter.add(item);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        // The list is shown even when every shop failed to parse.
                                        // In that case the adapter stays empty and the empty view
                                        // is hidden.
                                        noEventView.setVisibility(View.GONE);
                                        listView.setVisibility(View.VISIBLE);

                                        adapter.notifyDataSetChanged();
                                        return;

                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Reached for a short reply, a code other than "ok", an empty shops array,
                        // or a parse exception. In each case the list is hidden and the no-event
                        // view is shown.
                        noEventView.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);

                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back to the front, a deferred add or detail open from before is
        // dropped, so a later 195/519 reply opens nothing unless a new tap sets a flag again.
        pendingLogin = false;
        pendingDetailOpen = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is requested on every resume, so it reloads after returning from the detail or
        // add screen.
        showProgress(true);

        taskDispatcher.requestDoorLockManager();
    }

    /**
     * Holds the row's child views once, so getView does not look them up each time the row is
     * bound.
     */
    static class ViewHolder {
        TextView titleView;

        LinearLayout line1Layout;
        LinearLayout line2Layout;
        View shareIconView;

        LinearLayout contentArea;
        View noContentView;
        TextView noContentAddView;

    }

    private void initEvents() {

    }

}
