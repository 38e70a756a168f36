package featureflag

/**
 * Values as the app names them.
 */
enum class RequestMode {
    MapsRedesign2
}
