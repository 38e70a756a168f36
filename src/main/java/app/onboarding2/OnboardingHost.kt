package app.onboarding2

/**
 * The navigator as the onboarding holds it: it opens home or the maps.
 */
interface OnboardingHost : VehicleRepository, EventData {
    fun navigateToHome()
    fun navigateToMaps()
}
