package car.rpa

import kotlin.coroutines.Continuation
import technology.veltenor.cat.genx.GenXError
import technology.veltenor.cat.lcclog.logWarn

/** Reports each error of the session's car in the RPA log, under the session that observes it. */
class VehicleErrorCollector(
    private val starter: RpaStarter,
    completion: Continuation<*>?
) : suspend (GenXError) -> Unit {
    override suspend fun invoke(error: GenXError) {
        starter.logWarn("RPAPlugin", error) { "vehicle error" }
    }
}
