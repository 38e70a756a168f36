package app.di10

import permissioncheck.PermissionChecker
import permissioncheck.PermissionChecker2
import permissioncheck.PermissionChecker3
import permissioncheck.PermissionProvider
import permissioncheck.PermissionRequester
import parking.ParkingScenarioController
import parking.ParkingScenarioObserver
import remote.RemoteSource
import vehiclestore.VehicleLocalStore
import vehiclestore.VehicleRepository
import strings.StringResource
import app.action3.ListenerInvoker
import app.account2.HolderAction
import app.account2.OptionsAction
import app.account2.SessionFactoryAction
import app.cache2.AppContext
import app.charging6.RangeLoader
import app.charging6.RepositoryValueProvider
import app.coroutines.AppRatingFeedbackAction
import app.coroutines.EventMarker
import app.coroutines.InstallAgeCheck
import app.coroutines.NetworkStatusCheck
import app.coroutines.RatingAddedMarker
import app.coroutines.RatingEligibilityCheck
import app.coroutines.RatingPromptGate
import app.coroutines.RatingTarget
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
import app.genx.mapping.ReminderUseCase
import app.notification.FlowProvider
import app.vehicle.flow.StatusMarker
import app.vehicle.flow.VehicleStatusProvider
import app.vehicle.flow.VehicleStatusSupplier
import app.vehicle.flow.VehicleWakeUpUseCase
import app.vehicle.screen.VehicleDetailViewModel
import app.vehicle.screen.VehicleScreenViewModel
import app.vehicle7.PartnerService
import kotlin.jvm.internal.Lambda
import app.params.ParameterValues
import permission.PermissionManager
import permission2.ActivityHolder
import injection.Scope

// One merged definition body; index selects which dependency is built.
class DefinitionLambda(arity: Int, @JvmField val index: Int) : Lambda<Any?>(arity), Function2<Scope, ParameterValues, Any?> {

