package app.di18

import app.account2.UserNameFetcher
import app.billing.session.FeedRepository
import app.data.pipeline.UserRepository
import app.vehicle7.VehicleRepository
import app.typeinfo.typeQualifier
import cz.prinenix.api.bff_garage.v2.GarageApi
import charging.ChargingProfilesLoader
import charging.ChargingStateLoader
import charging.ContentRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Factory definitions for the dependency container; [index] selects which one this instance builds.
//
// The definitions of [DefinitionFactory] that the Koin modules register (DefinitionFactory.kt holds the whole R8-merged
// class, left out of the build: its other indices build repositories and loaders of a `repository` package and
// charging classes that exist nowhere, and no module registers them): 4, 5 and 6 (the charging profiles and state
// loaders and the content repository, over the user's capabilities), 8 (the feed repository), 15 (the charging
// notification settings, which DefinitionFactory2's ChargingViewModel4 resolves), 25 and 26 (the charging inbox's
// theme repository and the charging theme settings, over the combined loader), 28 (the user
// repository) and the default (the vehicle repository), as app.di.modules5.DiDefinitionLambda registers them. Each is
// built over what its constructor takes. Any other index up to 28 throws [IllegalStateException].
class DefinitionFactory(arity: Int, @JvmField val index: Int) : Function2<Scope, ParametersHolder, Any>, Lambda<Any>(arity) {
    /**
     * Every dependency is resolved by type alone, with no qualifier and no parameters.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any = when (this.index) {
        4 -> ChargingProfilesLoader(scope.get<UserNameFetcher>())
        5 -> ChargingStateLoader(scope.get<UserNameFetcher>())
        6 -> ContentRepository(scope.get<UserNameFetcher>(), scope.get(), scope.get())
        8 -> FeedRepository(scope.get())
        // The charging screens' notification settings entry, over the app navigator (its first-commit constructor).
        15 -> charging.NotificationSettings(scope.get<charging.HttpClientHolder>())
        25 -> charging.ThemeRepository(scope.get<app.flow10.CombinedLoader>())
        26 -> charging.ThemeSettings(
            scope.get<app.flow10.CombinedFlowProvider>(),
            scope.get<app.flow10.CombinedLoader>(),
        )
        28 -> UserRepository(app.data.pipeline.userDaoLoader(scope), scope.get())
        in 0..27 -> throw IllegalStateException("DefinitionFactory has no definition for index $index")
        else -> VehicleRepository(scope.get(), scope.get(typeQualifier<GarageApi>()))
    }
}
