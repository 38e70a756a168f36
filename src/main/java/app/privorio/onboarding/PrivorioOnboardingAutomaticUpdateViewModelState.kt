/*
 * The view model holds this private state and replaces it by copy on each event.
 */
package app.privorio.onboarding

internal data class PrivorioOnboardingAutomaticUpdateViewModelState(
    val isAutomaticUpdateActive: Boolean,
    val isUpdatingAutomaticUpdate: Boolean,
    val automaticUpdateSaved: Boolean,
    val url: String?,
    val hasFailureOnAutomaticUpdate: Boolean,
)
