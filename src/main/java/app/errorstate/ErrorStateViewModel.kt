package app.errorstate

import androidx.lifecycle.ViewModel
import app.action4.ActionSink
import app.analytics3.ActionKind

/**
 * The signed-out start screen's view model (ChargingHomeScreen.ChargingHomeRoute): its two buttons
 * open the login flow and the demo onboarding through the navigator.
 */
class ErrorStateViewModel(private val navigator: ActionSink) : ViewModel() {

    /** Opens the login flow on top of this screen, so back returns here. */
    fun onLogin() {
        navigator.navigateToLogin(false)
    }

    fun onDemoOnboarding() {
        navigator.navigateTo(ActionKind.DemoOnboarding)
    }
}
