/*
 * Clears the stored vehicle identifiers whenever it is handled.
 */
package app.flow6

import app.action3.SuspendHandler
import garage.render.VehicleIdentifierRepository
import app.modules4.ScanConfig

class DealerRepositoryFetcher(
    private val source: ScanConfig
) : SuspendHandler<Unit, Unit> {
    /**
     * The source must be a VehicleIdentifierRepository, or the cast throws ClassCastException.
     */
    suspend fun fetch() {
        (this.source as VehicleIdentifierRepository).clearIdentifiers()
    }

    override suspend fun handle(unit: Unit) = fetch()
}
