package honk

/**
 * Values as the app names them.
 */
enum class HonkAndFlashMode {
    HonkAndFlash,
    Flash
}
