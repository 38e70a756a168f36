/*
 * Holds the home screen's error result and texts, both nullable; its text form is labeled State.
 */
package app.status.ui

import app.flow3.ErrorResult
import app.state5.Listener

data class SignInState(
    val signInResult: ErrorResult?,
    val info: Info?,
) : Listener {
    override fun toString(): String = "State(signInResult=$signInResult, info=$info)"
}
