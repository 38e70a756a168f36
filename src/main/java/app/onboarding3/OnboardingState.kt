/*
 * Onboarding screen state; by default the screen and pager are hidden, the page is 0 and Start is
 * shown.
 */
package app.onboarding3

import app.state5.Listener

data class OnboardingState(
    val isOnboardingVisible: Boolean = false,
    val button: QuadaRiaStep = QuadaRiaStep.Start,
    val isPagerVisible: Boolean = false,
    val currentPage: Int = 0
) : Listener
