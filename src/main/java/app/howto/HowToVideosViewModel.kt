package app.howto

import app.analytics3.ActionKind
import app.errors.NullHandler
import app.flags3.Navigator
import app.state5.BaseViewModel

/** The "how-to videos" entry on the vehicle screen: it holds no state and opens the video list. */
class HowToVideosViewModel(private val navigator: Navigator) : BaseViewModel<NullHandler>(NullHandler.INSTANCE) {

    fun onOpenHowToVideosList() = navigator.navigate(ActionKind.VehicleHowToVideosList)
}
