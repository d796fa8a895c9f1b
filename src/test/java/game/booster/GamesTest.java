/*
 * Robolectric tests of the game list on the home screen. They cover adding games from the dialog
 * of installed user apps, and removing or opening them from each row's popup menu. Before each
 * test, two non-system apps are installed through Host. The helpers lay out a RecyclerView to get
 * its rows, find a row by the text of its name view, and drive the add dialog or the row menu by
 * clicks. The assertions read the comma-separated added_packages preference,
 * MainActivity.AddedPackages and the number of rows shown.
 */
package game.booster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @Before
    public void installTwoGames() {
        Host.install("com.example.one", false);
        Host.install("com.example.two", false);
    }

    /** A list's rows; a RecyclerView has none until it is laid out. */
    private static List<View> rows(RecyclerView list) {
        // Measures and lays out at a fixed 320 by 470 pixels, so the adapter's rows are bound into
        // child views that the loop below can read.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 470);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static View row(RecyclerView list, int nameId, String name) {
        for (View row : rows(list)) {
            // Compares the whole name text, so a name that merely contains the wanted one does not
            // match.
            if (((TextView) row.findViewById(nameId)).getText().toString().equals(name)) {
                return row;
            }
        }
        // The helpers fail the test here, rather than returning null, when no row shows that name.
        throw new AssertionError(name + " is not listed");
    }

    private static Dialog pick(Activity activity, String name) {
        activity.findViewById(R.id.btn_add_game).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks the plus icon in the app's row inside the dialog's rvAllApp list, whose rows
        // carry the name in tvAPpName.
        row(dialog.findViewById(R.id.rvAllApp), R.id.tvAPpName, name).findViewById(R.id.imgPlus).performClick();
        return dialog;
    }

    /** Opens the row's popup and picks the item with that title; returns all the titles. */
    private static List<String> choose(Activity activity, String name, String title) {
        row(activity.findViewById(R.id.rv_games), R.id.txt_name, name).findViewById(R.id.img_close).performClick();
        // The row menu is a popup window whose content is a ListView of MenuItem entries, so its
        // adapter yields the titles in display order.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            titles.add(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString());
        }
        // Clicks by position; a title that is not in the menu gives index -1.
        menu.performItemClick(null, titles.indexOf(title), 0);
        return titles;
    }

    @Test
    public void addGameListsTheUserAppsAndAddsAPickOnce() throws Exception {
        Activity activity = Host.start();
        Dialog dialog = pick(activity, "com.example.two");
        assertFalse(dialog.isShowing());
        // Picking closes the dialog and stores the single package with no separator.
        assertEquals("com.example.two", Host.prefs().getString("added_packages", null));
        assertEquals(1, rows(activity.findViewById(R.id.rv_games)).size());

        // A second pick of the same app leaves the saved string unchanged, while a new pick is
        // appended after a comma, in pick order.
        pick(activity, "com.example.two");
        assertEquals("com.example.two", Host.prefs().getString("added_packages", null));
        pick(activity, "com.example.one");
        assertEquals("com.example.two,com.example.one", Host.prefs().getString("added_packages", null));
        assertEquals(2, rows(activity.findViewById(R.id.rv_games)).size());
    }

    @Test
    public void removeDropsThatGameAloneFromTheListAndTheSavedOnes() throws Exception {
        // commit writes synchronously, so the saved list is in place before the app starts and
        // reads it.
        Host.prefs().edit().putString("added_packages", "com.example.one,com.example.two").commit();
        Activity activity = Host.start();

        assertEquals(Arrays.asList("OPEN", "REMOVE"), choose(activity, "com.example.two", "REMOVE"));
        assertEquals("com.example.one", Host.prefs().getString("added_packages", null));
        assertArrayEquals(new String[] {"com.example.one"}, MainActivity.AddedPackages);
        assertEquals(1, rows(activity.findViewById(R.id.rv_games)).size());

        choose(activity, "com.example.one", "REMOVE");
        // Removing the last game leaves an empty string saved rather than deleting the key, and an
        // empty array in memory.
        assertEquals("", Host.prefs().getString("added_packages", null));
        assertEquals(0, MainActivity.AddedPackages.length);
        assertEquals(0, rows(activity.findViewById(R.id.rv_games)).size());
    }

    @Test
    public void openStartsTheGameAndClosesTheBoosterOrSaysNotFound() throws Exception {
        ComponentName game = new ComponentName("com.example.one", "com.example.one.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only com.example.one gets a launcher activity, so opening com.example.two must end in
        // the not-found toast while the booster keeps running.
        Host.handles(game, launcher);
        Host.prefs().edit().putString("added_packages", "com.example.one,com.example.two").commit();
        Activity activity = Host.start();

        choose(activity, "com.example.two", "OPEN");
        assertEquals("Not Found!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        choose(activity, "com.example.one", "OPEN");
        // Opening a game that resolves starts its launcher component and finishes the booster
        // activity.
        assertEquals(game, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
    }
}
