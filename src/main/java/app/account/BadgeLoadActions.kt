package app.account

import app.loyalty.FavoritesViewModel
import app.loyalty.PointsLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The loyalty view models' start-up loads, as their Java constructors launch them (runAction / launch with a
 * continuation slot the callers fill with null, not used). Each runs the view model's own load steps that stand
 * beside it in this package.
 */

/** AllBadgesViewModel: the stored badges observed (ValidatedDataLoader) while the refresh (ChargingViewModel2) runs. */
class AllBadgesLoadAction(val viewModel: AllBadgesViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { ValidatedDataLoader(viewModel).run() }
        scope.launch { ChargingViewModel2(viewModel).run() }
    }
}

/** BadgeCategoryViewModel: the category's sections collected (SectionCollector). */
class CategoryLoadAction(val viewModel: BadgeCategoryViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SectionCollector(viewModel).run()
    }
}

/** BadgeDetailViewModel: the reward's progress from the points and the reward (RewardStateUpdater). */
class BadgeDetailLoadAction(
    val points: PointsLoader,
    val reward: FavoritesViewModel,
    val viewModel: BadgeDetailViewModel,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RewardStateUpdater(points, reward, viewModel).update()
    }
}

/** BadgeOverviewViewModel: the overview's rewards collected (RewardsCollector). */
class OverviewLoadAction(val viewModel: BadgeOverviewViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RewardsCollector(viewModel).run()
    }
}

/** ChallengeViewModel's load (the name its constructor gives it): the collected badges (ValidatedDataCollector). */
class PaymentOptionType(val viewModel: ChallengeViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ValidatedDataCollector(viewModel).collect()
    }
}

/** BadgeDataViewModel's third load (the name its constructor gives it): the service detail's validity (ServiceValidityCollector). */
class ProviderUiModel(val viewModel: BadgeDataViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ServiceValidityCollector(viewModel).run()
    }
}

/**
 * BadgeScreenViewModel's first start-up action (the name its constructor gives it): the screen's streams collected
 * side by side, each by its own collector beside it (the filter's and the prefs' events, the loyalty programme
 * consent, the rewards mapper's badges).
 */
class MenuItemTapLambda(val viewModel: BadgeScreenViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { MemberFlowCollector(viewModel).run() }
        scope.launch { WaitingFlowCollector(viewModel).run() }
        scope.launch { LoyaltyProgramCollectLambda(viewModel).invoke() }
        scope.launch { BadgeCollector(viewModel).run() }
    }
}

/**
 * BadgeScreenViewModel's second start-up action: the badges feature flag read into the state (BadgeFlagLoader),
 * then the rewards refreshed with the refresh indicator shown meanwhile (LoadingStateLambda).
 */
class MenuItemContent(val viewModel: BadgeScreenViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BadgeFlagLoader(viewModel).run()
        LoadingStateLambda(viewModel).invoke()
    }
}
