/*
 * Maps an integer variant to one constructed object, so a single Koin-compatible factory class can
 * serve many definitions. Each call of invoke picks a branch by variant and builds that branch's
 * type, pulling every constructor argument from the Koin scope by its type. Several branches need
 * types that other branches build, such as RouteStateUpdater, StartupSettingsUpdater and
 * StartupSequence. The variant is fixed at construction, so one instance always yields the same
 * kind of object.
 */
package app.di8

import app.route.importer.FlowCombiner as VehicleFlowCombiner
import app.account2.AccountFetcher
import app.account2.UserNameFetcher
import app.action.ReadBAction
import app.auth.SignOutFlow
import app.auth.TokenExchangeCall
import app.dispatch9.DataSupplier
import app.dispatch9.StateHandler
import app.errorstate.ErrorViewModel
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
import app.route.importer.RouteSelectionHandler
import app.route.importer.RouteStateUpdater
import app.route.importer.StateClearer
import app.route.importer.StateMarker
import app.route.importer.StateOwner
import app.route.importer.StateReset
import app.route.importer.WaypointIdAssigner
import kotlin.jvm.internal.Lambda
import app.genx.mapping.EmitResolvedMode
import app.genx.mapping.IsAutomaticMode
import resources.StringResource
import app.route.ClientPair
import app.route.ListStateHolder
import app.route.StateHolder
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
    (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {

    /**
     * Every call constructs a new object, and params is never read, so all constructor arguments
     * come from scope.get resolved by type. If the scope has no definition for a requested type,
     * scope.get throws and nothing is returned.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): Any {
        // For example, variant 1 yields an EitherFlagCondition built from a FlagAGetter and a
        // FlagBGetter. Variants 10, 23, 24 and 26 have no branch, so they fall to the else case,
        // as does any value below 0 or above 28, and each of these yields an ErrorViewModel.
        return when (variant) {
            0 -> FlagBSetter(scope.get<StateOwner>())
            1 -> EitherFlagCondition(scope.get<FlagAGetter>(), scope.get<FlagBGetter>())
            // VehicleFlowCombiner is only an import alias for the same FlowCombiner class used in
            // variant 9, so both branches ask the scope for one type.
            2 -> RouteDataFetcher(
                scope.get<VehicleFlowCombiner>(),
                scope.get<ReadBAction>(),
                scope.get<StateOwner>()
            )
            3 -> ListShuffler(scope.get<StateOwner>())
            // Its RouteStateUpdater is the type variant 6 builds, which in turn needs the
            // StateReset from variant 7, and its FlagBSetter is the type variant 0 builds.
            // Resolving this branch therefore walks that chain of types in the scope.
            4 -> RouteSelectionHandler(
                scope.get<RouteStateUpdater>(),
                scope.get<StateOwner>(),
                scope.get<FlagBSetter>()
            )
            5 -> WaypointIdAssigner(scope.get<StateOwner>())
            6 -> RouteStateUpdater(scope.get<StateOwner>(), scope.get<StateReset>())
            7 -> StateReset(scope.get<StateOwner>())
            8 -> StateClearer(scope.get<StateOwner>(), scope.get<ActionSource>())
            9 -> CombinedFlowProvider(
                scope.get<UserNameFetcher>(),
                scope.get<AccountFetcher>(),
                scope.get<StateOwner>(),
                scope.get<ClientPair>(),
                scope.get<FlowCombiner>()
            )
            11 -> DelegatingCollector(scope.get<StateOwner>())
            12 -> ConfirmRouteHandler(scope.get<StateMarker>(), scope.get<ActionSource>())
            // Variants 13 and 14 take no dependencies and cannot fail on scope lookup.
            13 -> StateHolder()
            14 -> ListStateHolder()
            // Branches 15 through 22 differ only in the class they build, and each one takes just
            // the TestDriveHost from the scope.
            15 -> OpenTestDriveIntroScreen(scope.get<TestDriveHost>())
            16 -> OpenTestDriveModelSelection(scope.get<TestDriveHost>())
            17 -> OpenTestDriveDealerSelection(scope.get<TestDriveHost>())
            18 -> OpenTestDriveContactDetails(scope.get<TestDriveHost>())
            19 -> OpenTestDriveDateSelection(scope.get<TestDriveHost>())
            20 -> ShowTestDriveSummary(scope.get<TestDriveHost>())
            21 -> ShowTestDriveOutro(scope.get<TestDriveHost>())
            22 -> OpenTestDriveIntro(scope.get<TestDriveHost>())
            25 -> CrashlyticsUserIdUpdater(scope.get<LoadProfileAction>())
            27 -> StartupSettingsUpdater(scope.get<StartupStore>())
            // Arguments are resolved left to right, so a failing lookup stops the later ones from
            // being requested. StartupSettingsUpdater and CrashlyticsUserIdUpdater are the types
            // variants 27 and 25 build, and the else branch in turn needs this StartupSequence.
            28 -> StartupSequence(
                scope.get<StateHandler>(),
                scope.get<IsAutomaticMode>(),
                scope.get<EmitResolvedMode>(),
                scope.get<StartupSettingsUpdater>(),
                scope.get<TokenExchangeCall>(),
                scope.get<CrashlyticsUserIdUpdater>(),
                scope.get<StartupFlow>()
            )
            else -> ErrorViewModel(
                scope.get<StartupSequence>(),
                scope.get<DataSupplier>(),
                scope.get<SignOutFlow>(),
                scope.get<StringResource>()
            )
        }
    }
}
