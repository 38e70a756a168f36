/*
 * Builds one of thirty components for the dependency container, chosen by the index fixed at
 * construction. invoke switches on index: branches 0 to 28 each map to one type, and every other
 * index, including negative ones, falls to LoadSupplier. Each constructor argument is fetched with
 * p1.get for its declared type, in the order the constructor takes them, so adding a dependency
 * means adding a get call in the matching position. Several branches request types that other
 * branches build, such as AccountFetcher, SearchCollector and FuelDataFlowProvider, so the scope
 * must be able to supply those types too.
 */
package app.defaults

import app.account2.AccountFetcher
import app.account2.AccountRepository
import app.account2.HolderAction
import app.account2.HolderRepository
import app.account2.OptionsAction
import app.account2.OptionsRepository
import app.account2.UserNameFetcher
import app.account2.UserNameRepository
import app.account2.UsernameValidator
import app.binding2.RepositoryBinding
import app.charging10.CostPairHolder
import app.charging10.FuelPriceRepository
import app.commission.query.OrderedVehicleSync
import app.flow12.FlowBinding
import app.flow12.VehicleBackupRepository
import app.flow15.AccountSupplier
import app.flow15.CombinedSupplier
import app.flow15.ConfigSupplier
import app.flow15.FuelDataCombiner
import app.flow15.FuelDataFlowProvider
import app.flow15.IntervalLoader
import app.flow15.LoadSupplier
import app.flow15.ScopeSupplier
import app.flow15.SelectedIntervalSaver
import app.flow15.SettingsSupplier
import app.flow15.TripFlowSupplier
import app.flow15.TripRepository
import app.flow15.TripStatisticsSource
import app.flow15.TripSupplier
import app.flow6.LockedCheckAction
import app.map.search.MapSearchViewModel
import app.pins.CarPinLookup
import app.pins.DataLoader
import app.pins.ItemKeyMapper
import app.pins.PinLookupSource
import app.pins.PinSearchFlow
import app.pins.PinSearchSource
import app.pins.SearchCollector
import app.places.ChargingBoundAction
import app.toggle.PreferenceStateHolder
import app.toggle.ToggleState
import app.userprofile.ObserveValidityAction
import flow.ActionController
import flow.AiTripIntroAction
import flow.CombineFunction
import flow.FlagSetter
import flow.FlowFactory
import flow.MapSearchAction
import flow.MapSearchDependencies
import flow.PreferenceStore
import flow.ProviderInvoker
import kotlin.jvm.internal.Lambda
import ms.SettingsStore
import org.koin.core.scope.Scope

/**
 * Provides factory methods for initializing and retrieving various components from the DI container.
 */
