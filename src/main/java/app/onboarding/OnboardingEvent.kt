package app.onboarding

/** What the onboarding flow reports to its view model: go on to a step ([OnNextEvent]) or finish ([OnFinishEvent]). */
interface OnboardingEvent
