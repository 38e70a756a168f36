/*
 * Runs city and group name searches and stores each result list in its own field of the screen
 * state. CitySearchTask and GroupSearchTask each run one search as a suspend block. The two lists
 * are updated independently, so a group search leaves the last cities in place, and a city search
 * leaves the groups.
 */
package communitysettings

import app.net.request.UrlRequestInvoker
import app.state5.BaseViewModel
import app.state5.Listener
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The settings screen's search results: the cities and the groups found. */
data class CommunitySettingsState(
    val cities: List<String> = emptyList(),
    val groups: List<String> = emptyList(),
) : Listener

/** Community settings: finds a city or a group by name, opens the community's links. */
class CommunitySettingsViewModel(
    val urlLauncher: UrlRequestInvoker,
    private val searchCities: suspend (String) -> List<String>,
    private val searchGroups: suspend (String) -> List<String>,
) : BaseViewModel<CommunitySettingsState>(CommunitySettingsState()) {

    internal suspend fun findCities(city: String) {
        val cities = searchCities(city)
        // The state is read after the search returns, so groups stored while this search was
        // suspended are kept. The found cities replace the previous list wholesale, and an empty
        // result clears it.
        setState(currentState().copy(cities = cities))
    }

    internal suspend fun findGroups(name: String) {
        val groups = searchGroups(name)
        setState(currentState().copy(groups = groups))
    }
}

class CitySearchTask(
    private val viewModel: CommunitySettingsViewModel,
    private val city: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.findCities(city)
    }
}

class GroupSearchTask(
    private val viewModel: CommunitySettingsViewModel,
    private val name: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.findGroups(name)
    }
}
