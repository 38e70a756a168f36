/*
 * Navigation event carrying the URI string of a tapped link.
 */
package app.tariff.ui

internal data class OnLinkClicked(val uri: String) : NavigationEvent()
