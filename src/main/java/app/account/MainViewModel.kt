package app.account

import app.loyalty.BookmarkViewModel2
import app.loyalty.DetailViewModel
import app.loyalty.ErrorPublisher
import app.loyalty.ImportUseCase
import app.loyalty.ItemLookup
import app.loyalty.OfflineUseCase
import app.loyalty.RewardLookup
import app.loyalty.SyncUseCase
import app.net.request.UrlRequestInvoker
import app.state5.BaseViewModel

/**
 * The rewards coordinator: picks a reward in the rewards store (by id, or an available reward by
 * its name) and then goes on with the flow that follows (reload, navigation, the rewards), keeps
 * the member's rewards (prizes) that its screen collects, and hands load errors to the error
 * publisher.
 */
class MainViewModel(
    importUseCase: SyncUseCase,
    feedControlPair: ImportUseCase,
    feedRepository: DetailViewModel,
    cardViewModel: BookmarkViewModel2,
    programAvailabilityCheck: RewardLookup,
    rewardLabelProvider: ItemLookup,
    reRegistrationWithoutFetchNeeded: UrlRequestInvoker,
    sessionController2: ErrorPublisher,
    sessionController: OfflineUseCase,
) : BaseViewModel<RewardsState>(RewardsState()) {

    val itemLookup: ItemLookup = rewardLabelProvider
    val rewardLookup: RewardLookup = programAvailabilityCheck
    val reloadFlow: SyncUseCase = importUseCase
    val rewardsFlow: ImportUseCase = feedControlPair
    val navigationFlow: OfflineUseCase = sessionController
    val rewardDetails: DetailViewModel = feedRepository
    val prizes: BookmarkViewModel2 = cardViewModel
    val linkHandler: UrlRequestInvoker = reRegistrationWithoutFetchNeeded
    val errorHandler: ErrorPublisher = sessionController2

    suspend fun reload(id: String) = reloadRoutine(this, id)

    suspend fun navigate(id: String) = navigateRoutine(this, id)

    suspend fun clear(name: String) = clearRoutine(this, name)
}
