package app.ui.theme2

/**
 * Which background a piece of RPA content sits on: [RpaColorScheme] keeps a colour for each
 * (background.primary, background.drive), and content picks its text and icon colours to match.
 */
enum class ColorRole {
    Primary,
    Drive
}
