/*
 * Supplies the shared behaviour that the app's screens inherit through an abstract base activity,
 * plus static helpers that build screen intents and order shop lists. onCreate pushes the activity
 * onto ActivityStack, registers a network receiver, and fills the AppStateManager singleton with
 * screen metrics and camera data when its page index is still 0 or below. The EventBus
 * subscription is added in onResume and dropped in onPause or onDestroy, with keepRegistered
 * deciding whether it survives pauses. Permission requests finish in onRequestPermissionsResult,
 * which routes to the overridable granted or denied hooks or to a rationale message. The title and
 * menu helpers work on a view that initActionBar or setActionBarView must store first, and
 * restartToIntro tears down the shared state before starting over.
 */
package com.milevo.toastcambiz.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;
import com.milevo.toastcambiz.activity_v2.IntroActivity;
import com.milevo.toastcambiz.activity_v3.MessageDialog;
import com.milevo.toastcambiz.activity_v3.PosDetailActivity;
import com.milevo.toastcambiz.activity_v5.AddDIDActivity;
import com.milevo.toastcambiz.activity_v5.AddSensor5Activity;
import com.milevo.toastcambiz.activity_v5.DoorlockAdd5Activity;
import com.milevo.toastcambiz.activity_v5.EnterSetting5Activity;
import com.milevo.toastcambiz.data.ContentData;
import com.milevo.toastcambiz.data.ShopData;
import com.milevo.toastcambiz.data_v5.ShopPayload;
import com.milevo.toastcambiz.engine.queue.TaskDispatcher;
import com.milevo.toastcambiz.task.params.TaskParam;
import com.milevo.toastcamcore.net.ImageLoader;
import com.milevo.toastcamcore.net.interceptor.CookieStore;
import com.milevo.toastcamui.player.extrastream.ExtraStreamActivity;

