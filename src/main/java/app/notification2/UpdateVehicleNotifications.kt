package app.notification2

import Eu.K_2
import Eu.l_2
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.notification3.NotificationSetting
import app.notification4.UpdateNotificationSettings
import app.vehicle.delivery.Vin

internal class UpdateVehicleNotifications internal constructor(
    private val scenario: FlowBuilder,
    private val setting: NotificationSetting
) {
    suspend operator fun invoke(success: SuccessResult<*>): Any {
        // The vin is checked before the token, so a missing vin is the error reported first.
        val vin = when (val result = scenario.accountFetcher.fetchAccount()) {
            !is SuccessResult<*> -> return l_2(ErrorResult(IllegalStateException("Cannot update notification settings, the selected vehicle vin is missing")), 2)
            else -> (result.value as Vin).vin
        }

        val token = scenario.task.fetchToken() ?: return l_2(ErrorResult(IllegalStateException("Cannot update notification settings, the Notification Token is missing")), 2)

        // Copy of the current list with the edited setting swapped in by id. The order is kept.
        val settings = (success.value as Collection<NotificationSetting>).toMutableList().apply {
            replaceAll { if (it.settingId == setting.settingId) setting else it }
        }

        // Only the edited setting is sent. The merged full list goes to the follow-up dispatch.
        return K_2(scenario.repository.requestExecutor.execute(UpdateNotificationSettings(scenario.repository, token, listOf(setting), vin, null)), EventDispatch(
            scenario,
            settings,
            null
        ), 4)
    }
}
