package onboarding

/** One choice of the onboarding list: its name and the line that describes it. */
data class OnboardingItem(
    val name: String,
    val description: String,
)
