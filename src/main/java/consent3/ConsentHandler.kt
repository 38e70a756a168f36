package consent3

import app.action3.FlowHelper
import kotlinx.coroutines.flow.FlowCollector
import app.notification2.ObserverFlowFactory
import app.notification2.SyncMarker
import app.parking.pay.MappingFlow
import kotlinx.coroutines.flow.collectLatest
import permissioncheck.PermissionChecker

/**
 * Re-evaluates marketing consent from the latest settings whenever a Unit value is emitted.
 */
class ConsentHandler(service: SyncMarker, settings: ObserverFlowFactory, repository: PermissionChecker) : FlowCollector<Unit> {
    val repository: PermissionChecker = repository
    val service: SyncMarker = service
    val settings: ObserverFlowFactory = settings

    override suspend fun emit(value: Unit) {
        checkConsent()
    }

    suspend fun checkConsent() {
        // collectLatest cancels an unfinished update when newer settings arrive, so only the most
        // recent result is sent.
        MappingFlow(FlowHelper.toFlow(this.settings), 22).collectLatest { ConsentUpdateCollector(this, it!!).collect() }
    }
}
