package app.loyalty

import app.action3.Producer
import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the member's profile into the member store ([account], the loyalty session's ClosingController): the
 * reward label of the user's country kept first ([labels]), then the profile asked of the backend for the signed-in
 * user, each result kept in the store (SelectedUserLoader, which names this use case ClosingController). As a
 * producer, the flow of that load: the rewards screen's refresh (BadgeScreenViewModel's rewardsRules) waits for it.
 */
class DownloadRepository(
    val userIdProducer: GetUserStateAction,
    val session: SessionConfig,
    val account: AccountRepository,
    val labels: RewardLabelProvider,
    val telemetricEntryLoader: TelemetricEntryLoader,
) : Producer<Flow<Any?>> {
    // The names SelectedUserLoader and ProfileUpdateHandler read
    val userIdStore: GetUserStateAction get() = userIdProducer
    val refreshAction: RewardLabelProvider get() = labels
    val sessionConfig: SessionConfig get() = session
    val stateHolder: AccountRepository get() = account

    override fun invoke(): Flow<Any?> = flow { SelectedUserLoader(this@DownloadRepository).load(this) }
}
