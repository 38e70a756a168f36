package app.parking.message

/**
 * Values as the app names them.
 */
enum class AnchorType {
    TARGET_POINT
}
