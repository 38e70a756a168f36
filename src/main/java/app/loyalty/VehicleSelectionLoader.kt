/*
 * Loads challenges for the selected vehicle: it needs a stored user id and a selected vehicle,
 * calls the session endpoint with a VehicleFlowRequest and forwards results that ChallengesHandler
 * has already written into the owner's state.
 */
package app.loyalty

import app.action3.FlowHelper
import app.defaults.limits.DiModuleLambda
import app.flow3.ErrorResult
import app.loyalty.ProfileResultChain as EnrollmentScreenKt
import app.session3.VehicleFlowRequest
import app.vehicle.delivery.Vin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class VehicleSelectionLoader(
    private val owner: Preferences,
) {
    /**
     * Checks run in order, so a missing user id returns before the vehicle store is read at all.
     */
    suspend fun load(collector: FlowCollector<Any?>) {
        val userId = (FlowHelper.asFlow(owner.userIdStore) as Flow<String?>).first()
        if (userId == null) {
            collector.emit(ErrorResult(Exception("Missing user ID.")))
            return
        }

        // An absent Vin leaves vin null through the safe call, which leads to the error below.
        val vin = (FlowHelper.asFlow(owner.selectedVehicleStore) as Flow<Vin?>).first()?.value
        if (vin == null) {
            collector.emit(ErrorResult(Exception("Missing selected vehicle VIN")))
            return
        }

        val config = owner.sessionConfig
        val segment = config.endpoint.callMapped(
            VehicleFlowRequest(config, userId, vin, null),
            DiModuleLambda(15),
            null
        )

        // Every result updates the state; a successful one also requests the challenges section.
        val chained = EnrollmentScreenKt.onSuccess(
            segment.onEach(ChallengesHandler(owner)::handle),
            ChallengesRequester(owner)::request,
        )

        collector.emitAll(chained)
    }
}
