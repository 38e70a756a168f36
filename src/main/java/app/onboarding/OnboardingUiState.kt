/*
 * Holds the onboarding state shown on screen, and its string form reports a fixed total step count
 * of 6 that is not a constructor property.
 */
package app.onboarding

data class OnboardingUiState(val currentStep: ScreenState, val isFinished: Boolean, val isCancelingOnboarding: Boolean) {
  override fun hashCode(): Int {
    // the fixed total step count (6) is part of the hash
    var result = this.currentStep.hashCode()
    result = result * 31 + 6
    result = result * 31 + this.isFinished.hashCode()
    result = result * 31 + this.isCancelingOnboarding.hashCode()
    return result
  }

  override fun toString(): String {
    // Equality is still generated from the three constructor properties only, so the constant
    // never makes two states unequal.
    return "PrivorioOnboardingUiState(currentStep=" + this.currentStep + ", totalStepNumber=6, isFinished=" + this.isFinished + ", isCancelingOnboarding=" + this.isCancelingOnboarding + ")"
  }
}
