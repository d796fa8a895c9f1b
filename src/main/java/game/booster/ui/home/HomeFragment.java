/*
 * Builds a home screen that shows a score and CPU, GPU, RAM and storage readings, each with a
 * progress bar, plus a list of app packages the user has added. When the view is created, total
 * and used RAM come from ActivityManager and storage from StatFs. CPU, GPU and score are drawn
 * from Random, unless PrefManager holds a true flag under today's formatted date, in which case
 * the values saved by the boost button are read back and shifted a little. The boost button shows
 * spinning bars for five seconds, then shows new random low readings and saves them together with
 * the date flag. The added-package list is kept as one comma-joined string in PrefManager and
 * mirrored in the static MainActivity.AddedPackages array; adding or removing rewrites both and
 * rebuilds the list.
 */
package game.booster.ui.home;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import game.booster.MainActivity;
import game.booster.PrefManager;
import game.booster.R;
import game.booster.databinding.FragmentHomeBinding;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class HomeFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; ShowAddedGames reads binding.rvGames, so
     * it only works while the view exists.
     */
    private FragmentHomeBinding binding;
    private ProgressBar PbScore, PbCpu, PbGpu, PbRam, PbStorage;
    private Button Boost, AddGame;
    private TextView txtScore, txtCpu, txtGpu, txtRam, txtStorage;
    private PrefManager prefManager;
    private Dialog AllAppDialog;
    private RecyclerView rv;
    /**
     * Scratch copy of the stored comma-joined package string, overwritten by each add and remove
     * handler before use.
     */
    private String compact_packages = "";


    /**
     * Only filled in the saved-values branch of onCreateView; the other branch and the boost
     * handler use their own locals, and the local score there shadows this field.
     */
    private int cpu_use = 0, gpu_use = 0, ram = 0, score = 0;




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        PbScore = binding.pbScore;
        PbCpu = binding.pbCpu;
        PbGpu = binding.pbGpu;
        PbRam = binding.pbRam;
        PbStorage = binding.pbStorage;
        txtScore = binding.tvScore;
        txtCpu = binding.tvCpu;
        txtGpu = binding.tvGpu;
        txtRam = binding.tvRam;
        txtStorage = binding.tvStorage;
        Boost = binding.btnBoost;
        AddGame = binding.btnAddGame;




        //GET RAM SIZE
        ActivityManager actManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        // Total RAM is rounded up to a half or whole GB, while used RAM (total minus available) is
        // kept in GB to one decimal.
        float Ram_Size = GetMemorySize(memInfo.totalMem);
        float Ram_Used = GetMemorySizeReal(memInfo.totalMem - memInfo.availMem);


        //GET STORAGE SIZE
        float Storage_Size = GetStorageSize();
        // Uses the rounded capacity, not the exact total; e.g. capacity 64 with 20.5 GB free gives
        // 43.5. When the capacity is 0 this goes negative, but that case never reaches the
        // division below.
        float Storage_Used =  Storage_Size - GetStorageAvailable();



        //INICIALIZAREZI CONDITII
        Date now = Calendar.getInstance().getTime();
        System.out.println("Current time => "+now);

        // The formatted day string becomes a preference key, so a flag saved on an earlier day is
        // not found and the random branch runs again.
        SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String formattedDate = df.format(now);

        prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_READ);


        // True only after a boost has finished on the same day, since that is the only place the
        // flag is written.
        if (prefManager.ReadBool(formattedDate))
        {
            prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_READ);
            cpu_use = prefManager.ReadInt(PrefManager.KEY_CPU);
            gpu_use = prefManager.ReadInt(PrefManager.KEY_GPU);
            score = prefManager.ReadInt(PrefManager.KEY_SCORE);
            ram = prefManager.ReadInt(PrefManager.KEY_RAM);
            // Adds 1 or 2 to CPU and GPU and subtracts it from the score. Nothing here is saved,
            // so each time the view is recreated it starts again from the values stored by the
            // last boost.
            int decrease = new Random().nextInt(2)+1;
            cpu_use = cpu_use + decrease;
            gpu_use = gpu_use + decrease;
            score = score - decrease;
            txtScore.setText("SCORE:"+"\n"+ score);
            PbScore.setProgress(score);

            txtCpu.setText("CPU: " + cpu_use + "% in use");
            PbCpu.setProgress(cpu_use);

            txtGpu.setText("GPU: " + gpu_use + "% in use");
            PbGpu.setProgress(gpu_use);


            // Shows the stored MB figure from the boost against the rounded total, with the bar
            // fixed at 10.
            txtRam.setText("RAM: " + ram + "MB/" + Ram_Size + "GB");
            PbRam.setProgress(10);


            // A capacity of 0 means the total storage is at most 16 GB, so there is nothing to
            // divide by.
            if (Storage_Size == 0)
            {
                txtStorage.setText("STORAGE: OK!");
                PbStorage.setProgress(90);
            }
            else {
                txtStorage.setText("STORAGE: " + Storage_Size + "GB");
                // Example: 43.5 used of 64 gives 4350 / 64 = 67.97, which the cast truncates to
                // 67.
                PbStorage.setProgress((int) (Storage_Used * 100 / Storage_Size));
            }
        }
        else
        {
            Random rand = new Random();
            // CPU falls in 35..74 and GPU in 25..64, so the score (200 - cpu - gpu) / 2 stays
            // between 31 and 70; e.g. cpu 50 and gpu 40 give 55.
            int cpu = rand.nextInt(40) + 35;
            int gpu =  rand.nextInt(40)+25;
            int score = (200 - cpu - gpu) / 2;
            txtScore.setText("SCORE:"+"\n"+ score);
            PbScore.setProgress(score);

            txtCpu.setText("CPU: " + cpu + "% in use");
            PbCpu.setProgress(cpu);

            txtGpu.setText("GPU: " + gpu + "% in use");
            PbGpu.setProgress(gpu);


            txtRam.setText("RAM: " + Ram_Used + "GB/" + Ram_Size + "GB");
            // Example: 2.7 GB used of 4.0 gives 270 / 4 = 67.5, shown as 67.
            PbRam.setProgress((int)(Ram_Used * 100 / Ram_Size));


            if (Storage_Size == 0)
            {
                txtStorage.setText("STORAGE: LOW!");
                PbStorage.setProgress(100);
            }
            else {
                txtStorage.setText("STORAGE: " + Storage_Size + "GB");
                PbStorage.setProgress((int) (Storage_Used * 100 / Storage_Size));
            }
        }



        // Sets the determinate state and text size that the boost handler changes while it waits.
        PbScore.setIndeterminate(false);
        txtScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


        Boost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Every bar spins and the score text shrinks until the delayed task below restores
                // them.
                PbScore.setIndeterminate(true);
                PbCpu.setIndeterminate(true);
                PbGpu.setIndeterminate(true);
                PbRam.setIndeterminate(true);
                PbStorage.setIndeterminate(true);
                txtScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);


                // Posted to the main looper and run after 5000 ms. It uses the date key, RAM size
                // and storage figures taken when the view was created. Each tap posts another
                // task, so repeated taps each save their own result.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Once the activity is gone the fragment has no context: nothing is shown
                        // or saved.
                        if (getContext() == null)
                            return;

                        Random rand = new Random();
                        // CPU falls in 3..9 and GPU in 1..9, so the score is between 91 and 98.
                        // The RAM figure falls in 20..128 and is shown as MB.
                        int cpu = rand.nextInt(7) + 3;
                        int gpu =  rand.nextInt(9)+1;
                        int score = (200 - cpu - gpu) / 2;
                        int Ram_Used = rand.nextInt(109)+20;

                        PbScore.setIndeterminate(false);
                        PbCpu.setIndeterminate(false);
                        PbGpu.setIndeterminate(false);
                        PbRam.setIndeterminate(false);
                        PbStorage.setIndeterminate(false);
                        txtScore.setText("SCORE:"+"\n"+ score);
                        PbScore.setProgress(score);

                        txtCpu.setText("CPU: " + cpu + "% in use");
                        PbCpu.setProgress(cpu);

                        txtGpu.setText("GPU: " + gpu + "% in use");
                        PbGpu.setProgress(gpu);


                        txtRam.setText("RAM: " + Ram_Used + "MB/" + Ram_Size + "GB");
                        PbRam.setProgress(10);


                        if (Storage_Size == 0)
                        {
                            txtStorage.setText("STORAGE: OK!");
                            PbStorage.setProgress(90);
                        }
                        else {
                            txtStorage.setText("STORAGE: " + Storage_Size + "GB");
                            PbStorage.setProgress((int) (Storage_Used * 100 / Storage_Size));
                        }

                        txtScore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                        Toast.makeText(getContext(), "BOOSTED!", Toast.LENGTH_SHORT).show();

                        // Once these values and the date flag are written, the next view creation
                        // on the same day takes the saved-values branch.
                        prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                        prefManager.SaveIntData(PrefManager.KEY_CPU, cpu);
                        prefManager.SaveIntData(PrefManager.KEY_GPU, gpu);
                        prefManager.SaveIntData(PrefManager.KEY_SCORE, score);
                        prefManager.SaveIntData(PrefManager.KEY_RAM, Ram_Used);
                        // Uses the date string taken at view creation, so a boost that ends after
                        // midnight is saved under the earlier day.
                        prefManager.SaveBoolData(formattedDate, true);


                    }
                }, 5000);  // 5 seconds
            }
        });


        ShowAddedGames();

        AddGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowAllAppsDialog();
            }
        });



        return root;
    }


    // Rounds the total storage up to a common capacity; 0 when at most 16 GB
    private float GetStorageSize()
    {
        float storageSize = 0;
        // Reads the file system that holds the external storage directory.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long total;
        // The long getters exist from API 18. On older versions the int results are cast to long
        // before multiplying so the byte count cannot overflow int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            total = stat.getBlockSizeLong() * stat.getBlockCountLong();
        } else {
            total = (long) stat.getBlockSize() * (long) stat.getBlockCount();
        }
        // Converts bytes to GiB by dividing by 1024^3.
        double GB = (double) total / (1024 * 1024 * 1024);
        // Each later test overrides the earlier ones, so the largest bound crossed wins; e.g. 100
        // GB passes the 64 test and gives 128. Anything above 512 stays at 1024.
        if (GB > 16)
            storageSize = 32;
        if (GB > 32)
            storageSize = 64;
        if (GB > 64)
            storageSize = 128;
        if (GB > 128)
            storageSize = 256;
        if (GB > 256)
            storageSize = 512;
        if (GB > 512)
            storageSize = 1024;

        return storageSize;
    }


    private float GetStorageAvailable()
    {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        } else {
            bytesAvailable = (long) stat.getBlockSize() * (long) stat.getAvailableBlocks();
        }
        double GBAvailable = (double) bytesAvailable / (1024 * 1024 * 1024);

        // US symbols keep '.' as the decimal mark so that Float.parseFloat accepts the text in any
        // default locale. The pattern keeps at most two decimals; e.g. 20.456 becomes 20.46.
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(GBAvailable));

    }


    private float GetMemorySizeReal(long usedRam)
    {
        // Bytes to GiB, then one decimal through the same format-and-parse step; e.g. 2.74 becomes
        // 2.7.
        double ramUsed = usedRam / 1024.0 / 1024.0 / 1024.0;
        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        return Float.parseFloat(df.format(ramUsed));
    }

    // Rounds the size in GB up to the next half or whole GB, at least 0.5
    private float GetMemorySize(long totalRam)
    {
        float ramSize = 0f;
        double ramTotal = totalRam / 1024.0 / 1024.0 / 1024.0;
        double ramTemp = (int)ramTotal;
        // Example: 3.6 GB has a fraction of 0.6 and becomes 4.0, 3.3 becomes 3.5, and exactly 4.0
        // stays 4.0.
        double fraction = ramTotal -ramTemp;
        if (fraction > 0.5)
            ramTemp = ramTemp + 1;
        else if (fraction > 0)
            ramTemp = ramTemp + 0.5;

        ramSize = (float) ramTemp;

        if (ramSize < 0.5)
            ramSize = 0.5f;
        return ramSize;
    }


    public void ShowAddedGames()
    {
        // Each call sets a new layout manager and adapter, so the list is rebuilt from whatever
        // MainActivity.AddedPackages holds right now.
        rv = binding.rvGames;
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        rv.setAdapter(new AddedAppAdapter(MainActivity.AddedPackages, getContext(), new AddedAppAdapter.OnItemListener() {
            @Override
            public void OnItemClick(String pkg_name, View v) {

                PopupMenu popupMenu = new PopupMenu(getContext(), v);
                popupMenu.getMenu().add("OPEN");
                popupMenu.getMenu().add("REMOVE");
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Matches the menu titles added just above, so those strings must stay the
                        // same in both places.
                        if (item.getTitle().equals("OPEN"))
                        {
                            Intent launchIntent = getContext().getPackageManager().getLaunchIntentForPackage(pkg_name);
                            if (launchIntent != null) {
                                startActivity(launchIntent);
                                // After the chosen app is launched, the host activity is finished.
                                getActivity().finish();
                            } else {
                                Toast.makeText(getContext(), "Not Found!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if (item.getTitle().equals("REMOVE"))
                        {

                            // Starts from the stored string rather than the in-memory array, so
                            // both are brought back in line with each other.
                            prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_READ);
                            compact_packages = prefManager.ReadString(PrefManager.KEY_ADDED_PACKAGE);
                            String[] split_packages = compact_packages.split(",");

                            compact_packages = "";
                            boolean empty = true;
                            // Rejoins every entry except those equal to pkg_name; e.g. "a,b,c"
                            // with b removed becomes "a,c", and removing the only entry leaves "".
                            for (int i = 0; i < split_packages.length; i++)
                            {
                                if (!split_packages[i].equals(pkg_name))
                                {
                                    if (empty)
                                    {
                                        compact_packages = split_packages[i];
                                        empty = false;
                                    }
                                    else
                                        compact_packages = compact_packages + "," + split_packages[i];
                                }

                            }

                            // Splitting an empty string gives one empty element, so the check
                            // below turns that into a zero-length array for the adapter.
                            MainActivity.AddedPackages = compact_packages.split(",");


                            if (MainActivity.AddedPackages[0].isEmpty())
                                MainActivity.AddedPackages = new String[0];


                            prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                            prefManager.SaveStringData(PrefManager.KEY_ADDED_PACKAGE, compact_packages);


                            ShowAddedGames();
                        }

                        return true;
                    }
                });
                popupMenu.show();

            }
        }));

    }


    public void ShowAllAppsDialog()
    {
        // Kept in a field so onDestroyView can dismiss it if it is still open.
        AllAppDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        AllAppDialog.setContentView(R.layout.dialog_all_apps);

        RecyclerView rva = AllAppDialog.findViewById(R.id.rvAllApp);

        rva.setLayoutManager(new LinearLayoutManager(getContext()));

        rva.setAdapter(new AllAppAdapter(MainActivity.package_names, getContext(), new AllAppAdapter.OnItemListener() {
            @Override
            public void OnItemClick(String pkg_name) {

                prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_READ);
                compact_packages = prefManager.ReadString(PrefManager.KEY_ADDED_PACKAGE);


                // The name is appended only when it is not already one of the stored entries.
                if (!("," + compact_packages + ",").contains("," + pkg_name + ","))
                {
                    // Example: "a,b" plus c gives "a,b,c", and an empty store plus c gives just
                    // "c".
                    if (!compact_packages.isEmpty())
                        compact_packages = compact_packages + "," + pkg_name;
                    else
                        compact_packages = pkg_name;


                    // Updates the static array first so that the rebuild below shows the new
                    // entry.
                    MainActivity.AddedPackages = compact_packages.split(",");


                    if (MainActivity.AddedPackages[0].isEmpty())
                        MainActivity.AddedPackages = new String[0];

                    prefManager = new PrefManager(getContext(), PrefManager.PRF_APP_DATA, PrefManager.MODE_WRITE);
                    prefManager.SaveStringData(PrefManager.KEY_ADDED_PACKAGE, compact_packages);


                    ShowAddedGames();
                }
                // The dialog closes after any pick, including one that was already in the list.
                AllAppDialog.dismiss();
            }
        }));

        AllAppDialog.show();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so views are not kept after the view is destroyed, and dismisses an
        // open dialog so it does not outlive the view.
        binding = null;
        if (AllAppDialog != null)
            AllAppDialog.dismiss();
    }
}
