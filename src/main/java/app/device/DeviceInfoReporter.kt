/*
 * Takes a snapshot of the system's OS, hardware, locale and display settings and publishes it as a
 * DeviceConfiguration by setting the holder's stateFlow value. Raw platform values for night mode,
 * size class and density bucket are first mapped to the app's enums. Nothing is cached, so each
 * report call reads current values again and its new object replaces the last one in the flow.
 */
package app.device

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.flow17.FlowHolder
import device.config.DeviceConfiguration
import device.config.ScreenDensity
import device.config.ScreenSize

class DeviceInfoReporter(private val sink: FlowHolder) {

    fun report() {
        val config = Resources.getSystem().configuration
        val osVersionName = "Android " + Build.VERSION.RELEASE
        val osVersionCode = Build.VERSION.SDK_INT
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Only the first, preferred system locale counts; country is the region code, such as
        // "DE", while the language is a display name.
        val language = config.locales[0].displayLanguage
        val country = config.locales[0].country
        // An explicit app-wide night mode wins, while follow-system and other modes fall back to
        // the night bits of the system uiMode.
        val isNightMode = when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> config.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        }
        // Any size bits outside the four known classes give Unknown.
        val screenSize = when (config.screenLayout.and(Configuration.SCREENLAYOUT_SIZE_MASK)) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> ScreenSize.Small
            Configuration.SCREENLAYOUT_SIZE_NORMAL -> ScreenSize.Normal
            Configuration.SCREENLAYOUT_SIZE_LARGE -> ScreenSize.Large
            Configuration.SCREENLAYOUT_SIZE_XLARGE -> ScreenSize.Xlarge
            else -> ScreenSize.Unknown
        }
        // Buckets are upper-inclusive: 160 dpi gives Mdpi, 161 gives Hdpi, and 640 gives Xxxhdpi.
        val screenDensity = with(config.densityDpi) {
            when {
                this <= 120 -> ScreenDensity.Ldpi
                this <= 160 -> ScreenDensity.Mdpi
                this <= 240 -> ScreenDensity.Hdpi
                this <= 320 -> ScreenDensity.Xhdpi
                this <= 480 -> ScreenDensity.Xxhdpi
                else -> ScreenDensity.Xxxhdpi
            }
        }
        val screenFontScale = config.fontScale
        val screenDensityValue = config.densityDpi
        val screenWidthDp = config.screenWidthDp
        val screenHeightDp = config.screenHeightDp

        val appConfig = DeviceConfiguration(
            osVersionName = osVersionName,
            osVersionCode = osVersionCode,
            manufacturer = manufacturer,
            model = model,
            language = language,
            localization = country,
            nightMode = isNightMode,
            screenSize = screenSize,
            screenDensityBucket = screenDensity,
            textScale = screenFontScale,
            screenDensityInDpi = screenDensityValue,
            screenWidthInDp = screenWidthDp,
            screenHeightInDp = screenHeightDp
        )
        sink.stateFlow.value = appConfig
    }
}
