package api.services

import app.certificate.update.AnalyticsTracker
import analytics.ScreenTracker
import calendar.CalendarProvider
import common.AccountRepository
import common.ConfigRepository
import charging.ContentRepository
import common.DeviceRepository
import common.PermissionRepository
import common.PreferencesRepository
import common.SessionRepository
import common.UserRepository
import connectivity.ConnectivityMonitor
import consent.ConsentManager
import detailui.DetailViewModel
import detailusecase.CancelDetailUseCase
import detailusecase.GetDetailUseCase
import detailusecase.GetOptionsUseCase
import detailusecase.ObserveDetailUseCase
import detailusecase.ObserveOptionsUseCase
import detailusecase.ResetOptionsUseCase
import detailusecase.SetOptionUseCase
import detailusecase.SubmitDetailUseCase
import detailusecase.UpdateDetailUseCase
import dispatch.DispatcherProvider
import errors.ErrorMapper
import featureflags.FeatureFlagProvider
import filters.FilterStore
import links.LinkOpener
import location.LocationPermissionChecker
import location.LocationProvider
import maps.MapController
import navigation.DeepLinkHandler
import navigation.Navigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import overview.OverviewDetailViewModel
import overview.OverviewViewModel
import overviewusecase.GetUserUseCase
import overviewusecase.LoadOverviewUseCase
import overviewusecase.ObserveAccountUseCase
import overviewusecase.ObserveBannerUseCase
import overviewusecase.ObserveNotificationsUseCase
import overviewusecase.ObserveOverviewStateUseCase
import overviewusecase.RefreshOverviewUseCase
import overviewusecase.UpdateOverviewUseCase
import permissions.PermissionChecker
import plan.PlanCache
import plan.PlanDraftStore
import plan.PlanEditor
import plan.PlanFormatter
import plan.PlanLimits
import plan.PlanMapper
import plan.PlanRepository
import plan.PlanSelection
import plan.PlanStore
import plan.PlanValidator
import plan.TimerFormatter
import plan.TimerMapper
import plan.TimerRepository
import planui.PlanDetailViewModel
import planui.PlanEditViewModel
import planui.PlanListViewModel
import planui.PlanScheduleViewModel
import planusecase.CreatePlanUseCase
import planusecase.DeletePlanUseCase
import planusecase.GetLocationsUseCase
import planusecase.GetPlanUseCase
import planusecase.GetPreferencesUseCase
import planusecase.GetScheduleUseCase
import planusecase.GetTimersUseCase
import planusecase.ObservePlansUseCase
import planusecase.RefreshPlansUseCase
import planusecase.RemoveTimerUseCase
import planusecase.SavePlanUseCase
import planusecase.SetLocationUseCase
import planusecase.SetPreferencesUseCase
import planusecase.SetScheduleUseCase
import planusecase.SetTimerUseCase
import planusecase.SyncPlansUseCase
import planusecase.ToggleTimerUseCase
import planusecase.UpdatePlanUseCase
import planusecase.ValidatePlanUseCase
import profile.ProfileRepository
import remoteconfig.RemoteConfigProvider
import schedule.ScheduleFormatter
import schedule.ScheduleMapper
import schedule.ScheduleRepository
import search.SearchHistory
import settings.SettingsObserver
import settings.SettingsRepository
import station.StationFilterRepository
import station.StationMapper
import station.StationRepository
import stationui.StationViewModel
import strings.StringProvider
import time.Clock
import time.TimeFormatter
import vehicle.PairingRepository
import vehicle.VehicleCommandRepository
import vehicle.VehicleImageRepository
import vehicle.VehicleListRepository
import vehicle.VehicleRepository
import vehicle.VehicleSettingsRepository
import vehicle.VehicleStatusRepository
import vehicleui.PairingViewModel
import vehicleui.VehicleDetailsViewModel
import vehicleui.VehicleListViewModel
import vehicleui.VehicleViewModel
import vehicleusecase.AddVehicleUseCase
import vehicleusecase.CancelPairingUseCase
import vehicleusecase.ConfirmPairingUseCase
import vehicleusecase.GetPairingUseCase
import vehicleusecase.GetVehicleUseCase
import vehicleusecase.LockVehicleUseCase
import vehicleusecase.ObserveCommandUseCase
import vehicleusecase.ObservePairingUseCase
import vehicleusecase.ObserveVehicleDetailsUseCase
import vehicleusecase.ObserveVehicleStatusUseCase
import vehicleusecase.ObserveVehicleUseCase
import vehicleusecase.ObserveVehiclesUseCase
import vehicleusecase.RefreshVehicleUseCase
import vehicleusecase.RemoveVehicleUseCase
import vehicleusecase.RenameVehicleUseCase
import vehicleusecase.SelectVehicleUseCase
import vehicleusecase.StartCommandUseCase
import vehicleusecase.StartPairingUseCase
import vehicleusecase.StopCommandUseCase
import vehicleusecase.UnlockVehicleUseCase
import vehicleusecase.VerifyVehicleUseCase

