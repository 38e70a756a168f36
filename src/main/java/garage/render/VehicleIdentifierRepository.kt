/*
 * Keeps the current vehicle identifier, either a VIN or a commission id, in a preferences store
 * and mirrors it in an in-memory state flow. Each collector of sharedIdentifiers triggers a load
 * from the store into that flow, then follows every later change. saveIdentifier and
 * clearIdentifiers write the store first and update the flow last. The store holds the value under
 * a per-kind key, plus a type key that says which kind is current.
 */
package garage.render

import kotlinx.coroutines.flow.distinctUntilChanged
import app.data2.PreferencesRepository
import app.vehicle.delivery.CommissionId
import app.vehicle.delivery.VehicleIdentifier
import app.vehicle.delivery.Vin
import callbacks.SuspendAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * A class that handles vehicle identifier storage operation, like persisting,
 * reading, removing.
 */
class VehicleIdentifierRepository(
    private val identifierStore: PreferencesRepository,
) : SuspendAction, app.modules4.ScanConfig {
    /**
     * Null stands both for nothing loaded yet and for a cleared identifier. This flow is what
     * every collector observes.
     */
    private val identifierFlow = MutableStateFlow<VehicleIdentifier?>(null)
    /**
     * The flow is cold, so each new collector rereads the store before following identifierFlow.
     * distinctUntilChanged drops repeated values, so a load that finds the same value already in
     * memory emits it once.
     */
    @JvmField val sharedIdentifiers: Flow<VehicleIdentifier?> =
        (
            flow {
                // What memory holds before the store is read: a save or a clearing meanwhile is newer and stays
                val inMemory = identifierFlow.value
                // A missing type key counts as VIN, so a stored VIN with no type key still loads.
                val identifierType =
                    identifierStore.getString(ID_TYPE_KEY)
                        ?: ID_TYPE_VIN
                if (identifierType == ID_TYPE_VIN) {
                    identifierFlow.compareAndSet(inMemory, identifierStore.getString(VIN_KEY)?.let { Vin(it) })
                }
                // If the type key holds any other string, neither branch runs, and the in-memory
                // value is emitted as it stands.
                if (identifierType == ID_TYPE_COMMISSION_ID) {
                    identifierFlow.compareAndSet(inMemory, identifierStore.getString(COMMISSION_ID_KEY)?.let { CommissionId(it) })
                }

                // The flow never completes on its own, because emitAll on a StateFlow suspends for
                // as long as the collector stays.
                emitAll(identifierFlow)
            }
        ).distinctUntilChanged()

    override suspend fun execute() {
        identifierStore.removeString(VIN_KEY)
        identifierStore.removeString(COMMISSION_ID_KEY)
        identifierStore.removeString(ID_TYPE_KEY)
    }

    suspend fun clearIdentifiers() {
        identifierStore.removeString(VIN_KEY)
        identifierStore.removeString(COMMISSION_ID_KEY)
        identifierStore.removeString(ID_TYPE_KEY)
        // Setting null makes every active collector emit null at once, without rereading the
        // store.
        identifierFlow.value = null
    }

    /**
     * Only Vin and CommissionId are persisted. The other kind's value key stays in the store, but
     * loading picks the kind by the type key, so a CommissionId saved after a Vin loads back as a
     * CommissionId.
     */
    suspend fun saveIdentifier(identifier: VehicleIdentifier) {
        if (identifier is Vin) {
            identifierStore.setString(VIN_KEY, identifier.value)
            identifierStore.setString(ID_TYPE_KEY, ID_TYPE_VIN)
        }
        if (identifier is CommissionId) {
            identifierStore.setString(COMMISSION_ID_KEY, identifier.value)
            identifierStore.setString(ID_TYPE_KEY, ID_TYPE_COMMISSION_ID)
        }
        // The in-memory value is set even for an identifier of neither kind. It is set last, so
        // active collectors receive it only after the store writes finish.
        identifierFlow.value = identifier
    }

    companion object {
        /**
         * These are the keys and type markers in the preferences store. Renaming them leaves
         * previously saved data unread.
         */
        const val VIN_KEY = "VIN_KEY"
        const val COMMISSION_ID_KEY = "COMMISSION_ID_KEY"
        const val ID_TYPE_KEY = "ID_TYPE_KEY"
        const val ID_TYPE_VIN = "ID_TYPE_VIN"
        const val ID_TYPE_COMMISSION_ID = "ID_TYPE_COMMISSION_ID"
    }
}
