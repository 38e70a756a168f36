package ellevel

import ui.loadingcontent.ErrorState
import app.privorio.onboarding2.ChargingStationSupportedConfiguration

/**
 * Source of truth. It keeps raw configurations so a selected one reaches selectPrivorio unchanged.
 */
data class ElleVelViewModelState(
    val wallboxes: List<ChargingStationSupportedConfiguration>,
    val isFetchingWallboxes: Boolean,
    val selectedPrivorio: ChargingStationSupportedConfiguration?,
    val error: ErrorState?
)
