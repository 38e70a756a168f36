package app.support

import android.app.ActivityManager

/**
 * Whether the app runs under an automated test (a monkey, or a test harness such as a test lab's
 * device), where the QR scanner shows its placeholder instead of the camera.
 */
fun isAutomatedDevice(): Boolean =
    ActivityManager.isUserAMonkey() || ActivityManager.isRunningInUserTestHarness()
