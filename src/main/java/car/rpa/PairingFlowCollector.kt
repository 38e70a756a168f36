/*
 * Holds three per-value transforms, chosen by kind, that each emit a whole inner flow into the
 * given collector. Kind 0 maps a vehicle to whether it is the currently connected one. Kind 1
 * reduces a service-data Result to its service partner. Any other kind turns a timestamp into a
 * poll-timeout flow.
 */
package car.rpa

import app.booking.model.ServiceData
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import banner.PollTimeoutCollector
import car.rpa.api.RPASupport
import car.rpa.vehicle.GenXVehicle
import car.rpa.vehicle.RPAVehicle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flow
import technology.veltenor.cat.genx.vin

/**
 * Multi-function transform used with `flatMapLatest`; [kind] selects the transform.
 */
class PairingFlowCollector(
	private val kind: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

	/** The suspend-lambda form of the call: arity and completion as the compiler passes them, then the kind. */
	constructor(arity: Int, completion: Continuation<*>?, kind: Int) : this(kind)

	override suspend fun invoke(flowCollector: FlowCollector<Any?>, value: Any?) {
		when (kind) {
			0 -> {
				val vehicle = value as RPAVehicle?
				var isActiveVehicle = false
				if (vehicle != null) {
					val genXVehicle = vehicle as GenXVehicle
					if (RPASupport.isAvailable()) {
						val connection = GenXVehicle.activeConnection()
						// The vin comparison applies only when RPA support is available. Without a
						// connection the left side is null. A null vehicle, unavailable support or
						// a different vin leaves the result false.
						if (connection?.vin == genXVehicle.vehicle.vin) {
							isActiveVehicle = true
						}
					}
				}
				// A MutableStateFlow never completes, so this emitAll emits the one boolean and
				// then suspends until collection is cancelled.
				flowCollector.emitAll(MutableStateFlow(isActiveVehicle))
			}
			1 -> {
				val result = value as Result<*>
				flowCollector.emitAll(
					when (result) {
						is SuccessResult<*> -> {
							// A success payload must be ServiceData, and only its servicePartner
							// is passed on. The `when` has no else, so these three cases cover
							// Result. Errors are re-emitted unchanged.
							val serviceData = result.value as ServiceData
							flowOf(SuccessResult(serviceData.servicePartner))
						}
						is ErrorResult -> flowOf(result)
						is Loading -> flowOf(Loading)
					}
				)
			}
			else -> {
				// The flow builder defers PollTimeoutCollector until collection, and it emits
				// straight into the builder's collector. A null timestamp is handed on as is.
				val timestamp = value as Long?
				flowCollector.emitAll(flow { PollTimeoutCollector(timestamp).collect(this) })
			}
		}
	}
}
