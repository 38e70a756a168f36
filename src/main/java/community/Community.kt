package community

import androidx.lifecycle.ViewModel
import app.state5.BaseViewModel
import app.state5.Listener
import events.eventFlow
import events.sendEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Joins the community with the given id through [joinCommunity]; [joinedEvents] fires after. */
class CommunityJoinViewModel(
    private val joinCommunity: suspend (String) -> Unit,
) : ViewModel() {
    val joinedEvents = eventFlow()

    internal suspend fun join(communityId: String) {
        joinCommunity(communityId)
        sendEvent(joinedEvents)
    }
}

class CommunityJoinTask(
    private val viewModel: CommunityJoinViewModel,
    private val communityId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.join(communityId)
    }
}

/** The search screen: the query being searched (null when none runs) and the last results. */
data class CommunitySearchState(
    val pendingSearch: String? = null,
    val results: List<String> = emptyList(),
) : Listener

/** Searches communities by name through [searchCommunities], one search at a time. */
class CommunitySearchViewModel(
    private val searchCommunities: suspend (String) -> List<String>,
) : BaseViewModel<CommunitySearchState>(CommunitySearchState()) {

    internal suspend fun search(query: String) {
        setState(currentState().copy(pendingSearch = query))
        try {
            val results = searchCommunities(query)
            setState(currentState().copy(results = results))
        } finally {
            setState(currentState().copy(pendingSearch = null))
        }
    }
}

class CommunitySearchTask(
    private val viewModel: CommunitySearchViewModel,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.search(query)
    }
}
