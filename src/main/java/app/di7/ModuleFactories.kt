/*
 * Builds objects for Koin definitions, picking the constructor by a case index fixed at
 * construction and resolving every argument from the scope passed in at creation time. Cases 0 to
 * 20 build helpers that mostly wrap a Commission, CommissionSpec, Battery, LicenseStore or
 * settings model. Cases 21 to 28 and the fallback build view models, and many of those ask the
 * scope for the helpers built by the lower cases. Because each argument is looked up when invoke
 * runs, the order in which definitions are registered does not matter, but every requested type
 * must be registered before the first creation.
 */
package app.di7

import app.account2.AccountHolder
import app.account2.ProviderAction
import app.action3.ListenerInvoker
import app.action5.ActionResolver
import app.bookinglist.BookingListMapper
import app.consent2.ConsentViewModel
import app.consent2.FeedViewModel
import app.consent2.LinkAccountViewModel
import app.consent2.PermissionViewModel
import app.consent2.PurchaseViewModel
import app.consent2.ReminderViewModel
import app.consent2.SearchViewModel
import app.consent2.SessionViewModel
import app.consent2.SettingsViewModel
import app.deeplink.DeepLinkHandler
import app.genx.mapping.HistoryUseCase
import app.genx.mapping.PersistSettingsEntry
import app.licenses.Battery
import app.licenses.BatteryHolder
import app.licenses.BraveLinViewModel
import app.licenses.CarStatusRepository
import app.licenses.ChargeStatements
import app.licenses.QuabeNex
import app.licenses.Commission
import app.licenses.CommissionSpec
import app.licenses.CommissionWithSpecs
import app.licenses.CustomDriveAvailability
import app.licenses.DailyChallengeProgress
import app.licenses.DrivingDirection
import app.licenses.KeyStatus
import app.licenses.LatestMove
import app.licenses.LicenseListCache
import app.licenses.LicenseProvider
import app.licenses.LicenseStore
import app.licenses.LicenseSync
import app.licenses.ObstacleArea
import app.licenses.OpenSourceLicenseSelector
import app.licenses.ParkingManeuver
import app.licenses.ParkingManeuverDirectionSideStatus
import app.licenses.ParkingScenario
import app.licenses.SettingsViewModel as LicensesSettingsViewModel
import app.licenses.StandStillStatus
import app.licenses.StoppingReasonStatus
import app.licenses.ToStringHelper
import app.net.request.UrlRequestInvoker
import consent2.TrackingPolicyUrlProvider
import app.ui.actions.BookingActionSource
import app.resources.StringResource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Indexes from 0 to 28 select a fixed constructor, and any other index, including a negative one,
 * falls through to ConsentViewModel.
 */
