/*
 * Looks up a string resource in a chosen language by switching the shared Resources configuration
 * to that locale for the lookup and then restoring the previous one. Also reports the default
 * locale's language.
 */
package com.pridalio.android.paycoid.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.pridalio.android.paycoid.LangType;

import java.util.Locale;

public class LocaleUtils {

    public static String getLocalizedString(final Context context, final LangType langType, final int resId) {
        final Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        Locale backup = config.locale;
        // The lookup must sit between the two applyLocale calls; until the restore runs, other
        // reads of this Resources also see the chosen language.
        applyLocale(context, config, new Locale(langType.getCode()));
        String localized = resources.getString(resId);
        applyLocale(context, config, backup);
        return localized;
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private static void applyLocale(final Context context, final Configuration baseConfig, final Locale locale) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // From API 17 the setters also update the layout direction; older versions set only the
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            baseConfig.setLocale(locale);
            baseConfig.setLayoutDirection(locale);
        } else {
            baseConfig.locale = locale;
        }

        context.getResources().updateConfiguration(baseConfig, dm);
    }


}
