/*
 * Saves one changed notification setting for the selected vehicle. It fetches the vehicle vin and
 * the notification token and returns a one-item error flow if either is missing. Otherwise it
 * copies the current settings with the changed entry swapped in, sends only the changed setting
 * through the request executor, and passes each response to EventDispatch along with the merged
 * list.
 */
package app.notification2

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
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
        val vin = when (val result = scenario.accountFetcher.fetchAccount()) {
            !is SuccessResult<*> -> return flowOf(ErrorResult(IllegalStateException("Cannot update notification settings, the selected vehicle vin is missing")))
            else -> (result.value as Vin).vin
        }

        val token = scenario.task.fetchToken() ?: return flowOf(ErrorResult(IllegalStateException("Cannot update notification settings, the Notification Token is missing")))

        // replaceAll keeps order and size; if no id matches, the copy equals the input.
        val settings = (success.value as Collection<NotificationSetting>).toMutableList().apply {
            replaceAll { if (it.settingId == setting.settingId) setting else it }
        }

        return scenario.store.requestExecutor.execute(UpdateNotificationSettings(scenario.store, token, listOf(setting), vin, null)).onEach(EventDispatch(
            scenario,
            settings,
            null
        ) as suspend (Any?) -> Unit)
    }
}
