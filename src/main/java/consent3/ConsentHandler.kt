package consent3

import app.action3.FlowHelper
import kotlinx.coroutines.flow.FlowCollector
import app.notification2.ObserverFlowFactory
import app.notification2.SyncMarker
import app.parking.pay.MappingFlow
import kotlinx.coroutines.flow.collectLatest
import permissioncheck.PermissionChecker
import app.notification3.ConsentChoice
import app.settings.actions.AccountStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

/**
 * Re-evaluates marketing consent from the latest settings whenever a Unit value is emitted.
 */
class ConsentHandler(service: SyncMarker, settings: ObserverFlowFactory, repository: PermissionChecker) : FlowCollector<Unit> {
    val repository: PermissionChecker = repository
    val service: SyncMarker = service
    val settings: ObserverFlowFactory = settings

    /**
     * Whether marketing push messages are allowed, as the consent evaluated here was last stored in
     * the account store; nothing is emitted until a preference has been stored.
     */
    fun load(unit: Unit): Flow<Boolean> =
        (service as AccountStore).settings.mapNotNull { it.notificationsPreference }
            .map { it.marketing == ConsentChoice.Allow }.distinctUntilChanged()

    override suspend fun emit(value: Unit) {
        checkConsent()
    }

    suspend fun checkConsent() {
        // collectLatest cancels an unfinished update when newer settings arrive, so only the most
        // recent result is sent.
        MappingFlow(FlowHelper.toFlow(this.settings), 22).collectLatest { ConsentUpdateCollector(this, it!!).collect() }
    }
}
