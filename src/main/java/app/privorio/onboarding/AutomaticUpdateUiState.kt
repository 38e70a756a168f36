package app.privorio.onboarding

/** The automatic-update screen state under the name its screens use. */
typealias AutomaticUpdateUiState = PrivorioOnboardingAutomaticUpdateUiState
