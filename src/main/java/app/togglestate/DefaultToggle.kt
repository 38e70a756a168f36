package app.togglestate

import app.placestatus.PlaceState

/**
 * The value a PreferenceStateHolder starts at and is reset to: the map's selected feature ([maps.MapFeature]), none
 * selected at first ([DEFAULT] is [maps.MapFeature.None], the idle place state [PlaceState.Idle]: no category known).
 * The holder's readers take its value as that feature: the maps tab's view model (MapEventCollector kind 5) and the
 * place search's category filter (StateMachineLambda kind 21), both through flow.FlowFactory.
 */
interface DefaultToggle : PlaceState {
    companion object {
        @JvmField
        val DEFAULT: DefaultToggle = maps.MapFeature.None
    }
}
