package app.configurator

/**
 * Values as the app names them.
 */
enum class UrlType {
    Standard,
    Custom
}
