/*
 * Builds the objects behind a set of Koin definitions through one shared dispatcher: each
 * definition holds a FactoryDispatcher with its own caseIndex, and Koin calls invoke with the
 * resolving Scope and the call's parameters. invoke switches on caseIndex, constructs the matching
 * account view model or climate handler, provider or converter, and fills each constructor
 * argument with scope.get(), so dependencies come from the same scope at build time. The passed
 * parameters are never read, so values supplied at injection time change nothing here. If any
 * argument has no definition, scope.get() throws and the exception leaves invoke uncaught.
 */
package app.config3

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder as ParameterValues
import app.account.BadgeCategoryViewModel
import app.account.BadgeCountViewModel
import app.account.BadgeDetailViewModel
import app.account.BadgeGroupViewModel
import app.account.BadgeOverviewViewModel
import app.account.BadgeSummaryViewModel
import app.account.AllBadgesViewModel
import app.account.BadgeListViewModel
import app.account.BadgeProgressViewModel
import app.account.ChallengeViewModel
import app.account.ChallengesViewModel
import app.account.ChallengesViewModel2
import app.account.ChargingSessionViewModel
import app.account.InviteViewModel
import app.account.ProfileSyncViewModel
import app.account.ProfileViewModel
import app.account.PointsViewModel
import app.account.ReferralViewModel
import app.account.RewardDetailViewModel
import app.climate2.ApplyTimersHandler
import app.climate2.BelroZoCommand
import app.climate2.DayOfWeekConverter
import app.climate2.LoadFlowFactory
import app.climate2.LoadFlowProvider
import app.climate2.LoadingFlowProvider
import app.climate2.ModeCommandProvider
import app.climate2.StartAuxiliaryHandler
import app.climate2.StateProvider
import app.climate2.StopAuxiliaryHandler
import app.departures.PlannerTemperatureTracker
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

