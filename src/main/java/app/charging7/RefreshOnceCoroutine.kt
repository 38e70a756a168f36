/*
 * Requests the current station once, calling extractBasic with true beforehand and with false only
 * if the request fails.
 */
package app.charging7

import app.stations.StationRequest

suspend fun SessionViewModel.refreshOnce() {
    val station = extra ?: return
    extractBasic(true)
    val result = requestStation(StationRequest(station.id))
    if (result.exceptionOrNull() != null) {
        extractBasic(false)
    }
}
