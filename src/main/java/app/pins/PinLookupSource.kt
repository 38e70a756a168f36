/*
 * Handles a value by casting it to String, which throws for any other type, and removing that
 * notice from the repository.
 */
package app.pins

import app.flow12.VehicleBackupRepository
import app.action3.SuspendHandler

class PinLookupSource(private val repository: VehicleBackupRepository) : SuspendHandler<Any?, Unit> {

    override suspend fun handle(value: Any?) = fetchPin(value as String)

    suspend fun fetchPin(paymentOption: String) {
        repository.removeNotice(paymentOption)
    }
}
