package app.root;

import app.alerts.AlertUtil;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;

import app.ui10.LogUtils;

/**
 * Checks the device for root binaries in known paths and for installed root management apps; a
 * match in either is only logged and reported as true.
 */
public final class RootDetector {

    public final Context context;

    public RootDetector(Context context) {
        this.context = context;
    }


    /**
     * Looks for the given binary in each of the known paths and logs every path where it exists.
     *
     * @return Returns true if the binary exists in at least one of the paths, otherwise false.
     */
    public static boolean checkBinaries(String checkForBinary) {
        boolean result = false;

        // Every path is checked even after a hit, so each location holding the binary gets its own
        // log line.
        final String[] paths = EventData.paths();
        for (String path : paths) {
            String filepath = AlertUtil.concat2(path, checkForBinary);
            // The logged path comes from concat2, but existence is tested with File(parent,
            // child), so the two can differ if concat2 joins differently.
            if (new File(path, checkForBinary).exists()) {
                LogUtils.logVerbose(filepath + " binary detected!");
                result = true;
            }
        }
        return result;
    }

    /** The same check under the name the start's root check (app.consent6.RootDetector) calls. */
    public final boolean isRooted(ArrayList<String> packages) {
        return hasRootApps(packages);
    }

    /**
     * Returns true if any listed package is installed; an empty list gives false.
     */
    public final boolean hasRootApps(ArrayList<String> listRootAppsPN) {
        boolean result = false;
        PackageManager pm = this.context.getPackageManager();

        for (String packageName : listRootAppsPN) {
            try {
                // Flag 0 asks for no extra package details; only whether the lookup succeeds
                // matters here.
                pm.getPackageInfo(packageName, 0);
                LogUtils.logError(packageName + " ROOT management app detected!");
                // Not a break, so every installed root app in the list is logged.
                result = true;
            } catch (PackageManager.NameNotFoundException e) {
                //ignore
            }
        }

        return result;
    }
}
