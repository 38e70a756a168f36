package device.config

/**
 * The density bucket of the device's screen; vehicle renders come in one size per bucket.
 */
enum class ScreenDensity {
    Ldpi,
    Mdpi,
    Hdpi,
    Xhdpi,
    Xxhdpi,
    Xxxhdpi
}
