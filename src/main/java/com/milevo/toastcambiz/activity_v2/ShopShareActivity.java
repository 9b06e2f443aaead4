/*
 * Base screen for one camera's sharing details, run in one of two modes picked in onCreate from
 * whether the current shop is shared. Subclasses assign the view fields and implement four bind
 * hooks, then call loadContent. loadContent either requests the receiver list (own camera) or the
 * shop info (shared camera) through taskDispatcher. The replies arrive as TaskParam events in
 * onMessageEvent, which builds rows with addShareItemView, updates the people count and reacts to
 * option, delete and reject results. Row icons open a delete confirmation or a modify dialog, and
 * an accepted modify result comes back through onActivityResult as an option request.
 */
package com.milevo.toastcambiz.activity_v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevo.toastcamcore.net.ImageLoader;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.clip.ClipEntry;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.task.params.ShopListTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Must be subclassed; the four abstract hooks are only called from loadContent, two in each mode.
 */
abstract public class ShopShareActivity extends BaseActivity
{
    /**
     * These stay null until a subclass assigns them; only showProgress checks for null, so the
     * other methods need their views set before they run.
     */
    public View progressView = null;
    public LinearLayout shareListLayout = null;
    public Button actionButton = null;
    public TextView shopNameView = null;
    public TextView peopleCountView = null;
    public TextView registeredDateView = null;
    public TextView masterView = null;
    public ImageView thumbnailView = null;

    // 1025: shared camera, 1023: own camera
    public int viewMode = 1025;
    /**
     * Shown by updatePeopleCount; set to the array length on a list reply, to the shop's share
     * count on a shop-info reply, and to 0 when either of those requests fails.
     */
    public int peopleCount = 0;
    public ShopData shopData = null;
    /**
     * Empty until a shop-info reply fills it from the returned shop data; requestOwnerInfo sends
     * nothing until it holds more than one non-blank character.
     */
    public String ownerAccount = "";
    private StringBuffer receiverAccounts = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        appData = AppStateManager.getInstance();

