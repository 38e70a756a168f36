/*
 * Reads the app's own version code from the package manager and returns it as a decimal string.
 * When the package lookup fails, it returns an empty string instead.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import app.capture.TaggedHolder;

public abstract class AppUtils {

  public static final TaggedHolder LOG = new TaggedHolder("CommonUtils", "");

  public static String getVersionName(Context context) {
    String version;
    try {
      version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
    } catch (PackageManager.NameNotFoundException e) {
      String message = "Exception thrown when trying to get app version ".concat(e.toString());
      // Logs only when error level (6) is enabled for the holder's tag.
      if (Log.isLoggable((String) LOG.first, 6)) {
        Log.e("CommonUtils", LOG.prefixWith(message));
      }
      version = "";
    }
    return version;
  }
}
