package onboarding

/** What the user does on the onboarding screens: pick one of the listed choices, or retry. */
sealed interface OnboardingEvent {
    data class OnboardingChoice(val item: OnboardingItem) : OnboardingEvent

    data object Retry : OnboardingEvent
}
