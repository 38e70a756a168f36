/*
 * Each run call passes Unit once to the station repository's handler.
 */
package app.poi

class PoiTriggerCollector(private val store: StationDetailViewModel) {
    suspend fun run() {
        store.stationRepository.handle(Unit)
    }
}
