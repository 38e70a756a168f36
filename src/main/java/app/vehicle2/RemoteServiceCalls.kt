package app.vehicle2

import app.airconditioning.SetAirConditioningAtUnlockCall
import app.airconditioning.SetAirConditioningWindowHeatingCall
import app.airconditioning.SetAirConditioningWithoutExternalPowerCall
import app.data.remote.ApiRequester
import app.vehicle.model.TelecomLinkFetcher
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

// The request objects that RemoteServiceRequest hands to the requester, each run as the requester's
// request block: the call's result is the flow of its one settled result.

/** Sends the air conditioning's at-unlock setting (the call's block). */
internal fun ApiRequester.call(request: SetAirConditioningAtUnlockCall): Flow<*> = call { request() }

/** Sends whether the air conditioning may run without external power (the call's block). */
internal fun ApiRequester.call(request: SetAirConditioningWithoutExternalPowerCall): Flow<*> = call { request() }

/** Switches the window heating (the call's block). */
internal fun ApiRequester.call(request: SetAirConditioningWindowHeatingCall): Flow<*> = call { request() }

/**
 * Fetches the telecom (data plan) link as a flow of its one settled result, the body mapped by
 * [mapper] (the link's URL) and a failed response by [onError].
 */
internal fun ApiRequester.fetch(
    request: TelecomLinkFetcher,
    mapper: (Any?) -> Any?,
    onError: ((response: Response<*>) -> Any?)?,
): Flow<*> = callMapped({ request.fetch() }, mapper, onError)
