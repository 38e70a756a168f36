/*
 * A PrivorioEvent that carries the link string of a click.
 */
package app.viewmodel7

internal data class OnElliHyperLinkClick(val link: String) : PrivorioEvent()
