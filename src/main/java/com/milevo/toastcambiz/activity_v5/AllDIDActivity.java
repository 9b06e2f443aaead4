/*
 * Shows every DID, grouped under its shop, in a pull-to-refresh list, and opens a detail screen or
 * an add-DID screen from it. Each resume or swipe shows the progress indicator and asks
 * taskDispatcher for all DIDs. The answer arrives on the main thread in onMessageEvent: function
 * type 813 rebuilds DIDAdapter from JSON, and types 195 and 519 refresh a stored shop. A tap first
 * calls selectDevice for the shop. When that returns false, the wanted action is kept in
 * pendingQrLaunch or pendingDetailOpen (with selectedItem) and carried out when the matching shop
 * result comes in.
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
import com.milevo.toastcambiz.data_v5.DIDItem;
import com.milevo.toastcambiz.data_v5.DIDListItem;
import com.milevo.toastcambiz.task.params.ShopListTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class AllDIDActivity extends BaseActivity
{
    private SwipeRefreshLayout swipeRefresh;

    private ListView listView = null;
    private DIDAdapter adapter = null;
    private View emptyView = null;

    /**
     * Each click handler that sets one of these flags clears the other, so a late shop result
     * carries out only the latest put-off action; onRestart clears both.
     */
    boolean pendingQrLaunch  = false;
    boolean pendingDetailOpen  = false;
    /**
     * The DID last passed to openDIDDetail. The put-off detail launch in onMessageEvent reads its
     * shop and DID fields, so it is set before pendingDetailOpen.
     */
    private DIDListItem selectedItem = null;
    /**
     * Opens the add-DID screen for a shop with the mode string qr and waits for a result under
     * request code 1993.
     */
    private void startShopActivityForResult(String shopId, String shopName, String qr) {
    	Intent i = BaseActivity.createAddDidIntent(this, shopId, shopName, qr);
    	startActivityForResult(i, 1993);
    }

    /**
     * Opens the detail screen for a tapped DID. The item carries shopId and shopOwner, which
     * DIDAdapter.getView copies in, so it must come from a bound tile. Null is ignored, and any
     * exception is printed and the tap dropped.
     */
    private void openDIDDetail(DIDListItem item)
    {
        if (item == null)
            return;
        try
        {
            selectedItem = item;

            if (selectDevice(selectedItem.shopId))
            {
                Intent i = new Intent(this, DIDDetailActivity.class);
                i.putExtra("shop_id", selectedItem.shopId);
                i.putExtra("shop_own", selectedItem.shopOwner);
                i.putExtra("data_name", selectedItem.getName());
                i.putExtra("data_id", item.getDidId());
                // If a DIDDetailActivity is already in the back stack, these flags reuse it and
                // remove the screens above it instead of stacking a second copy.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(i);
            }
            else
            {
                // When selectDevice returns false, the open is not dropped: onMessageEvent starts
                // the detail screen once a 195 or 519 result matches a stored shop. The flag is
                // cleared in onRestart or by a later put-off QR add.
                pendingQrLaunch = false;
                pendingDetailOpen = true;
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void initListViews()
    {
        swipeRefresh = findViewById(R.id.swipeContainer);
        // A pull repeats the onResume request; only a 813 result, success or failure, stops the
        // spinner again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                showProgress(true);
                taskDispatcher.requestAllDids();
            }
        });

        listView = findViewById(R.id.view_list);
        emptyView = findViewById(R.id.tv_no_event_list);
        // Starts empty and is filled only by a 813 result. ArrayAdapter keeps the passed list
        // itself, so DIDAdapter.items sees every add and clear.
        adapter = new DIDAdapter(this, new ArrayList<>());
        listView.setAdapter(adapter);
    }

    private void onBackButtonClick(View v)
    {
        finish();
    }

    private void setupToolbar()
    {
        try
        {
            initActionBar(R.drawable.icon_top_arrow, getString(R.string.draw_menus5_array_9));
            // The toolbar's left icon acts as back and just finishes the activity.
            getIconView().setOnClickListener(v -> onBackButtonClick(v));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_all_list_did);

        setupToolbar();
        // Views must exist before onResume runs, since the request it sends comes back to code
        // that uses swipeRefresh, adapter and emptyView.
        initListViews();
        onViewsReady();
    }

    private void onViewsReady()
    {
    }

    /**
     * Handles task results posted on the event bus, on the main thread. Type 41 marks a failed
     * task. Otherwise function type 195 or 519 carries a shop update and 813 carries the DID list.
     * Other types are ignored, and any exception is printed.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskData)
    {
        JSONObject jo = null;
        JSONArray ja = null;

        if (taskData == null)
            return;

        try
        {
            // failed task
            if (taskData.getType() == 41)
            {
                // On failure the progress indicator is hidden. A shop request also shows a retry
                // message, and a DID list request stops the swipe spinner so it does not keep
                // spinning.
                switch(taskData.getFuntinType())
                {
                    case 195:
                    case 519:
                        showProgress(false);
                        showMessage(getString(R.string.tcui_msg_loading_wait_retry));
                        break;

                    case 813:
                        showProgress(false);
                        swipeRefresh.setRefreshing(false);
                        break;
                }
                return;
            }

            switch (taskData.getFuntinType())
            {
                case 195:
                case 519:
                    // Bodies of four characters or fewer, such as null or {}, skip the update and
                    // fall through to the retry message.
                    if (taskData.jsonString.length() > 4)
                    {
                        try {
                            // The cast holds only for a ShopListTaskParam; any other subclass
                            // throws, is printed, and ends at the retry message.
                            ShopData sd = ((ShopListTaskParam) taskData).mShopData;

                            // Looks for the stored shop with the same id, ignoring case. Only the
                            // first match is updated before the method returns; with no match the
                            // retry message is shown.
                            for (int i = 0; i < DeviceFeatures.getShopCount(); i++) {
                                if (sd.getShopId().equalsIgnoreCase(DeviceFeatures.getShop(i).getShopId()))
                                {
                                    // POS fields and the shop option are copied from the stored
                                    // shop into the fresh ShopData, so replacing the stored copy
                                    // keeps them.
                                    if (DeviceFeatures.getShop(i).hasPos()) {
                                        ArrayList<String> lists = new ArrayList<>();
                                        lists.add(DeviceFeatures.getShop(i).getPosId());
                                        PosData data = new PosData();
                                        data.setCameraId(DeviceFeatures.getShop(i).getCameraId());
                                        data.setPosId(DeviceFeatures.getShop(i).getPosId());
                                        data.setPosName(DeviceFeatures.getShop(i).getPosName());
                                        sd.setPosData(data);
                                    }
                                    sd.setShopOption(DeviceFeatures.getShop(i).getShopOption());
                                    // The merged data becomes the selected shop and is written
                                    // back both into the stored entry and through updateShop.
                                    setSelectedShop(sd);
                                    DeviceFeatures.getShop(i).setShopData(sd);
                                    DeviceFeatures.updateShop(sd);

                                    // Put-off actions run here, once this shop is current. They
                                    // come from a tap whose selectDevice call returned false, and
                                    // the detail launch reads selectedItem.
                                    if (pendingQrLaunch)
                                        startShopActivityForResult(sd.getShopId(), sd.getShopName(), "qr");
                                    if (pendingDetailOpen)
                                    {
                                        Intent intent = new Intent(this, DIDDetailActivity.class);

                                        intent.putExtra("shop_id", selectedItem.shopId);
                                        intent.putExtra("shop_own", selectedItem.shopOwner);
                                        intent.putExtra("data_name", selectedItem.getName());
                                        intent.putExtra("data_id", selectedItem.getDidId());
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                        startActivity(intent);
                                    }

                                    return;
                                }
                            }
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                    }

                    // Reached when the body is short, no stored shop matches, or the update threw.
                    showMessage(getString(R.string.tcui_msg_loading_wait_retry));
                    break;

                case 813:                             // 새로운 DID 불러오기
                    showProgress(false);
                    swipeRefresh.setRefreshing(false);

                    // Any path that misses the return below ends by showing the empty view instead
                    // of the list: a short body, a code other than ok, an empty shops array, or a
                    // parse error.
                    if (taskData.jsonString.length() > 4)
                    {
                        try
                        {
                            jo = new JSONObject(taskData.jsonString);
                            if ("ok".equalsIgnoreCase(jo.getString("code")))
                            {
                                // Cleared only once the code is ok, so a failed or malformed reply
                                // leaves the old rows in the adapter while the empty view replaces
                                // the list.
                                adapter.clear();

                                ja = jo.getJSONArray("shops");
                                if (ja.length() > 0)
                                {
                                    // Each shop and each DID has its own try, so a malformed entry
                                    // is skipped and the rest still load. For example, three shops
                                    // where the second lacks shopName give two rows.
                                    for (int i = 0; i < ja.length(); i++)
                                    {
                                        try
                                        {
                                            JSONObject subJo = ja.getJSONObject(i);
                                            ArrayList<DIDListItem> sensorArr = new ArrayList<>();
                                            // Only shops whose result is on read their dids array.
                                            // Other shops are still added with an empty list and
                                            // show the no-content view.
                                            if ("on".equalsIgnoreCase(subJo.getString("result")))
                                            {
                                                JSONArray subJa = subJo.getJSONArray("dids");
                                                for (int j = 0; j < subJa.length(); j++)
                                                {
                                                    try
                                                    {
                                                        JSONObject devJo = subJa.getJSONObject(j);
                                                        // Every key is read with a strict getter, so a DID
                                                        // missing any of them, or with a regDate that is not
                                                        // a number, is dropped.
                                                        DIDListItem item = new DIDListItem(devJo.getString("id"),
                                                                devJo.getString("didId"),
                                                                devJo.getString("serialNo"),
                                                                devJo.getLong("regDate"),
                                                                devJo.getString("installDateText"),
                                                                devJo.getString("ownerId"),
                                                                devJo.getString("shopId"),
                                                                devJo.getString("labelName"),
                                                                devJo.getBoolean("connected"));
                                                        sensorArr.add(item);
                                                    }
                                                    catch (Exception e)
                                                    {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                            adapter.add(new DIDItem(subJo.getString("shopName"),
                                                    subJo.getString("shopId"),
                                                    subJo.getBoolean("isOwner"),
                                                    "on".equalsIgnoreCase(subJo.getString("result")), sensorArr));
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                    // The list is shown whenever shops is non-empty, however many
                                    // of its entries parsed.
                                    emptyView.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);

                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    emptyView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    break;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Clears put-off actions so a shop result arriving after the user comes back does not
        // launch a screen for a tap made before leaving.
        pendingQrLaunch = false;
        pendingDetailOpen = false;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Runs on first start and on every return, so the list reloads each time the screen comes
        // back into view.
        showProgress(true);
        taskDispatcher.requestAllDids();
    }

    /**
     * Binds one row per shop: its title, an owner or shared marker, the add-DID entry points, and
     * the shop's DIDs as tappable tiles.
     */
    public class DIDAdapter extends ArrayAdapter<DIDItem>
    {
        private ArrayList<DIDItem> items;

        /**
         * Cached in the row's tag so that a recycled row skips the findViewById calls.
         */
        class ViewHolder
        {
            TextView title;
            LinearLayout line1;
            LinearLayout line2;
            View shareIcon;

            LinearLayout contentArea;
            View noContentView;
            TextView noContentAdd;
            View contentAddView;
        }

        public DIDAdapter(Context context, ArrayList<DIDItem> items)
        {
            super(context, R.layout.v5_item_all_did, items);
            this.items = items;
        }

        private void onSensorClick(View v)
        {
            try
            {
                // The tile's tag holds its DIDListItem, set in getView.
                openDIDDetail((DIDListItem)v.getTag());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        private void onNoContentAddClick(DIDItem item, View v)
        {
            // The tag holds the shop id set in getView. When selectDevice returns true the add
            // screen opens now; otherwise the QR add waits for the shop result in onMessageEvent,
            // and any put-off detail open is cancelled.
            if (selectDevice(v.getTag().toString()))
                startShopActivityForResult(item.shopid, item.shopname, "qr");
            else
            {
                pendingDetailOpen = false;
                pendingQrLaunch = true;
            }
        }

        private void onContentAddClick(DIDItem item, View v)
        {
            // Same flow as onNoContentAddClick, reached from the add entry shown beside existing
            // DIDs.
            if (selectDevice(v.getTag().toString()))
                startShopActivityForResult(item.shopid, item.shopname, "qr");
            else
            {
                pendingDetailOpen = false;
                pendingQrLaunch = true;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;

            if (convertView == null)
            {
                LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.v5_item_all_did, null);

                holder = new ViewHolder();
                holder.title = convertView.findViewById(R.id.tv_title);
                holder.line1 = convertView.findViewById(R.id.view_line1);
                holder.line2 = convertView.findViewById(R.id.view_line2);
                holder.shareIcon = convertView.findViewById(R.id.iv_share_icon);

                holder.contentArea = convertView.findViewById(R.id.view_content_area);
                holder.noContentView = convertView.findViewById(R.id.view_no_content);
                holder.noContentAdd = convertView.findViewById(R.id.tv_no_content_add);
                holder.contentAddView = convertView.findViewById(R.id.view_content_add);

                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder)convertView.getTag();
            }

            try
            {
                DIDItem item = items.get(position);

                // A recycled row still holds the tiles of the shop it showed before, so both rows
                // are emptied first.
                holder.line1.removeAllViews();
                holder.line2.removeAllViews();
                if (item != null)
                {
                    holder.title.setText(item.shopname);

                    // Owners get the add link and no share marker; shared shops show the marker
                    // and hide both add entries.
                    if (item.owner)
                    {
                        holder.shareIcon.setVisibility(View.GONE);

                        // Html.fromHtml renders the markup held in the string resource.
                        holder.noContentAdd.setText(Html.fromHtml(getResources().getString(R.string.v5_manager_did_add)));
                        holder.noContentAdd.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        holder.shareIcon.setVisibility(View.VISIBLE);

                        holder.noContentAdd.setVisibility(View.GONE);
                        holder.contentAddView.setVisibility(View.GONE);
                    }

                    // The click handlers read the shop id back from these tags for selectDevice.
                    holder.noContentAdd.setTag(item.shopid);
                    holder.contentAddView.setTag(item.shopid);

                    // A shop with result not on, or with no parsed DIDs, shows the no-content view
                    // instead of tiles.
                    if (!item.hasItem || item.sensArr.size() <= 0)
                    {
                        // 컨텐츠 없음
                        holder.contentArea.setVisibility(View.GONE);
                        holder.noContentView.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        // 컨텐츠 있음
                        for (int i = 0; i < item.sensArr.size(); i++)
                        {
                            // getLayoutInflater here is the activity's, since DIDAdapter is an
                            // inner class.
                            View sensorView = getLayoutInflater().inflate(R.layout.v6_item_sensor_all, null, false);

                            ImageView icon = sensorView.findViewById(R.id.view_sensor_icon);
                            icon.setImageResource(item.sensArr.get(i).isConnected() ? R.drawable.ic_did_default : R.drawable.ic_did_error);
                            TextView title = sensorView.findViewById(R.id.tv_name);
                            title.setText(item.sensArr.get(i).getName());
                            TextView time = sensorView.findViewById(R.id.tv_time);
                            time.setText(item.sensArr.get(i).getDateStr());

                            // Copies the shop id and owner flag into each DID so openDIDDetail can
                            // pass them on without the DIDItem.
                            item.sensArr.get(i).shopId = item.shopid;
                            item.sensArr.get(i).shopOwner = item.owner;

                            sensorView.setTag(item.sensArr.get(i));
                            sensorView.setOnClickListener(v-> onSensorClick(v));

                            // Even indexes go to the first row and odd ones to the second, giving
                            // two rows. For example, five DIDs put indexes 0, 2 and 4 in line1 and
                            // 1 and 3 in line2.
                            if (i % 2 == 0)
                            {
                                holder.line1.addView(sensorView);
                            }
                            else if (i % 2 == 1)
                            {
                                holder.line2.addView(sensorView);
                            }
                        }

                        holder.contentArea.setVisibility(View.VISIBLE);
                        holder.noContentView.setVisibility(View.GONE);

                        // The add entry beside existing DIDs is shown only to owners.
                        if(item.owner)
                            holder.contentAddView.setVisibility(View.VISIBLE);
                    }

                    // Listeners are set on every bind so that a recycled row acts on the shop it
                    // now shows.
                    holder.noContentAdd.setOnClickListener(v-> onNoContentAddClick(item, v));

                    holder.contentAddView.setOnClickListener(v-> onContentAddClick(item, v));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return convertView;
        }
    }

}
