/*
 * Lets the user pick one of their own shops for a home-screen widget instance and stores that
 * choice. onCreate reads the widget id and an optional shop_id extra, saving the current time as
 * an event time when the intent asks for it, then wires the list and buttons. onStart checks the
 * login with getCurrentUser and, only on success, asks the dispatcher for all shops.
 * onMessageEvent parses TaskParam events with function type 2001 as that shop list, fills the list
 * and pre-checks the shop passed in. onConfirmClick saves the pick, broadcasts an update to the
 * provider and returns RESULT_OK, while failures show a toast and close the screen.
 */
package com.milevo.toastcambiz.common;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.engine.queue.TaskDispatcher;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.content.res.AppCompatResources;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 매장연동 위젯 설정 액티비티
 */
public class NotiSettingsAppWidgetConfigure extends AppCompatActivity {
    private ListView shopList;
    /**
     * Set by a tap or by the pre-check in onMessageEvent; while it is null, confirming only shows
     * a toast.
     */
    private ShopItem  selectedShop;
    /**
     * Stays 0 when the intent has no extras at all, and becomes INVALID_APPWIDGET_ID when extras
     * exist without the id key.
     */
    private int widgetId;

    private TaskDispatcher shopRepository;

    private AppStateManager eventTimeManager;
    /**
     * Stays empty unless the launching intent carries a shop_id longer than four characters after
     * trimming; it is used only to pre-check a list row.
     */
    private String shopId = "";


    /**
     * Reads the tapped row from the list's own adapter, so the ShopItem comes from the ShopAdapter
     * set in onMessageEvent; single-choice mode draws the check mark.
     */
    void onShopItemClick(AdapterView parent, View view, int position, long id){

        ListView listview = (ListView)parent;
        ListAdapter adapter = (listview).getAdapter();

        if (adapter != null) {
            Object selectedItem = adapter.getItem(position);
            selectedShop = (ShopItem)selectedItem;
        }
    }

