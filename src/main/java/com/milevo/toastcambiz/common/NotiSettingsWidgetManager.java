/*
 * Keeps home-screen notification-settings widgets in step with server data for the shop each
 * widget was assigned. Widget-to-shop links are stored in one SharedPreferences file and a
 * per-shop "deleted" marker in another, while shop name, latest event and notification state live
 * only in the in-memory shops map. Server replies arrive as TaskParam events on the main thread
 * and form a chain: a shop-info reply (520) requests events, an events reply (2003) requests the
 * notification icon status, and that reply (778) schedules a redraw. Each show or bind method
 * builds a new RemoteViews for one layout and pushes it whole, choosing the info, loading, login,
 * retry or deleted container. Outbound requests first pass checkNetwork, which schedules a delayed
 * network-error screen when offline.
 */
package com.milevo.toastcambiz.common;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.activity_v2.IntroActivity;
import com.milevo.toastcambiz.engine.queue.TaskDispatcher;
import com.milevo.toastcambiz.task.params.ApiErrParam;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.config.UserConfig;
import com.milevo.toastcamcore.net.API;
import com.milevo.toastcamcore.net.APIKt;
import com.milevo.toastcamcore.net.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotiSettingsWidgetManager {

	/**
	 * Per-shop cache entry filled piecewise: shopName by reply 520, the event fields by 2003, and
	 * notiState/pushOn by 778. A field stays null until its reply arrives, so an entry created by
	 * one reply lacks the others' data.
	 */
	private class ShopWidgetInfo {
		String shopId, shopName, pushOn,
			notifyIconPrev, eventId, widgetMessage, detectTimeText;
		/**
		 * Registration time of the shop's latest event, compared against the stored last-viewed
		 * time to show the unread marker. It is 0 when the shop has no events.
		 */
		long regDate;
		/**
		 * Notification icon state as received from the server. The binders show the on/off toggle
		 * for "1"/"2" and the smart view for "3"/"4", and they change neither view for any other
		 * value.
		 */
		String notiState;
	}

    /**
     * Lazily created single instance, built and returned under the class lock in getInstance.
     */
    private static NotiSettingsWidgetManager instance;

    // context
    private Context context;

    // handler
    private Handler mainHandler;

    // pref
    private AppStateManager dataStore;
    /**
     * Issues the shop, event, icon-status and alarm-toggle requests. Their results come back later
     * through onMessageEvent.
     */
    private TaskDispatcher shopRequester;
    /**
     * Key is the widget id as a decimal string and value is the shop id, e.g. "42" -> "S1". Every
     * loop here parses keys with Integer.parseInt and casts values to String, so entries must keep
     * that shape; saveWidgetShop is the only writer shown.
     */
    private SharedPreferences widgetPrefs;
    /**
     * Shop id -> "deleted" marker, set by markWidgetDeleted and dropped by cleanupDeletedStates
     * once no widget maps to that shop.
     */
    private SharedPreferences widgetStatePrefs;
    /**
     * In-memory shop cache keyed by shop id. It starts empty in each process, so binders skip or
     * fall back to the loading/retry views until replies repopulate it.
     */
    private HashMap<String, ShopWidgetInfo> shops = new HashMap<>();

	/** 네트워크 상태 변화에 따른 처리 관련 변수 */
	private ConnectivityManager connectivityManager;
	/**
	 * Starts true so that the first request made while online also fetches the current user. It is
	 * cleared when a fetch is started and set again when the fetch fails, on a 302 error, or on
	 * errorCode -10000.
	 */
	private boolean userRefreshPending = true;
	/**
	 * Gates every outbound request and user fetch. It is initialized true and nothing in this
	 * class changes it.
	 */
	private boolean syncEnabled = true;


    /**
     * Called only through getInstance with the application context. It subscribes to EventBus and
     * registers two broadcast receivers on that context; nothing here unregisters them.
     */
    private NotiSettingsWidgetManager(Context context) {
        this.context = context;

        // Main-looper handler used for the delayed network-error screen and the delayed per-shop
        // rebinds. Both are tagged with tokens so that later calls can cancel them.
        mainHandler = new Handler(Looper.getMainLooper());

        dataStore = AppStateManager.getInstance();
        shopRequester = TaskDispatcher.getInstance();

		dataStore.loadCameraData(context.getApplicationContext());

        widgetPrefs = context.getSharedPreferences("noti_settings_app_widgets", Context.MODE_PRIVATE);
        widgetStatePrefs = context.getSharedPreferences("noti_settings_app_widgets_state", Context.MODE_PRIVATE);

        // From here on, onMessageEvent receives TaskParam posts on the main thread for as long as
        // the singleton lives.
        EventBus.getDefault().register(this);

		connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		IntentFilter connectivityChangeFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		// On each connectivity change, once the network is up and a user refresh is pending, the
		// user is fetched once and the flag is cleared. Going through checkNetwork also cancels or
		// schedules the network-error screen.
		this.context.registerReceiver(new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// checkNetwork runs first, so a change to offline still schedules the error screen
				// even when no refresh is pending.
				if (checkNetwork() && userRefreshPending == true) {
					fetchUserInfo();
					userRefreshPending = false;
				}
			}
		}, connectivityChangeFilter);

		IntentFilter screenStateChangeFilter = new IntentFilter();
		screenStateChangeFilter.addAction(Intent.ACTION_SCREEN_ON);
		screenStateChangeFilter.addAction(Intent.ACTION_SCREEN_OFF);
		// Screen-off is part of the filter but is ignored; only screen-on triggers work.
		this.context.registerReceiver(new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent == null) {
					return;
				}

				String action = intent.getAction();
				if (Intent.ACTION_SCREEN_ON.equals(action)) {
					AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
					// Asks for every widget instance of the provider, not only the ones that have
					// a stored shop mapping.
					int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, NotiSettingsAppWidgetProvider.class));

					Intent updateWidgetIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
					updateWidgetIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
					updateWidgetIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

					// Sends the standard update broadcast explicitly to the provider with all ids,
					// so each widget is refreshed when the user turns the screen on.
					NotiSettingsWidgetManager.this.context.sendBroadcast(updateWidgetIntent);
				}
			}
		}, screenStateChangeFilter);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. Later calls ignore
     * their context argument.
     */
    public static synchronized NotiSettingsWidgetManager getInstance(Context context) {
        if (instance == null) {
            // Holding the application context keeps this long-lived singleton from keeping any
            // Activity reachable.
            instance = new NotiSettingsWidgetManager(context.getApplicationContext());
        }

        return instance;
    }

	/**
	 * Redraws every widget mapped to shopId from the cached entry, and does nothing for the shop
	 * if it is not cached. withClick decides whether the notification toggle gets a click action;
	 * the refresh, choose, settings and board clicks are always set.
	 */
	private void bindShopWidgets(String shopId, boolean withClick) {
		Set<? extends Map.Entry<String, ?>> widgetSet = widgetPrefs.getAll().entrySet();

		for (Map.Entry entry : widgetSet) {
			// Compares the mapped shop id to shopId; a non-String value in the prefs file would
			// throw ClassCastException here.
			if (((String) entry.getValue()).equals(shopId)) {
				String key = (String) entry.getKey();
				int appWidgetId = Integer.parseInt(key);
				ShopWidgetInfo shop = shops.get(shopId);

				if (shop == null) {
					continue;
				}

				// A new RemoteViews replaces the widget's whole previous state, so any view not
				// set below shows as the layout defines it.
				RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings);

				views.setViewVisibility(R.id.widget_shop_container_info, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_container_deleted, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_login, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_retry, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_loading, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_title, View.VISIBLE);

				views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_noti_tools, View.VISIBLE);

				views.setTextViewText(R.id.widget_shop_name, shop.shopName);

				// A null or empty message means no event is known: the status texts, time and
				// landing area are hidden and the no-event panel is shown instead.
				if (null != shop.widgetMessage && !"".equals(shop.widgetMessage)) {
					// The corner brackets become apostrophes, and the result is written back into
					// the cache. A second pass changes nothing because no brackets are left.
					shop.widgetMessage = shop.widgetMessage.replaceAll("「|」", "'");

					if (null != shop.widgetMessage) {
						// Example: "A「B」C「D」" becomes "A'B'C'D" and splits into [A, B, C, D];
						// status1 shows "C" and status2 shows "B". With fewer than three pieces
						// both texts keep the layout text but are still made visible below.
						String[] statusArray = shop.widgetMessage.split("'");
						if (null != statusArray && statusArray.length > 2) {
							views.setTextViewText(R.id.widget_shop_status1, statusArray[2]);
							views.setTextViewText(R.id.widget_shop_status2, statusArray[1]);
						}
					}

					views.setTextViewText(R.id.widget_shop_status_time, shop.detectTimeText);

					// The event landing area opens MainActivity on this event. The widget id as
					// request code keeps each widget's PendingIntent separate, and
					// FLAG_UPDATE_CURRENT refreshes its extras.
					Intent goEvent = buildEventIntent(shop.shopId, shop.eventId, shop.regDate);
					views.setOnClickPendingIntent(R.id.widget_shop_event_landing,
							PendingIntent.getActivity(context, appWidgetId, goEvent, PendingIntent.FLAG_UPDATE_CURRENT, null));

					// The marker shows only when the event is newer than the last-viewed time,
					// e.g. regDate 1700 against 1500 shows it, while 1500 against 1500 hides it.
					long lastViewdTime = dataStore.getEventTime(context, shopId);
					if (shop.regDate > lastViewdTime) {
						views.setViewVisibility(R.id.widget_shop_status_marker, View.VISIBLE);
					} else {
						views.setViewVisibility(R.id.widget_shop_status_marker, View.GONE);
					}

					views.setViewVisibility(R.id.widget_shop_status1, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_status2, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_status_time, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_event_landing, View.VISIBLE);

					views.setViewVisibility(R.id.widget_shop_status_no_event, View.GONE);
				} else {
					views.setViewVisibility(R.id.widget_shop_status1, View.GONE);
					views.setViewVisibility(R.id.widget_shop_status2, View.GONE);
					views.setViewVisibility(R.id.widget_shop_status_time, View.GONE);
					views.setViewVisibility(R.id.widget_shop_event_landing, View.GONE);

					views.setViewVisibility(R.id.widget_shop_status_marker, View.GONE);

					views.setViewVisibility(R.id.widget_shop_status_no_event, View.VISIBLE);
				}

				// "1" shows the toggle in its on state, "2" in its off state, and "3" or "4"
				// replaces the toggle with the smart view.
				if ("1".equals(shop.notiState)) {
					views.setViewVisibility(R.id.widget_shop_noti_toggle, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_noti_smart, View.GONE);

					views.setViewVisibility(R.id.widget_shop_noti_toggle_on, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_noti_toggle_off, View.GONE);
				} else if ("2".equals(shop.notiState)) {
					views.setViewVisibility(R.id.widget_shop_noti_toggle, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_noti_smart, View.GONE);

					views.setViewVisibility(R.id.widget_shop_noti_toggle_on, View.GONE);
					views.setViewVisibility(R.id.widget_shop_noti_toggle_off, View.VISIBLE);
				} else if ("3".equals(shop.notiState)) {
					views.setViewVisibility(R.id.widget_shop_noti_toggle, View.GONE);
					views.setViewVisibility(R.id.widget_shop_noti_smart, View.VISIBLE);
				} else if ("4".equals(shop.notiState)) {
					views.setViewVisibility(R.id.widget_shop_noti_toggle, View.GONE);
					views.setViewVisibility(R.id.widget_shop_noti_smart, View.VISIBLE);
				}

				// Without a click, the toggle drawn here has no PendingIntent from this
				// RemoteViews, because the widget's previous RemoteViews are replaced.
				if (withClick) {
					Intent toggleNotiIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
					toggleNotiIntent.setAction("com.milevo.toastcambiz.widget.TOGGLE_NOTI");
					toggleNotiIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
					// The current pushOn value travels with the toggle click and comes back as
					// nowType in toggleNotiByWidget.
					toggleNotiIntent.putExtra("nowType", shop.pushOn);
					views.setOnClickPendingIntent(R.id.widget_shop_noti_toggle,
							PendingIntent.getBroadcast(context, appWidgetId, toggleNotiIntent, PendingIntent.FLAG_UPDATE_CURRENT));
				}

				// Refresh sends the provider an UPDATE action for just this widget id.
				Intent refreshIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
				refreshIntent.setAction("com.milevo.toastcambiz.widget.UPDATE");
				refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
				views.setOnClickPendingIntent(R.id.widget_shop_refresh,
						PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT));

				// Opens the configure activity for this widget with a cleared task so the user can
				// pick a different shop; it passes the current shop id.
				Intent selectIntent = new Intent(context, NotiSettingsAppWidgetConfigure.class);
				selectIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
				selectIntent.putExtra("shop_id", shop.shopId);
				selectIntent.putExtra("go_set_event_time_for_appwidget", false);
				selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				selectIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				views.setOnClickPendingIntent(R.id.widget_shop_choose,
						PendingIntent.getActivity(context, appWidgetId, selectIntent, PendingIntent.FLAG_UPDATE_CURRENT, null));

				Intent playSettingIntent = buildSettingsIntent(shop.shopId);
				views.setOnClickPendingIntent(R.id.widget_shop_settings,
						PendingIntent.getActivity(context, appWidgetId, playSettingIntent, PendingIntent.FLAG_UPDATE_CURRENT, null));

				Intent goBoardInent = buildBoardIntent(shop.shopId);
				views.setOnClickPendingIntent(R.id.view_what_cam,
						PendingIntent.getActivity(context, appWidgetId, goBoardInent, PendingIntent.FLAG_UPDATE_CURRENT, null));

				// Shows the static refresh and retry icons and hides their progress spinners,
				// undoing the state set by updateWidgetLoading.
				views.setViewVisibility(R.id.widget_shop_refresh_iv, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_refresh_pg, View.GONE);
				views.setViewVisibility(R.id.widget_shop_retry_iv, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_retry_pg, View.GONE);

				AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
			}
		}
	}

	/**
	 * Returns true only when an active network is available and connected. When online, it cancels
	 * a pending network-error screen; otherwise it schedules one.
	 */
	private boolean checkNetwork() {
		NetworkInfo info;
		if (this.connectivityManager != null) {
			info = this.connectivityManager.getActiveNetworkInfo();

			if (info != null && info.isAvailable() && info.isConnected())  {
				// Handler matches tokens by reference; the literal "check_connectivity" is
				// interned, so this call and the post below use the same object.
				mainHandler.removeCallbacksAndMessages("check_connectivity");
				return true;
			}
		}

        // The error screen appears 10 s later unless an online check cancels it first. Each
        // offline call posts its own runnable, and a single online check removes them all.
        mainHandler.postAtTime(new Runnable() {

            @Override
            public void run() {
                showAllWidgetsError(R.string.widget_error_net);
            }
        }, "check_connectivity", SystemClock.uptimeMillis() + 10000);

		return false;
	}

	/**
	 * Drops "deleted" markers for shops that no widget maps to any more, so the state file does
	 * not keep ids with no remaining widget.
	 */
	private synchronized void cleanupDeletedStates() {
		Map<String, ?> stateMap = widgetStatePrefs.getAll();
		ArrayList<String> handledShopIds = new ArrayList<String>();

		for (Map.Entry entry : stateMap.entrySet()) {
			String key = (String)entry.getKey();

			if ("deleted".equals((String)entry.getValue())) {
				List<String> widgetIdList = findWidgetIdsForShop(key);

				// A deleted shop still shown by some widget keeps its marker, so the error path
				// can go on showing the deleted view for it.
				if (widgetIdList.size() == 0) {
					handledShopIds.add(key);
				}
			}
		}

		SharedPreferences.Editor prefsEditor = widgetStatePrefs.edit();
		for (String shopId : handledShopIds) {
			prefsEditor.remove(shopId);
		}

		// The removals are applied asynchronously, but the in-memory prefs update immediately.
		prefsEditor.apply();
	}

	/**
	 * Builds the MainActivity intent used by the board area. Its go_shop_setting extra is the
	 * String "100", while buildSettingsIntent puts an int, so a reader must use the matching
	 * getter for each.
	 */
	private Intent buildBoardIntent(String shopId) {
		Intent goBoard = new Intent(context, MainActivity.class);
		goBoard.setAction("com.milevo.toastcambiz.widget.GO_BOARD");
		goBoard.putExtra("shop_id", shopId);
		goBoard.putExtra("go_shop_setting", "100");
		goBoard.putExtra("go_set_event_time_for_appwidget", false);

		return goBoard;
	}

	/**
	 * The only builder that sets go_set_event_time_for_appwidget to true; it also carries the
	 * event id and its registration time.
	 */
	private Intent buildEventIntent(String shopId, String eventId, long regDate) {
        Intent goEvent = new Intent(context, MainActivity.class);
        goEvent.setAction("com.milevo.toastcambiz.widget.GO_EVENT");
        goEvent.putExtra("shop_id", shopId);
        goEvent.putExtra("go_id", eventId);
        goEvent.putExtra("go_time", regDate);
        goEvent.putExtra("go_set_event_time_for_appwidget", true);
		return goEvent;
	}

	private Intent buildSettingsIntent(String shopId) {
		Intent playSetting = new Intent(context, MainActivity.class);
		playSetting.setAction("com.milevo.toastcambiz.widget.GO_SETTINGS");
		playSetting.putExtra("shop_id", shopId);
		playSetting.putExtra("go_shop_setting", 3);
		playSetting.putExtra("go_set_event_time_for_appwidget", false);
		return playSetting;
	}

	/**
	 * Runs only with sync on and a stored user id. A successful HTTP reply leaves everything as it
	 * is; a failed reply or a transport failure sets the refresh flag again and switches every
	 * widget to the login view.
	 */
	private void fetchUserInfo() {
		if (syncEnabled && !UserConfig.INSTANCE.getUserId(context).isEmpty()) {
			APIKt.getUserService(API.INSTANCE).getCurrentUser()
            .enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    if (response.raw() == null || !response.raw().isSuccessful()) {
                        userRefreshPending = true;
                        showAllLoginWidgets();
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    userRefreshPending = true;
                    showAllLoginWidgets();
                }
            });
		}
	}

	/**
	 * 해당 shopId와 관련된 widgetId리스트를 가져온다.
	 * @param shopId
	 * @return widgetId list
	 */
	private synchronized List<String> findWidgetIdsForShop(String shopId) {
		// Scans every mapping and returns the matching widget-id keys as strings. The list is
		// empty when no widget shows the shop.
		ArrayList<String> idList = new ArrayList<String>();

		for (Map.Entry entry : widgetPrefs.getAll().entrySet()) {
			String key = (String)entry.getKey();

			if (((String)entry.getValue()).equals(shopId)) {
				idList.add(key);
			}
		}

		return idList;
	}

	/**
	 * Always binds with the notification toggle clickable.
	 */
	private void rebindShopWidgets(String shopId) {
		bindShopWidgets(shopId, true);
	}

    /**
     * Draws the in-progress state for one widget while its data is refreshed. Any exception from
     * building or pushing the views is caught and printed, so callers never see it.
     */
    public void updateWidgetLoading(String shop_id, int appWidgetId) {

        try {
            ShopWidgetInfo shop = shops.get(shop_id);

            // Without cached data for the shop, only the loading container is shown, and the title
            // and tool rows are hidden.
            if (shop == null) {

                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings);

                views.setViewVisibility(R.id.widget_shop_container_info, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_deleted, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_login, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_retry, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_loading, View.VISIBLE);
                views.setViewVisibility(R.id.widget_shop_container_title, View.GONE);

                views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.GONE);
                views.setViewVisibility(R.id.widget_shop_noti_tools, View.GONE);
                views.setViewVisibility(R.id.widget_shop_noti_toggle, View.GONE);


                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);


            } else {

                // With cached data, the shop name and toggle stay visible and only the refresh and
                // retry icons are swapped for spinners. Status texts are not set, so they show as
                // the layout defines them.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings);

                views.setViewVisibility(R.id.widget_shop_container_info, View.VISIBLE);
                views.setViewVisibility(R.id.widget_shop_container_deleted, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_login, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_retry, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_loading, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_title, View.VISIBLE);

                views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.VISIBLE);
                views.setViewVisibility(R.id.widget_shop_noti_tools, View.VISIBLE);
                views.setViewVisibility(R.id.widget_shop_noti_toggle, View.VISIBLE);

                views.setTextViewText(R.id.widget_shop_name, shop.shopName);

                views.setViewVisibility(R.id.widget_shop_refresh_iv, View.GONE);
                views.setViewVisibility(R.id.widget_shop_refresh_pg, View.VISIBLE);
                views.setViewVisibility(R.id.widget_shop_retry_iv, View.GONE);
                views.setViewVisibility(R.id.widget_shop_retry_pg, View.VISIBLE);

                AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Redraws each widget for the shop with just the container, name and static icons, skipping
     * the shop if it is not cached. In the error path, one of the show methods called next
     * overwrites this.
     */
    public void updateWidgetRefresh(String shop_id) {

        Set<? extends Map.Entry<String, ?>> widgetSet = widgetPrefs.getAll().entrySet();

        for (Map.Entry entry : widgetSet) {
            if (((String) entry.getValue()).equals(shop_id)) {
                String key = (String) entry.getKey();
                int appWidgetId = Integer.parseInt(key);

                ShopWidgetInfo shop = shops.get(shop_id);

                if (shop == null) {
                    continue;
                }

                // No status texts, toggle state or click intents are set here.
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings  );

                views.setViewVisibility(R.id.widget_shop_container_info, View.VISIBLE);
                views.setViewVisibility(R.id.widget_shop_container_deleted, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_login, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_retry, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_loading, View.GONE);
                views.setViewVisibility(R.id.widget_shop_container_title, View.VISIBLE);

                views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.VISIBLE);
                views.setViewVisibility(R.id.widget_shop_noti_tools, View.VISIBLE);

				views.setTextViewText(R.id.widget_shop_name, shop.shopName);

				views.setViewVisibility(R.id.widget_shop_refresh_iv, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_refresh_pg, View.GONE);
				views.setViewVisibility(R.id.widget_shop_retry_iv, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_retry_pg, View.GONE);

				AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
			}
        }
    }

	/**
	 * Switches every widget of one shop to the login container, whose button opens IntroActivity.
	 * It needs no cached shop data.
	 */
	public void showLoginWidgets(String shop_id) {
		Set<? extends Map.Entry<String, ?>> widgetSet = widgetPrefs.getAll().entrySet();

		for (Map.Entry entry : widgetSet) {
			if (((String) entry.getValue()).equals(shop_id)) {
				String key = (String) entry.getKey();
				int appWidgetId = Integer.parseInt(key);

				RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings  );

				views.setViewVisibility(R.id.widget_shop_container_info, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_deleted, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_login, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_container_retry, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_loading, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_title, View.VISIBLE);

				views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_noti_tools, View.VISIBLE);

				Intent goSettings = new Intent(context, IntroActivity.class);
				views.setOnClickPendingIntent(R.id.widget_shop_login,
						PendingIntent.getActivity(context, appWidgetId, goSettings, PendingIntent.FLAG_UPDATE_CURRENT, null));

				AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
			}
		}
	}

	/**
	 * For each widget of the shop, shows the retry container with errorResId when the shop is not
	 * cached. When it is cached, the error is not shown and the full cached view is redrawn
	 * instead, with a clickable toggle.
	 */
	public void showErrorOrShop(String shop_id, int errorResId) {
		Set<? extends Map.Entry<String, ?>> widgetSet = widgetPrefs.getAll().entrySet();

		for (Map.Entry entry : widgetSet) {
			if (((String) entry.getValue()).equals(shop_id)) {
				String key = (String) entry.getKey();
				int appWidgetId = Integer.parseInt(key);
				ShopWidgetInfo shop = shops.get(shop_id);

				if (shop == null) {
		            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings);

		            views.setViewVisibility(R.id.widget_shop_container_info, View.GONE);
		            views.setViewVisibility(R.id.widget_shop_container_deleted, View.GONE);
		            views.setViewVisibility(R.id.widget_shop_container_login, View.GONE);
		            views.setViewVisibility(R.id.widget_shop_container_retry, View.VISIBLE);
		            views.setViewVisibility(R.id.widget_shop_container_loading, View.GONE);
		            views.setViewVisibility(R.id.widget_shop_container_title, View.VISIBLE);

		            views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.VISIBLE);
		            views.setViewVisibility(R.id.widget_shop_noti_tools, View.VISIBLE);

		            // The message comes from the given string resource, e.g. the server-error text
		            // passed by onMessageEvent.
		            views.setTextViewText(R.id.widget_shop_container_retry_msg, context.getResources().getString(errorResId));

					// Retry uses the same per-widget UPDATE broadcast as the refresh button in the
					// normal view.
					Intent refreshIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
					refreshIntent.setAction("com.milevo.toastcambiz.widget.UPDATE");
					refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {appWidgetId});
					views.setOnClickPendingIntent(R.id.widget_shop_retry,
					  PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT));

					AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
				} else {
					RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings  );

					views.setViewVisibility(R.id.widget_shop_container_info, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_container_deleted, View.GONE);
					views.setViewVisibility(R.id.widget_shop_container_login, View.GONE);
					views.setViewVisibility(R.id.widget_shop_container_retry, View.GONE);
					views.setViewVisibility(R.id.widget_shop_container_loading, View.GONE);
					views.setViewVisibility(R.id.widget_shop_container_title, View.VISIBLE);

					views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_noti_tools, View.VISIBLE);

					views.setTextViewText(R.id.widget_shop_name, shop.shopName);

					// Same message parsing and no-event fallback as in bindShopWidgets; this also
					// writes the bracket-replaced text back into the cache.
					if (null != shop.widgetMessage && !"".equals(shop.widgetMessage)) {
						shop.widgetMessage = shop.widgetMessage.replaceAll("「|」", "'");

						if (null != shop.widgetMessage) {
							String[] statusArray = shop.widgetMessage.split("'");

							if (null != statusArray && statusArray.length > 2) {
								views.setTextViewText(R.id.widget_shop_status1, statusArray[2]);
								views.setTextViewText(R.id.widget_shop_status2, statusArray[1]);
							}
						}

						views.setTextViewText(R.id.widget_shop_status_time, shop.detectTimeText);

						Intent goEvent = buildEventIntent(shop.shopId, shop.eventId, shop.regDate);
						views.setOnClickPendingIntent(R.id.widget_shop_event_landing,
								PendingIntent.getActivity(context, appWidgetId, goEvent, PendingIntent.FLAG_UPDATE_CURRENT, null));

						long lastViewdTime = dataStore.getEventTime(context, shop_id);
						if (shop.regDate > lastViewdTime) {
							views.setViewVisibility(R.id.widget_shop_status_marker, View.VISIBLE);
						} else {
							views.setViewVisibility(R.id.widget_shop_status_marker, View.GONE);
						}

						views.setViewVisibility(R.id.widget_shop_status1, View.VISIBLE);
						views.setViewVisibility(R.id.widget_shop_status2, View.VISIBLE);
						views.setViewVisibility(R.id.widget_shop_status_time, View.VISIBLE);
						views.setViewVisibility(R.id.widget_shop_event_landing, View.VISIBLE);

						views.setViewVisibility(R.id.widget_shop_status_no_event, View.GONE);
					} else {
						views.setViewVisibility(R.id.widget_shop_status1, View.GONE);
						views.setViewVisibility(R.id.widget_shop_status2, View.GONE);
						views.setViewVisibility(R.id.widget_shop_status_time, View.GONE);
						views.setViewVisibility(R.id.widget_shop_event_landing, View.GONE);

						views.setViewVisibility(R.id.widget_shop_status_marker, View.GONE);

						views.setViewVisibility(R.id.widget_shop_status_no_event, View.VISIBLE);
					}

					if ("1".equals(shop.notiState)) {
						views.setViewVisibility(R.id.widget_shop_noti_toggle, View.VISIBLE);
						views.setViewVisibility(R.id.widget_shop_noti_smart, View.GONE);

						views.setViewVisibility(R.id.widget_shop_noti_toggle_on, View.VISIBLE);
						views.setViewVisibility(R.id.widget_shop_noti_toggle_off, View.GONE);
					} else if ("2".equals(shop.notiState)) {
						views.setViewVisibility(R.id.widget_shop_noti_toggle, View.VISIBLE);
						views.setViewVisibility(R.id.widget_shop_noti_smart, View.GONE);

						views.setViewVisibility(R.id.widget_shop_noti_toggle_on, View.GONE);
						views.setViewVisibility(R.id.widget_shop_noti_toggle_off, View.VISIBLE);
					} else if ("3".equals(shop.notiState)) {
						views.setViewVisibility(R.id.widget_shop_noti_toggle, View.GONE);
						views.setViewVisibility(R.id.widget_shop_noti_smart, View.VISIBLE);
					} else if ("4".equals(shop.notiState)) {
						views.setViewVisibility(R.id.widget_shop_noti_toggle, View.GONE);
						views.setViewVisibility(R.id.widget_shop_noti_smart, View.VISIBLE);
					}

					// Unlike bindShopWidgets, this path always attaches the toggle click.
					Intent toggleNotiIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
					toggleNotiIntent.setAction("com.milevo.toastcambiz.widget.TOGGLE_NOTI");
					toggleNotiIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
					toggleNotiIntent.putExtra("nowType", shop.pushOn);
					views.setOnClickPendingIntent(R.id.widget_shop_noti_toggle,
							PendingIntent.getBroadcast(context, appWidgetId, toggleNotiIntent, PendingIntent.FLAG_UPDATE_CURRENT));

					Intent refreshIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
					refreshIntent.setAction("com.milevo.toastcambiz.widget.UPDATE");
					refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
					views.setOnClickPendingIntent(R.id.widget_shop_refresh,
							PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT));

					Intent selectIntent = new Intent(context, NotiSettingsAppWidgetConfigure.class);
					selectIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
					selectIntent.putExtra("shop_id", shop.shopId);
					selectIntent.putExtra("go_set_event_time_for_appwidget", false);
					selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					selectIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
					views.setOnClickPendingIntent(R.id.widget_shop_choose,
							PendingIntent.getActivity(context, appWidgetId, selectIntent, PendingIntent.FLAG_UPDATE_CURRENT, null));

					Intent playSettingIntent = buildSettingsIntent(shop.shopId);
					views.setOnClickPendingIntent(R.id.widget_shop_settings,
							PendingIntent.getActivity(context, appWidgetId, playSettingIntent, PendingIntent.FLAG_UPDATE_CURRENT, null));

					Intent goBoardInent = buildBoardIntent(shop.shopId);
					views.setOnClickPendingIntent(R.id.view_what_cam,
							PendingIntent.getActivity(context, appWidgetId, goBoardInent, PendingIntent.FLAG_UPDATE_CURRENT, null));

					views.setViewVisibility(R.id.widget_shop_refresh_iv, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_refresh_pg, View.GONE);
					views.setViewVisibility(R.id.widget_shop_retry_iv, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_retry_pg, View.GONE);

					AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
				}
			}
		}
	}

	/**
	 * Shows the deleted container on every widget mapped to the shop. Its button opens the
	 * configure activity for that widget id so another shop can be chosen.
	 */
	public void showDeletedWidgets(String shop_id) {
		Set<? extends Map.Entry<String, ?>> widgetSet = widgetPrefs.getAll().entrySet();

		for (Map.Entry entry : widgetSet) {
			if (((String) entry.getValue()).equals(shop_id)) {
				String key = (String) entry.getKey();
				int appWidgetId = Integer.parseInt(key);

				RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings  );

				views.setViewVisibility(R.id.widget_shop_container_info, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_deleted, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_container_login, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_retry, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_loading, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_title, View.VISIBLE);

				views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_noti_tools, View.VISIBLE);

				// Unlike the choose intent in the normal view, this one carries no shop_id extra.
				Intent selectAnother = new Intent(context, NotiSettingsAppWidgetConfigure.class);
				selectAnother.setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
				selectAnother.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
	            selectAnother.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				views.setOnClickPendingIntent(R.id.widget_shop_deleted,
						PendingIntent.getActivity(context, appWidgetId, selectAnother, PendingIntent.FLAG_UPDATE_CURRENT, null));

				AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
			}
		}
	}

	/**
	 * Maps a widget to a shop and overwrites any earlier mapping for the same widget. commit
	 * writes synchronously, so the mapping is on disk before this returns.
	 */
	public synchronized void saveWidgetShop(int widgetId, String shop_id){
        SharedPreferences.Editor prefsEditor = widgetPrefs.edit();
        prefsEditor.putString(Integer.toString(widgetId), shop_id);
        prefsEditor.commit();
    }

 // 여기서 디테일을 확인해서 bind를 해줌.
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(TaskParam tp) {

		// Dispatches server replies by type and op code. Type 41 carries API errors and decides
		// between the login, deleted and retry views; otherwise 520, 2003, 778 and 779 move the
		// refresh chain forward, 154 marks a deletion, and 52/53/521 show login.
		if (tp == null) {
			return ;
		}

		// The op code names the request that produced this result; the same codes appear in both
		// the error branch and the success branches.
		int op_code = tp.getFuntinType();

		// API error results
		if (tp.getType() == 41) {
			// A type-41 param of another class is ignored.
			if (tp instanceof ApiErrParam) {
				ApiErrParam errParam = (ApiErrParam) tp;

				// While offline, the error is dropped, and checkNetwork has already scheduled the
				// network-error screen.
				if (!checkNetwork()) {
					return;
				}

				// Only errors from the four requests in the widget chain change the widgets;
				// errors from other requests are ignored here.
				if (op_code == 154
				  || op_code == 520
				  || op_code == 778
				  || op_code == 2003) {

					String shop_id = tp.valString;

					// A 302 response sends every widget, not only this shop's, to the login view
					// and asks for a user refresh on the next request.
					if (errParam.vCode == 302) {
						userRefreshPending = true;
						showAllLoginWidgets();
						return;
					}

					// Restores the static refresh icons before the final view is picked below.
					updateWidgetRefresh(shop_id);

					// errorCode stays 0 when the body is empty, is not JSON, or has no errorCode
					// field. The code field is read, but its value is not used.
					int errorCode = 0;
					try {
						if (tp.jsonString != null && !tp.jsonString.isEmpty()) {
							JSONObject json = new JSONObject(tp.jsonString);
							if (json.has("code")) {
								json.getString("code");
							}

							if (json.has("errorCode")) {
								errorCode = json.getInt("errorCode");
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					// Both -10000 and 10000 lead to the deleted view below, but only -10000 also
					// sets the user refresh flag.
					if (errorCode == -10000) {
						userRefreshPending = true;
					}

					// With no stored user id, this shop's widgets show the login view whatever the
					// error was.
					if (UserConfig.INSTANCE.getUserId(context).isEmpty()) {
						showLoginWidgets(shop_id);
					} else if (!shop_id.isEmpty()){

						if (errorCode == -10000 || errorCode == 10000) {
							showDeletedWidgets(shop_id);
						} else {

							// An earlier successful 154 reply for this shop leaves a "deleted"
							// marker, and the marker wins over the generic server-error view.
							String state = widgetStatePrefs.getString(shop_id, "");

							if ("deleted".equals(state)) {
								showDeletedWidgets(shop_id);
							} else {
								showErrorOrShop(shop_id, R.string.widget_error_server);
							}
						}

					} else {
						// An empty shop id also leads to the deleted view.
						showDeletedWidgets(shop_id);
					}
				}
			}
		} else if (op_code == 154) {
			// A reply that is not JSON or has no code field throws JSONException, which skips both
			// the marker and the broadcast.
			try {
				JSONObject oJson = new JSONObject(tp.jsonString);
				String code = oJson.getString("code");

				if ("ok".equals(code)) {
					// Only an "ok" reply marks the shop id from tp.valString as deleted.
					markWidgetDeleted(tp.valString);
				}

				// Whatever the code, every provider widget gets an update broadcast so the
				// provider can redraw with the new state.
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
				int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, NotiSettingsAppWidgetProvider.class));

				Intent intent = new Intent(context, NotiSettingsAppWidgetProvider.class);
				intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
				intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);

				context.sendBroadcast(intent);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (op_code == 52 || op_code == 53 || op_code == 521) {
			Log.e("TC_CORE", "LOGOUT!! : ");
			Log.e("TC_CORE", "LOGOUT!! : " + tp.jsonString);
			// A blank body is ignored; any parse error is only logged.
			if (tp.jsonString.trim().length() > 0) {
				try {
					JSONObject jsonObject = new JSONObject(tp.jsonString);

					// A successful login or logout through the network puts every widget into the
					// login view.
					if (jsonObject.getString("code").equalsIgnoreCase("ok")) {
						// *** 네트워크를 통해 로그인 or 로그아웃 성공시
						showAllLoginWidgets();
					}

				} catch (Exception e) {
					Log.e("TC_CORE", "widget : " + e.getLocalizedMessage());
				}
			}
		} else if (op_code == 778) {
			try {
				// Results without bool1 set are ignored.
				if (!tp.bool1) {
					return;
				}

				JSONObject oJson = new JSONObject(tp.jsonString);
				String code = oJson.getString("code");
				String shop_id = tp.valString;

				if ("ok".equals(code)) {
					String notifyIcon = oJson.getString("notifyIcon");
					String pushOn     = oJson.getString("pushOn");

					// Stores the received notifyIcon both as the current state and in
					// notifyIconPrev, and keeps pushOn for the toggle's click extra.
					if (shops.containsKey(shop_id)) {
						ShopWidgetInfo shop = shops.get(shop_id);
						shop.notifyIconPrev = notifyIcon;
						shop.notiState = notifyIcon;
						shop.pushOn = pushOn;
					} else {
						ShopWidgetInfo shop = new ShopWidgetInfo();
						shop.shopId = shop_id;
						shop.notiState = notifyIcon;
						shop.pushOn = pushOn;
						shops.put(shop_id, shop);
					}

					// coalesce repeated rebinds of the same shop into one, a second later
					mainHandler.removeCallbacksAndMessages(shop_id);
					// The pending rebind for this shop is cancelled and reposted for one second
					// after now, so several replies close together lead to a single redraw.
					mainHandler.postAtTime(new Runnable() {

						@Override
						public void run() {
							rebindShopWidgets(shop_id);
						}
					}, shop_id, SystemClock.uptimeMillis() + 1000);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (op_code == 2003) {
			// On "ok", stores the event data and then requests the icon status, which is the next
			// step of the chain. A missing field throws JSONException and stops the chain for this
			// shop.
			try {
				JSONObject json = new JSONObject(tp.jsonString);
				String code = json.getString("code");
				String shop_id = tp.valString;

				if ("ok".equals(code)) {
					JSONArray shopEvents = json.getJSONArray("shopEvents");

					if (shopEvents.length() > 0) {
						// Only the first element of shopEvents is read, and its controllerId is
						// kept as the event id.
						JSONObject event = shopEvents.getJSONObject(0);

						long timestamp = event.getLong("regDate");
						String detectTimeText = event.getString("detectTimeText");
						String widgetMessage = event.getString("widgetMessage");
						String eventId = event.getString("controllerId");

						if (shops.containsKey(shop_id)) {
							ShopWidgetInfo shop = shops.get(shop_id);
							shop.eventId = eventId;
							shop.widgetMessage = widgetMessage;
							shop.regDate = timestamp;
							shop.detectTimeText = detectTimeText;
						} else {
							ShopWidgetInfo shop = new ShopWidgetInfo();
							shop.shopId = shop_id;
							shop.eventId = eventId;
							shop.widgetMessage = widgetMessage;
							shop.regDate = timestamp;
							shop.detectTimeText = detectTimeText;
							shops.put(shop_id, shop);
						}
					} else {
						// With no events, cleared fields make the binders show the no-event panel
						// and hide the marker.
						if (shops.containsKey(shop_id)) {
							ShopWidgetInfo shop = shops.get(shop_id);
							shop.eventId = "";
							shop.widgetMessage = "";
							shop.regDate = 0;
							shop.detectTimeText = "";
						} else {
							// A new entry gets no event fields, and the binders treat its null
							// message like an empty one.
							ShopWidgetInfo shop = new ShopWidgetInfo();
							shop.shopId = shop_id;
							shops.put(shop_id, shop);
						}
					}

					requestNotiIconStatus(shop_id);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}


		} else if (op_code == 520) {
			// The chain's first step: store the shop name and request events. Unlike the other
			// branches, the shop id is taken from the JSON body, not from tp.valString.
			try {
				JSONObject json = new JSONObject(tp.jsonString);

				String shop_id = json.getString("shopId");
				String shop_name = json.getString("shopName");

				if (shops.containsKey(shop_id)) {
					ShopWidgetInfo shop = shops.get(shop_id);
					shop.shopName = shop_name;
				} else {
					ShopWidgetInfo shop = new ShopWidgetInfo();
					shop.shopId = shop_id;
					shop.shopName = shop_name;
					shops.put(shop_id, shop);
				}

				requestWidgetEvents(shop_id);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else if (op_code == 779) {

			// Op 779 only starts a new icon-status request for the shop in tp.valString.
			requestNotiIconStatus(tp.valString);

		}
	}

	/**
	 * Starts the chain for one shop. Like the request methods below, it does nothing offline,
	 * fetches the user once while a refresh is pending, and sends only while sync is on.
	 */
	public void requestShopInfo(String shop_id) {
		if (checkNetwork()) {
			// The flag is cleared right after the fetch is enqueued, so later calls do not fetch
			// again unless the fetch fails and sets it back.
			if (userRefreshPending == true) {
				fetchUserInfo();
				userRefreshPending = false;
			}

			if (syncEnabled) {
				shopRequester.requestShopListAll(shop_id);
			}
		}
	}

	/**
	 * Asks for the shop's widget events; the reply arrives as op 2003.
	 */
	public void requestWidgetEvents(String shop_id) {
		if (checkNetwork()) {
			if (userRefreshPending == true) {
				fetchUserInfo();
				userRefreshPending = false;
			}

			if (syncEnabled) {
				shopRequester.requestSensorEventListForWidget(shop_id, "", "", 1, "", 0);
			}
		}
	}

	/**
	 * Returns "" instead of null for a widget with no stored shop, so callers can use isEmpty.
	 */
	public String getShopIdForWidget(int appWidgetId) {
		String shopId = widgetPrefs.getString(Integer.toString(appWidgetId), null);

		if (null == shopId) {
			return "";
		} else {
			return shopId;
		}
	}

	/**
	 * Requests the shop's notification icon status; results arrive as 778 (with bool1) or as
	 * type-41 errors.
	 */
	public void requestNotiIconStatus(String shop_id) {
		if (checkNetwork()) {
			if (userRefreshPending == true) {
				fetchUserInfo();
				userRefreshPending = false;
			}

			if (syncEnabled) {
				shopRequester.requestShopIconNotifyStatus(shop_id, true);
			}
		}
	}

	/**
	 * Forgets the given widgets' shop mappings, then drops "deleted" markers left without any
	 * widget. A null array skips the removal but still runs the cleanup.
	 */
	public synchronized void removeWidgets(int[] appWidgetIds) {
		SharedPreferences.Editor prefsEditor = widgetPrefs.edit();

		if (appWidgetIds != null) {
			for (int appWidgetId : appWidgetIds) {
				prefsEditor.remove(Integer.toString(appWidgetId));
			}

			prefsEditor.apply();
		}

		// Runs after the removals, because cleanup reads the mappings to find shops that no widget
		// maps to any more.
		cleanupDeletedStates();
	}

	/**
	 * Sets the marker that makes later server errors for this shop show the deleted view.
	 */
	public synchronized void markWidgetDeleted(String shop_id) {
		SharedPreferences.Editor prefsEditor = widgetStatePrefs.edit();
		prefsEditor.putString(shop_id, "deleted");
		prefsEditor.apply();
	}

	/**
	 * Resolves the clicked widget to its shop; an unmapped widget does nothing.
	 */
	public void toggleNotiByWidget(int appWidgetId, String nowType) {
		String shop_id = widgetPrefs.getString(Integer.toString(appWidgetId), null);

		if (null != shop_id) {
			toggleNotiForShop(shop_id, nowType);
		}
	}

	/**
	 * Flips the cached state and redraws at once, then sends the change to the server. Offline, or
	 * with sync off, nothing changes.
	 */
	public void toggleNotiForShop(String shop_id, String nowType) {
		if (checkNetwork()) {
			if (userRefreshPending == true) {
				fetchUserInfo();
				userRefreshPending = false;
			}

			if (syncEnabled) {
				if (shops.containsKey(shop_id)) {
					ShopWidgetInfo shop = shops.get(shop_id);
					
					// "1" becomes "2" and "2" becomes "1"; "3", "4" and unknown values stay the
					// same, but the redraw and the request below still happen.
					if ("1".equals(shop.notiState)) {
						shop.notiState = "2";
					} else if ("2".equals(shop.notiState)) {
						shop.notiState = "1";
					}
				}

				// Runs even when the shop is not cached, in which case bindShopWidgets skips each
				// of its widgets.
				rebindShopWidgets(shop_id);

				// Sends nowType, the pushOn value stored in the click intent at the last bind, not
				// the flipped notiState.
				shopRequester.requestSetShopAlarmIconStatus(shop_id, nowType);
			}
		}
	}

	/**
	 * Puts every mapped widget into the login view, whatever shop it shows and whether or not that
	 * shop is cached.
	 */
	public void showAllLoginWidgets() {
		Set<? extends Map.Entry<String, ?>> widgetSet = widgetPrefs.getAll().entrySet();

		Log.e("TC_CORE", "updateWidgetAllLogin : " + widgetSet.size());

		for (Map.Entry entry : widgetSet) {

			Log.v("TC_CORE", "entry: " + entry.getKey());

			// The key is parsed as the widget id; a non-numeric key would throw
			// NumberFormatException and stop the loop.
			String key = (String) entry.getKey();
			int appWidgetId = Integer.parseInt(key);

			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings  );

			views.setViewVisibility(R.id.widget_shop_container_info, View.GONE);
			views.setViewVisibility(R.id.widget_shop_container_deleted, View.GONE);
			views.setViewVisibility(R.id.widget_shop_container_login, View.VISIBLE);
			views.setViewVisibility(R.id.widget_shop_container_retry, View.GONE);
			views.setViewVisibility(R.id.widget_shop_container_loading, View.GONE);
			views.setViewVisibility(R.id.widget_shop_container_title, View.VISIBLE);

			views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.VISIBLE);
			views.setViewVisibility(R.id.widget_shop_noti_tools, View.VISIBLE);

			Intent goSettings = new Intent(context, IntroActivity.class);
			views.setOnClickPendingIntent(R.id.widget_shop_login,
					PendingIntent.getActivity(context, appWidgetId, goSettings, PendingIntent.FLAG_UPDATE_CURRENT, null));

			AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);

		}
	}

	/**
	 * Run from the delayed network check, this visits every mapped widget: an uncached shop gets
	 * the retry container with the error message, while a cached one is redrawn with its last
	 * known data and no error text.
	 */
	public void showAllWidgetsError(int errorResId) {
		Set<? extends Map.Entry<String, ?>> widgetSet = widgetPrefs.getAll().entrySet();

		for (Map.Entry entry : widgetSet) {
			String val = (String) entry.getValue();
			// The shop is looked up through the mapping's value, since this loop has no shop
			// filter.
			ShopWidgetInfo shop = shops.get(val);
			String key = (String) entry.getKey();
			int appWidgetId = Integer.parseInt(key);

			if (shop == null) {
				RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings);

				views.setViewVisibility(R.id.widget_shop_container_info, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_deleted, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_login, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_retry, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_container_loading, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_title, View.VISIBLE);

				views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_noti_tools, View.VISIBLE);

				views.setTextViewText(R.id.widget_shop_container_retry_msg, context.getResources().getString(errorResId));

				Intent refreshIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
				refreshIntent.setAction("com.milevo.toastcambiz.widget.UPDATE");
				refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {appWidgetId});
				views.setOnClickPendingIntent(R.id.widget_shop_retry,
						PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT));

				AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
			} else {
				RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.appwidget_noti_settings  );

				views.setViewVisibility(R.id.widget_shop_container_info, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_container_deleted, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_login, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_retry, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_loading, View.GONE);
				views.setViewVisibility(R.id.widget_shop_container_title, View.VISIBLE);

				views.setViewVisibility(R.id.widget_shop_noti_tools_line, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_noti_tools, View.VISIBLE);

				views.setTextViewText(R.id.widget_shop_name, shop.shopName);

				// This path repeats the per-shop parsing, marker and toggle rules of
				// bindShopWidgets with the click set, so a change to one binder needs the same
				// change here and in showErrorOrShop.
				if (null != shop.widgetMessage && !"".equals(shop.widgetMessage)) {
					shop.widgetMessage = shop.widgetMessage.replaceAll("「|」", "'");

					if (null != shop.widgetMessage) {
						String[] statusArray = shop.widgetMessage.split("'");

						if (null != statusArray && statusArray.length > 2) {
							views.setTextViewText(R.id.widget_shop_status1, statusArray[2]);
							views.setTextViewText(R.id.widget_shop_status2, statusArray[1]);
						}
					}

					views.setTextViewText(R.id.widget_shop_status_time, shop.detectTimeText);

					Intent goEvent = buildEventIntent(shop.shopId, shop.eventId, shop.regDate);
					views.setOnClickPendingIntent(R.id.widget_shop_event_landing,
							PendingIntent.getActivity(context, appWidgetId, goEvent, PendingIntent.FLAG_UPDATE_CURRENT, null));

					long lastViewdTime = dataStore.getEventTime(context, val);
					if (shop.regDate > lastViewdTime) {
						views.setViewVisibility(R.id.widget_shop_status_marker, View.VISIBLE);
					} else {
						views.setViewVisibility(R.id.widget_shop_status_marker, View.GONE);
					}

					views.setViewVisibility(R.id.widget_shop_status1, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_status2, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_status_time, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_event_landing, View.VISIBLE);

					views.setViewVisibility(R.id.widget_shop_status_no_event, View.GONE);
				} else {
					views.setViewVisibility(R.id.widget_shop_status1, View.GONE);
					views.setViewVisibility(R.id.widget_shop_status2, View.GONE);
					views.setViewVisibility(R.id.widget_shop_status_time, View.GONE);
					views.setViewVisibility(R.id.widget_shop_event_landing, View.GONE);

					views.setViewVisibility(R.id.widget_shop_status_marker, View.GONE);

					views.setViewVisibility(R.id.widget_shop_status_no_event, View.VISIBLE);
				}

				if ("1".equals(shop.notiState)) {
					views.setViewVisibility(R.id.widget_shop_noti_toggle, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_noti_smart, View.GONE);

					views.setViewVisibility(R.id.widget_shop_noti_toggle_on, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_noti_toggle_off, View.GONE);
				} else if ("2".equals(shop.notiState)) {
					views.setViewVisibility(R.id.widget_shop_noti_toggle, View.VISIBLE);
					views.setViewVisibility(R.id.widget_shop_noti_smart, View.GONE);

					views.setViewVisibility(R.id.widget_shop_noti_toggle_on, View.GONE);
					views.setViewVisibility(R.id.widget_shop_noti_toggle_off, View.VISIBLE);
				} else if ("3".equals(shop.notiState)) {
					views.setViewVisibility(R.id.widget_shop_noti_toggle, View.GONE);
					views.setViewVisibility(R.id.widget_shop_noti_smart, View.VISIBLE);
				} else if ("4".equals(shop.notiState)) {
					views.setViewVisibility(R.id.widget_shop_noti_toggle, View.GONE);
					views.setViewVisibility(R.id.widget_shop_noti_smart, View.VISIBLE);
				}

				Intent toggleNotiIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
				toggleNotiIntent.setAction("com.milevo.toastcambiz.widget.TOGGLE_NOTI");
				toggleNotiIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
				toggleNotiIntent.putExtra("nowType", shop.pushOn);
				views.setOnClickPendingIntent(R.id.widget_shop_noti_toggle,
						PendingIntent.getBroadcast(context, appWidgetId, toggleNotiIntent, PendingIntent.FLAG_UPDATE_CURRENT));

				Intent refreshIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
				refreshIntent.setAction("com.milevo.toastcambiz.widget.UPDATE");
				refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { appWidgetId });
				views.setOnClickPendingIntent(R.id.widget_shop_refresh,
						PendingIntent.getBroadcast(context, appWidgetId, refreshIntent, PendingIntent.FLAG_UPDATE_CURRENT));

				Intent selectIntent = new Intent(context, NotiSettingsAppWidgetConfigure.class);
				selectIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
				selectIntent.putExtra("shop_id", shop.shopId);
				selectIntent.putExtra("go_set_event_time_for_appwidget", false);
				selectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				selectIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
				views.setOnClickPendingIntent(R.id.widget_shop_choose,
						PendingIntent.getActivity(context, appWidgetId, selectIntent, PendingIntent.FLAG_UPDATE_CURRENT, null));

				Intent playSettingIntent = buildSettingsIntent(shop.shopId);
				views.setOnClickPendingIntent(R.id.widget_shop_settings,
						PendingIntent.getActivity(context, appWidgetId, playSettingIntent, PendingIntent.FLAG_UPDATE_CURRENT, null));

				Intent goBoardInent = buildBoardIntent(shop.shopId);
				views.setOnClickPendingIntent(R.id.view_what_cam,
						PendingIntent.getActivity(context, appWidgetId, goBoardInent, PendingIntent.FLAG_UPDATE_CURRENT, null));

				views.setViewVisibility(R.id.widget_shop_refresh_iv, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_refresh_pg, View.GONE);
				views.setViewVisibility(R.id.widget_shop_retry_iv, View.VISIBLE);
				views.setViewVisibility(R.id.widget_shop_retry_pg, View.GONE);

				AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, views);
			}
		}
	}
}
