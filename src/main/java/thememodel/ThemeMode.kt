package thememodel

/**
 * The theme the app is shown in; Automatic follows the system setting.
 */
enum class ThemeMode {
    Automatic,
    Light,
    Dark,
}
