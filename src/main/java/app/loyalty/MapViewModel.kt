package app.loyalty

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Programme content for the rewards map: the refresh requests that the reward screens post (SettingsViewModel over
 * the same [RewardEvents]), which the programme (BadgeScreenViewModel's rewardsSettings) follows.
 */
class MapViewModel(val repository: ContentRepository, events: RewardEvents) {
    val refreshes: Flow<RefreshEvent> = events.flow.filterIsInstance<RefreshEvent>()
}
