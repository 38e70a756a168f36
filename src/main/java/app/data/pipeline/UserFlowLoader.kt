package app.data.pipeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UserFlowLoader(
    private val repository: UserRepository
) {
    // Passes the DAO's user flow on to this collector.
    suspend operator fun FlowCollector<UserEntity?>.invoke() {
        // The DAO is fetched per call, and its user flow emits null while no user is stored.
        val databaseItem = (repository.api.loadNext() as UserDao)

        emitAll(databaseItem.getUserFlow())
    }
}
