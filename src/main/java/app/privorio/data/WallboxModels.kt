package app.privorio.data

/** The wallbox overview's names for the multicharge wallbox models of [app.kola.models]. */
typealias ChargingStation = app.kola.models.ChargingStation

typealias WallboxesResponse = app.kola.models.ChargingStationsResponse