// Shared definition lambda: caseIndex selects which registered instance is built from the scope.
class FactoryDispatcher(
    arity: Int,
    private val caseIndex: Int,
) : Lambda<Any?>(arity),
    Function2<Scope, ParameterValues, Any?> {
    /**
     * Each call constructs a new object; whether Koin reuses it depends on how the definition is
     * registered. p1 is the scope that serves every lookup, and p2 is unused in every branch. Each
     * scope.get() takes its requested type from the constructor parameter it fills, so changing a
     * constructor's parameter types changes what is looked up without any edit here.
     */
    override fun invoke(
        p1: Scope,
        p2: ParameterValues,
    ): Any? =
        when (caseIndex) {
            // Three positional lookups; Kotlin evaluates arguments left to right, so the first
            // scope.get() fills the constructor's first parameter and so on.
            0 -> {
                val scope = p1
                InviteViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            // The argument names only label each lookup; the type Koin resolves still comes from
            // the declared parameter type, not from the name.
            1 -> {
                val scope = p1
                ChargingSessionViewModel(
                    dispatcher = scope.get(),
                    feedViewModel = scope.get(),
                    userSyncWorker = scope.get(),
                    timeProvider = scope.get(),
                )
            }

            2 -> {
                val scope = p1
                ProfileSyncViewModel(
                    pointsRepo = scope.get(),
                    userSessionTracker = scope.get(),
                    articleUseCase = scope.get(),
                    dispatcher = scope.get(),
                )
            }

            // Positional branches like this stay in step with the constructor by type inference
            // alone, but adding a constructor parameter without a default value makes this call
            // fail to compile until another scope.get() is added.
            3 -> {
                val scope = p1
                AllBadgesViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            // Six lookups, one per constructor parameter, each resolved before the view model is
            // created.
            4 -> {
                val scope = p1
                BadgeListViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            5 -> {
                val scope = p1
                RewardDetailViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            6 -> {
                val scope = p1
                PointsViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            7 -> {
                val scope = p1
                ChallengesViewModel(
                    scope.get(),
                    scope.get(),
                )
            }

            // Seven lookups; a failure in any one of them aborts construction before
            // BadgeOverviewViewModel exists.
            8 -> {
                val scope = p1
                BadgeOverviewViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            9 -> {
                val scope = p1
                BadgeSummaryViewModel(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            // ChallengeViewModel here, ChallengesViewModel in case 7 and ChallengesViewModel2 in
            // case 17 are three separate classes with separate indexes and different dependency
            // counts: four, two and eight.
            10 -> {
                val scope = p1
                ChallengeViewModel(
                    profileRepository = scope.get(),
                    engagementService = scope.get(),
                    connectionController = scope.get(),
                    audioFocusManager = scope.get(),
                )
            }

            11 -> {
                val scope = p1
                BadgeCategoryViewModel(
                    lifecycleService = scope.get(),
                    stringDataProvider = scope.get(),
                    stringListRepository = scope.get(),
                    badgeManager = scope.get(),
                    badgeUseCase = scope.get(),
                )
            }

            12 -> {
                val scope = p1
                BadgeGroupViewModel(
                    badgeCodeManager = scope.get(),
                    notificationChannelManager = scope.get(),
                    runtimeManifestRepository = scope.get(),
                )
            }

            // Six named dependencies; userSessionTracker is also requested by case 2, and each
            // branch asks the scope for it separately.
            13 -> {
                val scope = p1
                ProfileViewModel(
                    repo = scope.get(),
                    userManager = scope.get(),
                    userFlowUseCase = scope.get(),
                    userSessionProvider = scope.get(),
                    fullScreenUseCase = scope.get(),
                    userSessionTracker = scope.get(),
                )
            }

            14 -> {
                val scope = p1
                BadgeCountViewModel(
                    accountStateRepository = scope.get(),
                    repository = scope.get(),
                    sessionTracker = scope.get(),
                )
            }

            15 -> {
                val scope = p1
                BadgeDetailViewModel(
                    engagementService = scope.get(),
                    loginRepository = scope.get(),
                    domainLogger = scope.get(),
                    workLogger = scope.get(),
                )
            }

            // Five lookups; each is resolved in the written order of the named arguments.
            16 -> {
                val scope = p1
                ReferralViewModel(
                    pinInputUseCase = scope.get(),
                    lifecycleService = scope.get(),
                    flowUrlProvider = scope.get(),
                    consoleWriter = scope.get(),
                    connectivityCheck = scope.get(),
                )
            }

            // Eight lookups, written as named arguments and evaluated in the order they appear.
            17 -> {
                val scope = p1
                ChallengesViewModel2(
                    flowMonitor = scope.get(),
                    homeMappingManager = scope.get(),
                    navigationUseCase = scope.get(),
                    homeRepository = scope.get(),
                    dailyBonusRepository = scope.get(),
                    workScheduler = scope.get(),
                    liveList = scope.get(),
                    arrivalDetector = scope.get(),
                )
            }

            18 -> {
                val scope = p1
                BadgeProgressViewModel(
                    lifecycleService = scope.get(),
                    asyncTaskRunner = scope.get(),
                    articleUseCase = scope.get(),
                    engagementUseCase = scope.get(),
                    badgeConditionsUseCase = scope.get(),
                    asyncWorkerManager = scope.get(),
                    userDetailsUseCase = scope.get(),
                    dataCollectionService = scope.get(),
                )
            }

            // Cases 19 to 27 build the climate-side types instead of account view models; 19, 20
            // and 23 each need one dependency.
            19 -> {
                val scope = p1
                StateProvider(scope.get())
            }

            20 -> {
                val scope = p1
                LoadFlowFactory(scope.get())
            }

            21 -> {
                val scope = p1
                LoadingFlowProvider(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            // LoadFlowProvider takes four lookups while LoadingFlowProvider in case 21 takes
            // three, so the two indexes are not interchangeable.
            22 -> {
                val scope = p1
                LoadFlowProvider(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            23 -> {
                val scope = p1
                BelroZoCommand(scope.get())
            }

            // Nine positional lookups, the most of any branch, so this case has the most
            // definitions that must be present in the scope.
            24 -> {
                val scope = p1
                StartAuxiliaryHandler(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            25 -> {
                val scope = p1
                StopAuxiliaryHandler(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            // Eight positional lookups, resolved left to right before ApplyTimersHandler is
            // constructed.
            26 -> {
                val scope = p1
                ApplyTimersHandler(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            27 -> {
                val scope = p1
                ModeCommandProvider(
                    scope.get(),
                    scope.get(),
                    scope.get(),
                )
            }

            // The one branch that reads neither the scope nor the parameters: DayOfWeekConverter
            // takes no arguments, so it has no dependency that can be missing.
            28 -> {
                DayOfWeekConverter()
            }

            else -> {
                // Catches every caseIndex outside 0 to 28, so 29, 100 or -1 all yield a
                // PlannerTemperatureTracker rather than an error; adding a new case means giving
                // it an index that no existing branch uses, or it will shadow or be shadowed.
                val scope = p1
                PlannerTemperatureTracker(scope.get())
            }
        }
}
