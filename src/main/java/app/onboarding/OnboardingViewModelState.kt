package app.onboarding

import java.util.LinkedList

/**
 * The step stack (current step first); updates build a new list so the flow sees a changed value.
 */
data class OnboardingViewModelState(val onboardingNav: LinkedList<ScreenState>, val innerScreenHasContent: Boolean, val isFinished: Boolean, val isCancelingOnboarding: Boolean) {
  override fun toString(): String {
    // The printed name differs from the class name, so log searches must use this label.
    return "PrivorioOnboardingViewModelState(onboardingNav=" + this.onboardingNav + ", innerScreenHasContent=" + this.innerScreenHasContent + ", isFinished=" + this.isFinished + ", isCancelingOnboarding=" + this.isCancelingOnboarding + ")"
  }
}
