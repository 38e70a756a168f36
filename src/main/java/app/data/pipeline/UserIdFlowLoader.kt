package app.data.pipeline

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class UserIdFlowLoader(
    private val repository: UserRepository
) {
    // Passes the DAO's user id flow on to this collector.
    suspend operator fun FlowCollector<String?>.invoke() {
        // The DAO is fetched per call before its id flow is forwarded.
        val userDao = (repository.api.loadNext() as UserDao)

        emitAll(userDao.getUserIdFlow())
    }
}
