/*
 * This is the screen-facing snapshot of the automatic update flow. Its url stays null until a link
 * opens.
 */
package app.privorio.onboarding

public data class PrivorioOnboardingAutomaticUpdateUiState(
    val isAutomaticUpdateActive: Boolean,
    val isUpdatingAutomaticUpdate: Boolean,
    val automaticUpdateSaved: Boolean,
    val hasFailureOnAutomaticUpdate: Boolean,
    val url: String?,
)
