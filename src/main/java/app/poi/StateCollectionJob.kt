package app.poi

import app.action3.FlowHelper

/**
 * Collects licenseSource: Success sends the state code and scooter flag to sideEffectsProcessor,
 * Failed clears scooterIdProvider, and anything else is ignored.
 */
internal suspend fun PoiDetailViewModel.stateCollectionJob() = FlowHelper.asFlow(licenseSource).collect {
    when (it) {
        is Success -> {
            // A null scooter flag is sent as false.
            sideEffectsProcessor.process(
                viewState.stateCode,
                it.isScooterInTourProvider ?: false
            )
        }
        is Failed -> {
            autoCloseHandler.scooterIdProvider = null
        }
        else -> {}
    }
}
