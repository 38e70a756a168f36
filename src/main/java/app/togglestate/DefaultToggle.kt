package app.togglestate

import app.placestatus.PlaceState

/**
 * The value a PreferenceStateHolder starts at and is reset to: the idle place state
 * ([PlaceState.Idle] is [DEFAULT]).
 */
enum class DefaultToggle : PlaceState {
    DEFAULT
}
