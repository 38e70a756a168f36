package app.onboarding

import com.google.android.gms.internal.measurement.S1

/**
 * S1 is held by reference; updates build a new S1 so the flow sees a changed value.
 */
data class OnboardingViewModelState(val onboardingNav: S1, val innerScreenHasContent: Boolean, val isFinished: Boolean, val isCancelingOnboarding: Boolean) {
  override fun toString(): String {
    // The printed name differs from the class name, so log searches must use this label.
    return "PrivorioOnboardingViewModelState(onboardingNav=" + this.onboardingNav + ", innerScreenHasContent=" + this.innerScreenHasContent + ", isFinished=" + this.isFinished + ", isCancelingOnboarding=" + this.isCancelingOnboarding + ")"
  }
}
