/*
 * Walks a user through attaching a DID to a shop. The shop comes from the launching intent, and
 * the serial comes either from a camera QR scan (type "qr") or from a server list (type "list");
 * any other type closes the screen at once. Camera mode asks for permission, builds a barcode
 * detector and camera source once it is granted, and runs the preview between onResume and
 * onPause. Detections are reposted on the EventBus, so onMessageEvent handles them on the main
 * thread, as it does the DidApi replies. The flow steps through four view areas (start, result
 * with serial and sensor name, success, error), switched purely by visibility.
 */
package com.milevo.toastcambiz.activity_v5;

import android.annotation.SuppressLint;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.MultiProcessor;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.camera.CameraSourcePreview;
import com.milevo.toastcambiz.common.camera.CameraSourceWrapper;
import com.milevo.toastcambiz.common.vision.BarcodeProcessor;
import com.milevo.toastcambiz.common.vision.BarcodeDetectorProcessor;
import com.milevo.toastcambiz.data_v5.DIDListItem;
import com.milevo.toastcambiz.task.params.NormalTaskParam;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields hold the view areas, found once in initViews and shared by every handler below; barcode
 * results arrive through the BarcodeCallback this class implements.
 */
public class AddDIDActivity extends BaseActivity implements BarcodeDetectorProcessor.BarcodeCallback
{
    private View                toolbar     = null;
    private CameraSourceWrapper cameraSource    = null;
    private CameraSourcePreview preview         = null;
    /**
     * Guard for the scan handler: a barcode is only acted on while this is empty, and the
     * failed-scan dialog's OK button empties it again.
     */
    private String              lastScanned     = "";

    private View        startArea       = null;
    private View        resultArea      = null;
    private View        successArea     = null;
    private View        errorArea       = null;
    private EditText    sensorNameEdit  = null;

    private ListView        didListView     = null;
    private DIDListAdapter  didAdapter      = null;

