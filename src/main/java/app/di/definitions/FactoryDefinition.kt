/*
 * Supplies Koin with one factory function whose integer kind decides which backup,
 * vehicle-services or places object to construct. Each branch looks up its constructor arguments
 * in the Scope by type with get and then calls the constructor, so every invocation returns a
 * newly built object. Several branches depend on types that other branches build, such as
 * StartSyncAction from kind 2 feeding kind 12, so those types must also be resolvable in the same
 * scope.
 */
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
import app.flow10.StartupLoader as ConfigProvider
import app.actions3.ClimateTrigger as DataRepository
import app.events6.EventEmitter
import app.flow.transform.VehicleSourceProvider
import org.koin.core.parameter.ParametersHolder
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
import org.koin.core.scope.Scope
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
import app.vehicle.backup.FeatureEnabledChecker as ToStringHelper
import app.vehicle.backup.VehicleServicesBackupDetailAction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// Builds the dependency selected by kind, resolving its constructor arguments from the scope.
class FactoryDefinition(arity: Int, val kind: Int) : Lambda<Any>(arity), Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are resolved left to right in constructor order; if any type has no binding,
     * Koin's get throws and the object is never built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = when (kind) {
        // ToStringHelper is the local import alias for FeatureEnabledChecker; kinds 0 and 1 both
        // take only a UserNameFetcher.
        0 -> ToStringHelper(p1.get<UserNameFetcher>())
        1 -> ChargingStateChecker(p1.get<UserNameFetcher>())
        2 -> StartSyncAction(p1.get<BackupState>())
        3 -> BackupFlowProvider(p1.get<HolderAction>(), p1.get<ServiceHandles>())
        4 -> FetchTokenAction(p1.get<ServiceHandles>())
        5 -> ObserveFlowAction(p1.get<ServiceHandles>(), p1.get<BackupState>())
        // Kinds 6 and 8 both need a DeviceStateHolder, the type that kind 11 creates from
        // AppContext.
        6 -> ServiceBackupLookup(p1.get<DeviceStateHolder>())
        7 -> ReadCounterAction(p1.get<BackupState>())
        8 -> ServiceBackupListFetcher(p1.get<DeviceStateHolder>())
        9 -> SendBackupAction(p1.get<BackupHost>())
        // DataRepository and ConfigProvider are import aliases, so the objects passed here are a
        // ClimateTrigger and a StartupLoader.
        10 -> CreateBackupFlowAction(p1.get<ApiClient2>(), p1.get<DataRepository>(), p1.get<ConfigProvider>())
        11 -> DeviceStateHolder(p1.get<AppContext>())
        // Needs a StartSyncAction, the type that kind 2 constructs from BackupState.
        12 -> BackupSetupViewModel(p1.get<PinSearchFlow>(), p1.get<ListenerInvoker>(), p1.get<SpecialCharacterCheck>(), p1.get<SessionFactoryAction>(), p1.get<StringResource>(), p1.get<StartSyncAction>())
        13 -> BackupViewModel(p1.get<StringResource>(), p1.get<ReadDataFlagAction>(), p1.get<ListenerInvoker>())
        // Ten arguments are resolved in this order; ObserveFlowAction and ServiceBackupListFetcher
        // are the types built by kinds 5 and 8.
        14 -> VehicleServicesViewModel(p1.get<ObserveFlowAction>(), p1.get<ListenerInvoker>(), p1.get<CreateVehicleServicesBackupAction>(), p1.get<VehicleServicesBackupDetailAction>(), p1.get<AssignStateAction>(), p1.get<ServiceBackupListFetcher>(), p1.get<StringResource>(), p1.get<DataValidityFlow>(), p1.get<ReadStateAction>(), p1.get<ProviderAction>())
        // Kinds 15 through 26 build places actions; most take a single source, while kinds 17 and
        // 23 combine ProfileSource with further dependencies.
        15 -> SignOutAction(p1.get<ProfileSource>())
        16 -> SourceGetter(p1.get<StateHolderSource>())
        17 -> ReloadAction(p1.get<ProfileSource>(), p1.get<LoadAction>())
        18 -> ChargingBoundAction(p1.get<MapSource>())
        19 -> QuabeNexAction(p1.get<MapSource>())
        20 -> ChargingStateAction(p1.get<MapSource>())
        21 -> MapChargingFilterAction(p1.get<MapStateSource>())
        22 -> MapSelectAction(p1.get<MapStateSource>())
        23 -> PlaceByIdLoader(p1.get<ProfileSource>(), p1.get<PoiDependencies>(), p1.get<EventEmitter>())
        24 -> ClearStateAction(p1.get<StateHolderSource>())
        25 -> ClearChargerAction(p1.get<MapSource>())
        26 -> ResetStateAction(p1.get<StateHolderSource>())
        // CombinedFlowAction draws on four dependencies, including the HolderAction that kind 3
        // also uses.
        27 -> CombinedFlowAction(p1.get<HolderAction>(), p1.get<VehicleSourceProvider>(), p1.get<ReadBAction>(), p1.get<VinFlowFactory>())
        // EventCollector takes a MapSelectAction, the type kind 22 builds from MapStateSource. Any
        // kind outside 0 to 28, such as 29 or -1, falls through to the final branch and yields a
        // StateEmitAction over MapSource.
        28 -> EventCollector(p1.get<MapSelectAction>(), p1.get<FlowSource>())
        else -> StateEmitAction(p1.get<MapSource>())
    }
}
