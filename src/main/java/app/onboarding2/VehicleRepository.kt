package app.onboarding2

/**
 * The navigator as the garage, flow and VIN enrollment actions hold it; they cast it back to the Navigator, which implements it through [OnboardingHost].
 */
interface VehicleRepository
