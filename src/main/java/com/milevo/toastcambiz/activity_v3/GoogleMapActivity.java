/*
 * Lets the user pick a shop location on a Google map and save it, with a chosen radius, as a
 * geofence through the task dispatcher. Once location permission (code 512) is granted, the map
 * loads asynchronously, a fused location client connects and streams fixes, and a GPS settings
 * screen opens a second later; only its RESULT_OK reveals the save button and address. The first
 * fix or a my-location press sets latitude/longitude, which are reverse-geocoded into the address
 * text. Saving runs distance dialog, confirmation, then a create or set request, whose TaskParam
 * reply shows a message and may finish the screen.
 */
package com.milevo.toastcambiz.activity_v3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.common.BaseActivity;
import com.milevo.toastcambiz.common.AppStateManager;
import com.milevo.toastcambiz.task.params.TaskParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GoogleMapActivity extends BaseActivity implements OnMapReadyCallback {
    private GoogleMap map;

    private Button saveButton;
    private TextView addressView = null;

    private boolean isAddMode = true;  // false : 변경모드
    /**
     * Filled from intent extras in onCreate, defaulting to 0, and copied into latitude/longitude,
     * so in change mode the previously saved point stands until a fix replaces it.
     */
    private double savedLatitude = 0;
    private double savedLongitude = 0;
    /**
     * Radius in the units of the dialog choices (150 to 400); defaults to 300 when the extra is
     * absent and decides which dialog row starts checked.
     */
    private int savedDistance = 0;
    /**
     * Candidate coordinates sent on save. An exact 0 in either one makes updateAddressText show
     * the placeholder text instead of an address.
     */
    double latitude = 0;
    double longitude = 0;
    // 현재 위치를 찾는 중인지 여부 및 찾기 시작한 시간
    private boolean isLocating = false;
    /**
     * Compared with System.currentTimeMillis() by the timeout check that the my-location button
     * posts.
     */
    private long locateStartTime = 0;
    // GPS 위치 정보 관련
    private FusedLocationProviderApi fusedLocationApi = null;
    private LocationRequest locationRequest = null;
    protected GoogleApiClient apiClient;
    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(ConnectionResult connectionResult) {
        }
    };

    /**
     * Stays true until a non-null fix arrives while the map is ready; that fix alone recenters
     * automatically. isRelocating below is set by the my-location button so that exactly the next
     * fix recenters the camera and replaces the coordinates.
     */
    private boolean isFirstLocation = true;
    private boolean isRelocating = false;
    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(Bundle bundle) {
            try {
                if (fusedLocationApi != null && locationRequest != null) {
                    // Both fields are set by createLocationRequest, which onPermissionGranted runs
                    // before connecting. Updates keep arriving until the client is disconnected in
                    // finish or onDestroy.
                    fusedLocationApi.requestLocationUpdates(apiClient, locationRequest, locationListener);
                }
            }
            catch(SecurityException e) {
                // A SecurityException here means location cannot be read, so the screen closes
                // instead of waiting for fixes that never come.
                e.printStackTrace();
                finish();
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onConnectionSuspended(int i) {
        }
    };

    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                // Cleared on every callback, even one with a null location, so the pending timeout
                // check stays quiet once any update has arrived.
                isLocating = false;
                if(location != null) {
                    // Needs the map for the camera move; while the map is still loading the flag
                    // stays true and a later fix is used instead. map.clear() removes anything
                    // drawn before recentering at zoom 18.
                    if (isFirstLocation && map != null) {
                        isFirstLocation = false;
                        map.clear();
                        LatLng userLatLng = new LatLng( location.getLatitude(), location.getLongitude());
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 18));
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        updateAddressText();
                    } else if (isRelocating) {
                        isRelocating = false;
                        LatLng userLatLng = new LatLng( location.getLatitude(), location.getLongitude());
                        map.moveCamera(CameraUpdateFactory.newLatLngZoom(userLatLng, 18));
                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        updateAddressText();
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void disconnectApiClient() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }

    private void connectApiClient() {
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    private void createLocationRequest() {
        // 위치 제공자 참조
        fusedLocationApi = LocationServices.FusedLocationApi;

        // Create the LocationRequest object
        locationRequest = LocationRequest.create();
        // An interval and fastest interval of 0 ask for updates as often as the provider can
        // deliver them; the listener flags discard most of them.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
    }

    private void initViews() {
        try {
            List<Address> address = new ArrayList<Address>();

            addressView = this.findViewById(R.id.textview_address);

            saveButton = this.findViewById(R.id.btn_location_save);
            // Hidden until the GPS settings screen returns RESULT_OK in onActivityResult.
            saveButton.setVisibility(View.GONE);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String address = addressView.getText().toString().trim();
                        // Blocks saving while the trimmed address text is empty or equals,
                        // ignoring case, the msg_location6 placeholder that updateAddressText sets
                        // for a zero coordinate.
                        if(!address.isEmpty() && !getResources().getString(R.string.msg_location6).equalsIgnoreCase(address)) {
                            showDistanceDialog();
                        }
                        else {
                            showToast(getResources().getString(R.string.msg_location12));
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void showGpsSettingsDialog() {
        Intent intent = new Intent(this, MessageGpsDialog.class);
        // Request code 111 is matched in onActivityResult, where any result other than RESULT_OK
        // closes the screen.
        startActivityForResult(intent, 111);
    }

    private void openAppSettings(DialogInterface dialog, int which) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Opens this app's own details page so the permission can be granted there; the
            // activity finishes because it cannot continue without the permission.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
            finish();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void onGpsSettingsCancel(DialogInterface dialog, int which) {
        // Both the close button and cancelling the denied-permission dialog end up here;
        // showPermissionRationale then finishes the screen for code 512.
        showPermissionRationale(512);
    }

    private void onGpsSettingsDismiss(DialogInterface dialog) {
        showPermissionRationale(512);
    }

    private void showGpsSettingsDialogOnMain() {
        // Runs the dialog start on the UI thread for the delayed call from scheduleGpsDialog.
        runOnUiThread(() -> showGpsSettingsDialog());
    }

    // 거리 선택
    private int distance = 0;
    /**
     * Pre-checks the row for savedDistance and seeds distance with it, so pressing OK without
     * touching the list keeps the saved radius. The row comes from integer division: 300/100-1 = 2
     * (third row), 150/100-1 = 0, 200 gives 1, 400 gives 3. A value below 100 gives -1, which
     * leaves no row checked.
     */
    public void showDistanceDialog() {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.item_setting_gps_distance_msg, null);

        int selDistance = 0;// 선택되어진 line의 index 번호
        selDistance = savedDistance / 100 - 1;
        distance = savedDistance;
        String[] stringArray = {
                getResources().getString(R.string.msg_location_geo_150),
                getResources().getString(R.string.msg_location_geo_200),
                getResources().getString(R.string.msg_location_geo_300),
                getResources().getString(R.string.msg_location_geo_400)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.msg_location_geo_title));
        builder.setCancelable(true);
        builder.setView(layout);
        // Each tap rewrites distance from the row index; an index beyond 3 leaves it unchanged.
        builder.setSingleChoiceItems(stringArray, selDistance, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch(which) {
                    case 0:
                        distance = 150;
                        break;
                    case 1:
                        distance = 200;
                        break;
                    case 2:
                        distance = 300;
                        break;
                    case 3:
                        distance = 400;
                        break;
                    default:
                        break;
                }
            }
        });

        // The OK text sits on the negative button slot; pressing it opens the save confirmation.
        // Cancelling the dialog instead ends the flow without saving.
        builder.setNegativeButton(getResources().getString(R.string.msg_button_ok), (dialog, which) -> onDistanceConfirm(dialog, which));

        builder.show();
    }

    private void onDistanceConfirm(DialogInterface dialog, int which) {
        showSaveConfirmDialog();
    }

    private void showSaveConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(getResources().getString(R.string.msg_location10));
        builder.setPositiveButton(getResources().getString(R.string.msg_button_ok), new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                showProgress(true);

                // Coordinates go out as one "latitude,longitude" string using default double
                // formatting, e.g. 37.5 and 127.0 become "37.5,127.0". The shop id comes from
                // AppStateManager's current shop.
                double latitudeTmp = latitude;
                double longitudeTmp = longitude;

                // Add mode creates a new geofence and change mode sets the existing one; either
                // reply arrives in onMessageEvent as function type 302 or 303.
                if(isAddMode) {
                    taskDispatcher.requestCreateGeoFence2(AppStateManager.getInstance().getCurrentShop().getShopId(), latitudeTmp+","+longitudeTmp, distance);
                }
                else {
                    taskDispatcher.requestSetGeoFence2(AppStateManager.getInstance().getCurrentShop().getShopId(), latitudeTmp+","+longitudeTmp, distance);
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.msg_button_cancel), new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
            }
        });

        AlertDialog dialog = builder.create();
        try {
            // Anchors the dialog to the bottom, offset 300 pixels upward, and removes the dim so
            // the map behind stays visible. If adjusting the window throws, the catch still shows
            // the dialog with its default layout.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM; //상하좌우 어디에 위치할지 설정하는 부분입니다.
            layoutParams.y = 300; // 만약 중앙을 기준으로 하부에 설정 형태로 만들기 위해 y 설정을 합니다.
            layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND; // Removes the dimming (뒷부분의 어두운효과를 제거합니다).
            window.setAttributes(layoutParams);
            dialog.show();

        }
        catch(Exception e) {
            e.printStackTrace();
            dialog.show();
        }
    }

    private void setupActionBar() {
        try {
            // action bar 설정
            initActionBar(R.drawable.icon_top_arrow, "");
            // action bar 이벤트 설정
            getIconView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            setTitleText(getResources().getString(R.string.msg_location3));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    // 지도 설정
    private void setupMap() {
        try {
            MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
            // onMapReady is called once the map is available; a missing fragment makes this throw,
            // which is only logged.
            mapFragment.getMapAsync(this);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    private void scheduleGpsDialog() {
        try {
            // Waits one second after permission setup before opening the GPS settings screen. new
            // Handler() uses the looper of the calling thread.
            new Handler().postDelayed(() -> showGpsSettingsDialogOnMain(), 1000);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the connection callbacks above; connecting is a separate step in connectApiClient,
     * and onConnected then starts location updates.
     */
    protected synchronized void buildApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addConnectionCallbacks(connectionCallbacks);
        builder.addOnConnectionFailedListener(connectionFailedListener);
        builder.addApi(LocationServices.API);
        apiClient = builder.build();
    }

    @Override
    public void finish() {
        // Disconnects the location client as soon as the screen is finishing. Other exits are covered in onDestroy.
        disconnectApiClient();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        disconnectApiClient();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            map = googleMap;

            map.getUiSettings().setMyLocationButtonEnabled(true);
            try {
                // Enables the location dot and button; without permission the SecurityException is
                // logged and the map works without them.
                map.setMyLocationEnabled(true);
            } catch (SecurityException e) {
                e.printStackTrace();
            }

            map.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
                private void checkLocateTimeout() {
                    try {
                        // Runs 6000 ms after a press and requires more than 5000 ms to have
                        // passed, so in practice it shows the error whenever isLocating is still
                        // true, meaning no location callback came in between.
                        if(isLocating && (locateStartTime + 5000 < System.currentTimeMillis())) {
                            showMessage(getResources().getString(R.string.msg_location_get_error));
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public boolean onMyLocationButtonClick() {
                    isLocating = true;
                    locateStartTime = System.currentTimeMillis();

                    // 5초 후에도 현재 위치를 얻지 못하는 경우 오류 메시지 표시
                    new Handler().postDelayed(() -> checkLocateTimeout(), 6000);

                    // Arms the location listener to recenter on the next fix.
                    isRelocating = true;

                    // Returning true consumes the click, so the map skips its own camera move and
                    // the location listener moves the camera instead.
                    return true;
                }
            });

            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // Consumes every marker tap, suppressing the map's default info window and
                    // camera move.
                    return true;
                }
            });
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPermissionRationale(int requestCode) {
        super.showPermissionRationale(requestCode);
        // For the location permission code the base rationale handling runs first, then the screen
        // closes.
        if (requestCode == 512) {
            finish();
        }
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if(requestCode == 512) {
            // Order matters: the map loads in parallel, the location request must exist before
            // connecting because onConnected reads it, and the GPS dialog comes last after a
            // delay.
            setupMap();
            createLocationRequest();
            buildApiClient();
            connectApiClient();

            scheduleGpsDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if(requestCode == 111) {
                if(resultCode == RESULT_OK) {
                    // Only a RESULT_OK from the GPS screen makes the save button and address
                    // visible.
                    saveButton.setVisibility(View.VISIBLE);
                    addressView.setVisibility(View.VISIBLE);
                }
                else {
                    finish();
                }
            }
            else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_google_map);

            try {
                // Defaults are add mode, coordinates of 0 (which show the address placeholder) and
                // a 300 radius. If reading extras throws, the fields keep their initial values.
                isAddMode = getIntent().getBooleanExtra("is_add_mode", true);
                savedLatitude = getIntent().getDoubleExtra("saved_latitude", 0);
                savedLongitude = getIntent().getDoubleExtra("saved_longitude", 0);
                savedDistance = getIntent().getIntExtra("saved_distance", 300);
                latitude = savedLatitude;
                longitude = savedLongitude;
            } catch(Exception e) {
                e.printStackTrace();
            }

            setupActionBar();
            initViews();

            // The outcome arrives in the permission callbacks below, each of which acts only on
            // request code 512.
            requestLocationPermission();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TaskParam event) {

        // Delivered on the main thread by EventBus, so UI calls here need no thread switch.
        if (event == null)
            return;

        try {
            // An event of type 41 for either geofence request is reported as failure without
            // reading any body.
            if(event.getType() == 41) {
                int funtinType = event.getFuntinType();
                if(funtinType == 302 || funtinType == 303) {
                    showMessage(getResources().getString(R.string.msg_location8));
                }
                return;
            }
            switch(event.getFuntinType()) {
                case 302:
                    try {
                        // An empty or "{}" body counts as failure. A null jsonString, a body that
                        // is not valid JSON or one without "code" throws, and the catch reports
                        // failure as well.
                        if(event.jsonString.toString().equalsIgnoreCase("{}") || event.jsonString.toString().equalsIgnoreCase("")) {
                            showMessage(getResources().getString(R.string.msg_location8));
                        }
                        else {
                            JSONObject json = new JSONObject(event.jsonString);
                            String resCode = json.getString("code");
                            // 팝업 표시
                            if(resCode.equalsIgnoreCase("ok")) {
                                showMessage(getResources().getString(R.string.msg_location7));
                                setResult(RESULT_OK);
                                finish();
                            }
                            else {
                                showMessage(getResources().getString(R.string.msg_location8));
                            }
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.msg_location8));
                    }
                    break;
                // Handled the same way as 302.
                case 303:
                    try {
                        if(event.jsonString.toString().equalsIgnoreCase("{}") || event.jsonString.toString().equalsIgnoreCase("")) {
                            showMessage(getResources().getString(R.string.msg_location8));
                        }
                        else {
                            JSONObject json = new JSONObject(event.jsonString);
                            String resCode = json.getString("code");
                            // 팝업 표시
                            if(resCode.equalsIgnoreCase("ok")) {
                                showMessage(getResources().getString(R.string.msg_location7));
                                setResult(RESULT_OK);
                                finish();
                            }
                            else {
                                showMessage(getResources().getString(R.string.msg_location8));
                            }
                        }
                    }
                    catch(Exception e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.msg_location8));
                    }
                    break;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        if(requestCode == 512) {
            // 안내 메시지 표시 후 종료
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.msg_gmap_permission2))
                    .setPositiveButton(getResources().getString(R.string.msg_permission_setting), (dialog, which) -> openAppSettings(dialog, which))
                    .setNegativeButton(getResources().getString(R.string.msg_permission_close), (dialog, which) -> onGpsSettingsCancel(dialog, which))
                    .setCancelable(true)
                    .setOnCancelListener((dialog) -> onGpsSettingsDismiss(dialog))
                    .show();
        }
    }

    public void updateAddressText() {
        // 주소를 얻어 화면에 표시한다.
        String address = "";
        // Zero in either coordinate is treated as no location, which is also the state before any
        // fix when no saved point was passed in.
        if(latitude == 0 || longitude == 0) {
            addressView.setText(getResources().getString(R.string.msg_location6));
        }
        else {
            try {
                // When isLocationEnabled reports false, the address part becomes the GPS-off
                // message and no lookup is done.
                if(!isLocationEnabled()) {
                    address = getResources().getString(R.string.msg_location_gps_off);
                }
                else {
                    Geocoder geoCoder = new Geocoder(getApplicationContext(), Locale.getDefault());
                    // Asks for at most one result. If the geocoder throws, the catch below leaves
                    // address empty, so only the prefix is shown.
                    List<Address> addressList = geoCoder.getFromLocation(latitude, longitude, 1);

                    if (addressList.isEmpty() == false && addressList.size() > 0) {
                        // Joins admin area, locality, sub-locality, thoroughfare and
                        // sub-thoroughfare, skipping null parts, each followed by a space except
                        // the last. E.g. admin "A", locality null, sub-locality "B", thoroughfare
                        // "C" and sub-thoroughfare "12" give "A B C 12".
                        address = (addressList.get(0).getAdminArea() == null ? "" : (addressList.get(0).getAdminArea() + " ")) + (addressList.get(0).getLocality() == null ? "" : (addressList.get(0).getLocality() + " ")) + (addressList.get(0).getSubLocality() == null ? "" : (addressList.get(0).getSubLocality() + " " ))+ (addressList.get(0).getThoroughfare() == null ? "" : (addressList.get(0).getThoroughfare() + " ")) + (addressList.get(0).getSubThoroughfare() == null ? "" : addressList.get(0).getSubThoroughfare());
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // The text always starts with msg_location_address_set, so the save button's
            // placeholder check matches only the zero-coordinate case, even when the lookup
            // produced nothing.
            addressView.setText(getResources().getString(R.string.msg_location_address_set)+address);
        }
    }
}
