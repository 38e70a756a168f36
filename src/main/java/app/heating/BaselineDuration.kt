package app.heating

/**
 * Модель отображения базовой длительности.
 *
 * @property text строковое представление значения;
 * @property isMinusAvailable доступность уменьшения значения;
 * @property isPlusAvailable доступность увеличения значения.
 */
data class BaselineDuration(
    val text: String,
    val isMinusAvailable: Boolean,
    val isPlusAvailable: Boolean,
)