/**
 * Koin definition bodies (factory, single and viewModel); [kind] selects which one builds the instance.
 */
class DefinitionFactory(
    @JvmField val kind: Int
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * parameters_ is never read, so values passed through Koin's parametersOf are ignored by every
     * branch; each dependency comes only from scope_.get. The result is typed Any, so the caller
     * decides the concrete type.
     */
    override fun invoke(scope_: Scope, parameters_: ParametersHolder): Any =
        when (kind) {
            // The second argument does not follow kind in order: kinds 0 to 3 give 23 to 26, kind
            // 4 gives 22, and kinds 5 to 7 give 27 to 29. Renumbering either side means updating
            // both together.
            0 -> ScopedComponent(scope_, 23)
            1 -> ScopedComponent(scope_, 24)
            2 -> ScopedComponent(scope_, 25)
            3 -> ScopedComponent(scope_, 26)
            // Kind 4 is the one entry out of sequence here (22 rather than 27), so it is not safe
            // to derive the argument as kind plus a fixed offset.
            4 -> ScopedComponent(scope_, 22)
            5 -> ScopedComponent(scope_, 27)
            6 -> ScopedComponent(scope_, 28)
            7 -> ScopedComponent(scope_, 29)
            // Kinds 8 to 16 map to ScopedService indexes 0 to 8, which is kind minus 8; kind 27
            // continues with index 9.
            8 -> ScopedService(scope_, 0)
            9 -> ScopedService(scope_, 1)
            10 -> ScopedService(scope_, 2)
            11 -> ScopedService(scope_, 3)
            12 -> ScopedService(scope_, 4)
            13 -> ScopedService(scope_, 5)
            14 -> ScopedService(scope_, 6)
            15 -> ScopedService(scope_, 7)
            16 -> ScopedService(scope_, 8)
            // Each get resolves its dependency when this branch runs. If any type has no
            // definition in scope_, Koin throws and the view model is not built, so adding a
            // constructor parameter requires a matching definition.
            17 -> OverviewViewModel(
                scope_.get<LoadOverviewUseCase>(),
                scope_.get<UserRepository>(),
                scope_.get<AccountRepository>(),
                scope_.get<ObserveAccountUseCase>(),
                scope_.get<ContentRepository>(),
                scope_.get<DispatcherProvider>(),
                scope_.get<RefreshOverviewUseCase>(),
                scope_.get<ObserveOverviewStateUseCase>(),
                scope_.get<AnalyticsTracker>(),
                scope_.get<FeatureFlagProvider>(),
                scope_.get<ErrorMapper>(),
                scope_.get<Navigator>(),
                scope_.get<ObserveNotificationsUseCase>(),
                scope_.get<ConsentManager>(),
                scope_.get<GetUserUseCase>(),
                scope_.get<SettingsRepository>(),
                scope_.get<RemoteConfigProvider>(),
                scope_.get<ObserveBannerUseCase>(),
                scope_.get<LinkOpener>(),
            )
            // The argument order must match the OverviewDetailViewModel constructor exactly.
            // Several parameters share interface-style types, so a reordering that still
            // type-checks would not be caught here.
            18 -> OverviewDetailViewModel(
                scope_.get<StringProvider>(),
                scope_.get<DispatcherProvider>(),
                scope_.get<PreferencesRepository>(),
                scope_.get<ObserveAccountUseCase>(),
                scope_.get<GetUserUseCase>(),
                scope_.get<FeatureFlagProvider>(),
                scope_.get<AnalyticsTracker>(),
                scope_.get<ScreenTracker>(),
                scope_.get<Navigator>(),
                scope_.get<ProfileRepository>(),
                scope_.get<RefreshOverviewUseCase>(),
                scope_.get<ObserveOverviewStateUseCase>(),
                scope_.get<ObserveNotificationsUseCase>(),
                scope_.get<ErrorMapper>(),
                scope_.get<SettingsObserver>(),
                scope_.get<SettingsRepository>(),
                scope_.get<UpdateOverviewUseCase>(),
                scope_.get<RemoteConfigProvider>(),
            )
            // VehicleViewModel takes both the use cases and the repositories they may wrap, and
            // each one is resolved separately from scope_.
            19 -> VehicleViewModel(
                scope_.get<GetVehicleUseCase>(),
                scope_.get<ObserveVehicleUseCase>(),
                scope_.get<SelectVehicleUseCase>(),
                scope_.get<RefreshVehicleUseCase>(),
                scope_.get<VehicleRepository>(),
                scope_.get<DeviceRepository>(),
                scope_.get<AccountRepository>(),
                scope_.get<VehicleStatusRepository>(),
                scope_.get<StringProvider>(),
                scope_.get<ObserveVehicleStatusUseCase>(),
                scope_.get<LockVehicleUseCase>(),
                scope_.get<UnlockVehicleUseCase>(),
                scope_.get<StartCommandUseCase>(),
                scope_.get<StopCommandUseCase>(),
                scope_.get<LocationProvider>(),
                scope_.get<ObserveCommandUseCase>(),
                scope_.get<AnalyticsTracker>(),
                scope_.get<DispatcherProvider>(),
            )
            // The vehicle repositories are fetched fresh from scope_ on each invocation; only a
            // single definition elsewhere makes them shared.
            20 -> VehicleDetailsViewModel(
                scope_.get<AccountRepository>(),
                scope_.get<ObserveVehicleStatusUseCase>(),
                scope_.get<ObserveVehicleDetailsUseCase>(),
                scope_.get<VehicleRepository>(),
                scope_.get<RefreshVehicleUseCase>(),
                scope_.get<GetVehicleUseCase>(),
                scope_.get<RenameVehicleUseCase>(),
                scope_.get<LocationProvider>(),
                scope_.get<StringProvider>(),
                scope_.get<DispatcherProvider>(),
                scope_.get<AnalyticsTracker>(),
                scope_.get<VehicleStatusRepository>(),
                scope_.get<RemoveVehicleUseCase>(),
                scope_.get<ObserveVehiclesUseCase>(),
            )
            // PermissionRepository and PermissionChecker are distinct types and are each resolved
            // on their own.
            21 -> VehicleListViewModel(
                scope_.get<StringProvider>(),
                scope_.get<AccountRepository>(),
                scope_.get<VehicleListRepository>(),
                scope_.get<SessionRepository>(),
                scope_.get<AddVehicleUseCase>(),
                scope_.get<ObserveVehiclesUseCase>(),
                scope_.get<ConfigRepository>(),
                scope_.get<PermissionRepository>(),
                scope_.get<VerifyVehicleUseCase>(),
                scope_.get<DispatcherProvider>(),
                scope_.get<PermissionChecker>(),
            )
            // Connectivity is resolved once at construction. Any later change has to come through
            // ConnectivityMonitor itself, not through a new lookup.
            22 -> PairingViewModel(
                scope_.get<VehicleCommandRepository>(),
                scope_.get<VehicleRepository>(),
                scope_.get<VehicleListRepository>(),
                scope_.get<AccountRepository>(),
                scope_.get<GetPairingUseCase>(),
                scope_.get<AddVehicleUseCase>(),
                scope_.get<StartPairingUseCase>(),
                scope_.get<PairingRepository>(),
                scope_.get<ConfirmPairingUseCase>(),
                scope_.get<CancelPairingUseCase>(),
                scope_.get<LocationProvider>(),
                scope_.get<VehicleSettingsRepository>(),
                scope_.get<DispatcherProvider>(),
                scope_.get<StringProvider>(),
                scope_.get<ConnectivityMonitor>(),
                scope_.get<ObservePairingUseCase>(),
            )
            // PlanCache is requested from the same scope as the other dependencies. Whether two
            // view models share one cache depends on how PlanCache is defined, not on this
            // factory.
            23 -> PlanListViewModel(
                scope_.get<ObservePlansUseCase>(),
                scope_.get<GetPlanUseCase>(),
                scope_.get<ContentRepository>(),
                scope_.get<PlanRepository>(),
                scope_.get<UserRepository>(),
                scope_.get<RefreshPlansUseCase>(),
                scope_.get<AnalyticsTracker>(),
                scope_.get<DeepLinkHandler>(),
                scope_.get<DispatcherProvider>(),
                scope_.get<FeatureFlagProvider>(),
                scope_.get<ErrorMapper>(),
                scope_.get<PlanCache>(),
                scope_.get<LinkOpener>(),
            )
            // PlanEditViewModel and PlanDetailViewModel both take PlanStore and
            // ObservePlansUseCase from scope_. They see the same instance only if those types are
            // defined as single in that scope.
            24 -> PlanEditViewModel(
                scope_.get<PlanStore>(),
                scope_.get<ObservePlansUseCase>(),
                scope_.get<PlanFormatter>(),
                scope_.get<PlanValidator>(),
                scope_.get<SavePlanUseCase>(),
                scope_.get<ValidatePlanUseCase>(),
                scope_.get<FeatureFlagProvider>(),
                scope_.get<ErrorMapper>(),
                scope_.get<AnalyticsTracker>(),
                scope_.get<DispatcherProvider>(),
                scope_.get<StringProvider>(),
            )
            // This branch has the widest constructor here, with twenty dependencies, so it is the
            // most sensitive to a definition missing from the scope.
            25 -> PlanDetailViewModel(
                scope_.get<PlanStore>(),
                scope_.get<ObservePlansUseCase>(),
                scope_.get<TimerRepository>(),
                scope_.get<TimerFormatter>(),
                scope_.get<PlanMapper>(),
                scope_.get<TimerMapper>(),
                scope_.get<AccountRepository>(),
                scope_.get<StringProvider>(),
                scope_.get<CreatePlanUseCase>(),
                scope_.get<UpdatePlanUseCase>(),
                scope_.get<DeletePlanUseCase>(),
                scope_.get<PlanLimits>(),
                scope_.get<AnalyticsTracker>(),
                scope_.get<FeatureFlagProvider>(),
                scope_.get<ErrorMapper>(),
                scope_.get<DispatcherProvider>(),
                scope_.get<PlanEditor>(),
                scope_.get<PlanDraftStore>(),
                scope_.get<PlanSelection>(),
                scope_.get<RemoteConfigProvider>(),
            )
            // DeletePlanUseCase is used here as well as in PlanDetailViewModel, so a change to its
            // definition affects both screens.
            26 -> PlanScheduleViewModel(
                scope_.get<ScheduleRepository>(),
                scope_.get<TimerRepository>(),
                scope_.get<PlanMapper>(),
                scope_.get<ScheduleMapper>(),
                scope_.get<ScheduleFormatter>(),
                scope_.get<TimeFormatter>(),
                scope_.get<StringProvider>(),
                scope_.get<GetTimersUseCase>(),
                scope_.get<SetTimerUseCase>(),
                scope_.get<ToggleTimerUseCase>(),
                scope_.get<RemoveTimerUseCase>(),
                scope_.get<GetScheduleUseCase>(),
                scope_.get<SetScheduleUseCase>(),
                scope_.get<GetLocationsUseCase>(),
                scope_.get<SetLocationUseCase>(),
                scope_.get<DeletePlanUseCase>(),
                scope_.get<GetPreferencesUseCase>(),
                scope_.get<SetPreferencesUseCase>(),
                scope_.get<SyncPlansUseCase>(),
                scope_.get<CalendarProvider>(),
                scope_.get<DispatcherProvider>(),
            )
            // This ScopedService entry sits between two view models, so the kind-to-index rule
            // from the earlier ScopedService range does not cover it; index 9 is set by hand.
            27 -> ScopedService(scope_, 9)
            // This is the last explicitly numbered kind. Any kind above 28, or any negative kind,
            // falls through to the else branch below.
            28 -> DetailViewModel(
                scope_.get<VehicleRepository>(),
                scope_.get<VehicleCommandRepository>(),
                scope_.get<PreferencesRepository>(),
                scope_.get<SessionRepository>(),
                scope_.get<ConfigRepository>(),
                scope_.get<VehicleImageRepository>(),
                scope_.get<GetDetailUseCase>(),
                scope_.get<DispatcherProvider>(),
                scope_.get<ObserveDetailUseCase>(),
                scope_.get<UpdateDetailUseCase>(),
                scope_.get<StringProvider>(),
                scope_.get<GetOptionsUseCase>(),
                scope_.get<SetOptionUseCase>(),
                scope_.get<ResetOptionsUseCase>(),
                scope_.get<ObserveOptionsUseCase>(),
                scope_.get<DeepLinkHandler>(),
                scope_.get<SubmitDetailUseCase>(),
                scope_.get<CancelDetailUseCase>(),
                scope_.get<PairingRepository>(),
                scope_.get<VehicleSettingsRepository>(),
            )
            else -> StationViewModel(
                scope_.get<StationRepository>(),
                scope_.get<StringProvider>(),
                scope_.get<StationFilterRepository>(),
                scope_.get<StationMapper>(),
                scope_.get<AnalyticsTracker>(),
                scope_.get<LocationProvider>(),
                scope_.get<MapController>(),
                scope_.get<Clock>(),
                scope_.get<SearchHistory>(),
                scope_.get<FilterStore>(),
                scope_.get<LocationPermissionChecker>(),
                scope_.get<DispatcherProvider>(),
            )
        }
}
