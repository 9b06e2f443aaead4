/*
 * Screen for sharing a shop with other users, built on ShopShareActivity, which holds the shop
 * data, the view fields and loadContent. onCreate sets the layout and toolbar and then calls
 * loadContent. The overridden hooks fill the inherited view fields: prepareHiddenView and
 * bindShopInfo point them at two alternative sets of views, and bindPublicInfo and bindShareList
 * give the same actionButton different click actions, so whichever runs last decides what the
 * button does. The toolbar's more menu offers going home or pinning a launcher shortcut to this
 * shop's dashboard.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity_v5.AddUserActivity;
import com.milevo.toastcamui.util.MessageHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ShopShareSettingActivity extends ShopShareActivity {
    /**
     * ShortcutManager and pinned shortcuts need API 26 or later; the shop id doubles as the
     * shortcut id, so each shop has one shortcut id.
     */
    private void createHomeShortcut() {
        final ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

        if (shortcutManager.isRequestPinShortcutSupported()) {
            Uri shopUri = Uri.parse("toastcambiz://shortcuts/dashboard" + "/" + shopData.getShopId());

            // Build the shortcut that opens this shop's dashboard.
            ShortcutInfo shortcut =
                    new ShortcutInfo.Builder(this, shopData.getShopId())
                            .setShortLabel(shopData.getShopName())
                            .setLongLabel(shopData.getShopName())
                            .setIcon(Icon.createWithResource(this, R.mipmap.ic_launcher))
                            .setIntent(new Intent(Intent.ACTION_VIEW, shopUri))
                            .build();

            // Immediately pin a shortcut through a PinShortcutRequest.
            shortcutManager.requestPinShortcut(shortcut,
                    PendingIntent.getBroadcast(this, 0, shortcutManager.createShortcutResultIntent(shortcut), 0).getIntentSender());

        } else {
            // Launchers that cannot pin shortcuts get a toast instead.
            MessageHelper.INSTANCE.showToastResource(this, R.string.tcui_add_shortcut_nosupport);
        }
    }

    private void openAddUser(View v) {
        // At five or more shared people the add screen is not opened; a limit dialog is shown
        // instead.
        if (peopleCount >= 5) {
            AlertDialog.Builder ab = new AlertDialog.Builder(ShopShareSettingActivity.this);
            ab.setTitle(getResources().getString(R.string.share_dialog_limit));
            ab.setMessage(Html.fromHtml(String.format(getResources().getString(R.string.share_dialog_limit2))));
            ab.setPositiveButton(getResources().getString(R.string.msg_button_ok), null);
            ab.show();
        } else {
            // Request code 9584 is matched in onActivityResult; the current receiver accounts and
            // the share_shop marker go along with it.
            Intent it = new Intent(this, AddUserActivity.class);
            it.putExtra("view", 2);
            it.putExtra("lists", getReceiverAccounts());
            it.putExtra("share_object", "share_shop");
            startActivityForResult(it, 9584);
        }
    }

    private void showDeleteDialog(View v) {
        AlertDialog.Builder ab = new AlertDialog.Builder(ShopShareSettingActivity.this);
        ab.setTitle(getResources().getString(R.string.share_camera_delete));
        ab.setMessage(String.format(getResources().getString(R.string.share_camera_delete_msg), shopData.getShopName()));
        ab.setPositiveButton(getResources().getString(R.string.msg_button_remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming only starts requestOwnerInfo; Cancel closes the dialog and leaves
                // everything unchanged.
                requestOwnerInfo();
            }
        });
        ab.setNegativeButton(getResources().getString(R.string.msg_button_cancel), null);
        ab.show();
    }

    /**
     * Called from a Kotlin lambda, so it returns Unit. The item is matched by its icon resource
     * id. The callback is invoked with true in every case, including a null item or an unmatched
     * icon.
     */
    private Unit onBottomSheetItemSelected(MessageHelper.BottomSheetItem item, Function1 callback) {
        if (item != null) {
            switch (item.getIcon()) {
                case R.drawable.ic_home_shortcut:
                    createHomeShortcut();
                    break;
                case R.drawable.ic_actionbar_alarm_home_gray:
                    goToMain();
                    break;
            }
        }
        callback.invoke(true);
        return Unit.INSTANCE;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void showMoreMenu(View v) {
        // The home entry is listed first and the shortcut entry second; each entry's icon id is
        // what onBottomSheetItemSelected switches on.
        List items = new ArrayList<MessageHelper.BottomSheetItem>();
        items.add(new MessageHelper.BottomSheetItem(R.drawable.ic_actionbar_alarm_home_gray, getString(R.string.draw_menus5_array_2), true));
        items.add(new MessageHelper.BottomSheetItem(R.drawable.ic_home_shortcut, getString(R.string.tcui_add_shortcut), true));
        MessageHelper.INSTANCE.showBottomSheetDialog(this, items, null, null, null, (item, callback) -> onBottomSheetItemSelected(item, callback));
    }

    private void setupToolbar() {
        initActionBar(R.drawable.icon_top_arrow, getResources().getString(R.string.title_shared_list_shop));
        getIconView().setOnClickListener(v -> onBackClick(v));
        addMenuButton(R.drawable.ic_actionbar_more).setOnClickListener(v -> showMoreMenu(v));
    }

    @Override
    public void bindPublicInfo() {
        try {
            // If actionButton has not been assigned yet, the NullPointerException is caught and
            // only printed, and the button keeps its old action.
            actionButton.setOnClickListener(v -> openAddUser(v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void bindShareList() {
        try {
            actionButton.setOnClickListener(v -> showDeleteDialog(v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepareHiddenView() {
        try {
            // Shows the progress view and hides both background views before filling in the shop
            // details.
            progressView = findViewById(R.id.view_progress_area);
            showProgress(true);
            findViewById(R.id.bg_view).setVisibility(View.GONE);
            findViewById(R.id.view_bg2).setVisibility(View.GONE);

            actionButton = (Button) findViewById(R.id.Button_Share);
            shareListLayout = (LinearLayout) findViewById(R.id.linear_addview_area);
            shopNameView = (TextView) findViewById(R.id.textview_camera_name);

            peopleCountView = (TextView) findViewById(R.id.textview_shared_people_counts);
            registeredDateView = (TextView) findViewById(R.id.textview_camera_registered_date);
            masterView = (TextView) findViewById(R.id.textview_shared_master);

            thumbnailView = (ImageView) findViewById(R.id.NetworkImageView_Thumb);

            // These helpers read the view fields assigned just above, so the assignments must come
            // first.
            updatePeopleCount();
            showShopName();
            showRegisteredDate();
            showMasterLabel();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void bindShopInfo() {
        try {
            progressView = findViewById(R.id.view_progress_area);
            showProgress(true);
            findViewById(R.id.bg_view).setVisibility(View.GONE);
            findViewById(R.id.view_bg2).setVisibility(View.GONE);

            // Points the shared fields at the alternative views with the "2" suffix.
            // shareListLayout and thumbnailView keep their previous values, and the people count
            // and master label are not refreshed here.
            actionButton = (Button) findViewById(R.id.Button_Share2);
            shopNameView = (TextView) findViewById(R.id.textview_camera_name2);

            peopleCountView = (TextView) findViewById(R.id.textview_shared_people_counts2);
            registeredDateView = (TextView) findViewById(R.id.textview_camera_registered_date2);
            masterView = (TextView) findViewById(R.id.textview_shared_master2);

            showShopName();
            showRegisteredDate();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed return from the add-user screen reloads the share list.
        if (requestCode == 9584 && resultCode == Activity.RESULT_OK) {
            refreshShareList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.n_activity_shared_list);
            try {
                // A failure to lock the orientation is ignored, so the screen still opens.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } catch (Exception ex) {
            }

            setupToolbar();

            // Runs after setupToolbar, so the action bar exists before the content loads.
            loadContent();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
