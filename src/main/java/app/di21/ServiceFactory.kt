/*
 * Turns an integer index into one constructed object, so a single class can serve as the factory
 * lambda for many Koin definitions. Each instance fixes its index when it is created. When Koin
 * calls invoke with a scope, the when block picks one constructor and fetches every argument from
 * that scope with get. Several entries take types that other entries here construct, such as
 * VehicleStateLoader, StartSessionUseCase, DeleteUserAction and ReaderSettingsRepository, so those
 * types must also be resolvable from the same scope.
 */
package app.di21

import app.vehicle.status2.CommandRequestHandler
import app.account2.AccountFetcher
import app.account2.SessionFactoryAction
import app.account2.UserNameFetcher
import app.actions3.ClimateStatusProvider
import app.actions3.FireAndForgetUseCase as ParkingScenario
import app.actions3.SettingsProvider
import aircon.AirConditionStarter
import app.annotation.AnnotationRepository
import app.api.ApiClient2
import app.auth.DescriptionGetter
import app.auth.SignOutFlow
import app.billing.session.BillingRecord
import app.billing.session.FeedRepository
import charging.ChargingStateLoader
import charging.ThemeSettings
import app.climate2.StateProvider as ClimateStateProvider
import app.climate2.LoadFlowFactory
import app.climate2.LoadFlowProvider
import connection.RefreshAction
import asyncevent.ConnectionManager
import app.coroutine.PlanLoader
import app.coroutine.StatusProvider
import app.coroutine.StoreStateProvider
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
import app.flow10.FlowProvider
import app.flow10.LoadRequester
import app.flow10.StateProvider
import app.linking.LinkViewModel
import app.action3.ListenerInvoker
import app.locale.LocaleApplier
import app.locale.LocaleListProvider
import app.locale.LocaleStateGetter
import app.locale.LocaleStateHandler
import app.lock.StoreStateProvider as LockStateProvider
import lock.LockStatusFlowProvider
import app.lock.VehicleStatusRepository
import app.mapscreen.FlowProvider as MapFlowProvider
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
import account.profile.SettingsViewModel
import app.reader.ReaderSettingsRepository
import app.reader.ReaderSettingsSource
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
import app.vehicle5.StatusFlowProvider
import app.vehicle5.UpdateBatterySupportAction
import app.vehicle5.VehicleConnectionStatusAction
import app.vehicle5.VehicleDashboardFactory
import app.vehicle5.VehicleDependenciesAction
import app.vehicle5.VehicleFlowFactory
import app.vehicle5.VehicleStateLoader
import app.viewmodel4.FeatureViewModel
import app.viewmodel4.SettingsViewModel as LocaleSettingsViewModel
import kotlin.jvm.internal.Lambda

