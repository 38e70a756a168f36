package app.onboarding2

/**
 * The navigator as the rename action holds it; it casts it back to the Navigator, which implements it through [OnboardingHost].
 */
interface EventData
