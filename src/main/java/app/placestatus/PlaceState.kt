package app.placestatus

import app.screen.ScreenState
import app.togglestate.DefaultToggle

/**
 * A place screen's state before a place category is known (see [ScreenState]): idle or loading.
 * PreferenceStateHolder starts at, and resets to, [Idle] (the Java side names it DefaultToggle.DEFAULT).
 */
interface PlaceState : ScreenState {
    /** Waiting for a category to be chosen. */
    object Loading : PlaceState

    companion object {
        /** The idle state: the holder's default value. */
        val Idle: PlaceState get() = DefaultToggle.DEFAULT
    }
}
