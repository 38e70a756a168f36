package app.c2p

/**
 * How the sunroof opens, as the car reports it; sent and read by ordinal. Values as the app names them.
 */
enum class SunroofMode {
    Sliding
}
