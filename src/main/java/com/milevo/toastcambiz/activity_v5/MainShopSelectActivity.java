/*
 * Lets the user pick one shop from the content groups held in appData and returns the choice to
 * the caller through the activity result. Sorting uses a sort order stored in appData. Name search
 * filters the last sorted list, which is kept in allShops. ShopListAdapter diffs rows by shop id,
 * highlights the search match and shades the currently selected group. Tapping a row or the
 * add-shop area sets shopId and then calls finish(). The overridden finish() turns shopId into the
 * result extras, and onPause also calls finish(), so the screen never stays in the background.
 */
package com.milevo.toastcambiz.activity_v5;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.recyclerview.ItemClickTouchListener;
import com.milevo.toastcambiz.common.recyclerview.RecyclerViewUtils;
import com.milevo.toastcambiz.data_v5.ShopPayload;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity holds one picker session: selectedPos and showBi come from the launching intent,
 * and shopId is the value finish() reports back.
 */
public class MainShopSelectActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * The adapter is created in setupRecyclerView, which must run before any refreshShops or
     * filterShops call, since both dereference it.
     */
    private ShopListAdapter adapter;
    private ItemClickTouchListener clickListener;
    private EditText searchEdit = null;
    private int selectedPos = 0;
    private boolean showBi = false;
    private View titleView = null;
    private View noResultView = null;
    // Data
    private String shopId = "";
    /**
     * Stays null until the first refreshShops; filterShops returns early while it is null.
     */
    private List<ShopPayload> allShops = null;
    // Sub Controls
    TextWatcher searchWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This fires on every programmatic setText("") too, so showing or closing the search
            // bar rebuilds the full sorted list through refreshShops.
            if (s.length() >= 1) {
                findViewById(R.id.iv_search_clear).setVisibility(View.VISIBLE);
                filterShops(appData.loadSortOrder(getApplicationContext()), s.toString());
            } else {
                findViewById(R.id.iv_search_clear).setVisibility(View.GONE);
                refreshShops(appData.loadSortOrder(getApplicationContext()));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    //////////////////////////////////////////////////////////
    // Initialization
    private void initView() {
        // Setup Recyclerview
        setupRecyclerView();
        // Selected Shop
        selectedPos = getIntent().getIntExtra("pos",0);
        // If the index from the intent has no group, the screen closes at once, before the title
        // bar is built; finish() still sets a result from the current shopId.
        if (appData.getContentGroupAt(selectedPos) == null) {
            finish();
            return;
        }
        // Title Bar
        initTitleBar();
        // Add Shop
        findViewById(R.id.view_add_shop_area).setOnClickListener(view -> onAddShopClicked(view));
        showBi = getIntent().getBooleanExtra("is_show_bi", false);
        // The "empty" id marks a placeholder group, so with showBi or a placeholder selected, the
        // title shows the bi view in place of the tappable shop title.
        if (showBi || "empty".equalsIgnoreCase(appData.getContentGroupAt(selectedPos).getShopId())) {
            titleView.findViewById(R.id.view_title_click).setVisibility(View.GONE);
            titleView.findViewById(R.id.view_title_bi).setVisibility(View.VISIBLE);
        } else {
            // A group without items also shows the share icon in the title, matching the per-row
            // share icon rule in bind().
            if (appData.getContentGroupAt(selectedPos).isHasItem()) {
                titleView.findViewById(R.id.view_title_bi).setVisibility(View.GONE);
                titleView.findViewById(R.id.view_title_click).setVisibility(View.VISIBLE);
                titleView.findViewById(R.id.view_title_share_ico).setVisibility(View.GONE);
             } else {
                titleView.findViewById(R.id.view_title_bi).setVisibility(View.GONE);
                titleView.findViewById(R.id.view_title_click).setVisibility(View.VISIBLE);
                titleView.findViewById(R.id.view_title_share_ico).setVisibility(View.VISIBLE);
            }
        }
        // Search
        noResultView = findViewById(R.id.tv_no_search);
        findViewById(R.id.img_search_back).setOnClickListener(view -> onSearchBackClicked(view));
        findViewById(R.id.iv_search_clear).setOnClickListener(view -> onSearchClearClicked(view));
        // noResultView and searchEdit must be assigned before loadShops, because refreshShops
        // touches noResultView after submitting the list.
        searchEdit = findViewById(R.id.edit_actionbar_search);
        searchEdit.addTextChangedListener(searchWatcher);
        // display shops
        loadShops();
    }

    ////////////////////////////////////////////////////////
    // ui events
    private void onAddShopClicked(View v) {
        // The "empty" id becomes need_new=true in finish().
        shopId = "empty";
        finish();
    }

    private void onSearchBackClicked(View view) {
        findViewById(R.id.view_title_search).setVisibility(View.GONE);
        findViewById(R.id.view_add_shop_area).setVisibility(View.VISIBLE);
        // Clearing the text fires the watcher, which restores the unfiltered list.
        searchEdit.setText("");
        hideKeyboard(searchEdit);
    }

    private void onSearchClearClicked(View view) {
        // Focus is requested downward (the View.FOCUS_DOWN value 130 is not used; 100 is passed as
        // the direction as written).
        searchEdit.requestFocus(100);
        searchEdit.setText("");
    }

    private boolean onSortMenuItemClicked(PopupMenu popup, int oldMenuId, MenuItem item) {
        // Unchecks the item that was checked when the popup opened, so only the chosen sort is
        // marked.
        popup.getMenu().findItem(oldMenuId).setChecked(false);
        item.setChecked(true);
        // 여기서 순서 변경
        int sortType = 0;
        // Menu items map to stored sort types: sort1 is 0 by falling through with the default,
        // sort2 is 1, sort3 is 2 and sort4 is 3.
        switch (item.getItemId()) {
            case R.id.sort2:
                sortType = 1;
                break;
            case R.id.sort3:
                sortType = 2;
                break;
            case R.id.sort4:
                sortType = 3;
                break;
        }
        // store sortType
        appData.saveSortOrder(this, sortType);
        // perform sort
        refreshShops(sortType);
        // Returning true marks the click as handled.
        return true;
    }

    /**
     * Declared for the base class's event subscription; this screen ignores every task event.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam param) {

    }

    //////////////////////////////////////////////////////////
    // Ui Events
    private void onTitleClicked(View view) {
        finish();
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void showSortMenu(View v) {
        int sortType = appData.loadSortOrder(this);
        int oldMenuId = R.id.sort1;
        // This is the reverse of the mapping in onSortMenuItemClicked; a stored value outside 1..3
        // checks sort1.
        switch (sortType) {
            case 1: oldMenuId = R.id.sort2; break;
            case 2: oldMenuId = R.id.sort3; break;
            case 3: oldMenuId = R.id.sort4; break;
        }
        PopupMenu popup = new PopupMenu(this, v);
        popup.inflate(R.menu.group_sort);
        // old menu selection
        popup.getMenu().findItem(oldMenuId).setChecked(true);
        // Captured as a final copy because the lambda below needs an effectively final value.
        final int menuID = oldMenuId;
        popup.setOnMenuItemClickListener(item -> onSortMenuItemClicked(popup, menuID, item));
        popup.show();
    }

    private void showSearchBar(View v) {
        findViewById(R.id.view_title_search).setVisibility(View.VISIBLE);
        findViewById(R.id.view_add_shop_area).setVisibility(View.GONE);
        searchEdit.setText("");
        showKeyboard(searchEdit);
    }

    ////////////////////////////////////////////////////
    // Ui Handling
    private void initTitleBar() {
        // Uses the selected group's shop name as the title; initView has already returned if that
        // group is null.
        titleView = initActionBar(R.drawable.btn_swipedown_arrow_white, appData.getContentGroupAt(selectedPos).getShopName());
        titleView.findViewById(R.id.view_title_area).setVisibility(View.VISIBLE);
        titleView.findViewById(R.id.menu_alarm).setVisibility(View.GONE);
        titleView.findViewById(R.id.menu_setting).setVisibility(View.GONE);
        ((ImageView) titleView.findViewById(R.id.view_title_click_arrow))
                .setImageResource(R.drawable.ic_board_dropdown_pressed);
        // Tapping the title closes the picker without changing shopId.
        titleView.findViewById(R.id.view_title_click).setOnClickListener(view -> onTitleClicked(view));
        // View Icon
        getIconView().setOnClickListener(view -> onBackClicked(view));
        // Shop Sort
        addMenuButton(R.drawable.btn_title_shop_sorting_default).setOnClickListener(view -> showSortMenu(view));
        // Search
        addMenuButton(R.drawable.btn_title_shop_search).setOnClickListener(view -> showSearchBar(view));
    }

    private void loadShops() {
        refreshShops(appData.loadSortOrder(getApplicationContext()));
    }

    /**
     * Rebuilds the list from appData: it drops "empty" placeholders, sorts by type and then shows
     * the result. A type outside 0..3 keeps the appData order.
     */
    private void refreshShops(int sortType) {
        try {
            List<ShopPayload> shops = new ArrayList<>();
            // Each shop whose id is not "empty" (compared ignoring case) is kept, so placeholders
            // never appear as rows.
            for (ShopPayload shop : appData.getContentGroups()) {
                if (!"empty".equalsIgnoreCase(shop.getShopId())) {
                    shops.add(shop);
                }
            }
            // Sort shops
            switch (sortType) {
                // Each sort type picks its own comparator class; the chosen comparator alone
                // decides the order.
                case 0: Collections.sort(shops, new TimeDescComparator()); break;
                case 1: Collections.sort(shops, new TimeAscComparator()); break;
                case 2: Collections.sort(shops, new NameAscComparator()); break;
                case 3: Collections.sort(shops, new NameDescComparator()); break;
            }
            // Update UI
            allShops = new ArrayList<>(shops);
            // The search text is reset to null so that rows already on screen drop any earlier
            // highlight.
            adapter.updateParams(null, selectedPos, showBi);
            adapter.submitList(shops);
            // An empty result, including when every group is a placeholder, shows the no-result
            // view.
            noResultView.setVisibility(shops.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            // not to crash.
        }
    }

    /**
     * Filters allShops, which is already in sorted order, so matches keep that order without being
     * sorted again.
     */
    private void filterShops(int sortType, String filterText) {
        // If the origin list is not ready yet, return.
        if (allShops == null) {
            return;
        }

        try {
            List<ShopPayload> shops = new ArrayList<>();
            // Apply Filter
            for (ShopPayload shop : allShops) {
                // The match is case-sensitive and on shop name, and the highlight in bind() uses the
                // same rule.
                if (shop.getShopName().contains(filterText)) {
                    shops.add(shop);
                }
            }

            // Update UI
            adapter.updateParams(filterText, selectedPos, showBi);
            adapter.submitList(shops);
            noResultView.setVisibility(shops.isEmpty() ? View.VISIBLE : View.GONE);
        } catch (Throwable e) {
            // not to crash.
        }
    }

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        // Ui part
        RecyclerViewUtils.createVerticalLayoutManager(this, recyclerView);
        RecyclerViewUtils.applyDefaultAnimator(recyclerView);
        // set adapter
        adapter = new ShopListAdapter();
        recyclerView.setAdapter(adapter);
        // Click actions
        clickListener = new ItemClickTouchListener(this);
        // set onclick action
        clickListener.setOnItemClickListener(new ItemClickTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is checked against the adapter's current list, since a filter
                // or sort may have changed it.
                List<ShopPayload> payloads = adapter.getCurrentList();
                ShopPayload payload =
                        (position > -1 && position < payloads.size())
                                ? payloads.get(position) : null;

                // A tap outside any row (position -1 or stale) is ignored and the picker stays
                // open.
                if (payload != null) {
                    // get data
                    shopId = payload.getShopId();
                    finish();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        recyclerView.addOnItemTouchListener(clickListener);
    }

    /**
     * Rows are keyed by shop id. Contents count as unchanged when both name and id match, and
     * then the row is not rebound.
     */
    static private class ShopListAdapter extends ListAdapter<ShopPayload, ShopListAdapter.ShopViewHolder> {
        // search text
        private String searchText = null;
        /**
         * This is the adapter's copy of the activity's selected group index; bind() compares each
         * row with that group's shop id.
         */
        private int selectedPos = 0;
        private boolean showBi = false;

        ShopListAdapter() {
            super(new AsyncDifferConfig.Builder<>(new DiffUtil.ItemCallback<ShopPayload>() {
                @Override
                public boolean areContentsTheSame(ShopPayload oldItem, ShopPayload newItem) {
                    // Ids and names are compared with equals, so a null id or name in either item
                    // throws here.
                    return oldItem.getShopId().equals(newItem.getShopId())
                            && oldItem.getShopName().equals(newItem.getShopName());
                }

                @Override
                public boolean areItemsTheSame(ShopPayload oldItem, ShopPayload newItem) {
                    return oldItem.getShopId().equals(newItem.getShopId());
                }
            }).build());
        }

        /**
         * The rows shown are rebound with these values, since the diff keeps a row whose shop is
         * unchanged as it was bound, with the old search highlight.
         */
        public void updateParams(String searchText, int selectedPos, boolean showBi) {
            this.searchText = searchText;
            this.selectedPos = selectedPos;
            this.showBi = showBi;
            // Rebinds every row so the new search text and selection take effect at once,
            // independent of the asynchronous diff that follows.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ShopViewHolder holder, int position) {
            ShopPayload payload = getItem(position);
            holder.bind(payload, searchText, selectedPos, showBi);
        }

        @Override
        public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ShopViewHolder(parent);
        }

        static class ShopViewHolder extends RecyclerView.ViewHolder {
            private final TextView nameView;
            private final LinearLayout itemArea;
            private final ImageView shareIcon;

            ShopViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.v5_item_actionbar_shop_select, parent, false));
                itemArea = itemView.findViewById(R.id.view_shop_sel_item_area);
                nameView = itemView.findViewById(R.id.tv_shop_sel_name);
                shareIcon = itemView.findViewById(R.id.view_ic_share);
            }

            void bind(ShopPayload payload, String searchText, int selectedPos, boolean showBi) {
                // A shop with no items shows the share icon.
                shareIcon.setVisibility(payload.isHasItem() ? View.GONE : View.VISIBLE);
                // The local variable holds the shop name, which is the text both matched and
                // displayed.
                String shopId = payload.getShopName();

                // Only the first occurrence is coloured: for name "Cafe Latte" and search "La",
                // indexOf gives 5, so the span covers indices 5 to 7.
                if (!TextUtils.isEmpty(searchText) && shopId.contains(searchText)) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    SpannableString ss = new SpannableString(shopId);
                    ss.setSpan(new ForegroundColorSpan(itemView.getContext().getResources()
                                    .getColor(R.color.n_col_a)),
                            shopId.indexOf(searchText),
                            shopId.indexOf(searchText) + searchText.length(), 0);
                    ssb.append(ss);
                    nameView.setText(ssb, TextView.BufferType.SPANNABLE);
                } else {
                    nameView.setText(payload.getShopName());
                }
                // 선택된 Shop 구분 처리
                if (AppStateManager.getInstance().getContentGroupAt(selectedPos)
                        .getShopId() != null) {
                    // The shaded background marks the row whose id matches the selected group
                    // ignoring case; with showBi no row is shaded. When the selected group's id is
                    // null neither branch runs, and a recycled row keeps its earlier background.
                    if (!showBi && payload.getShopId().equalsIgnoreCase(AppStateManager.getInstance()
                            .getContentGroupAt(selectedPos).getShopId())) {
                        // 선택된 아이템
                        itemArea.setBackgroundColor(0xfff5f5f5); //f5f5f5
                    } else {
                        // 선택되지 않은 아이템
                        itemArea.setBackgroundResource(R.drawable.v5_bg_actionbar_shop_select);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_shop_select);
        initView();
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Only a null shopId gives RESULT_CANCELED; otherwise RESULT_OK carries shop_id and
        // need_new.
        if (shopId == null) {
            // 취소. 데이터없음.
            setResult(RESULT_CANCELED, intent);
        } else {
            // need_new is true only for the "empty" marker set by the add-shop area.
            boolean isAdd = shopId.equals("empty");
            intent.putExtra("need_new", isAdd);
            intent.putExtra("shop_id", shopId);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    //////////////////////////////////////////////////////////
    // Override Methods
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground closes the picker and sends whatever shopId holds at that point.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Guards the case where initView never reached setupRecyclerView, leaving these fields
        // null.
        if (recyclerView != null && clickListener != null) {
            recyclerView.removeOnItemTouchListener(clickListener);
        }
        super.onDestroy();
    }
}
