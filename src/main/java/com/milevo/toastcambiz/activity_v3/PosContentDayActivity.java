/*
 * Lists per-item sales for one day from a JSON array passed as the "data_array" extra. Each array
 * object becomes a PosItem, which is appended to PosItemAdapter and shown in the list. An empty
 * array swaps the list for the empty view. Any parse failure closes the screen. Tapping a row
 * shows the item's name in a toast.
 */
package com.milevo.toastcambiz.activity_v3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public class PosContentDayActivity extends BaseActivity {

    private View emptyView = null;
    private ListView listView = null;
    private PosItemAdapter adapter = null;

    /**
     * Row views cached in the row's tag, so recycled rows skip the findViewById lookups.
     */
    class ItemHolder {
        TextView nameView;
        TextView priceView;
        TextView percentView;
        TextView countView;
    }

    /**
     * One list row, holding the JSON strings as given; the percent already includes its
     * parentheses.
     */
    class PosItem {
        public PosItem(String itemName, String itemSales, String itemPercent, String itemCnt) {
            this.itemName = itemName;
            this.itemSales = itemSales;
            this.itemPercent = itemPercent;
            this.itemCount = itemCnt;
        }

        String itemName;
        String itemSales;
        String itemPercent;
        String itemCount;
    }


    /**
     * Keeps the same list it hands to ArrayAdapter, so items added through adapter.add in onCreate
     * are the ones getItem and getCount read.
     */
    public class PosItemAdapter extends ArrayAdapter<PosItem> {
        private ArrayList<PosItem> items;

        public PosItemAdapter(Context context, ArrayList<PosItem> groups) {
            super(context, R.layout.item_pos_event_list, groups);
            items = groups;

            new SimpleDateFormat("HH:mm:ss");
        }

        @Override
        public PosItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemHolder holder;
            // Inflates and tags a new row only when there is no recycled view; otherwise it reuses
            // the holder stored in the tag.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_sale_pos_content, null);

                holder = new ItemHolder();
                holder.nameView = convertView.findViewById(R.id.tv_item_name);
                holder.priceView = convertView.findViewById(R.id.tv_item_price);
                holder.percentView = convertView.findViewById(R.id.tv_item_percent);
                holder.countView = convertView.findViewById(R.id.tv_item_count);

                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            try {
                PosItem item = items.get(position);
                if (item != null) {
                    holder.nameView.setText(item.itemName);
                    holder.priceView.setText(item.itemSales);
                    holder.percentView.setText(item.itemPercent);
                    // The count is inserted into the msg_pos_sales_item_cnt format string, e.g.
                    // "3" fills its placeholder.
                    holder.countView.setText(String.format(getResources().getString(R.string.msg_pos_sales_item_cnt), item.itemCount));
                }
            } catch (Exception err) {
                err.printStackTrace();
            }

            return convertView;
        }
    }

    /**
     * Shows the tapped row's item name; a failed lookup is only printed.
     */
    private void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            Toast.makeText(getApplicationContext(), adapter.getItem(position).itemName, Toast.LENGTH_SHORT).show();

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pos_event_day);
        initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.msg_pos_sales_chart_content));
        getIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        findViewById(R.id.view_pos_sale_pay_cnt).setVisibility(View.GONE);
        findViewById(R.id.view_header).setVisibility(View.GONE);


        emptyView = findViewById(R.id.tv_no_enter_list);

        listView = findViewById(R.id.list_view);

        if (adapter == null) {
            adapter = new PosItemAdapter(this, new ArrayList<PosItem>());
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, view, position, id) -> onItemClick(adapterView, view, position, id));

        try {
            // A missing or malformed extra, or an object lacking any of itemName, itemSales,
            // itemPercent or itemCnt, throws into the catch, which closes the screen.
            String arrayStr = getIntent().getStringExtra("data_array");

            JSONArray posData = new JSONArray(arrayStr);

            // The list and the empty view are toggled so that only one of them is ever visible.
            if (posData.length() > 0) {
                for (int i = 0; i < posData.length(); i++) {
                    JSONObject obj = posData.getJSONObject(i);

                    // The percent is wrapped in parentheses here, e.g. "12.5" is shown as
                    // "(12.5)".
                    adapter.add(new PosItem(obj.getString("itemName"), obj.getString("itemSales"), "(" + obj.getString("itemPercent") + ")", obj.getString("itemCnt")));
                }

                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }

        } catch (Exception err) {
            finish();
        }
    }

    /**
     * Empty override of the base event handler, so task events are ignored on this screen.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final TaskParam taskParam) {
    }
}
