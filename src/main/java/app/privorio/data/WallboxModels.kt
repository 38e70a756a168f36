package app.privorio.data

/** The wallbox overview's names for the multicharge wallbox models of [app.kola.models]. */
typealias ChargingStation = app.kola.models.ChargingStation

typealias WallboxesResponse = app.kola.models.ChargingStationsResponse

/** The station's button loading flag, under the name the overview sets it by. */
var app.kola.models.ChargingStation.isLoading: Boolean
    get() = isButtonLoading
    set(value) {
        isButtonLoading = value
    }
