package app.heating

import app.alarm.AlarmMessage
import app.util.isVisibleState
import heating.BelroZoStatus
import heating.ClimateMode
import app.R

/**
 * Показывает сообщение об ошибке по статусу отопления, если состояние статуса не видимо
 * или при поколении Baseline отсутствует целевая температура.
 *
 * @property state статус отопления;
 * @property viewModel viewModel для доступа к состоянию и ресурсам.
 */
class ErrorMessageCollector(
    private val state: BelroZoStatus,
    private val viewModel: HeatingViewModel,
) {
    /**
     * Отправляет пользователю локализованное сообщение об ошибке.
     */
    suspend operator fun invoke() {
        // The error is shown when the status state is not visible.
        val showError = state
            .state
            .isVisibleState

        // The error is also shown for the Baseline generation when the status has no target
        // temperature, even if the state is visible.
        val isOff = viewModel
            .stateStore
            .state
            .value
            .generation == ClimateMode.Baseline && state.targetTemperature == null

        // Both conditions raise the same alarm, with code 6 and the generic error string.
        if (!showError || isOff) {
            viewModel.alarmFlow.execute(
                AlarmMessage(
                    6,
                    viewModel.resourceProvider.getString(R.string.error),
                    null,
                    null,
                ),
                false,
            )
        }
    }
}
