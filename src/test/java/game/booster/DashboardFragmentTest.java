/*
 * Robolectric tests of the dashboard screen; each starts the app through Host and first selects
 * the dashboard item of the bottom navigation. They check that every switch and spinner writes its
 * state to the app's shared preferences under a fixed key, and that a fresh start reads it back.
 * They also check that the rate text opens a store link, falling back to a web link when no
 * activity can take the first. Preferences persist across the two starts within one test, which
 * lets the second start see the values saved by the first.
 */
package game.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Spinner;
import android.widget.Switch;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    /**
     * Parallel arrays: the switch at index i must be saved under the key at the same index, so
     * both lists have to keep the same order and length.
     */
    private static final int[] SWITCHES = {R.id.sw_cpu, R.id.sw_gpu, R.id.sw_ram, R.id.sw_battery,
            R.id.sw_net, R.id.sw_pf, R.id.sw_fc, R.id.sw_gc, R.id.sw_mp};
    private static final String[] SWITCH_KEYS = {"cpu_turbo", "gpu_turbo", "ram_boost", "battery_saver",
            "network", "performance", "cache", "garbage_collector", "malware_protection"};
    private static final int[] SPINNERS = {R.id.sp_rs, R.id.sp_gp, R.id.sp_fps};
    private static final String[] SPINNER_KEYS = {"resolution", "graphics", "fps"};

    private static Activity startDashboard() throws Exception {
        Activity activity = Host.start();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_dashboard);
        // Lets the main looper run the posted navigation, so the dashboard's views exist before
        // the test looks them up.
        Host.idle(100);
        return activity;
    }

    @Test
    public void eachSwitchFlipsIsSavedUnderItsKeyAndShownOnTheNextStart() throws Exception {
        Activity activity = startDashboard();
        for (int i = 0; i < SWITCHES.length; i++) {
            Switch toggle = activity.findViewById(SWITCHES[i]);
            toggle.performClick();
            assertTrue(SWITCH_KEYS[i], toggle.isChecked());
            assertTrue(SWITCH_KEYS[i], Host.prefs().getBoolean(SWITCH_KEYS[i], false));
        }
        // Turns the garbage-collector switch back off, so the second start must show exactly that
        // one switch unchecked and the other eight checked.
        activity.findViewById(R.id.sw_gc).performClick();

        Activity again = startDashboard();
        for (int i = 0; i < SWITCHES.length; i++) {
            assertEquals(SWITCH_KEYS[i], SWITCHES[i] != R.id.sw_gc, ((Switch) again.findViewById(SWITCHES[i])).isChecked());
        }
    }

    @Test
    public void eachSpinnerSavesTheChosenIndexAndSelectsItOnTheNextStart() throws Exception {
        Activity activity = startDashboard();
        for (int i = 0; i < SPINNERS.length; i++) {
            ((Spinner) activity.findViewById(SPINNERS[i])).setSelection(i + 3);
        }
        // Spinner selection callbacks are posted to the main looper, so the saved values only
        // appear after it runs.
        Host.idle(100);
        for (int i = 0; i < SPINNERS.length; i++) {
            assertEquals(SPINNER_KEYS[i], i + 3, Host.prefs().getInt(SPINNER_KEYS[i], -1));
        }

        Activity again = startDashboard();
        for (int i = 0; i < SPINNERS.length; i++) {
            assertEquals(SPINNER_KEYS[i], i + 3, ((Spinner) again.findViewById(SPINNERS[i])).getSelectedItemPosition());
        }
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPageWhenNothingHandlesIt() throws Exception {
        Activity activity = startDashboard();
        activity.findViewById(R.id.txt_rate).performClick();
        // Activity checking is off at this point, so Robolectric records the started intent even
        // though nothing on the device resolves it, and the first click is seen with the store
        // URI.
        assertEquals("market://details?id=game.booster",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        Host.handles(browser, web);
        // From here, an intent that no activity resolves makes startActivity throw, which drives
        // the app to its fallback; the registered browser accepts the https web address.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.txt_rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=game.booster",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
