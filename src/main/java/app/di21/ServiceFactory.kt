package app.di21

import app.account2.AccountFetcher
import app.account2.SessionFactoryAction
import app.account2.UserNameFetcher
import app.actions3.ClimateStatusProvider
import actions.ParkingScenario
import app.actions3.SettingsProvider
import aircon.AirConditionStarter
import annotation.AnnotationRepository
import api.ApiClient
import app.auth.DescriptionGetter
import app.auth.SignOutFlow
import app.billing.session.BillingRecord
import app.billing.session.FeedRepository
import charging.ChargingStateLoader
import charging.ThemeSettings
import climate.ClimateStateProvider
import app.climate2.LoadFlowFactory
import app.climate2.LoadFlowProvider
import connection.RefreshAction
import connectivity.ConnectionManager
import app.coroutine.PlanLoader
import coroutine.StatusProvider
import coroutine.StoreStateProvider
import app.account.deletion.DeleteUserAction
import app.account.deletion.SharedPrefsStore
import app.account.deletion.StartSessionUseCase
import app.departures.DepartureFlowProvider
import app.departures.DepartureFlowUseCase
import app.departures.DepartureHandleProvider
import app.dispatch9.DataSupplier
import app.dispatch9.InputForwarder
import app.dispatch9.StateHandler
import app.flow10.Collector
import app.flow10.CombinedFlowProvider
import flow.FlowProvider
import app.flow10.LoadRequester
import flow.StateProvider
import app.linking.LinkViewModel
import app.action3.ListenerInvoker
import app.locale.LocaleApplier
import app.locale.LocaleListProvider
import app.locale.LocaleStateGetter
import app.locale.LocaleStateHandler
import lock.LockStateProvider
import lock.LockStatusFlowProvider
import app.lock.VehicleStatusRepository
import mapscreen.MapFlowProvider
import app.mapscreen.StateFieldSupplier
import app.mapscreen.StationsSupplier
import app.asyncevent.mapping.DefaultNavigator
import app.parking2.ScopedLaunchAction
import app.parking.pay.FlashCommandExecutor
import app.payment.flow.DataProcessingStep
import app.payment.flow.DetailsFetchStep
import app.payment.flow.PaymentResultProvider
import payment.PaymentStatusProvider
import app.power.BatterySupportCheck
import account.profile.AccountViewModel
import account.profile.LoaderViewModel
import account.profile.PairingViewModel
import account.profile.RouteViewModel
import profile.SettingsViewModel
import reader.ReaderSettingsRepository
import reader.ReaderSettingsSource
import resources.StringResource
import app.flow6.SourceLoadAction
import app.genx.mapping.GetUnitPreference
import app.userprofile.ClearTokenAction
import app.userprofile.CollectAction
import app.userprofile.FeedViewModel
import app.userprofile.LoadSessionAction
import app.userprofile.ObserveValidityAction
import app.userprofile.OpenProfileAction
import app.userprofile.SelectionTracker
import app.flow7.ValueGetter
import app.vehicle5.CarCommandHandler
import app.vehicle5.FeatureMapper
import app.vehicle5.OpenDemoGarageAction
import app.vehicle5.OpenEnrollmentVinInputAction
import app.vehicle5.OpenGarageAction
import app.vehicle5.OpenMessageCenterAction
import app.vehicle5.OpenServicesBackupAction
import app.vehicle5.ReaderContext
import app.vehicle5.ReaderState
import vehicle.StatusFlowProvider
import app.vehicle5.UpdateBatterySupportAction
import app.vehicle5.VehicleConnectionStatusAction
import app.vehicle5.VehicleDashboardFactory
import app.vehicle5.VehicleDependenciesAction
import app.vehicle5.VehicleFlowFactory
import app.vehicle5.VehicleStateLoader
import app.viewmodel4.FeatureViewModel
import viewmodel.LocaleSettingsViewModel
import kotlin.jvm.internal.Lambda

