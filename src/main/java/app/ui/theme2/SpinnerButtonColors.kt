package app.ui.theme2

/**
 * Цвета для конкретных типов кнопок.
 *
 * @property buttonFillType флаг заливки, для которого подобраны цвета.
 * @property background цвета подложки для состояний.
 * @property iconTintAndText цвета иконок и текста для состояний.
 * @property spinner цвета спиннера загрузки.
 */
data class SpinnerButtonColors(
    val buttonFillType: ButtonFillType,
    val background: ButtonStateColors,
    val iconTintAndText: ButtonStateColors,
    val spinner: SpinnerColors
)
