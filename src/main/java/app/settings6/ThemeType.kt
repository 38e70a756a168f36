package app.settings6

/**
 * The app's theme choice: follow the system (Automatic), or always Light or Dark. It is stored by
 * its name.
 */
enum class ThemeType {
    Automatic,
    Light,
    Dark,
}
