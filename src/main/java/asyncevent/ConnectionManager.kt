/*
 * Builds a flow of parsed async events for an AccountEvent by resolving the VIN and user segments
 * of a topic, subscribing to that topic and passing each message through an AsyncEventCollector. A
 * change in either segment switches the subscription to a new topic.
 */
package asyncevent

import app.account2.HolderAction as CurrentAccount
import app.events8.AsyncEvent
import app.events8.AsyncEventTopic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNotNull
import app.vehicle.delivery.Vin
import app.userprofile.GetUserStateAction as PreferenceObserver
import app.flow3.Result
import connection.TopicSubscriptionAction as ExperimentalConfig
import connection.ItemLoader as TopicRepository
import app.action3.Producer

class ConnectionManager(
    private val context: CurrentAccount,
    private val preferences: PreferenceObserver,
    private val vehicleRepository: ExperimentalConfig,
    val userRepository: TopicRepository,
    val collectorRepository: CarStatus,
) : Producer<Flow<Result<AsyncEvent<*>?>>> {

    fun observe(params: AccountEvent): Flow<Result<AsyncEvent<*>?>> {

        // AnyVin uses the "+" wildcard, while SelectedVin waits for a non-null vin from the
        // current account and follows its changes.
        val vinFlow = when (val vinParam = params.vinParam) {
            AnyVin -> flowOf("+")
            SelectedVin -> (context() as Flow<Vin?>).filterNotNull().map { vin -> vin.value }
            is SpecificVin -> flowOf(vinParam.vin.value)
        }
        val userFlow = when (params.user) {
            UserType.Current -> (preferences() as Flow<String?>).filterNotNull()
            UserType.AllUsers -> flowOf("ALL")
        }

        // combine emits only after both flows have a value, and flatMapLatest cancels the previous
        // subscription on every change, so a switch from one vin to another stops the old topic's
        // messages.
        return combine(vinFlow, userFlow) { vin, user -> vin to user }
            .flatMapLatest { (vin, user) ->
                val topic = AsyncEventTopic(
                    eventType = params.eventType,
                    domain = params.domain,
                    // One group is a topic segment of its own; several are matched by the "+" wildcard.
                    group = params.groups.singleOrNull() ?: if (params.groups.isEmpty()) null else "+",
                    vin = vin,
                    userId = user,
                )
                val messages = vehicleRepository.observe(topic)
                flow {
                    // The flow builder's own collector is passed as the downstream, so each
                    // converted message is emitted into the returned flow.
                    messages.collect(AsyncEventCollector(this, this@ConnectionManager, topic, params.autoClearTopic))
                }
            }
    }

    override fun invoke(): Flow<Result<AsyncEvent<*>?>> {
        return observe(Unit as AccountEvent)
    }
}
