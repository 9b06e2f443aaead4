/*
 * Compares a timestamp with the current moment in the default time zone, giving whole-day and
 * whole-hour differences and a same-calendar-day check. getDayOffset checks isSameDay first. Both
 * offset methods return -1 if anything throws.
 */
package com.milevo.toastcamui.util

import android.content.res.Resources
import android.os.Build
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateTimeUtil {

    /**
     * The locale list exists only from API 24 (N). Older versions have only the single locale
     * field.
     */
    private fun getDefaultLocale(): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Resources.getSystem().configuration.locales[0]
    } else {
        Resources.getSystem().configuration.locale
    }

    fun getDayOffset(timeMillis: Long): Int {
        return try {
            // Any time on today's date gives 0, whatever the hour.
            if (isSameDay(timeMillis)) return 0

            val defaultLocale = getDefaultLocale()
            // The base is today's midnight, with the milliseconds cleared too.
            val currentCalendar = GregorianCalendar(defaultLocale).apply {
                timeZone = TimeZone.getDefault()
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            // Whole days are counted from today's midnight, with the remainder dropped. For
            // example, tomorrow at 10:00 is 34 hours ahead, which gives 1.
            val timeOffset = timeMillis - currentCalendar.timeInMillis
            TimeUnit.MILLISECONDS.toDays(timeOffset).toInt()
        } catch (throwable: Throwable) {
            -1
        }
    }

    fun getHourOffset(timeMillis: Long): Int {
        return try {
            val defaultLocale = getDefaultLocale()
            val currentCalendar = GregorianCalendar(defaultLocale).apply {
                timeZone = TimeZone.getDefault()
            }
            // Counts from the current moment, with the remainder dropped. For example, 90 minutes
            // ahead gives 1.
            val timeOffset = timeMillis - currentCalendar.timeInMillis
            TimeUnit.MILLISECONDS.toHours(timeOffset).toInt()
        } catch (throwable: Throwable) {
            -1
        }
    }

    fun isSameDay(timeMillis: Long): Boolean {
        val defaultLocale = getDefaultLocale()
        val currentCalendar = GregorianCalendar(defaultLocale).apply {
            timeZone = TimeZone.getDefault()
        }
        val currentYear = currentCalendar[Calendar.YEAR]
        val currentMonth = currentCalendar[Calendar.MONTH]
        val currentDay = currentCalendar[Calendar.DAY_OF_MONTH]

        // The same calendar is reused, so today's fields must be read before its time is
        // overwritten.
        currentCalendar.timeInMillis = timeMillis
        val timeYear = currentCalendar[Calendar.YEAR]
        val timeMonth = currentCalendar[Calendar.MONTH]
        val timeDay = currentCalendar[Calendar.DAY_OF_MONTH]

        // All three fields must match, because the day of the month alone repeats every month.
        return currentYear == timeYear && currentMonth == timeMonth && currentDay == timeDay
    }

}
