/*
 * Holds one device's OS version, maker and model, locale, night mode, and screen size, density and
 * dimensions.
 */
package device.config

/**
 * Manufacturer, model, language and localization are nullable, so they may be unknown.
 */
internal data class DeviceConfiguration(
    val osVersionName: String,
    val osVersionCode: Int,
    val manufacturer: String?,
    val model: String?,
    val language: String?,
    val localization: String?,
    val nightMode: Boolean,
    val screenSize: ScreenSize,
    val screenDensityBucket: ScreenDensity,
    val textScale: Float,
    val screenDensityInDpi: Int,
    val screenWidthInDp: Int,
    val screenHeightInDp: Int,
)
