package app.state7

import app.data.remote.ApiRequester
import app.loader.Loader
import retrofit2.Response

/**
 * Where VinFlowFactory loads a vehicle's map positions: [source] runs the request as a flow of one
 * settled result, [mapsApi] gives the maps API (v1) the request calls (as app.vehicle7's
 * repositories pair an ApiRequester with an API loader).
 */
class VehicleRepository(val source: ApiRequester, val mapsApi: Loader)

/** [ApiRequester.callMapped] under the name VinFlowFactory calls it by: [block]'s body mapped by [mapper]. */
internal operator fun ApiRequester.invoke(
    block: suspend () -> Any?,
    mapper: (Any?) -> Any?,
    onError: ((response: Response<*>) -> Any?)?,
) = callMapped(block, mapper, onError)
