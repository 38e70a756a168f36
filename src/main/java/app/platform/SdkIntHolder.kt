package app.platform

import android.os.Build

/**
 * The device's Android API level, read once.
 */
object SdkIntHolder {
    @JvmField
    val sdkInt: Int? = Build.VERSION.SDK_INT
}
