package app.lookup

import app.dealer.info.CallServicesData

/** The call-service numbers (roadside assistance and the like) of each country, keyed by its upper-case code. */
interface LookupSource {
    suspend fun fetchCallServices(): Map<String, CallServicesData>
}
