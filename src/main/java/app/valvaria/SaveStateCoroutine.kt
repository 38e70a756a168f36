/*
 * Copies the settings with the new battery levels and confirms that route through saveUseCase.
 * Only after the confirm returns does it run stopRepository.
 */
package app.valvaria

import app.action3.execute
import app.route2.BatteryLevels
import app.route2.RouteSettings

internal suspend fun PlannerViewModel.saveState(
    settings: RouteSettings,
    batteryLevels: BatteryLevels,
) {
    val result = settings.copy(
        batteryLevels = batteryLevels,
    )
    saveUseCase.confirmRoute(result)
    stopRepository.execute()
}
