/*
 * An event carrying a link that onEvent opens and then stores in state.
 */
package app.privorio.onboarding

internal data class OnLinkClick(val url: String) : CustomDriveAvailability
