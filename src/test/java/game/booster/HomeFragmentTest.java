/*
 * Robolectric tests of the home screen's readings and its boost button. Each test sets the memory
 * info that ActivityManager reports and, when needed, the storage statistics of the external
 * storage directory. It then starts the app through Host and reads the texts and bars of the home
 * layout. CPU and GPU values are random within ranges, so those assertions check bounds and the
 * score formula rather than fixed numbers. The boost test also follows the values the app saves to
 * its preferences, and the dated flag that makes a same-day restart restore them.
 */
package game.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * 2^30 bytes, the unit the memory and storage sizes below are built from.
     */
    private static final long GB = 1L << 30;

    private static void setMemory(long total, long available) {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = total;
        memory.availMem = available;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int number(String text) {
        // Extracts the first run of digits: non-digits become spaces, so "CPU: 42% in use" gives
        // 42.
        return Integer.parseInt(text.replaceAll("\\D+", " ").trim().split(" ")[0]);
    }

    @Test
    public void homeShowsScoreCpuGpuAndTheDevicesRamAndStorage() throws Exception {
        // 4 GB total with 1.5 GB free leaves 2.5 GB in use, and the bar shows 2.5 / 4 = 62.5%, cut
        // to 62.
        setMemory(4 * GB, 3 * GB / 2);
        // Registers 57.3 GB of blocks with 20 GB available; the expected 64.0GB total and the bar
        // of 68 match (64 − 20) / 64 = 68.75%, cut to an integer.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(),
                (int) (57.3 * GB / ShadowStatFs.BLOCK_SIZE), 0, (int) (20 * GB / ShadowStatFs.BLOCK_SIZE));
        Activity activity = Host.start();

        assertEquals("RAM: 2.5GB/4.0GB", text(activity, R.id.tv_ram));
        assertEquals(62, ((ProgressBar) activity.findViewById(R.id.pb_ram)).getProgress());
        assertEquals("STORAGE: 64.0GB", text(activity, R.id.tv_storage));
        assertEquals(68, ((ProgressBar) activity.findViewById(R.id.pb_storage)).getProgress());
        int cpu = number(text(activity, R.id.tv_cpu));
        int gpu = number(text(activity, R.id.tv_gpu));
        // Checks ranges only, because the values are random; the score formula then ties the three
        // texts together, e.g. cpu 50 and gpu 40 give (200 − 50 − 40) / 2 = 55.
        assertTrue(cpu >= 35 && cpu <= 74 && gpu >= 25 && gpu <= 64);
        assertEquals("SCORE:\n" + (200 - cpu - gpu) / 2, text(activity, R.id.tv_score));
    }

    /**
     * Under a German locale the RAM text must still use a decimal point. With 20.5 GB available,
     * the storage bar gives (64 − 20.5) / 64 = 67.97%, cut to 67.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void homeShowsRamAndStorageInADecimalCommaLocale() throws Exception {
        setMemory(4 * GB, 3 * GB / 2);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(),
                (int) (57.3 * GB / ShadowStatFs.BLOCK_SIZE), 0, (int) (20.5 * GB / ShadowStatFs.BLOCK_SIZE));
        Activity activity = Host.start();
        assertEquals("RAM: 2.5GB/4.0GB", text(activity, R.id.tv_ram));
        assertEquals(67, ((ProgressBar) activity.findViewById(R.id.pb_storage)).getProgress());
    }

    @Test
    public void ramSizeRoundsUpToTheNextHalfOrWholeGbAndNoStorageStatsIsLow() throws Exception {
        // 5.3 GB total rounds up to 5.5, and 5.7 GB rounds up to 6.0. Available equals total, so
        // used shows 0.0. No storage stats are registered, which the screen reports as low.
        setMemory(53 * GB / 10, 53 * GB / 10);
        Activity activity = Host.start();
        assertEquals("RAM: 0.0GB/5.5GB", text(activity, R.id.tv_ram));
        assertEquals("STORAGE: LOW!", text(activity, R.id.tv_storage));

        setMemory(57 * GB / 10, 57 * GB / 10);
        assertEquals("RAM: 0.0GB/6.0GB", text(Host.start(), R.id.tv_ram));
    }

    @Test
    public void boostShowsSavesAndRestoresBoostedValuesTheSameDay() throws Exception {
        Activity activity = Host.start();
        ProgressBar cpuBar = activity.findViewById(R.id.pb_cpu);
        activity.findViewById(R.id.btn_boost).performClick();
        // While the boost runs the CPU bar spins; it must stop within the 5 s the looper is
        // advanced below.
        assertTrue(cpuBar.isIndeterminate());

        Host.idle(5000);
        assertFalse(cpuBar.isIndeterminate());
        assertEquals("BOOSTED!", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = Host.prefs();
        int cpu = prefs.getInt("cpu_uses", -1);
        int gpu = prefs.getInt("gpu_uses", -1);
        int score = prefs.getInt("total_score", -1);
        int ram = prefs.getInt("ram_uses", -1);
        assertTrue(cpu >= 3 && cpu <= 9 && gpu >= 1 && gpu <= 9 && ram >= 20 && ram <= 128);
        assertEquals((200 - cpu - gpu) / 2, score);
        assertEquals("CPU: " + cpu + "% in use", text(activity, R.id.tv_cpu));
        assertEquals("SCORE:\n" + score, text(activity, R.id.tv_score));
        assertEquals("RAM: " + ram + "MB/0.5GB", text(activity, R.id.tv_ram));
        // The app marks the day of the boost under a key built from this date pattern in the
        // default locale.
        String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
                .format(Calendar.getInstance().getTime());
        assertTrue(prefs.getBoolean(today, false));

        Activity again = Host.start();
        // A restart the same day shows the saved values shifted: CPU and GPU each rise by the same
        // 1 or 2, and the score falls by that amount, since (200 − (cpu + d) − (gpu + d)) / 2
        // equals the saved score minus d.
        int drift = number(text(again, R.id.tv_cpu)) - cpu;
        assertTrue(drift == 1 || drift == 2);
        assertEquals("GPU: " + (gpu + drift) + "% in use", text(again, R.id.tv_gpu));
        assertEquals("SCORE:\n" + (score - drift), text(again, R.id.tv_score));
        assertEquals("RAM: " + ram + "MB/0.5GB", text(again, R.id.tv_ram));

        // Boosts and recreates the activity while the boost is pending; no assertion follows, so
        // the test passes as long as the delayed work completing after recreate throws nothing.
        again.findViewById(R.id.btn_boost).performClick();
        again.recreate();
        Host.idle(5000);
    }
}
