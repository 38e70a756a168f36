package app.loyalty

import app.action3.Producer
import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import app.account2.HolderAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads the member's challenges for the selected car into the challenges store ([challenges], the SessionController):
 * the challenges asked of the backend for the signed-in user and the car's VIN ([holder]), each result kept in the
 * store (VehicleSelectionLoader, which names this use case RewardRepositoryImpl). As a producer, the flow of that load:
 * the challenges' observer (FeedViewModel) runs it while the store holds nothing valid; a profile's load, a challenge
 * reward's claim and an enrolment run it afterwards.
 */
class Preferences(
    val userIdProducer: GetUserStateAction,
    val session: SessionConfig,
    val challenges: ArticleRepository,
    val telemetricEntryLoader: TelemetricEntryLoader,
    val holder: HolderAction,
) : Producer<Flow<Any?>> {
    // The names VehicleSelectionLoader and ChallengesHandler read
    val userIdStore: GetUserStateAction get() = userIdProducer
    val selectedVehicleStore: HolderAction get() = holder
    val sessionConfig: SessionConfig get() = session
    val stateHolder: ArticleRepository get() = challenges

    override fun invoke(): Flow<Any?> = flow { VehicleSelectionLoader(this@Preferences).load(this) }
}