// Builds the dependency selected by index, resolving each constructor argument from the scope.
class ServiceFactory(arity: Int, @JvmField val index: Int) : Lambda<Any>(arity), Function2<rw.a_2, ow.a_2, Any> {
    /**
     * Called with the scope as p1; p2 is never read, so any parameters passed alongside the
     * request play no part in what gets built.
     */
    override fun invoke(p1: rw.a_2, p2: ow.a_2): Any {
        // Index is fixed per instance at construction, so one class serves every binding in this
        // module and each registration must pass the index matching the type it declares.
        // Renumbering a branch silently changes which object a registration returns.
        val provider = when (index) {
            // Every dependency is looked up by class alone with no qualifier (the first null) and
            // no parameters (the second null), so each type must have exactly one unqualified
            // binding reachable from this scope.
            0 -> VehicleFlowFactory(p1.a<SourceLoadAction>(null, null, SourceLoadAction::class), p1.a<CombinedFlowProvider>(null, null, CombinedFlowProvider::class), p1.a<ValueGetter>(null, null, ValueGetter::class), p1.a<ChargingStateLoader>(null, null, ChargingStateLoader::class))
            1 -> VehicleDependenciesAction(p1.a<PlanLoader>(null, null, PlanLoader::class), p1.a<VehicleStatusRepository>(null, null, VehicleStatusRepository::class), p1.a<ClimateStatusProvider>(null, null, ClimateStatusProvider::class), p1.a<LoadRequester>(null, null, LoadRequester::class), p1.a<Collector>(null, null, Collector::class), p1.a<DepartureFlowUseCase>(null, null, DepartureFlowUseCase::class), p1.a<StationsSupplier>(null, null, StationsSupplier::class), p1.a<LoadFlowProvider>(null, null, LoadFlowProvider::class), p1.a<ScopedLaunchAction>(null, null, ScopedLaunchAction::class), p1.a<RefreshAction>(null, null, RefreshAction::class))
            2 -> CarCommandHandler(p1.a<AirConditionStarter>(null, null, AirConditionStarter::class), p1.a<FlashCommandExecutor>(null, null, FlashCommandExecutor::class), p1.a<UserNameFetcher>(null, null, UserNameFetcher::class), p1.a<CommandRequestHandler>(null, null, CommandRequestHandler::class))
            // Resolution happens at call time, not when the module loads; a missing binding for
            // any of these seven types only fails when this index is first requested.
            3 -> VehicleDashboardFactory(p1.a<StateFieldSupplier>(null, null, StateFieldSupplier::class), p1.a<LockStateProvider>(null, null, LockStateProvider::class), p1.a<StateProvider>(null, null, StateProvider::class), p1.a<StoreStateProvider>(null, null, StoreStateProvider::class), p1.a<ClimateStateProvider>(null, null, ClimateStateProvider::class), p1.a<SettingsProvider>(null, null, SettingsProvider::class), p1.a<DepartureHandleProvider>(null, null, DepartureHandleProvider::class))
            // VehicleStateLoader and VehicleConnectionStatusAction are built by branches 6 and 8
            // of this same factory, so this index depends on those registrations being present in
            // the same graph.
            4 -> StatusFlowProvider(p1.a<VehicleStateLoader>(null, null, VehicleStateLoader::class), p1.a<CombinedFlowProvider>(null, null, CombinedFlowProvider::class), p1.a<VehicleConnectionStatusAction>(null, null, VehicleConnectionStatusAction::class))
            // Takes nothing from the scope, so it can never fail on a missing binding.
            5 -> DefaultNavigator()
            // Ten lookups in declaration order; if any throws, none of the earlier-resolved
            // objects are kept, and whether they were created fresh or shared depends on how each
            // was registered.
            6 -> VehicleStateLoader(p1.a<SessionFactoryAction>(null, null, SessionFactoryAction::class), p1.a<FeatureMapper>(null, null, FeatureMapper::class), p1.a<StatusProvider>(null, null, StatusProvider::class), p1.a<ParkingScenario>(null, null, ParkingScenario::class), p1.a<LoadFlowFactory>(null, null, LoadFlowFactory::class), p1.a<ThemeSettings>(null, null, ThemeSettings::class), p1.a<FlowProvider>(null, null, FlowProvider::class), p1.a<DepartureFlowProvider>(null, null, DepartureFlowProvider::class), p1.a<MapFlowProvider>(null, null, MapFlowProvider::class), p1.a<LockStatusFlowProvider>(null, null, LockStatusFlowProvider::class))
            7 -> UpdateBatterySupportAction(p1.a<ApiClient>(null, null, ApiClient::class))
            8 -> VehicleConnectionStatusAction(p1.a<ConnectionManager>(null, null, ConnectionManager::class), p1.a<ReaderState>(null, null, ReaderState::class))
            9 -> OpenGarageAction(p1.a<ReaderContext>(null, null, ReaderContext::class))
            10 -> OpenDemoGarageAction(p1.a<ReaderContext>(null, null, ReaderContext::class))
            11 -> OpenEnrollmentVinInputAction(p1.a<AnnotationRepository>(null, null, AnnotationRepository::class), p1.a<ReaderContext>(null, null, ReaderContext::class))
            12 -> OpenServicesBackupAction(p1.a<ReaderContext>(null, null, ReaderContext::class))
            13 -> OpenMessageCenterAction(p1.a<ReaderContext>(null, null, ReaderContext::class))
            // Branch 20 resolves DeleteUserAction, so this index must be registered wherever index
            // 20 can be requested.
            14 -> DeleteUserAction(p1.a<SharedPrefsStore>(null, null, SharedPrefsStore::class))
            // Consumed by index 17 through the scope rather than by direct construction, so the
            // instance index 17 gets follows whatever lifetime this index is registered with.
            15 -> StartSessionUseCase(p1.a<StateHandler>(null, null, StateHandler::class))
            16 -> PairingViewModel(p1.a<InputForwarder>(null, null, InputForwarder::class), p1.a<LoadSessionAction>(null, null, LoadSessionAction::class), p1.a<DescriptionGetter>(null, null, DescriptionGetter::class), p1.a<StringResource>(null, null, StringResource::class))
            // StringResource and ListenerInvoker are shared with several view models here; if they
            // are registered as singletons, all of them see the same instance.
            17 -> AccountViewModel(p1.a<StringResource>(null, null, StringResource::class), p1.a<DataSupplier>(null, null, DataSupplier::class), p1.a<StartSessionUseCase>(null, null, StartSessionUseCase::class), p1.a<ListenerInvoker>(null, null, ListenerInvoker::class))
            18 -> LoaderViewModel(p1.a<SignOutFlow>(null, null, SignOutFlow::class), p1.a<StringResource>(null, null, StringResource::class))
            19 -> RouteViewModel(p1.a<ObserveValidityAction>(null, null, ObserveValidityAction::class), p1.a<OpenProfileAction>(null, null, OpenProfileAction::class), p1.a<StringResource>(null, null, StringResource::class))
            // Widest constructor in this factory at nine arguments; the argument order must match
            // the constructor exactly, since the lookups are positional and several share no
            // common supertype to catch a swap.
            20 -> SettingsViewModel(p1.a<CollectAction>(null, null, CollectAction::class), p1.a<ListenerInvoker>(null, null, ListenerInvoker::class), p1.a<ObserveValidityAction>(null, null, ObserveValidityAction::class), p1.a<DeleteUserAction>(null, null, DeleteUserAction::class), p1.a<SignOutFlow>(null, null, SignOutFlow::class), p1.a<FeedViewModel>(null, null, FeedViewModel::class), p1.a<StringResource>(null, null, StringResource::class), p1.a<SelectionTracker>(null, null, SelectionTracker::class), p1.a<ClearTokenAction>(null, null, ClearTokenAction::class))
            21 -> PaymentStatusProvider(p1.a<FeedRepository>(null, null, FeedRepository::class))
            // FeedRepository is requested by indices 21 through 24, so all four depend on a single
            // binding of it.
            22 -> PaymentResultProvider(p1.a<AccountFetcher>(null, null, AccountFetcher::class), p1.a<BillingRecord>(null, null, BillingRecord::class), p1.a<FeedRepository>(null, null, FeedRepository::class))
            23 -> DetailsFetchStep(p1.a<FeedRepository>(null, null, FeedRepository::class))
            24 -> DataProcessingStep(p1.a<FeedRepository>(null, null, FeedRepository::class))
            // Needs PaymentStatusProvider from index 21 being registered alongside it.
            25 -> LinkViewModel(p1.a<PaymentStatusProvider>(null, null, PaymentStatusProvider::class), p1.a<GetUnitPreference>(null, null, GetUnitPreference::class), p1.a<StringResource>(null, null, StringResource::class))
            26 -> ReaderSettingsRepository(p1.a<ReaderSettingsSource>(null, null, ReaderSettingsSource::class))
            27 -> FeatureViewModel(p1.a<LocaleStateHandler>(null, null, LocaleStateHandler::class), p1.a<LocaleListProvider>(null, null, LocaleListProvider::class), p1.a<ListenerInvoker>(null, null, ListenerInvoker::class), p1.a<LocaleApplier>(null, null, LocaleApplier::class))
            // Needs ReaderSettingsRepository from index 26 being registered alongside it.
            28 -> LocaleSettingsViewModel(p1.a<LocaleStateGetter>(null, null, LocaleStateGetter::class), p1.a<ReaderSettingsRepository>(null, null, ReaderSettingsRepository::class))
            else -> BatterySupportCheck(p1.a<UserNameFetcher>(null, null, UserNameFetcher::class))
        }
        // Returned as Any; the caller casts it to the registered type, so a wrong index surfaces
        // as a ClassCastException at the injection site, not here.
        return provider
    }
}