import java.io.File;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must implement onMessageEvent. Helpers such as selectDevice and resolveText rely on
 * appData and taskDispatcher, which are only assigned in onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {
	/**
	 * One Toast reused by showToast, so each new message replaces the text of the one on screen
	 * instead of queuing a second toast.
	 */
	private Toast toast;
	/**
	 * Static, so it is shared by every activity. setContentView sets it to the sans-serif family
	 * the first time any activity inflates a layout.
	 */
	private static Typeface fontTypeface;

   /**
    * Matches only the four http and https prefixes for details and search pages, and is
    * case-sensitive. A null argument throws.
    */
   public static boolean isMarketUrl(String s) {
      return (s.startsWith("http://market.android.com/details?")
            || s.startsWith("http://market.android.com/search?")
            || s.startsWith("https://market.android.com/details?")
            || s.startsWith("https://market.android.com/search?"));
   }

   /**
    * Created and registered only in onCreate when useNetworkMonitor is true. It stays null
    * otherwise, and onDestroy checks for that before unregistering.
    */
   public NetworkStateMonitor networkMonitor;

   /**
    * These labels stay empty strings until onCreate loads them from string resources, so
    * subclasses should read them only after super.onCreate.
    */
   public String codeLabel = "";
   public String onLabel = "";
   public String okLabel = "";
   public String nokLabel = "";
   public String nullLabel = "";
   public String messageLabel = "";
   /**
    * Built in onCreate next to networkMonitor and left null when useNetworkMonitor is false.
    */
   public NetworkChecker connectivityHelper = null;
   /**
    * Read once in onCreate. A subclass must change it before calling super.onCreate, or the
    * receiver is still registered.
    */
   public boolean useNetworkMonitor = true;
   /**
    * Points at the AppStateManager singleton after onCreate. restartToIntro releases that
    * singleton, so a reference held here can outlive it.
    */
   public AppStateManager appData = null;
   /**
    * Process-wide stack that tracks live activities, so restartToIntro can finish them all at
    * once.
    */
   private ActivityStack registrar = ActivityStack.getInstance();

   /**
    * True only from the end of onResume until onPause or onDestroy. Keyboard and progress-dialog
    * helpers do nothing while it is false.
    */
   public boolean isResumed = false;
   /**
    * Loaded in onCreate. They stay null if loading throws, because the exception is only logged.
    */
   public Animation showTopAnim, hideTopAnim, showBtnAnim, hideBtnAnim;
   public TaskDispatcher taskDispatcher = null;

   /**
    * When true, onPause leaves the EventBus subscription in place, so events keep arriving while
    * the activity is paused or stopped.
    */
   private boolean keepRegistered = false;
   /**
    * At most one dialog per activity. showProgressDialog replaces it, and onStop dismisses and
    * clears it.
    */
   private ProgressDialog progressDialog = null;
   /**
    * Stored by setActionBarView. The title, icon, visibility and menu helpers dereference it, so
    * they need a successful initActionBar call first.
    */
   private View actionBarView = null;

   /**
    * Chooses between the two request codes used by startMessageDialog.
    */
   boolean useAltRequestCode = false;
   private static String[] SU_PATHS;

   static {
      String storageRoot = "" + Environment.getExternalStorageDirectory();
      // Fixed locations that isRooted checks when executing su fails.
      SU_PATHS = new String[]{
         "/system/bin/su",
         "/system/xbin/su",
         "/system/app/SuperUser.apk",
         "/system/app/Superuser.apk",
         "/data/data/com.noshufou.android.su"
      };
   }

   /**
    * All four comparators put owned shops before non-owned ones and only then compare the
    * secondary key. For example, an owned "Zeta" sorts before a non-owned "Alpha".
    */
   public static class NameAscComparator implements Comparator<ShopPayload> {
      @Override
      public int compare(ShopPayload a, ShopPayload b) {
         if (a.isOwned() && !b.isOwned()) return -1;
         else if (!a.isOwned() && b.isOwned()) return 1;
         return a.getName().compareTo(b.getName());
      }
   }

   /**
    * Only the name order is reversed; owned shops still come first.
    */
   public static class NameDescComparator implements Comparator<ShopPayload> {
      @Override
      public int compare(ShopPayload a, ShopPayload b) {
         if (a.isOwned() && !b.isOwned()) return -1;
         else if (!a.isOwned() && b.isOwned()) return 1;
         return b.getName().compareTo(a.getName());
      }
   }

   /**
    * Ties on ownership are broken by getTime in ascending order, using Long.compare so there is no
    * subtraction overflow.
    */
   public static class TimeAscComparator implements Comparator<ShopPayload> {
      @Override
      public int compare(ShopPayload a, ShopPayload b) {
         if (a.isOwned() && !b.isOwned()) return -1;
         else if (!a.isOwned() && b.isOwned()) return 1;
         return Long.compare(a.getTime(), b.getTime());
      }
   }

   /**
    * Newest time first within each ownership group.
    */
   public static class TimeDescComparator implements Comparator<ShopPayload> {
      @Override
      public int compare(ShopPayload a, ShopPayload b) {
         if (a.isOwned() && !b.isOwned()) return -1;
         else if (!a.isOwned() && b.isOwned()) return 1;
         return Long.compare(b.getTime(), a.getTime());
      }
   }

   /**
    * Skips null entries and counts only existing regular files. A directory at one of the paths
    * does not count, and an empty array gives false.
    */
   private static boolean anyFileExists(File... addresses) {
      boolean res = false;
      for (File file : addresses) {
         if (file != null && file.exists()) {
            if (file.isFile()) {
               res = true;
               break;
            }
         }
      }
      return res;
   }

   /**
    * Builds one File per path in the same order. The files are not checked here.
    */
   private static File[] toFiles(String[] paths) {
      File[] res = new File[paths.length];
      for (int i = 0; i < paths.length; i++) {
        res[i] = new File(paths[i]);
      }
      return res;
   }

   /**
    * Uses the legacy mode flag on Android N and later. If parsing throws, it retries with the
    * older single-argument call, which can throw again with nothing to catch it.
    */
   public static Spanned toSpanned(String desc) {
      try {
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY);
         } else {
            return Html.fromHtml(desc);
         }
      } catch (Exception e) {
      e.printStackTrace();
        return Html.fromHtml(desc);
      }
   }

   /**
    * The builder can return null. Any failure from building or starting is swallowed without
    * logging, unlike startEnterSetting.
    */
   public static void startDoorlockAdd(Activity activity) {
      try {
         activity.startActivityForResult(createDoorlockAddIntent(activity), 1993);
      } catch (Exception e) {
      }
   }

   /**
    * createEnterSettingIntent returns null after showing its error dialog. The failed start that
    * follows is caught and logged.
    */
   public static void startEnterSetting(Context context, int selTab) {
      try {
         context.startActivity(createEnterSettingIntent(context, selTab));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Returns quietly when createPosDetailIntent refuses and gives null, after its dialog or toast
    * has been shown.
    */
   public static void startPosDetail(Context context) {
      try {
         context.startActivity(createPosDetailIntent(context));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Same silent handling as startDoorlockAdd, with the same request code.
    */
   public static void startAddSensor(Activity activity) {
      try {
         activity.startActivityForResult(createAddSensorIntent(activity), 1993);
      } catch (Exception e) {
      }
   }

   /**
    * The key comes from a string resource and the value is not encoded. Key "id" with value "7"
    * and hasNext true gives "id=7&". Any failure gives "".
    */
   public String buildParam(int keyRes, String value, boolean hasNext) {
      try {
         return getResources().getString(keyRes) + "=" + value + (hasNext ? "&" : "");
      } catch (Exception e) {
         return "";
      }
   }

   /**
    * Joins the prefix and three resources with dots after the prefix only. Prefix "v" with "1",
    * "2", "3" gives "v1.2.3".
    */
   public String buildDottedString(int prefixRes, int firstRes, int secondRes, int thirdRes) {
      try {
         return getResources().getString(prefixRes) + getResources().getString(firstRes) + "." + getResources().getString(secondRes) + "."
               + getResources().getString(thirdRes);
      } catch (Exception e) {
         return "";
      }
   }

   /**
    * Always inserts a slash, so a base that already ends with "/" gives a double slash. A missing
    * resource gives "".
    */
   public String appendPath(String base, int pathRes) {
      try {
         return base + "/" + getResources().getString(pathRes);
      } catch (Exception e) {
         return "";
      }
   }

   /**
    * Uses "?" for the first parameter and "&" afterwards. "a" with k=v gives "a?k=v", and "a?x=1"
    * gives "a?x=1&k=v". A blank value adds the bare key with no "=". A null url or value gives "".
    */
   public String appendQueryParam(String url, String key, String value) {
      try {
         return url + (url.contains("?") ? "&" : "?") + key + (value.trim().length() > 0 ? ("=" + value) : "");
      } catch (Exception e) {
         return "";
      }
   }

   /**
    * Null until an action bar view has been stored.
    */
   public View getIconView() {
      if (actionBarView == null) return null;
      return actionBarView.findViewById(R.id.img_icon);
   }

   /**
    * Opens the store page for this app's package and then finishes the current activity.
    */
   public void openMarketPage() {
      Intent viewIntent =
            new Intent("android.intent.action.VIEW",
                  Uri.parse("market://details?id=com.milevo.toastcambiz"));
      startActivity(viewIntent);
      finish();
   }

   /**
    * Re-applies bold on top of the label's current typeface. Without a stored action bar view, the
    * exception is logged and nothing changes.
    */
   public void setTitleText(String titleText) {
      try {
         ((TextView) actionBarView.findViewById(R.id.tv_title)).setText(titleText);
         ((TextView) actionBarView.findViewById(R.id.tv_title)).setTypeface(((TextView) actionBarView.findViewById(R.id.tv_title)).getTypeface(), Typeface.BOLD);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Sensor types are matched by case-sensitive prefix. Battery values 0, 1 and 5 pick the
    * disabled icon and 2 picks the low-battery icon where one exists; other values give the normal
    * icon.
    */
   public int getDashboardIcon(String sensorType, String sensorStatus, int battery) {
      if (sensorType.startsWith("MAGNETIC")) {
         if (battery == 0 || battery == 1) return R.drawable.ic_event_door_open_disabled;
         else if (battery == 2) return R.drawable.ic_event_door_open_low_battery;
         else if (battery == 5) return R.drawable.ic_event_door_open_disabled;
         return R.drawable.ic_event_door_open;
      } else if (sensorType.startsWith("MOTION")) {
         if (battery == 0 || battery == 1) return R.drawable.ic_event_motion_disabled;
         else if (battery == 2) return R.drawable.ic_event_motion_low_battery;
         else if (battery == 5) return R.drawable.ic_event_motion_disabled;
         return R.drawable.ic_event_motion;
      } else if (sensorType.startsWith("TEMP_HUMID")) {
         if (battery == 0 || battery == 1) return R.drawable.ic_event_temp_disabled;
         else if (battery == 5) return R.drawable.ic_event_temp_disabled;
         return R.drawable.ic_event_temp;
      } else if (sensorType.startsWith("DOORLOCK")) {
         if (battery == 0 || battery == 1) return R.drawable.ic_dashboard_doorlock_disabled;
         else if (battery == 2) return R.drawable.ic_dashboard_doorlock_low_battery;
         else if (battery == 5) return R.drawable.ic_dashboard_doorlock_disabled;
         return R.drawable.ic_dashboard_doorlock;
      } else if (sensorType.startsWith("SMOKE")) {
         // A "detect" status wins over any battery value, so a detecting smoke sensor with battery
         // 0 still gets the sensing icon.
         if ("detect".equalsIgnoreCase(sensorStatus)) return R.drawable.ic_event_smoke_sensing;
         else if (battery == 0 || battery == 1) return R.drawable.ic_event_smoke_disabled;
         else if (battery == 2) return R.drawable.ic_event_smoke_low_battery;
         else if (battery == 5) return R.drawable.ic_event_smoke_disabled;
         return R.drawable.ic_event_smoke;
      } else if (sensorType.startsWith("GAS")) {
         if ("detect".equalsIgnoreCase(sensorStatus)) return R.drawable.ic_dashboard_gas_sensing;
         else if (battery == 0 || battery == 1) return R.drawable.ic_dashboard_gas_disabled;
         else if (battery == 5) return R.drawable.ic_dashboard_gas_disabled;
         return R.drawable.ic_dashboard_gas;
      } else if (sensorType.startsWith("PLUG")) {
         if (battery == 0 || battery == 1) return R.drawable.ic_dashboard_plug_disabled;
         else if (battery == 5) return R.drawable.ic_dashboard_plug_disabled;
         return R.drawable.ic_dashboard_plug;
      } else {
         // Any type not matched above falls back to the camera-motion icons, which have no
         // low-battery variant.
         if (battery == 0 || battery == 1) return R.drawable.ic_dashboard_cameramotion_disabled;
         else if (battery == 5) return R.drawable.ic_dashboard_cameramotion_disabled;
         return R.drawable.ic_dashboard_cameramotion;
      }
   }

   /**
    * A string that does not parse leaves zp at 0 and logs the exception, so it gets the same icon
    * as "0" or "-1".
    */
   public int getCamZoneIcon(String zonePos) {
      int zp = 0;
      try {
         zp = Integer.valueOf(zonePos);
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Values 1 to 4 pick their own zone icons. Every other value, including 7 or -3, gets the
      // zone-5 icon.
      switch (zp) {
        case -1:
        case 0:
           return R.drawable.ic_event_cam_move_blue;
        case 1:
           return R.drawable.ic_event_cam_zone_1;
        case 2:
           return R.drawable.ic_event_cam_zone_2;
        case 3:
           return R.drawable.ic_event_cam_zone_3;
        case 4:
           return R.drawable.ic_event_cam_zone_4;
        default:
           return R.drawable.ic_event_cam_zone_5;
      }
   }

   /**
    * Event types are compared ignoring case, except for the DOORLOCK prefix, which is
    * case-sensitive. eventType must not be null, because the DOORLOCK branch calls startsWith on
    * it.
    */
   public int getEventIcon(String eventType, int zonePos) {
      if ("CAMERA_MOTION".equalsIgnoreCase(eventType)) {
         return getCamZoneIcon(String.valueOf(zonePos));
      } else if ("ACCESS_ENTER".equalsIgnoreCase(eventType)) {
         return R.drawable.ic_event_in;
      } else if ("ACCESS_EXIT".equalsIgnoreCase(eventType)) {
         return R.drawable.ic_event_out;
      } else if ("SENSOR_TEMP".equalsIgnoreCase(eventType)) {
         return R.drawable.ic_event_temper_blue;
      } else if ("SENSOR_HUMID".equalsIgnoreCase(eventType)) {
         return R.drawable.ic_event_humidity_blue;
      } else if ("SENSOR_MOTION".equalsIgnoreCase(eventType)) {
         return R.drawable.ic_event_move_blue;
      } else if ("SENSOR_MAGNETIC".equalsIgnoreCase(eventType)) {
         return R.drawable.ic_event_door_open_blue;
      } else if ("ALARM_CONFIG".equalsIgnoreCase(eventType)) {
         return R.drawable.ic_event_alarm_blue;
      } else if (eventType.startsWith("DOORLOCK")) {
         return R.drawable.ic_event_doorlock_lock_blue;
      } else if ("SENSOR_SMOKE".equalsIgnoreCase(eventType)) {
         // For smoke and gas events, zonePos 1 selects the sensing icon instead of the plain one.
         if (zonePos == 1) return R.drawable.ic_eventsmoke_sensing;
         return R.drawable.ic_eventsmoke_blue;
      } else if ("SENSOR_GAS".equalsIgnoreCase(eventType)) {
         if (zonePos == 1) return R.drawable.ic_event_gas_sensing;
         return R.drawable.ic_event_gas_blue;
      } else if ("SENSOR_PLUG".equalsIgnoreCase(eventType)) {
         return R.drawable.ic_event_plug_on_blue;
      } else {
         // Unknown types go through getCamZoneIcon as text. A non-numeric type fails to parse and
         // gets the camera-move icon.
         return getCamZoneIcon(String.valueOf(eventType));
      }
   }

   /**
    * Counts calendar days from startTime to today, capped at 90. Same year: today's day-of-year
    * minus the start's, plus one, so DOY 45 to DOY 50 gives 6. Earlier year: the same count, plus
    * the real length of each year crossed, so Dec 31 to Jan 2 gives 3. A start in a
    * later year, or any exception, gives 90.
    */
   public int daysSince(long startTime) {
      try {
         Calendar day1 = Calendar.getInstance();
         Calendar day2 = Calendar.getInstance();
         day1.setTime(new Date());
         day2.setTimeInMillis(startTime);
         if (day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)) {
            return Math.min(90, (day1.get(Calendar.DAY_OF_YEAR) - day2.get(Calendar.DAY_OF_YEAR) + 1));
         } else if (day1.get(Calendar.YEAR) >= day2.get(Calendar.YEAR)) {
            // Works on a copy, so day2 keeps its original day-of-year for the base difference
            // computed next.
            Calendar cursor = (Calendar) day2.clone();
            int days = day1.get(Calendar.DAY_OF_YEAR) - day2.get(Calendar.DAY_OF_YEAR) + 1;
            while (cursor.get(Calendar.YEAR) < day1.get(Calendar.YEAR)) {
               days += cursor.getActualMaximum(Calendar.DAY_OF_YEAR);
               cursor.add(Calendar.YEAR, 1);
            }
            return Math.min(90, days);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Also reached when the start falls in a later year than today.
      return 90;
   }

   /**
    * Looks up the layout's standard action bar area. If the layout has none, null is passed on and
    * setActionBarView keeps the previously stored view.
    */
   public View initActionBar(int icon, String title) {
      View actionBarView = null;
      try {
         if (findViewById(R.id.view_actionbar_area) != null) actionBarView = findViewById(R.id.view_actionbar_area);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return setActionBarView(actionBarView, icon, title);
   }

   /**
    * Whole-string match: 01, then one of 0, 1, 6, 7, 8 or 9, then 3 or 4 digits, then 4 digits,
    * giving 10 or 11 digits. Separators fail the match, and null throws.
    */
   public boolean isPhoneNumber(String phoneNumber){
      return phoneNumber.matches("(01[016789])(\\d{3,4})(\\d{4})");
   }
   /**
    * Takes effect at the next onPause or onResume, because only those methods read the flag.
    */
   public void setKeepRegistered(boolean keepRegistered) {
      this.keepRegistered = keepRegistered;
   }

   /**
    * Returns true only when both the GPS and network providers are on. Any exception leaves both
    * false.
    */
   public boolean isLocationEnabled() {
      boolean gps_enabled = false;
      boolean network_enabled = false;

      try {
         LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
         // getting GPS status
         gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
         // getting network status
         network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return gps_enabled && network_enabled ? true : false;
   }

   /**
    * Phone numbers are formatted for the locale's country and then masked, and e-mail addresses
    * keep only their first two characters. Anything else, and any exception, returns the input
    * unchanged.
    */
   public String maskContact(String contact) {
      try {
         String countryCode = getResources().getConfiguration().locale.getCountry();
         // Dashes and dots are stripped before the pattern check, so "010.1234.5678" qualifies
         // just like "01012345678".
         if (isPhoneNumber(contact.replace("-", "").replace(".", "").trim())) {
            String phone = PhoneNumberUtils.formatNumber(contact.replace("-", "").replace(".", "").trim(),countryCode);
           // Expects at least three dash-separated groups of two or more digits. "010-1234-5678"
           // becomes "010-12**-56**". A shorter shape throws, and the catch returns the original
           // text.
           if (phone.contains("-")) {
              String[] nums = phone.split("-");
            contact = nums[0] + "-" + nums[1].substring(0, 2) + "**-" + nums[2].substring(0, 2) + "**";
           } else if (phone.length() > 6) {
              contact = phone.substring(0, phone.length() - 4) + "****";
           }
         } else if (contact.contains("@")) {
              int t = contact.indexOf("@");
               StringBuffer buffer = new StringBuffer();
               for (int i = 0; i < t - 2; i++) {
                  buffer.append("*");
               }
            String str = contact.substring(0, contact.indexOf("@") - (t - 2)) + buffer.toString();
            contact = str + contact.substring(contact.indexOf("@"));
       }
      } catch (Exception e) {
      }
      return contact;
   }

   /**
    * Returns true for a valid address, even though the flag is named err. The local part allows
    * letters, digits, underscore, dash and dot, and the domain must end in a dot plus letters.
    */
   public boolean isValidEmail(String email) {
      boolean err = false;
      String regex = "^[_a-zA-Z0-9-\\.]+@[\\.a-zA-Z0-9-]+\\.[a-zA-Z]+$";

      Pattern p = Pattern.compile(regex);
      Matcher m = p.matcher(email);
      if (m.matches()) {
         err = true;
      }
      return err;
   }

   /**
    * Focuses first, then toggles the keyboard 200 ms later. A toggle hides a keyboard that is
    * already showing.
    */
   public void showKeyboard(EditText ed) {
      if (isResumed) {
         ed.requestFocus();
         Handler handler = new Handler();
         handler.postDelayed(() -> toggleSoftKeyboard(), 200);
      }
   }

   /**
    * Matched ignoring case, except for the DOORLOCK prefix. Unknown types and any exception fall
    * back to the motion icon.
    */
   public int getSensorIcon(String sensorType, String sensorStatus) {
      try {
         if ("MAGNETIC".equalsIgnoreCase(sensorType)) return R.drawable.ic_sensor_view_door_open;
         else if ("MOTION".equalsIgnoreCase(sensorType)) return R.drawable.ic_sensor_view_move;
         else if ("TEMP_HUMID".equalsIgnoreCase(sensorType)) return R.drawable.ic_sensor_view_temper;
         else if (sensorType.startsWith("DOORLOCK")) return R.drawable.ic_sensor_view_doorlock_lock;
         else if ("SMOKE".equalsIgnoreCase(sensorType)) return R.drawable.ic_sensor_viewsmoke;
         else if ("GAS".equalsIgnoreCase(sensorType)) return R.drawable.ic_sensor_viewgas;
         else if ("PLUG".equalsIgnoreCase(sensorType)) return R.drawable.ic_sensor_viewplug;
         return R.drawable.ic_sensor_view_move;
      } catch (Exception e) {
         e.printStackTrace();
         return R.drawable.ic_sensor_view_move;
      }
   }

   /**
    * When the permission is already held, onPermissionGranted runs at once with the same code.
    * Otherwise the answer arrives through onRequestPermissionsResult.
    */
   public void requestContactsPermission() {
      if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)   {
         ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CONTACTS}, 515);
      } else {
         onPermissionGranted(515);
      }
   }

   /**
    * Same flow as the contacts request, with its own request code for the camera permission.
    */
   public void requestCameraPermission() {
      if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)   {
         ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, 519);
      } else {
         onPermissionGranted(519);
      }
   }
   /**
    * Same flow again, for the fine-location permission.
    */
   public void requestLocationPermission() {
      if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)   {
         ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 512);
      } else {
         onPermissionGranted(512);
      }
   }

   /**
    * Substring checks run in this order, so "TEMP_HUMID" hits HUMID first and gets the temperature
    * name. Unmatched types give "".
    */
   public String getSensorTypeName(String sensorType) {
      if (sensorType.contains("HUMID")){
         return getResources().getString(R.string.msg_sensor_type_temp1);
      } else if (sensorType.contains("MOTION")){
         return getResources().getString(R.string.msg_sensor_type_motion1);
      } else if (sensorType.contains("MAGNETIC")){
         return getResources().getString(R.string.msg_sensor_type_door1);
      } else if (sensorType.contains("SMOKE")){
         return getResources().getString(R.string.msg_sensor_type_smoke1);
      } else if (sensorType.contains("GAS")){
         return getResources().getString(R.string.msg_sensor_type_gas1);
      } else if (sensorType.contains("PLUG")){
         return getResources().getString(R.string.msg_sensor_type_plug1);
      } else if (sensorType.contains("DOORLOCK")){
         return getResources().getString(R.string.msg_sensor_type_dlock1);
      }
      return "";
   }

   /**
    * Same flow again, for the external-storage write permission.
    */
   public void requestStoragePermission() {
      if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)   {
         ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 513);
      } else {
         onPermissionGranted(513);
      }
   }

   /**
    * Returns true when the shop could be selected from cached data. Otherwise it starts a progress
    * dialog and a shop-list request and returns false.
    */
   public boolean selectDevice(String shopId) {
      if (appData.getCurrentShop() != null) {
         if (shopId.equalsIgnoreCase(appData.getCurrentShop().getShopId())) {
            return true;
         }
      }
      ShopData shopData = null;
      boolean needUpdate = true;
      // Stops at the first case-insensitive id match. With no match, needUpdate stays true.
      for (int i = 0; i < appData.getContentGroupCount(); i++) {
         if (shopId.equalsIgnoreCase(appData.getContentGroups().get(i).getShopId())) {
            if (appData.getContentGroups().get(i).getShopData() != null) {
               shopData = appData.getContentGroups().get(i).getShopData();
               appData.setCurrentShop(shopData);
               return true;
            } else {
               // A matching group without shop data sets needUpdate from its ownership, so
               // non-owned shops take the other request path.
               needUpdate = appData.getContentGroups().get(i).isOwned();
            }
            break;
         }
      }
      // Shown before dispatching. showProgress does nothing here unless the activity is resumed.
      showProgress(true);
      if (needUpdate) {
         taskDispatcher.requestShopListFiltered(shopId, false);
      } else {
         taskDispatcher.requestShopListTask(shopId, false);
      }
       return false;
   }

   /**
    * Extras from extraIntent are merged after view_type, so an extraIntent that carries its own
    * view_type overrides the type argument.
    */
   public void startMessageDialog(Context context, int type, Intent extraIntent) {
      Intent prepareIntent = new Intent(context, MessageDialog.class);
      prepareIntent.putExtra("view_type", type);
      if (extraIntent != null) prepareIntent.putExtras(extraIntent);
      startActivityForResult(prepareIntent, useAltRequestCode ? 9992 : 999);
   }

   /**
    * The outer-class reference keeps this working from inside the posted lambda.
    */
   private void toggleSoftKeyboard() {
      InputMethodManager ims = (InputMethodManager) BaseActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
      if (ims != null) ims.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
   }

   /**
    * Returns "-" when the package info cannot be read.
    */
   public String getAppVersion() {
      try {
         PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
         return pi.versionName;
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
      } catch (Exception e) {
         e.printStackTrace();
      }
      return "-";
   }

   /**
    * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front, closes the activities
    * above it, and hands it the intent instead of recreating it.
    */
   public void goToMain() {
      Intent intent = new Intent(getApplicationContext(), MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent);
   }

   /**
    * Same navigation as goToMain, plus the "final" extra for MainActivity to read.
    */
   public void goToMainTop() {
      Intent intent = new Intent(getApplicationContext(), MainActivity.class);
      intent.putExtra("final", true);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      startActivity(intent);
   }

   /**
    * Ignored unless resumed. It uses the field's window token, so the field must be attached to a
    * window.
    */
   public void hideKeyboard(EditText ed) {
      if (isResumed) {
         InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
         imm.hideSoftInputFromWindow(ed.getWindowToken(), 0);
      }
   }

   /**
    * Logging out reuses the full restart path back to the intro screen.
    */
   public void logout() {
      this.restartToIntro(false);
   }

   /**
    * Empty hook. Subclasses override it to continue after a permission is granted, either at once
    * or after the system dialog.
    */
   public void onPermissionGranted(int requestCode) {
   }

   /**
    * Empty hook. It is called only when the system no longer wants a rationale shown.
    */
   public void onPermissionDenied(int requestCode) {
   }

   /**
    * Disabled views are drawn at half opacity, so disabled controls look faded as well as stop
    * responding.
    */
   public void setViewEnabled(View view, boolean enabled) {
      if (view == null) return;

      if (enabled) {
         view.setAlpha(1.0f);
         view.setEnabled(enabled);
      } else {
         view.setAlpha(0.5f);
         view.setEnabled(enabled);
      }
   }

   /**
    * Fades the whole layout but enables or disables only its direct children. Nested grandchildren
    * keep their state.
    */
   public void setLayoutEnabled(LinearLayout layout, boolean enabled) {
      if (layout == null) {
         return;
      }
      try {
         if (enabled) {
            layout.setAlpha(1.0f);
         } else {
            layout.setAlpha(0.5f);
         }
         layout.setEnabled(enabled);
         for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setEnabled(enabled);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Looks for the literal "errorCode" key in the serialized JSON. Only -10000 shows the server
    * message, logs out and returns false. A missing "msg" throws before logout, so the method then
    * returns true.
    */
   public boolean checkErrorResponse(JSONObject res) {
      try {
         if (res.toString().contains("\"errorCode\"")) {
            int errorCode = res.getInt("errorCode");
            if (errorCode == -10000) {
               showMessage(res.getString("msg"));
               logout();
               return false;
            }
         }

      } catch (JSONException e) {
         e.printStackTrace();
      }
      return true;
   }

   /**
    * Writes straight to the shared AppStateManager, so every screen sees the new current shop.
    */
   public void setSelectedShop(ShopData shopData) {
      appData.setCurrentShop(shopData);
   }

   /**
    * The view is stored only after its title and icon are set. A null or incomplete view throws
    * first, so the previously stored view is kept and returned.
    */
   public View setActionBarView(View actionBarView, int icon, String title) {


      try {
         ((TextView) actionBarView.findViewById(R.id.tv_title)).setText(title);
         ((ImageView) actionBarView.findViewById(R.id.img_icon)).setImageResource(icon);
         this.actionBarView = actionBarView;
         ((TextView) actionBarView.findViewById(R.id.tv_title)).setTypeface(((TextView) this.actionBarView.findViewById(R.id.tv_title)).getTypeface(), Typeface.BOLD);
      } catch (Exception e) {
         e.printStackTrace();
      }
      return this.actionBarView;
   }

   /**
    * Same as setTitleText, except the text comes from a string resource.
    */
   public void setTitleRes(int resId) {
      try {
         ((TextView) actionBarView.findViewById(R.id.tv_title)).setText(getString(resId));
         ((TextView) actionBarView.findViewById(R.id.tv_title)).setTypeface(((TextView) this.actionBarView.findViewById(R.id.tv_title)).getTypeface(), Typeface.BOLD);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Throws if no action bar view has been stored.
    */
   public void showActionBarView() {
      actionBarView.setVisibility(View.VISIBLE);
   }

   public void hideActionBarView() {
      actionBarView.setVisibility(View.GONE);
   }

   /**
    * Inflates one menu item into the action bar's menu area and returns the inner ImageButton, so
    * the caller can attach a click listener.
    */
   public View addMenuButton(int iconRes) {
      View menuView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.n_item_menu, null);
      ImageButton menuButton = (ImageButton) menuView.findViewById(R.id.bt_view);
      menuButton.setImageResource(iconRes);
      ((LinearLayout) actionBarView.findViewById(R.id.view_menu_area)).addView(menuView);
      return menuButton;
   }

   /**
    * Falls back to the first content group's shop when none is current. Returns null after showing
    * an error dialog, or when anything throws.
    */
   public static Intent createEnterSettingIntent(Context context, int btnKey) {
      Intent intent = null;
      try {
         if (AppStateManager.getInstance().getCurrentShop() == null) {
            AppStateManager.getInstance().setCurrentShop(AppStateManager.getInstance().getContentGroupAt(0).getShopData());
         }
         ShopData shopData = AppStateManager.getInstance().getCurrentShop();
         if (shopData == null) {
            shopData = AppStateManager.getInstance().getContentGroupAt(0).getShopData();
         }
         // The condition reduces to "shared and lacking enter permission". Owned shops, and shared
         // shops with permission, always get the intent.
         if (shopData.isShared() && (!shopData.isShared() || !shopData.hasEnterPermission())) {
            new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.msg_shop_enter_error))
                    .setPositiveButton(context.getResources().getString(R.string.msg_button_ok), null).create().show();
         } else {
            AppStateManager.getInstance().setCurrentShop(shopData);
            intent = new Intent(context, EnterSetting5Activity.class);
            intent.putExtra("sel_tab", btnKey);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return intent;
   }
   /**
    * Unlike the other builders, this one has no try block. Null shopId or shopName fall back to
    * the current shop's values.
    */
   public static Intent createAddDidIntent(Context context, String shopId, String shopName, String deviceType) {
      if (AppStateManager.getInstance().getCurrentShop() == null) {
         AppStateManager.getInstance().setCurrentShop(AppStateManager.getInstance().getContentGroupAt(0).getShopData());
      }


      Intent intent = new Intent(context, AddDIDActivity.class);
      intent.putExtra("shop_id", shopId == null ? AppStateManager.getInstance().getCurrentShop().getShopId() : shopId);
      intent.putExtra("shop_name", shopName == null ? AppStateManager.getInstance().getCurrentShop().getShopName() : shopName);
      intent.putExtra("type", deviceType);

      return intent;
   }
   /**
    * Uses the current shop's id with install_mode 1. Any exception gives null.
    */
   public static Intent createDoorlockAddIntent(Context context) {
      Intent intent = null;
      try {
         if (AppStateManager.getInstance().getCurrentShop() == null) {
            AppStateManager.getInstance().setCurrentShop(AppStateManager.getInstance().getContentGroupAt(0).getShopData());
         }
         intent = new Intent(context, DoorlockAdd5Activity.class);
         intent.putExtra("shop_id", AppStateManager.getInstance().getCurrentShop().getShopId());
         intent.putExtra("install_mode", 1);
      } catch (Exception e) {
      }
      return intent;
   }
   /**
    * Same shape as the door-lock builder, targeting the sensor-adding screen.
    */
   public static Intent createAddSensorIntent(Context context) {
      Intent intent = null;
      try {
         if (AppStateManager.getInstance().getCurrentShop() == null) {
            AppStateManager.getInstance().setCurrentShop(AppStateManager.getInstance().getContentGroupAt(0).getShopData());
         }

         intent = new Intent(context, AddSensor5Activity.class);
         intent.putExtra("shop_id", AppStateManager.getInstance().getCurrentShop().getShopId());
         intent.putExtra("install_mode", 1);
      } catch (Exception e) {
      }
      return intent;
   }

   /**
    * Validates the current shop's POS state and cameras, chooses which camera content becomes
    * current, and returns null after a dialog or toast when a check fails.
    */
   public static Intent createPosDetailIntent(Context context) {
      Intent intent = null;
      try {
         ShopData shopData = AppStateManager.getInstance().getCurrentShop();
         // A shared shop with a POS is refused when its POS count is blank.
         if (shopData.hasPos()) {
            // 매장 상태 및 권한 체크
            if (shopData.isShared()) {
               if (shopData.getPosInfo().getPosCount().trim().length() <= 0) {
                  new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.msg_shop_pos_count_error)).setPositiveButton(context.getResources().getString(R.string.msg_button_ok), null)
                          .create().show();
                  return null;
               }
            }
         } else if (shopData.isShared() || shopData.isPosAuthRequired()) {
            // Without a POS, shared shops and shops that need POS authorisation get the
            // authorisation error.
            new AlertDialog.Builder(context).setMessage(context.getResources().getString(R.string.msg_shop_pos_auth_error)).setPositiveButton(context.getResources().getString(R.string.msg_button_ok), null).create().show();
            return null;
         }

         try {
            // A shop without cameras is refused with a toast instead of a dialog.
            if (shopData.getCameraCount() <= 0) {
               ToastUtil.showToast(context, context.getResources().getString(R.string.msg_empty_camera));
               return null;
            } else {
               if (shopData.getPosInfo() == null) {
                  AppStateManager.getInstance().setCurrentContent(shopData.getContents().get(0));
               } else {
                  boolean matched = false;
                  // The loop does not break, so when several cameras match the POS camera id, the
                  // last one wins.
                  for (int i = 0; i < shopData.getCameraCount(); i++) {
                     if (shopData.getPosInfo().getCameraId().equalsIgnoreCase(shopData.getContents().get(i).getIpcamId())) {
                        AppStateManager.getInstance().setCurrentContent(shopData.getContents().get(i));
                        matched = true;
                     }
                  }
                  // The first camera is used when no camera matches.
                  if (!matched && shopData.getCameraCount() > 0) {
                     AppStateManager.getInstance().setCurrentContent(shopData.getContents().get(0));
                  }
               }

               // Current shop and latest contents are stored before the intent exists, so the
               // target screen reads them from AppStateManager.
               AppStateManager.getInstance().setCurrentShop(shopData);
               AppStateManager.getInstance().setLatestContents(shopData.getContents());
               intent = new Intent(context, PosDetailActivity.class);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return intent;
   }

   /**
    * Runs the steps in order and stops at the first exception, which is logged, leaving the later
    * steps undone.
    */
   public void restartToIntro(boolean languageChanged) {
      try {
         registrar.finishAll();
         // Camera data is saved here because the singleton is released a few steps later.
         AppStateManager.getInstance().saveCameraData(getApplicationContext());
         ExtraStreamActivity.Companion.getInstance(this).release();
         CookieStore.INSTANCE.clear(true);
         ImageLoader.INSTANCE.clearCache();
         AppStateManager.releaseInstance();
         Intent intent = new Intent(getApplicationContext(), IntroActivity.class);
         // NEW_TASK with CLEAR_TASK starts the intro screen on a fresh task with no back stack.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
         startActivity(intent);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Stores one boolean per shop and group under the key "shopId_groupId". commit writes
    * synchronously.
    */
   protected void saveEventFilter(String shopId, String groupId , boolean isReaded) {
      try {
         SharedPreferences pref = getSharedPreferences("camera_event_filters", Activity.MODE_PRIVATE);
         SharedPreferences.Editor editPref = pref.edit();
         editPref.putBoolean(shopId + "_" + groupId, isReaded);
         editPref.commit();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Every TextView in the inflated hierarchy gets the shared typeface. Views added after this
    * call are not updated.
    */
   @Override
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      if (fontTypeface == null) {
         fontTypeface = Typeface.SANS_SERIF;
      }

      View vg = getWindow().getDecorView();
      applyTypeface(vg);
   }

   /**
    * Returns true when starting su succeeds, and otherwise when any of the fixed paths is an
    * existing regular file.
    */
   public static boolean isRooted() {

      boolean result = false;
      try {
         // A successful start is enough. The process is destroyed without waiting for its output.
         Process process = Runtime.getRuntime().exec("su");
         result = true;
         process.destroy();
      } catch (Exception localException) {
      }

      if (!result) {
         File[] toCheck = toFiles(SU_PATHS);
         result = anyFileExists(toCheck);
      }

      return result;
   }

   /**
    * The order matters: the activity is tracked, the receiver registered and shared state loaded
    * before the labels, animations and singletons are set up.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Pushed first, so restartToIntro can finish this activity even if a later step throws.
      registrar.push(this);
      // Listens for both connectivity changes and Wi-Fi network state changes through one
      // receiver.
      if (useNetworkMonitor) {
         networkMonitor = new NetworkStateMonitor(this);
         connectivityHelper = new NetworkChecker(this);
         IntentFilter networkFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
         networkFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
         registerReceiver(networkMonitor, networkFilter);
      }
      // A page index of 0 or below means the metrics have not been computed in this process yet.
      if (AppStateManager.getInstance().getPageIndex() <= 0) {
         updateScreenMetrics();
         AppStateManager.getInstance().loadCameraData(getApplicationContext());
      }

      codeLabel = getResources().getString(R.string.msg_string_code);
      onLabel = getResources().getString(R.string.msg_string_on);
      String offLabel = getResources().getString(R.string.msg_string_off);
      okLabel = getResources().getString(R.string.msg_string_ok);
      nokLabel = getResources().getString(R.string.msg_string_nok);
      nullLabel = getResources().getString(R.string.msg_string_null);
      messageLabel = getResources().getString(R.string.msg_string_message);
      String tokenLabel = getResources().getString(R.string.msg_string_auth_token);
      String errorCodeLabel = getResources().getString(R.string.msg_string_error_code);
      try {
         showTopAnim = AnimationUtils.loadAnimation(this, R.anim.player_top_show);
         hideTopAnim = AnimationUtils.loadAnimation(this, R.anim.player_top_hide);
         showBtnAnim = AnimationUtils.loadAnimation(this, R.anim.player_btn_show);
         hideBtnAnim = AnimationUtils.loadAnimation(this, R.anim.player_btn_hide);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Assigned last, so code run earlier in onCreate must not use appData or taskDispatcher.
      appData = AppStateManager.getInstance();
      taskDispatcher = TaskDispatcher.getInstance();
      try {
         FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Sizes the layout from the smaller screen side in dp and writes the results into
    * AppStateManager. Every branch sets page index 3, which stops the lifecycle methods from
    * calling this again.
    */
   public void updateScreenMetrics() {
      DisplayMetrics dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(dm);
      int widthPixels = dm.widthPixels;
      int heightPixels = dm.heightPixels;
      // For example, 1080 by 1920 px at density 3 gives 360 by 640 dp, so the minimum is 360.
      float widthDp = widthPixels / dm.density;
      float heightDp = heightPixels / dm.density;
      float minSizeDp = Math.min(widthDp, heightDp);
      int cln = 3;
      AppStateManager.getInstance().onLayoutChanged(widthPixels, heightPixels, widthDp, heightDp, dm.density);

      // A minimum of 720 dp or more gives 10 columns, 500 or more gives 5, and anything smaller
      // gives 3. The item count is the minimum dp, truncated to an int.
      if (minSizeDp >= 720) {
         cln = 10;
         AppStateManager.getInstance().setPageIndex(3);
         AppStateManager.getInstance().onPageChanged(3);
         AppStateManager.getInstance().onScrollChanged(cln);
         AppStateManager.getInstance().setItemCount((int) (Math.min(widthDp, heightDp)));
      } else if (minSizeDp >= 500) {
         cln = 5;
         AppStateManager.getInstance().setPageIndex(3);
         AppStateManager.getInstance().onPageChanged(3);
         AppStateManager.getInstance().onScrollChanged(cln);
         AppStateManager.getInstance().setItemCount((int) (Math.min(widthDp, heightDp)));
      } else {
         cln = 3;
         AppStateManager.getInstance().setPageIndex(3);
         AppStateManager.getInstance().onPageChanged(3);
         AppStateManager.getInstance().onScrollChanged(cln);
         AppStateManager.getInstance().setItemCount((int) (Math.min(widthDp, heightDp)));
      }

      AppStateManager.getInstance().setItemScale(dm.density);
   }

   /**
    * Leaves the bus, unregisters the receiver if one was registered, and removes the activity from
    * the stack.
    */
   @Override
   protected void onDestroy() {

      super.onDestroy();

      try {
         EventBus.getDefault().unregister(this);
      } catch (Exception e) {
         e.printStackTrace();
      }
      if (networkMonitor != null) {
         unregisterReceiver(networkMonitor);
      }

      isResumed = false;
      registrar.remove(this);
   }

   /**
    * Clears isResumed after any unregistering, so the helpers that check it stop working once
    * paused.
    */
   @Override
   protected void onPause() {
      super.onPause();

      // Without keepRegistered, events stop while paused, and onResume registers again.
      if (!keepRegistered) {
         try {
            EventBus.getDefault().unregister(this);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      isResumed = false;
   }

   /**
    * Each known request code is checked against its permission. Granted calls the hook. A denial
    * still eligible for a rationale shows the message. A denial no longer eligible calls
    * onPermissionDenied.
    */
   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      if (requestCode == 512) {
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
         } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
               showPermissionRationale(requestCode);
            } else {
               onPermissionDenied(requestCode);
            }
         } else {
            // Empty grant results, as when the request is interrupted, also show the rationale
            // message.
            showPermissionRationale(requestCode);
         }
      } else if (requestCode == 513) {
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
         } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
               showPermissionRationale(requestCode);
            } else {
               onPermissionDenied(requestCode);
            }
         } else {
            showPermissionRationale(requestCode);
         }
      } else if (requestCode == 515) {
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
         } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_CONTACTS)) {
               showPermissionRationale(requestCode);
            } else {
               onPermissionDenied(requestCode);
            }
         } else {
            showPermissionRationale(requestCode);
         }
      } else if (requestCode == 519) {
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
         } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA)) {
               showPermissionRationale(requestCode);
            } else {
               onPermissionDenied(requestCode);
            }
         } else {
            showPermissionRationale(requestCode);
         }
      } else if (requestCode == 516) {
         if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(requestCode);
         } else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.RECORD_AUDIO)) {
               showPermissionRationale(requestCode);
            } else {
               onPermissionDenied(requestCode);
            }
         } else {
            showPermissionRationale(requestCode);
         }
      } else {
         // Codes this class does not handle go to the default handling.
         super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      }
   }

   /**
    * Each handled request code has its own string, and unknown codes show nothing.
    */
   public void showPermissionRationale(int requestCode) {
      if (requestCode == 512) {
         showMessage(getResources().getString(R.string.msg_gmap_permission));
      } else if (requestCode == 513) {
         showMessage(getResources().getString(R.string.msg_save_permission));
      } else if (requestCode == 515) {
         showMessage(getResources().getString(R.string.msg_addr_permission));
      } else if (requestCode == 519) {
         showMessage(getResources().getString(R.string.msg_cam_permission));
      } else if (requestCode == 516) {
         showMessage(getResources().getString(R.string.msg_mic_permission));
      }
   }

   /**
    * Recomputes the screen metrics only if the page index was reset while the activity was
    * stopped.
    */
   @Override
   protected void onRestart() {
      super.onRestart();
      try {
         if (AppStateManager.getInstance().getPageIndex() <= 0) {
            updateScreenMetrics();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Registers with the bus, refreshes shared state, checks the network, and only then marks the
    * activity as resumed.
    */
   @Override
   protected void onResume() {
      super.onResume();
      // With keepRegistered the subscription may still exist from before the pause. Checking first
      // avoids EventBus throwing on a second registration.
      if (keepRegistered) {
         if (!EventBus.getDefault().isRegistered(this)) {
            try {
               EventBus.getDefault().register(this);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else {
         // onPause unregistered this activity, so it registers unconditionally here. Any exception
         // is logged.
         try {
            EventBus.getDefault().register(this);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
      try {
         // Reloads the metrics and camera data when the page index shows the shared state was
         // reset, for example after restartToIntro released the singleton.
         if (AppStateManager.getInstance().getPageIndex() <= 0) {
            updateScreenMetrics();
            AppStateManager.getInstance().loadCameraData(getApplicationContext());
         }
         AppStateManager.getInstance().setAppContext(getApplicationContext());
      } catch (Exception e) {
         e.printStackTrace();
      }
      try {
         if (useNetworkMonitor) {
            networkMonitor.refreshNetworkState();
            // A selected position of 0 from AppStateManager shows the check-network message.
            // showProgressDialog applies the same test.
            if (AppStateManager.getInstance().getSelectedPosition() == 0) {
               showMessage(getResources().getString(R.string.msg_check_network));
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Set last, so showProgress or showKeyboard called during the steps above still do nothing.
      isResumed = true;
   }

   /**
    * The annotation requests main-thread delivery of TaskParam events. Delivery happens only while
    * the activity is registered with the bus.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public abstract void onMessageEvent(TaskParam params);

   /**
    * The state_h entry with value 0 is added to the saved state every time.
    */
   @Override
   protected void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putInt("state_h", 0);
   }

   /**
    * Dismissed here so the dialog does not stay attached to a window that is no longer visible.
    * Clearing the field lets the next show create a new one.
    */
   @Override
   protected void onStop() {
      super.onStop();

      if (progressDialog != null) {
         progressDialog.dismiss();
         progressDialog = null;
      }
   }

   /**
    * The dialog shown through this shortcut can always be cancelled by the user.
    */
   public void showProgress(boolean show) {
      showProgressDialog(show, true);
   }

   /**
    * Always removes any existing dialog first, so show false simply hides it. A new dialog appears
    * only while resumed.
    */
   public void showProgressDialog(boolean show, boolean cancelable) {
      try {

         if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog = null;
         }
         if (show && isResumed) {
            // When the selected position is 0, the network message replaces the spinner and no
            // dialog is created.
            if (AppStateManager.getInstance().getSelectedPosition() == 0) {
               showMessage(getResources().getString(R.string.msg_check_network));
            } else {
               progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.tcui_msg_please_wait));
               progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
               progressDialog.setIndeterminate(true);
               progressDialog.setCancelable(cancelable);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Delegates to ToastUtil. showToast instead uses this activity's single centred toast.
    */
   public void showMessage(String message) {
		ToastUtil.showToast(this, message);
	}

   /**
    * Null or empty messages are ignored.
    */
   public void showToast(String message) {

      try {
         if (message == null || message.equalsIgnoreCase("") || message.length() < 1) {
            return;
         }
         // Created lazily with a long duration and centred once. Later calls only change the text.
         if (toast == null) {
            toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
         }
         toast.setText(message);
         toast.show();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Depth-first walk that sets the typeface on TextView children of each group. The target itself
    * is only recursed into, never restyled.
    */
   private void applyTypeface(View target) {
      if (target == null) return;
      if (target instanceof ViewGroup) {
         ViewGroup viewGroup = (ViewGroup) target;
         int childCount = viewGroup.getChildCount();
         for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof TextView) {
               ((TextView) childView).setTypeface(fontTypeface);
            }
            // Recursion continues into every child, and non-group views stop at the null-safe,
            // non-group check.
            applyTypeface(childView);
         }
      }
   }

   /**
    * Falls back to the singleton when called before onCreate has set appData, then returns its
    * extra value for the code.
    */
   public String resolveText(String code) {
      if (appData == null) {
         appData = AppStateManager.getInstance();
      }

      String message = appData.getExtraValue(code);
      return message;
   }

   /**
    * Sends the standard widget update broadcast with every id held by the notification-settings
    * widget provider. Any failure is swallowed.
    */
   public static void updateWidgets(Context context) {
      try {
         AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
         ComponentName componentName = new ComponentName(context, NotiSettingsAppWidgetProvider.class);
         int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
         Intent updateIntent = new Intent(context, NotiSettingsAppWidgetProvider.class);
         updateIntent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
         updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
         context.sendBroadcast(updateIntent);
      } catch (Exception e) {
      }
   }
}
