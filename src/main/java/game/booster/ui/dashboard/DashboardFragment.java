/*
 * Builds the dashboard screen: nine on/off switches and three drop-down lists whose state lives in
 * static fields of MainActivity and is saved to app preferences through PrefManager. onCreateView
 * first copies the static values into the widgets, then wires listeners so that each change
 * updates the static field and then writes the same value under that control's own preference key.
 * Drop-down choices are stored as list positions, not as the text shown, so the order of the
 * option arrays is part of the saved format. A rate link opens this app's store listing, with a
 * web page as the fallback.
 */
package game.booster.ui.dashboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import game.booster.MainActivity;
import game.booster.PrefManager;
import game.booster.R;
import game.booster.databinding.FragmentDashboardBinding;

public class DashboardFragment extends Fragment {

    private DashboardViewModel dashboardViewModel;
    private FragmentDashboardBinding binding;
    /**
     * Option lists for the three drop-downs. Only the index of a choice is saved, so reordering or
     * inserting entries changes what an already stored value means; for example, index 2 is "720"
     * here.
     */
    private String[] Resolution = {"360", "480", "720", "960", "1080", "1280", "1440", "2160"};
    private String[] Graphics = {"Low", "Smooth", "Balanced", "HD", "Full HD", "2K", "4K"};
    private String[] Fps = {"30 FPS", "40 FPS", "60 FPS", "90 FPS", "120 FPS", "144 FPS"};
    /**
     * Each switch mirrors one static boolean in MainActivity and one boolean preference key, set
     * up one-to-one in onCreateView.
     */
    private Switch  cpu, gpu, ram, battery, network, performance, cache, gc, malware;
    private Spinner resolution, graphics, fps;
    private TextView rate;
    /**
     * Replaced with a fresh write-mode instance in every change handler just before saving.
     */
    private PrefManager prefManager;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dashboardViewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        cpu = binding.swCpu;
        gpu = binding.swGpu;
        ram = binding.swRam;
        battery = binding.swBattery;
        network = binding.swNet;
        performance = binding.swPf;
        cache = binding.swFc;
        gc = binding.swGc;
        malware = binding.swMp;
        resolution = binding.spRs;
        graphics = binding.spGp;
        fps = binding.spFps;
        rate = binding.txtRate;
        //shared pref
        prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_READ);

        // Switches take their starting state from the static flags rather than reading preferences
        // here, so whatever MainActivity holds at this moment is what the user sees.
        cpu.setChecked(MainActivity.tempCpu);
        gpu.setChecked(MainActivity.tempGpu);
        ram.setChecked(MainActivity.tempRam);
        battery.setChecked(MainActivity.tempBattery);
        network.setChecked(MainActivity.tempNetwork);
        performance.setChecked(MainActivity.tempPerformance);
        cache.setChecked(MainActivity.tempCache);
        gc.setChecked(MainActivity.tempGc);
        malware.setChecked(MainActivity.tempMalware);

        // The listener is set before the adapter and the selection. When the spinner lays out its
        // selected item it reports that item here, so the current index is written back to the
        // resolution key even if the user changes nothing.
        resolution.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position is the index into Resolution; for example, choosing "1080" stores 4.
                MainActivity.tempResolution = position;
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                prefManager.SaveIntData(PrefManager.KEY_RESOLUTION, MainActivity.tempResolution);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The closed spinner uses the app's spinner_layout, and the open list uses the platform's
        // standard dropdown row.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.spinner_layout, Resolution);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resolution.setAdapter(arrayAdapter);
        // Must come after setAdapter because the index refers to the adapter's items; the stored
        // value is expected to be in 0..7 for the eight resolutions.
        resolution.setSelection(MainActivity.tempResolution);

        graphics.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index into Graphics; for example, "HD" is stored as 3.
                MainActivity.tempGraphics = position;
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                prefManager.SaveIntData(PrefManager.KEY_GRAPHICS, MainActivity.tempGraphics);            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter arrayAdapter1 = new ArrayAdapter(getContext(), R.layout.spinner_layout, Graphics);
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        graphics.setAdapter(arrayAdapter1);
        // Restores the graphics choice; valid indices are 0..6.
        graphics.setSelection(MainActivity.tempGraphics);

        fps.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index into Fps; for example, "60 FPS" is stored as 2 and "144 FPS" as 5.
                MainActivity.tempFps = position;
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                prefManager.SaveIntData(PrefManager.KEY_FPS, MainActivity.tempFps);            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter arrayAdapter2 = new ArrayAdapter(getContext(), R.layout.spinner_layout, Fps);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        fps.setAdapter(arrayAdapter2);
        // Restores the frame-rate choice; valid indices are 0..5.
        fps.setSelection(MainActivity.tempFps);

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String appPackageName = getContext().getPackageName(); // getPackageName() from Context or Activity object
                try {
                    // The market: scheme opens an installed store app directly at this package's
                    // listing. startActivity throws ActivityNotFoundException when no app handles
                    // that scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    // Fallback that opens the same listing as a web page, which a browser can
                    // handle.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

        // Each of the nine toggle handlers below follows the same three steps for its own flag and
        // key: flip the static flag, sync the switch, save.
        cpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, the Switch has already toggled itself. Flipping the
                // static flag and then calling setChecked with it keeps the widget and the flag in
                // step, and the flag is the value that gets saved.
                MainActivity.tempCpu = !MainActivity.tempCpu;
                cpu.setChecked(MainActivity.tempCpu);
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                // Written on every click, so the preference always matches the static flag after a
                // toggle.
                prefManager.SaveBoolData(PrefManager.KEY_CPU_TURBO, MainActivity.tempCpu);            }
        });

        gpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.tempGpu = !MainActivity.tempGpu;
                gpu.setChecked(MainActivity.tempGpu);
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                prefManager.SaveBoolData(PrefManager.KEY_GPU_TURBO, MainActivity.tempGpu);            }
        });

        ram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.tempRam = !MainActivity.tempRam;
                ram.setChecked(MainActivity.tempRam);
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                prefManager.SaveBoolData(PrefManager.KEY_RAM_BOOST, MainActivity.tempRam);            }
        });

        battery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.tempBattery = !MainActivity.tempBattery;
                battery.setChecked(MainActivity.tempBattery);
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                prefManager.SaveBoolData(PrefManager.KEY_BATTERY_SAVER, MainActivity.tempBattery);            }
        });

        network.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.tempNetwork = !MainActivity.tempNetwork;
                network.setChecked(MainActivity.tempNetwork);
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                prefManager.SaveBoolData(PrefManager.KEY_NETWORK, MainActivity.tempNetwork);            }
        });

        performance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.tempPerformance = !MainActivity.tempPerformance;
                performance.setChecked(MainActivity.tempPerformance);
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                prefManager.SaveBoolData(PrefManager.KEY_PERFORMANCE, MainActivity.tempPerformance);            }
        });

        cache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.tempCache = !MainActivity.tempCache;
                cache.setChecked(MainActivity.tempCache);
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                prefManager.SaveBoolData(PrefManager.KEY_CACHE, MainActivity.tempCache);            }
        });

        gc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.tempGc = !MainActivity.tempGc;
                gc.setChecked(MainActivity.tempGc);
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                prefManager.SaveBoolData(PrefManager.KEY_GC, MainActivity.tempGc);            }
        });

        malware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.tempMalware = !MainActivity.tempMalware;
                malware.setChecked(MainActivity.tempMalware);
                //store shared pref
                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                // The malware switch is stored under KEY_MP.
                prefManager.SaveBoolData(PrefManager.KEY_MP, MainActivity.tempMalware);            }
        });
        // All listeners are attached before the view is returned; the first spinner callbacks
        // arrive later, once the view is laid out.
        return root;
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy. It must not be used again until onCreateView runs.
        binding = null;
    }
}
