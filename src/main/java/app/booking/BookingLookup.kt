package app.booking

import android.location.Location
import app.action.ReadBAction
import app.action3.FlowHelper
import app.action3.SuspendUseCase
import app.collect.FlowUtils
import app.koin.KoinDefinitionLambda
import app.location.GeoLocation
import app.maintenance.NearbyServicePartnersFetcher
import app.maintenance.ScreenDependencies

/**
 * Lanza la búsqueda de `query` junto con el primer valor emitido por [vehicleProducer].
 */
class BookingLookup(
    private val screenDependencies: ScreenDependencies,
    private val vehicleProducer: ReadBAction,
) : SuspendUseCase<String, Any?> {
    /**
     * Suspends until the vehicle producer emits once; only that first value is passed on as the
     * location, and later emissions are never seen.
     */
    /** The search for [query] as a flow of its one result, as the service booking view model collects it. */
    fun findBooking(query: String): kotlinx.coroutines.flow.Flow<Any?> = kotlinx.coroutines.flow.flow { emit(invoke(query)) }

    /** The search for [query] under the JVM name its Java continuation resumes (findBooking(query, continuation)). */
    @JvmName("findBooking")
    suspend fun findBookingNow(query: String): Any? = invoke(query)

    override suspend operator fun invoke(query: String): Any? {
        val location = FlowUtils.first(FlowHelper.asFlow(vehicleProducer))
        // The fetcher and request options are built fresh on every call, so each query is an
        // independent request with no caching here.
        return screenDependencies.screen.fetch(
            NearbyServicePartnersFetcher(screenDependencies, query, location as Location?)::invoke,
            KoinDefinitionLambda(12), null,
        )
    }
}
