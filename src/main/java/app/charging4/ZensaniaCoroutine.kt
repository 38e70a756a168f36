package app.charging4

import openapp.AppInfo

internal class ZensaniaCoroutine(
    private val viewModel: ChargingStationViewModel
) {

    /**
     * Asks the open-app interactor to handle the Zensania app.
     */
    suspend fun run() {
        val openAppInteractor = viewModel.dateFormatter
        openAppInteractor.handleValueUpdate(AppInfo.Zensania)
    }
}
