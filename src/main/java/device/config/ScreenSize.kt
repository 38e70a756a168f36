package device.config

/**
 * The screen size class of the device (the size bits of the configuration's screen layout).
 */
enum class ScreenSize {
    Small,
    Normal,
    Large,
    Xlarge,
    Unknown
}
