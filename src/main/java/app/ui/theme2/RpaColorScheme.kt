/*
 * Whole color scheme, grouping backgrounds, surfaces, buttons, spinners, text, lines and statuses.
 */
package app.ui.theme2

data class RpaColorScheme(
    val background: BackgroundColors,
    val surface: SurfaceColors,
    val button: Buttons,
    val loadingSpinner: LoadingSpinner,
    val text: TextColors,
    val line: LineColor,
    val status: StatusColors
)
