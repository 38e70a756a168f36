package app.loyalty

import app.session3.SessionConfig
import app.userprofile.GetUserStateAction

/**
 * Loads the reward labels of the member's account.
 */
class DownloadRepository(
    val userIdProducer: GetUserStateAction,
    val session: SessionConfig,
    val account: AccountRepository,
    val labels: RewardLabelProvider,
    val telemetricEntryLoader: TelemetricEntryLoader,
)