    /**
     * The shop mapping is saved before the update broadcast so the provider finds it when it
     * refreshes this widget. RESULT_OK with EXTRA_APPWIDGET_ID is what the launcher needs to keep
     * the new widget.
     */
    void onConfirmClick(View view){
        if (selectedShop != null) {
            NotiSettingsWidgetManager.getInstance(this).saveWidgetShop(widgetId, selectedShop.shopId);

            RemoteViews views = new RemoteViews(getPackageName(), R.layout.appwidget_noti_settings);
            AppWidgetManager.getInstance(this).updateAppWidget(widgetId, views);

            // 위젯 갱신 요청
            Intent updateAppWidetdIntent = new Intent(this, NotiSettingsAppWidgetProvider.class);
            updateAppWidetdIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // Limits the update to this one widget id rather than every widget of the provider.
            updateAppWidetdIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId});
            sendBroadcast(updateAppWidetdIntent);

            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            setResult(Activity.RESULT_OK, resultValue);
            finish();
        }

        else {
            showToast(R.string.msg_need_select_shop);
        }
    }

    /**
     * Finishes without setResult, so the widget host receives the default canceled result.
     */
    void onCloseClick(View view){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();

        if (extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        setContentView(R.layout.activity_noti_settings_configure);

        shopList = (ListView)findViewById(R.id.list_shop);
        // The lambda forwards to onShopItemClick, which keeps the listener logic in one named
        // method.
        shopList.setOnItemClickListener((parent, view, position, id)-> onShopItemClick(parent, view, position, id));
        shopList.setDivider(AppCompatResources.getDrawable(this, R.color.touch_gray));
        shopList.setDividerHeight(1);
        // Single choice lets setItemChecked in onMessageEvent show exactly one checked row.
        shopList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        findViewById(R.id.btn_confirm).setOnClickListener(view -> onConfirmClick(view));
        findViewById(R.id.btn_close).setOnClickListener(view -> onCloseClick(view));

        // Registered here and again in onStart only if not yet registered; onStop unregisters, so
        // onStart restores the subscription after the screen returns.
        EventBus.getDefault().register(this);

        eventTimeManager = AppStateManager.getInstance();
        eventTimeManager.loadCameraData(getApplicationContext());

        shopRepository = TaskDispatcher.getInstance();

        eventTimeManager.loadCameraData(getApplicationContext());

        // The check uses the trimmed length, but the untrimmed value is what gets stored.
        if(intent.getStringExtra("shop_id") != null && intent.getStringExtra("shop_id").trim().length() > 4) {
            shopId = intent.getStringExtra("shop_id");

            // 요청이 있으면 현재 시각을 이벤트 시간으로 저장
            if (intent.getBooleanExtra("go_set_event_time_for_appwidget", false)) {
                // The event time is stored as epoch milliseconds for the given shop.
                eventTimeManager.saveEventTime(this, shopId, new Date().getTime());
            }
        }

    }

    /**
     * Runs on the main thread, so it may touch the list and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam taskParam) {

        if(taskParam == null) {
            return;
        }

        int funtinType = taskParam.getFuntinType();

        // Type 41 combined with function 2001 is handled as a failed load: toast, then close.
        if(taskParam.getType() == 41 && funtinType == 2001) {

            showToast(R.string.tcui_msg_loading_wait_retry);
            finish();
            return;
        }

        if(funtinType == 2001) {
            try {

                // When bool1 is false the event is ignored silently and the list is left as it
                // was.
                if(!taskParam.bool1) {
                    return;
                }

                JSONObject result = new JSONObject(taskParam.jsonString.trim());

                // Any code other than "ok" is treated as a failed login and closes the screen.
                if ("ok".equals(result.getString("code"))) {
                    List<ShopItem> shopItems = new ArrayList();

                    JSONArray shops = result.getJSONArray("shops");

                    for(int i = 0; i < shops.length(); i++) {
                        JSONObject shop = shops.getJSONObject(i);

                        // 내 매장일때만 추가
                        if (shop.getBoolean("myShop")) {
                            String pShopId = shop.getString("shopId");
                            String name = shop.getString("shopName");
                            shopItems.add(new ShopItem(pShopId, name));
                        }
                    }

                    if (shopItems.size() > 0) {
                        // Sorts by shop name through ShopItem.compareTo.
                        Collections.sort(shopItems);

                        ShopAdapter adapter = new ShopAdapter(this, shopItems);
                        shopList.setAdapter(adapter);

                        shopList.setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_no_shop).setVisibility(View.GONE);
                    }
                    else {
                        shopList.setVisibility(View.GONE);
                        findViewById(R.id.tv_no_shop).setVisibility(View.VISIBLE);
                    }

                    // The adapter null check matters because no adapter is set when no shops came
                    // back. Matching ignores case, so shop_id "abcde" checks a row with id
                    // "ABCDE"; if several rows match, the last one becomes selectedShop.
                    for(int i = 0; shopList.getAdapter() != null && i < shopList.getAdapter().getCount(); i++) {
                        if(shopId.equalsIgnoreCase(((ShopItem)shopList.getAdapter().getItem(i)).shopId)) {
                            shopList.setItemChecked(i, true);
                            selectedShop = (ShopItem)shopList.getAdapter().getItem(i);
                        }
                    }
                }

                // 로그인 실패
                else {
                    showToast(R.string.msg_widget_login_fail);
                    finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                showToast(R.string.tcui_msg_loading_wait_retry);
                finish();
            }
        }
    }


    @Override
    protected void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The login is checked on every start. Only a successful response leads to
        // requestAllShopForString.
        APIKt.getUserService(API.INSTANCE).getCurrentUser().enqueue(new Callback<User>() {
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                showToast(R.string.tcui_msg_loading_wait_retry);
                finish();
            }

            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // A missing raw response or any non-2xx status counts as a failed login.
                if (response.raw() == null || !response.raw().isSuccessful()) {
                    showToast(R.string.msg_widget_login_fail);
                    finish();
                    return;
                }

                shopRepository.requestAllShopForString();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Paired with the conditional register in onStart.
        EventBus.getDefault().unregister(this);
    }

    public void showToast(int stringId) {
        Toast toast = Toast.makeText(this, getResources().getString(stringId), Toast.LENGTH_SHORT);
        // Bottom-centered, lifted 100 pixels from the bottom edge.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 100);
        toast.show();
    }

    /**
     * 매장아이디와 이름 클래스 입니다.
     */

    class ShopItem implements Comparable<ShopItem> {
        final String name;
        final String shopId;

        ShopItem(String shopId,String name) {
            this.shopId = shopId;
            this.name = name;
        }

        @Override
        public int compareTo(ShopItem item) {
            return name.compareTo(item.name);
        }
    }

    /**
     * 리스트 어댑터 클래스 입니다.
     */

    class ShopAdapter extends BaseAdapter {

        LayoutInflater inflater;
        List<ShopItem> items;

        public ShopAdapter(Context context, List<ShopItem> values) {
            items = values;
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position);
        }

        public long getItemId(int position) {
            // Always 0; row handling uses the position, not this id.
            return 0;
        }

        /**
         * Caches the name view so recycled rows skip the findViewById lookup.
         */
        class ViewHolder {
            TextView nameView;

            ViewHolder(View view) {
                nameView = (TextView)view.findViewById(R.id.shop_name);
                ImageView selectView = (ImageView)view.findViewById(R.id.shop_select);
            }
        }

        /**
         * Recycles convertView when given and reads its holder from the tag; only the name is
         * bound, since the checked state comes from the ListView's choice mode.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            ShopItem item = (ShopItem)getItem(position);

            ViewHolder holder;

            if (convertView != null) {
                holder = (ViewHolder)convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_noti_settings_shop, parent, false);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
            }

            holder.nameView.setText(item.name);

            return convertView;
        }
    }
}
