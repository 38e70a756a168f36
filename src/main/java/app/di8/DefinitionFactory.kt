package app.di8

import app.account2.AccountFetcher
import app.account2.UserNameFetcher
import app.action.ReadBAction
import app.auth.SignOutFlow
import app.auth.TokenExchangeCall
import app.dispatch9.DataSupplier
import app.dispatch9.StateHandler
import app.errorstate.ErrorViewModel
import events.EventStore
import app.flow6.StartupFlow
import app.route.importer.ActionSource
import app.route.importer.CombinedFlowProvider
import app.route.importer.ConfirmRouteHandler
import app.route.importer.DelegatingCollector
import app.route.importer.EitherFlagCondition
import app.route.importer.FlagAGetter
import app.route.importer.FlagBGetter
import app.route.importer.FlagBSetter
import app.route.importer.FlowCombiner
import app.route.importer.ListShuffler
import app.route.importer.RouteDataFetcher
import importer.RoutePlacesLoader
import app.route.importer.RouteSelectionHandler
import app.route.importer.RouteStateUpdater
import app.route.importer.StateClearer
import app.route.importer.StateMarker
import app.route.importer.StateOwner
import app.route.importer.StateReset
import app.route.importer.WaypointIdAssigner
import kotlin.jvm.internal.Lambda
import loyalty.LoyaltySyncViewModel
import app.genx.mapping.EmitResolvedMode
import app.genx.mapping.IsAutomaticMode
import app.places.NearbyPlacesProvider
import resources.StringResource
import app.route.ClientPair
import app.route.ListStateHolder
import app.route.StateHolder
import startup.CrashlyticsKeyUpdater
import app.startup.CrashlyticsUserIdUpdater
import app.startup.StartupSequence
import startup.StartupSettingsUpdater
import startup.StartupStore
import testdrive.OpenTestDriveContactDetails
import testdrive.OpenTestDriveDateSelection
import testdrive.OpenTestDriveDealerSelection
import testdrive.OpenTestDriveIntro
import testdrive.OpenTestDriveIntroScreen
import testdrive.OpenTestDriveModelSelection
import testdrive.ShowTestDriveOutro
import testdrive.ShowTestDriveSummary
import testdrive.TestDriveHost
import app.userprofile.LoadProfileAction

