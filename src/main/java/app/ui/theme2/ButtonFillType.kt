package app.ui.theme2

/**
 * Заливка кнопки, для которой подобран набор цветов [SpinnerButtonColors].
 */
enum class ButtonFillType {
    FILLED,
    OUTLINED
}
