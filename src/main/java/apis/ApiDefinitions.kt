/*
 * Koin calls invoke with a scope and parameters, and kind picks which loader comes back. Most
 * kinds wrap a suspend builder in a ScopeLoader, which runs it lazily in DefaultScope on the first
 * load and then returns that same value. Kinds 12–25 (except 18) and 29 build through the shared
 * Retrofit helpers. Kinds 8–11 and 18 go through their own API helpers. Kinds 26–28 are handed to
 * LazyCoroutineTask. Any kind outside 8–29 throws IllegalArgumentException, so a new API needs
 * both a new kind here and a matching registration.
 */
package apis

import api.services.LazyCoroutineTask
import api.services.ScopeLoader
import api.services.airConditioningApi
import api.services.bffApi
import api.services.bffNoAuthApi
import api.services.manualsApi
import api.services.mapsV1Api
import api.services.mapsV2Api
import api.services.mapsV3Api
import cz.prinenix.api.bff.v1.AuthenticationApi
import cz.prinenix.api.bff.v1.NotificationApi
import cz.prinenix.api.bff.v1.NotificationSubscriptionApi
import cz.prinenix.api.bff.v1.ParkingApi
import cz.prinenix.api.bff.v1.ShopApi
import cz.prinenix.api.bff.v1.SpinApi
import cz.prinenix.api.bff.v1.UserApi
import cz.prinenix.api.bff.v1.VehicleAccessApi
import cz.prinenix.api.bff.v1.VehicleAutomatizationApi
import cz.prinenix.api.bff.v1.VehicleHealthReportApi
import cz.prinenix.api.bff.v1.VehicleInformationApi
import cz.prinenix.api.bff.v1.VehicleServicesBackupApi
import cz.prinenix.api.bff.v1.VehicleWakeUpApi
import cz.prinenix.api.bff_vehicle_status.v2.VehicleStatusApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definitions of the backend API loaders (registered under each API's full class name);
 * [kind] selects the API. Each loader builds its API client once, on the first load.
 */
class ApiDefinitions(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The parameters are never read. Each call returns a new loader, and a ScopeLoader caches its
     * value only within itself, so every loader made here builds its API again on its own first
     * load.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        when (kind) {
            // These kinds build through dedicated scope helpers instead of the shared
            // authenticated Retrofit; kind 18 does the same.
            8 -> ScopeLoader(scope) { manualsApi() }
            9 -> ScopeLoader(scope) { mapsV1Api() }
            10 -> ScopeLoader(scope) { mapsV2Api() }
            11 -> ScopeLoader(scope) { mapsV3Api() }
            // The Retrofit registered under BFF_AUTH creates the given interface; for example,
            // kind 13 yields a UserApi.
            12 -> ScopeLoader(scope) { bffApi(ParkingApi::class.java) }
            13 -> ScopeLoader(scope) { bffApi(UserApi::class.java) }
            14 -> ScopeLoader(scope) { bffApi(VehicleInformationApi::class.java) }
            15 -> ScopeLoader(scope) { bffApi(VehicleStatusApi::class.java) }
            16 -> ScopeLoader(scope) { bffApi(VehicleAccessApi::class.java) }
            17 -> ScopeLoader(scope) { bffApi(NotificationApi::class.java) }
            18 -> ScopeLoader(scope) { airConditioningApi() }
            19 -> ScopeLoader(scope) { bffApi(NotificationSubscriptionApi::class.java) }
            20 -> ScopeLoader(scope) { bffApi(SpinApi::class.java) }
            21 -> ScopeLoader(scope) { bffApi(VehicleServicesBackupApi::class.java) }
            22 -> ScopeLoader(scope) { bffApi(VehicleAutomatizationApi::class.java) }
            23 -> ScopeLoader(scope) { bffApi(VehicleWakeUpApi::class.java) }
            24 -> ScopeLoader(scope) { bffApi(ShopApi::class.java) }
            25 -> ScopeLoader(scope) { bffApi(VehicleHealthReportApi::class.java) }
            // The second argument belongs to LazyCoroutineTask's own numbering, 19–21, and is not
            // this class's kind.
            26 -> LazyCoroutineTask(scope, 19) // VehicleMaintenanceApi
            27 -> LazyCoroutineTask(scope, 20) // ReportApi
            28 -> LazyCoroutineTask(scope, 21) // TripStatisticsApi
            // This kind uses the Retrofit registered under bff-api-no-auth, whose client adds no
            // bearer token.
            29 -> ScopeLoader(scope) { bffNoAuthApi(AuthenticationApi::class.java) }
            else -> throw IllegalArgumentException("No API definition of kind $kind")
        }
}
