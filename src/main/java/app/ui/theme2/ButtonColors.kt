/*
 * Background and icon-and-text colors, each given per button state.
 */
package app.ui.theme2

data class ButtonColors(
    val background: ButtonStateColors,
    val iconTintAndText: ButtonStateColors
)
