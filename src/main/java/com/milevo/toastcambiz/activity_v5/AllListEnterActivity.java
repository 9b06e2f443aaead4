/*
 * Shows every shop with the names listed under its ER and ET status arrays, and opens
 * startEnterSetting for a chosen shop. onCreate builds the toolbar, the pull-to-refresh list and
 * its adapter, then 100 ms later asks taskDispatcher for the list; a pull-to-refresh sends the
 * same request. Replies come back as TaskParam events on the main thread. A 787 reply is parsed
 * from JSON into ShopItem rows that ShopAdapter draws. A 195 or 519 reply carries ShopData that is
 * merged with the matching DeviceFeatures shop before the settings screen opens, while
 * ShopAdapter's click handlers read the shop id stored in each row's view tags.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class AllListEnterActivity extends BaseActivity {

    /**
     * Its spinner is started by the pull gesture and is turned off only when a 787 reply arrives,
     * in either branch of onMessageEvent.
     */
    private SwipeRefreshLayout refreshLayout;
    private ListView listView = null;
    /**
     * Created in initViews over an empty list; each 787 reply clears and refills it.
     */
    private ShopAdapter adapter = null;
    /**
     * Shown instead of listView whenever a 787 reply has no shops, a code other than ok, a body of
     * four characters or fewer, or fails to parse.
     */
    private View emptyView = null;

    /**
     * Must run after setContentView, since every view here is looked up by id in the inflated
     * layout.
     */
    private void initViews() {
        refreshLayout = findViewById(R.id.swipeContainer);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Sends the same request as reloadShops; the 787 handling in onMessageEvent stops
                // this spinner.
                showProgress(true);
                taskDispatcher.requestAccessManager();
            }
        });

        this.listView = findViewById(R.id.view_list);
        this.emptyView = findViewById(R.id.tv_no_event_list);
        this.adapter = new ShopAdapter(this, new ArrayList<ShopItem>());
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Only starts the request; the shop list arrives later through onMessageEvent, not as a return
     * value.
     */
    private void reloadShops() {
        showProgress(true);
        taskDispatcher.requestAccessManager();
    }

    /**
     * One list row; shops whose result is not on keep counts of 0 and empty name strings, and
     * getView shows them in the no-content layout.
     */
    class ShopItem {
        public int enterCount;
        public int exitCount;
        public String enterNames;
        public String exitNames;
        public String shopName;
        public String shopId;
        public boolean isOwner = false;
        public boolean isOn = false;

        public ShopItem(int enterCount, int exitCount, String enterNames, String exitNames, String shopName, String shopId, boolean isOwner, boolean isOn) {
            this.enterCount = enterCount;
            this.exitCount = exitCount;
            this.enterNames = enterNames;
            this.exitNames = exitNames;
            this.shopName = shopName;
            this.shopId = shopId;
            this.isOwner = isOwner;
            this.isOn = isOn;
        }
    }

    /**
     * Reuses row views through ViewHolder; a recycled row keeps the visibilities left by its
     * previous shop, so getView sets every visibility that the current state depends on at each
     * bind.
     */
    public class ShopAdapter extends ArrayAdapter<ShopItem> {
        /**
         * The same list is passed to the superclass, so the entries that add and clear change
         * through the adapter are the ones read here by position.
         */
        private ArrayList<ShopItem> items;

        class ViewHolder {
            TextView title;
            TextView enterCount;
            TextView exitCount;
            TextView enterName;
            TextView exitName;
            TextView noContentAdd;

            View shareIcon;
            View contentArea;
            View noContent;
            View enterIn;
            View enterOut;
            View extraItem;
        }

        public ShopAdapter(Context context, ArrayList<ShopItem> items) {
            super(context, R.layout.v5_item_all_enter, items);
            this.items = items;
        }

        /**
         * The view's tag holds the shop id set in getView; startEnterSetting runs with 3 only when
         * selectDevice returns true for that id.
         */
        private void onEnterClick(View v) {
            if(selectDevice(v.getTag().toString())) {
                BaseActivity.startEnterSetting(AllListEnterActivity.this, 3);
            }
        }

        /**
         * Bound to contentArea; it acts exactly like onEnterClick and also passes 3.
         */
        private void onExitClick(View v) {
            if(selectDevice(v.getTag().toString())) {
                BaseActivity.startEnterSetting(AllListEnterActivity.this, 3);
            }
        }

        /**
         * Bound to the add text, which getView makes visible only for owners; it passes 2 instead
         * of 3.
         */
        private void onAddClick(View v) {
            if(selectDevice(v.getTag().toString())) {
                BaseActivity.startEnterSetting(AllListEnterActivity.this, 2);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            // A null convertView means a new row: inflate it, look up its children once and keep
            // them in a ViewHolder stored as the view's tag, so recycled rows only read the holder
            // back.
            if (view == null) {
                LayoutInflater mInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = mInflater.inflate(R.layout.v5_item_all_enter, null);
                holder = new ViewHolder();
                holder.title = view.findViewById(R.id.tv_title);
                holder.enterCount = (TextView) view.findViewById(R.id.tv_board_enter_count);
                holder.enterName = (TextView) view.findViewById(R.id.tv_board_enter_name);
                holder.exitCount = (TextView) view.findViewById(R.id.tv_board_exit_count);
                holder.exitName = (TextView) view.findViewById(R.id.tv_board_exit_name);

                holder.shareIcon = view.findViewById(R.id.iv_share_icon);
                holder.contentArea = view.findViewById(R.id.view_content_area);
                holder.noContent = view.findViewById(R.id.view_no_content);
                holder.noContentAdd = view.findViewById(R.id.tv_no_content_add);

                holder.enterIn = view.findViewById(R.id.view_enter_in);
                holder.enterOut = view.findViewById(R.id.view_enter_out);
                holder.extraItem = view.findViewById(R.id.view_item_have2);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Any exception while binding is printed, and the view is still returned.
            try {
                ShopItem item = items.get(position);
                if (item != null) {
                    holder.title.setText(item.shopName);

                    // Owners get the add link, its text read from resources and rendered as HTML,
                    // and no share icon; other users get the share icon and no add link.
                    if(item.isOwner) {
                        holder.shareIcon.setVisibility(View.GONE);
                        holder.noContentAdd.setText(Html.fromHtml(getResources().getString(R.string.v5_manager_enter_add)));
                        holder.noContentAdd.setVisibility(View.VISIBLE);
                    } else {
                        holder.shareIcon.setVisibility(View.VISIBLE);
                        holder.noContentAdd.setVisibility(View.GONE);
                    }

                    // The shop id is set on each clickable view so the click handlers can recover
                    // it with getTag.
                    holder.noContentAdd.setTag(item.shopId);
                    holder.extraItem.setTag(item.shopId);
                    holder.contentArea.setTag(item.shopId);

                    // Three layouts: on with at least one name shows contentArea, on with zero of
                    // both shows extraItem, and not on shows noContent. For example enterCount 2
                    // and exitCount 0 shows contentArea with enterIn visible and enterOut hidden.
                    if(item.isOn) {
                        if(item.enterCount > 0 || item.exitCount > 0) {
                            holder.enterCount.setText(String.valueOf(item.enterCount));
                            holder.exitCount.setText(String.valueOf(item.exitCount));
                            holder.enterName.setText(item.enterNames);
                            holder.exitName.setText(item.exitNames);

                            holder.extraItem.setVisibility(View.GONE);

                            if(item.enterCount <= 0) {
                                holder.enterIn.setVisibility(View.GONE);
                            } else {
                                holder.enterIn.setVisibility(View.VISIBLE);
                            }

                            if(item.exitCount <= 0) {
                                holder.enterOut.setVisibility(View.GONE);
                            } else {
                                holder.enterOut.setVisibility(View.VISIBLE);
                            }

                            holder.contentArea.setVisibility(View.VISIBLE);
                            holder.noContent.setVisibility(View.GONE);
                        } else {
                            holder.extraItem.setVisibility(View.VISIBLE);
                            holder.contentArea.setVisibility(View.GONE);
                            holder.noContent.setVisibility(View.GONE);
                        }
                    } else {
                        holder.contentArea.setVisibility(View.GONE);
                        holder.noContent.setVisibility(View.VISIBLE);
                        holder.extraItem.setVisibility(View.GONE);
                    }

                    // Listeners are set again at every bind and replace those left by the recycled
                    // row's earlier shop; the handlers take the shop id from the tags, not from
                    // this item.
                    holder.extraItem.setOnClickListener((View v) -> onEnterClick(v));
                    holder.contentArea.setOnClickListener((View v) -> onExitClick(v));
                    holder.noContentAdd.setOnClickListener((View v) -> onAddClick(v));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }
    }

    /**
     * The back arrow in the action bar just finishes the activity; any exception during setup is
     * printed and ignored.
     */
    private void initToolbar() {
        try {
            initActionBar(R.drawable.icon_top_arrow, getString(R.string.draw_menus5_array_7));
            getIconView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initPlaceholder() {
    }

    /**
     * Order matters: the layout comes first, then the views that look it up, and the first load
     * comes last, posted 100 ms later on this thread's looper so it runs after onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_all_list_enter);
        initToolbar();
        initViews();
        initPlaceholder();
        SimpleDateFormat mDateFormatter = new SimpleDateFormat(getResources().getString(R.string.date_str_26));
        new Handler().postDelayed(() -> reloadShops(), 100);
    }

    /**
     * Receives TaskParam events on the main thread, so views can be changed directly; every step
     * runs inside a try whose exceptions are only printed.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam task) {
        if (task != null) {
            try {
                // For type 41 the list is never touched: 787 only stops both progress indicators,
                // and 195 or 519 shows the retry message.
                if (task.getType() == 41) {

                    switch (task.getFuntinType()) {
                        case 787:
                            showProgress(false);
                            refreshLayout.setRefreshing(false);
                            break;
                        case 195:
                        case 519:
                            showProgress(false);
                            showMessage(getString(R.string.tcui_msg_loading_wait_retry));
                            break;
                        default:

                            break;
                    }

                } else {

                    switch (task.getFuntinType()) {

                        case 787:

                            this.showProgress(false);
                            refreshLayout.setRefreshing(false);

                            // Bodies of four characters or fewer skip parsing and show the empty
                            // view.
                            if(task.jsonString.length() > 4) {
                                try {
                                    JSONObject data = new JSONObject(task.jsonString);
                                    // The code is compared ignoring case; any other value shows
                                    // the empty view.
                                    if ("ok".equalsIgnoreCase(data.getString("code"))) {

                                        // Cleared before refilling so that a refresh replaces the
                                        // rows instead of appending the same shops again.
                                        this.adapter.clear();
                                        JSONArray shops = data.getJSONArray("shops");
                                        if (shops.length() > 0) {
                                            // a failure on any shop aborts the whole list and shows the empty view
                                            for (int i = 0; i < shops.length(); i++) {
                                                JSONObject shop = shops.getJSONObject(i);
                                                int entCount = 0;
                                                int exitCount = 0;
                                                String enterName = "";
                                                String exitName = "";

                                                // Only shops whose result is on are read for their
                                                // status object with ER and ET arrays; the others
                                                // keep counts of 0 and empty names.
                                                boolean isOn = "on".equalsIgnoreCase(shop.getString("result"));

                                                if(isOn) {
                                                    JSONArray ers = shop.getJSONObject("status").getJSONArray("ER");
                                                    JSONArray ets = shop.getJSONObject("status").getJSONArray("ET");

                                                    // A dash is the default for an empty array, so an on
                                                    // shop with no exits shows a dash as its exit names.
                                                    enterName = "-";
                                                    exitName = "-";
                                                    // Names are joined with a comma and a space before
                                                    // every entry but the first: ER ["A","B"] gives "A,
                                                    // B" and entCount 2.
                                                    if(ers.length() > 0) {
                                                        StringBuffer enterBuf = new StringBuffer();
                                                        for (int ii = 0; ii < ers.length(); ii++) {
                                                            String name = "";
                                                            if(ii != 0) {
                                                                name = ", ";
                                                            }
                                                            name = name + ers.getString(ii);
                                                            enterBuf.append(name);
                                                        }
                                                        entCount = ers.length();
                                                        enterName = enterBuf.toString();
                                                    }

                                                    if(ets.length() > 0) {
                                                        StringBuffer exitBuf = new StringBuffer();
                                                        for (int ii = 0; ii < ets.length(); ii++) {
                                                            String name = "";
                                                            if(ii != 0) {
                                                                name = ", ";
                                                            }
                                                            name = name + ets.getString(ii);
                                                            exitBuf.append(name);
                                                        }
                                                        exitCount = ets.length();
                                                        exitName = exitBuf.toString();
                                                    }
                                                }

                                                // getBoolean accepts a JSON boolean or the strings
                                                // true and false for isOwner; any other value
                                                // throws, as does a missing shopName or shopId.
                                                ShopItem item = new ShopItem(entCount, exitCount, enterName, exitName, shop.getString("shopName"), shop.getString("shopId"), shop.getBoolean("isOwner"), "on".equalsIgnoreCase(shop.getString("result")));
                                                this.adapter.add(item);
                                            }

                                            // The list becomes visible only after every shop has
                                            // been added.
                                            this.emptyView.setVisibility(View.GONE);
                                            this.listView.setVisibility(View.VISIBLE);
                                            this.adapter.notifyDataSetChanged();

                                        } else {
                                            this.emptyView.setVisibility(View.VISIBLE);
                                            this.listView.setVisibility(View.GONE);
                                        }
                                    } else {
                                        this.emptyView.setVisibility(View.VISIBLE);
                                        this.listView.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    this.emptyView.setVisibility(View.VISIBLE);
                                    this.listView.setVisibility(View.GONE);
                                }
                            } else {
                                this.emptyView.setVisibility(View.VISIBLE);
                                this.listView.setVisibility(View.GONE);
                            }

                            break;
                        case 195:
                        case 519:
                            // Every path that does not return, whether a short body, no matching
                            // shop or an exception, ends with the retry message below.
                            if(task.jsonString.length() > 4) {
                                try {
                                    // The cast expects 195 and 519 replies to be
                                    // ShopListTaskParam; any other type throws ClassCastException,
                                    // which the catch below takes.
                                    ShopData data = ((ShopListTaskParam)task).mShopData;

                                    for (int ii = 0; ii < DeviceFeatures.getShopCount(); ii++) {
                                        // The reply's shop is matched to a stored DeviceFeatures
                                        // entry by id, ignoring case; only the first match is
                                        // used, because its branch returns.
                                        if (data.getShopId().equalsIgnoreCase(DeviceFeatures.getShop(ii).getShopId())) {

                                            // For a selected stored shop, its camera id, pos id
                                            // and pos name are copied into a new PosData that is
                                            // added to the reply's ShopData.
                                            if(DeviceFeatures.getShop(ii).isSelected()) {
                                                ArrayList<String> devices = new ArrayList<>();
                                                devices.add(DeviceFeatures.getShop(ii).getPosId());
                                                PosData posData = new PosData();
                                                posData.setCameraId(DeviceFeatures.getShop(ii).getCameraId());
                                                posData.setPosId(DeviceFeatures.getShop(ii).getPosId());
                                                posData.setPosName(DeviceFeatures.getShop(ii).getPosName());
                                                data.addPosData(posData);
                                            }
                                            // The pos count always comes from the stored entry,
                                            // whether or not it is selected.
                                            data.setPosCount(DeviceFeatures.getShop(ii).getPosCount());

                                            // The merged data becomes the selected shop, replaces
                                            // the stored entry and is saved before
                                            // startEnterSetting opens with 3; the return then
                                            // skips the retry message.
                                            setSelectedShop(data);

                                            DeviceFeatures.getShop(ii).setShopData(data);
                                            DeviceFeatures.saveShop(data);

                                            BaseActivity.startEnterSetting(this, 3);
                                            return;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            showMessage(getString(R.string.tcui_msg_loading_wait_retry));
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
