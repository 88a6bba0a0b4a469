/*
 * Robolectric tests checking that each generated resource id maps back to its own type and entry
 * name, the dev-server settings, and the activity's theming: the manifest declares the splash
 * theme while onCreate switches to the app theme.
 */
package com.dorleria.fournea;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        var res = RuntimeEnvironment.getApplication().getResources();
        for (var type : R.class.getDeclaredClasses()) {
            for (var field : type.getFields()) {
                // R fields are static ints, so getInt with a null instance reads the id.
                int id = field.getInt(null);
                // Dotted entry names appear in R with underscores, e.g. Theme.App.SplashScreen
                // becomes Theme_App_SplashScreen.
                assertEquals(type.getSimpleName() + "/" + field.getName(),
                        res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
            }
        }
        assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
        assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    }

    @Test
    public void startsUnderSplashThemeThenAppTheme() throws Exception {
        var activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Fournea", activity.getTitle().toString());
        // The manifest theme stays the splash style even after the running activity switched
        // themes.
        assertEquals(R.style.Theme_App_SplashScreen,
                activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme);
        assertEquals(R.style.AppTheme, activity.getThemeResId());
        var value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true);
        assertEquals(activity.getColor(R.color.colorPrimary), value.data);
        // With resolveRefs false, data holds the drawable reference itself rather than its
        // resolved value.
        activity.getTheme().resolveAttribute(android.R.attr.editTextBackground, value, false);
        assertEquals(R.drawable.rn_edit_text_material, value.data);
    }
}
