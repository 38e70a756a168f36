package platform

import android.os.Build

/** The Android API level the app runs on, for code that picks an implementation by platform (random.RandomSource). */
object PlatformVersion {
    /** The running platform's API level (Build.VERSION.SDK_INT); null where it can't be read. */
    @JvmField
    val sdkVersion: Int? = runCatching { Build.VERSION.SDK_INT }.getOrNull()
}
