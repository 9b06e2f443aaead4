/*
 * Turns Firebase Cloud Messaging data pushes into system notifications that open MainActivity.
 * onMessageReceived hands each non-empty data map to handleDataMessage, which reads the title,
 * message text, regDate and other fields and records the event kind in eventCode. It then creates
 * the notification channels on Android O and later and calls showNotification. showNotification
 * fills a custom RemoteViews layout and posts it with a builder suited to the SDK level, using the
 * last eight characters of regDate as both the notification id and the PendingIntent request code.
 * An exception in the main field-parsing block or while building the notification is printed, and
 * nothing is posted.
 */
package com.milevo.toastcambiz.fcm;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.milevo.toastcambiz.R;
import com.milevo.toastcambiz.activity.main.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Map;

/**
 * FCM 메세지를 받아 알림으로 표시하는 클래스
 */
public class FcmMessagingService extends FirebaseMessagingService {
    // event kind of the last received push, set from its "eventType"
    private int eventCode = 0;

    /**
     * Registers one channel group and two channels inside it. It needs API 26, which
     * handleDataMessage checks before calling. Channel ch_tcb enables lights and vibration and is
     * the channel showNotification posts to on Android O and later, while ch_tcb_dw leaves those
     * settings at their defaults. Both channels use private lock-screen visibility. Re-creating a
     * channel that already exists does not reset the user's settings for it, so repeating this
     * call on every push keeps those settings.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannels(Context context) {
        // create groups
        NotificationChannelGroup group = new NotificationChannelGroup("tcb_gcm", "ToastCamBiz");
        getNotificationManager(context).createNotificationChannelGroup(group);

        NotificationChannel ch;
        NotificationChannel ch2;
        ch = new NotificationChannel("ch_tcb", "ToastCamBiz", NotificationManager.IMPORTANCE_DEFAULT);
        ch.setDescription("toast_cam_biz");
        ch.setGroup("tcb_gcm");
        ch.enableLights(true);
        ch.enableVibration(true);
        ch.setLightColor(Color.BLUE);
        ch.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getNotificationManager(context).createNotificationChannel(ch);

        ch2 = new NotificationChannel("ch_tcb_dw", "ToastCamBiz", NotificationManager.IMPORTANCE_DEFAULT);
        ch2.setDescription("toast_cam_biz");
        ch2.setGroup("tcb_gcm");
        ch2.setLightColor(Color.BLUE);
        ch2.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getNotificationManager(context).createNotificationChannel(ch2);
    }

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    /**
     * Posts one notification built from data, title, msg and regDate. regDate must be a numeric
     * millisecond timestamp at least eight characters long, otherwise parsing throws and the catch
     * below drops the notification.
     */
    private void showNotification(final Map<String, String> data, String title, String msg, final String cam_sn, String cameraName, String labelName, String clipId, String startTime, String regDate, String posName, String shopId, String posId, String jpegPath) {
        final String id;

        try {
            String lastTwo = cam_sn.substring(cam_sn.length() - 2, cam_sn.length());

            StringBuilder strNumber = new StringBuilder();

            for (char c : lastTwo.toCharArray()) {
                strNumber.append((int) c);
            }
            id = regDate.substring(regDate.length() - 8);
            Integer.parseInt(id);
        } catch (Exception e) {
        }

        try {

            // Every payload entry is copied as a string extra, so MainActivity receives the full
            // push. CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the top and hands
            // it the intent instead of stacking a new instance.
            Intent tcfa = new Intent(getApplicationContext(), MainActivity.class);
            tcfa.setAction("com.milevo.toastcambiz.FCM");
            Iterator<Map.Entry<String, String>> entries = data.entrySet().iterator();
            while (entries.hasNext()) {
                Map.Entry<String, String> thisEntry = entries.next();
                tcfa.putExtra(thisEntry.getKey(), thisEntry.getValue());
            }
            tcfa.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // The request code is the last eight characters of regDate; for example, regDate
            // 123456789012 gives 56789012, and eight decimal digits fit in an int.
            // FLAG_UPDATE_CURRENT replaces the extras when a later push yields the same code.
            PendingIntent pi = PendingIntent.getActivity(getApplicationContext(), Integer.parseInt(regDate.substring(regDate.length() - 8)), tcfa, PendingIntent.FLAG_UPDATE_CURRENT);

            Bitmap largeIcon;
            if (eventCode == 1) {
                largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            } else {
                largeIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            }

            // The pattern comes from a string resource, and format receives regDate as epoch
            // milliseconds boxed in a Long.
            SimpleDateFormat posDateFormat = new SimpleDateFormat(getResources().getString(R.string.date_str_28));

            // custom notification
            RemoteViews notificationView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.v5_notification_normal);
            notificationView.setTextViewText(R.id.notification_title1, title);
            // msg is parsed as HTML, so markup in the payload is shown as styled text.
            notificationView.setTextViewText(R.id.notification_text1, Html.fromHtml(msg));
            notificationView.setTextViewText(R.id.notification_time1, posDateFormat.format(Long.parseLong(regDate)));


            // Three builders are chosen by SDK level. O and later post to channel ch_tcb. N up to
            // O uses the decorated custom view with DEFAULT_ALL for sound, vibration and lights,
            // since channels do not exist there. Older versions replace the whole content with the
            // RemoteViews through NotificationCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder nb = new Notification.Builder(getApplicationContext(), "ch_tcb")
                        .setSmallIcon(R.drawable.ic_noti_icon_w)
                        .setContentTitle(title)
                        .setContentText(Html.fromHtml(msg))
                        .setColor(0xFF4A95EB)
                        .setStyle(new Notification.DecoratedCustomViewStyle())
                        .setCustomContentView(notificationView)
                        .setWhen(Long.parseLong(regDate))
                        .setShowWhen(true)
                        .setAutoCancel(true);

                nb.setContentIntent(pi);
                NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // The notification id equals the request code, so a push whose regDate ends in the
                // same eight characters replaces the earlier notification instead of adding a new
                // one.
                mNotifyMgr.notify(Integer.parseInt(regDate.substring(regDate.length() - 8, regDate.length())), nb.build());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Notification.Builder nb = new Notification.Builder(getApplicationContext())
                        .setSmallIcon(R.drawable.ic_noti_icon_w)
                        .setContentTitle(title)
                        .setContentText(Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT))
                        .setColor(0xFF4A95EB)
                        .setWhen(Long.parseLong(regDate))
                        .setCustomContentView(notificationView)
                        .setStyle(new Notification.DecoratedCustomViewStyle())
                        .setShowWhen(true)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true);

                nb.setContentIntent(pi);
                NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotifyMgr.notify(Integer.parseInt(regDate.substring(regDate.length() - 8, regDate.length())), nb.build());

            } else {

                // Only this oldest path sets the layout's image and uses largeIcon.
                notificationView.setImageViewResource(R.id.notifiation_image, R.mipmap.ic_launcher);

                NotificationCompat.Builder mBuilder =
                        new NotificationCompat.Builder(getApplicationContext(), "ch_tcb");
                mBuilder.setSmallIcon(R.drawable.ic_noti_icon_w);
                mBuilder.setLargeIcon(largeIcon);
                mBuilder.setContentTitle(title);
                mBuilder.setContentText(Html.fromHtml(msg));
                mBuilder.setColor(0xFF4A95EB);
                mBuilder.setWhen(Long.parseLong(regDate));
                mBuilder.setShowWhen(true);
                mBuilder.setContent(notificationView);
                // -1 turns on every default flag, the same as DEFAULT_ALL.
                mBuilder.setDefaults(-1);
                mBuilder.setAutoCancel(true);
                mBuilder.setContent(notificationView);
                mBuilder.setContentIntent(pi);

                // Gets an instance of the NotificationManager service
                NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                // Builds the notification and issues it.
                mNotifyMgr.notify(Integer.parseInt(regDate.substring(regDate.length() - 8, regDate.length())), mBuilder.build());

            }
        } catch (Exception e) {
            // Any parse or build failure is printed, and the push produces no notification.
            e.printStackTrace();
        }


    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages that carry no data payload are not handled here.
        if (remoteMessage.getData().size() > 0) {
            handleDataMessage(remoteMessage.getData());
        }
    }

    /**
     * 푸시 메세지를 받았을 경우 처리
     *
     * @param data - 푸시 메세지
     */
    public void handleDataMessage(Map<String, String> data) {
        // The whole payload is logged at error level on each push.
        Log.e("TC_CORE", data.toString());

        String title = getResources().getString(R.string.app_name);
        String msg = "toast cam";
        String cam_sn = "";
        String th_path = "";
        String label_id = "";
        String cameraName = "";
        String clip_id = "";
        String alamt_time = "";
        String regDate = "";
        String posName = "";
        String shopId = "";
        String posId = "";

        try {
            // contains checks the printed map, so a value that mentions title also matches. In
            // that case get returns null, trim throws, the catch prints it and title keeps the app
            // name. A title of one character after trimming also falls back to the app name.
            if (data.toString().contains("title")) {
                if (data.get("title").trim().length() > 1) {
                    title = data.get("title");
                } else {
                    title = getResources().getString(R.string.app_name);
                }
            } else {
                title = getResources().getString(R.string.app_name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // msg and abody are looked up by key; the other lookups use the same printed-map
            // test, so text found only in a value yields null for that field. abody, when
            // present, overrides msg.
            msg = (data.containsKey("msg")) ? data.get("msg") : "toast cam";
            if (data.containsKey("abody")) {
                try {
                    msg = data.get("abody");
                } catch (Exception e) {
                }
            }
            posName = (data.toString().contains("posName")) ? data.get("posName") : "";
            shopId = (data.toString().contains("shopId")) ? data.get("shopId") : "";
            posId = (data.toString().contains("posId")) ? data.get("posId") : "";
            regDate = (data.toString().contains("regDate")) ? data.get("regDate") : "";
            cam_sn = (data.toString().contains("cameraId")) ? data.get("cameraId") : "";
            label_id = (data.toString().contains("labelName")) ? data.get("labelName") : "";
            cameraName = (data.toString().contains("cameraName")) ? data.get("cameraName") : "";
            clip_id = (data.toString().contains("clipId")) ? data.get("clipId") : "";
            // A missing startTime becomes 0 rather than an empty string.
            alamt_time = (data.toString().contains("startTime")) ? data.get("startTime") : "0";
            th_path = "";
            if (data.toString().contains("thumbnail")) {
                try {
                    th_path = data.get("thumbnail");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // eventType maps to a code without regard to case; for example, Motion or audio give
            // 1, and an unrecognised value gives 8. If the key is absent, eventCode keeps the
            // previous push's value. A match found only in a value makes eventType null, so
            // equalsIgnoreCase throws and the whole block skips the notification.
            if (data.toString().contains("eventType")) {
                String eventType = data.get("eventType");
                if (eventType.equalsIgnoreCase("motion")) {
                    eventCode = 1;
                } else if (eventType.equalsIgnoreCase("audio")) {
                    eventCode = 1;
                } else if (eventType.equalsIgnoreCase("access")) {
                    eventCode = 9;
                } else if (eventType.equalsIgnoreCase("push")) {
                    eventCode = 7;
                } else if (eventType.equalsIgnoreCase("pos")) {
                    eventCode = 10;
                } else if (eventType.equalsIgnoreCase("accessDetect")) {
                    eventCode = 20;
                } else if (eventType.equalsIgnoreCase("lbsAgree")) {
                    eventCode = 21;
                } else {
                    eventCode = 8;
                }
            }
            // The channels must exist before showNotification posts to ch_tcb on Android O and
            // later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannels(getApplicationContext());
            }

            showNotification(data, title, msg, cam_sn, cameraName, label_id, clip_id, alamt_time, regDate, posName, shopId, posId, th_path);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
