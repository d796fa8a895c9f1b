/*
 * Shows a full-screen loading dialog that cannot be cancelled, then after 2 seconds runs Load on
 * the main looper. Load collects the names of installed packages that are not system packages and
 * reads the saved package list and settings from the "app_data" preferences into public static
 * fields. It then sets the main layout, connects the bottom navigation to the nav host and
 * dismisses the dialog 500 ms later. The static fields stay null, false or 0 until Load has run.
 * onDestroy cancels any pending step on the shared handler and dismisses the dialog.
 */
package game.booster;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import game.booster.R;
import game.booster.databinding.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;
    /**
     * package_names holds the non-system package names in the order the package manager listed
     * them; AddedPackages holds the saved comma-separated list split into names, or an empty array
     * when nothing was saved.
     */
    public static String [] package_names,AddedPackages;
    private PrefManager prefManager;

    /**
     * Each flag is false when its key was never stored, because ReadBool defaults to false.
     */
    public static boolean tempCpu,tempGpu,tempRam,tempBattery,tempNetwork,tempPerformance,tempCache,tempGc,tempMalware;
    /**
     * Each value is 0 when its key was never stored, the ReadInt default.
     */
    public static int tempResolution,tempGraphics,tempFps;

    private Dialog LoadingDialog;
    /**
     * Bound to the main looper so the delayed Load and dismiss both run on the UI thread; one
     * shared instance lets onDestroy cancel both with a single call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //show loading dialog

        LoadingDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LoadingDialog.setContentView(R.layout.loading_dialog);
        LoadingDialog.setCancelable(false);
        LoadingDialog.show();

        // No content view is set until Load runs, so for these 2 seconds the dialog is the only
        // thing on screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Load();
            }
        }, 2000);
    }

    private void Load(){

        PackageManager packageManager = getPackageManager();
        // MATCH_SYSTEM_ONLY returns only system packages, while flag 0 in the next call returns
        // every installed package, system ones included.
        List<ApplicationInfo> systemApps = packageManager.getInstalledApplications(PackageManager.MATCH_SYSTEM_ONLY);
        List<ApplicationInfo> installedApps = packageManager.getInstalledApplications(0);
        List<String> userPackages = new ArrayList<>();

        //keep only installed apps that are not system apps
        String check = "";
        // Builds a string such as ",com.a,com.b", where a comma comes before every name.
        for (ApplicationInfo systemApp : systemApps) {
            check = check + "," + systemApp.packageName;
        }

        for (ApplicationInfo installedApp : installedApps) {
            // Adding the trailing comma and wrapping the name in commas forces a whole-name match:
            // with check ",com.ab", the name "com.a" tests ",com.ab," for ",com.a," and fails, so
            // it is kept as a user package, whereas a plain substring test would drop it.
            if(!(check + ",").contains("," + installedApp.packageName + ",")){
                userPackages.add(installedApp.packageName);
            }
        }

        // The array is sized to the exact count of user packages and filled in list order.
        package_names = new String[userPackages.size()];

        int index = 0;
        for (String pkn : userPackages) {
            package_names[index] = pkn;
            index++;
        }

        //fetch list of user added packages to the booster
        String packageList = "";
        // Read mode sets only the read handle of PrefManager, so this instance is used for reads
        // alone.
        prefManager = new PrefManager(this,PrefManager.PRF_APP_DATA,PrefManager.MODE_READ);
        packageList = prefManager.ReadString(PrefManager.KEY_ADDED_PACKAGE);

        // Splitting "" yields a one-element array holding "", so that case is turned into an empty
        // array; "a,b" yields {"a","b"}.
        AddedPackages = packageList.split(",");
        if(AddedPackages[0].equals("")){
            AddedPackages = new String[0];
        }

        //fetch user saved settings
        tempCpu = prefManager.ReadBool(PrefManager.KEY_CPU_TURBO);
        tempGpu = prefManager.ReadBool(PrefManager.KEY_GPU_TURBO);
        tempRam = prefManager.ReadBool(PrefManager.KEY_RAM_BOOST);
        tempBattery = prefManager.ReadBool(PrefManager.KEY_BATTERY_SAVER);
        tempNetwork = prefManager.ReadBool(PrefManager.KEY_NETWORK);
        tempPerformance = prefManager.ReadBool(PrefManager.KEY_PERFORMANCE);
        tempCache = prefManager.ReadBool(PrefManager.KEY_CACHE);
        tempGc = prefManager.ReadBool(PrefManager.KEY_GC);
        tempMalware = prefManager.ReadBool(PrefManager.KEY_MP);
        tempResolution = prefManager.ReadInt(PrefManager.KEY_RESOLUTION);
        tempGraphics = prefManager.ReadInt(PrefManager.KEY_GRAPHICS);
        tempFps = prefManager.ReadInt(PrefManager.KEY_FPS);

        // The layout is set only here, after the delay, and findNavController needs it in place
        // because it looks up the nav host in the view tree.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_main);
        NavigationUI.setupWithNavController(binding.navView, navController);

        // The dialog stays up for 500 ms more after the content is set.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.dismiss();
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A destroyed activity neither loads nor keeps its dialog.
        handler.removeCallbacksAndMessages(null);
        LoadingDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Ends this activity directly instead of running the default back handling.
        finish();
    }
}
