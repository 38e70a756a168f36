/*
 * Onboarding event that carries a target step; its string form labels it nextStep.
 */
package app.onboarding

data class OnNextEvent(val step: ScreenState) : OnboardingEvent {
  override fun toString(): String {
    return "OnNext(nextStep=" + this.step + ")"
  }
}
