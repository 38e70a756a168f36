package app.ui10

import app.location.viewmodel.LocationViewModel
import app.location.viewmodel.ViewEvent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

/** The season-selection screen's view model takes no parameters from the screen. */
internal fun ignoreResult(): ParametersHolder = emptyParametersHolder()

/** The screen's events go to the view model's [LocationViewModel.onEvent]. */
internal fun LocationViewModel.onUiEvent(event: ViewEvent) = onEvent(event)

/** Leaving the screen resets its loading flags, so that coming back starts from the first state. */
internal fun LocationViewModel.handleBackNavigation() = onEvent(ViewEvent.ResetState)