        try
        {
            // With no current shop the screen shows an error and closes before a mode is chosen.
            shopData = AppStateManager.getInstance().getCurrentShop();

            if(shopData == null)
            {
                showMessage(getResources().getString(R.string.toast_message_error));
                finish();
                return;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // The mode set here is what loadContent branches on.
        if(shopData.isShared())
        {
            viewMode = 1025;
        }
        else
        {
            viewMode = 1023;
        }
    }

    @Override
    public void showProgress(boolean status)
    {
        // A no-op while progressView is unset, so early calls are harmless.
        if(progressView != null)
        {
            if(status == true) progressView.setVisibility(View.VISIBLE);
            else progressView.setVisibility(View.GONE);
        }
    }

    public void loadContent()
    {
        try
        {
            // Own camera: the subclass hooks fill the hidden and public parts, the receiver list
            // is requested, and the first content item's thumbnail is loaded asynchronously into
            // setThumbnail.
            if(viewMode == 1023)
            {
                prepareHiddenView();
                bindPublicInfo();
                refreshShareList();

                // Clearing first keeps an earlier image from showing while the new bitmap loads.
                thumbnailView.setImageResource(android.R.color.transparent);

                ImageLoader.INSTANCE.loadBitmap(((ContentData)(shopData.getContents().get(0))).getThumbUrl(), this::setThumbnail);
            }
            else if(viewMode == 1025)
            {
                // Shared camera: views are bound first, then progress is shown until
                // onMessageEvent handles the shop-info reply.
                bindShopInfo();
                bindShareList();
                showProgress(true);
                taskDispatcher.requestShopListTask(shopData.getShopId(), false);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Called only in own-camera mode, before bindPublicInfo.
     */
    public abstract void prepareHiddenView();

    public abstract void bindPublicInfo();

    /**
     * Called only in shared-camera mode, before bindShareList.
     */
    public abstract void bindShopInfo();

    public abstract void bindShareList();

    public void refreshShareList()
    {
        // Progress stays visible until onMessageEvent hides it on either the success or the
        // failure reply for the list (192).
        showProgress(true);
        taskDispatcher.requestShareShopReceivers(shopData.getShopId());
    }

    public String getReceiverAccounts()
    {
        return receiverAccounts.toString();
    }

    public void showShopName()
    {
        if(shopData != null)
        {
            shopNameView.setText(shopData.getShopName());
        }
    }

    public void showRegisteredDate()
    {
        if(shopData != null)
        {
            // The date pattern comes from resources, so the registration date follows the app's
            // localized format.
            SimpleDateFormat dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_11));

            registeredDateView.setText(String.format(getResources().getString(R.string.share_camera_registered_date), dateFormat.format(shopData.getRegDate())));
        }
    }

    public void showMasterLabel()
    {
        try
        {
            masterView.setText(getResources().getString(R.string.share_master));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Writes the same view as showMasterLabel, so whichever runs last decides the text.
     */
    public void showMasterName(String account)
    {
        try
        {
            masterView.setText(String.format(getResources().getString(R.string.share_master_n), account));
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public void requestOwnerInfo()
    {
        // Empty or one-character accounts, e.g. "" or " a ", return without any request.
        if(ownerAccount.trim().length() <= 1)
        {
            return;
        }

        taskDispatcher.requestRejectShareShop(ownerAccount);
    }

    public void addShareItemView(ClipEntry entry)
    {
        View itemView;
        TextView shopNameView;
        TextView shareCountView;
        TextView sharedDateView0;
        TextView sharedDateView1;
        ImageView deleteButton;
        ImageView modifyButton;

        try
        {
            // Inflated without a parent and appended to shareListLayout, so rows appear in the
            // order this method is called.
            itemView = getLayoutInflater().inflate(R.layout.item_shared_list_v3, null, false);

            shopNameView = itemView.findViewById(R.id.textview_item_name);
            shareCountView = itemView.findViewById(R.id.textview_item_payco_id);
            sharedDateView0 = itemView.findViewById(R.id.textview_share_start_date);
            sharedDateView1 = itemView.findViewById(R.id.textview_share_last_view_date);
            deleteButton = itemView.findViewById(R.id.imageview_delete);
            modifyButton = itemView.findViewById(R.id.imageview_modify);

            // an account with anything but digits is an id, otherwise a phone number
            boolean isKor = false;

            try
            {
                // Dots, hyphens and underscores are dropped before the digit test: "010-1234-5678"
                // becomes "01012345678", all digits, so isKor stays false; "john.doe" hits 'j' and
                // sets it true. An empty name runs no loop and counts as a number.
                String compmForCheck = entry.getName().replace(".", "");
                compmForCheck = compmForCheck.replace("-", "");
                compmForCheck = compmForCheck.replace("_", "");

                for(int i = 0; i < compmForCheck.length(); i++)
                {
                    // Character.getType also counts non-ASCII decimal digits as digits, so only
                    // letters or other symbols set isKor.
                    if(Character.getType(compmForCheck.charAt(i)) != Character.DECIMAL_DIGIT_NUMBER)
                    {
                        isKor = true;
                        break;
                    }
                }
            }
            catch(Exception e)
            {
                // If reading the name throws, the entry is treated as a number.
                isKor = false;
            }

            if(isKor == true)
            {
                shareCountView.setText("(" + entry.getName() + ")");
            }
            else
            {
                // A leading "82" is replaced by "0", e.g. "821012345678" becomes "01012345678";
                // the two-argument formatNumber needs API 21, so older devices show the digits
                // unformatted.
                String targName = (entry.getName().startsWith("82"))?("0" + entry.getName().substring(2)):(entry.getName());
                String userCountry = getResources().getConfiguration().locale.getCountry();

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    targName = PhoneNumberUtils.formatNumber(targName, userCountry);
                    shareCountView.setText("(" + targName + ")");
                }
                else
                {
                    shareCountView.setText("(" + targName + ")");
                }
            }

            // The title line shows the entry's file path value, and the two date lines show the
            // long values from getSize and getDuration.
            shopNameView.setText(entry.getFilePath());

            SimpleDateFormat dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_11));

            // DateFormat.format accepts a Number and reads it as milliseconds since the epoch,
            // which is how these long values become dates.
            sharedDateView0.setText(String.format(getResources().getString(R.string.share_start_date), dateFormat.format(entry.getSize())));
            sharedDateView1.setText(String.format(getResources().getString(R.string.share_last_view_date), dateFormat.format(entry.getDuration())));

            // deletable : if sharing is rejected

            if(entry.isDeletable())
            {
                // INVISIBLE rather than GONE keeps the modify icon's space, so rejected rows keep
                // the same layout as the others.
                sharedDateView1.setText(getResources().getString(R.string.share_rejected));
                modifyButton.setVisibility(View.INVISIBLE);
            }
            else if(entry.getGroupSubtitle().trim().length() > 0)
            {
                // A non-blank group subtitle clears the second date line; without one, the row is
                // marked as not joined.
                sharedDateView1.setText("");

                modifyButton.setVisibility(View.VISIBLE);
            }
            else
            {
                sharedDateView1.setText(getResources().getString(R.string.share_not_join));
                modifyButton.setVisibility(View.VISIBLE);
            }

            // Each listener captures this row's entry, so delete and modify act on that row's
            // share only.
            deleteButton.setOnClickListener((View v) -> showDeleteDialog(entry, v));
            modifyButton.setOnClickListener((View v) -> startModifyActivity(entry, v));
            shareListLayout.addView(itemView);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void showDeleteDialog(ClipEntry entry, View v)
    {
        try
        {
            // Only the positive button sends the delete request, keyed by the entry's group title;
            // the negative button has no listener and just closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle(getResources().getString(R.string.share_dialog_delete));

            builder.setMessage(Html.fromHtml(String.format(getResources().getString(R.string.share_dialog_delete2))));

            builder.setPositiveButton(getResources().getString(R.string.msg_button_yes), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    taskDispatcher.requestDeleteShareShop(entry.getGroupTitle());
                }
            });

            builder.setNegativeButton(getResources().getString(R.string.msg_button_no), null);
            builder.show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void startModifyActivity(ClipEntry entry, View v)
    {
        try
        {
            // The share id goes in as "ids" and the five flags as opt1 to opt5, in the order
            // selected, shared, uploaded, hidden, loaded; startMessageDialog gets request code 18.
            Intent intent = new Intent();
            intent.putExtra("ids", entry.getGroupTitle());
            intent.putExtra("opt1", entry.isSelected());
            intent.putExtra("opt2", entry.isShared());
            intent.putExtra("opt3", entry.isUploaded());
            intent.putExtra("opt4", entry.isHidden());
            intent.putExtra("opt5", entry.isLoaded());

            startMessageDialog(this, 18, intent);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Only request code 999 with RESULT_OK is handled here; every other result goes to super.
        if((requestCode == 999) && (resultCode == Activity.RESULT_OK))
        {
            try
            {
                showProgress(true);

                // opt1 is not read back; missing extras default to false.
                taskDispatcher.requestSetShareShopOption(intent.getStringExtra("ids"),
                        intent.getBooleanExtra("opt2", false),
                        intent.getBooleanExtra("opt3", false),
                        intent.getBooleanExtra("opt4", false),
                        intent.getBooleanExtra("opt5", false));
            }
            catch(Exception e)
            {
                e.printStackTrace();
                // Hiding progress here keeps the spinner from staying on after the request failed
                // to send.
                showProgress(false);
            }
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void updatePeopleCount()
    {
        // For example, 3 selects the plural form for 3 and inserts 3; 0 or below shows the
        // no-receivers string instead.
        if(peopleCount > 0)
        {
            peopleCountView.setText(getResources().getQuantityString(R.plurals.share_people_counts, peopleCount, peopleCount));
        }
        else
        {
            peopleCountView.setText(getResources().getString(R.string.share_no_send));
        }
    }

    /**
     * This returns kotlin.Unit so it can be passed as ImageLoader's callback. A null bitmap
     * leaves the view transparent.
     */
    private kotlin.Unit setThumbnail(Bitmap bmp)
    {
        if(bmp != null)
        {
            thumbnailView.setImageBitmap(bmp);
        }
        else
        {
            thumbnailView.setImageResource(android.R.color.transparent);
        }

        return kotlin.Unit.INSTANCE;
    }

    private void setRegisteredDateText(long date)
    {
        // Unlike showRegisteredDate, this takes a raw long and uses the second registered-date
        // string.
        SimpleDateFormat dateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_11));
        String registeredDate = dateFormat.format(date);

        registeredDateView.setText(String.format(getResources().getString(R.string.share_camera_registered_date2), registeredDate));
    }

    /**
     * EventBus delivers this on the main thread, so the view updates below run on the UI thread.
     * Type 41 marks a failure, and within each branch the function type picks the handling;
     * unlisted function types are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam param)
    {
        if(param != null)
        {
            try
            {
                // 41: request failed
                if(param.getType() == 41)
                {
                    // A failed list (192) or shop-info (195) request also resets the count to 0;
                    // the other failures only hide progress and show the retry text.
                    switch(param.getFuntinType())
                    {
                    case 192:
                    case 195:
                        showProgress(false);
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        peopleCount = 0;
                        updatePeopleCount();
                        break;

                    case 193:
                    case 194:
                    case 196:
                        showProgress(false);
                        showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                        break;
                    }
                }
                else
                {
                    switch(param.getFuntinType())
                    {
                    // sharing list
                    case 192:
                        // Cleared before the blank check, so a blank reply also leaves no accounts
                        // while the old rows stay on screen.
                        receiverAccounts.setLength(0);
                        showProgress(false);

                        if(param.jsonString.trim().length() > 0)
                        {
                            try
                            {
                                // Old rows are removed only once a non-blank reply arrives; then
                                // one row is added per object that parses.
                                shareListLayout.removeAllViews();
                                JSONArray resultArray = new JSONArray(param.jsonString);

                                if(resultArray.length() > 0)
                                {
                                    for(int i = 0; i < resultArray.length(); i++)
                                    {
                                        JSONObject json = resultArray.getJSONObject(i);

                                        try
                                        {
                                            // getString, getLong and getBoolean throw when a key
                                            // is missing, which drops only that element through
                                            // the catch below. sharedUserId falls back to "" when
                                            // its name appears nowhere in the object. isRejected
                                            // counts as true for anything but "no" in any case:
                                            // "No" gives false, "Y" gives true.
                                            ClipEntry entry = new ClipEntry("shop",
                                                    json.getString("shareId"),
                                                    json.getString("shopId"),
                                                    (json.toString().contains("sharedUserId"))?(json.getString("sharedUserId")):(""),
                                                    json.getLong("lastViewDate"),
                                                    json.getString("receiverAccount"),
                                                    json.getLong("regDate"),
                                                    !"no".equalsIgnoreCase(json.getString("isRejected").toLowerCase()),
                                                    json.getString("receiverName"),
                                                    json.getBoolean("shareStatus"));

                                            try
                                            {
                                                // Each option is true only when its value is 1, e.g.
                                                // [1,0,1,0,0]. With only two values, the inner catch
                                                // keeps the first two flags and leaves the rest
                                                // unset; without shareOptions no flag is set, but
                                                // the row is still added.
                                                JSONArray optionArray = json.getJSONArray("shareOptions");

                                                entry.setSelected((optionArray.getInt(0) == 1)?(true):(false));
                                                entry.setShared((optionArray.getInt(1) == 1)?(true):(false));

                                                try
                                                {
                                                    entry.setUploaded((optionArray.getInt(2) == 1)?(true):(false));
                                                    entry.setHidden((optionArray.getInt(3) == 1)?(true):(false));
                                                    entry.setLoaded((optionArray.getInt(4) == 1)?(true):(false));
                                                }
                                                catch(Exception e)
                                                {
                                                    e.printStackTrace();
                                                }
                                            }
                                            catch(Exception e)
                                            {
                                                e.printStackTrace();
                                            }

                                            addShareItemView(entry);
                                            // The account is appended only after the row is added,
                                            // keeping receiverAccounts in row order.
                                            receiverAccounts.append(json.getString("receiverAccount")).append("@@@");
                                        }
                                        catch(Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                // The count is the array length, which includes elements that
                                // failed to parse and got no row.
                                peopleCount = resultArray.length();
                                updatePeopleCount();
                                showProgress(false);
                                findViewById(R.id.bg_view).setVisibility(View.VISIBLE);
                            }
                            catch(Exception e)
                            {
                                e.printStackTrace();
                            }
                        }

                        break;

                    // share options changed
                    case 193:
                        showProgress(false);

                        if(param.jsonString.trim().length() > 0)
                        {
                            try
                            {
                                JSONObject jsonObj = new JSONObject(param.jsonString);

                                // A code field equal to okLabel, ignoring case, means success: a
                                // message is shown and the list is reloaded. Otherwise the
                                // server's msg is shown if it is longer than one character after
                                // trimming, else the generic retry text.
                                if(jsonObj.getString(codeLabel).equalsIgnoreCase(okLabel))
                                {
                                    showMessage(getResources().getString(R.string.msg_toast_modifyid));
                                    refreshShareList();
                                }
                                else if(jsonObj.toString().contains("msg") && jsonObj.getString("msg").trim().length() > 1)
                                {
                                    showMessage(jsonObj.getString("msg"));
                                }
                                else
                                {
                                    showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                }
                            }
                            catch(Exception e)
                            {
                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                e.printStackTrace();
                            }
                        }

                        break;

                    // shop info of a shared camera
                    case 195:
                        showProgress(false);

                        try
                        {
                            JSONObject shopInfo = new JSONObject(param.jsonString);
                            // This reply is cast to ShopListTaskParam, and its shop data replaces
                            // shopData, so later requests and the date below use it.
                            shopData = ((ShopListTaskParam)param).mShopData;

                            ownerAccount = shopData.getOwnerAccount();
                            peopleCount = shopData.getShareCount();
                            updatePeopleCount();

                            // The shareAccount value goes through the same id-or-number test as
                            // addShareItemView and is passed through maskContact before it reaches
                            // showMasterName.
                            String receiver = shopInfo.getString("shareAccount");

                            boolean isKor = false;

                            try
                            {
                                String compmForCheck = receiver.replace(".", "");
                                compmForCheck = compmForCheck.replace("-", "");
                                compmForCheck = compmForCheck.replace("_", "");

                                for(int i = 0; i < compmForCheck.length(); i++)
                                {
                                    if(Character.getType(compmForCheck.charAt(i)) != Character.DECIMAL_DIGIT_NUMBER)
                                    {
                                        isKor = true;
                                        break;
                                    }
                                }
                            }
                            catch(Exception e)
                            {
                                isKor = false;
                            }

                            if(isKor == true)
                            {
                                showMasterName(maskContact(receiver));
                            }
                            else
                            {
                                // Same prefix rule as the rows: "8210..." becomes "010...", and
                                // formatting by the device's locale country only happens on API 21
                                // and above.
                                String targName = (receiver.startsWith("82"))?("0" + receiver.substring(2)):(receiver);
                                String userCountry = getResources().getConfiguration().locale.getCountry();

                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                                {
                                    showMasterName(maskContact(PhoneNumberUtils.formatNumber(targName, userCountry)));
                                }
                                else
                                {
                                    showMasterName(maskContact(targName));
                                }
                            }

                            // Shown only after the whole reply has been handled, so a parse
                            // failure above leaves view_bg2 in its layout state.
                            setRegisteredDateText(shopData.getRegDate());
                            findViewById(R.id.view_bg2).setVisibility(View.VISIBLE);
                        }
                        catch(Exception e)
                        {
                            e.printStackTrace();
                        }

                        break;

                    // camera deleted
                    case 196:
                        showProgress(false);

                        if(param.jsonString.trim().length() > 0)
                        {
                            try
                            {
                                JSONObject jsonObj = new JSONObject(param.jsonString);

                                // On success the screen returns RESULT_OK to its caller and
                                // closes.
                                if(jsonObj.getString(codeLabel).equalsIgnoreCase(okLabel))
                                {
                                    showMessage(getResources().getString(R.string.share_camera_delete2));
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                                else if(jsonObj.toString().contains("msg") && jsonObj.getString("msg").trim().length() > 1)
                                {
                                    showMessage(jsonObj.getString("msg"));
                                }
                                else
                                {
                                    showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                }
                            }
                            catch(Exception e)
                            {
                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                e.printStackTrace();
                            }
                        }

                        break;

                    // sharing removed
                    case 194:
                        if(param.jsonString.trim().length() > 0)
                        {
                            try
                            {
                                JSONObject jsonObj = new JSONObject(param.jsonString);

                                // On success an OK-only dialog is shown and the list reloads
                                // behind it; a non-OK reply without a usable msg shows nothing.
                                if(jsonObj.getString(codeLabel).equalsIgnoreCase(okLabel))
                                {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                                    builder.setTitle(getResources().getString(R.string.share_dialog_delete3));
                                    builder.setMessage(Html.fromHtml(String.format(getResources().getString(R.string.share_dialog_delete4))));
                                    builder.setPositiveButton(getResources().getString(R.string.msg_button_ok), null);
                                    builder.show();

                                    // refreshShareList turns progress back on until the new list
                                    // reply arrives.
                                    refreshShareList();
                                }
                                else if(jsonObj.toString().contains("msg") && jsonObj.getString("msg").trim().length() > 1)
                                {
                                    showMessage(jsonObj.getString("msg"));
                                }
                            }
                            catch(Exception e)
                            {
                                showMessage(getResources().getString(R.string.tcui_msg_loading_wait_retry));
                                e.printStackTrace();
                            }
                        }

                        break;
                    }
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