// Builds the definition selected by [variant], resolving each constructor argument from the scope.
class DefinitionFactory(arity: Int, @JvmField val variant: Int) : Lambda<Any>(arity),
    (rw.a_2, ow.a_2) -> Any {

    /**
     * Dispatches on variant and resolves each dependency through scope.a with two null arguments
     * and the target class, then casts it; a cast fails with ClassCastException if the scope
     * returns an object of another type.
     */
    override fun invoke(scope: rw.a_2, params: ow.a_2): Any {
        return when (variant) {
            // Most route importer definitions take StateOwner, so they only observe shared state
            // when the scope hands out one StateOwner instance.
            0 -> FlagBSetter(scope.a(null, null, StateOwner::class) as StateOwner)
            1 -> EitherFlagCondition(scope.a(null, null, FlagAGetter::class) as FlagAGetter, scope.a(null, null, FlagBGetter::class) as FlagBGetter)
            // RouteDataFetcher asks the scope for VehicleFlowCombiner, while the imported type is
            // FlowCombiner; the class named here must be registered or resolution fails.
            2 -> RouteDataFetcher(
                scope.a(null, null, VehicleFlowCombiner::class) as VehicleFlowCombiner,
                scope.a(null, null, ReadBAction::class) as ReadBAction,
                scope.a(null, null, StateOwner::class) as StateOwner
            )
            3 -> ListShuffler(scope.a(null, null, StateOwner::class) as StateOwner)
            // RouteSelectionHandler depends on RouteStateUpdater and FlagBSetter, which this
            // factory builds under variants 6 and 0, and RouteStateUpdater in turn needs
            // StateReset from variant 7.
            4 -> RouteSelectionHandler(
                scope.a(null, null, RouteStateUpdater::class) as RouteStateUpdater,
                scope.a(null, null, StateOwner::class) as StateOwner,
                scope.a(null, null, FlagBSetter::class) as FlagBSetter
            )
            5 -> WaypointIdAssigner(scope.a(null, null, StateOwner::class) as StateOwner)
            6 -> RouteStateUpdater(scope.a(null, null, StateOwner::class) as StateOwner, scope.a(null, null, StateReset::class) as StateReset)
            7 -> StateReset(scope.a(null, null, StateOwner::class) as StateOwner)
            8 -> StateClearer(scope.a(null, null, StateOwner::class) as StateOwner, scope.a(null, null, FlagBGetter::class) as FlagBGetter)
            9 -> CombinedFlowProvider(
                scope.a(null, null, UserNameFetcher::class) as UserNameFetcher,
                scope.a(null, null, AccountFetcher::class) as AccountFetcher,
                scope.a(null, null, StateOwner::class) as StateOwner,
                scope.a(null, null, ClientPair::class) as ClientPair,
                scope.a(null, null, FlowCombiner::class) as FlowCombiner
            )
            10 -> RoutePlacesLoader(
                scope.a(null, null, StateOwner::class) as StateOwner,
                scope.a(null, null, NearbyPlacesProvider::class) as NearbyPlacesProvider
            )
            11 -> DelegatingCollector(scope.a(null, null, StateOwner::class) as StateOwner)
            12 -> ConfirmRouteHandler(scope.a(null, null, StateMarker::class) as StateMarker, scope.a(null, null, ActionSource::class) as ActionSource)
            // StateHolder and ListStateHolder take no arguments, so the scope and params are
            // unused for variants 13 and 14; the same holds for EventStore at 24.
            13 -> StateHolder()
            14 -> ListStateHolder()
            // Variants 15 to 22 each wrap the same TestDriveHost type resolved from the scope;
            // which instance they share depends on how TestDriveHost is registered.
            15 -> OpenTestDriveIntroScreen(scope.a(null, null, TestDriveHost::class) as TestDriveHost)
            16 -> OpenTestDriveModelSelection(scope.a(null, null, TestDriveHost::class) as TestDriveHost)
            17 -> OpenTestDriveDealerSelection(scope.a(null, null, TestDriveHost::class) as TestDriveHost)
            18 -> OpenTestDriveContactDetails(scope.a(null, null, TestDriveHost::class) as TestDriveHost)
            19 -> OpenTestDriveDateSelection(scope.a(null, null, TestDriveHost::class) as TestDriveHost)
            20 -> ShowTestDriveSummary(scope.a(null, null, TestDriveHost::class) as TestDriveHost)
            21 -> ShowTestDriveOutro(scope.a(null, null, TestDriveHost::class) as TestDriveHost)
            22 -> OpenTestDriveIntro(scope.a(null, null, TestDriveHost::class) as TestDriveHost)
            // LoyaltySyncViewModel takes the OpenTestDriveIntroScreen built by variant 15, so it
            // sees the same TestDriveHost-backed action type as the test drive entries.
            23 -> LoyaltySyncViewModel(scope.a(null, null, OpenTestDriveIntroScreen::class) as OpenTestDriveIntroScreen)
            24 -> EventStore()
            25 -> CrashlyticsUserIdUpdater(scope.a(null, null, LoadProfileAction::class) as LoadProfileAction)
            26 -> CrashlyticsKeyUpdater(scope.a(null, null, StartupStore::class) as StartupStore)
            27 -> StartupSettingsUpdater(scope.a(null, null, StartupStore::class) as StartupStore)
            // StartupSequence resolves StartupSettingsUpdater and CrashlyticsUserIdUpdater from
            // the scope, which are themselves built by variants 27 and 25 of this factory when so
            // registered.
            28 -> StartupSequence(
                scope.a(null, null, StateHandler::class) as StateHandler,
                scope.a(null, null, IsAutomaticMode::class) as IsAutomaticMode,
                scope.a(null, null, EmitResolvedMode::class) as EmitResolvedMode,
                scope.a(null, null, StartupSettingsUpdater::class) as StartupSettingsUpdater,
                scope.a(null, null, TokenExchangeCall::class) as TokenExchangeCall,
                scope.a(null, null, CrashlyticsUserIdUpdater::class) as CrashlyticsUserIdUpdater,
                scope.a(null, null, StartupFlow::class) as StartupFlow
            )
            else -> ErrorViewModel(
                scope.a(null, null, DataSupplier::class) as DataSupplier,
                scope.a(null, null, StartupSequence::class) as StartupSequence,
                scope.a(null, null, SignOutFlow::class) as SignOutFlow,
                scope.a(null, null, StringResource::class) as StringResource
            )
        }
    }
}
