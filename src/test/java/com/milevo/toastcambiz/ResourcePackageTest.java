/*
 * Checks under Robolectric that the app's resources and theme load. The application label must
 * match app_name, and an AppCompatActivity that Robolectric sets up must see AppTheme as the
 * application theme.
 */
package com.milevo.toastcambiz;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource package that aapt builds is the one Robolectric loads, with the app's AppCompat theme. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePackageTest {
    @Test
    public void appResourcesAndThemeLoad() {
        Context context = RuntimeEnvironment.getApplication();
        // The label is read through the package manager, not through R, so the test fails if the
        // manifest's label and the R string differ.
        assertEquals(context.getString(R.string.app_name), context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        // setup runs the whole create, start and resume sequence, so the activity is fully built
        // before the theme is read.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertEquals(R.style.AppTheme, activity.getApplicationInfo().theme);
    }
}
