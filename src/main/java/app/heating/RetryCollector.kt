package app.heating

import heating.BelroZoStatus

/**
 * Обновляет оставшееся время по статусу вспомогательного отопления.
 *
 * @property viewModel viewModel отопления;
 * @property state последний статус отопления.
 */
class RetryCollector(
    private val viewModel: HeatingViewModel,
    private val state: BelroZoStatus,
) {
    /**
     * Обновляет отображение оставшегося времени по статусу вспомогательного отопления.
     */
    suspend operator fun invoke() {
        // This runs inside the dispatcher's coroutineScope, so event dispatch does not finish
        // until the update returns.
        viewModel.updateCountdown(state)
    }
}
