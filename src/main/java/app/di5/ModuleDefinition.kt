/*
 * Builds one dependency per Koin definition: invoke switches on the index fixed at construction
 * and takes every constructor argument from the Koin scope, never from the ParametersHolder. Each
 * call runs a constructor, so a fresh object comes back every time this function is invoked.
 * Several branches depend on types built by other branches here (LoadAction, PlacesCallback,
 * SelectionToggleHandler), so those definitions must be registered in the same graph for
 * resolution to succeed.
 */
package app.di5

import app.account2.AccountFetcher
import app.cache2.AppContext
import app.action5.ActionExecutor as DrawerUiState
import app.events6.EventEmitter
import app.action3.ListenerInvoker as FilterEventEmitter
import app.flow.transform.VehicleFlowProvider
import app.parking2.AutoNearbyToggle
import app.parking2.CastedValueGetter
import app.parking2.ConfigHolderSetter
import app.parking2.FieldReader
import app.parking2.HolderValueGetter
import app.parking2.ParkingFlagReader
import app.parking2.ParkingHost
import app.parking2.ParkingSettingsState
import app.parking2.SettingsHolder
import app.parking2.StateGetter
import app.parking2.StringSettingAction
import app.parking2.TotalMemberCountGetter
import app.parking3.ChargingPowerViewModel
import app.parking3.FilterViewModel
import app.parking3.ParkingViewModel
import app.places.DeepLinkHandler
import app.places.FavouritePlaceChangeHandler
import app.places.FavouritePlaceManager
import app.places.ClearStateAction as FavouritePlaceStateCleaner
import app.places.FilterEventCollector
import app.places.MapChargingFilterAction as FilterInitializer
import app.places.FilterSource
import app.places.ResetStateAction as FilterStateClearer
import app.places.FlowSource
import app.places.FragmentContentState
import app.places.LoadAction
import app.places.MapChargingFilterAction
import app.places.MapSource
import app.places.MaxDistanceHandler
import app.places.PlaceSelectionHandler
import app.places.PlacesActions
import app.places.PlacesCallback
import app.places.ProfileFetchAction
import app.places.ProfileSource
import app.places.FavouritePlaceChangeUseCase as Refresh
import app.places.SearchErrorHandler
import app.places.ProviderAction as SelectionToggleHandler
import app.places.UnexpectedLoad
import app.poi2.MarkerFactory
import app.poi2.PlaceDetailRenderer
import app.poi2.PlaceDetailService
import app.poi2.PlaceSelector
import app.poi2.PoiDependencies
import app.poi2.PoiFilterDefaults
import app.poi2.PoiFilterViewModel
import app.zensania.SubscriptionFlowProvider
import app.resources.StringResource as PendingSettingsUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import parking.api.EventBus
import app.parking2.ParkingHost as ParkingApi
import app.velmetro.prefs.StringHolder

// Shared factory for the Koin definitions; the index selects which dependency is built
class ModuleDefinition(private val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * scope.get throws when the requested type has no definition, so a missing registration fails
     * only when the branch that needs it runs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Indexes 0 to 28 have explicit branches; any other value, negatives included, falls to
        // else and builds CastedValueGetter from ParkingSettingsState.
        return when (index) {
            // Branches 0 and 1 take the same three dependencies; Refresh is
            // FavouritePlaceChangeUseCase imported under another name.
            0 -> FavouritePlaceChangeHandler(
                scope.get<LoadAction>(),
                scope.get<EventEmitter>(),
                scope.get<PoiDependencies>()
            )
            1 -> Refresh(
                scope.get<LoadAction>(),
                scope.get<EventEmitter>(),
                scope.get<PoiDependencies>()
            )
            // Branches 0 and 1 resolve the LoadAction built here, so removing this definition
            // breaks both of them.
            2 -> LoadAction(
                scope.get<AccountFetcher>(),
                scope.get<ProfileSource>(),
                scope.get<VehicleFlowProvider>(),
                scope.get<PoiDependencies>()
            )
            // Branch 5 resolves this as its third argument.
            3 -> PlacesCallback(
                scope.get<VehicleFlowProvider>(),
                scope.get<PoiDependencies>()
            )
            4 -> PlacesActions(scope.get<PoiDependencies>())
            5 -> SearchErrorHandler(
                scope.get<MapSource>(),
                scope.get<PlaceDetailService>(),
                scope.get<PlacesCallback>(),
                scope.get<DeepLinkHandler>(),
                scope.get<VehicleFlowProvider>()
            )
            6 -> PlaceSelectionHandler(scope.get<UnexpectedLoad>())
            // SelectionToggleHandler is ProviderAction; branch 15 resolves it as its first
            // argument.
            7 -> SelectionToggleHandler(scope.get<FlowSource>())
            8 -> FragmentContentState(scope.get<MapSource>())
            // Branches 9, 11, 12 and 19 take no dependencies and never touch the scope.
            9 -> PoiFilterViewModel()
            10 -> PlaceDetailRenderer(scope.get<AppContext>())
            11 -> MarkerFactory()
            12 -> PlaceSelector()
            // FilterEventEmitter is ListenerInvoker and PendingSettingsUpdater is StringResource;
            // branches 13 and 15 both resolve these two types.
            13 -> FilterViewModel(
                scope.get<FilterSource>(),
                scope.get<FilterEventEmitter>(),
                scope.get<FilterStateClearer>(),
                scope.get<FavouritePlaceStateCleaner>(),
                scope.get<PendingSettingsUpdater>()
            )
            // FilterInitializer and the MapChargingFilterAction used in branch 15 are one class,
            // so both branches receive whatever Koin supplies for that type.
            14 -> ParkingViewModel(scope.get<FilterSource>(), scope.get<FilterInitializer>())
            15 -> ChargingPowerViewModel(
                scope.get<SelectionToggleHandler>(),
                scope.get<FilterEventEmitter>(),
                scope.get<MapChargingFilterAction>(),
                scope.get<DrawerUiState>(),
                scope.get<PendingSettingsUpdater>()
            )
            16 -> ProfileFetchAction(
                scope.get<SubscriptionFlowProvider>(),
                scope.get<PoiDependencies>()
            )
            17 -> FavouritePlaceManager(scope.get<FilterEventCollector>())
            18 -> MaxDistanceHandler(scope.get<FilterEventCollector>())
            19 -> PoiFilterDefaults()
            20 -> FieldReader(scope.get<SettingsHolder>())
            21 -> HolderValueGetter(scope.get<SettingsHolder>())
            // Same type and argument as branch 21; only the definition index differs.
            22 -> HolderValueGetter(scope.get<SettingsHolder>())
            23 -> ConfigHolderSetter(scope.get<ParkingHost>())
            24 -> ParkingFlagReader(scope.get<ParkingHost>())
            // ParkingApi is ParkingHost under another name, so branches 23 to 25 all resolve the
            // same ParkingHost definition.
            25 -> AutoNearbyToggle(scope.get<ParkingApi>())
            26 -> StringSettingAction(scope.get<StringHolder>())
            // Branches 27 and 28 both resolve parking.api.EventBus.
            27 -> TotalMemberCountGetter(scope.get<EventBus>())
            28 -> StateGetter(scope.get<EventBus>())
            else -> CastedValueGetter(scope.get<ParkingSettingsState>())
        }
    }
}
