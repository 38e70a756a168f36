package app.flow.map

import app.action5.ActionEvent
import app.action5.ActionResolver
import app.climate3.PlanState

/** Where the ventilation screen sends the errors it shows with a message: the view model's action resolver. */
internal val ControlViewModel.events: ActionResolver
    get() = actionResolver

/** Shows [event] (the error and its message); the user's answer is not needed here. */
internal suspend fun ActionResolver.send(event: ActionEvent) {
    resolve(event)
}

/**
 * Whether the screen still shows the start state's empty plan and gauge, that is, no status has been loaded since it
 * opened: only then does a load error replace them with the invalid-status placeholders (ShowErrorLambda); later
 * errors keep the data shown. (The view model's own isFirstLaunch flag is its retry flag, cleared by the first error
 * before the error is shown.)
 */
internal val State.isFirstLaunch: Boolean
    get() = plan == PlanState() && gauge == Gauge()
