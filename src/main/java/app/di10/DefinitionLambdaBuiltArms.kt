package app.di10

import permissioncheck.PermissionChecker
import permissioncheck.PermissionProvider
import permissioncheck.PermissionRequester
import app.source.DataSource as RemoteSource
import strings.StringResource
import app.action3.ListenerInvoker
import app.account2.OptionsAction
import app.charging6.RangeLoader
import app.charging6.RepositoryValueProvider
import app.coroutines.AppRatingFeedbackAction
import app.coroutines.EventMarker
import app.coroutines.InstallAgeCheck
import app.coroutines.NetworkStatusCheck
import app.coroutines.RatingAddedMarker
import app.coroutines.RatingEligibilityCheck
import app.coroutines.RatingPromptGate
import app.coroutines.EventData as RatingTarget
import app.coroutines.RatingVersionGate
import app.coroutines.RecentServerErrorCheck
import app.coroutines.RefusedVersionCheck
import app.coroutines.SnoozeExpiredCheck
import app.coroutines.SnoozedTimestampCheck
import app.coroutines.StateMarker
import app.coroutines.VersionNameProvider
import app.coroutines.WeekOldCheck
import app.crash2.FlowCollectorAdapter
import app.data.ContentSupplier
import app.data.RequestHandler
import app.data2.PreferencesRepository
import app.deeplink.ValueUpdateHandler
import app.notification.FlowProvider
import app.vehicle.flow.VehicleStatusProvider
import app.vehicle.flow.VehicleStatusSupplier
import app.vehicle.flow.VehicleWakeUpUseCase
import app.vehicle.screen.VehicleDetailViewModel
import app.vehicle.screen.VehicleScreenViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import permission.PermissionManager
import permission2.ActivityHolder
import org.koin.core.scope.Scope

// One merged definition body; index selects which dependency is built.
//
// The indices that app.di.modules3.ModuleDefinition registers (0, 2, 4-9, 12-24, 26-28; DefinitionLambda.kt, left out
// of the build, holds every arm of the merged class); 26-28 (the vehicle status and wake-up use cases) resolve the types
// their constructors take. Any other index (1, 3, 25 and the parking scenario controller and observer, 10 and 11, and
// the vehicle local store, classes that exist nowhere) throws IllegalStateException.
class DefinitionLambda(arity: Int, @JvmField val index: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {

    /**
     * Called with the resolving scope and the call's parameters; the parameters are never read, so
     * every case is built only from scope lookups.
     */
    override fun invoke(single: Scope, it: ParametersHolder): Any? {
        // Each index must match the position its definition was registered under. Moving or
        // renumbering a case makes that definition build a different type, and the cast fails only
        // where the result is used.
        return when (index) {
            // Every lookup passes null for both leading arguments and looks up by class alone, so
            // each dependency must be bound once without a qualifier.
            0 -> PermissionChecker(single.get<PermissionProvider>())
            2 -> PermissionRequester(single.get<PermissionProvider>())
            4 -> ActivityHolder(single.get<PermissionManager>())
            5 -> PermissionManager()
            6 -> RatingAddedMarker(single.get<ValueUpdateHandler>(), single.get<EventMarker>())
            7 -> RefusedVersionCheck(single.get<EventMarker>())
            8 -> SnoozedTimestampCheck(single.get<EventMarker>())
            9 -> AppRatingFeedbackAction(single.get<RatingTarget>())
            // This case resolves six dependencies, several of which are built by later cases (14,
            // 16, 17, 18). Resolution runs through the scope, so case order here does not set
            // build order.
            12 -> RatingPromptGate(single.get<RatingVersionGate>(), single.get<RecentServerErrorCheck>(), single.get<SnoozeExpiredCheck>(), single.get<WeekOldCheck>(), single.get<NetworkStatusCheck>(), single.get<EventMarker>())
            13 -> VersionNameProvider()
            14 -> WeekOldCheck(single.get<EventMarker>())
            15 -> SnoozeExpiredCheck(single.get<InstallAgeCheck>(), single.get<FlowCollectorAdapter>())
            16 -> RatingVersionGate(single.get<EventMarker>(), single.get<VersionNameProvider>())
            17 -> RecentServerErrorCheck(single.get<InstallAgeCheck>(), single.get<RangeLoader>(), single.get<RepositoryValueProvider>())
            18 -> NetworkStatusCheck(single.get<OptionsAction>())
            // This case shares SnoozeExpiredCheck, RecentServerErrorCheck and WeekOldCheck with
            // case 12. Whether both get the same instance depends on how those types were
            // registered.
            19 -> RatingEligibilityCheck(single.get<SnoozeExpiredCheck>(), single.get<RecentServerErrorCheck>(), single.get<WeekOldCheck>(), single.get<StateMarker>())
            20 -> InstallAgeCheck(single.get<EventMarker>())
            // All four arguments come from cases 6 to 9. A cycle among these lookups would recurse
            // through the scope rather than fail here.
            21 -> VehicleScreenViewModel(single.get<RatingAddedMarker>(), single.get<SnoozedTimestampCheck>(), single.get<RefusedVersionCheck>(), single.get<AppRatingFeedbackAction>())
            22 -> VehicleDetailViewModel(single.get<StringResource>(), single.get<ListenerInvoker>(), single.get<FlowProvider>())
            23 -> ContentSupplier(single.get<RemoteSource>())
            24 -> RequestHandler(single.get<RemoteSource>())
            26 -> VehicleStatusSupplier(single.get<app.account2.SessionFactoryAction>(), single.get())
            27 -> VehicleWakeUpUseCase(single.get(), single.get())
            // Case 27 must be resolvable before this one can finish, because its result is passed
            // in as the last argument.
            28 -> VehicleStatusProvider(single.get(), single.get(), single.get(), single.get())
            else -> throw IllegalStateException("DefinitionLambda index $index left out")
        }
    }
}
