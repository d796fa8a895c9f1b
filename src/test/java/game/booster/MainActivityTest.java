/*
 * Robolectric tests of the main activity's start-up and navigation. The app is launched through
 * Host, either with its loading dialog still up or already past it. The tests check the dialog's
 * timing, which fragment the bottom navigation shows, and the static fields that MainActivity
 * fills from the package manager and the app's preferences.
 */
package game.booster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import game.booster.ui.dashboard.DashboardFragment;
import game.booster.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsLoadingThenHomeWithTheUserAppsAndSavedSettings() throws Exception {
        Host.install("com.example.game", false);
        // One user app and one system app; only the user app may appear in package_names.
        Host.install("com.example.system", true);
        // The saved list names an app that is not installed, and gc and garbage_collector
        // disagree. The assertions below therefore show which key each setting is read from, and
        // that uninstalled games stay in the list.
        Host.prefs().edit().putString("added_packages", "com.example.game,com.example.other")
                .putBoolean("gc", false).putBoolean("garbage_collector", true).putInt("fps", 2).commit();

        Activity activity = Host.launch();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(activity.findViewById(R.id.nav_view));

        // After 2 s the navigation and home screen are up, while the dialog stays for another 0.5
        // s.
        Host.idle(2000);
        assertTrue(activity.findViewById(R.id.nav_view).isShown());
        assertTrue(Host.shown(activity) instanceof HomeFragment);
        assertTrue(loading.isShowing());
        Host.idle(500);
        assertFalse(loading.isShowing());

        assertTrue(Arrays.asList(MainActivity.package_names).contains("com.example.game"));
        assertFalse(Arrays.asList(MainActivity.package_names).contains("com.example.system"));
        assertArrayEquals(new String[] {"com.example.game", "com.example.other"}, MainActivity.AddedPackages);
        assertTrue(MainActivity.tempGc);
        // Nothing was saved for the CPU switch, so it reads as off.
        assertFalse(MainActivity.tempCpu);
        assertEquals(2, MainActivity.tempFps);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rotatingDuringTheLoadingDialogClosesItAndLoadsTheNewScreenAlone() throws Exception {
        Activity activity = Host.launch();
        Dialog loading = ShadowDialog.getLatestDialog();
        activity.recreate();
        // Runs only what is already due: recreating dismisses the dialog at once.
        Host.idle(0);
        assertFalse(loading.isShowing());
        Host.idle(2500);
        // The instance held here gets no navigation even after the full load time, and no newer
        // dialog is left showing.
        assertNull(activity.findViewById(R.id.nav_view));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nothingSavedReadsAsNoGamesAndDefaults() throws Exception {
        Host.start();
        // With no saved string, the game list is empty rather than holding a single blank entry.
        assertEquals(0, MainActivity.AddedPackages.length);
    }

    @Test
    public void bottomNavigationSwitchesBetweenHomeAndDashboard() throws Exception {
        Activity activity = Host.start();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);

        nav.setSelectedItemId(R.id.navigation_dashboard);
        // Fragment switching is posted to the main looper, so the looper is run before checking.
        Host.idle(100);
        assertTrue(Host.shown(activity) instanceof DashboardFragment);

        nav.setSelectedItemId(R.id.navigation_home);
        Host.idle(100);
        assertTrue(Host.shown(activity) instanceof HomeFragment);
    }
}
