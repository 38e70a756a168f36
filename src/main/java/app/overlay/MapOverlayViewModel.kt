package app.overlay

import app.state5.BaseViewModel
import app.state5.Listener

/**
 * The view model of a map overlay (MapLayoutConstants.MapOverlay, one instance per key through a
 * named Koin qualifier): it holds whether the overlay shows. An overlay starts hidden; [show] and
 * [hide] switch it.
 */
class MapOverlayViewModel : BaseViewModel<MapOverlayViewModel.State>(State(isVisible = false)) {

    data class State(val isVisible: Boolean) : Listener

    fun show() = setState { copy(isVisible = true) }

    fun hide() = setState { copy(isVisible = false) }
}
