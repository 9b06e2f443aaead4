/*
 * Shared static SimpleDateFormat instances for timeline text. configure() rebuilds the time
 * patterns for 24-hour or 12-hour display and loads a custom pattern from resources. It then calls
 * applyTimeZone() to set every format to the given zone, and formatTime() renders an instant with
 * the seconds pattern.
 */
package com.milevo.toastcam.player.timeline;

import android.content.Context;

import com.milevo.toastcamui.ToastCamResourceIds;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeFormatter
{
  private static final DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
  private static DateFormat timeFormat = new SimpleDateFormat("HH:mm");
  private static SimpleDateFormat timeSecondsFormat = new SimpleDateFormat("HH:mm:ss");
  private static SimpleDateFormat timeSecondsZoneFormat = new SimpleDateFormat("HH:mm:ss z");
  private static SimpleDateFormat hourFormat = new SimpleDateFormat("HH:00");
  private static SimpleDateFormat hourZoneFormat = new SimpleDateFormat("HH:00 z");
  private static SimpleDateFormat zoneFormat = new SimpleDateFormat("z");

  private static SimpleDateFormat compactFormat = new SimpleDateFormat("HHmm_MM-dd-yyyy");
  private static SimpleDateFormat customFormat = null;

  static
  {

    new SimpleDateFormat("HH");
    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Calendar.getInstance().getTimeZone();
    Calendar.getInstance().getTimeZone().getDisplayName();
  }

  /**
   * pbFormat24Hours picks HH patterns, or hh patterns with an am/pm marker otherwise. The formats
   * are replaced with new instances, so any zone set earlier is lost until applyTimeZone runs at
   * the end.
   */
  public static void configure(Context pContext, TimeZone timeZone, String pattern, boolean pbFormat24Hours)
  {
    if (pbFormat24Hours)
    {
      timeFormat = new SimpleDateFormat("HH:mm");
      timeSecondsFormat = new SimpleDateFormat("HH:mm:ss");
      timeSecondsZoneFormat = new SimpleDateFormat("HH:mm:ss z");
      hourFormat = new SimpleDateFormat("HH:00");
      hourZoneFormat = new SimpleDateFormat("HH:00 z");
      compactFormat = new SimpleDateFormat("HHmm_MM-dd-yyyy");
    }
    else
    {
      timeFormat = new SimpleDateFormat("hh:mm a");
      timeSecondsFormat = new SimpleDateFormat("hh:mm:ss a");
      timeSecondsZoneFormat = new SimpleDateFormat("hh:mm:ss a z");
      hourFormat = new SimpleDateFormat("hh:00 a");
      hourZoneFormat = new SimpleDateFormat("hh:00 a z");
      compactFormat = new SimpleDateFormat("HHmma_MM-dd-yyyy");
    }

    customFormat = new SimpleDateFormat(pContext.getResources().getString(ToastCamResourceIds.customDatePattern));

    applyTimeZone(timeZone, pattern);
  }

  /**
   * customFormat starts null and is only created in configure, so calling this before configure
   * throws NullPointerException.
   */
  public static void applyTimeZone(TimeZone timeZone, String pattern)
  {
    dateFormat.setTimeZone(timeZone);
    timeFormat.setTimeZone(timeZone);
    timeSecondsFormat.setTimeZone(timeZone);
    timeSecondsZoneFormat.setTimeZone(timeZone);
    hourFormat.setTimeZone(timeZone);
    hourZoneFormat.setTimeZone(timeZone);
    zoneFormat.setTimeZone(timeZone);
    compactFormat.setTimeZone(timeZone);
    customFormat.setTimeZone(timeZone);
  }

  /**
   * Uses whatever seconds pattern and zone configure last set, e.g. 14:05:09 in 24-hour mode or
   * 02:05:09 with an am/pm marker otherwise.
   */
  public static String formatTime(long time)
  {
    return timeSecondsFormat.format(new Date(time));
  }

}
