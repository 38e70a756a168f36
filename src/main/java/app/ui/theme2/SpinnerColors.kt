package app.ui.theme2

/**
 * Цвета для спиннера загрузки, используемого в кнопках.
 *
 * @property progress цвет заполнения окружности прогресса.
 * @property track цвет дорожки прогрессбара (фоновая окружность).
 * @property trackDisabled цвет дорожки на заблокированном состоянии, если требуется отдельный.
 */
data class SpinnerColors(
    val progress: Long,
    val track: Long,
    val trackDisabled: Long?
)
