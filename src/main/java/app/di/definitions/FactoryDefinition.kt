package app.di.definitions

import app.account2.HolderAction
import app.account2.ProviderAction
import app.account2.SessionFactoryAction
import app.account2.UserNameFetcher
import app.action.ReadBAction
import app.action3.ListenerInvoker
import app.api.ApiClient2
import app.backup.BackupSetupViewModel
import app.backup.BackupViewModel
import app.backup.VehicleServicesViewModel
import app.cache2.AppContext
import app.config.ConfigProvider
import app.data.DataRepository
import app.events6.EventEmitter
import app.flow.transform.VehicleSourceProvider
import app.params.ParameterValues
import app.pins.PinSearchFlow
import app.places.ClearChargerAction
import app.places.ChargingBoundAction
import app.places.QuabeNexAction
import app.places.ChargingStateAction
import app.places.ClearStateAction
import app.places.CombinedFlowAction
import app.places.EventCollector
import app.places.FlowSource
import app.places.LoadAction
import app.places.MapChargingFilterAction
import app.places.MapSelectAction
import app.places.MapSource
import app.places.MapStateSource
import app.places.PlaceByIdLoader
import app.places.ProfileSource
import app.places.ReloadAction
import app.places.ResetStateAction
import app.places.SignOutAction
import app.places.SourceGetter
import app.places.StateEmitAction
import app.places.StateHolderSource
import app.resources.StringResource
import app.scope.Scope
import app.state7.VinFlowFactory
import app.poi2.PoiDependencies
import app.viewmodel.DeviceStateHolder
import app.viewmodel.ServiceHandles
import app.vehicle.backup.AssignStateAction
import app.vehicle.backup.BackupFlowProvider
import app.vehicle.backup.BackupHost
import app.vehicle.backup.BackupState
import app.vehicle.backup.ChargingStateChecker
import app.vehicle.backup.CreateBackupFlowAction
import app.vehicle.backup.CreateVehicleServicesBackupAction
import app.vehicle.backup.DataValidityFlow
import app.vehicle.backup.FetchTokenAction
import app.vehicle.backup.ObserveFlowAction
import app.vehicle.backup.ReadCounterAction
import app.vehicle.backup.ReadDataFlagAction
import app.vehicle.backup.ReadStateAction
import app.vehicle.backup.SendBackupAction
import app.vehicle.backup.ServiceBackupListFetcher
import app.vehicle.backup.ServiceBackupLookup
import app.vehicle.backup.SpecialCharacterCheck
import app.vehicle.backup.StartSyncAction
import app.vehicle.backup.ToStringHelper
import app.vehicle.backup.VehicleServicesBackupDetailAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// Builds the dependency selected by kind, resolving its constructor arguments from the scope.
class FactoryDefinition(arity: Int, val kind: Int) : Lambda<Any>(arity), Function2<Scope, ParameterValues, Any> {
    /**
     * The Scope and ParameterValues types come from the caller, and each branch casts through
     * p1.get, so the suppression covers the generic lookups; p2 is never read, so none of these
     * dependencies takes runtime parameters.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Scope, p2: ParameterValues): Any = when (kind) {
        // Every lookup passes null qualifier and null parameters, so each dependency is resolved
        // by its class alone; two bindings of the same type would need a qualifier here to be told
        // apart.
        0 -> ToStringHelper(p1.get<UserNameFetcher>(null, null, Reflection.getOrCreateKotlinClass(UserNameFetcher::class.java)))
        1 -> ChargingStateChecker(p1.get<UserNameFetcher>(null, null, Reflection.getOrCreateKotlinClass(UserNameFetcher::class.java)))
        // BackupState is shared by kinds 2, 5, 6, 7 and 8, so each of these gets whatever instance
        // the scope holds for that type rather than its own copy unless the binding itself is a
        // factory.
        2 -> StartSyncAction(p1.get<BackupState>(null, null, Reflection.getOrCreateKotlinClass(BackupState::class.java)))
        // Arguments are resolved left to right in constructor order; if one lookup throws, the
        // later ones are never resolved and nothing is built.
        3 -> BackupFlowProvider(p1.get<HolderAction>(null, null, Reflection.getOrCreateKotlinClass(HolderAction::class.java)), p1.get<ServiceHandles>(null, null, Reflection.getOrCreateKotlinClass(ServiceHandles::class.java)))
        4 -> FetchTokenAction(p1.get<ServiceHandles>(null, null, Reflection.getOrCreateKotlinClass(ServiceHandles::class.java)))
        5 -> ObserveFlowAction(p1.get<ServiceHandles>(null, null, Reflection.getOrCreateKotlinClass(ServiceHandles::class.java)), p1.get<BackupState>(null, null, Reflection.getOrCreateKotlinClass(BackupState::class.java)))
        6 -> ServiceBackupLookup(p1.get<BackupState>(null, null, Reflection.getOrCreateKotlinClass(BackupState::class.java)))
        7 -> ReadCounterAction(p1.get<BackupState>(null, null, Reflection.getOrCreateKotlinClass(BackupState::class.java)))
        8 -> ServiceBackupListFetcher(p1.get<BackupState>(null, null, Reflection.getOrCreateKotlinClass(BackupState::class.java)))
        9 -> SendBackupAction(p1.get<BackupHost>(null, null, Reflection.getOrCreateKotlinClass(BackupHost::class.java)))
        10 -> CreateBackupFlowAction(p1.get<ApiClient2>(null, null, Reflection.getOrCreateKotlinClass(ApiClient2::class.java)), p1.get<DataRepository>(null, null, Reflection.getOrCreateKotlinClass(DataRepository::class.java)), p1.get<ConfigProvider>(null, null, Reflection.getOrCreateKotlinClass(ConfigProvider::class.java)))
        11 -> DeviceStateHolder(p1.get<AppContext>(null, null, Reflection.getOrCreateKotlinClass(AppContext::class.java)))
        // Kind 12 depends on StartSyncAction, which kind 2 builds, so both must be registered in a
        // scope this one can reach or resolution fails here.
        12 -> BackupSetupViewModel(p1.get<PinSearchFlow>(null, null, Reflection.getOrCreateKotlinClass(PinSearchFlow::class.java)), p1.get<ListenerInvoker>(null, null, Reflection.getOrCreateKotlinClass(ListenerInvoker::class.java)), p1.get<SpecialCharacterCheck>(null, null, Reflection.getOrCreateKotlinClass(SpecialCharacterCheck::class.java)), p1.get<SessionFactoryAction>(null, null, Reflection.getOrCreateKotlinClass(SessionFactoryAction::class.java)), p1.get<StringResource>(null, null, Reflection.getOrCreateKotlinClass(StringResource::class.java)), p1.get<StartSyncAction>(null, null, Reflection.getOrCreateKotlinClass(StartSyncAction::class.java)))
        13 -> BackupViewModel(p1.get<StringResource>(null, null, Reflection.getOrCreateKotlinClass(StringResource::class.java)), p1.get<ReadDataFlagAction>(null, null, Reflection.getOrCreateKotlinClass(ReadDataFlagAction::class.java)), p1.get<ListenerInvoker>(null, null, Reflection.getOrCreateKotlinClass(ListenerInvoker::class.java)))
        // Kind 14 pulls ObserveFlowAction and ServiceBackupListFetcher, built by kinds 5 and 8;
        // resolving it therefore also resolves BackupState and ServiceHandles through those
        // bindings, ten direct arguments in all.
        14 -> VehicleServicesViewModel(p1.get<ObserveFlowAction>(null, null, Reflection.getOrCreateKotlinClass(ObserveFlowAction::class.java)), p1.get<ListenerInvoker>(null, null, Reflection.getOrCreateKotlinClass(ListenerInvoker::class.java)), p1.get<CreateVehicleServicesBackupAction>(null, null, Reflection.getOrCreateKotlinClass(CreateVehicleServicesBackupAction::class.java)), p1.get<VehicleServicesBackupDetailAction>(null, null, Reflection.getOrCreateKotlinClass(VehicleServicesBackupDetailAction::class.java)), p1.get<AssignStateAction>(null, null, Reflection.getOrCreateKotlinClass(AssignStateAction::class.java)), p1.get<ServiceBackupListFetcher>(null, null, Reflection.getOrCreateKotlinClass(ServiceBackupListFetcher::class.java)), p1.get<StringResource>(null, null, Reflection.getOrCreateKotlinClass(StringResource::class.java)), p1.get<DataValidityFlow>(null, null, Reflection.getOrCreateKotlinClass(DataValidityFlow::class.java)), p1.get<ReadStateAction>(null, null, Reflection.getOrCreateKotlinClass(ReadStateAction::class.java)), p1.get<ProviderAction>(null, null, Reflection.getOrCreateKotlinClass(ProviderAction::class.java)))
        15 -> SignOutAction(p1.get<ProfileSource>(null, null, Reflection.getOrCreateKotlinClass(ProfileSource::class.java)))
        16 -> SourceGetter(p1.get<StateHolderSource>(null, null, Reflection.getOrCreateKotlinClass(StateHolderSource::class.java)))
        // ReloadAction takes ProfileSource first and LoadAction second; swapping the lookups would
        // fail to compile only if the two types differ, which they do here.
        17 -> ReloadAction(p1.get<ProfileSource>(null, null, Reflection.getOrCreateKotlinClass(ProfileSource::class.java)), p1.get<LoadAction>(null, null, Reflection.getOrCreateKotlinClass(LoadAction::class.java)))
        18 -> ChargingBoundAction(p1.get<MapSource>(null, null, Reflection.getOrCreateKotlinClass(MapSource::class.java)))
        19 -> QuabeNexAction(p1.get<MapSource>(null, null, Reflection.getOrCreateKotlinClass(MapSource::class.java)))
        20 -> ChargingStateAction(p1.get<MapSource>(null, null, Reflection.getOrCreateKotlinClass(MapSource::class.java)))
        21 -> MapChargingFilterAction(p1.get<MapStateSource>(null, null, Reflection.getOrCreateKotlinClass(MapStateSource::class.java)))
        22 -> MapSelectAction(p1.get<MapStateSource>(null, null, Reflection.getOrCreateKotlinClass(MapStateSource::class.java)))
        23 -> PlaceByIdLoader(p1.get<ProfileSource>(null, null, Reflection.getOrCreateKotlinClass(ProfileSource::class.java)), p1.get<PoiDependencies>(null, null, Reflection.getOrCreateKotlinClass(PoiDependencies::class.java)), p1.get<EventEmitter>(null, null, Reflection.getOrCreateKotlinClass(EventEmitter::class.java)))
        24 -> ClearStateAction(p1.get<StateHolderSource>(null, null, Reflection.getOrCreateKotlinClass(StateHolderSource::class.java)))
        25 -> ClearChargerAction(p1.get<MapSource>(null, null, Reflection.getOrCreateKotlinClass(MapSource::class.java)))
        26 -> ResetStateAction(p1.get<StateHolderSource>(null, null, Reflection.getOrCreateKotlinClass(StateHolderSource::class.java)))
        27 -> CombinedFlowAction(p1.get<HolderAction>(null, null, Reflection.getOrCreateKotlinClass(HolderAction::class.java)), p1.get<VehicleSourceProvider>(null, null, Reflection.getOrCreateKotlinClass(VehicleSourceProvider::class.java)), p1.get<ReadBAction>(null, null, Reflection.getOrCreateKotlinClass(ReadBAction::class.java)), p1.get<VinFlowFactory>(null, null, Reflection.getOrCreateKotlinClass(VinFlowFactory::class.java)))
        // EventCollector needs MapSelectAction, produced by kind 22, so that binding must exist
        // before this one is resolved.
        28 -> EventCollector(p1.get<MapSelectAction>(null, null, Reflection.getOrCreateKotlinClass(MapSelectAction::class.java)), p1.get<FlowSource>(null, null, Reflection.getOrCreateKotlinClass(FlowSource::class.java)))
        else -> StateEmitAction(p1.get<MapSource>(null, null, Reflection.getOrCreateKotlinClass(MapSource::class.java)))
    }
}
