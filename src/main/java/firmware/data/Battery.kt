package firmware.data

/**
 * The wallbox firmware settings request (whether updates install automatically), under the name the
 * firmware screen uses.
 */
typealias Battery = app.kola.models.ChargingStationAutomaticUpdateRequest
