package app.ui.theme2

/**
 * Цвета, которые использует спиннер загрузки.
 *
 * @property onPrimary цвета спиннера на основной поверхности.
 * @property onDrive цвета спиннера на режимной поверхности.
 */
data class LoadingSpinner(
    val onPrimary: SpinnerColors,
    val onDrive: SpinnerColors
)
