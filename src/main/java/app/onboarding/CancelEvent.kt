package app.onboarding

/** The user cancels onboarding: the view model marks it as cancelling. */
data object CancelEvent : OnboardingEvent
