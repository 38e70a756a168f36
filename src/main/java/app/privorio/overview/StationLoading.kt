package app.privorio.overview

import app.kola.models.ChargingStation

/** The station's button loading flag, under the name the overview ([WallboxesOverviewViewModel]) sets it by. */
var ChargingStation.isLoading: Boolean
    get() = isButtonLoading
    set(value) {
        isButtonLoading = value
    }