    /**
     * Called with the resolving scope and the call's parameters; the parameters are never read, so
     * every case is built only from scope lookups.
     */
    override fun invoke(single: Scope, it: ParameterValues): Any? {
        // Each index must match the position its definition was registered under. Moving or
        // renumbering a case makes that definition build a different type, and the cast fails only
        // where the result is used.
        return when (index) {
            // Every lookup passes null for both leading arguments and looks up by class alone, so
            // each dependency must be bound once without a qualifier.
            0 -> PermissionChecker(single.get(null, null, PermissionProvider::class) as PermissionProvider)
            1 -> PermissionChecker2(single.get(null, null, PermissionProvider::class) as PermissionProvider)
            2 -> PermissionRequester(single.get(null, null, PermissionProvider::class) as PermissionProvider)
            3 -> PermissionChecker3(single.get(null, null, PermissionProvider::class) as PermissionProvider)
            4 -> ActivityHolder(single.get(null, null, PermissionManager::class) as PermissionManager)
            5 -> PermissionManager()
            6 -> RatingAddedMarker(single.get(null, null, ValueUpdateHandler::class) as ValueUpdateHandler, single.get(null, null, EventMarker::class) as EventMarker)
            7 -> RefusedVersionCheck(single.get(null, null, EventMarker::class) as EventMarker)
            8 -> SnoozedTimestampCheck(single.get(null, null, EventMarker::class) as EventMarker)
            9 -> AppRatingFeedbackAction(single.get(null, null, RatingTarget::class) as RatingTarget)
            10 -> ParkingScenarioController(single.get(null, null, PreferencesRepository::class) as PreferencesRepository)
            11 -> ParkingScenarioObserver(single.get(null, null, PreferencesRepository::class) as PreferencesRepository)
            // This case resolves six dependencies, several of which are built by later cases (14,
            // 16, 17, 18). Resolution runs through the scope, so case order here does not set
            // build order.
            12 -> RatingPromptGate(single.get(null, null, RatingVersionGate::class) as RatingVersionGate, single.get(null, null, RecentServerErrorCheck::class) as RecentServerErrorCheck, single.get(null, null, SnoozeExpiredCheck::class) as SnoozeExpiredCheck, single.get(null, null, WeekOldCheck::class) as WeekOldCheck, single.get(null, null, NetworkStatusCheck::class) as NetworkStatusCheck, single.get(null, null, EventMarker::class) as EventMarker)
            13 -> VersionNameProvider()
            14 -> WeekOldCheck(single.get(null, null, EventMarker::class) as EventMarker)
            15 -> SnoozeExpiredCheck(single.get(null, null, InstallAgeCheck::class) as InstallAgeCheck, single.get(null, null, FlowCollectorAdapter::class) as FlowCollectorAdapter)
            16 -> RatingVersionGate(single.get(null, null, EventMarker::class) as EventMarker, single.get(null, null, VersionNameProvider::class) as VersionNameProvider)
            17 -> RecentServerErrorCheck(single.get(null, null, InstallAgeCheck::class) as InstallAgeCheck, single.get(null, null, RangeLoader::class) as RangeLoader, single.get(null, null, RepositoryValueProvider::class) as RepositoryValueProvider)
            18 -> NetworkStatusCheck(single.get(null, null, OptionsAction::class) as OptionsAction)
            // This case shares SnoozeExpiredCheck, RecentServerErrorCheck and WeekOldCheck with
            // case 12. Whether both get the same instance depends on how those types were
            // registered.
            19 -> RatingEligibilityCheck(single.get(null, null, SnoozeExpiredCheck::class) as SnoozeExpiredCheck, single.get(null, null, RecentServerErrorCheck::class) as RecentServerErrorCheck, single.get(null, null, WeekOldCheck::class) as WeekOldCheck, single.get(null, null, StateMarker::class) as StateMarker)
            20 -> InstallAgeCheck(single.get(null, null, EventMarker::class) as EventMarker)
            // All four arguments come from cases 6 to 9. A cycle among these lookups would recurse
            // through the scope rather than fail here.
            21 -> VehicleScreenViewModel(single.get(null, null, RatingAddedMarker::class) as RatingAddedMarker, single.get(null, null, SnoozedTimestampCheck::class) as SnoozedTimestampCheck, single.get(null, null, RefusedVersionCheck::class) as RefusedVersionCheck, single.get(null, null, AppRatingFeedbackAction::class) as AppRatingFeedbackAction)
            22 -> VehicleDetailViewModel(single.get(null, null, StringResource::class) as StringResource, single.get(null, null, ListenerInvoker::class) as ListenerInvoker, single.get(null, null, FlowProvider::class) as FlowProvider)
            23 -> ContentSupplier(single.get(null, null, RemoteSource::class) as RemoteSource)
            24 -> RequestHandler(single.get(null, null, RemoteSource::class) as RemoteSource)
            // This case and cases 5 and 13 take no dependencies. Cases 23 and 24 both need a
            // RemoteSource from this case.
            25 -> RemoteSource()
            26 -> VehicleStatusSupplier(single.get(null, null, SessionFactoryAction::class) as SessionFactoryAction, single.get(null, null, VehicleRepository::class) as VehicleRepository)
            27 -> VehicleWakeUpUseCase(single.get(null, null, ReminderUseCase::class) as ReminderUseCase, single.get(null, null, VehicleRepository::class) as VehicleRepository)
            // Case 27 must be resolvable before this one can finish, because its result is passed
            // in as the last argument.
            28 -> VehicleStatusProvider(single.get(null, null, HolderAction::class) as HolderAction, single.get(null, null, PartnerService::class) as PartnerService, single.get(null, null, StatusMarker::class) as StatusMarker, single.get(null, null, VehicleWakeUpUseCase::class) as VehicleWakeUpUseCase)
            else -> VehicleLocalStore(single.get(null, null, AppContext::class) as AppContext)
        }
    }
}
