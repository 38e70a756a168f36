package app.parking.pay

/**
 * Values as the app names them.
 */
enum class HonkAndFlashMode {
    Flash,
    HonkAndFlash
}
