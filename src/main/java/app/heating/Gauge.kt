package app.heating

/**
 * Модель данных шкалы на экране отопления.
 *
 * @property title Заголовок шкалы.
 * @property text Центральный текст шкалы.
 * @property progress Текущий уровень заполнения шкалы.
 * @property minProgress Минимальное значение прогресса.
 * @property tickCount Количество делений на шкале.
 * @property areButtonsAvailable Доступны ли кнопки изменения значения.
 * @property isProgressVisible Отображается ли прогресс.
 */
data class Gauge(
    val title: String = "",
    val text: String = "",
    val progress: Float = 0f,
    val minProgress: Float = 2f,
    val tickCount: Int = 12,
    val areButtonsAvailable: Boolean = true,
    val isProgressVisible: Boolean = true,
)
