package app.loyalty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Programme content for the rewards map: the refresh requests that the reward screens post (SettingsViewModel over
 * the same repository), which the programme (BadgeScreenViewModel's rewardsSettings) follows.
 */
class MapViewModel(val repository: ContentRepository) {
    val refreshes: Flow<RefreshEvent> = eventsOf(repository).filterIsInstance<RefreshEvent>()
}