    /**
     * Stays 0 until onCreate reads the intent, then becomes 1 for QR scanning or 2 for list
     * picking; initViews, onResume, onPause and onDestroy all branch on it.
     */
    private int mode    = 0;
    private String      shopId      = "";
    private String      shopName    = "";
    /**
     * Serial of the DID to register; empty means nothing has been scanned or picked yet, which
     * onSerialConfirmed rejects.
     */
    private String      serialNo    = "";

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_activity_add_did);
        // Kept registered so replies from DidApi still reach onMessageEvent.
        setKeepRegistered(true);

        shopId      = getIntent().getStringExtra("shop_id");
        shopName    = getIntent().getStringExtra("shop_name");

        // The "type" extra is compared case-insensitively, so "QR" or "List" also pick a mode; a
        // missing extra falls to the else branch and closes the screen.
        if ("qr".equalsIgnoreCase(getIntent().getStringExtra("type")))
        {
            mode    = 1;
        }
        else if ("list".equalsIgnoreCase(getIntent().getStringExtra("type")))
        {
            mode    = 2;
        }
        else
        {
            showMessage("잠시 후 다시");
            finish();
            return;
        }

        // Order matters: initToolbar needs shopName, and bindButtons plus the visibility call
        // below need the views initViews picked for the chosen mode.
        initToolbar();
        initViews();
        bindButtons();

        startArea.setVisibility(View.VISIBLE);

        // Camera setup waits for onPermissionGranted; in list mode the adapter is only filled
        // later, by the 811 branch of onMessageEvent.
        if (mode == 1)
        {
            requestCameraPermission();
        }
        else if (mode == 2)
        {
            DidApi.requestDidList();
        }
    }

    private void onExitConfirmed (DialogInterface di, int which)
    {
        finish();
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event)
    {
        // Back is routed to confirmExit and never reaches super, so leaving mid-flow goes through
        // the confirmation dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            confirmExit();
            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void confirmExit ()
    {
        // Once registration has ended in success or error, the screen closes without asking.
        if ((successArea.getVisibility() == View.VISIBLE) ||
            (errorArea.getVisibility() == View.VISIBLE))
        {
            finish();
        }
        else
        {
            new AlertDialog.Builder(this)
                .setMessage(getString(R.string.msg_did_install_cancel))
                .setPositiveButton(R.string.msg_button_ok,
                    (DialogInterface di, int which) -> onExitConfirmed(di, which))
                .setNegativeButton(R.string.msg_button_cancel, null)
                .show();
        }
    }

    private void resetLastScanned (DialogInterface dialog, int which)
    {
        lastScanned = "";
    }

    @Override
    public void onBarcodeDetected (Barcode barcode)
    {
        try
        {
            // Detections become NormalTaskParam events with function -1 instead of touching views
            // here; onMessageEvent, subscribed on the MAIN thread, reads valInt1 167 as a barcode
            // carried in varObj and 168 as a failed scan.
            if (barcode != null)
            {
                NormalTaskParam param   = new NormalTaskParam(-1);
                param.valInt1   = 167;
                param.varObj    = barcode;
                EventBus.getDefault().post(param);
            }
            else
            {
                NormalTaskParam param   = new NormalTaskParam(-1);
                param.valInt1   =  168;
                EventBus.getDefault().post(param);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initViews ()
    {
        // Each mode uses its own start area, so startArea is whichever one the mode needs; preview
        // stays null in list mode, and didListView and didAdapter stay null in QR mode.
        if (mode == 1)
        {
            startArea   = findViewById(R.id.view_area1);
            preview     = findViewById(R.id.preview);
        }
        else if (mode == 2)
        {
            startArea   = findViewById(R.id.view_area11);
            didListView = findViewById(R.id.view_list);

            // The adapter starts empty and is cleared and refilled on each list reply.
            didAdapter  = new DIDListAdapter(this, new ArrayList<>());
            didListView.setAdapter(didAdapter);
            didListView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) ->
                onDidItemSelected(parent, view, position, id));
        }

        resultArea      = findViewById(R.id.view_area2);
        successArea     = findViewById(R.id.view_area3);
        errorArea       = findViewById(R.id.view_area_err);
        sensorNameEdit  = findViewById(R.id.edit_sensor_name);
    }

    /**
     * Buttons for both modes are bound whatever the mode, so every id looked up here must exist in
     * the layout.
     */
    private void bindButtons ()
    {
        (findViewById(R.id.bt_next11)).setOnClickListener((View view) -> onSerialConfirmed(view));
        (findViewById(R.id.bt_next2)).setOnClickListener((View view) -> onSensorNameConfirmed(view));
        (findViewById(R.id.view_edit_clear)).setOnClickListener((View view) -> clearSensorName(view));
        (findViewById(R.id.bt_next3)).setOnClickListener((View view) -> resetSelection(view));
        (findViewById(R.id.bt_home)).setOnClickListener((View view) -> onHomeClicked(view));
        (findViewById(R.id.bt_home2)).setOnClickListener((View view) -> onCloseClicked(view));
    }

    private void onSerialConfirmed (View view)
    {
        // With nothing chosen yet, only a hint is shown and the screen stays on the start area.
        if (serialNo.isEmpty())
        {
            showMessage(getResources().getString(R.string.v5_did_install_select));
        }
        else
        {
            try
            {
                ((TextView)findViewById(R.id.tv_shop_name)).setText(shopName);
                ((TextView)findViewById(R.id.tv_serial_no)).setText(serialNo);

                startArea.setVisibility(View.GONE);
                resultArea.setVisibility(View.VISIBLE);

                // The list is emptied once the result area is showing; an exception from any step
                // here is caught and logged, leaving the views as far as they got.
                didAdapter.clear();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    private void onSensorNameConfirmed (View view)
    {
        // The name is trimmed first, so a name made only of spaces counts as empty and the field
        // is cleared and refocused.
        String sensorName   = sensorNameEdit.getText().toString().trim();

        if (sensorName.length() < 1)
        {
            showMessage(getResources().getString(R.string.msg_sensor_name_set));
            sensorNameEdit.setText("");
            sensorNameEdit.requestFocus();
        }
        else
        {
            // No view changes here; the success or error area appears only when onMessageEvent
            // handles an 812 event.
            DidApi.registerDid(shopId, serialNo, sensorName);
        }
    }

    private void clearSensorName (View view)
    {
        sensorNameEdit.setText("");
        sensorNameEdit.requestFocus();
    }

    /**
     * Starts another round: forgets the serial, refills the name field with "My DID", requests a
     * fresh list and returns to the start area.
     */
    private void resetSelection (View view)
    {
        serialNo    = "";
        sensorNameEdit.setText("My DID");

        DidApi.requestDidList();

        startArea.setVisibility(View.VISIBLE);
        resultArea.setVisibility(View.GONE);
        successArea.setVisibility(View.GONE);
    }

    private void onHomeClicked (View view)
    {
        Log.e("TC_CORE", "!!");
        // Both home buttons return RESULT_OK with an empty Intent, so the caller gets the same
        // result from either one.
        setResult(Activity.RESULT_OK, (new Intent()));
        finish();
    }

    private void onCloseClicked (View view)
    {
        Log.e("TC_CORE", "@@");
        setResult(Activity.RESULT_OK, (new Intent()));
        finish();
    }

    private void onDidItemSelected (AdapterView<?> parent, View view, int position, long id)
    {
        // Single selection: every row is rewritten. Tapping position 2 in a list of four marks row
        // 2 selected and rows 0, 1 and 3 unselected.
        for (int ii = 0; ii < parent.getCount(); ii++)
        {
            ((DIDListItem)(parent.getItemAtPosition(ii))).setSelected(ii == position);
        }

        // The tapped row's serial replaces any earlier choice; notifyDataSetChanged then redraws
        // the select markers.
        serialNo    = ((DIDListItem)(parent.getItemAtPosition(position))).getSerial();

        didAdapter.notifyDataSetChanged();
    }

    private void initToolbar ()
    {
        // The title is the title string followed directly by the shop name, or by nothing when the
        // shop_name extra is missing.
        toolbar = initActionBar(R.drawable.icon_top_arrow, getResources().getString((R.string.title_add_did)) +
            (shopName != null ? shopName : ""));

        getIconView().setOnClickListener(v -> onBackClicked(v));

        // A toolbar without tv_title throws here; the exception is caught, so the screen still
        // opens, just without the title click.
        try
        {
            toolbar.findViewById(R.id.tv_title).setOnClickListener(v -> onTitleClicked(v));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onBackClicked (View view)
    {
        finish();
    }

    private void onTitleClicked (View view)
    {
        finish();
    }

    @Override
    public void showPermissionRationale (int requestCode)
    {
        super.showPermissionRationale(requestCode);

        // For request code 519 the activity closes after the base class has handled the rationale.
        if (requestCode == 519)
        {
            finish();
        }
    }

    @Override
    public void onPermissionDenied (int requestCode)
    {
        super.onPermissionDenied(requestCode);

        if (requestCode == 519)
        {
            // Offers the app's settings page or closing; Close and cancelling the dialog both
            // finish the activity.
            new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.msg_cam_permission2))
                .setPositiveButton(getResources().getString(R.string.msg_permission_setting),
                    (DialogInterface dialog, int id) -> openAppSettings(dialog, id))
                .setNegativeButton(getResources().getString(R.string.msg_permission_close),
                    (DialogInterface dialog, int id) -> onRationaleDismissed(dialog, id))
                .setCancelable(true)
                .setOnCancelListener((DialogInterface dialog) -> onRationaleCancelled(dialog))
                .show();
        }
    }

    @Override
    public void onPermissionGranted (int requestCode)
    {
        super.onPermissionGranted(requestCode);

        if (requestCode == 519)
        {
            // Continuous autofocus on, torch off; the preview itself only starts in
            // startCameraPreview.
            initCamera(true, false);
        }
    }

    @SuppressLint("InlinedApi")
    private void initCamera (boolean autoFocus, boolean useFlash)
    {
        Context context = getApplicationContext();
        BarcodeDetector.Builder builder = new BarcodeDetector.Builder(context);

        builder.setBarcodeFormats(0);

        BarcodeDetector barcodeDetector = builder.build();
        BarcodeProcessor barcodeProcessor    = new BarcodeProcessor(this);

        // The detector's results go through a MultiProcessor built around a BarcodeProcessor that
        // was given this activity.
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeProcessor).build());

        boolean hasBarcodeDetector    = barcodeDetector.isOperational();

        // A detector that is not operational is still used; the only extra step is a toast when
        // storage is low.
        if (!hasBarcodeDetector)
        {
            IntentFilter filter         = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // Registering a null receiver only returns the current sticky
            // ACTION_DEVICE_STORAGE_LOW broadcast, so a non-null result means storage is currently
            // reported low.
            boolean      hasLowStorage  = registerReceiver(null, filter) != null;

            if (hasLowStorage)
            {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
            }
        }

        DisplayMetrics metrics  = new DisplayMetrics();
        WindowManager wm    = this.getWindowManager();

        wm.getDefaultDisplay().getMetrics(metrics);

        CameraSourceWrapper.CameraSourceBuilder cameraBuilder  =
            new CameraSourceWrapper.CameraSourceBuilder (getApplicationContext(), barcodeDetector);
        cameraBuilder.setFacing(0);
        // The display's pixel size is requested as the preview size, for example 1080 by 1920 on
        // such a screen, at 24 frames per second.
        cameraBuilder.setRequestedPreviewSize(metrics.widthPixels, metrics.heightPixels);
        cameraBuilder.setRequestedFps(24.0f);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        {
            // FOCUS_MODE_CONTINUOUS_PICTURE is passed only when autoFocus is true, otherwise null;
            // the flash line below follows the same pattern with the torch.
            cameraBuilder.setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null);
        }

        cameraBuilder.setFlashMode(useFlash ? Camera.Parameters.FLASH_MODE_TORCH : null);

        // cameraSource stays null until permission is granted, and startCameraPreview skips the
        // preview while it is.
        cameraSource = cameraBuilder.build();
    }

    private void startCameraPreview ()
    {
        int code   = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());

        // Any non-zero availability result shows the library's error dialog with request code
        // 9001, but the code still goes on to try the preview.
        if (code != 0)
        {
            Dialog dialog   = GoogleApiAvailability.getInstance()
                .getErrorDialog(this, code, 9001);
            dialog.show();
        }

        if (cameraSource != null)
        {
            try
            {
                preview.start(cameraSource);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    private void openAppSettings (DialogInterface dialog, int id)
    {
        try
        {
            // Opens this app's details page in system settings as a new task, then closes the
            // activity; if the launch throws, the error is logged and the activity stays open.
            Intent intent   = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
            finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void onRationaleDismissed (DialogInterface dialog, int id)
    {
        finish();
    }

    private void onRationaleCancelled (DialogInterface dialog)
    {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(TaskParam param)
    {
        // Events from other senders arrive here too, so each branch checks type and function
        // codes; anything unmatched is ignored, and any exception is logged.
        if (param != null)
        {
            try
            {
                // Type 41 events only ever show v5_did_install_err_msg1, and only for function
                // 812; other functions of that type are dropped.
                if (param.getType() == 41)
                {
                    if (param.getFuntinType() == 812)
                    {
                        showMessage(getResources().getString(R.string.v5_did_install_err_msg1));
                    }
                }
                else
                {
                    switch (param.getFuntinType())
                    {
                        case -1:
                        {
                            switch (((NormalTaskParam)param).valInt1)
                            {
                                case 167:
                                {
                                    // A barcode is accepted only while no scan is held and the
                                    // start area is showing; after one is taken the start area is
                                    // gone, so later detections are ignored.
                                    if (lastScanned.isEmpty())
                                    {
                                        if (startArea.getVisibility() == View.VISIBLE)
                                        {
                                            Barcode barcode =
                                                (Barcode)((NormalTaskParam)param).varObj;
                                            // Surrounding whitespace is trimmed from the raw
                                            // value, which becomes both the guard value and the
                                            // serial shown on the result screen.
                                            lastScanned     = barcode.rawValue.trim();

                                            serialNo    = barcode.rawValue.trim();

                                            try
                                            {
                                                ((TextView)findViewById(R.id.tv_shop_name)).setText(shopName);
                                                ((TextView)findViewById(R.id.tv_serial_no)).setText(serialNo);

                                                startArea.setVisibility(View.GONE);
                                                resultArea.setVisibility(View.VISIBLE);

                                                sensorNameEdit.requestFocus();
                                            }
                                            catch (Exception e2)
                                            {
                                                e2.printStackTrace();
                                            }

                                            // The guard is cleared again right away, so the
                                            // start-area check above is what actually stops repeat
                                            // handling.
                                            lastScanned = "";
                                        }
                                    }
                                    break;
                                }
                                case 168:
                                {
                                    // The dialog's OK button empties the scan guard.
                                    new AlertDialog.Builder(this)
                                        .setTitle(getString(R.string.msg_dvr_install_qr_fail1))
                                        .setMessage(getString(R.string.msg_dvr_install_qr_fail2))
                                        .setPositiveButton(R.string.msg_button_ok,
                                            (DialogInterface di, int which) -> resetLastScanned(di, which))
                                        .show();
                                    break;
                                }
                            }
                            break;
                        }
                        case 811:
                        {
                            // A body of four characters or fewer counts as no reply; for example
                            // "{}" (2 characters) shows the no-DID message.
                            if (param.jsonString.length() > 4)
                            {
                                try
                                {
                                    JSONObject  json    = new JSONObject(param.jsonString);

                                    if ("ok".equalsIgnoreCase(json.getString("code")))
                                    {
                                        // The old rows are cleared only on an "ok" code; rows are
                                        // then added one by one, and a row missing didId,
                                        // serialNo, labelName or connected is skipped while the
                                        // rest still load.
                                        didAdapter.clear();

                                        JSONArray   array   = json.getJSONArray("didList");

                                        if (array.length() > 0)
                                        {
                                            for (int ii = 0; ii < array.length(); ii++)
                                            {
                                                try
                                                {
                                                    JSONObject  item    = array.getJSONObject(ii);
                                                    DIDListItem didItem = new DIDListItem("", item.getString("didId"),
                                                        item.getString("serialNo"), 0L, "", "",
                                                        shopId, item.getString("labelName"),
                                                        item.getBoolean("connected"));

                                                    didAdapter.add(didItem);
                                                }
                                                catch (Exception e)
                                                {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        else
                                        {
                                            showMessage(getResources().getString(R.string.v5_did_install_nohave));
                                        }
                                    }
                                    else    // Error
                                    {
                                        showMessage(getResources().getString(R.string.v5_did_install_nohave));
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }
                            else    // No http json message
                            {
                                showMessage(getResources().getString(R.string.v5_did_install_nohave));
                            }

                            break;
                        }
                        case 812:
                        {
                            // For 812, a body of four characters or fewer changes nothing on
                            // screen.
                            if (param.jsonString.length() > 4)
                            {
                                try
                                {
                                    JSONObject  json    = new JSONObject(param.jsonString);

                                    if ("ok".equalsIgnoreCase(json.getString("code")))
                                    {
                                        // On "ok" the result area gives way to the success area,
                                        // after which back closes without confirmation.
                                        resultArea.setVisibility(View.GONE);
                                        successArea.setVisibility(View.VISIBLE);
                                    }
                                    else    // Error
                                    {
                                        // The server's message is used when present; a missing or
                                        // empty message falls back to v5_did_install_err_msg1.
                                        String      message = "";

                                        if (json.has("message"))
                                        {
                                            message = json.getString("message");
                                        }
                                        else
                                        {
                                            message = getResources().getString(R.string.v5_did_install_err_msg1);
                                        }

                                        ((TextView)findViewById(R.id.tv_error_message)).setText(
                                            message.isEmpty() ? getResources().getString(R.string.v5_did_install_err_msg1) :
                                            message);

                                        resultArea.setVisibility(View.GONE);
                                        errorArea.setVisibility(View.VISIBLE);
                                    }
                                }
                                catch (Exception e)
                                {
                                    // Unparsable JSON leaves the result area showing and only
                                    // shows the error message.
                                    e.printStackTrace();
                                    showMessage(getResources().getString(R.string.v5_did_install_err_msg1));
                                }
                            }

                            break;
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume ()
    {
        super.onResume();

        // The preview runs only between resume and pause, and only in QR mode.
        if (mode == 1)
        {
            startCameraPreview();
        }
    }

    @Override
    protected void onPause ()
    {
        super.onPause();

        if (mode == 1)
        {
            if (preview != null)
            {
                preview.stop();
            }
        }
    }

    @Override
    protected void onDestroy ()
    {
        super.onDestroy();

        if (mode == 1)
        {
            if (preview != null)
            {
                // In QR mode the preview is released with the activity.
                preview.release();
            }
        }
    }

    /**
     * items is the same list passed to ArrayAdapter, so the adapter's clear and add calls change
     * what getView reads.
     */
    public class DIDListAdapter extends ArrayAdapter<DIDListItem>
    {
        private ArrayList<DIDListItem> items    = null;

        class ViewHolder
        {
            TextView    nameView    = null;
            ImageView   iconView    = null;
            View        selectView  = null;
        }

        public DIDListAdapter (Context context, ArrayList<DIDListItem> items)
        {
            super(context, R.layout.v5_item_add_did, items);
            this.items  = items;
        }

        @Override
        public View getView (int position, View convertView, ViewGroup parents)
        {
            ViewHolder  holder  = null;

            // A new row is inflated and its three child views cached in its tag; recycled rows
            // reuse that cached holder instead of looking the views up again.
            if (convertView == null)
            {
                LayoutInflater  inflater    = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                convertView = inflater.inflate(R.layout.v5_item_add_did, null);
                holder      = new ViewHolder();

                holder.nameView     = convertView.findViewById(R.id.tv_name);
                holder.iconView     = convertView.findViewById(R.id.img_icon);
                holder.selectView   = convertView.findViewById(R.id.view_select_area);

                convertView.setTag(holder);
            }
            else
            {
                holder  = (ViewHolder)convertView.getTag();
            }

            try
            {
                // Each row shows the serial, a default or error icon depending on isConnected, and
                // the select marker only for the selected item.
                DIDListItem item    = items.get(position);

                if (item != null)
                {
                    holder.nameView.setText(item.getSerial());
                    holder.iconView.setImageResource(item.isConnected() ? R.drawable.ic_did_default : R.drawable.ic_did_error);
                    holder.selectView.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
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
