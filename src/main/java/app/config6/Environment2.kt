package app.config6

/**
 * The backend environment that the app talks to; the active one is stored by its name and Live is
 * the default. The native configuration stores look each one up by its lower-case name.
 */
enum class Environment2 {
    Live,
    Staging,
    Dev,
    Local,
    Mock,
}
