package app.ui.content

/** The onboarding toolbar's state: whether the content draws its own app bar. */
typealias PrivorioOnboardingToolbarState = PrivorioOnboardingHeaderState

/**
 * The onboarding screens set through this local whether the toolbar is shown; the onboarding
 * content reads it as [LocalUiState] (one local under both names).
 */
val localToolbarVisibility = LocalUiState
