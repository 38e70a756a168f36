package app.onboarding

/** Back pressed on an onboarding step: the view model steps back through its stack or cancels onboarding. */
data object BackEvent : OnboardingEvent
