/*
 * Wraps one named SharedPreferences file opened in private mode and defines string constants for
 * its file name, the three open modes and its keys. The constructor's mode decides which handle is
 * set: read sets only prefs, so only the Read methods can be used. Write sets only the editor, so
 * only the Save methods can be used. Delete clears every key in the file at once and also keeps an
 * editor. Each Save call applies its one change right away. Read methods return a default for an
 * absent key and also when the key name is null or empty.
 */
package game.booster;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PrefManager {

    Context context;
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    private String PreferenceName = "";

    public final static String PRF_APP_DATA = "app_data";

    public final static String MODE_READ = "read";
    public final static String MODE_WRITE = "edit";
    public final static String MODE_DELETE = "delete";



    public final static String KEY_SCORE = "total_score";
    public final static String KEY_CPU = "cpu_uses";
    public final static String KEY_GPU = "gpu_uses";
    public final static String KEY_RAM = "ram_uses";

    public final static String KEY_CPU_TURBO = "cpu_turbo";
    public final static String KEY_GPU_TURBO = "gpu_turbo";
    public final static String KEY_RAM_BOOST = "ram_boost";
    public final static String KEY_BATTERY_SAVER = "battery_saver";
    public final static String KEY_NETWORK = "network";
    public final static String KEY_PERFORMANCE = "performance";
    public final static String KEY_CACHE = "cache";
    public final static String KEY_GC = "garbage_collector";
    public final static String KEY_MP = "malware_protection";
    public final static String KEY_RESOLUTION = "resolution";
    public final static String KEY_GRAPHICS = "graphics";
    public final static String KEY_FPS = "fps";

    public final static String KEY_ADDED_PACKAGE = "added_packages";

    public PrefManager(Context ctx, String PrefName, String mode){
        context = ctx;
        PreferenceName = PrefName;

        // The mode is matched with equals against the three constants; any other string sets
        // neither handle.
        if(mode.equals(MODE_READ)){
            prefs = context.getSharedPreferences(PreferenceName, Context.MODE_PRIVATE);
        }else if(mode.equals(MODE_WRITE)){
            editor = context.getSharedPreferences(PreferenceName, Context.MODE_PRIVATE).edit();
        }else if(mode.equals(MODE_DELETE)){
            editor = context.getSharedPreferences(PreferenceName, Context.MODE_PRIVATE).edit();
            // clear().apply() removes every key of this file as soon as the instance is built, and
            // the editor stays available for later saves.
            editor.clear().apply();
        }
    }

    public void SaveStringData(String key, String data){
        editor.putString(key,data);
        // apply updates the in-memory values at once and writes to disk in the background; each
        // Save method applies only its own key.
        editor.apply();
    }

    public void SaveStringSet(String key,Set<String> data){
        editor.putStringSet(key,data);
        editor.apply();
    }

    public void SaveIntData(String key, int data){
        editor.putInt(key,data);
        editor.apply();
    }

    public void SaveBoolData(String key, Boolean data){
        editor.putBoolean(key,data);
        editor.apply();
    }



    public String ReadString(String key){
        if(key != null && !key.equals("")){
            // An absent key yields ""; only a null or empty key name yields null.
            return prefs.getString(key, "");
        }
        return null;
    }

    public Set<String> ReadStringSet(String key){
        if(key != null && !key.equals("")){
            // Unlike ReadString, an absent key yields null here, not an empty value.
            return prefs.getStringSet(key,null);
        }
        return null;
    }

    public int ReadInt(String key){
        if(key != null && !key.equals("")){
            return prefs.getInt(key, 0);
        }
        return 0;
    }

    /**
     * Returns a boxed Boolean; callers assigning it to a boolean unbox it.
     */
    public Boolean ReadBool(String key){
        if(key != null && !key.equals("")){
            return prefs.getBoolean(key,false);
        }
        return false;
    }
}