class DefinitionFactory(arity: Int, val index: Int) : Lambda<Any?>(arity),
    Function2<rw.Scope, ow.a_2, Any?> {
    /**
     * Constructs a new object on every call; this class keeps no reference to what it returns, so
     * repeated invocations allocate again.
     */
    override fun invoke(p1: rw.Scope, p2: ow.a_2): Any {
        // The index never changes after construction, so one factory instance always builds the
        // same type; for example index 19 always gives a SelectedIntervalSaver, while index 30 or
        // -1 reaches the else branch and gives LoadSupplier.
        return when (index) {
            // Branches 1 and 2 take an AccountFetcher as an argument, so resolving either of them
            // needs an AccountFetcher available in the scope.
            0 -> AccountFetcher(
                p1.get<RepositoryBinding>(),
                p1.get<PartnerService>(),
                p1.get<OrderedVehicleSync>(),
                p1.get<SettingsStore>(),
            )

            1 -> UserNameFetcher(
                p1.get<PartnerService>(),
                p1.get<OrderedVehicleSync>(),
                p1.get<AccountFetcher>(),
                p1.get<LockedCheckAction>(),
            )

            2 -> HolderAction(
                p1.get<UsernameValidator>(),
                p1.get<RepositoryBinding>(),
                p1.get<AccountFetcher>(),
            )

            3 -> OptionsAction(
                p1.get<PartnerService>(),
                p1.get<OrderedVehicleSync>(),
            )

            4 -> PinLookupSource(
                p1.get<VehicleBackupRepository>(),
            )

            5 -> SearchCollector(
                p1.get<FlowBinding>(),
            )

            // DataLoader draws on SearchCollector, ItemKeyMapper and PinLookupSource, the types
            // that branches 5, 7 and 4 build, plus three repositories resolved from the scope.
            6 -> DataLoader(
                p1.get<SearchCollector>(),
                p1.get<HolderRepository>(),
                p1.get<UserNameRepository>(),
                p1.get<OptionsRepository>(),
                p1.get<ItemKeyMapper>(),
                p1.get<PinLookupSource>(),
            )

            7 -> ItemKeyMapper(
                p1.get<VehicleBackupRepository>(),
            )

            8 -> PinSearchSource(
                p1.get<VehicleBackupRepository>(),
            )

            9 -> PinSearchFlow(
                p1.get<HolderRepository>(),
                p1.get<FlowBinding>(),
            )

            10 -> CarPinLookup(
                p1.get<FlowBinding>(),
            )

            11 -> ProviderInvoker(
                p1.get<PreferenceStore>(),
            )

            12 -> FlagSetter(
                p1.get<PreferenceStore>(),
            )

            13 -> CombineFunction(
                p1.get<ChargingBoundAction>(),
                p1.get<FlowFactory>(),
            )

            14 -> MapSearchAction(
                p1.get<ActionController>(),
            )

            15 -> AiTripIntroAction(
                p1.get<ActionController>(),
            )

            // PreferenceStateHolder and ToggleState take no dependencies, so these two branches
            // never query the scope.
            16 -> PreferenceStateHolder()

            17 -> ToggleState()

            18 -> MapSearchViewModel(
                p1.get<MapSearchDependencies>(),
            )

            19 -> SelectedIntervalSaver(
                p1.get<TripStatisticsSource>(),
            )

            20 -> SettingsSupplier(
                p1.get<TripRepository>(),
            )

            // FuelDataCombiner in branch 22 takes a FuelDataFlowProvider, so this definition feeds
            // that one.
            21 -> FuelDataFlowProvider(
                p1.get<FuelPriceRepository>(),
                p1.get<TripRepository>(),
                p1.get<AccountRepository>(),
            )

            22 -> FuelDataCombiner(
                p1.get<TripRepository>(),
                p1.get<FuelDataFlowProvider>(),
            )

            // TripFlowSupplier and TripSupplier in branch 26 are built from the same four
            // dependencies in the same order.
            23 -> TripFlowSupplier(
                p1.get<FuelPriceRepository>(),
                p1.get<TripRepository>(),
                p1.get<TripStatisticsSource>(),
                p1.get<AccountRepository>(),
            )

            // CombinedSupplier is the only trip supplier here that also takes an IntervalLoader.
            24 -> CombinedSupplier(
                p1.get<TripStatisticsSource>(),
                p1.get<TripRepository>(),
                p1.get<IntervalLoader>(),
            )

            25 -> AccountSupplier(
                p1.get<TripRepository>(),
            )

            26 -> TripSupplier(
                p1.get<FuelPriceRepository>(),
                p1.get<TripRepository>(),
                p1.get<TripStatisticsSource>(),
                p1.get<AccountRepository>(),
            )

            27 -> ConfigSupplier(
                p1.get<TripRepository>(),
            )

            28 -> ScopeSupplier(
                p1.get<ObserveValidityAction>(),
            )

            else -> LoadSupplier(
                p1.get<AccountRepository>(),
                p1.get<CostPairHolder>(),
                p1.get<TripStatisticsSource>(),
            )
        }
    }
}