// Builds the dependency selected by index, resolving each constructor argument from the scope.
class ServiceFactory(arity: Int, @JvmField val index: Int) : Lambda<Any>(arity), Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    /**
     * This matches Koin's definition function shape: the scope supplies dependencies and the
     * parameters holder carries call-site arguments, but every branch below resolves its arguments
     * from the scope p1.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): Any {
        // The match is on plain constants. For example, index 8 yields a
        // VehicleConnectionStatusAction built from the ConnectionManager and ReaderState found in
        // the scope. Arguments are positional, so their order must follow each constructor's
        // parameter order.
        val provider = when (index) {
            // get<T> resolves by type, so each argument needs a definition for exactly that type.
            // Koin's get throws when none is registered, so a missing binding fails at this call,
            // when the object is first built.
            0 -> VehicleFlowFactory(p1.get<SourceLoadAction>(), p1.get<CombinedFlowProvider>(), p1.get<ValueGetter>(), p1.get<ChargingStateLoader>())
            1 -> VehicleDependenciesAction(p1.get<PlanLoader>(), p1.get<VehicleStatusRepository>(), p1.get<ClimateStatusProvider>(), p1.get<LoadRequester>(), p1.get<Collector>(), p1.get<DepartureFlowUseCase>(), p1.get<StationsSupplier>(), p1.get<LoadFlowProvider>(), p1.get<ScopedLaunchAction>(), p1.get<RefreshAction>())
            2 -> CarCommandHandler(p1.get<AirConditionStarter>(), p1.get<FlashCommandExecutor>(), p1.get<UserNameFetcher>(), p1.get<CommandRequestHandler>())
            3 -> VehicleDashboardFactory(p1.get<StateFieldSupplier>(), p1.get<LockStateProvider>(), p1.get<StateProvider>(), p1.get<StoreStateProvider>(), p1.get<ClimateStateProvider>(), p1.get<SettingsProvider>(), p1.get<DepartureHandleProvider>())
            // Takes the VehicleStateLoader and VehicleConnectionStatusAction types, which indices
            // 6 and 8 also construct.
            4 -> StatusFlowProvider(p1.get<VehicleStateLoader>(), p1.get<CombinedFlowProvider>(), p1.get<VehicleConnectionStatusAction>())
            // DefaultNavigator takes no constructor arguments, so this branch reads nothing from
            // the scope.
            5 -> DefaultNavigator()
            // ParkingScenario is the import alias for FireAndForgetUseCase, and MapFlowProvider is
            // the alias for the map screen's FlowProvider. The alias keeps it apart from the
            // same-named app.flow10 FlowProvider, which is also passed here.
            6 -> VehicleStateLoader(p1.get<SessionFactoryAction>(), p1.get<FeatureMapper>(), p1.get<StatusProvider>(), p1.get<ParkingScenario>(), p1.get<LoadFlowFactory>(), p1.get<ThemeSettings>(), p1.get<FlowProvider>(), p1.get<DepartureFlowProvider>(), p1.get<MapFlowProvider>(), p1.get<LockStatusFlowProvider>())
            7 -> UpdateBatterySupportAction(p1.get<ApiClient2>())
            8 -> VehicleConnectionStatusAction(p1.get<ConnectionManager>(), p1.get<ReaderState>())
            // Indices 9 through 13 each build an action around the same ReaderContext type. Index
            // 11 also takes an AnnotationRepository.
            9 -> OpenGarageAction(p1.get<ReaderContext>())
            10 -> OpenDemoGarageAction(p1.get<ReaderContext>())
            11 -> OpenEnrollmentVinInputAction(p1.get<AnnotationRepository>(), p1.get<ReaderContext>())
            12 -> OpenServicesBackupAction(p1.get<ReaderContext>())
            13 -> OpenMessageCenterAction(p1.get<ReaderContext>())
            14 -> DeleteUserAction(p1.get<SharedPrefsStore>())
            15 -> StartSessionUseCase(p1.get<StateHandler>())
            16 -> PairingViewModel(p1.get<InputForwarder>(), p1.get<LoadSessionAction>(), p1.get<DescriptionGetter>(), p1.get<StringResource>())
            // StartSessionUseCase is the type built at index 15, so building this view model also
            // resolves that use case's StateHandler.
            17 -> AccountViewModel(p1.get<StringResource>(), p1.get<DataSupplier>(), p1.get<StartSessionUseCase>(), p1.get<ListenerInvoker>())
            18 -> LoaderViewModel(p1.get<SignOutFlow>(), p1.get<StringResource>())
            19 -> RouteViewModel(p1.get<ObserveValidityAction>(), p1.get<OpenProfileAction>(), p1.get<StringResource>())
            // This is account.profile's SettingsViewModel. The locale one at index 28 is imported
            // as LocaleSettingsViewModel so both can be named in this file. It also takes the
            // DeleteUserAction type built at index 14.
            20 -> SettingsViewModel(p1.get<CollectAction>(), p1.get<ListenerInvoker>(), p1.get<ObserveValidityAction>(), p1.get<DeleteUserAction>(), p1.get<SignOutFlow>(), p1.get<FeedViewModel>(), p1.get<StringResource>(), p1.get<SelectionTracker>(), p1.get<ClearTokenAction>())
            21 -> PaymentStatusProvider(p1.get<FeedRepository>())
            22 -> PaymentResultProvider(p1.get<AccountFetcher>(), p1.get<BillingRecord>(), p1.get<FeedRepository>())
            23 -> DetailsFetchStep(p1.get<FeedRepository>())
            24 -> DataProcessingStep(p1.get<FeedRepository>())
            // Written fully qualified because the StatusProvider imported by simple name is the
            // app.coroutine one, while this argument needs the payment flow type.
            25 -> LinkViewModel(p1.get<app.payment.flow.StatusProvider>(), p1.get<GetUnitPreference>(), p1.get<StringResource>())
            26 -> ReaderSettingsRepository(p1.get<ReaderSettingsSource>())
            27 -> FeatureViewModel(p1.get<LocaleStateHandler>(), p1.get<LocaleListProvider>(), p1.get<ListenerInvoker>(), p1.get<LocaleApplier>())
            // Any other index, including negatives and values above 28, builds a
            // BatterySupportCheck. For example, index 29 reaches this fallback.
            28 -> LocaleSettingsViewModel(p1.get<LocaleStateGetter>(), p1.get<ReaderSettingsRepository>())
            else -> BatterySupportCheck(p1.get<UserNameFetcher>())
        }
        // The caller sees only Any, so the index given to a definition must construct the type
        // that definition is registered for.
        return provider
    }
}