class ModuleFactories(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any?> {

    operator override fun invoke(scope: Scope, params: ParametersHolder) =
        when (caseIndex) {
            // Cases 0 and 17 take the same pair of LicenseProvider and AccountHolder. Case 27 asks
            // for both resulting types together.
            0 -> DailyChallengeProgress(
                scope.get<LicenseProvider>(),
                scope.get<AccountHolder>()
            )

            // Cases 1 to 6, 9 and 13 each take a Commission from the scope. Whether they share one
            // instance depends on how Commission is registered.
            1 -> ChargeStatements(scope.get<Commission>())
            2 -> ParkingManeuverDirectionSideStatus(scope.get<Commission>())
            3 -> ToStringHelper(scope.get<Commission>())
            4 -> ObstacleArea(scope.get<Commission>())
            5 -> ParkingManeuver(scope.get<Commission>())
            6 -> ParkingScenario(scope.get<Commission>())
            7 -> LatestMove(scope.get<LicenseStore>())
            // The settings model used here and in case 19 is the one from app.licenses, which is
            // not the SettingsViewModel that case 27 builds.
            8 -> CustomDriveAvailability(scope.get<LicensesSettingsViewModel>())
            9 -> QuabeNex(scope.get<Commission>())
            10 -> CommissionWithSpecs(scope.get<CommissionSpec>())
            11 -> BraveLinViewModel(scope.get<StoppingReasonStatus>())
            12 -> CarStatusRepository(scope.get<CommissionSpec>())
            13 -> OpenSourceLicenseSelector(
                scope.get<Commission>(),
                scope.get<CommissionSpec>()
            )

            // Cases 14 and 15 both depend on Battery, and case 25 combines their results.
            14 -> BatteryHolder(scope.get<Battery>())
            15 -> DrivingDirection(scope.get<Battery>())
            16 -> KeyStatus(scope.get<UrlRequestInvoker>())
            17 -> LicenseSync(
                scope.get<LicenseProvider>(),
                scope.get<AccountHolder>()
            )

            18 -> LicenseListCache(scope.get<LicenseStore>())
            19 -> StandStillStatus(scope.get<LicensesSettingsViewModel>())
            // Case 20 is the only case that takes a BookingActionSource.
            20 -> BookingListMapper(scope.get<BookingActionSource>())
            // The view model cases from 21 upward resolve types built by the lower cases, such as
            // BraveLinViewModel from case 11. Those types must stay registered in the same
            // module or in a parent module, or resolution fails at creation time.
            21 -> ReminderViewModel(
                scope.get<BraveLinViewModel>(),
                scope.get<StringResource>(),
                scope.get<ListenerInvoker>(),
                scope.get<DeepLinkHandler>()
            )

            // None of the arguments for case 22 are types built in this class, so they come from
            // definitions elsewhere.
            22 -> FeedViewModel(
                scope.get<HistoryUseCase>(),
                scope.get<PersistSettingsEntry>(),
                scope.get<TrackingPolicyUrlProvider>()
            )

            23 -> SearchViewModel(
                scope.get<ListenerInvoker>(),
                scope.get<CommissionWithSpecs>(),
                scope.get<OpenSourceLicenseSelector>()
            )

            24 -> PermissionViewModel(
                scope.get<ListenerInvoker>(),
                scope.get<CarStatusRepository>()
            )

            // StringResource and ActionResolver are shared by cases 25 to 28, and cases 21 and 27
            // also ask for StringResource.
            25 -> SessionViewModel(
                scope.get<BatteryHolder>(),
                scope.get<DrivingDirection>(),
                scope.get<StringResource>(),
                scope.get<ActionResolver>()
            )

            26 -> PurchaseViewModel(
                scope.get<StandStillStatus>(),
                scope.get<CustomDriveAvailability>(),
                scope.get<StringResource>(),
                scope.get<ActionResolver>()
            )

            // The SettingsViewModel here comes from app.consent2, and its LicenseSync and
            // DailyChallengeProgress arguments come from cases 17 and 0.
            27 -> SettingsViewModel(
                scope.get<StringResource>(),
                scope.get<ListenerInvoker>(),
                scope.get<LicenseSync>(),
                scope.get<DailyChallengeProgress>(),
                scope.get<ActionResolver>()
            )

            // Case 28 draws on cases 18 and 7. The fallback after it gathers the Commission-based
            // helpers from cases 1 to 6 and 9 together with a ProviderAction.
            28 -> LinkAccountViewModel(
                scope.get<LicenseListCache>(),
                scope.get<LatestMove>(),
                scope.get<StringResource>(),
                scope.get<ActionResolver>()
            )

            else -> ConsentViewModel(
                scope.get<ListenerInvoker>(),
                scope.get<ChargeStatements>(),
                scope.get<ParkingManeuverDirectionSideStatus>(),
                scope.get<QuabeNex>(),
                scope.get<ToStringHelper>(),
                scope.get<ObstacleArea>(),
                scope.get<ParkingScenario>(),
                scope.get<ParkingManeuver>(),
                scope.get<ProviderAction>()
            )
        }
}
