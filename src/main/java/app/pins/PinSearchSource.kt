/*
 * Handles a value by casting it to String, which throws for any other type, and saving that notice
 * to the repository.
 */
package app.pins

import app.flow12.VehicleBackupRepository
import app.action3.SuspendHandler

class PinSearchSource(private val repository: VehicleBackupRepository) : SuspendHandler<Any?, Unit> {

    override suspend fun handle(value: Any?) = searchPins(value as String)

    suspend fun searchPins(paymentOption: String) {
        repository.saveNotice(paymentOption)
    }
}
