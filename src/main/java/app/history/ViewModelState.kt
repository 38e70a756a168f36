package app.history

import app.state5.BaseViewModel
import app.state5.Listener

/** The view model's current state, under the name the inbox's view model reads it by. */
internal fun <S : Listener> BaseViewModel<S>.currentStateOf(): S = currentState()
