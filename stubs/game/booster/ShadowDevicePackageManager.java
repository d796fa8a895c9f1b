// Stand-in for the device's package manager, used by the tests and the start alike (registered
// in src/test/resources/robolectric.properties). Robolectric's own answers every
// getInstalledApplications call with all installed apps; a device answers MATCH_SYSTEM_ONLY
// with the system apps (FLAG_SYSTEM) alone, which MainActivity.Load() relies on.
package game.booster;

import android.app.ApplicationPackageManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.ArrayList;
import java.util.List;

@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class ShadowDevicePackageManager extends ShadowApplicationPackageManager {

    @Implementation
    @Override
    protected List<ApplicationInfo> getInstalledApplications(int flags) {
        List<ApplicationInfo> apps = super.getInstalledApplications(flags);
        if ((flags & PackageManager.MATCH_SYSTEM_ONLY) == 0) {
            return apps;
        }
        List<ApplicationInfo> system = new ArrayList<>();
        for (ApplicationInfo app : apps) {
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                system.add(app);
            }
        }
        return system;
    }
}
